/*
 * The saved-addresses query tree is built once: a list field whose entries are read through the
 * CustomerAddress fragment, with __typename beside it so the parser can match the fragment's type
 * condition. getSelections returns the shared list.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.fields.PaymentAddressFields;
import app.graphql.input.CustomerAddressType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of CustomerAddressesQuery: customerAddresses { __typename
 * ...FullCustomerAddress }. PaymentAddressFields holds the fifteen fields of that fragment.
 */
public final class CustomerAddressesSelections {
    public static final CustomerAddressesSelections INSTANCE = new CustomerAddressesSelections();
    private static final List addressSelections;
    private static final List selections;

    static {
        // Must be assigned before selections, which reads it.
        addressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerAddress", CollectionsKt.listOf("CustomerAddress")).selections(PaymentAddressFields.INSTANCE.getFields()).build()
        );
        // Neither the list nor its entries are marked non-null, so both may be null in a response.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("customerAddresses", new CompiledListType(CustomerAddressType.Companion.getCustomerAddressType())).selections(addressSelections).build()
        );
    }

    /**
     * The constructor reads none of the lists, so creating INSTANCE first does no harm.
     */
    private CustomerAddressesSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
