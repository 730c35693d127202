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
 * Top-level data of AddCustomerAddressMutation: the "addCustomerAddress" object, read through
 * AddressListAdapter.
 */
public final class AddCustomerAddressAdapter implements Adapter {
    public static final AddCustomerAddressAdapter INSTANCE = new AddCustomerAddressAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("addCustomerAddress");

    private AddCustomerAddressAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation.Data) value);
    }

    @Override public AddCustomerAddressMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        AddCustomerAddressMutation.AddCustomerAddressData addCustomerAddress = null;
        // Loops only while the next name is index 0. An absent field gives Data with a null
        // addCustomerAddress, and a duplicate keeps the last one read.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {addCustomerAddress = (AddCustomerAddressMutation.AddCustomerAddressData) Adapters.b(Adapters.d(AddressListAdapter.INSTANCE,false,1,null)).fromJson(reader,customScalarAdapters);}
        return new AddCustomerAddressMutation.Data(addCustomerAddress);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
            AddCustomerAddressMutation.Data value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("addCustomerAddress");
        // Uses the same adapter chain as fromJson, so each side handles the nested address list
        // alike.
        Adapters.b(Adapters.d(AddressListAdapter.INSTANCE,false,1,null)).toJson(writer,customScalarAdapters,value.getAddCustomerAddress());
    }
}
