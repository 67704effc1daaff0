/*
 * Holds the counteroffer presenter's application, assignment, chosen pricing type and two flags so
 * they can be written to a Parcel and rebuilt later. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. The nullable assignment and pricing type are each
 * preceded by an int marker, 0 for null and 1 for present. Booleans are stored as 0 or 1 ints.
 * Android rebuilds the object through the CREATOR companion, which calls the Parcel constructor.
 */
package com.evdedor.android.counteroffer.controller

import android.os.Parcel
import android.os.Parcelable
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.model.AssignmentApplication
import com.evdedor.android.utils.PricingUtils
import kotlinx.parcelize.parcelableCreator

data class CounterofferPresenterState(
    val application: AssignmentApplication?,
    val assignment: Assignment?,
    val selectedPricingType: PricingUtils.PricingType?,
    val scheduleEditMode: Boolean,
    val validTieredPricingSelection: Boolean
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(CounterofferPresenterState::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcelableCreator<Assignment>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PricingUtils.PricingType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(application, flags)
        if (assignment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assignment.writeToParcel(parcel, flags)
        }
        if (selectedPricingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(selectedPricingType.name)
        }
        parcel.writeInt(if (scheduleEditMode) 1 else 0)
        parcel.writeInt(if (validTieredPricingSelection) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CounterofferPresenterState> {
        override fun createFromParcel(parcel: Parcel): CounterofferPresenterState {
            return CounterofferPresenterState(parcel)
        }

        override fun newArray(size: Int): Array<CounterofferPresenterState?> {
            return arrayOfNulls(size)
        }
    }
}
