/*
 * Carries a settings request Bundle as a parcelable message. The bundle is written as field 1,
 * enclosed by a header that is begun first and finished last; CREATOR comes from
 * CreatorFactory(14).
 */
package messages

import android.os.Bundle
import android.os.Parcel
import creators.CreatorFactory
import parcelable.Message
import serialization.ParcelWriter

class SettingsRequest(@JvmField val requestBundle: Bundle) : Message() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, requestBundle)
        ParcelWriter.finishHeader(dest, start)
    }
    companion object {
        @JvmField val CREATOR = CreatorFactory(14)
    }
}
