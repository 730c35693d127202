/*
 * Builds the selection for a store: number, priority order, name, banner and an address object.
 * The address sub-selection pairs __typename with a StoreAddress fragment whose fields come from
 * PostalAddressFields, so loading this class also loads that one. addressTypes is assigned first
 * because fields reads it.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.input.StoreAddressType;
import app.graphql.input.StringType;
import app.graphql.input.LongType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

public final class StoreFields {
    public static final StoreFields INSTANCE = new StoreFields();
    /**
     * Sub-selection for the address entry. It must be assigned before fields, because that list
     * reads it.
     */
    private static final List addressTypes;
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        addressTypes = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("StoreAddress", CollectionsKt.listOf("StoreAddress")).selections(PostalAddressFields.INSTANCE.getFields()).build()
        );
        // storeNumber and priorityOrder wrap their type in CompiledGraphQL.b; priorityOrder uses LongType.
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("storeNumber", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("priorityOrder", new CompiledNotNullType(LongType.Companion.getLongType())).build(),
                new CompiledField.Builder("storeName", companion.getStringType()).build(),
                new CompiledField.Builder("banner", companion.getStringType()).build(),
                new CompiledField.Builder("address", StoreAddressType.Companion.getStoreAddressType()).selections(addressTypes).build()
        );
    }

    private StoreFields() {
    }

    /**
     * Returns the shared top-level list.
     */
    public final List getFields() {
        return fields;
    }
}
