/*
 * Turns an Android Uri into a single string for kotlinx.serialization and back: serialize writes
 * its toString text, and deserialize passes the decoded string to Uri.parse.
 */
package app.serialization

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer : KSerializer<Uri> {

    /**
     * The descriptor is named "Uri" and has no child elements.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Uri")

    override fun serialize(encoder: Encoder, value: Uri) {
        // One string value carries the whole Uri, from scheme to fragment.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
}
