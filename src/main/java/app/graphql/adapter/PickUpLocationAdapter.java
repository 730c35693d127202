package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;
import kotlinx.datetime.Instant;

/**
 * Maps RewardDetailsQuery.OnProductRewardDetails, the product reward variant with location,
 * product and pickup window fields.
 */
public final class PickUpLocationAdapter implements h1.b_2 {
    public static final PickUpLocationAdapter INSTANCE = new PickUpLocationAdapter();
    /**
     * Eleven names at indices 0–10. Each case label in b is a position in this list, so inserting
     * or reordering a name shifts every case after it. The constructor call in the default branch
     * takes the fields in the same order.
     */
    private static final List<String> RESPONSE_NAMES = gb.p_2.o(new String[]{"locationNumber", "locationName", "banner", "locationAddress", "productId", "size", "productOrderNumber", "sku", "pickUpLocalStartDateTime", "pickUpLocalEndDateTime", "productDetails"});

    private PickUpLocationAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnProductRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnProductRewardDetails b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        RewardDetailsQuery.LocationAddress locationAddress = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Instant instant = null;
        Instant instant2 = null;
        RewardDetailsQuery.ProductDetails productDetails = null;
        // Fields may arrive in any order. A field not sent stays null, and a field sent twice
        // keeps the later value.
        while (true) {
            switch (reader.c1(RESPONSE_NAMES)) {
                case 0:
                    str = (String) h1.d_2.i.b(reader, customScalarAdapters);
                    break;
                case 1:
                    str2 = (String) h1.d_2.i.b(reader, customScalarAdapters);
                    break;
                case 2:
                    str3 = (String) h1.d_2.i.b(reader, customScalarAdapters);
                    break;
                case 3:
                    // locationAddress is a nested object read through StreetAddressAdapter, and
                    // toJson wraps it identically.
                    locationAddress = (RewardDetailsQuery.LocationAddress) h1.d_2.b(h1.d_2.d(StreetAddressAdapter.INSTANCE, false, 1, (Object) null)).b(reader, customScalarAdapters);
                    break;
                case 4:
                    str4 = (String) h1.d_2.i.b(reader, customScalarAdapters);
                    break;
                case 5:
                    str5 = (String) h1.d_2.i.b(reader, customScalarAdapters);
                    break;
                case 6:
                    str6 = (String) h1.d_2.i.b(reader, customScalarAdapters);
                    break;
                case 7:
                    str7 = (String) h1.d_2.i.b(reader, customScalarAdapters);
                    break;
                case 8:
                    // Both pickup times are parsed into Instant values through the same wrapped
                    // adapter and written back through it.
                    instant = (Instant) h1.d_2.b(g1.a_2.a).b(reader, customScalarAdapters);
                    break;
                case 9:
                    instant2 = (Instant) h1.d_2.b(g1.a_2.a).b(reader, customScalarAdapters);
                    break;
                case 10:
                    // productDetails is a nested object handled by DisplayNameAdapter with the
                    // same wrapping on both sides.
                    productDetails = (RewardDetailsQuery.ProductDetails) h1.d_2.b(h1.d_2.d(DisplayNameAdapter.INSTANCE, false, 1, (Object) null)).b(reader, customScalarAdapters);
                    break;
                // Any index outside 0–10 closes the object and builds the result from what was
                // collected.
                default:
                    return new RewardDetailsQuery.OnProductRewardDetails(str, str2, str3, locationAddress, str4, str5, str6, str7, instant, instant2, productDetails);
            }
        }
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, RewardDetailsQuery.OnProductRewardDetails onProductRewardDetails) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(onProductRewardDetails, "value");
        // Keys are written in RESPONSE_NAMES order, each name just before its value.
        writer.r1("locationNumber");
        h1.d_2.i.a(writer, customScalarAdapters, onProductRewardDetails.getLocationNumber());
        writer.r1("locationName");
        h1.d_2.i.a(writer, customScalarAdapters, onProductRewardDetails.getLocationName());
        writer.r1("banner");
        h1.d_2.i.a(writer, customScalarAdapters, onProductRewardDetails.getBanner());
        writer.r1("locationAddress");
        h1.d_2.b(h1.d_2.d(StreetAddressAdapter.INSTANCE, false, 1, (Object) null)).a(writer, customScalarAdapters, onProductRewardDetails.getLocationAddress());
        writer.r1("productId");
        h1.d_2.i.a(writer, customScalarAdapters, onProductRewardDetails.getProductId());
        writer.r1("size");
        h1.d_2.i.a(writer, customScalarAdapters, onProductRewardDetails.getSize());
        writer.r1("productOrderNumber");
        h1.d_2.i.a(writer, customScalarAdapters, onProductRewardDetails.getProductOrderNumber());
        writer.r1("sku");
        h1.d_2.i.a(writer, customScalarAdapters, onProductRewardDetails.getSku());
        writer.r1("pickUpLocalStartDateTime");
        h1.d_2.b(g1.a_2.a).a(writer, customScalarAdapters, onProductRewardDetails.getPickUpLocalStartDateTime());
        writer.r1("pickUpLocalEndDateTime");
        h1.d_2.b(g1.a_2.a).a(writer, customScalarAdapters, onProductRewardDetails.getPickUpLocalEndDateTime());
        writer.r1("productDetails");
        h1.d_2.b(h1.d_2.d(DisplayNameAdapter.INSTANCE, false, 1, (Object) null)).a(writer, customScalarAdapters, onProductRewardDetails.getProductDetails());
    }
}
