/*
 * Builds the address-update mutation's response tree at class load. The root field binds the input
 * variable, its output holds a list of suggested addresses, and each address is read through a
 * fragment whose fields come from PaymentAddressFields. The static block builds from the innermost
 * list outward, and getSelections returns the root.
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
 * Compiled selections of UpdateCustomerAddressesMutation: updateCustomerAddresses(
 * customerAddressesInput: $addresses) { suggestedAddresses { __typename ...FullCustomerAddress } }.
 * PaymentAddressFields holds the fifteen fields of that fragment.
 */
public final class UpdateCustomerAddressesSelections {
    /**
     * Constructed before the static block runs, so nothing reached from the constructor may read
     * the lists.
     */
    public static final UpdateCustomerAddressesSelections INSTANCE = new UpdateCustomerAddressesSelections();
    private static final List suggestedAddressSelections;
    private static final List outputSelections;
    private static final List selections;

    static {
        // Each list must be assigned before the one that reads it.
        suggestedAddressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerAddress", CollectionsKt.listOf("CustomerAddress")).selections(PaymentAddressFields.INSTANCE.getFields()).build()
        );
        // suggestedAddresses is a nullable list of nullable addresses. The fragment above has
        // CustomerAddress as its single possible type, so the selected __typename must equal that
        // name for the fragment's fields to apply.
        outputSelections = CollectionsKt.listOf(
                new CompiledField.Builder("suggestedAddresses", new CompiledListType(CustomerAddressType.Companion.getCustomerAddressType())).selections(suggestedAddressSelections).build()
        );
        // The argument customerAddressesInput is fed from the operation variable $addresses.
        // Because the names differ, each string has to keep matching its own side.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("updateCustomerAddresses", UpdateAddressesOutputType.Companion.getUpdateAddressesOutputType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("customerAddressesInput", new CompiledVariable("addresses")).build())).selections(outputSelections).build()
        );
    }

    private UpdateCustomerAddressesSelections() {
    }

    /**
     * Returns the root list, the same instance every time.
     */
    public final List getSelections() {
        return selections;
    }
}
