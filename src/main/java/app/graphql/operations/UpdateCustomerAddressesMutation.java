/*
 * Describes an Apollo GraphQL mutation that sends a whole list of customer address inputs and
 * reads back suggested addresses: the required list is stored at construction, serialized by the
 * addresses input adapter, and sent with the document text from the Companion. The operation's
 * name and toString use validateUpdateCustomerAddresses, while the server field it selects is
 * updateCustomerAddresses. Data wraps UpdateCustomerAddresses, and SuggestedAddress pairs a
 * __typename with the FullCustomerAddress fragment, matching the suggestedAddresses selection.
 * Each type compares, hashes and prints by its fields.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullCustomerAddress;
import app.graphql.adapter.AddressesInputAdapter;
import app.graphql.adapter.UpdateCustomerAddressesDataAdapter;
import app.graphql.input.MutationType;

import api.graphql.selections.UpdateCustomerAddressesSelections;

import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCustomerAddressesMutation implements Mutation<UpdateCustomerAddressesMutation.Data> {
    /**
     * Single shared instance through which document() reaches the operation text.
     */
    public static final UpdateCustomerAddressesMutation.Companion Companion = new UpdateCustomerAddressesMutation.Companion(null);
    /**
     * Raw list of address inputs; the constructor throws when it is null, though an empty list is
     * accepted.
     */
    private final List addresses;

    public UpdateCustomerAddressesMutation(List addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        this.addresses = addresses;
    }

    @Override
    public Adapter adapter() {
        // Wraps the generated response adapter in a new ObjectAdapter on each call, with buffering
        // turned off.
        return new ObjectAdapter<>(UpdateCustomerAddressesDataAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Hands the whole operation to the addresses input adapter, which writes the variables to
        // the JSON writer.
        AddressesInputAdapter.INSTANCE.toJson(writer, customScalarAdapters, this);
    }

    @Override
    public String document() {
        return Companion.getQueryDocument();
    }

    @Override
    public String id() {
        // Returns a constant id string; it is not derived from document() at run time.
        return "df711969a242f57c8ba82faccb0eb62f7d9867db569e7eae6a5e44b0125888c5";
    }

    @Override
    public String name() {
        // Must stay equal to the operation name declared in the document text.
        return "validateUpdateCustomerAddresses";
    }

    @Override
    public CompiledField rootField() {
        // Builds the root field named data, typed as the schema's mutation type and carrying this
        // operation's generated selections.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(UpdateCustomerAddressesSelections.INSTANCE.getSelections()).build();
    }

    public final List getAddresses() {
        return addresses;
    }

    public int hashCode() {
        // Hashes the list, so two operations holding equal lists in the same order hash alike.
        return addresses.hashCode();
    }

    public String toString() {
        return "ValidateUpdateCustomerAddressesMutation(addresses=" + addresses + ")";
    }

    /**
     * Reaches the final return only after the instance check and the list comparison both pass.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateCustomerAddressesMutation)) {
            return false;
        } else {
            UpdateCustomerAddressesMutation that = (UpdateCustomerAddressesMutation)other;
            if (!Intrinsics.areEqual(this.addresses, that.addresses)) {
                return false;
            }
        }
        return true;
    }

    public static final class Data implements Mutation.Data {
        /**
         * May be null when the response lacks the field; hashCode then yields 0.
         */
        private final UpdateCustomerAddressesMutation.UpdateCustomerAddresses updateCustomerAddresses;

        public Data(UpdateCustomerAddressesMutation.UpdateCustomerAddresses updateCustomerAddresses) {
            this.updateCustomerAddresses = updateCustomerAddresses;
        }

        public final UpdateCustomerAddressesMutation.UpdateCustomerAddresses getUpdateCustomerAddresses() {
            return updateCustomerAddresses;
        }

        public int hashCode() {
            UpdateCustomerAddressesMutation.UpdateCustomerAddresses value = updateCustomerAddresses;
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "Data(updateCustomerAddresses=" + updateCustomerAddresses + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateCustomerAddressesMutation.Data)) {
                return false;
            } else {
                UpdateCustomerAddressesMutation.Data that = (UpdateCustomerAddressesMutation.Data)other;
                return Intrinsics.areEqual(this.updateCustomerAddresses, that.updateCustomerAddresses);
            }
        }
    }

    public static final class UpdateCustomerAddresses {
        /**
         * Raw list of suggestions returned by the server; it may be null, and hashCode then yields
         * 0.
         */
        private final List suggestedAddresses;

        public UpdateCustomerAddresses(List suggestedAddresses) {
            this.suggestedAddresses = suggestedAddresses;
        }

        public final List getSuggestedAddresses() {
            return suggestedAddresses;
        }

        public int hashCode() {
            List value = suggestedAddresses;
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "UpdateCustomerAddresses(suggestedAddresses=" + suggestedAddresses + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateCustomerAddressesMutation.UpdateCustomerAddresses)) {
                return false;
            } else {
                UpdateCustomerAddressesMutation.UpdateCustomerAddresses that = (UpdateCustomerAddressesMutation.UpdateCustomerAddresses)other;
                return Intrinsics.areEqual(this.suggestedAddresses, that.suggestedAddresses);
            }
        }
    }

    public static final class SuggestedAddress {
        /**
         * Both fields are required, so hashCode and equals can use them without null checks.
         */
        private final String typename;
        private final FullCustomerAddress fullCustomerAddress;

        public SuggestedAddress(String typename, FullCustomerAddress fullCustomerAddress) {
            Intrinsics.checkNotNullParameter(typename, "__typename");
            Intrinsics.checkNotNullParameter(fullCustomerAddress, "fullCustomerAddress");
            this.typename = typename;
            this.fullCustomerAddress = fullCustomerAddress;
        }

        public final FullCustomerAddress getFullCustomerAddress() {
            return fullCustomerAddress;
        }

        public final String getTypename() {
            return typename;
        }

        public int hashCode() {
            // Combines the typename hash times 31 with the fragment hash, keeping hashCode
            // consistent with equals.
            return this.typename.hashCode() * 31 + this.fullCustomerAddress.hashCode();
        }

        public String toString() {
            return "SuggestedAddress(__typename=" + this.typename + ", fullCustomerAddress=" + this.fullCustomerAddress + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateCustomerAddressesMutation.SuggestedAddress)) {
                return false;
            } else {
                UpdateCustomerAddressesMutation.SuggestedAddress that = (UpdateCustomerAddressesMutation.SuggestedAddress)other;
                // Compares the typename first and only then the fragment.
                if (!Intrinsics.areEqual(this.typename, that.typename)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.fullCustomerAddress, that.fullCustomerAddress)) {
                    return false;
                }

                return true;
            }
        }
    }

    public static final class Companion {
        /**
         * Takes the Kotlin marker so the no-argument constructor can stay private while the static
         * instance is created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getQueryDocument() {
            // Declares $addresses as a non-null list of non-null CustomerAddressInput values bound
            // to customerAddressesInput, selects each suggestion with __typename plus the
            // FullCustomerAddress fragment, and defines that fragment in the same string.
            return "mutation validateUpdateCustomerAddresses($addresses: [CustomerAddressInput!]!) { updateCustomerAddresses(customerAddressesInput: $addresses) { suggestedAddresses { __typename ...FullCustomerAddress } } } "
                    + " fragment FullCustomerAddress on CustomerAddress { firstName lastName streetAddress1 streetAddress2 city stateProvince postalCode country email phoneNumber primary commercial standardized associatedCardIds addressId }";
        }

        private Companion() {
        }

    }
}
