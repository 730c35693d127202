package app.graphql.fields;

import app.graphql.input.StringType;

import h1.n_2;

import java.util.List;

/**
 * Eight string-typed address fields, built once in the static block; getFields returns that same
 * list on every call.
 */
public final class AddressFields {
    public static final AddressFields INSTANCE = new AddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        fields = gb.p_2.o(
                new n_2.a_2("firstName", companion.getStringType()).b(),
                new n_2.a_2("lastName", companion.getStringType()).b(),
                new n_2.a_2("addressLine1", companion.getStringType()).b(),
                new n_2.a_2("addressLine2", companion.getStringType()).b(),
                new n_2.a_2("city", companion.getStringType()).b(),
                new n_2.a_2("state", companion.getStringType()).b(),
                new n_2.a_2("postalCode", companion.getStringType()).b(),
                new n_2.a_2("country", companion.getStringType()).b()
        );
    }

    private AddressFields() {
    }

    public final List getFields() {
        return fields;
    }
}
