/*
 * Holds the job-title step's inputs and writes them to a Parcel by hand so they can be saved and
 * restored.
 */
package com.evdedor.android.onboarding.presenter

import android.os.Parcel
import android.os.Parcelable
import com.evdedor.android.profile.model.Industry
import kotlinx.parcelize.parcelableCreator

data class KycJobTitleOnboardingState (
        var userNumber: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var jobTitle: String? = null,
        var industry: Industry? = null
) : Parcelable {

    /**
     * 0: the state holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel: four strings, then a 0/1 flag, then the
     * Industry only when the flag is 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userNumber)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(jobTitle)
        if (industry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            industry!!.writeToParcel(dest, flags);
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KycJobTitleOnboardingState> = object : Parcelable.Creator<KycJobTitleOnboardingState> {
            // A flag of 0 yields a null industry without reading further; otherwise Industry's
            // creator reads the remaining data.
            override fun createFromParcel(source: Parcel): KycJobTitleOnboardingState = KycJobTitleOnboardingState(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else parcelableCreator<Industry>().createFromParcel(source)
            )
            override fun newArray(size: Int): Array<KycJobTitleOnboardingState?> = arrayOfNulls(size)
        }
    }
}
