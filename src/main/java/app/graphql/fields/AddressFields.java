/*
 * Builds, once when the class loads, a selection of eight address fields for an Apollo GraphQL
 * query. Each field is a plain string type that is not wrapped in CompiledNotNullType, so all
 * eight are nullable, and the list is shared through the INSTANCE singleton.
 */
package app.graphql.fields;

import kotlin.collections.CollectionsKt;

import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

public final class AddressFields {
    /**
     * Static initializers run in textual order, so INSTANCE is created before the static block
     * assigns fields. The constructor must therefore not read fields.
     */
    public static final AddressFields INSTANCE = new AddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("firstName", companion.getStringType()).build(),
                new CompiledField.Builder("lastName", companion.getStringType()).build(),
                new CompiledField.Builder("addressLine1", companion.getStringType()).build(),
                new CompiledField.Builder("addressLine2", companion.getStringType()).build(),
                new CompiledField.Builder("city", companion.getStringType()).build(),
                new CompiledField.Builder("state", companion.getStringType()).build(),
                new CompiledField.Builder("postalCode", companion.getStringType()).build(),
                new CompiledField.Builder("country", companion.getStringType()).build()
        );
    }

    private AddressFields() {
    }

    /**
     * Returns the same list object on every call, so every caller shares one selection.
     */
    public final List getFields() {
        return fields;
    }
}
