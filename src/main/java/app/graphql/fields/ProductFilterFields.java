package app.graphql.fields;

import app.graphql.input.SizePreferencesType;
import app.graphql.input.StringType;

import h1.n_2;
import h1.p_2;

import java.util.List;

/**
 * Preference filter fields, built once and shared through getFields.
 */
public final class ProductFilterFields {
    public static final ProductFilterFields INSTANCE = new ProductFilterFields();
    private static final List fields;
    private static final List sizeFields;

    static {
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before fields, because the sizes entry reads it; each of the four size
        // lists wraps StringType in p_2.a.
        sizeFields = gb.p_2.o(
                new n_2.a_2("mensSize", p_2.a(companion.getStringType())).b(),
                new n_2.a_2("womensSize", p_2.a(companion.getStringType())).b(),
                new n_2.a_2("boysSize", p_2.a(companion.getStringType())).b(),
                new n_2.a_2("girlsSize", p_2.a(companion.getStringType())).b()
        );
        fields = gb.p_2.o(
                new n_2.a_2("brands", p_2.a(companion.getStringType())).b(),
                new n_2.a_2("categories", p_2.a(companion.getStringType())).b(),
                new n_2.a_2("sizes", SizePreferencesType.Companion.getSizePreferencesType()).d(sizeFields).b()
        );
    }

    private ProductFilterFields() {
    }

    public final List getFields() {
        return fields;
    }
}
