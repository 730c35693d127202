/*
 * Converts the product details of one order line between JSON and
 * GetCustomerOrderDetailsQuery.ProductInfo. fromJson collects the four string fields by key, in
 * any order, and builds the object once the keys run out; toJson writes all four in a fixed order.
 * Every field goes through NullableStringAdapter, so a null or absent value becomes null and
 * nothing here throws for a missing key.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.GetCustomerOrderDetailsQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Product info of an order line: display name, size, colour and image, all nullable.
 */
public final class ColorOptionAdapter implements Adapter<GetCustomerOrderDetailsQuery.ProductInfo> {
    public static final ColorOptionAdapter INSTANCE = new ColorOptionAdapter();
    /**
     * Each name's index is its case number in fromJson's switch; reordering the list without
     * changing the switch would swap fields.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("displayName", "size", "colorDescription", "imageUrl");

    private ColorOptionAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.ProductInfo fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        // These checks throw NullPointerException for a null argument, matching the @NotNull
        // parameters.
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (true) {
            // Each case stores its value and continues the loop, so a repeated key overwrites the
            // earlier value. Example: {"size": "M", "imageUrl": null} yields ProductInfo(null,
            // "M", null, null).
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    str3 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    str4 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                // Hit when no known key remains in the object; unmatched keys were already skipped
                // by selectName.
                default:
                    return new GetCustomerOrderDetailsQuery.ProductInfo(str, str2, str3, str4);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.ProductInfo value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Null values are written as JSON null, so all four keys always appear in the output, in
        // the same order as RESPONSE_NAMES.
        writer.name("displayName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDisplayName());
        writer.name("size");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getSize());
        writer.name("colorDescription");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getColorDescription());
        writer.name("imageUrl");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getImageUrl());
    }
}
