/*
 * Describes a file to deliver by its URI, plus an editable display name and description, and can
 * be passed through a Parcel. The extension is taken from the whole URI string, while the bare
 * name is cut from name. writeToParcel writes the URI as a Serializable and then the two strings,
 * and createFromParcel reads them back in exactly that order.
 */
package com.evdedor.android.assignments.model

import android.os.Parcel
import android.os.Parcelable
import java.net.URI

/**
 * Class to hold a deliverable file reference
 */
data class DeliverableFile(
        val fileUri: URI,
        var name: String,
        var description: String
) : Parcelable {

    /**
     * Extract the file extension from the reference URI
     * e.g. .txt, .xml, .docx, etc.
     */
    val fileExtension: String
        get() = fileUri.toString().let { uriString ->
            if (uriString.lastIndexOf(".") >= 0) uriString.substring(uriString.lastIndexOf(".")) else ""
        }

    /**
     * Get the filename without the file extension
     * e.g. name.txt -> name
     */
    val fileNameWithoutExtension: String
        get() {
            var fileNameWithoutExt = name
            // A dot at index 0 does not count, so ".profile" stays whole, while "a.b.txt" is cut
            // at its last dot to give "a.b".
            if (name.indexOf(".") > 0) {
                fileNameWithoutExt = name.substring(0, name.lastIndexOf("."))
            }
            return fileNameWithoutExt
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(fileUri)
        out.writeString(name)
        out.writeString(description)
    }

    class Creator : Parcelable.Creator<DeliverableFile> {
        override fun createFromParcel(`in`: Parcel): DeliverableFile {
            return DeliverableFile(`in`.readSerializable() as URI, `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<DeliverableFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
