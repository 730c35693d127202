/*
 * Converts the customer-orders query result between JSON and CustomerOrdersQuery types. The outer
 * adapter handles the one customerOrders key, a nullable list whose elements are read by the
 * nested CustomerOrder adapter. It uses an unbuffered ObjectAdapter, since CustomerOrder reads
 * each object in a single pass without rewinding. CustomerOrder fills date, number and status from
 * whatever keys are present, and toJson always writes all three.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.CustomerOrdersQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;

/**
 * Maps CustomerOrdersQuery.CustomerOrdersData, a customerOrders list read by the nested
 * CustomerOrder adapter.
 */
public final class CustomerOrdersAdapter implements Adapter<CustomerOrdersQuery.CustomerOrdersData> {
    public static final CustomerOrdersAdapter INSTANCE = new CustomerOrdersAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("customerOrders");

    private CustomerOrdersAdapter() {
    }

    @Override
    public CustomerOrdersQuery.CustomerOrdersData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // A missing key leaves the list null, and a repeated one replaces it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The list itself may be null, but its elements have no NullableAdapter, so each
            // element must be a JSON object. false means the object is read straight from the
            // stream, without buffering.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(CustomerOrder.INSTANCE, false))).fromJson(reader, customScalarAdapters);
        }
        // Example: {"customerOrders": []} gives an empty list, while {} or a null value gives a
        // null list.
        return new CustomerOrdersQuery.CustomerOrdersData(list);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, CustomerOrdersQuery.CustomerOrdersData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("customerOrders");
        // Mirrors the chain in fromJson, so the written output reads back the same way.
        new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(CustomerOrder.INSTANCE, false))).toJson(writer, customScalarAdapters, value.getCustomerOrders());
    }

    /**
     * One order summary. All three fields may be null; orderDate is a DateTime read as a kotlinx
     * Instant.
     */
    public static final class CustomerOrder implements Adapter<CustomerOrdersQuery.CustomerOrder> {
        /**
         * Stateless shared instance reused for every order in the list.
         */
        public static final CustomerOrder INSTANCE = new CustomerOrder();
        /**
         * Indexes 0, 1 and 2 are the case numbers in fromJson's switch, so the list and the switch
         * must stay in the same order.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"orderDate", "orderNumber", "orderStatus"});

        private CustomerOrder() {
        }

        @Override
        public CustomerOrdersQuery.CustomerOrder fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            // All three start null and stay null when their key is missing; no field is required,
            // so fromJson never throws for an absent key.
            Instant orderDate = null;
            String orderNumber = null;
            String orderStatus = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // NullableAdapter turns a JSON null into null; any other value is handed
                        // to KotlinxInstantAdapter, which parses the DateTime string into an
                        // Instant.
                        orderDate = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        orderNumber = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 2:
                        orderStatus = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    // Reached when selectName reports no further known key in the object; unknown
                    // keys are skipped before that.
                    default:
                        return new CustomerOrdersQuery.CustomerOrder(orderDate, orderNumber, orderStatus);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, CustomerOrdersQuery.CustomerOrder value) throws IOException {
            Intrinsics.checkNotNullParameter(writer, "writer");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            Intrinsics.checkNotNullParameter(value, "value");
            // Null fields are written as JSON null, so all three keys are always present.
            writer.name("orderDate");
            new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getOrderDate());
            writer.name("orderNumber");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderNumber());
            writer.name("orderStatus");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderStatus());
        }
    }
}
