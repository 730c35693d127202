/*
 * Converts the product-pickup variant of the reward-details query,
 * RewardDetailsQuery.OnProductRewardDetails, which has eleven nullable fields, between JSON and
 * that object. Plain strings use NullableStringAdapter, and the two pickup times go through
 * KotlinxInstantAdapter. The address and product details are nested objects handled by
 * StreetAddressAdapter and DisplayNameAdapter inside ObjectAdapter. fromJson gathers the fields in
 * any order and builds the object once the name list is exhausted. toJson writes all eleven fields
 * in list order.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;
import kotlinx.datetime.Instant;

public final class PickUpLocationAdapter implements Adapter {
    public static final PickUpLocationAdapter INSTANCE = new PickUpLocationAdapter();
    /**
     * Each name's position is the case number in fromJson's switch, from 0 (locationNumber) to 10
     * (productDetails). Inserting a name without renumbering the cases would store values in the
     * wrong variables.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"locationNumber", "locationName", "banner", "locationAddress", "productId", "size", "productOrderNumber", "sku", "pickUpLocalStartDateTime", "pickUpLocalEndDateTime", "productDetails"});

    private PickUpLocationAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnProductRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnProductRewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every local starts as null. A field that is absent from the response reaches the
        // constructor as null, since nothing checks for required fields.
        String str = null;
        String str2 = null;
        String str3 = null;
        RewardDetailsQuery.LocationAddress locationAddress = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Instant instant = null;
        Instant instant2 = null;
        RewardDetailsQuery.ProductDetails productDetails = null;
        while (true) {
            // Fields can arrive in any order. For example, {"sku":"S","locationName":"L"} gives 7,
            // then 1, then the end, so str7 is "S", str2 is "L", and the other nine stay null.
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    str3 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    // A null address becomes null. An object is read field by field by
                    // StreetAddressAdapter, with ObjectAdapter around it.
                    locationAddress = (RewardDetailsQuery.LocationAddress) new NullableAdapter<>(new ObjectAdapter<>(StreetAddressAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    str4 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    str5 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    str6 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    str7 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    // The start time is read through NullableAdapter, so a JSON null gives a null
                    // Instant instead of reaching KotlinxInstantAdapter.
                    instant = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    break;
                case 9:
                    instant2 = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    break;
                case 10:
                    // The product details object is delegated to DisplayNameAdapter, and a JSON
                    // null gives null.
                    productDetails = (RewardDetailsQuery.ProductDetails) new NullableAdapter<>(new ObjectAdapter<>(DisplayNameAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    break;
                default:
                    // The argument order must match the constructor parameters: the eleven values
                    // are passed in RESPONSE_NAMES order.
                    return new RewardDetailsQuery.OnProductRewardDetails(str, str2, str3, locationAddress, str4, str5, str6, str7, instant, instant2, productDetails);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OnProductRewardDetails onProductRewardDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(onProductRewardDetails, "value");
        // Every field is written even when it is null, so the output always has all eleven keys,
        // in the same order as RESPONSE_NAMES.
        writer.name("locationNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onProductRewardDetails.getLocationNumber());
        writer.name("locationName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onProductRewardDetails.getLocationName());
        writer.name("banner");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onProductRewardDetails.getBanner());
        writer.name("locationAddress");
        new NullableAdapter<>(new ObjectAdapter<>(StreetAddressAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, onProductRewardDetails.getLocationAddress());
        writer.name("productId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onProductRewardDetails.getProductId());
        writer.name("size");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onProductRewardDetails.getSize());
        writer.name("productOrderNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onProductRewardDetails.getProductOrderNumber());
        writer.name("sku");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onProductRewardDetails.getSku());
        writer.name("pickUpLocalStartDateTime");
        // The instants use the same nullable KotlinxInstantAdapter chain as reading, so a null
        // time is written as JSON null.
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, onProductRewardDetails.getPickUpLocalStartDateTime());
        writer.name("pickUpLocalEndDateTime");
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, onProductRewardDetails.getPickUpLocalEndDateTime());
        writer.name("productDetails");
        // Nested details are written by DisplayNameAdapter inside an object. Null details go out
        // as JSON null.
        new NullableAdapter<>(new ObjectAdapter<>(DisplayNameAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, onProductRewardDetails.getProductDetails());
    }
}
