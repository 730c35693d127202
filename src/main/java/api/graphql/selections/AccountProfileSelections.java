/*
 * The field tree Apollo walks to read the profile response is built once, at class load. INSTANCE
 * is the single holder, and getSelections returns the same list on every call.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.input.AccountType;
import app.graphql.input.DateTimeType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of ProfileQuery: account { firstName lastName email birthDate phoneNumber }.
 */
public final class AccountProfileSelections {
    public static final AccountProfileSelections INSTANCE = new AccountProfileSelections();
    /**
     * Only firstName, lastName and email are wrapped non-null; birthDate and phoneNumber may be
     * null, which is why registeredAccountMapper turns a missing phone number into "".
     */
    private static final List accountSelections;
    private static final List selections;

    static {
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before selections, which reads it.
        accountSelections = CollectionsKt.listOf(
                new CompiledField.Builder("firstName", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("lastName", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("email", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("birthDate", DateTimeType.Companion.getDateTimeType()).build(),
                new CompiledField.Builder("phoneNumber", companion.getStringType()).build()
        );
        // The account field itself is nullable, which matches registeredAccountMapper's fallback
        // to Account.empty().
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("account", AccountType.Companion.getAccountType()).selections(accountSelections).build()
        );
    }

    /**
     * The constructor reads none of the lists, so creating INSTANCE before the static block runs
     * does no harm.
     */
    private AccountProfileSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
