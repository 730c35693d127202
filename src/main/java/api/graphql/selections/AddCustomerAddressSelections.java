/*
 * The addCustomerAddress tree is the same as in AddCustomerAddressMutation but has no
 * suggestedAddresses, so a response parsed with it carries only saved addresses. The lists are
 * built once at class load, and getSelections returns the shared root.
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
 * Compiled selections of AddCustomerAddressMutation: addCustomerAddress(customerAddressInput:
 * $address) { addresses { __typename ...FullCustomerAddress } }. PaymentAddressFields holds the
 * fifteen fields of that fragment.
 */
public final class AddCustomerAddressSelections {
    public static final AddCustomerAddressSelections INSTANCE = new AddCustomerAddressSelections();
    private static final List addressSelections;
    private static final List outputSelections;
    private static final List selections;

    static {
        // Each list must be assigned before the one that reads it.
        addressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerAddress", CollectionsKt.listOf("CustomerAddress")).selections(PaymentAddressFields.INSTANCE.getFields()).build()
        );
        // addresses is a nullable list whose entries may also be null.
        outputSelections = CollectionsKt.listOf(
                new CompiledField.Builder("addresses", new CompiledListType(CustomerAddressType.Companion.getCustomerAddressType())).selections(addressSelections).build()
        );
        // customerAddressInput is bound at execution to the variable named address;
        // UpdateAddressesOutputType is not wrapped non-null, so the whole field may come back
        // null.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("addCustomerAddress", UpdateAddressesOutputType.Companion.getUpdateAddressesOutputType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("customerAddressInput", new CompiledVariable("address")).build())).selections(outputSelections).build()
        );
    }

    /**
     * The constructor reads none of the lists, so creating INSTANCE first does no harm.
     */
    private AddCustomerAddressSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
