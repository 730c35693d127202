/*
 * The selection holds one field: the mutation returns a nullable string with no sub-selections, so
 * there is no nested list. It is built once at class load, and getSelections returns it.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of AddPushNotificationAccountMutation: the scalar field
 * addPushNotificationAccount(pushNotificationAccountId: $pushNotificationAccountId).
 */
public final class AddPushNotificationAccountSelections {
    public static final AddPushNotificationAccountSelections INSTANCE = new AddPushNotificationAccountSelections();
    private static final List selections;

    static {
        // The argument and the variable share the name pushNotificationAccountId, and the variable
        // name must match the one the operation defines.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("addPushNotificationAccount", StringType.Companion.getStringType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("pushNotificationAccountId", new CompiledVariable("pushNotificationAccountId")).build())).build()
        );
    }

    private AddPushNotificationAccountSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
