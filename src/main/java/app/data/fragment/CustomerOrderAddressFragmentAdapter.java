/*
 * Converts CustomerOrderAddressFragment to and from Apollo JSON through one shared, stateless
 * instance. fromJson matches incoming keys against fieldNames in whatever order they arrive. write
 * emits the same eight keys in a fixed order. Every key goes through
 * Adapters.NullableStringAdapter in both directions, so a written value reads back equal. toJson
 * is the untyped Adapter entry point: it casts the value and forwards it to write.
 */
package app.data.fragment;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CustomerOrderAddressFragmentAdapter implements Adapter {
    @NotNull
    public static final CustomerOrderAddressFragmentAdapter INSTANCE;
    /**
     * selectName returns a key's position in this list, and the cases 0 to 7 in fromJson depend on
     * that position. Adding or reordering a name therefore means renumbering the switch as well.
     */
    @NotNull
    private static final List<String> fieldNames;

    /**
     * Private, so the instance created in the static block and published as INSTANCE is the only
     * one.
     */
    private CustomerOrderAddressFragmentAdapter() {
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A value of any other type throws ClassCastException here. A null value passes the cast
        // and then fails the not-null check at the start of write.
        write(writer, customScalarAdapters, (app.data.fragment.CustomerOrderAddressFragment) value);
    }

    @NotNull
    public app.data.fragment.CustomerOrderAddressFragment fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every local starts as null, so a key missing from the JSON yields a null property rather
        // than an error.
        String firstName = null;
        String lastName = null;
        String addressLine1 = null;
        String addressLine2 = null;
        String city = null;
        String state = null;
        String postalCode = null;
        String country = null;
        while(true) {
            switch(reader.selectName(fieldNames)) {
                case 0:
                    // All eight fields use Adapters.NullableStringAdapter, the same adapter that write uses for them.
                    firstName = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    lastName = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    addressLine1 = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    addressLine2 = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    city = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    state = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    postalCode = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    country = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                default:
                    // The constructor accepts nulls for every field, so finishing with only some
                    // keys, or none, still produces an object.
                    return new CustomerOrderAddressFragment(firstName, lastName, addressLine1, addressLine2, city, state, postalCode, country);
            }
        }
    }

    /**
     * Writes only name and value pairs and never opens or closes the JSON object, so the caller
     * must already have begun one.
     */
    public void write(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull app.data.fragment.CustomerOrderAddressFragment value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("firstName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getFirstName());
        writer.name("lastName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getLastName());
        writer.name("addressLine1");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getAddressLine1());
        writer.name("addressLine2");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getAddressLine2());
        writer.name("city");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCity());
        writer.name("state");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getState());
        writer.name("postalCode");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPostalCode());
        writer.name("country");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCountry());
    }

    static {
        // Runs once when the class is first loaded, creating the single instance and the fixed key
        // list.
        CustomerOrderAddressFragmentAdapter adapter = new CustomerOrderAddressFragmentAdapter();
        INSTANCE = adapter;
        fieldNames = CollectionsKt.listOf(new String[]{"firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "postalCode", "country"});
    }
}
