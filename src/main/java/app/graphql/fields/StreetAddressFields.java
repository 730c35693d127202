package app.graphql.fields;

import app.graphql.input.StringType;

import h1.n_2;

import java.util.List;

/**
 * Same six names as PostalAddressFields, but with unwrapped StringType; do not merge the two
 * lists.
 */
public final class StreetAddressFields {
    public static final StreetAddressFields INSTANCE = new StreetAddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        fields = gb.p_2.o(
                new n_2.a_2("streetAddress1", companion.getStringType()).b(),
                new n_2.a_2("streetAddress2", companion.getStringType()).b(),
                new n_2.a_2("city", companion.getStringType()).b(),
                new n_2.a_2("stateProvince", companion.getStringType()).b(),
                new n_2.a_2("postalCode", companion.getStringType()).b(),
                new n_2.a_2("postalCodeExt", companion.getStringType()).b()
        );
    }

    private StreetAddressFields() {
    }

    public final List getFields() {
        return fields;
    }
}
