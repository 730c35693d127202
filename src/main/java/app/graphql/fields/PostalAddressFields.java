/*
 * Builds a selection of six address strings, each wrapped in CompiledNotNullType so the compiled
 * type declares all of them non-null. The list is built at class load, and StoreFields reads it
 * through INSTANCE.getFields when it builds its own selection.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

/**
 * Same six names as StreetAddressFields, but every type here is wrapped in CompiledGraphQL.b; StoreFields
 * nests this list.
 */
public final class PostalAddressFields {
    /**
     * Created before the static block assigns fields, so the constructor must not read fields.
     */
    public static final PostalAddressFields INSTANCE = new PostalAddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        // Whichever class first reads INSTANCE.getFields triggers this block; in StoreFields that
        // read happens during StoreFields' own static initialisation.
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("city", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("postalCode", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("postalCodeExt", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("stateProvince", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("streetAddress1", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("streetAddress2", new CompiledNotNullType(companion.getStringType())).build()
        );
    }

    private PostalAddressFields() {
    }

    /**
     * Returns the shared list.
     */
    public final List getFields() {
        return fields;
    }
}
