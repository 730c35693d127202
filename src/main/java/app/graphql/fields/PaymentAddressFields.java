/*
 * Builds the selection for a payment address: name and street lines, contact details, three
 * boolean flags, the ids of associated cards and the address id. Four of the fields are declared
 * non-null and the rest are nullable. The list is built once when the class loads and shared
 * through INSTANCE.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.input.BooleanType;
import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

public final class PaymentAddressFields {
    /**
     * INSTANCE is assigned before the static block, so the constructor runs while fields is still
     * null.
     */
    public static final PaymentAddressFields INSTANCE = new PaymentAddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        BooleanType.Companion companion2 = BooleanType.Companion;
        // Only streetAddress1, city, stateProvince and postalCode wrap their type in CompiledGraphQL.b, and
        // associatedCardIds uses CompiledGraphQL.a. Keep each wrapper with its field when editing or
        // reordering.
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("firstName", companion.getStringType()).build(),
                new CompiledField.Builder("lastName", companion.getStringType()).build(),
                new CompiledField.Builder("streetAddress1", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("streetAddress2", companion.getStringType()).build(),
                new CompiledField.Builder("city", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("stateProvince", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("postalCode", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("country", companion.getStringType()).build(),
                new CompiledField.Builder("email", companion.getStringType()).build(),
                new CompiledField.Builder("phoneNumber", companion.getStringType()).build(),
                new CompiledField.Builder("primary", companion2.getBooleanType()).build(),
                new CompiledField.Builder("commercial", companion2.getBooleanType()).build(),
                new CompiledField.Builder("standardized", companion2.getBooleanType()).build(),
                new CompiledField.Builder("associatedCardIds", new CompiledListType(companion.getStringType())).build(),
                new CompiledField.Builder("addressId", companion.getStringType()).build()
        );
    }

    private PaymentAddressFields() {
    }

    /**
     * Returns the shared list built at class load.
     */
    public final List getFields() {
        return fields;
    }
}
