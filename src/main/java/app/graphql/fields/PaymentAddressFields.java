package app.graphql.fields;

import app.graphql.input.BooleanType;
import app.graphql.input.StringType;

import h1.n_2;
import h1.p_2;

import java.util.List;

/**
 * Fifteen payment address fields, built once; getFields always returns the same list.
 */
public final class PaymentAddressFields {
    public static final PaymentAddressFields INSTANCE = new PaymentAddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        BooleanType.Companion companion2 = BooleanType.Companion;
        // Only streetAddress1, city, stateProvince and postalCode wrap their type in p_2.b, and
        // associatedCardIds uses p_2.a. Keep each wrapper with its field when editing or
        // reordering.
        fields = gb.p_2.o(
                new n_2.a_2("firstName", companion.getStringType()).b(),
                new n_2.a_2("lastName", companion.getStringType()).b(),
                new n_2.a_2("streetAddress1", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("streetAddress2", companion.getStringType()).b(),
                new n_2.a_2("city", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("stateProvince", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("postalCode", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("country", companion.getStringType()).b(),
                new n_2.a_2("email", companion.getStringType()).b(),
                new n_2.a_2("phoneNumber", companion.getStringType()).b(),
                new n_2.a_2("primary", companion2.getBooleanType()).b(),
                new n_2.a_2("commercial", companion2.getBooleanType()).b(),
                new n_2.a_2("standardized", companion2.getBooleanType()).b(),
                new n_2.a_2("associatedCardIds", p_2.a(companion.getStringType())).b(),
                new n_2.a_2("addressId", companion.getStringType()).b()
        );
    }

    private PaymentAddressFields() {
    }

    public final List getFields() {
        return fields;
    }
}
