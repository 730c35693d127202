/*
 * Converts between Apollo JSON and PreferredStore. fromJson reads the five keys in any order,
 * requires storeNumber and priorityOrder, and decodes the address through StoreAddressAdapter
 * wrapped in a buffered ObjectAdapter and a NullableAdapter. toJson writes the five keys in list
 * order through the same adapters.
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

public final class PreferredStoreAdapter implements Adapter<PreferredStore> {
  public static final PreferredStoreAdapter INSTANCE = new PreferredStoreAdapter();

  /**
   * Positions match switch cases 0 to 4 in fromJson.
   */
  private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[] { "storeNumber", "priorityOrder", "storeName", "banner", "address" });

  private PreferredStoreAdapter() {}

  @Override
  public PreferredStore fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // Boxed Long so a missing priorityOrder stays null and is caught after the loop instead of
    // silently becoming 0.
    Long priorityOrder = null;
    String storeNumber = null;
    String storeName = null;
    String banner = null;
    PreferredStore.Address address = null;
    while (true) {
      switch (reader.selectName(RESPONSE_NAMES)) {
        case 0:
          storeNumber = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 1:
          priorityOrder = (Long)Adapters.LongAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 2:
          storeName = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 3:
          banner = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 4:
          // The buffered ObjectAdapter lets StoreAddressAdapter rewind after reading __typename; a
          // JSON null address gives a null wrapper.
          address = (PreferredStore.Address)new NullableAdapter<>(new ObjectAdapter<>(StoreAddressAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
          continue;
      } 
      break;
    } 
    // Runs after the loop because keys may come in any order; either missing key throws
    // NullPointerException.
    Intrinsics.checkNotNull(storeNumber);
    Intrinsics.checkNotNull(priorityOrder);
    // Unboxed only after the check above, so a missing priority never reaches longValue as null.
    return new PreferredStore(storeNumber, priorityOrder.longValue(), storeName, banner, address);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      PreferredStore value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("storeNumber");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getStoreNumber());
    writer.name("priorityOrder");
    // Boxes the primitive because LongAdapter takes a Long.
    Adapters.LongAdapter.toJson(writer, customScalarAdapters, Long.valueOf(value.getPriorityOrder()));
    writer.name("storeName");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStoreName());
    writer.name("banner");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getBanner());
    writer.name("address");
    new NullableAdapter<>(new ObjectAdapter<>(StoreAddressAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getAddress());
  }
}
