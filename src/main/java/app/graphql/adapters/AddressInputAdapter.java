package app.graphql.adapters;

import app.graphql.input.CustomerAddressInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import h1.Optional;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes an address input for sending only. Key order in the output follows the order of the
 * checks below.
 */
public final class AddressInputAdapter implements Adapter<CustomerAddressInput> {
    public static final AddressInputAdapter INSTANCE = new AddressInputAdapter();

    private AddressInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, CustomerAddressInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        // Optional fields are written only when they are Optional.Present. An absent field is left
        // out of the object entirely rather than written with any value.
        if (value.getFirstName() instanceof Optional.Present) {
            jsonWriter.r1("firstName");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getFirstName());
        }

        if (value.getLastName() instanceof Optional.Present) {
            jsonWriter.r1("lastName");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getLastName());
        }

        // streetAddress1, city, stateProvince and postalCode are required. They are always written
        // through the same String adapter, whatever their content.
        jsonWriter.r1("streetAddress1");
        Adapter<String> adapter = Adapters.a;
        adapter.toJson(jsonWriter, adapters, value.getStreetAddress1());

        if (value.getStreetAddress2() instanceof Optional.Present) {
            jsonWriter.r1("streetAddress2");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getStreetAddress2());
        }

        jsonWriter.r1("city");
        adapter.toJson(jsonWriter, adapters, value.getCity());
        jsonWriter.r1("stateProvince");
        adapter.toJson(jsonWriter, adapters, value.getStateProvince());
        jsonWriter.r1("postalCode");
        adapter.toJson(jsonWriter, adapters, value.getPostalCode());

        if (value.getCountry() instanceof Optional.Present) {
            jsonWriter.r1("country");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getCountry());
        }

        if (value.getEmail() instanceof Optional.Present) {
            jsonWriter.r1("email");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getEmail());
        }

        if (value.getPhoneNumber() instanceof Optional.Present) {
            jsonWriter.r1("phoneNumber");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getPhoneNumber());
        }

        // primary, commercial and standardized share one element adapter, distinct from the one
        // used for the optional text fields.
        if (value.getPrimary() instanceof Optional.Present) {
            jsonWriter.r1("primary");
            Adapters.e(Adapters.l).d(jsonWriter, adapters, (Optional.Present) value.getPrimary());
        }

        if (value.getCommercial() instanceof Optional.Present) {
            jsonWriter.r1("commercial");
            Adapters.e(Adapters.l).d(jsonWriter, adapters, (Optional.Present) value.getCommercial());
        }

        if (value.getStandardized() instanceof Optional.Present) {
            jsonWriter.r1("standardized");
            Adapters.e(Adapters.l).d(jsonWriter, adapters, (Optional.Present) value.getStandardized());
        }

        if (value.getAssociatedCardIds() instanceof Optional.Present) {
            jsonWriter.r1("associatedCardIds");
            // associatedCardIds is written through nested adapters around a single element
            // adapter. The key is omitted when absent.
            Adapters.e(Adapters.b(Adapters.a(Adapters.i))).d(jsonWriter, adapters, (Optional.Present) value.getAssociatedCardIds());
        }

        if (value.getAddressId() instanceof Optional.Present) {
            jsonWriter.r1("addressId");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getAddressId());
        }
    }

    @Override
    public CustomerAddressInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // This type is write-only. fromJson always throws, so reading a CustomerAddressInput from
        // a response fails.
        throw new IllegalStateException("Input type used in output position");
    }
}
