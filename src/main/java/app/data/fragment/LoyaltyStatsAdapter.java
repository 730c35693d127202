/*
 * Converts between Apollo's streaming JSON and FullLoyaltyStats. fromJson walks the object's keys
 * in whatever order they arrive, matches each against RESPONSE_NAMES by index, decodes it with the
 * matching scalar adapter, then checks the three required fields and builds the immutable value.
 * toJson writes the same nine keys in a fixed order through the same adapters, so reading back its
 * output yields an equal object. The adapter holds no state and is reached through the single
 * INSTANCE.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.datetime.Instant;

public final class LoyaltyStatsAdapter implements Adapter<FullLoyaltyStats> {
  /**
   * Shared instance; the private constructor keeps other code from creating more.
   */
  public static final LoyaltyStatsAdapter INSTANCE = new LoyaltyStatsAdapter();

  /**
   * Order matters: selectName returns the position in this list, and switch cases 0 to 8 in
   * fromJson depend on it, so inserting a name means renumbering the cases.
   */
  private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[] { "tierId", "tierName", "tierExpirationDate", "nextTierThreshold", "nextTierName", "loyaltyPointsEarnedTowardsNextTier", "loyaltyPointsNeededForNextTier", "loyaltyPointsNeededToMaintainTier", "dateLoyaltyPointsProgressTowardsTierExpires" });

  private LoyaltyStatsAdapter() {}

  @Override
  public FullLoyaltyStats fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // Every local starts null so a key absent from the JSON stays detectable; absence is fatal
    // only for the three fields checked after the loop.
    String tierId = null;
    String tierName = null;
    Instant tierExpirationDate = null;
    Double nextTierThreshold = null;
    String nextTierName = null;
    Double loyaltyPointsEarnedTowardsNextTier = null;
    Double loyaltyPointsNeededForNextTier = null;
    Double loyaltyPointsNeededToMaintainTier = null;
    Instant dateLoyaltyPointsProgressTowardsTierExpires = null;
    while (true) {
      // Any result other than 0 through 8 falls out of the switch to the break, which ends reading
      // this object.
      switch (reader.selectName(RESPONSE_NAMES)) {
        case 0:
          tierId = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 1:
          tierName = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 2:
          // Optional fields wrap the base adapter in NullableAdapter so a JSON null becomes a Java
          // null instead of failing the decode.
          tierExpirationDate = (Instant)new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
          continue;
        case 3:
          nextTierThreshold = (Double)new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
          continue;
        case 4:
          // NullableStringAdapter already accepts null, so no extra wrapper is needed for this
          // optional string.
          nextTierName = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 5:
          loyaltyPointsEarnedTowardsNextTier = (Double)new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
          continue;
        case 6:
          loyaltyPointsNeededForNextTier = (Double)new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
          continue;
        case 7:
          loyaltyPointsNeededToMaintainTier = (Double)new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
          continue;
        case 8:
          // No NullableAdapter here because this field is required; the Instant adapter decodes
          // the value directly.
          dateLoyaltyPointsProgressTowardsTierExpires = KotlinxInstantAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
          continue;
      }
      break;
    } 
    // The checks run after the loop because keys may arrive in any order; a missing tierId,
    // tierName or progress-expiry date throws NullPointerException here instead of yielding a
    // half-filled object.
    Intrinsics.checkNotNull(tierId);
    Intrinsics.checkNotNull(tierName);
    Intrinsics.checkNotNull(dateLoyaltyPointsProgressTowardsTierExpires);
    return new FullLoyaltyStats(tierId, tierName, tierExpirationDate, nextTierThreshold, nextTierName, loyaltyPointsEarnedTowardsNextTier, loyaltyPointsNeededForNextTier, loyaltyPointsNeededToMaintainTier, dateLoyaltyPointsProgressTowardsTierExpires);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FullLoyaltyStats value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("tierId");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTierId());
    writer.name("tierName");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTierName());
    writer.name("tierExpirationDate");
    // Optional values go through the same NullableAdapter wrappers as in fromJson, so a null field
    // is written as JSON null.
    new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getTierExpirationDate());
    writer.name("nextTierThreshold");
    new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getNextTierThreshold());
    writer.name("nextTierName");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getNextTierName());
    writer.name("loyaltyPointsEarnedTowardsNextTier");
    new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getLoyaltyPointsEarnedTowardsNextTier());
    writer.name("loyaltyPointsNeededForNextTier");
    new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getLoyaltyPointsNeededForNextTier());
    writer.name("loyaltyPointsNeededToMaintainTier");
    new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getLoyaltyPointsNeededToMaintainTier());
    writer.name("dateLoyaltyPointsProgressTowardsTierExpires");
    // Required field written with the bare Instant adapter, mirroring fromJson.
    KotlinxInstantAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getDateLoyaltyPointsProgressTowardsTierExpires());
  }
}
