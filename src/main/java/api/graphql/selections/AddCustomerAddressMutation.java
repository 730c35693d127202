/*
 * The result shape of the add-address mutation is built from the inside out: the fragment lists
 * for saved and suggested addresses go under the output object, and that goes under the root
 * field, which takes the address variable. Apollo reads the response along this tree, and
 * getRootSelections returns the shared root list.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.fields.PaymentAddressFields;
import app.graphql.input.CustomerAddressType;
import app.graphql.input.StringType;
import app.graphql.input.UpdateAddressesOutputType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of ValidateAddCustomerAddressMutation: addCustomerAddress(customerAddressInput:
 * $address) { addresses { __typename ...FullCustomerAddress } suggestedAddresses { __typename
 * ...FullCustomerAddress } }. PaymentAddressFields holds the fifteen fields of that fragment.
 */
public final class AddCustomerAddressMutation {
    public static final AddCustomerAddressMutation INSTANCE = new AddCustomerAddressMutation();
    private static final List addressSelections;
    private static final List suggestedAddressSelections;
    private static final List outputSelections;
    private static final List rootSelections;

    static {
        // __typename is selected beside each fragment so the parser can check an object's type
        // against the fragment's CustomerAddress condition.
        StringType.Companion companion = StringType.Companion;
        // Each list must be assigned before the one that reads it.
        addressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerAddress", CollectionsKt.listOf("CustomerAddress")).selections(PaymentAddressFields.INSTANCE.getFields()).build()
        );
        // This list has the same entries as addressSelections but is a separate list, so either
        // can change without touching the other.
        suggestedAddressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerAddress", CollectionsKt.listOf("CustomerAddress")).selections(PaymentAddressFields.INSTANCE.getFields()).build()
        );
        CustomerAddressType.Companion addressType = CustomerAddressType.Companion;
        // Neither list nor element type is wrapped non-null, so both address lists, and any entry
        // in them, may be null.
        outputSelections = CollectionsKt.listOf(
                new CompiledField.Builder("addresses", new CompiledListType(addressType.getCustomerAddressType())).selections(addressSelections).build(),
                new CompiledField.Builder("suggestedAddresses", new CompiledListType(addressType.getCustomerAddressType())).selections(suggestedAddressSelections).build()
        );
        // The argument has no fixed value here: CompiledVariable("address") is filled at execution
        // from the operation variable named address, so that name must match the variables the
        // mutation sends.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("addCustomerAddress", UpdateAddressesOutputType.Companion.getUpdateAddressesOutputType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("customerAddressInput", new CompiledVariable("address")).build())).selections(outputSelections).build()
        );
    }

    /**
     * The constructor reads none of the lists, so creating INSTANCE before the static block runs
     * does no harm.
     */
    private AddCustomerAddressMutation() {
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
