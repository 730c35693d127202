/*
 * Writes CustomerOrdersQuery's variables as a single page key holding an integer. Reading goes the
 * other way and throws IllegalStateException.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.CustomerOrdersQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the $page variable of CustomerOrdersQuery. It is write-only.
 */
public final class PageAdapter implements Adapter<CustomerOrdersQuery> {
    /**
     * Shared instance; the class has no instance fields.
     */
    public static final PageAdapter INSTANCE = new PageAdapter();

    private PageAdapter() {
    }

    /**
     * The null checks run first, so a null reader fails there before the IllegalStateException is
     * reached.
     */
    @Override
    public CustomerOrdersQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Variables are only sent, so reading them back is always an error.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, CustomerOrdersQuery value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The key is written into the writer's current object; no braces are opened here.
        writer.name("page");
        // IntAdapter has no nullable wrapper, so the page value is written as a plain JSON number.
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.getPage());
    }
}
