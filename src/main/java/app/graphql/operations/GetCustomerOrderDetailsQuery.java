/*
 * Defines the getCustomerOrderDetails GraphQL query for the Apollo Kotlin runtime, together with
 * the immutable classes its response is parsed into. A caller builds the query with a non-null
 * order number. The runtime writes that number as the $orderNumber variable through
 * serializeVariables, can send either the text from document() or the fixed id(), and reads the
 * JSON reply into a Data instance using the adapter from adapter(). Data holds one
 * GetCustomerOrderDetails, which holds address wrappers, order lines with product info, pickup
 * store details and tracking details, following the nesting of the selection set. Every class has
 * value-style equals, hashCode and toString over its fields, so two parsed results with the same
 * content compare equal.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.CustomerOrderDetailsSelections;
import app.data.fragment.CustomerOrderAddressFragment;
import app.data.fragment.StoreAddressFragment;
import app.graphql.adapter.GetCustomerOrderDetailsQueryAdapter;
import app.graphql.adapter.OrderNumberInputAdapter;
import app.graphql.input.QueryType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;

/**
 * Immutable operation object whose only state is the order number, so equal order numbers give
 * equal and interchangeable queries.
 */
public final class GetCustomerOrderDetailsQuery implements Query<GetCustomerOrderDetailsQuery.Data> {
  /**
   * Shared singleton that holds the operation text, so every query instance returns the same
   * document string without storing its own copy.
   */
  public static final Companion Companion = new Companion(null);
  private final String orderNumber;

  public GetCustomerOrderDetailsQuery(String orderNumber) {
    // The document declares $orderNumber as String!, so a null here would produce an invalid
    // request; the Kotlin check rejects it with an exception before the field is set.
    Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
    this.orderNumber = orderNumber;
  }

