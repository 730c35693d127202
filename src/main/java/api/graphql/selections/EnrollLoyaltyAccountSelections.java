/*
 * Holds the single-field selection tree of the loyalty enrollment mutation for Apollo, built once
 * when the class loads.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;

import app.graphql.input.BooleanType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of EnrollLoyaltyAccountMutation: the single scalar field enrollLoyaltyAccount,
 * with no sub-selection.
 */
public final class EnrollLoyaltyAccountSelections {
    public static final EnrollLoyaltyAccountSelections INSTANCE = new EnrollLoyaltyAccountSelections();
    private static final List selections;

    static {
        // The result is a nullable Boolean scalar, so the field takes no nested selections and no
        // arguments.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("enrollLoyaltyAccount", BooleanType.Companion.getBooleanType()).build()
        );
    }

    private EnrollLoyaltyAccountSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
