/*
 * Builds the customer-orders query's field tree once, when the class loads, as Apollo compiled
 * selections, and shares it through a single instance. The static block builds the inner order
 * list before the root field that nests it. getSelections hands back the finished root.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.input.CustomerOrderSummaryType;
import app.graphql.input.DateTimeType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of CustomerOrdersQuery: customerOrders(page: $page) { orderDate orderNumber
 * orderStatus }, a list of non-null orders.
 */
public final class CustomerOrdersSelections {
    /**
     * Created before the static block runs, so the empty constructor must not read the lists,
     * which are still null at that point.
     */
    public static final CustomerOrdersSelections INSTANCE = new CustomerOrdersSelections();
    private static final List orderSelections;
    private static final List selections;

    static {
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before selections, which reads it.
        orderSelections = CollectionsKt.listOf(
                new CompiledField.Builder("orderDate", DateTimeType.Companion.getDateTimeType()).build(),
                new CompiledField.Builder("orderNumber", companion.getStringType()).build(),
                new CompiledField.Builder("orderStatus", companion.getStringType()).build()
        );
        // The type reads as [CustomerOrderSummary!]: the list itself may be null but no element
        // may be. The schema argument page is fed from the operation variable $page, and each
        // order field beneath it is nullable.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("customerOrders", new CompiledListType(new CompiledNotNullType(CustomerOrderSummaryType.Companion.getCustomerOrderSummaryType()))).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("page", new CompiledVariable("page")).build())).selections(orderSelections).build()
        );
    }

    private CustomerOrdersSelections() {
    }

    /**
     * Returns the same list object on every call.
     */
    public final List getSelections() {
        return selections;
    }
}