  @Override
  public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // Variable writing is delegated to the generated input adapter, which receives this query
    // object itself rather than the bare string. The JSON writer must already be positioned where
    // the variables object belongs; this method adds nothing around the adapter's output.
    OrderNumberInputAdapter.INSTANCE.toJson(writer, customScalarAdapters, this);
  }

  @Override
  public Adapter<GetCustomerOrderDetailsQuery.Data> adapter() {
    // Wraps the response adapter as an object adapter with buffering turned off, so the wrapped
    // adapter reads the data object straight from the JSON stream. The result is a Data instance.
    return new ObjectAdapter<>(GetCustomerOrderDetailsQueryAdapter.INSTANCE, false);
  }

  @Override
  public CompiledField rootField() {
    // Builds a field tree rooted at "data" of the Query type, using the precomputed selections.
    // This lets code that walks fields without parsing the document text, such as Apollo's
    // normalized cache, see the same shape that document() requests.
    return new CompiledField.Builder("data", QueryType.Companion.getType()).selections(CustomerOrderDetailsSelections.INSTANCE.getSelections()).build();
  }

  @Override
  public String id() {
    // Fixed identifier string for this operation. It is the same for every instance and does not
    // depend on orderNumber.
    return "7a8a46b3455282f3eb08757dc6999c5d98d82bfd0d54804401ab5b74fa64ef89";
  }

  @Override
  public String name() {
    // Must match the operation name written after "query" in the document text, or name-based
    // lookups and the request will disagree.
    return "getCustomerOrderDetails";
  }

  @Override
  public String document() {
    // Delegates to the companion so the text lives in one place shared by all instances.
    return Companion.getDocument();
  }

  public final String getOrderNumber() {
    return this.orderNumber;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GetCustomerOrderDetailsQuery)) {
      return false;
    }
    GetCustomerOrderDetailsQuery getCustomerOrderDetailsQuery = (GetCustomerOrderDetailsQuery) other;
    // Equality depends only on orderNumber, which matches hashCode below; Intrinsics.areEqual is a
    // null-safe equals.
    if (!Intrinsics.areEqual(this.orderNumber, getCustomerOrderDetailsQuery.orderNumber)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // No null guard is needed because the constructor refuses a null orderNumber.
    return this.orderNumber.hashCode();
  }

  @Override
  public String toString() {
    return "GetCustomerOrderDetailsQuery(orderNumber=" + this.orderNumber + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Public constructor used by the Companion field initializer with a null marker; the marker is
     * ignored and it only forwards to the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final String getDocument() {
      // Operation text with both fragment definitions appended after the query body. Each spread,
      // such as ...StoreAddressFragment, must name a fragment defined in this same string. The
      // __typename selected next to each spread fills the typename field of the StoreAddress,
      // ShippingAddress and BillingAddress wrappers. The field list must stay in step with the
      // response adapter and the selections used by rootField.
      return "query getCustomerOrderDetails($orderNumber: String!) { getCustomerOrderDetails(orderNumber: $orderNumber) { orderDate orderNumber orderStatus orderType orderSubtotal orderTotal totalCharges totalDiscounts totalTaxes pickupStoreId pickupStoreDetails { description storeAddress { __typename ...StoreAddressFragment } } shippingAddress { __typename ...CustomerOrderAddressFragment } billingAddress { __typename ...CustomerOrderAddressFragment } orderLines { sku orderLineStatus trackingNumber price quantity sku deliveryDateRangeEnd deliveryDateRangeStart productInfo { displayName size colorDescription imageUrl } } trackingDetails { trackingLink trackingNumber } } }  fragment StoreAddressFragment on OrderPickupStoreAddress { streetAddress1 streetAddress2 city stateProvince postalCode postalCodeExt }  fragment CustomerOrderAddressFragment on CustomerOrderAddress { firstName lastName addressLine1 addressLine2 city state postalCode country }";
    }
  }

  /**
   * Root of a parsed response; it carries the single top-level field of the operation.
   */
  public static final class Data implements Query.Data {
    /**
     * May be null, for example when the reply has no details for the number; every method of this
     * class handles that case.
     */
    private final GetCustomerOrderDetailsQuery.GetCustomerOrderDetails customerOrderDetails;

    public Data(GetCustomerOrderDetailsQuery.GetCustomerOrderDetails customerOrderDetails) {
      this.customerOrderDetails = customerOrderDetails;
    }

    /**
     * Getter named after the GraphQL field getCustomerOrderDetails, which is why the word Get
     * appears twice.
     */
    public final GetCustomerOrderDetailsQuery.GetCustomerOrderDetails getGetCustomerOrderDetails() {
      return this.customerOrderDetails;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.Data)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.Data data = (GetCustomerOrderDetailsQuery.Data) other;
      if (!Intrinsics.areEqual(this.customerOrderDetails, data.customerOrderDetails)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      GetCustomerOrderDetailsQuery.GetCustomerOrderDetails getCustomerOrderDetails = this.customerOrderDetails;
      // A null field hashes to 0, so two Data objects with no details are equal and share hash 0.
      return getCustomerOrderDetails == null ? 0 : getCustomerOrderDetails.hashCode();
    }

    @Override
    public String toString() {
      return "Data(getCustomerOrderDetails=" + this.customerOrderDetails + ")";
    }
  }

  /**
   * Top-level order record; every field is nullable, so each equals, hashCode and toString step
   * allows null values.
   */
  public static final class GetCustomerOrderDetails {
    /**
     * Fields are declared in a different order from the constructor parameters. The equals,
     * hashCode and toString methods follow the constructor order, which is the order to keep when
     * adding a field.
     */
    private final GetCustomerOrderDetailsQuery.BillingAddress billingAddress;
    private final Instant orderDate;
    private final List<GetCustomerOrderDetailsQuery.OrderLine> orderLines;
    private final String orderNumber;
    private final String orderStatus;
    private final String orderType;
    /**
     * Money amounts are held as boxed Double values and may be null independently of one another.
     */
    private final Double orderSubtotal;
    private final Double orderTotal;
    private final Double totalCharges;
    private final Double totalDiscounts;
    private final Double totalTaxes;
    private final String pickupStoreId;
    private final GetCustomerOrderDetailsQuery.PickupStoreDetails pickupStoreDetails;
    private final GetCustomerOrderDetailsQuery.ShippingAddress shippingAddress;
    private final List<GetCustomerOrderDetailsQuery.TrackingDetail> trackingDetails;

    /**
     * Parameters follow the order of the selection set in the document, so positional callers must
     * pass the date first and the two lists last.
     */
    public GetCustomerOrderDetails(Instant orderDate, String orderNumber, String orderStatus, String orderType, Double orderSubtotal, Double orderTotal, Double totalCharges, Double totalDiscounts, Double totalTaxes, String pickupStoreId, GetCustomerOrderDetailsQuery.PickupStoreDetails pickupStoreDetails, GetCustomerOrderDetailsQuery.ShippingAddress shippingAddress, GetCustomerOrderDetailsQuery.BillingAddress billingAddress, List<GetCustomerOrderDetailsQuery.OrderLine> orderLines, List<GetCustomerOrderDetailsQuery.TrackingDetail> trackingDetails) {
      this.orderDate = orderDate;
      this.orderNumber = orderNumber;
      this.orderStatus = orderStatus;
      this.orderType = orderType;
      this.orderSubtotal = orderSubtotal;
      this.orderTotal = orderTotal;
      this.totalCharges = totalCharges;
      this.totalDiscounts = totalDiscounts;
      this.totalTaxes = totalTaxes;
      this.pickupStoreId = pickupStoreId;
      this.pickupStoreDetails = pickupStoreDetails;
      this.shippingAddress = shippingAddress;
      this.billingAddress = billingAddress;
      this.orderLines = orderLines;
      this.trackingDetails = trackingDetails;
    }

    public final GetCustomerOrderDetailsQuery.BillingAddress getBillingAddress() {
      return this.billingAddress;
    }

    public final Instant getOrderDate() {
      return this.orderDate;
    }

    public final List<GetCustomerOrderDetailsQuery.OrderLine> getOrderLines() {
      return this.orderLines;
    }

    public final String getOrderNumber() {
      return this.orderNumber;
    }

    public final String getOrderStatus() {
      return this.orderStatus;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.GetCustomerOrderDetails)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.GetCustomerOrderDetails getCustomerOrderDetails = (GetCustomerOrderDetailsQuery.GetCustomerOrderDetails) other;
      // Fields are compared one by one in constructor order, and the first mismatch returns false;
      // areEqual treats two nulls as equal.
      if (!Intrinsics.areEqual(this.orderDate, getCustomerOrderDetails.orderDate)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.orderNumber, getCustomerOrderDetails.orderNumber)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.orderStatus, getCustomerOrderDetails.orderStatus)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.orderType, getCustomerOrderDetails.orderType)) {
        return false;
      }
      // The cast to Object makes this a Double.equals comparison, so 0.0 and -0.0 count as
      // different and NaN equals NaN, unlike the == operator on primitive doubles.
      if (!Intrinsics.areEqual((Object) this.orderSubtotal, (Object) getCustomerOrderDetails.orderSubtotal)) {
        return false;
      }
      if (!Intrinsics.areEqual((Object) this.orderTotal, (Object) getCustomerOrderDetails.orderTotal)) {
        return false;
      }
      if (!Intrinsics.areEqual((Object) this.totalCharges, (Object) getCustomerOrderDetails.totalCharges)) {
        return false;
      }
      if (!Intrinsics.areEqual((Object) this.totalDiscounts, (Object) getCustomerOrderDetails.totalDiscounts)) {
        return false;
      }
      if (!Intrinsics.areEqual((Object) this.totalTaxes, (Object) getCustomerOrderDetails.totalTaxes)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.pickupStoreId, getCustomerOrderDetails.pickupStoreId)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.pickupStoreDetails, getCustomerOrderDetails.pickupStoreDetails)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.shippingAddress, getCustomerOrderDetails.shippingAddress)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.billingAddress, getCustomerOrderDetails.billingAddress)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.orderLines, getCustomerOrderDetails.orderLines)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.trackingDetails, getCustomerOrderDetails.trackingDetails)) {
        return false;
      }
      return true;
    }

    public final Double getOrderSubtotal() {
      return this.orderSubtotal;
    }

    public final Double getOrderTotal() {
      return this.orderTotal;
    }

    public final String getOrderType() {
      return this.orderType;
    }

    @Override
    public int hashCode() {
      int result;
      // Standard 31-multiplier chain over the fields in constructor order, with null contributing
      // 0. For example, orderDate null and orderNumber "a" gives 0 * 31 + 97 = 97 before the next
      // field is folded in.
      int result2 = ((this.orderDate == null ? 0 : this.orderDate.hashCode()) * 31) + (this.orderNumber == null ? 0 : this.orderNumber.hashCode());
      if (this.orderStatus == null) {
        result = 0;
      } else {
        result = this.orderStatus.hashCode();
      }
      int result3 = (((result2 * 31) + result) * 31) + (this.orderType == null ? 0 : this.orderType.hashCode());
      Double d = this.orderSubtotal;
      // Continues the chain from orderSubtotal to orderLines and multiplies by 31 once more,
      // leaving room for trackingDetails. Integer overflow simply wraps, which is harmless for
      // hashing.
      int result4 = ((((((((((((((((((((result3 * 31) + (d == null ? 0 : d.hashCode())) * 31) + (this.orderTotal == null ? 0 : this.orderTotal.hashCode())) * 31) + (this.totalCharges == null ? 0 : this.totalCharges.hashCode())) * 31) + (this.totalDiscounts == null ? 0 : this.totalDiscounts.hashCode())) * 31) + (this.totalTaxes == null ? 0 : this.totalTaxes.hashCode())) * 31) + (this.pickupStoreId == null ? 0 : this.pickupStoreId.hashCode())) * 31) + (this.pickupStoreDetails == null ? 0 : this.pickupStoreDetails.hashCode())) * 31) + (this.shippingAddress == null ? 0 : this.shippingAddress.hashCode())) * 31) + (this.billingAddress == null ? 0 : this.billingAddress.hashCode())) * 31) + (this.orderLines == null ? 0 : this.orderLines.hashCode())) * 31;
      List<GetCustomerOrderDetailsQuery.TrackingDetail> list = this.trackingDetails;
      // A null trackingDetails adds nothing, so an object whose fields are all null hashes to 0.
      if (list == null) {
        return result4;
      }
      return result4 + list.hashCode();
    }

    public final GetCustomerOrderDetailsQuery.PickupStoreDetails getPickupStoreDetails() {
      return this.pickupStoreDetails;
    }

    public final String getPickupStoreId() {
      return this.pickupStoreId;
    }

    public final GetCustomerOrderDetailsQuery.ShippingAddress getShippingAddress() {
      return this.shippingAddress;
    }

    public final Double getTotalCharges() {
      return this.totalCharges;
    }

    public final Double getTotalDiscounts() {
      return this.totalDiscounts;
    }

    public final Double getTotalTaxes() {
      return this.totalTaxes;
    }

    public final List<GetCustomerOrderDetailsQuery.TrackingDetail> getTrackingDetails() {
      return this.trackingDetails;
    }

    @Override
    public String toString() {
      return "GetCustomerOrderDetails(orderDate=" + this.orderDate + ", orderNumber=" + this.orderNumber + ", orderStatus=" + this.orderStatus + ", orderType=" + this.orderType + ", orderSubtotal=" + this.orderSubtotal + ", orderTotal=" + this.orderTotal + ", totalCharges=" + this.totalCharges + ", totalDiscounts=" + this.totalDiscounts + ", totalTaxes=" + this.totalTaxes + ", pickupStoreId=" + this.pickupStoreId + ", pickupStoreDetails=" + this.pickupStoreDetails + ", shippingAddress=" + this.shippingAddress + ", billingAddress=" + this.billingAddress + ", orderLines=" + this.orderLines + ", trackingDetails=" + this.trackingDetails + ")";
    }
  }

  /**
   * Wraps the shipping address fragment along with the concrete GraphQL type name returned with
   * it.
   */
  public static final class ShippingAddress {
    private final CustomerOrderAddressFragment customerOrderAddressFragment;
    private final String typename;

    public ShippingAddress(String __typename, CustomerOrderAddressFragment customerOrderAddressFragment) {
      // Both values are required: the runtime always selects __typename, and the fragment is
      // parsed whenever the address object is present.
      Intrinsics.checkNotNullParameter(__typename, "__typename");
      Intrinsics.checkNotNullParameter(customerOrderAddressFragment, "customerOrderAddressFragment");
      this.typename = __typename;
      this.customerOrderAddressFragment = customerOrderAddressFragment;
    }

    public final CustomerOrderAddressFragment getCustomerOrderAddressFragment() {
      return this.customerOrderAddressFragment;
    }

    public final String getTypename() {
      return this.typename;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.ShippingAddress)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.ShippingAddress shippingAddress = (GetCustomerOrderDetailsQuery.ShippingAddress) other;
      if (!Intrinsics.areEqual(this.typename, shippingAddress.typename)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.customerOrderAddressFragment, shippingAddress.customerOrderAddressFragment)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // No null guards are needed because the constructor rejects nulls. The hash combines
      // typename times 31 with the fragment's hash.
      return (this.typename.hashCode() * 31) + this.customerOrderAddressFragment.hashCode();
    }

    @Override
    public String toString() {
      return "ShippingAddress(__typename=" + this.typename + ", customerOrderAddressFragment=" + this.customerOrderAddressFragment + ")";
    }
  }

  /**
   * Same shape as ShippingAddress but a separate type, so a billing and a shipping address with
   * identical content never compare equal to each other.
   */
  public static final class BillingAddress {
    private final CustomerOrderAddressFragment customerOrderAddressFragment;
    private final String typename;

    public BillingAddress(String __typename, CustomerOrderAddressFragment customerOrderAddressFragment) {
      Intrinsics.checkNotNullParameter(__typename, "__typename");
      Intrinsics.checkNotNullParameter(customerOrderAddressFragment, "customerOrderAddressFragment");
      this.typename = __typename;
      this.customerOrderAddressFragment = customerOrderAddressFragment;
    }

    public final CustomerOrderAddressFragment getCustomerOrderAddressFragment() {
      return this.customerOrderAddressFragment;
    }

    public final String getTypename() {
      return this.typename;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // The instanceof check is where ShippingAddress objects are rejected.
      if (!(other instanceof GetCustomerOrderDetailsQuery.BillingAddress)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.BillingAddress billingAddress = (GetCustomerOrderDetailsQuery.BillingAddress) other;
      if (!Intrinsics.areEqual(this.typename, billingAddress.typename)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.customerOrderAddressFragment, billingAddress.customerOrderAddressFragment)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return (this.typename.hashCode() * 31) + this.customerOrderAddressFragment.hashCode();
    }

    @Override
    public String toString() {
      return "BillingAddress(__typename=" + this.typename + ", customerOrderAddressFragment=" + this.customerOrderAddressFragment + ")";
    }
  }

  /**
   * One line of the order; every field is nullable and comes straight from the orderLines
   * selection.
   */
  public static final class OrderLine {
    private final Instant deliveryDateRangeEnd;
    private final Instant deliveryDateRangeStart;
    private final String orderLineStatus;
    private final Double price;
    private final GetCustomerOrderDetailsQuery.ProductInfo productInfo;
    private final Integer quantity;
    private final String sku;
    private final String trackingNumber;

    /**
     * The constructor takes deliveryDateRangeEnd before deliveryDateRangeStart, matching the
     * document's field order. Both are Instant values, so swapping them when calling it
     * positionally would not cause a compile error.
     */
    public OrderLine(String sku, String orderLineStatus, String trackingNumber, Double price, Integer quantity, Instant deliveryDateRangeEnd, Instant deliveryDateRangeStart, GetCustomerOrderDetailsQuery.ProductInfo productInfo) {
      this.sku = sku;
      this.orderLineStatus = orderLineStatus;
      this.trackingNumber = trackingNumber;
      this.price = price;
      this.quantity = quantity;
      this.deliveryDateRangeEnd = deliveryDateRangeEnd;
      this.deliveryDateRangeStart = deliveryDateRangeStart;
      this.productInfo = productInfo;
    }

    public final Instant getDeliveryDateRangeEnd() {
      return this.deliveryDateRangeEnd;
    }

    public final Instant getDeliveryDateRangeStart() {
      return this.deliveryDateRangeStart;
    }

    public final String getOrderLineStatus() {
      return this.orderLineStatus;
    }

    public final Double getPrice() {
      return this.price;
    }

    public final GetCustomerOrderDetailsQuery.ProductInfo getProductInfo() {
      return this.productInfo;
    }

    public final Integer getQuantity() {
      return this.quantity;
    }

    public final String getSku() {
      return this.sku;
    }

    public final String getTrackingNumber() {
      return this.trackingNumber;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.OrderLine)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.OrderLine orderLine = (GetCustomerOrderDetailsQuery.OrderLine) other;
      if (!Intrinsics.areEqual(this.sku, orderLine.sku)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.orderLineStatus, orderLine.orderLineStatus)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.trackingNumber, orderLine.trackingNumber)) {
        return false;
      }
      // Prices compare with Double.equals, so 0.0 and -0.0 differ here as well.
      if (!Intrinsics.areEqual(this.price, orderLine.price)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.quantity, orderLine.quantity)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.deliveryDateRangeEnd, orderLine.deliveryDateRangeEnd)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.deliveryDateRangeStart, orderLine.deliveryDateRangeStart)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.productInfo, orderLine.productInfo)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      // Hash chain in constructor order with null as 0. For example, sku "a" with every other
      // field null gives 97 multiplied by 31 seven times, which overflows int and wraps.
      int result2 = (((((((((((((this.sku == null ? 0 : this.sku.hashCode()) * 31) + (this.orderLineStatus == null ? 0 : this.orderLineStatus.hashCode())) * 31) + (this.trackingNumber == null ? 0 : this.trackingNumber.hashCode())) * 31) + (this.price == null ? 0 : this.price.hashCode())) * 31) + (this.quantity == null ? 0 : this.quantity.hashCode())) * 31) + (this.deliveryDateRangeEnd == null ? 0 : this.deliveryDateRangeEnd.hashCode())) * 31) + (this.deliveryDateRangeStart == null ? 0 : this.deliveryDateRangeStart.hashCode())) * 31;
      GetCustomerOrderDetailsQuery.ProductInfo productInfo = this.productInfo;
      if (productInfo != null) {
        i = productInfo.hashCode();
      }
      return result2 + i;
    }

    @Override
    public String toString() {
      return "OrderLine(sku=" + this.sku + ", orderLineStatus=" + this.orderLineStatus + ", trackingNumber=" + this.trackingNumber + ", price=" + this.price + ", quantity=" + this.quantity + ", deliveryDateRangeEnd=" + this.deliveryDateRangeEnd + ", deliveryDateRangeStart=" + this.deliveryDateRangeStart + ", productInfo=" + this.productInfo + ")";
    }
  }

  /**
   * Display data for the product on an order line; all four strings may be null.
   */
  public static final class ProductInfo {
    private final String colorDescription;
    private final String displayName;
    private final String imageUrl;
    private final String size;

    public ProductInfo(String displayName, String size, String colorDescription, String imageUrl) {
      this.displayName = displayName;
      this.size = size;
      this.colorDescription = colorDescription;
      this.imageUrl = imageUrl;
    }

    public final String getColorDescription() {
      return this.colorDescription;
    }

    public final String getDisplayName() {
      return this.displayName;
    }

    public final String getImageUrl() {
      return this.imageUrl;
    }

    public final String getSize() {
      return this.size;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.ProductInfo)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.ProductInfo productInfo = (GetCustomerOrderDetailsQuery.ProductInfo) other;
      if (!Intrinsics.areEqual(this.displayName, productInfo.displayName)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.size, productInfo.size)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.colorDescription, productInfo.colorDescription)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.imageUrl, productInfo.imageUrl)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With displayName "a" and the other three null, the hash is 97 * 31^3 = 97 * 29791 =
      // 2889727.
      return ((((((this.displayName == null ? 0 : this.displayName.hashCode()) * 31) + (this.size == null ? 0 : this.size.hashCode())) * 31) + (this.colorDescription == null ? 0 : this.colorDescription.hashCode())) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
    }

    @Override
    public String toString() {
      return "ProductInfo(displayName=" + this.displayName + ", size=" + this.size + ", colorDescription=" + this.colorDescription + ", imageUrl=" + this.imageUrl + ")";
    }
  }

  /**
   * Pickup store data; both values may be null, for example on orders with no pickup.
   */
  public static final class PickupStoreDetails {
    private final String description;
    private final GetCustomerOrderDetailsQuery.StoreAddress storeAddress;

    public PickupStoreDetails(String description, GetCustomerOrderDetailsQuery.StoreAddress storeAddress) {
      this.description = description;
      this.storeAddress = storeAddress;
    }

    public final String getDescription() {
      return this.description;
    }

    public final GetCustomerOrderDetailsQuery.StoreAddress getStoreAddress() {
      return this.storeAddress;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.PickupStoreDetails)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.PickupStoreDetails pickupStoreDetails = (GetCustomerOrderDetailsQuery.PickupStoreDetails) other;
      if (!Intrinsics.areEqual(this.description, pickupStoreDetails.description)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.storeAddress, pickupStoreDetails.storeAddress)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int i = 0;
      // A null description or a null storeAddress contributes 0. For example, description "a" with
      // no address gives 97 * 31 = 3007.
      int result = (this.description == null ? 0 : this.description.hashCode()) * 31;
      GetCustomerOrderDetailsQuery.StoreAddress storeAddress = this.storeAddress;
      if (storeAddress != null) {
        i = storeAddress.hashCode();
      }
      return result + i;
    }

    @Override
    public String toString() {
      return "PickupStoreDetails(description=" + this.description + ", storeAddress=" + this.storeAddress + ")";
    }
  }

  /**
   * Wraps the store address fragment along with its concrete type name; both are required by the
   * constructor.
   */
  public static final class StoreAddress {
    private final StoreAddressFragment storeAddressFragment;
    private final String typename;

    public StoreAddress(String __typename, StoreAddressFragment storeAddressFragment) {
      Intrinsics.checkNotNullParameter(__typename, "__typename");
      Intrinsics.checkNotNullParameter(storeAddressFragment, "storeAddressFragment");
      this.typename = __typename;
      this.storeAddressFragment = storeAddressFragment;
    }

    public final StoreAddressFragment getStoreAddressFragment() {
      return this.storeAddressFragment;
    }

    public final String getTypename() {
      return this.typename;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.StoreAddress)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.StoreAddress storeAddress = (GetCustomerOrderDetailsQuery.StoreAddress) other;
      if (!Intrinsics.areEqual(this.typename, storeAddress.typename)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.storeAddressFragment, storeAddress.storeAddressFragment)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // No null guards are needed because both fields are checked in the constructor.
      return (this.typename.hashCode() * 31) + this.storeAddressFragment.hashCode();
    }

    @Override
    public String toString() {
      return "StoreAddress(__typename=" + this.typename + ", storeAddressFragment=" + this.storeAddressFragment + ")";
    }
  }

  /**
   * Tracking link and number pair for a shipment; both may be null.
   */
  public static final class TrackingDetail {
    private final String trackingLink;
    private final String trackingNumber;

    public TrackingDetail(String trackingLink, String trackingNumber) {
      this.trackingLink = trackingLink;
      this.trackingNumber = trackingNumber;
    }

    public final String getTrackingLink() {
      return this.trackingLink;
    }

    public final String getTrackingNumber() {
      return this.trackingNumber;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetCustomerOrderDetailsQuery.TrackingDetail)) {
        return false;
      }
      GetCustomerOrderDetailsQuery.TrackingDetail trackingDetail = (GetCustomerOrderDetailsQuery.TrackingDetail) other;
      if (!Intrinsics.areEqual(this.trackingLink, trackingDetail.trackingLink)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.trackingNumber, trackingDetail.trackingNumber)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example, trackingLink "a" with a null number gives 97 * 31 + 0 = 3007, and two nulls
      // give 0.
      return ((this.trackingLink == null ? 0 : this.trackingLink.hashCode()) * 31) + (this.trackingNumber == null ? 0 : this.trackingNumber.hashCode());
    }

    @Override
    public String toString() {
      return "TrackingDetail(trackingLink=" + this.trackingLink + ", trackingNumber=" + this.trackingNumber + ")";
    }
  }
}
