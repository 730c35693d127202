package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.input.ConnectedAccountType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of DisconnectNikeAccountMutation: disconnectNikeAccount { partner }. The result
 * has the same shape as connectedAccounts, so it uses the same type.
 */
public final class DisconnectNikeAccountSelections {
    public static final DisconnectNikeAccountSelections INSTANCE = new DisconnectNikeAccountSelections();
    private static final List accountSelections;
    private static final List selections;

    static {
        // Must be assigned before selections, which reads it.
        accountSelections = CollectionsKt.listOf(
                new CompiledField.Builder("partner", new CompiledNotNullType(StringType.Companion.getStringType())).build()
        );
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("disconnectNikeAccount", new CompiledListType(new CompiledNotNullType(ConnectedAccountType.Companion.getConnectedAccountType()))).selections(accountSelections).build()
        );
    }

    private DisconnectNikeAccountSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
