/*
 * Stores the raw parts of a phone number and derives display strings from them through
 * FormatUtils. With Gson, the JSON key "country_code" maps to countryCode, and the other fields
 * use their property names. The three formatting getters build on each other: the full string
 * joins the country code with the chosen number. The Parcel holds five strings written and read in
 * the same order.
 */
package com.evdedor.android.assignments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evdedor.android.utils.FormatUtils

data class PhoneNumber(@SerializedName("country_code")
                       val countryCode: String? = null,

                       val number: String? = null,

                       val extension: String? = null,

                       val phone: String? = null,

                       val type: String? = null) : Parcelable {

    val formattedCountryCode: String
        get() = FormatUtils.formatCountryCode(countryCode)

    /**
     * number takes priority over phone. For example, number "" and phone "5551234" format the
     * phone value. If both are null or empty, the result is "".
     */
    val formattedNumber: String
        get() = when {
            (number != null && number.isNotEmpty()) -> FormatUtils.formatPhoneNumber(number)
            phone != null && phone.isNotEmpty() -> FormatUtils.formatPhoneNumber(phone)
            else -> ""
        }

    /**
     * Joins the two parts with a single space. When the country code formats to blank, only
     * formattedNumber is returned, which may itself be "".
     */
    val formmattedPhoneNumberCountryCode: String
        get() = if (formattedCountryCode.isNotBlank()) {
            "$formattedCountryCode $formattedNumber"
        } else {
            formattedNumber
        }

    /**
     * Every field is a nullable String, and writeString stores null directly, so no presence flags
     * are needed. CREATOR reads the same five strings back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.countryCode)
        dest.writeString(this.number)
        dest.writeString(this.extension)
        dest.writeString(this.phone)
        dest.writeString(this.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * These are the values expected in type, which is otherwise an unchecked free-form string.
         */
        const val TYPE_MOBILE = "MOBILE"
        const val TYPE_WORK = "WORK"

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = object : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(source: Parcel): PhoneNumber {
                return PhoneNumber(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }
}
