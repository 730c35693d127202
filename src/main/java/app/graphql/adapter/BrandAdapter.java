package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.BrandsQuery;

/**
 * Maps BrandsQuery.Brand2 by its name and imageUrl fields.
 */
public final class BrandAdapter implements h1.b_2 {
    public static final BrandAdapter INSTANCE = new BrandAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.o(new String[]{"name", "imageUrl"});

    private BrandAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (BrandsQuery.Brand2) value);
    }

    @Override
    public BrandsQuery.Brand2 b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        // Loops until the next index is neither 0 nor 1. Absent fields stay null, and a field seen
        // twice keeps the later value.
        while (true) {
            int selectName = reader.c1(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) h1.d_2.i.b(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new BrandsQuery.Brand2(str, str2);
            } else {
                str2 = (String) h1.d_2.i.b(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, BrandsQuery.Brand2 brand2) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(brand2, "value");
        // Keys are written in RESPONSE_NAMES order, so the output follows the read order.
        writer.r1("name");
        h1.d_2.i.a(writer, customScalarAdapters, brand2.getName());
        writer.r1("imageUrl");
        h1.d_2.i.a(writer, customScalarAdapters, brand2.getImageUrl());
    }
}
