/*
 * Converts FullLoyaltyPointsHistory to and from Apollo JSON through one shared, stateless
 * instance. fromJson gathers the five keys into locals in any order and builds the object once
 * selectName no longer reports a listed key. write emits the keys in fieldNames order. The two
 * numbers and the timestamp go through a NullableAdapter wrapped around a non-null adapter. The
 * two strings use the built-in nullable string adapter. Each key uses the same adapter for reading
 * and writing.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;

import org.jetbrains.annotations.NotNull;

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.datetime.Instant;

public final class FullLoyaltyPointsHistoryAdapter implements Adapter {
    @NotNull
    public static final FullLoyaltyPointsHistoryAdapter INSTANCE;
    /**
     * A name's position in this list is its case number in fromJson: 0 amount, 1 balance, 2
     * pointsDateTime, 3 description, 4 fascia.
     */
    @NotNull
    private static final List<String> fieldNames;

    private FullLoyaltyPointsHistoryAdapter() {
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Any other type throws ClassCastException before write runs.
        write(writer, customScalarAdapters, (FullLoyaltyPointsHistory) value);
    }

    @NotNull
    public FullLoyaltyPointsHistory fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Double amount = null;
        Double balance = null;
        Instant pointsDateTime = null;
        String description = null;
        String fascia = null;
        while(true) {
            switch(reader.selectName(fieldNames)) {
                case 0:
                    // The numbers go through Adapters.DoubleAdapter wrapped by Adapters.b, and the timestamp goes
                    // through KotlinxInstantAdapter.INSTANCE wrapped the same way. write mirrors each pairing.
                    amount = (Double)new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    balance = (Double)new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    // KotlinxInstantAdapter turns the JSON value into a kotlinx.datetime.Instant.
                    // The NullableAdapter wrapper lets a JSON null through as null instead of
                    // handing it to that adapter.
                    pointsDateTime = (Instant)new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    description = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    fascia = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                default:
                    return new FullLoyaltyPointsHistory(amount, balance, pointsDateTime, description, fascia);
            }
        }
    }

    /**
     * Writes only name and value pairs, so the caller must already have opened the object. A fresh
     * NullableAdapter wrapper is created for each of the three wrapped fields on every call.
     */
    public void write(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull FullLoyaltyPointsHistory value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("amount");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getAmount());
        writer.name("balance");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getBalance());
        writer.name("pointsDateTime");
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getPointsDateTime());
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription());
        writer.name("fascia");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getFascia());
    }

    static {
        // Runs once at class load, creating the only instance and the fixed key list.
        FullLoyaltyPointsHistoryAdapter adapter = new FullLoyaltyPointsHistoryAdapter();
        INSTANCE = adapter;
        fieldNames = CollectionsKt.listOf(new String[]{"amount", "balance", "pointsDateTime", "description", "fascia"});
    }
}
