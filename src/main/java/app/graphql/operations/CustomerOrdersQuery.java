/*
 * Describes a GraphQL query that fetches one page of the customer's orders, each with a date,
 * number and status, and the page number is its only input. The operation holds the page, which is
 * used for equality and hashing, so queries for different pages are distinct. When Apollo calls
 * serializeVariables, the operation is handed to PageAdapter to write the variables. The response
 * is parsed by the adapter from adapter() into a CustomerOrdersData list. The query text and
 * constant id come from document() and id(), and the text is kept in a single Document built by
 * the static block.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.CustomerOrdersSelections;
import app.graphql.adapter.CustomerOrdersAdapter;
import app.graphql.adapter.PageAdapter;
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
import kotlinx.datetime.Instant;

public final class CustomerOrdersQuery implements Query<CustomerOrdersQuery.CustomerOrdersData> {
    public static final Document companion;
    /**
     * Page number sent as $page. As a primitive int it can never be null, matching the Int!
     * declared in the text; nothing here checks its range.
     */
    private final int page;

    /**
     * One order entry. All three fields may be null, and the date is a kotlinx-datetime Instant.
     */
    public static final class CustomerOrder {
        private final Instant orderDate;
        private final String orderNumber;
        private final String orderStatus;

        public CustomerOrder(Instant instant, String str, String str2) {
            this.orderDate = instant;
            this.orderNumber = str;
            this.orderStatus = str2;
        }

        public final Instant getOrderDate() {
            return this.orderDate;
        }

        public final String getOrderNumber() {
            return this.orderNumber;
        }

        public final String getOrderStatus() {
            return this.orderStatus;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CustomerOrder)) {
                return false;
            }
            CustomerOrder customerOrder = (CustomerOrder) obj;
            // Compares fields in declaration order and stops at the first mismatch; null equals
            // null.
            return Intrinsics.areEqual((Object) this.orderDate, (Object) customerOrder.orderDate) && Intrinsics.areEqual((Object) this.orderNumber, (Object) customerOrder.orderNumber) && Intrinsics.areEqual((Object) this.orderStatus, (Object) customerOrder.orderStatus);
        }

        @Override
        public int hashCode() {
            Instant instant = this.orderDate;
            int i = 0;
            // Uses the 31-multiplier chain ((date*31) + number)*31 + status, with nulls counting
            // as 0. With all three null the result is 0; with only status set to "A" (hash 65) it
            // is 65.
            int hashCode = (instant == null ? 0 : instant.hashCode()) * 31;
            String str = this.orderNumber;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.orderStatus;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            Instant instant = this.orderDate;
            String str = this.orderNumber;
            String str2 = this.orderStatus;
            return "CustomerOrder(orderDate=" + instant + ", orderNumber=" + str + ", orderStatus=" + str2 + ')';
        }
    }

    public static final class CustomerOrdersData implements Query.Data {
        /**
         * Decoded order list. Null is allowed and hashes to 0.
         */
        private final List customerOrders;

        public CustomerOrdersData(List list) {
            this.customerOrders = list;
        }

        public final List getCustomerOrders() {
            return this.customerOrders;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CustomerOrdersData)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.customerOrders, (Object) ((CustomerOrdersData) obj).customerOrders);
        }

        @Override
        public int hashCode() {
            List list = this.customerOrders;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "Data(customerOrders=" + this.customerOrders + ')';
        }
    }

    public CustomerOrdersQuery(int i) {
        this.page = i;
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public String id() {
        // Literal operation id. It is the same for every page and does not depend on document().
        return "683b2787cb5b1f79e034df1b543f2fe05f2f882e6c88b575974aa4f54dcabc7b";
    }

    @Override
    public String name() {
        return "customerOrders";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerOrdersQuery)) {
            return false;
        }
        // Only the page number decides equality: two queries for page 2 are equal, but queries for
        // page 2 and page 3 are not.
        return this.page == ((CustomerOrdersQuery) obj).page;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so page 3 hashes to 3, consistent with
        // equals.
        return Integer.hashCode(this.page);
    }

    @Override
    public CompiledField rootField() {
        // Root data field on the query type, with the CustomerOrdersSelections tree, for Apollo's
        // cache handling.
        return new CompiledField.Builder("data", QueryType.Companion.getType()).selections(CustomerOrdersSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public String toString() {
        return "CustomerOrdersQuery(page=" + this.page + ')';
    }

    @Override
    public Adapter adapter() {
        // Response parser: an unbuffered ObjectAdapter around CustomerOrdersAdapter.
        return new ObjectAdapter<>(CustomerOrdersAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Variable writing is delegated to PageAdapter, which receives the whole operation. The
        // null checks above run before it.
        PageAdapter.INSTANCE.toJson(jsonWriter, customScalarAdapters, this);
    }

    static {
        // Creates the single Document at class load. Its place above the nested class in the
        // source has no effect on this.
        Document document = new Document((DefaultConstructorMarker) null);
        companion = document;
    }

    @Override
    public String document() {
        return companion.document();
    }

    public static final class Document {

        private Document() {
        }

        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // Declares $page as a required Int and passes it to customerOrders. The three selected
            // fields are exactly those that CustomerOrder holds.
            return "query customerOrders($page: Int!) { customerOrders(page: $page) { orderDate orderNumber orderStatus } }";
        }
    }
}
