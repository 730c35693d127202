/*
 * The account-connect mutation's field tree is built once at class load: a partner string under a
 * list field that takes the connectInput variable. getSelections returns the shared list.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.input.ConnectedAccountType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of ConnectNikeAccountMutation: connectNikeAccount(connectInput: $connectInput)
 * { partner }. The result has the same shape as connectedAccounts, so it uses the same type.
 */
public final class ConnectNikeAccountSelections {
    public static final ConnectNikeAccountSelections INSTANCE = new ConnectNikeAccountSelections();
    private static final List accountSelections;
    private static final List selections;

    static {
        // Must be assigned before selections, which reads it.
        accountSelections = CollectionsKt.listOf(
                new CompiledField.Builder("partner", new CompiledNotNullType(StringType.Companion.getStringType())).build()
        );
        // The list may be null but its entries may not; activityMapper reads it with orEmpty(), so
        // a null list becomes empty, and partnerOf maps an unknown partner name to Partner.NONE.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("connectNikeAccount", new CompiledListType(new CompiledNotNullType(ConnectedAccountType.Companion.getConnectedAccountType()))).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("connectInput", new CompiledVariable("connectInput")).build())).selections(accountSelections).build()
        );
    }

    /**
     * The constructor reads none of the lists, so creating INSTANCE first does no harm.
     */
    private ConnectNikeAccountSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
