/*
 * Builds, at class load, the three-level field tree of the preferred-stores query in Apollo's
 * compiled form: customerPreferences holds a list of stores, and each store holds an address. The
 * static block builds the innermost address list first and wraps each level in the next.
 * getSelections exposes the root through the singleton.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.input.CustomerPreferencesType;
import app.graphql.input.LongType;
import app.graphql.input.PreferredStoreType;
import app.graphql.input.StoreAddressType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of PreferredStoresQuery: customerPreferences { preferredStores { storeNumber
 * priorityOrder storeName banner address { ... } } }. The document selects the address fields
 * directly, with no fragment, and all six are non-null.
 */
public final class CustomerPreferencesSelections {
    /**
     * Assigned before the static block, so anything reached from the constructor would see every
     * list still null.
     */
    public static final CustomerPreferencesSelections INSTANCE = new CustomerPreferencesSelections();
    private static final List addressSelections;
    private static final List preferredStoreSelections;
    private static final List customerPreferencesSelections;
    private static final List selections;

    static {
        // Local alias for the string scalar that most fields below use; it does not outlive the
        // block.
        StringType.Companion companion = StringType.Companion;
        // Each list must be assigned before the one that reads it.
        addressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("streetAddress1", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("streetAddress2", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("city", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("stateProvince", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("postalCode", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("postalCodeExt", new CompiledNotNullType(companion.getStringType())).build()
        );
        // storeNumber (String!) and priorityOrder (Long!) are the only required fields at this
        // level, while storeName and banner may be null. The address field is nullable as a whole,
        // even though each of its six fields is required once an address is present.
        preferredStoreSelections = CollectionsKt.listOf(
                new CompiledField.Builder("storeNumber", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("priorityOrder", new CompiledNotNullType(LongType.Companion.getLongType())).build(),
                new CompiledField.Builder("storeName", companion.getStringType()).build(),
                new CompiledField.Builder("banner", companion.getStringType()).build(),
                new CompiledField.Builder("address", StoreAddressType.Companion.getStoreAddressType()).selections(addressSelections).build()
        );
        // preferredStores is a nullable list of nullable stores, since no NotNull wrapper sits on
        // either level, unlike the orders list of the customer-orders query.
        customerPreferencesSelections = CollectionsKt.listOf(
                new CompiledField.Builder("preferredStores", new CompiledListType(PreferredStoreType.Companion.getPreferredStoreType())).selections(preferredStoreSelections).build()
        );
        // The root field takes no arguments, so this tree binds no operation variables.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("customerPreferences", CustomerPreferencesType.Companion.getCustomerPreferencesType()).selections(customerPreferencesSelections).build()
        );
    }

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private CustomerPreferencesSelections() {
    }

    /**
     * Returns the shared root list itself, not a copy.
     */
    public final List getSelections() {
        return selections;
    }
}
