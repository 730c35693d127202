/*
 * The brands field tree is built once at class load, inner brand fields first; getSelections
 * returns that list on each call.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.input.BrandType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of BrandsQuery: brands { name imageUrl }, a list of non-null brands.
 */
public final class BrandsSelections {
    public static final BrandsSelections INSTANCE = new BrandsSelections();
    private static final List brandSelections;
    private static final List selections;

    static {
        // Both brand fields are nullable strings, so a brand may arrive without a name or an
        // image.
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before selections, which reads it.
        brandSelections = CollectionsKt.listOf(
                new CompiledField.Builder("name", companion.getStringType()).build(),
                new CompiledField.Builder("imageUrl", companion.getStringType()).build()
        );
        // Only the elements are non-null: the list itself may be null, while a brand in it may
        // not.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("brands", new CompiledListType(new CompiledNotNullType(BrandType.Companion.getBrandType()))).selections(brandSelections).build()
        );
    }

    private BrandsSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
