package app.graphql.adapter;

import app.graphql.operations.AddCustomerAddressMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Maps AddCustomerAddressData, whose only field is the "addresses" list of Address2 items.
 */
public final class AddressListAdapter implements Adapter {
    public static final AddressListAdapter INSTANCE = new AddressListAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("addresses");

    private AddressListAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation.AddCustomerAddressData) value);
    }

    @Override public AddCustomerAddressMutation.AddCustomerAddressData fromJson(JsonReader reader,
            CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        java.util.List addresses = null;
        // Each list element goes through AddressTypeAdapter. If "addresses" never appears, the
        // result holds null rather than an empty list.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {addresses = (java.util.List) Adapters.b(Adapters.a(Adapters.b(Adapters.c(AddressTypeAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);}
        return new AddCustomerAddressMutation.AddCustomerAddressData(addresses);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
            AddCustomerAddressMutation.AddCustomerAddressData value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("addresses");
        // Keep this chain identical to the one in fromJson so both directions treat each element
        // alike.
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(AddressTypeAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getAddresses());
    }
}
