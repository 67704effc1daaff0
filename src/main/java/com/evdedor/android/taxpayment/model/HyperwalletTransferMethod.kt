/*
 * Parcelable holder for an optional auto-withdraw config plus two optional token strings.
 * writeToParcel and CREATOR share one layout: a presence flag, the config's own fields when the
 * flag is set, then the two strings.
 */
package com.evdedor.android.taxpayment.model

import android.os.Parcel
import android.os.Parcelable
import com.evdedor.android.funds.model.AutoWithdrawConfig

data class HyperwalletTransferMethod(var autoWithdrawConfig: AutoWithdrawConfig? = null,
                                     var token: String? = null,
                                     var userToken: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 1 means the config's fields follow and 0 means they are absent;
        // createFromParcel checks for 0 to decide whether to read them.
        if (this.autoWithdrawConfig != null) {
            dest.writeInt(1)
            this.autoWithdrawConfig?.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The strings come after the config, so they are read back in this order: token, then
        // userToken.
        dest.writeString(this.token)
        dest.writeString(this.userToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HyperwalletTransferMethod> = object : Parcelable.Creator<HyperwalletTransferMethod> {
            override fun createFromParcel(source: Parcel): HyperwalletTransferMethod = HyperwalletTransferMethod(
                    if (source.readInt() == 0) null else AutoWithdrawConfig.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<HyperwalletTransferMethod?> = arrayOfNulls(size)
        }
    }
}
