package app.graphql.fields;

import app.graphql.input.StoreAddressType;
import app.graphql.input.StringType;
import app.graphql.input.LongType;

import h1.n_2;
import h1.o_2;
import h1.p_2;

import java.util.List;

/**
 * Store fields, built once; the address entry nests PostalAddressFields' list.
 */
public final class StoreFields {
    public static final StoreFields INSTANCE = new StoreFields();
    private static final List addressTypes;
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before fields, which reads it. __typename is the GraphQL meta-field
        // naming the concrete type.
        addressTypes = gb.p_2.o(
                new n_2.a_2("__typename", p_2.b(companion.getStringType())).b(),
                new o_2.a_2("StoreAddress", gb.p_2.e("StoreAddress")).b(PostalAddressFields.INSTANCE.getFields()).a()
        );
        // storeNumber and priorityOrder wrap their type in p_2.b; priorityOrder uses LongType.
        fields = gb.p_2.o(
                new n_2.a_2("storeNumber", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("priorityOrder", p_2.b(LongType.Companion.getLongType())).b(),
                new n_2.a_2("storeName", companion.getStringType()).b(),
                new n_2.a_2("banner", companion.getStringType()).b(),
                new n_2.a_2("address", StoreAddressType.Companion.getStoreAddressType()).d(addressTypes).b()
        );
    }

    private StoreFields() {
    }

    public final List getFields() {
        return fields;
    }
}
