/*
 * Carries a request Bundle as a parcelable message. writeToParcel begins a header, writes the
 * bundle as field 1, then finishes the header using the start position it was given; CREATOR comes
 * from CreatorFactory(13).
 */
package messages

import android.os.Bundle
import android.os.Parcel
import creators.CreatorFactory
import parcelable.Message
import serialization.ParcelWriter

class DataRequest(@JvmField val requestBundle: Bundle) : Message() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, requestBundle)
        ParcelWriter.finishHeader(dest, start)
    }
    companion object {
        @JvmField val CREATOR = CreatorFactory(13)
    }
}
