/*
 * Reads and writes the FullOrderLineItem.RewardSnapshot wrapper. fromJson makes two passes over
 * the same JSON object: first it picks out __typename, then it rewinds and hands the whole object
 * to RewardSnapshotAdapter2 for the fragment fields. The rewind needs a reader able to return to
 * the object start; OrderLineItemAdapter supplies one by wrapping this adapter in a buffered
 * ObjectAdapter.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RewardSnapshotAdapter implements Adapter<FullOrderLineItem.RewardSnapshot> {
  public static final RewardSnapshotAdapter INSTANCE = new RewardSnapshotAdapter();

  /**
   * A single name, so selectName returns 0 only for __typename.
   */
  private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

  private RewardSnapshotAdapter() {}

  @Override
  public FullOrderLineItem.RewardSnapshot fromJson(JsonReader reader,
      CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String typename = null;
    // Only a result of 0 keeps the loop going; the first other result ends the type-name scan.
    while (reader.selectName(RESPONSE_NAMES) == 0)
      typename = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters); 
    // Go back to the start of the object so the fragment adapter reads the same fields.
    reader.rewind();
    // The unqualified RewardSnapshot here is the top-level fragment class, not the nested wrapper,
    // because this adapter is not nested inside FullOrderLineItem.
    RewardSnapshot rewardSnapshot = RewardSnapshotAdapter2.INSTANCE.fromJson(reader, customScalarAdapters);
    // Checked after both passes, so a missing __typename throws NullPointerException only once the
    // fragment has been read.
    Intrinsics.checkNotNull(typename);
    return new FullOrderLineItem.RewardSnapshot(typename, rewardSnapshot);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      FullOrderLineItem.RewardSnapshot value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("__typename");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.get__typename());
    // Called on the same writer right after the __typename pair, with no object opened between
    // them.
    RewardSnapshotAdapter2.INSTANCE.toJson(writer, customScalarAdapters, value.getFullRewardSnapshot());
  }
}
