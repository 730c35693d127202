package app.graphql.adapter;

import app.graphql.adapters.AddressInputAdapter;
import app.graphql.operations.AddCustomerAddressMutation;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Serializes the single "address" variable of AddCustomerAddressMutation. There is nothing to read
 * back.
 */
public final class AddressInputAdapter2 implements Adapter {
    public static final AddressInputAdapter2 INSTANCE = new AddressInputAdapter2();

    private AddressInputAdapter2() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation) value);
    }

    @Override public AddCustomerAddressMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        // Always throws, whatever the reader holds, since this type appears only as input.
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddCustomerAddressMutation value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        // The value is written through AddressInputAdapter under this name.
        writer.r1("address");
        Adapters.d(AddressInputAdapter.INSTANCE, false, 1, null).toJson(writer, customScalarAdapters, value.getAddress());
    }
}
