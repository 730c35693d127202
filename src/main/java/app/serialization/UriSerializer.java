package app.serialization;

import android.net.Uri;

import coroutine.Unit;

import jd.ClassSerialDescriptorBuilder;
import jd.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import sb.Intrinsics;

/**
 * Writes a Uri as its plain string form and reads it back with Uri.parse, so the value round-trips
 * as text.
 */
public final class UriSerializer implements KSerializer<Uri> {
    public static final UriSerializer INSTANCE = new UriSerializer();

    private UriSerializer() {
    }

    private static final Unit buildUriDescriptor(final ClassSerialDescriptorBuilder serialDescriptorBuilder) {
        Intrinsics.f(serialDescriptorBuilder, "$this$buildClassSerialDescriptor");
        return Unit.a;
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
        Intrinsics.f(encoder, "encoder");
        Intrinsics.f(value, "value");
        String uri = value.toString();
        Intrinsics.e(uri, "toString(...)");
        encoder.F(uri);
    }

    @Override
    public Uri deserialize(Decoder decoder) {
        Intrinsics.f(decoder, "decoder");
        // Uri.parse does not validate its input, so a malformed string yields a Uri rather than an
        // exception.
        Uri parse = Uri.parse(decoder.p());
        Intrinsics.b(parse, "Uri.parse(this)");
        return parse;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
