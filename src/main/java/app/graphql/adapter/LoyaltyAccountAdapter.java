/*
 * Converts a loyalty account between JSON and LoyaltyAccountQuery.LoyaltyAccount. fromJson gathers
 * eight fields by key, in any order, and builds the account once no known key remains; only
 * loyaltyNumber is required. toJson writes all eight keys in list order. loyaltyStats and the
 * history entries go through buffered ObjectAdapters around LoyaltyStatsAdapter and
 * LoyaltyPointsHistoryAdapter, and each field uses the same adapter chain in both directions.
 */
package app.graphql.adapter;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.LoyaltyAccountQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps LoyaltyAccountQuery.LoyaltyAccount to and from JSON. loyaltyStats and each history entry
 * are read buffered, because their adapters rewind to read the fragment.
 */
public final class LoyaltyAccountAdapter implements Adapter<LoyaltyAccountQuery.LoyaltyAccount> {
    public static final LoyaltyAccountAdapter INSTANCE = new LoyaltyAccountAdapter();

    /**
     * Each name's index is its case number in fromJson, so keep both in the same order.
     */
    private static final List RESPONSE_FIELDS = CollectionsKt.listOf(new String[]{"loyaltyNumber", "customerId", "firstName", "availablePointsBalance", "rewardExpiring", "welcomeGiftAvailable", "loyaltyStats", "loyaltyPointsHistory"});

    private LoyaltyAccountAdapter() {
    }

    @Override public LoyaltyAccountQuery.LoyaltyAccount fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every field starts null and stays null if its key is absent; only loyaltyNumber is
        // checked before the account is built.
        String loyaltyNumber = null;
        String customerId = null;
        String firstName = null;
        Double availablePointsBalance = null;
        Boolean rewardExpiring = null;
        Boolean welcomeGiftAvailable = null;
        LoyaltyAccountQuery.LoyaltyStats loyaltyStats = null;
        List loyaltyPointsHistory = null;
        while (true) {
            // Each case uses break, which leaves only the switch, so the while loop goes on to the
            // next key; a repeated key overwrites the earlier value.
            switch (reader.selectName(RESPONSE_FIELDS)) {
                // StringAdapter requires a string here, unlike the nullable adapters used for the
                // other scalar fields.
                case 0: loyaltyNumber = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters); break;
                case 1: customerId = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); break;
                case 2: firstName = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); break;
                // The balance is a Double wrapped in NullableAdapter, so a JSON null gives null
                // rather than failing.
                case 3: availablePointsBalance = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters); break;
                case 4: rewardExpiring = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters); break;
                case 5: welcomeGiftAvailable = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters); break;
                // true buffers the stats object so that LoyaltyStatsAdapter can rewind and read it
                // again as its fragment.
                case 6: loyaltyStats = (LoyaltyAccountQuery.LoyaltyStats) new NullableAdapter<>(new ObjectAdapter<>(LoyaltyStatsAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters); break;
                // Both the history list and its entries may be null. Example: [null, {...}] gives
                // two entries, the first null.
                case 7: loyaltyPointsHistory = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(LoyaltyPointsHistoryAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters); break;
                // Example: a response without loyaltyNumber ends here with a NullPointerException,
                // while one with only loyaltyNumber builds an account whose other seven fields are
                // null.
                default: Intrinsics.checkNotNull(loyaltyNumber);
                    return new LoyaltyAccountQuery.LoyaltyAccount(loyaltyNumber, customerId, firstName, availablePointsBalance, rewardExpiring, welcomeGiftAvailable, loyaltyStats, loyaltyPointsHistory);
            }
        }
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, LoyaltyAccountQuery.LoyaltyAccount value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("loyaltyNumber");
        // Written with the non-null StringAdapter to mirror fromJson, so loyaltyNumber must be
        // set.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getLoyaltyNumber());
        writer.name("customerId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCustomerId());
        writer.name("firstName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getFirstName());
        writer.name("availablePointsBalance");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getAvailablePointsBalance());
        writer.name("rewardExpiring");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getRewardExpiring());
        writer.name("welcomeGiftAvailable");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getWelcomeGiftAvailable());
        writer.name("loyaltyStats");
        // Uses the same buffered chains as fromJson, so the output reads back into the same
        // nesting.
        new NullableAdapter<>(new ObjectAdapter<>(LoyaltyStatsAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getLoyaltyStats());
        writer.name("loyaltyPointsHistory");
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(LoyaltyPointsHistoryAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getLoyaltyPointsHistory());
    }
}
