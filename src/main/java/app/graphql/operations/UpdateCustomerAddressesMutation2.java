/*
 * Describes the updateCustomerAddresses mutation for the Apollo runtime. A caller passes a
 * non-null list of address inputs, and serializeVariables gives the whole mutation to
 * AddressesInputAdapter2. UpdateCustomerAddressesMutationAdapter parses the server's reply into
 * UpdateCustomerAddressesData, which nests an UpdateCustomerAddresses object holding a nullable
 * list of stored addresses. Address2 models one stored address as a __typename plus the
 * FullCustomerAddress fragment. The static rootSelections tree mirrors the text from
 * getQueryDocument(); it is built once at class load and shared by all instances.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullCustomerAddress;
import app.graphql.adapter.AddressesInputAdapter2;
import app.graphql.adapter.UpdateCustomerAddressesMutationAdapter;
import app.graphql.fields.PaymentAddressFields;
import app.graphql.input.CustomerAddressType;
import app.graphql.input.MutationType;
import app.graphql.input.StringType;
import app.graphql.input.UpdateAddressesOutputType;

import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * GraphQL mutation that saves a list of customer addresses and reads back the stored addresses,
 * each with the full address fragment.
 */
public final class UpdateCustomerAddressesMutation2 implements Mutation<UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData> {
    /**
     * Created with null for its ignored marker; this instance only serves getQueryDocument().
     */
    public static final UpdateCustomerAddressesMutation2.Companion Companion = new UpdateCustomerAddressesMutation2.Companion(null);

    /**
     * Root selections matching the document: updateCustomerAddresses(customerAddressesInput:
     * $addresses) { addresses { __typename ...FullCustomerAddress } }.
     */
    private static final List rootSelections;

