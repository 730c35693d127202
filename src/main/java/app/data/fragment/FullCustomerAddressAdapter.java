package app.data.fragment;

import org.jetbrains.annotations.NotNull;

import gb.p_2;
import h1.b_2;
import h1.d_2;
import h1.w_2;
import l1.f_2;
import l1.g_2;
import sb.t_2;

import java.util.List;

/**
 * Stateless singleton that maps FullCustomerAddress to and from the fifteen keys in fieldNames.
 */
public final class FullCustomerAddressAdapter implements b_2 {
    @NotNull
    public static final FullCustomerAddressAdapter INSTANCE;
    @NotNull
    private static final List<String> fieldNames;

    private FullCustomerAddressAdapter() {
    }

    @Override
    public void a(g_2 writer, w_2 customScalarAdapters, Object value) {
        // Untyped entry point. A value of any other type fails this cast with ClassCastException.
        write(writer, customScalarAdapters, (FullCustomerAddress) value);
    }

    @NotNull
    public FullCustomerAddress b(@NotNull f_2 reader, @NotNull w_2 customScalarAdapters) {
        t_2.f(reader, "reader");
        t_2.f(customScalarAdapters, "customScalarAdapters");
        String firstName = null;
        String lastName = null;
        String streetAddress1 = null;
        String streetAddress2 = null;
        String city = null;
        String stateProvince = null;
        String postalCode = null;
        String country = null;
        String email = null;
        String phoneNumber = null;
        Boolean primary = null;
        Boolean commercial = null;
        Boolean standardized = null;
        List associatedCardIds = null;
        String addressId = null;
        while(true) {
            // Case numbers are positions in fieldNames. Keep the two aligned when adding, removing
            // or reordering keys.
            switch(reader.c1(fieldNames)) {
                case 0:
                    firstName = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 1:
                    lastName = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 2:
                    // The required strings use d_2.a and the optional strings use d_2.i. write
                    // uses the same pairing for each key.
                    streetAddress1 = (String)d_2.a.b(reader, customScalarAdapters);
                    break;
                case 3:
                    streetAddress2 = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 4:
                    city = (String)d_2.a.b(reader, customScalarAdapters);
                    break;
                case 5:
                    stateProvince = (String)d_2.a.b(reader, customScalarAdapters);
                    break;
                case 6:
                    postalCode = (String)d_2.a.b(reader, customScalarAdapters);
                    break;
                case 7:
                    country = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 8:
                    email = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 9:
                    phoneNumber = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 10:
                    // The three flags use d_2.l for both reading and writing.
                    primary = (Boolean)d_2.l.b(reader, customScalarAdapters);
                    break;
                case 11:
                    commercial = (Boolean)d_2.l.b(reader, customScalarAdapters);
                    break;
                case 12:
                    standardized = (Boolean)d_2.l.b(reader, customScalarAdapters);
                    break;
                case 13:
                    // associatedCardIds goes through an adapter chain built from d_2.i. write
                    // builds the identical chain, and both build it again on every call.
                    associatedCardIds = (List)d_2.b(d_2.a(d_2.i)).b(reader, customScalarAdapters);
                    break;
                case 14:
                    addressId = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                default:
                    // The required fields start as null and are set only if their keys come up.
                    // They pass through t_2.c here, and then through t_2.f again in the
                    // constructor.
                    t_2.c(streetAddress1);
                    t_2.c(city);
                    t_2.c(stateProvince);
                    t_2.c(postalCode);
                    return new FullCustomerAddress(firstName, lastName, streetAddress1, streetAddress2, city, stateProvince, postalCode, country, email, phoneNumber, primary, commercial, standardized, associatedCardIds, addressId);
            }
        }
    }

    public void write(@NotNull g_2 writer, @NotNull w_2 customScalarAdapters, @NotNull FullCustomerAddress value) {
        t_2.f(writer, "writer");
        t_2.f(customScalarAdapters, "customScalarAdapters");
        t_2.f(value, "value");
        // Every key is emitted in fieldNames order, including optional ones whose value is null.
        writer.r1("firstName");
        d_2.i.a(writer, customScalarAdapters, value.getFirstName());
        writer.r1("lastName");
        d_2.i.a(writer, customScalarAdapters, value.getLastName());
        writer.r1("streetAddress1");
        d_2.a.a(writer, customScalarAdapters, value.getStreetAddress1());
        writer.r1("streetAddress2");
        d_2.i.a(writer, customScalarAdapters, value.getStreetAddress2());
        writer.r1("city");
        d_2.a.a(writer, customScalarAdapters, value.getCity());
        writer.r1("stateProvince");
        d_2.a.a(writer, customScalarAdapters, value.getStateProvince());
        writer.r1("postalCode");
        d_2.a.a(writer, customScalarAdapters, value.getPostalCode());
        writer.r1("country");
        d_2.i.a(writer, customScalarAdapters, value.getCountry());
        writer.r1("email");
        d_2.i.a(writer, customScalarAdapters, value.getEmail());
        writer.r1("phoneNumber");
        d_2.i.a(writer, customScalarAdapters, value.getPhoneNumber());
        writer.r1("primary");
        d_2.l.a(writer, customScalarAdapters, value.getPrimary());
        writer.r1("commercial");
        d_2.l.a(writer, customScalarAdapters, value.getCommercial());
        writer.r1("standardized");
        d_2.l.a(writer, customScalarAdapters, value.getStandardized());
        writer.r1("associatedCardIds");
        d_2.b(d_2.a(d_2.i)).a(writer, customScalarAdapters, value.getAssociatedCardIds());
        writer.r1("addressId");
        d_2.i.a(writer, customScalarAdapters, value.getAddressId());
    }

    static {
        FullCustomerAddressAdapter adapter = new FullCustomerAddressAdapter();
        INSTANCE = adapter;
        fieldNames = p_2.o(new String[]{"firstName", "lastName", "streetAddress1", "streetAddress2", "city", "stateProvince", "postalCode", "country", "email", "phoneNumber", "primary", "commercial", "standardized", "associatedCardIds", "addressId"});
    }
}
