/*
 * Describes one GraphQL mutation that sends a CustomerAddressInput as $address to the
 * addCustomerAddress field and reads back two address lists. The lists are addresses and
 * suggestedAddresses, both selected through the FullCustomerAddress fragment. The runtime writes
 * the variable through serializeVariables, sends document() or id(), and parses the reply with
 * adapter() into Data, following the selections from rootField(). Data holds an
 * AddCustomerAddress, whose two lists contain Address and SuggestedAddress items; these two types
 * have the same shape but are distinct classes. The operation's identity rests only on the address
 * input, and the query text comes from the shared Companion.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.AddCustomerAddressMutation;
import app.data.fragment.FullCustomerAddress;
import app.graphql.adapter.AddCustomerAddressDataAdapter;
import app.graphql.adapter.AddressInputAdapter;
import app.graphql.input.CustomerAddressInput;
import app.graphql.input.MutationType;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ValidateAddCustomerAddressMutation implements Mutation<ValidateAddCustomerAddressMutation.Data> {
  /**
   * Shared Companion for every instance; null only fills the marker parameter of its public
   * constructor.
   */
  public static final Companion companion = new Companion(null);

  /**
   * Input sent as $address; never null after construction and the only field used by equals,
   * hashCode and toString.
   */
  private final CustomerAddressInput address;

  public ValidateAddCustomerAddressMutation(CustomerAddressInput customerAddressInput) {
    // A null input throws here; the label matches the variable name in the document.
    Intrinsics.checkNotNullParameter(customerAddressInput, "address");
    this.address = customerAddressInput;
  }

  // Writes the operation variables.
  @Override
  public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // The input adapter receives the whole operation and takes the address value from it.
    AddressInputAdapter.INSTANCE.toJson(jsonWriter, customScalarAdapters, this);
  }

  // Adapter for the response data.
  @Override
  public Adapter adapter() {
    // A new object adapter is built on each call around the shared response adapter for this
    // mutation's data.
    return new ObjectAdapter<>(AddCustomerAddressDataAdapter.INSTANCE, false);
  }

  // Root field with the selections of this mutation.
  @Override
  public CompiledField rootField() {
    // Root field data with the mutation type; the selections come from the imported class of the
    // addCustomerAddress operation, so no full name is needed here.
    return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(AddCustomerAddressMutation.INSTANCE.getRootSelections()).build();
  }

  // Operation id.
  @Override
  public String id() {
    // Constant literal, independent of the text returned by document().
    return "b5b56865a9908a683dca1755785d955103cb5ddfa31c4f1e437a84a20ef1e189";
  }

  // Operation document.
  @Override
  public String document() {
    return companion.document();
  }

  /**
   * Two operations are equal exactly when their address inputs are equal under a null-safe check.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ValidateAddCustomerAddressMutation)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.address, ((ValidateAddCustomerAddressMutation) obj).address)) {
      return false;
    }
    return true;
  }

  public final CustomerAddressInput getAddress() {
    return this.address;
  }

  @Override
  public int hashCode() {
    // Called directly because the constructor guarantees address is non-null.
    return this.address.hashCode();
  }

  @Override
  public String name() {
    // Matches the operation name in the document, which differs from the root field name
    // addCustomerAddress.
    return "validateAddCustomerAddress";
  }

  @Override
  public String toString() {
    return "ValidateAddCustomerAddressMutation(address=" + this.address + ")";
  }

  public static final class Companion {
    /**
     * Ignores the marker and delegates to the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String document() {
      // Requires a non-null CustomerAddressInput. Both lists select __typename plus the same
      // fragment, whose definition is appended in the same string. Its fields must line up with
      // FullCustomerAddress.
      return "mutation validateAddCustomerAddress($address: CustomerAddressInput!) { addCustomerAddress(customerAddressInput: $address) { addresses { __typename ...FullCustomerAddress } suggestedAddresses { __typename ...FullCustomerAddress } } }  fragment FullCustomerAddress on CustomerAddress { firstName lastName streetAddress1 streetAddress2 city stateProvince postalCode country email phoneNumber primary commercial standardized associatedCardIds addressId }";
    }

    private Companion() {
    }
  }

  /**
   * Result of addCustomerAddress. Either list may be null, and the constructor stores both as
   * given without checks.
   */
  public static final class AddCustomerAddress {
    private final List<Address> addresses;
    private final List<SuggestedAddress> suggestedAddresses;

    public AddCustomerAddress(List<Address> addresses, List<SuggestedAddress> suggestedAddresses) {
      this.addresses = addresses;
      this.suggestedAddresses = suggestedAddresses;
    }

    public final List<Address> getAddresses() {
      return this.addresses;
    }

    public final List<SuggestedAddress> getSuggestedAddresses() {
      return this.suggestedAddresses;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof AddCustomerAddress)) {
        return false;
      }
      AddCustomerAddress addCustomerAddress = (AddCustomerAddress) obj;
      // Lists are compared with their own equals, which for standard List types means same size
      // and equal elements in the same order.
      if (!Intrinsics.areEqual(this.addresses, addCustomerAddress.addresses)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.suggestedAddresses, addCustomerAddress.suggestedAddresses)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null list counts as 0. For example, addresses with hash a and suggestedAddresses null
      // give a*31 + 0, and both null give 0.
      int suggestedHash = 0;
      List<Address> addresses = this.addresses;
      int result = (addresses == null ? 0 : addresses.hashCode()) * 31;
      List<SuggestedAddress> suggestedAddresses = this.suggestedAddresses;
      if (suggestedAddresses != null) {
        suggestedHash = suggestedAddresses.hashCode();
      }
      return result + suggestedHash;
    }

    @Override
    public String toString() {
      List<Address> addresses = this.addresses;
      List<SuggestedAddress> suggestedAddresses = this.suggestedAddresses;
      return "AddCustomerAddress(addresses=" + addresses + ", suggestedAddresses=" + suggestedAddresses + ")";
    }
  }

  /**
   * Top-level response holder; its single field may be null.
   */
  public static final class Data implements Mutation.Data {
    private final AddCustomerAddress addCustomerAddress;

    public Data(AddCustomerAddress addCustomerAddress) {
      this.addCustomerAddress = addCustomerAddress;
    }

    public final AddCustomerAddress getAddCustomerAddress() {
      return this.addCustomerAddress;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Data)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.addCustomerAddress, ((Data) obj).addCustomerAddress)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      AddCustomerAddress addCustomerAddress = this.addCustomerAddress;
      // A null result hashes to 0, consistent with the null-safe equals.
      return addCustomerAddress == null ? 0 : addCustomerAddress.hashCode();
    }

    @Override
    public String toString() {
      return "Data(addCustomerAddress=" + this.addCustomerAddress + ")";
    }
  }

  /**
   * One entry of the addresses list. The fragment object and __typename are both required.
   */
  public static final class Address {
    private final FullCustomerAddress fullCustomerAddress;
    private final String typename;

    public Address(String typename, FullCustomerAddress fullCustomerAddress) {
      // Rejects a null __typename or fragment object at construction, so equals and hashCode can
      // use them without guards.
      Intrinsics.checkNotNullParameter(typename, "__typename");
      Intrinsics.checkNotNullParameter(fullCustomerAddress, "fullCustomerAddress");
      this.typename = typename;
      this.fullCustomerAddress = fullCustomerAddress;
    }

    public final FullCustomerAddress getFullCustomerAddress() {
      return this.fullCustomerAddress;
    }

    public final String getTypename() {
      return this.typename;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // The instanceof check means an Address never equals a SuggestedAddress, even when both hold
      // equal fields.
      if (!(obj instanceof Address)) {
        return false;
      }
      Address address = (Address) obj;
      if (!Intrinsics.areEqual(this.typename, address.typename)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.fullCustomerAddress, address.fullCustomerAddress)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Neither field can be null, so no guards are needed. For example, typename hash t and
      // fragment hash f give t*31 + f.
      return (this.typename.hashCode() * 31) + this.fullCustomerAddress.hashCode();
    }

    @Override
    public String toString() {
      String typename = this.typename;
      FullCustomerAddress fullCustomerAddress = this.fullCustomerAddress;
      return "Address(__typename=" + typename + ", fullCustomerAddress=" + fullCustomerAddress + ")";
    }
  }

  /**
   * One entry of the suggestedAddresses list, with the same fields and rules as Address but a
   * separate type.
   */
  public static final class SuggestedAddress {
    private final FullCustomerAddress fullCustomerAddress;
    private final String typename;

    public SuggestedAddress(String typename, FullCustomerAddress fullCustomerAddress) {
      Intrinsics.checkNotNullParameter(typename, "__typename");
      Intrinsics.checkNotNullParameter(fullCustomerAddress, "fullCustomerAddress");
      this.typename = typename;
      this.fullCustomerAddress = fullCustomerAddress;
    }

    public final FullCustomerAddress getFullCustomerAddress() {
      return this.fullCustomerAddress;
    }

    public final String getTypename() {
      return this.typename;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // Only another SuggestedAddress can be equal, so the two list entry types never compare
      // equal to each other.
      if (!(obj instanceof SuggestedAddress)) {
        return false;
      }
      SuggestedAddress suggestedAddress = (SuggestedAddress) obj;
      if (!Intrinsics.areEqual(this.typename, suggestedAddress.typename)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.fullCustomerAddress, suggestedAddress.fullCustomerAddress)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same 31-based formula as Address, so an Address and a SuggestedAddress with equal
      // fields hash alike while still being unequal.
      return (this.typename.hashCode() * 31) + this.fullCustomerAddress.hashCode();
    }

    @Override
    public String toString() {
      String typename = this.typename;
      FullCustomerAddress fullCustomerAddress = this.fullCustomerAddress;
      return "SuggestedAddress(__typename=" + typename + ", fullCustomerAddress=" + fullCustomerAddress + ")";
    }
  }
}
