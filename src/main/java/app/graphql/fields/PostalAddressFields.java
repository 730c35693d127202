package app.graphql.fields;

import app.graphql.input.StringType;

import h1.n_2;
import h1.p_2;

import java.util.List;

/**
 * Same six names as StreetAddressFields, but every type here is wrapped in p_2.b; StoreFields
 * nests this list.
 */
public final class PostalAddressFields {
    public static final PostalAddressFields INSTANCE = new PostalAddressFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        fields = gb.p_2.o(
                new n_2.a_2("city", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("postalCode", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("postalCodeExt", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("stateProvince", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("streetAddress1", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("streetAddress2", p_2.b(companion.getStringType())).b()
        );
    }

    private PostalAddressFields() {
    }

    public final List getFields() {
        return fields;
    }
}
