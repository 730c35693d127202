/*
 * Builds, at class load, the response tree of the profile-update mutation: one root field, bound
 * to the input variable, with five scalar profile fields beneath it. getSelections returns the
 * root.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.input.CustomerProfileType;
import app.graphql.input.DateTimeType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of UpdateCustomerProfileMutation: updateCustomerProfile(customerProfileUpdateInput:
 * $input) { firstName lastName email birthDate phoneNumber }.
 */
public final class UpdateCustomerProfileSelections {
    /**
     * Exists before the static block fills the lists, so the constructor must stay empty of reads.
     */
    public static final UpdateCustomerProfileSelections INSTANCE = new UpdateCustomerProfileSelections();
    private static final List profileSelections;
    private static final List selections;

    static {
        // Alias for the string scalar, which four of the five profile fields use.
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before selections, which reads it.
        profileSelections = CollectionsKt.listOf(
                new CompiledField.Builder("firstName", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("lastName", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("email", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("birthDate", DateTimeType.Companion.getDateTimeType()).build(),
                new CompiledField.Builder("phoneNumber", companion.getStringType()).build()
        );
        // Beneath this field, firstName, lastName and email are String!, while birthDate and
        // phoneNumber may be null, and the root result itself is nullable. The argument
        // customerProfileUpdateInput takes the operation variable $input.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("updateCustomerProfile", CustomerProfileType.Companion.getCustomerProfileType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("customerProfileUpdateInput", new CompiledVariable("input")).build())).selections(profileSelections).build()
        );
    }

    private UpdateCustomerProfileSelections() {
    }

    /**
     * Returns the shared root list.
     */
    public final List getSelections() {
        return selections;
    }
}
