/*
 * Converts between Apollo JSON and FullOrderLineItem. fromJson reads the seven keys in any order,
 * all optional and nullable, then builds the line item; no field is checked afterwards, so an
 * empty object yields a line item of nulls. The rewardSnapshot key is decoded through
 * RewardSnapshotAdapter wrapped in a buffered ObjectAdapter and a NullableAdapter, and toJson
 * writes it back through the same chain.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OrderLineItemAdapter implements Adapter<FullOrderLineItem> {
  public static final OrderLineItemAdapter INSTANCE = new OrderLineItemAdapter();

  /**
   * Positions here match switch cases 0 to 6 in fromJson; reordering the list means renumbering
   * them.
   */
  private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[] { "orderId", "offerId", "lineItemId", "lineItemStatus", "createdDate", "completedDate", "rewardSnapshot" });

  private OrderLineItemAdapter() {}

  @Override
  public FullOrderLineItem fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String orderId = null;
    String offerId = null;
    String lineItemId = null;
    String lineItemStatus = null;
    String createdDate = null;
    String completedDate = null;
    FullOrderLineItem.RewardSnapshot rewardSnapshot = null;
    while (true) {
      // Any result outside 0 to 6 reaches the break and ends the read.
      switch (reader.selectName(RESPONSE_NAMES)) {
        case 0:
          // Every scalar uses NullableStringAdapter, matching the all-nullable fields of
          // FullOrderLineItem.
          orderId = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 1:
          offerId = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 2:
          lineItemId = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 3:
          lineItemStatus = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 4:
          createdDate = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 5:
          completedDate = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 6:
          // ObjectAdapter with true buffers the nested object, which RewardSnapshotAdapter relies
          // on because it reads __typename and then rewinds the reader; NullableAdapter turns a
          // JSON null into a null wrapper.
          rewardSnapshot = (FullOrderLineItem.RewardSnapshot)new NullableAdapter<>(new ObjectAdapter<>(RewardSnapshotAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
          continue;
      } 
      break;
    } 
    // No null checks: any missing key simply stays null in the result.
    return new FullOrderLineItem(orderId, offerId, lineItemId, lineItemStatus, createdDate, completedDate, rewardSnapshot);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FullOrderLineItem value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("orderId");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderId());
    writer.name("offerId");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOfferId());
    writer.name("lineItemId");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getLineItemId());
    writer.name("lineItemStatus");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getLineItemStatus());
    writer.name("createdDate");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCreatedDate());
    writer.name("completedDate");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCompletedDate());
    writer.name("rewardSnapshot");
    // Same buffered, nullable chain as fromJson, so a null snapshot is written as JSON null.
    new NullableAdapter<>(new ObjectAdapter<>(RewardSnapshotAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getRewardSnapshot());
  }
}
