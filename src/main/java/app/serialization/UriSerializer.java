package app.serialization;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a Uri as its plain string form and reads it back with Uri.parse, so the value round-trips
 * as text.
 */
public final class UriSerializer implements KSerializer<Uri> {
    public static final UriSerializer INSTANCE = new UriSerializer();

    private UriSerializer() {
    }

    private static final Unit buildUriDescriptor(final ClassSerialDescriptorBuilder serialDescriptorBuilder) {
        Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildClassSerialDescriptor");
        return Unit.INSTANCE;
    }

    /**
     * The descriptor is named "Uri" and has no child elements, because buildUriDescriptor adds
     * none.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("Uri", new SerialDescriptor[0], serialDescriptorBuilder -> {
        return buildUriDescriptor(serialDescriptorBuilder);
    });

    @Override
    public void serialize(Encoder encoder, final Uri value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        String uri = value.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        encoder.encodeString(uri);
    }

    @Override
    public Uri deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Uri.parse does not validate its input, so a malformed string yields a Uri rather than an
        // exception.
        Uri parse = Uri.parse(decoder.decodeString());
        Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(this)");
        return parse;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
