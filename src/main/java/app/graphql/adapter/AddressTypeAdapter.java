package app.graphql.adapter;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.AddCustomerAddressMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Reads an address entry in two passes: __typename first, then the full object again as
 * FullCustomerAddress.
 */
public final class AddressTypeAdapter implements Adapter {
    public static final AddressTypeAdapter INSTANCE = new AddressTypeAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("__typename");

    private AddressTypeAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation.Address2) value);
    }

    @Override public AddCustomerAddressMutation.Address2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Only __typename is read in this pass, and any other result ends it.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {typename = (String) Adapters.a.fromJson(reader, customScalarAdapters);}
        // let the fragment adapter read the same object from its start
        reader.d1();
        FullCustomerAddress fullCustomerAddress = FullCustomerAddressAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // Checked only after FullCustomerAddressAdapter has returned, so a missing __typename is
        // reported last.
        Intrinsics.checkNotNull(typename);
        return new AddCustomerAddressMutation.Address2(typename, fullCustomerAddress);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddCustomerAddressMutation.Address2 value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("__typename");
        Adapters.a.toJson(writer, customScalarAdapters, value.getTypename());
        // Written with no field name in front, so the fragment's output shares the object with
        // __typename.
        FullCustomerAddressAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
