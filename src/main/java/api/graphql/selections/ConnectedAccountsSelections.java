/*
 * The connected-accounts query's tree is built once at class load, and getSelections returns the
 * same list each time.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.input.ConnectedAccountType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of ConnectedAccountsQuery: connectedAccounts { partner }, a list of non-null
 * accounts.
 */
public final class ConnectedAccountsSelections {
    public static final ConnectedAccountsSelections INSTANCE = new ConnectedAccountsSelections();
    private static final List accountSelections;
    private static final List selections;

    static {
        // Must be assigned before selections, which reads it.
        accountSelections = CollectionsKt.listOf(
                new CompiledField.Builder("partner", new CompiledNotNullType(StringType.Companion.getStringType())).build()
        );
        // A null list is allowed, and accountsMapper maps it to an empty one; the entries and
        // their partner field are non-null.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("connectedAccounts", new CompiledListType(new CompiledNotNullType(ConnectedAccountType.Companion.getConnectedAccountType()))).selections(accountSelections).build()
        );
    }

    /**
     * The constructor reads none of the lists, so creating INSTANCE first does no harm.
     */
    private ConnectedAccountsSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
