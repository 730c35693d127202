/*
 * Holds one preferred store parsed from JSON: a required store number and priority, an optional
 * name and banner, and an optional address wrapper. The nested Address pairs the address's
 * __typename with the store-address fragment that StoreAddressAdapter reads from the same object.
 * PreferredStoreAdapter creates both types and writes them back through the getters.
 */
package app.data.fragment;

import com.apollographql.apollo3.api.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreferredStore implements Fragment.Data {
  private final String storeNumber;

  /**
   * Primitive long, so it can never be null; the adapter reads it as a boxed Long and unboxes only
   * after checking it was present.
   */
  private final long priorityOrder;

  private final String storeName;

  private final String banner;

  /**
   * Null when the JSON address is null or missing, since the adapter reads it through
   * NullableAdapter.
   */
  private final Address address;

  public PreferredStore(String storeNumber, long priorityOrder, String storeName, String banner,
      Address address) {
    this.storeNumber = storeNumber;
    this.priorityOrder = priorityOrder;
    this.storeName = storeName;
    this.banner = banner;
    this.address = address;
  }

  public final String getStoreNumber() {
    return this.storeNumber;
  }

  public final long getPriorityOrder() {
    return this.priorityOrder;
  }

  public final String getStoreName() {
    return this.storeName;
  }

  public final String getBanner() {
    return this.banner;
  }

  public final Address getAddress() {
    return this.address;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof PreferredStore))
      return false;
    PreferredStore preferredStore = (PreferredStore)other;
    if (!Intrinsics.areEqual(this.storeNumber, preferredStore.storeNumber))
      return false;
    // Compared with != directly because it is a primitive.
    if (this.priorityOrder != preferredStore.priorityOrder)
      return false;
    if (!Intrinsics.areEqual(this.storeName, preferredStore.storeName))
      return false;
    if (!Intrinsics.areEqual(this.banner, preferredStore.banner))
      return false;
    return !!Intrinsics.areEqual(this.address, preferredStore.address);
  }

  @Override
  public int hashCode() {
    // storeNumber is hashed with no null check, matching the adapter's requirement; the long is
    // folded with Long.hashCode, which XORs its high and low 32 bits, so priorityOrder 1
    // contributes 1.
    int result = this.storeNumber.hashCode();
    result = result * 31 + Long.hashCode(this.priorityOrder);
    result = result * 31 + ((this.storeName == null) ? 0 : this.storeName.hashCode());
    result = result * 31 + ((this.banner == null) ? 0 : this.banner.hashCode());
    return result * 31 + ((this.address == null) ? 0 : this.address.hashCode());
  }

  @Override
  public String toString() {
    // The printed label reads FullPreferredStore, so log searches must use that text.
    return "FullPreferredStore(storeNumber=" + this.storeNumber + ", priorityOrder=" + this.priorityOrder + ", storeName=" + this.storeName + ", banner=" + this.banner + ", address=" + this.address + ')';
  }

  /**
   * Pairs the address's __typename with the StoreAddress fragment data parsed from the same JSON
   * object.
   */
  public static final class Address {
    private final String __typename;

    private final StoreAddress fullStoreAddressFragment;

    public Address(String __typename, StoreAddress fullStoreAddressFragment) {
      this.__typename = __typename;
      this.fullStoreAddressFragment = fullStoreAddressFragment;
    }

    public final String get__typename() {
      return this.__typename;
    }

    public final StoreAddress getFullStoreAddressFragment() {
      return this.fullStoreAddressFragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      if (!(other instanceof Address))
        return false;
      Address address = (Address)other;
      if (!Intrinsics.areEqual(this.__typename, address.__typename))
        return false;
      return !!Intrinsics.areEqual(this.fullStoreAddressFragment, address.fullStoreAddressFragment);
    }

    @Override
    public int hashCode() {
      // Requires both fields to be non-null, since each is dereferenced directly.
      int result = this.__typename.hashCode();
      return result * 31 + this.fullStoreAddressFragment.hashCode();
    }

    @Override
    public String toString() {
      return "Address(__typename=" + this.__typename + ", fullStoreAddressFragment=" + this.fullStoreAddressFragment + ')';
    }
  }
}
