/*
 * Carries a request code and a result-data key through an Android Parcel. writeToParcel writes the
 * two fields and CREATOR rebuilds the object from them.
 */
package tech.dg.telravik.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityStarterRequest(var requestCode: Int, var resultDataKey: String): Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ActivityStarterRequest> = object: Parcelable.Creator<ActivityStarterRequest> {
            override fun createFromParcel(parcel: Parcel): ActivityStarterRequest {
                // Reads the int, then the string, in the order writeToParcel writes them, and
                // changing either order would misread the fields. A null string throws here
                // because of the non-null assertion.
                return ActivityStarterRequest(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ActivityStarterRequest?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
        parcel.writeString(resultDataKey)
    }
}
