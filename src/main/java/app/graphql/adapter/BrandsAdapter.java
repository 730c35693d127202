package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.BrandsQuery;

/**
 * Maps BrandsQuery.BrandsData, whose only field is the brands list of BrandAdapter elements.
 */
public final class BrandsAdapter implements h1.b_2 {
    public static final BrandsAdapter INSTANCE = new BrandsAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.e("brands");

    private BrandsAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (BrandsQuery.BrandsData) value);
    }

    @Override
    public BrandsQuery.BrandsData b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // Reads while the next name is "brands". If it never appears the list stays null, and a
        // repeated key replaces the earlier list.
        while (reader.c1(RESPONSE_NAMES) == 0) {
            list = (List) h1.d_2.b(h1.d_2.a(h1.d_2.d(BrandAdapter.INSTANCE, false, 1, (Object) null))).b(reader, customScalarAdapters);
        }
        return new BrandsQuery.BrandsData(list);
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, BrandsQuery.BrandsData brandsData) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(brandsData, "value");
        writer.r1("brands");
        // Uses the same wrapping chain as the read path, so both sides agree on the list shape.
        h1.d_2.b(h1.d_2.a(h1.d_2.d(BrandAdapter.INSTANCE, false, 1, (Object) null))).a(writer, customScalarAdapters, brandsData.getBrands());
    }
}
