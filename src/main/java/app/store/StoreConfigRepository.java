package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.vallario.core.model.temporal.store.StoreConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps the store-mode configuration of the store being visited, as JSON in the "store_config"
 * preferences, so store mode survives a restart. One configuration is kept at a time. Every call
 * reads or writes the file at once and returns its result without suspending, so callers run it
 * off the main thread. Moving the time and clearing are atomic, so a visit's end that does both leaves none.
 */
public final class StoreConfigRepository implements StoreDataSource {
  private static final String KEY_STORE_CONFIG = "store_config";

  private final SharedPreferences preferences;
  private final Gson gson = new Gson();

  public StoreConfigRepository(Context context) {
    this.preferences = context.getSharedPreferences("store_config", Context.MODE_PRIVATE);
  }

  /**
   * Returns the saved configuration when it is for the same store as the given one, else null.
   */
  @Override
  public Object fetchStoreConfig(StoreConfig config, Continuation<? super StoreConfig> continuation) {
    StoreConfig saved = read();
    if (saved != null && saved.getStore().getStoreId().equals(config.getStore().getStoreId())) {
      return saved;
    }
    return null;
  }

  @Override
  public Object loadStores(Continuation<? super StoreConfig> continuation) {
    return read();
  }

  @Override
  public Object saveStoreConfig(StoreConfig config, Continuation<? super Unit> continuation) {
    write(config);
    return Unit.INSTANCE;
  }

  /**
   * Moves the arrival time of the saved configuration to the given time, when that configuration
   * is for the visited place named by id (its storeNumber); otherwise nothing changes.
   */
  @Override
  public synchronized Object updateTimestamp(String id, long timestamp, Continuation<? super Unit> continuation) {
    StoreConfig saved = read();
    if (saved != null && id.equals(saved.getStoreNumber())) {
      saved.setArrivalTime(timestamp);
      write(saved);
    }
    return Unit.INSTANCE;
  }

  @Override
  public synchronized Object clearStores(Continuation<? super Unit> continuation) {
    preferences.edit().remove(KEY_STORE_CONFIG).commit();
    return Unit.INSTANCE;
  }

  private StoreConfig read() {
    String json = preferences.getString(KEY_STORE_CONFIG, null);
    return json == null ? null : gson.fromJson(json, StoreConfig.class);
  }

  private void write(StoreConfig config) {
    preferences.edit().putString(KEY_STORE_CONFIG, gson.toJson(config)).commit();
  }
}
