/*
 * Describes a parameterless GraphQL query for the customer's saved addresses, where each address's
 * fields come from a named fragment defined in the same text. Each decoded entry pairs the
 * object's __typename with a FullCustomerAddress fragment object, and the list is wrapped in
 * CustomerAddressesData. Apollo reads the text, id, cache shape and parser from document(), id(),
 * rootField() and adapter(). serializeVariables writes nothing because no variables are declared.
 * The Document holding the text is created by the companion field's own initializer rather than by
 * a static block.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.CustomerAddressesSelections;
import app.data.fragment.FullCustomerAddress;
import app.graphql.adapter.CustomerAddressesAdapter;
import app.graphql.input.QueryType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CustomerAddressesQuery implements Query<CustomerAddressesQuery.CustomerAddressesData> {
    /**
     * Initialized inline at class load, so it is ready before document() runs.
     */
    public static final Document companion = new Document((DefaultConstructorMarker) null);

    /**
     * One address entry: the response's __typename plus the fragment data. Both are checked for
     * null at construction.
     */
    public static final class CustomerAddress {
        private final FullCustomerAddress fullCustomerAddress;
        private final String typename;

        public CustomerAddress(String str, FullCustomerAddress fullCustomerAddress2) {
            Intrinsics.checkNotNullParameter(str, "__typename");
            Intrinsics.checkNotNullParameter(fullCustomerAddress2, "fullCustomerAddress");
            this.typename = str;
            this.fullCustomerAddress = fullCustomerAddress2;
        }

        public final FullCustomerAddress getFullCustomerAddress() {
            return this.fullCustomerAddress;
        }

        public final String getTypename() {
            return this.typename;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CustomerAddress)) {
                return false;
            }
            CustomerAddress customerAddress = (CustomerAddress) obj;
            // Short-circuits, comparing the fragment only when the typenames match.
            return Intrinsics.areEqual((Object) this.typename, (Object) customerAddress.typename) && Intrinsics.areEqual((Object) this.fullCustomerAddress, (Object) customerAddress.fullCustomerAddress);
        }

        @Override
        public int hashCode() {
            // Hash is the typename's hash times 31 plus the fragment's hash, with no null guard
            // because the constructor rejects nulls. For example, a typename hashing to 10 and a
            // fragment hashing to 5 give 10*31 + 5 = 315.
            return (this.typename.hashCode() * 31) + this.fullCustomerAddress.hashCode();
        }

        @Override
        public String toString() {
            return "CustomerAddress(__typename=" + this.typename + ", fullCustomerAddress=" + this.fullCustomerAddress + ')';
        }
    }

    public static final class CustomerAddressesData implements Query.Data {
        /**
         * Decoded address list. It may be null, which hashes to 0.
         */
        private final List customerAddresses;

        public CustomerAddressesData(List list) {
            this.customerAddresses = list;
        }

        public final List getCustomerAddresses() {
            return this.customerAddresses;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CustomerAddressesData)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.customerAddresses, (Object) ((CustomerAddressesData) obj).customerAddresses);
        }

        @Override
        public int hashCode() {
            List list = this.customerAddresses;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "Data(customerAddresses=" + this.customerAddresses + ')';
        }
    }

    @Override
    public String id() {
        // Literal operation id, not computed from document().
        return "b4babc0716e2026ee62a4e433c278b6f9f56e9399861cd70a4a7a9a2395ddc57";
    }

    @Override
    public String name() {
        return "customerAddresses";
    }

    @Override
    public boolean equals(Object obj) {
        // The query is stateless, so all instances are equal, while null or another class is not.
        return obj != null && obj.getClass() == CustomerAddressesQuery.class;
    }

    @Override
    public int hashCode() {
        // All instances hash alike through the Kotlin class object, matching equals.
        return Reflection.getOrCreateKotlinClass(CustomerAddressesQuery.class).hashCode();
    }

    @Override
    public CompiledField rootField() {
        // Root data field on the query type, with selections taken from
        // CustomerAddressesSelections, for Apollo's cache handling.
        return new CompiledField.Builder("data", QueryType.Companion.getType()).selections(CustomerAddressesSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public Adapter adapter() {
        // Response parser: CustomerAddressesAdapter wrapped in an unbuffered ObjectAdapter.
        return new ObjectAdapter<>(CustomerAddressesAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // The query has no variables, so nothing is written after the checks.
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    public static final class Document {

        private Document() {
        }

        /**
         * Marker constructor that forwards to the private one, used only for the companion.
         */
        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // The query selects __typename and spreads the fragment. The fragment's definition
            // follows in the same string because GraphQL requires every fragment that a document
            // uses to be defined in that document.
            return "query customerAddresses { customerAddresses { __typename ...FullCustomerAddress } }  fragment FullCustomerAddress on CustomerAddress { firstName lastName streetAddress1 streetAddress2 city stateProvince postalCode country email phoneNumber primary commercial standardized associatedCardIds addressId }";
        }
    }

    @Override
    public String document() {
        return companion.document();
    }
}
