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
 * Stateless singleton that reads and writes CustomerOrderAddressFragment under the keys in
 * fieldNames.
 */
public final class CustomerOrderAddressFragmentAdapter implements b_2 {
    @NotNull
    public static final CustomerOrderAddressFragmentAdapter INSTANCE;
    @NotNull
    private static final List<String> fieldNames;

    private CustomerOrderAddressFragmentAdapter() {
    }

    @Override
    public void a(g_2 writer, w_2 customScalarAdapters, Object value) {
        // Untyped entry point. A value of any other type fails this cast with ClassCastException.
        write(writer, customScalarAdapters, (app.data.fragment.CustomerOrderAddressFragment) value);
    }

    @NotNull
    public app.data.fragment.CustomerOrderAddressFragment b(@NotNull f_2 reader, @NotNull w_2 customScalarAdapters) {
        t_2.f(reader, "reader");
        t_2.f(customScalarAdapters, "customScalarAdapters");
        String firstName = null;
        String lastName = null;
        String addressLine1 = null;
        String addressLine2 = null;
        String city = null;
        String state = null;
        String postalCode = null;
        String country = null;
        // The loop only ends through the default branch. Any key that never comes up leaves its
        // field null.
        while(true) {
            // Case numbers are positions in fieldNames. Reordering that list without renumbering
            // the cases puts values into the wrong fields.
            switch(reader.c1(fieldNames)) {
                case 0:
                    // All eight fields use d_2.i, the same adapter that write uses for them.
                    firstName = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 1:
                    lastName = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 2:
                    addressLine1 = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 3:
                    addressLine2 = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 4:
                    city = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 5:
                    state = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 6:
                    postalCode = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 7:
                    country = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                default:
                    return new CustomerOrderAddressFragment(firstName, lastName, addressLine1, addressLine2, city, state, postalCode, country);
            }
        }
    }

    public void write(@NotNull g_2 writer, @NotNull w_2 customScalarAdapters, @NotNull app.data.fragment.CustomerOrderAddressFragment value) {
        t_2.f(writer, "writer");
        t_2.f(customScalarAdapters, "customScalarAdapters");
        t_2.f(value, "value");
        // Every key is written in fieldNames order, whatever its value.
        writer.r1("firstName");
        d_2.i.a(writer, customScalarAdapters, value.getFirstName());
        writer.r1("lastName");
        d_2.i.a(writer, customScalarAdapters, value.getLastName());
        writer.r1("addressLine1");
        d_2.i.a(writer, customScalarAdapters, value.getAddressLine1());
        writer.r1("addressLine2");
        d_2.i.a(writer, customScalarAdapters, value.getAddressLine2());
        writer.r1("city");
        d_2.i.a(writer, customScalarAdapters, value.getCity());
        writer.r1("state");
        d_2.i.a(writer, customScalarAdapters, value.getState());
        writer.r1("postalCode");
        d_2.i.a(writer, customScalarAdapters, value.getPostalCode());
        writer.r1("country");
        d_2.i.a(writer, customScalarAdapters, value.getCountry());
    }

    static {
        CustomerOrderAddressFragmentAdapter adapter = new CustomerOrderAddressFragmentAdapter();
        INSTANCE = adapter;
        // This order fixes the case numbers in b and should match the order of the keys in write.
        fieldNames = p_2.o(new String[]{"firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "postalCode", "country"});
    }
}
