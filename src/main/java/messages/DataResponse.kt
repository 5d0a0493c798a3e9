/*
 * Carries a response Bundle as a parcelable message, written as field 1 between beginHeader and
 * finishHeader. finishHeader needs the start position from beginHeader; CREATOR comes from
 * CreatorFactory(15).
 */
package messages

import android.os.Bundle
import android.os.Parcel
import creators.CreatorFactory
import parcelable.Message
import serialization.ParcelWriter

class DataResponse(@JvmField val responseBundle: Bundle) : Message() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, responseBundle)
        ParcelWriter.finishHeader(dest, start)
    }
    companion object {
        @JvmField val CREATOR = CreatorFactory(15)
    }
}
