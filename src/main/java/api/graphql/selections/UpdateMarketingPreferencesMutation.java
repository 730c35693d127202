/*
 * Describes the shape of the marketing-preferences update response as Apollo compiled fields,
 * built once in the static initializer and shared through INSTANCE. The root field takes its
 * single argument from the operation variable prefs when the mutation runs, and selects the type
 * name plus the two communication flags.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.input.BooleanType;
import app.graphql.input.MarketingPreferencesType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of UpdateMarketingPreferencesMutation: updateMarketingPreferences(
 * marketingPreferencesInput: $prefs) { __typename communicationFinishLine communicationVallaRio }.
 */
public final class UpdateMarketingPreferencesMutation {
    public static final UpdateMarketingPreferencesMutation INSTANCE = new UpdateMarketingPreferencesMutation();
    private static final List preferencesSelections;
    private static final List rootSelections;

    static {
        // Both flags use the nullable Boolean type, not wrapped in CompiledNotNullType, so a null
        // flag is a valid response; AccountPreferencesDataSource reads it as off.
        BooleanType.Companion companion = BooleanType.Companion;
        // Must be assigned before rootSelections, which reads it.
        preferencesSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType())).build(),
                new CompiledField.Builder("communicationFinishLine", companion.getBooleanType()).build(),
                new CompiledField.Builder("communicationVallaRio", companion.getBooleanType()).build()
        );
        // The root field is nullable too; a null result maps to both flags off.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("updateMarketingPreferences", MarketingPreferencesType.Companion.getMarketingPreferencesType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("marketingPreferencesInput", new CompiledVariable("prefs")).build())).selections(preferencesSelections).build()
        );
    }

    /**
     * Private: INSTANCE is the only instance.
     */
    private UpdateMarketingPreferencesMutation() {
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
