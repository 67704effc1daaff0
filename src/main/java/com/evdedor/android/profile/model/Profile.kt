/*
 * Holds a user's profile data as an immutable value and moves it across Android Parcels by hand.
 * writeToParcel and Creator.createFromParcel must walk the fields in exactly the same order,
 * because the parcel stores only raw values and no field names. Nullable values are written behind
 * an int flag: 0 for null, 1 for present. Lists add their size and then each element. The
 * companion CREATOR is what Android uses to rebuild an instance, and ProfileBuilder produces
 * instances through the same constructor.
 */
package com.evdedor.android.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.evdedor.android.assignments.model.PhoneNumber
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so any subset may be set. Creator and ProfileBuilder.build both
 * call this constructor positionally, so reordering these parameters silently swaps values there.
 */
data class Profile(

    val avatarUri: String? = null,

    val skills: List<Skill>? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val secondaryEmail: String? = null,

    val phoneNumber: String? = null,

    val address: Address? = null,

    val jobTitle: String? = null,

    val userNumber: String? = null,

    val email: String? = null,

    val phoneNumbers: List<PhoneNumber>? = null,

    val flowComplete: Boolean? = null,

    val pendingVerification: Boolean? = null,

    val industries: List<Industry>? = null,

    val insurance: List<Insurance>? = null
) : Parcelable {

    /**
     * A null firstName counts as empty, and a space is appended only after a non-blank first name.
     * For example, "Ana" and "Lee" give "Ana Lee", null and "Lee" give "Lee", and "Ana" and null
     * give "Ana ".
     */
    val fullName: String
        get() = (firstName ?: "").let { if (it.isNotBlank()) "$it " else it } + (lastName ?: "")

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout written here is the contract createFromParcel reads back. Adding, removing or
     * reordering a write without the matching read shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatarUri)
        // The 0/1 flag keeps a null list distinct from an empty one. Null writes just 0, while an
        // empty list writes 1 and then a size of 0.
        if (skills == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skills.size)
            for (skill in skills) {
                skill.writeToParcel(out, flags)
            }
        }

        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(secondaryEmail)
        out.writeString(phoneNumber)
        // Address has a presence flag but no size. Its own writeToParcel decides how many values
        // follow.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }

        out.writeString(jobTitle)
        out.writeString(userNumber)
        out.writeString(email)
        if (phoneNumbers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(phoneNumbers.size)
            for (phoneNumber in phoneNumbers) {
                phoneNumber.writeToParcel(out, flags)
            }
        }

        // A Boolean? needs two ints, the presence flag and then 1 or 0. This keeps null, false and
        // true apart: null is [0], false is [1, 0] and true is [1, 1].
        if (flowComplete == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (flowComplete == true) 1 else 0))
        }

        if (pendingVerification == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (pendingVerification == true) 1 else 0))
        }

        if (industries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(industries.size)
            for (industry in industries) {
                industry.writeToParcel(out, flags)
            }
        }

        if (insurance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(insurance.size)
            for (insuranceItem in insurance) {
                insuranceItem.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Profile> {
        /**
         * Reads the values back in the order writeToParcel wrote them. Each readInt() == 0 check
         * consumes the presence flag before the value or size behind it.
         */
        override fun createFromParcel(parcel: Parcel): Profile {
            val avatarUri: String? = parcel.readString()
            val skills: MutableList<Skill>?
            if (parcel.readInt() == 0) {
                skills = null
            } else {
                // The element count is read only when the flag was nonzero, matching the write
                // side.
                val size = parcel.readInt()
                skills = ArrayList(size)
                for (i in 0 until size) {
                    skills.add(Skill.CREATOR.createFromParcel(parcel))
                }
            }

            val firstName: String? = parcel.readString()
            val lastName: String? = parcel.readString()
            val secondaryEmail: String? = parcel.readString()
            val phoneNumber: String? = parcel.readString()
            val address: Address?
            if (parcel.readInt() == 0) {
                address = null
            } else {
                // Obtains Address's parcel creator through kotlinx.parcelize. Elements are read
                // directly, with no class name before them, because writeToParcel wrote them that
                // way.
                address = parcelableCreator<Address>().createFromParcel(parcel)
            }

            val jobTitle: String? = parcel.readString()
            val userNumber: String? = parcel.readString()
            val email: String? = parcel.readString()
            val phoneNumbers: MutableList<PhoneNumber>?
            if (parcel.readInt() == 0) {
                phoneNumbers = null
            } else {
                val size = parcel.readInt()
                phoneNumbers = ArrayList(size)
                for (i in 0 until size) {
                    phoneNumbers.add(PhoneNumber.CREATOR.createFromParcel(parcel))
                }
            }

            val flowComplete: Boolean?
            if (parcel.readInt() == 0) {
                flowComplete = null
            } else {
                // Any nonzero stored value reads as true.
                flowComplete = parcel.readInt() != 0
            }

            val pendingVerification: Boolean?
            if (parcel.readInt() == 0) {
                pendingVerification = null
            } else {
                pendingVerification = parcel.readInt() != 0
            }

            val industries: MutableList<Industry>?
            if (parcel.readInt() == 0) {
                industries = null
            } else {
                val size = parcel.readInt()
                industries = ArrayList(size)
                for (i in 0 until size) {
                    industries.add(parcelableCreator<Industry>().createFromParcel(parcel))
                }
            }

            val insurance: MutableList<Insurance>?
            if (parcel.readInt() == 0) {
                insurance = null
            } else {
                val size = parcel.readInt()
                insurance = ArrayList(size)
                for (i in 0 until size) {
                    insurance.add(parcelableCreator<Insurance>().createFromParcel(parcel))
                }
            }

            // The arguments follow the constructor's declaration order. Passing the mutable lists
            // as List keeps them read-only through Profile's properties.
            return Profile(avatarUri, skills, firstName, lastName, secondaryEmail, phoneNumber, address, jobTitle, userNumber, email, phoneNumbers, flowComplete, pendingVerification, industries, insurance)
        }

        /**
         * Android uses this to size typed arrays when reading arrays of Profile.
         */
        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Profile> = Creator()
    }
}
