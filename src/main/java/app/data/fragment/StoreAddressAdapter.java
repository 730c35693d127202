/*
 * Reads and writes the PreferredStore.Address wrapper with the same two-pass pattern: fromJson
 * collects __typename, rewinds to the start of the object, and lets StoreAddressAdapter2 parse the
 * StoreAddress fragment from the same fields. PreferredStoreAdapter wraps it in a buffered
 * ObjectAdapter so the rewind has a buffer to return to.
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

public final class StoreAddressAdapter implements Adapter<PreferredStore.Address> {
  public static final StoreAddressAdapter INSTANCE = new StoreAddressAdapter();

  /**
   * A single name, so selectName returns 0 only for __typename.
   */
  private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

  private StoreAddressAdapter() {}

  @Override
  public PreferredStore.Address fromJson(JsonReader reader,
      CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String typename = null;
    // Only a result of 0 keeps the loop going; the first other result ends the type-name scan.
    while (reader.selectName(RESPONSE_NAMES) == 0)
      typename = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters); 
    // Go back to the start of the object so the fragment adapter reads the same fields.
    reader.rewind();
    // Runs after the rewind so the fragment adapter starts from the first key of the object, not
    // from where the type-name scan stopped.
    StoreAddress fullStoreAddressFragment = StoreAddressAdapter2.INSTANCE.fromJson(reader, customScalarAdapters);
    // A missing __typename throws NullPointerException here, after the fragment has already been
    // parsed.
    Intrinsics.checkNotNull(typename);
    return new PreferredStore.Address(typename, fullStoreAddressFragment);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      PreferredStore.Address value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("__typename");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.get__typename());
    // Called on the same writer right after the __typename pair, with no object opened between
    // them.
    StoreAddressAdapter2.INSTANCE.toJson(writer, customScalarAdapters, value.getFullStoreAddressFragment());
  }
}
