/*
 * Selects six address strings, all nullable, and builds the list once at class load to share it
 * through INSTANCE. PostalAddressFields uses the same names with every field non-null.
 */
package app.graphql.fields;

import kotlin.collections.CollectionsKt;

import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

public final class StreetAddressFields {
    /**
     * Assigned before the static block runs, so fields is still null during construction.
     */
    public static final StreetAddressFields INSTANCE = new StreetAddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("streetAddress1", companion.getStringType()).build(),
                new CompiledField.Builder("streetAddress2", companion.getStringType()).build(),
                new CompiledField.Builder("city", companion.getStringType()).build(),
                new CompiledField.Builder("stateProvince", companion.getStringType()).build(),
                new CompiledField.Builder("postalCode", companion.getStringType()).build(),
                new CompiledField.Builder("postalCodeExt", companion.getStringType()).build()
        );
    }

    private StreetAddressFields() {
    }

    /**
     * Returns the single shared list.
     */
    public final List getFields() {
        return fields;
    }
}
