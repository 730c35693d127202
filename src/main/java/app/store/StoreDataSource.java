/*
 * Store operations in the shape Kotlin suspend functions take when seen from Java. Each method
 * takes a Continuation last and returns Object, which is either the result or the coroutine
 * suspension marker.
 */
package app.store;

import com.vallario.core.model.temporal.store.StoreConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StoreDataSource {
  Object fetchStoreConfig(StoreConfig config, Continuation<? super StoreConfig> continuation);

  Object loadStores(Continuation<? super StoreConfig> continuation);

  Object saveStoreConfig(StoreConfig config, Continuation<? super Unit> continuation);

  Object updateTimestamp(String id, long timestamp, Continuation<? super Unit> continuation);

  Object clearStores(Continuation<? super Unit> continuation);
}
