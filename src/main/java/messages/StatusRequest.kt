/*
 * Carries a status request Bundle as a parcelable message. writeToParcel opens a header, writes
 * the bundle as field 1, and closes the header at the recorded start; CREATOR comes from
 * CreatorFactory(16).
 */
package messages

import android.os.Bundle
import android.os.Parcel
import creators.CreatorFactory
import parcelable.Message
import serialization.ParcelWriter

class StatusRequest(@JvmField val requestBundle: Bundle) : Message() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, requestBundle)
        ParcelWriter.finishHeader(dest, start)
    }
    companion object {
        @JvmField val CREATOR = CreatorFactory(16)
    }
}
