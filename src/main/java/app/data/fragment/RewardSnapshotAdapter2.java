/*
 * Converts the fields of a RewardSnapshot to and from JSON through one shared instance that keeps
 * no state. fromJson loops over the object's names and uses each known name's FIELD_NAMES position
 * to pick a nullable string reader or a nullable Long reader; any name that is missing leaves its
 * field null. write emits all eight names in the same order, nulls included, so reading its output
 * back gives an equal snapshot. Both methods run inside an object the caller has already opened.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RewardSnapshotAdapter2 implements Adapter {
    public static final RewardSnapshotAdapter2 INSTANCE = new RewardSnapshotAdapter2();

    // ---------------------------------------------------------------------------------------------
    private static final List FIELD_NAMES;
    static {
        // Positions here are the case numbers in fromJson's switch. Inserting or reordering a name
        // without renumbering the cases would store values in the wrong fields.
        FIELD_NAMES = CollectionsKt.listOf(new String[] {
                "offerType",
                "rewardId",
                "purchaseDate",
                "expirationDate",
                "description",
                "couponNumber",
                "amount",
                "trackingNumber"
        });
    }

    // ---------------------------------------------------------------------------------------------
    private RewardSnapshotAdapter2() {}

    // ---------------------------------------------------------------------------------------------
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Connects the untyped Adapter call to the typed write; a value that is not a
        // RewardSnapshot fails the cast.
        this.write(writer, customScalarAdapters, (RewardSnapshot) value);
    }

    @Override
    public RewardSnapshot fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        // Every field starts null, so a name absent from the JSON gives a null field rather than
        // an error.
        String offerType      = null;
        String rewardId       = null;
        String purchaseDate   = null;
        String expirationDate = null;
        String description    = null;
        String couponNumber   = null;
        Long amount          = null;
        String trackingNumber = null;
        while (true) {
            // Fields are matched by name, so JSON key order does not matter, and a repeated key is
            // read again with its last value kept. A result outside 0–7 leaves the switch and ends
            // the loop.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0: offerType      = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 1: rewardId       = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 2: purchaseDate   = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 3: expirationDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 4: description    = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 5: couponNumber   = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                // NullableAdapter returns null for a JSON null and otherwise passes the read to
                // LongAdapter, so amount is either null or a whole number.
                case 6: amount          = (Long)     new NullableAdapter<>(Adapters.LongAdapter).fromJson(reader, customScalarAdapters); continue;
                case 7: trackingNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
            }

            // Reached only once selectName stops matching, so every known value present in the
            // object has been consumed.
            return new RewardSnapshot(offerType, rewardId, purchaseDate, expirationDate, description,
                    couponNumber, amount, trackingNumber);
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardSnapshot value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");

        writer.name("offerType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOfferType());
        writer.name("rewardId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRewardId());
        writer.name("purchaseDate");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPurchaseDate());
        writer.name("expirationDate");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getExpirationDate());
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription());
        writer.name("couponNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCouponNumber());
        writer.name("amount");
        // Writes JSON null when amount is null, so the key is still present in the output.
        new NullableAdapter<>(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.getAmount());
        writer.name("trackingNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getTrackingNumber());
    }
}
