/*
 * Carries a status response Bundle as a parcelable message. The bundle is written as field 1
 * inside a header opened by beginHeader and closed by finishHeader; CREATOR comes from
 * CreatorFactory(17).
 */
package messages

import android.os.Bundle
import android.os.Parcel
import creators.CreatorFactory
import parcelable.Message
import serialization.ParcelWriter

class StatusResponse(@JvmField val responseBundle: Bundle) : Message() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, responseBundle)
        ParcelWriter.finishHeader(dest, start)
    }
    companion object {
        @JvmField val CREATOR = CreatorFactory(17)
    }
}
