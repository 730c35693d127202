/*
 * Describes the Apollo GraphQL mutation that adds a customer address: the constructor holds the
 * one required CustomerAddressInput, serializeVariables writes it out through an input adapter,
 * and document, name, id and rootField give Apollo the operation text, its name, a fixed id and
 * the compiled selection tree. Responses are parsed by the adapter from adapter() into Data, which
 * wraps an AddCustomerAddressData holding the returned address list. Address2 pairs a __typename
 * with the FullCustomerAddress fragment, matching the addresses selection in the document. Each
 * type is a value object whose equals, hashCode and toString follow its fields.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullCustomerAddress;
import app.graphql.adapter.AddCustomerAddressAdapter;
import app.graphql.adapter.AddressInputAdapter2;
import app.graphql.input.CustomerAddressInput;
import app.graphql.input.MutationType;

import api.graphql.selections.AddCustomerAddressSelections;

import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddCustomerAddressMutation implements Mutation<AddCustomerAddressMutation.Data> {
    /**
     * Single shared instance through which document() reaches the operation text.
     */
    public static final AddCustomerAddressMutation.Companion Companion = new AddCustomerAddressMutation.Companion(null);
    /**
     * Never null, since the constructor checks it; hashCode relies on that.
     */
    private final CustomerAddressInput address;

    public AddCustomerAddressMutation(CustomerAddressInput address) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
    }

    @Override
    public Adapter adapter() {
        // Wraps the generated response adapter in a new ObjectAdapter on each call, with buffering
        // turned off.
        return new ObjectAdapter<>(AddCustomerAddressAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Hands the whole operation, not just the address, to the input adapter, which writes the
        // variables to the JSON writer.
        AddressInputAdapter2.INSTANCE.toJson(writer, customScalarAdapters, this);
    }

    @Override
    public String document() {
        // The text comes from the Companion, so document() and the static query text always match.
        return Companion.getQueryDocument();
    }

    @Override
    public String id() {
        // Returns a constant id string; it is not derived from document() at run time.
        return "2cbeda6a24fe1021b5a4407d16da9bae0c0f61a803da92297deed05faf4c5e0f";
    }

    @Override
    public String name() {
        return "addCustomerAddress";
    }

    @Override
    public CompiledField rootField() {
        // Builds the root field named data, typed as the schema's mutation type and carrying the
        // generated selections for this operation.
        return (new CompiledField.Builder("data", MutationType.Companion.getMutationType())).selections(AddCustomerAddressSelections.INSTANCE.getSelections()).build();
    }

    public final CustomerAddressInput getAddress() {
        return address;
    }

    public int hashCode() {
        // Uses the address's hash alone because it is the only field, keeping hashCode consistent
        // with equals.
        return address.hashCode();
    }

    public String toString() {
        return "AddCustomerAddressMutation(address=" + address + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddCustomerAddressMutation)) {
            return false;
        } else {
            AddCustomerAddressMutation that = (AddCustomerAddressMutation)other;
            // Two operations are equal exactly when their address inputs are equal, so identical
            // inputs produce interchangeable operations.
            return Intrinsics.areEqual(this.address, that.address);
        }
    }

    public static final class Data implements Mutation.Data {
        /**
         * May be null when the response lacks the field; hashCode then yields 0.
         */
        private final AddCustomerAddressMutation.AddCustomerAddressData addCustomerAddress;

        public Data(AddCustomerAddressMutation.AddCustomerAddressData addCustomerAddress) {
            this.addCustomerAddress = addCustomerAddress;
        }

        public final AddCustomerAddressMutation.AddCustomerAddressData getAddCustomerAddress() {
            return this.addCustomerAddress;
        }

        public int hashCode() {
            AddCustomerAddressMutation.AddCustomerAddressData value = this.addCustomerAddress;
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "Data(addCustomerAddress=" + this.addCustomerAddress + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddCustomerAddressMutation.Data)) {
                return false;
            } else {
                AddCustomerAddressMutation.Data that = (AddCustomerAddressMutation.Data)other;
                return Intrinsics.areEqual(this.addCustomerAddress, that.addCustomerAddress);
            }
        }
    }

    public static final class AddCustomerAddressData {
        /**
         * Raw list of returned addresses; it may be null, and hashCode then yields 0.
         */
        private final List addresses;

        public AddCustomerAddressData(List addresses) {
            this.addresses = addresses;
        }

        public final List getAddresses() {
            return this.addresses;
        }

        public int hashCode() {
            List value = this.addresses;
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "AddCustomerAddress(addresses=" + this.addresses + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddCustomerAddressMutation.AddCustomerAddressData)) {
                return false;
            } else {
                AddCustomerAddressMutation.AddCustomerAddressData that = (AddCustomerAddressMutation.AddCustomerAddressData)other;
                return Intrinsics.areEqual(this.addresses, that.addresses);
            }
        }
    }

    public static final class Address2 {
        private final String typename;
        private final FullCustomerAddress fullCustomerAddress;

        public Address2(String typename, FullCustomerAddress fullCustomerAddress) {
            Intrinsics.checkNotNullParameter(typename, "__typename");
            Intrinsics.checkNotNullParameter(fullCustomerAddress, "fullCustomerAddress");
            this.typename = typename;
            this.fullCustomerAddress = fullCustomerAddress;
        }

        public final FullCustomerAddress getFullCustomerAddress() {
            return this.fullCustomerAddress;
        }

        public final String getTypename() {
            return this.typename;
        }

        public int hashCode() {
            // Combines the typename hash times 31 with the fragment hash, so instances that are
            // equal by equals hash alike.
            return this.typename.hashCode() * 31 + this.fullCustomerAddress.hashCode();
        }

        public String toString() {
            // Prints under the label Address, not Address2.
            return "Address(__typename=" + this.typename + ", fullCustomerAddress=" + fullCustomerAddress + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddCustomerAddressMutation.Address2)) {
                return false;
            } else {
                AddCustomerAddressMutation.Address2 that = (AddCustomerAddressMutation.Address2)other;
                // Compares the typename first and only then the fragment.
                if (!Intrinsics.areEqual(this.getTypename(), that.getTypename())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.fullCustomerAddress, that.fullCustomerAddress);
                }
            }
        }
    }

    public static final class Companion {
        /**
         * Takes the Kotlin marker so the class can keep its no-argument constructor private while
         * creating the static instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getQueryDocument() {
            // Declares $address as a non-null CustomerAddressInput bound to the
            // customerAddressInput argument, selects each returned address with __typename plus
            // the FullCustomerAddress fragment, and defines that fragment in the same string.
            return "mutation addCustomerAddress($address: CustomerAddressInput!) { addCustomerAddress(customerAddressInput: $address) { addresses { __typename ...FullCustomerAddress } } } "
                    + " fragment FullCustomerAddress on CustomerAddress { firstName lastName streetAddress1 streetAddress2 city stateProvince postalCode country email phoneNumber primary commercial standardized associatedCardIds addressId }";
        }

        private Companion() {
        }

    }
}