    static {
        // Innermost level first. Each address selects the non-null __typename and then a fragment
        // on CustomerAddress, whose fields come from PaymentAddressFields. The fragment's
        // possible-types list holds only CustomerAddress, so its fields apply just to objects of
        // that type.
        List addresses = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerAddress", CollectionsKt.listOf("CustomerAddress")).selections(PaymentAddressFields.INSTANCE.getFields()).build()
        );
        // The addresses field is a list of CustomerAddress that is not wrapped in a non-null type,
        // which matches the nullable list in UpdateCustomerAddresses.
        List updateCustomerAddresses = CollectionsKt.listOf(
                new CompiledField.Builder("addresses", new CompiledListType(CustomerAddressType.Companion.getCustomerAddressType())).selections(addresses).build()
        );
        // Outermost field. Its customerAddressesInput argument is bound to the variable named
        // addresses, the same name as $addresses in the document. The three lists must be built in
        // this order because each one is the selection set of the next.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("updateCustomerAddresses", UpdateAddressesOutputType.Companion.getUpdateAddressesOutputType())
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("customerAddressesInput", new CompiledVariable("addresses")).build()))
                        .selections(updateCustomerAddresses).build()
        );
    }

    /**
     * Raw list as the caller gave it; the same reference is kept, not a copy.
     */
    private final List addresses;

    public UpdateCustomerAddressesMutation2(List addresses) {
        // A null list throws at construction; the list is sent as the required $addresses.
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        this.addresses = addresses;
    }

    @Override
    public Adapter adapter() {
        return new ObjectAdapter<>(UpdateCustomerAddressesMutationAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Variables are written by AddressesInputAdapter2 from this object.
        AddressesInputAdapter2.INSTANCE.toJson(writer, customScalarAdapters, this);
    }

    @Override
    public String document() {
        // Returns the text held by Companion; the same string comes back on every call.
        return Companion.getQueryDocument();
    }

    @Override
    public String id() {
        // SHA-256 of getQueryDocument().
        return "262e7b85882e3550a3ac28789dde3261eb8064792490c920eedd4f11745e8b19";
    }

    @Override
    public String name() {
        return "updateCustomerAddresses";
    }

    @Override
    public CompiledField rootField() {
        // A new CompiledField is built on each call, but its selections are the shared static
        // list.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(rootSelections).build();
    }

    public final List getAddresses() {
        return addresses;
    }

    /**
     * equals and hashCode depend on the address list only.
     */
    public int hashCode() {
        // The constructor rejects a null list, so this never meets null. List.hashCode folds
        // element hashes with 31, and an empty list gives 1.
        return addresses.hashCode();
    }

    public String toString() {
        // The label omits the trailing 2 of the class name.
        return "UpdateCustomerAddressesMutation(addresses=" + addresses + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateCustomerAddressesMutation2)) {
            return false;
        } else {
            UpdateCustomerAddressesMutation2 that = (UpdateCustomerAddressesMutation2)other;
            // List equality: two mutations match when their lists hold equal items in the same
            // order.
            return Intrinsics.areEqual(this.addresses, that.addresses);
        }
    }

    public static final class UpdateCustomerAddressesData implements Mutation.Data {
        /**
         * May be null; hashCode then yields 0 and equals compares null-safely.
         */
        private final UpdateCustomerAddressesMutation2.UpdateCustomerAddresses updateCustomerAddresses;

        public UpdateCustomerAddressesData(UpdateCustomerAddressesMutation2.UpdateCustomerAddresses updateCustomerAddresses) {
            this.updateCustomerAddresses = updateCustomerAddresses;
        }

        public final UpdateCustomerAddressesMutation2.UpdateCustomerAddresses getUpdateCustomerAddresses() {
            return updateCustomerAddresses;
        }

        public int hashCode() {
            UpdateCustomerAddressesMutation2.UpdateCustomerAddresses value = updateCustomerAddresses;
            // A null result hashes to 0; otherwise UpdateCustomerAddresses.hashCode decides.
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "Data(updateCustomerAddresses=" + updateCustomerAddresses + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData)) {
                return false;
            } else {
                UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData that = (UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData)other;
                return Intrinsics.areEqual(this.updateCustomerAddresses, that.updateCustomerAddresses);
            }
        }
    }

    public static final class UpdateCustomerAddresses {
        /**
         * May be null, and so may each element.
         */
        private final List addresses;

        public UpdateCustomerAddresses(List addresses) {
            this.addresses = addresses;
        }

        public final List getAddresses() {
            return addresses;
        }

        public int hashCode() {
            List value = addresses;
            // A null list gives 0, and an empty list gives 1, the starting value of List.hashCode.
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "UpdateCustomerAddresses(addresses=" + addresses + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateCustomerAddressesMutation2.UpdateCustomerAddresses)) {
                return false;
            } else {
                UpdateCustomerAddressesMutation2.UpdateCustomerAddresses that = (UpdateCustomerAddressesMutation2.UpdateCustomerAddresses)other;
                return Intrinsics.areEqual(this.addresses, that.addresses);
            }
        }
    }

    public static final class Address2 {
        private final String typename;
        private final FullCustomerAddress fullCustomerAddress;

        public Address2(String typename, FullCustomerAddress fullCustomerAddress) {
            // Both values are required. A null __typename or fragment throws here, so hashCode and
            // equals below can use them without null checks.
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
            // A 31-based combination of the two parts. For example, a typename hashing to 5 and a
            // fragment hashing to 7 give 5 * 31 + 7 = 162.
            return this.typename.hashCode() * 31 + this.fullCustomerAddress.hashCode();
        }

        public String toString() {
            return "Address(__typename=" + this.typename + ", fullCustomerAddress=" + this.fullCustomerAddress + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateCustomerAddressesMutation2.Address2)) {
                return false;
            } else {
                UpdateCustomerAddressesMutation2.Address2 that = (UpdateCustomerAddressesMutation2.Address2)other;
                // The typename is compared first, so a type mismatch returns false without
                // comparing the fragments.
                if (!Intrinsics.areEqual(this.typename, that.typename)) {
                    return false;
                }
                return Intrinsics.areEqual(this.fullCustomerAddress, that.fullCustomerAddress);
            }
        }
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it only selects this overload for the static field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Concatenates the operation and the FullCustomerAddress fragment definition into one
         * string. GraphQL requires a spread fragment to be defined in the same document, so the
         * definition has to travel with the operation.
         */
        public final String getQueryDocument() {
            // $addresses is a required list of required items; the fragment lists every field
            // returned for each stored address.
            return "mutation updateCustomerAddresses($addresses: [CustomerAddressInput!]!) { updateCustomerAddresses(customerAddressesInput: $addresses) { addresses { __typename ...FullCustomerAddress } } } "
                    + " fragment FullCustomerAddress on CustomerAddress { firstName lastName streetAddress1 streetAddress2 city stateProvince postalCode country email phoneNumber primary commercial standardized associatedCardIds addressId }";
        }

        /**
         * Reached only through the marker constructor above.
         */
        private Companion() {
        }
    }
}
