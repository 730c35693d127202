/*
 * Reads and writes FullCustomerAddress as Apollo JSON through one shared, stateless instance.
 * fromJson collects the fifteen keys of fieldNames in any arriving order. It then checks that the
 * four required strings were set before building the object. write emits all fifteen keys in a
 * fixed order. Each key uses the same adapter in both directions: a non-null string adapter for
 * required fields and nullable adapters for the rest, so a written value reads back equal. toJson
 * is the untyped entry point, which casts the value and forwards it to write.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FullCustomerAddressAdapter implements Adapter {
    @NotNull
    public static final FullCustomerAddressAdapter INSTANCE;
    /**
     * Positions in this list are the case numbers in fromJson, from 0 for firstName to 14 for
     * addressId. Reordering the list without renumbering the cases would store values in the wrong
     * fields.
     */
    @NotNull
    private static final List<String> fieldNames;

    /**
     * Only the static block calls this, which leaves INSTANCE as the shared adapter.
     */
    private FullCustomerAddressAdapter() {
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Any other type throws ClassCastException before write runs.
        write(writer, customScalarAdapters, (FullCustomerAddress) value);
    }

    @NotNull
    public FullCustomerAddress fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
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
        // Raw List because the nested adapter's result is cast without an element type. Its
        // elements may be null.
        List associatedCardIds = null;
        String addressId = null;
        while(true) {
            switch(reader.selectName(fieldNames)) {
                case 0:
                    firstName = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    lastName = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    // The required strings use Adapters.StringAdapter and the optional strings use Adapters.NullableStringAdapter. write
                    // uses the same pairing for each key.
                    streetAddress1 = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    streetAddress2 = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    city = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    stateProvince = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    postalCode = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    country = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    email = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 9:
                    phoneNumber = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 10:
                    // The three flags use Adapters.NullableBooleanAdapter for both reading and writing.
                    primary = (Boolean)Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 11:
                    commercial = (Boolean)Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 12:
                    standardized = (Boolean)Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 13:
                    // associatedCardIds goes through an adapter chain built from Adapters.NullableStringAdapter. write
                    // builds the identical chain, and both build it again on every call.
                    associatedCardIds = (List)new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters);
                    break;
                case 14:
                    addressId = (String)Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                default:
                    // The required fields start as null and are set only if their keys come up.
                    // They pass through Intrinsics.c here, and then through Intrinsics.f again in the
                    // constructor.
                    Intrinsics.checkNotNull(streetAddress1);
                    Intrinsics.checkNotNull(city);
                    Intrinsics.checkNotNull(stateProvince);
                    Intrinsics.checkNotNull(postalCode);
                    // Reached only after all four checks pass. For example, if the city key never
                    // arrived, its check throws, and no object is built.
                    return new FullCustomerAddress(firstName, lastName, streetAddress1, streetAddress2, city, stateProvince, postalCode, country, email, phoneNumber, primary, commercial, standardized, associatedCardIds, addressId);
            }
        }
    }

    /**
     * Writes keys in the same order as fieldNames but does not begin or end the enclosing object;
     * the caller must do that. A required field can never be null here, because the constructor
     * already rejected null.
     */
    public void write(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull FullCustomerAddress value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("firstName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getFirstName());
        writer.name("lastName");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getLastName());
        writer.name("streetAddress1");
        // StringAdapter expects a non-null value, which the @NotNull getter, backed by the
        // constructor check, provides.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getStreetAddress1());
        writer.name("streetAddress2");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreetAddress2());
        writer.name("city");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getCity());
        writer.name("stateProvince");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getStateProvince());
        writer.name("postalCode");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getPostalCode());
        writer.name("country");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCountry());
        writer.name("email");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getEmail());
        writer.name("phoneNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPhoneNumber());
        writer.name("primary");
        // The flags go through the nullable adapter, so a null flag is written as JSON null and
        // reads back as null, not false.
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getPrimary());
        writer.name("commercial");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getCommercial());
        writer.name("standardized");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getStandardized());
        writer.name("associatedCardIds");
        // The outer NullableAdapter writes a null list as JSON null. Otherwise each element, null
        // or not, is written through the nullable string adapter.
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.getAssociatedCardIds());
        writer.name("addressId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getAddressId());
    }

    static {
        // Runs once at class load, creating the only instance and the fixed key list.
        FullCustomerAddressAdapter adapter = new FullCustomerAddressAdapter();
        INSTANCE = adapter;
        fieldNames = CollectionsKt.listOf(new String[]{"firstName", "lastName", "streetAddress1", "streetAddress2", "city", "stateProvince", "postalCode", "country", "email", "phoneNumber", "primary", "commercial", "standardized", "associatedCardIds", "addressId"});
    }
}
