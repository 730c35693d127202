/*
 * Builds a two-level selection for a product filter. brands and categories are nullable string
 * lists, and sizes is an object whose own sub-selection is the four per-group size lists. Both
 * lists are built once in the static block, and only fields is exposed through getFields.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledListType;

import kotlin.collections.CollectionsKt;

import app.graphql.input.SizePreferencesType;
import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

public final class ProductFilterFields {
    public static final ProductFilterFields INSTANCE = new ProductFilterFields();
    private static final List fields;
    /**
     * Sub-selection for the sizes object. It is private and reaches callers only as the selections
     * of that entry in fields.
     */
    private static final List sizeFields;

    static {
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before fields, because the sizes entry reads it; each of the four size
        // lists wraps StringType in CompiledGraphQL.a.
        sizeFields = CollectionsKt.listOf(
                new CompiledField.Builder("mensSize", new CompiledListType(companion.getStringType())).build(),
                new CompiledField.Builder("womensSize", new CompiledListType(companion.getStringType())).build(),
                new CompiledField.Builder("boysSize", new CompiledListType(companion.getStringType())).build(),
                new CompiledField.Builder("girlsSize", new CompiledListType(companion.getStringType())).build()
        );
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("brands", new CompiledListType(companion.getStringType())).build(),
                new CompiledField.Builder("categories", new CompiledListType(companion.getStringType())).build(),
                new CompiledField.Builder("sizes", SizePreferencesType.Companion.getSizePreferencesType()).selections(sizeFields).build()
        );
    }

    private ProductFilterFields() {
    }

    /**
     * Returns the top-level list only; the nested size selection travels inside its sizes entry.
     */
    public final List getFields() {
        return fields;
    }
}
