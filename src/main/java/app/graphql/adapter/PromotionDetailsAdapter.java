package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

/**
 * Maps RewardDetailsQuery.OfferDetails to and from its four string fields.
 */
public final class PromotionDetailsAdapter implements h1.b_2 {
    public static final PromotionDetailsAdapter INSTANCE = new PromotionDetailsAdapter();
    /**
     * The position of each name is the index the read loop branches on, so reordering this list
     * means reordering the branches too.
     */
    private static final List<String> RESPONSE_NAMES = gb.p_2.o(new String[]{"termsAndConditions", "imageUrl", "title", "description"});

    private PromotionDetailsAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OfferDetails) value);
    }

    @Override
    public RewardDetailsQuery.OfferDetails b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // Fields may arrive in any order. A missing field stays null, and a field sent twice keeps
        // its last value.
        while (true) {
            int selectName = reader.c1(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) h1.d_2.i.b(reader, customScalarAdapters);
            } else if (selectName == 1) {
                str2 = (String) h1.d_2.i.b(reader, customScalarAdapters);
            } else if (selectName == 2) {
                str3 = (String) h1.d_2.i.b(reader, customScalarAdapters);
            } else if (selectName != 3) {
                return new RewardDetailsQuery.OfferDetails(str, str2, str3, str4);
            } else {
                str4 = (String) h1.d_2.i.b(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, RewardDetailsQuery.OfferDetails offerDetails) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(offerDetails, "value");
        writer.r1("termsAndConditions");
        h1.d_2.i.a(writer, customScalarAdapters, offerDetails.getTermsAndConditions());
        writer.r1("imageUrl");
        h1.d_2.i.a(writer, customScalarAdapters, offerDetails.getImageUrl());
        writer.r1("title");
        h1.d_2.i.a(writer, customScalarAdapters, offerDetails.getTitle());
        writer.r1("description");
        h1.d_2.i.a(writer, customScalarAdapters, offerDetails.getDescription());
    }
}
