/*
 * Describes the shape of the shopping-preferences update response as Apollo compiled fields, built
 * once in the static initializer and shared through INSTANCE. The root field reads its argument
 * from the operation variable prefs, and the fragment's fields are taken from ProductFilterFields,
 * which is read while this class initializes.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.fields.ProductFilterFields;
import app.graphql.input.ShoppingPreferencesType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of UpdateShoppingPreferencesMutation: updateShoppingPreferences(
 * shoppingPreferencesInput: $prefs) { __typename ...FullShoppingPreferences }. ProductFilterFields
 * holds the fields of that fragment.
 */
public final class UpdateShoppingPreferencesMutation {
    public static final UpdateShoppingPreferencesMutation INSTANCE = new UpdateShoppingPreferencesMutation();
    /**
     * __typename is selected so that the fragment, whose possible types list only
     * ShoppingPreferences, can be matched against the returned object's type.
     */
    private static final List preferencesSelections;
    private static final List rootSelections;

    static {
        // Must be assigned before rootSelections, which reads it.
        preferencesSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType())).build(),
                new CompiledFragment.Builder("ShoppingPreferences", CollectionsKt.listOf("ShoppingPreferences")).selections(ProductFilterFields.INSTANCE.getFields()).build()
        );
        // Nullable root field: a null result becomes empty shopping preferences in
        // AccountPreferencesDataSource.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("updateShoppingPreferences", ShoppingPreferencesType.Companion.getShoppingPreferencesType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("shoppingPreferencesInput", new CompiledVariable("prefs")).build())).selections(preferencesSelections).build()
        );
    }

    /**
     * Private: INSTANCE is the only instance.
     */
    private UpdateShoppingPreferencesMutation() {
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
