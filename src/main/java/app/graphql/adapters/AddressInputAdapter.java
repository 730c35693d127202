/*
 * Serializes a customer address input into GraphQL request JSON with Apollo's writer, one
 * name/value pair per field. Street line one, city, state or province and postal code are always
 * written as plain strings. Every other field is wrapped in an Optional and written only when it
 * is Present, so an Absent field leaves its key out entirely. The method writes field pairs only,
 * so the caller must already have opened the JSON object. Reading is not supported: fromJson
 * always throws, as this input type is written and never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.PresentAdapter;

import app.graphql.input.CustomerAddressInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class AddressInputAdapter implements Adapter<CustomerAddressInput> {
    /**
     * Stateless shared instance; the private constructor means callers and other adapters all use
     * this one object.
     */
    public static final AddressInputAdapter INSTANCE = new AddressInputAdapter();

    private AddressInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, CustomerAddressInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // An Absent value writes neither the name nor a value, which the server reads as not
        // provided; Present(null) instead writes the key with an explicit JSON null, which can
        // clear a stored value.
        if (value.getFirstName() instanceof Optional.Present) {
            jsonWriter.name("firstName");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getFirstName());
        }

        if (value.getLastName() instanceof Optional.Present) {
            jsonWriter.name("lastName");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getLastName());
        }

        jsonWriter.name("streetAddress1");
        // One non-null string adapter is reused for all the required fields below.
        Adapter<String> adapter = Adapters.StringAdapter;
        adapter.toJson(jsonWriter, adapters, value.getStreetAddress1());

        if (value.getStreetAddress2() instanceof Optional.Present) {
            jsonWriter.name("streetAddress2");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getStreetAddress2());
        }

        jsonWriter.name("city");
        adapter.toJson(jsonWriter, adapters, value.getCity());
        jsonWriter.name("stateProvince");
        adapter.toJson(jsonWriter, adapters, value.getStateProvince());
        jsonWriter.name("postalCode");
        adapter.toJson(jsonWriter, adapters, value.getPostalCode());

        if (value.getCountry() instanceof Optional.Present) {
            jsonWriter.name("country");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getCountry());
        }

        if (value.getEmail() instanceof Optional.Present) {
            jsonWriter.name("email");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getEmail());
        }

        if (value.getPhoneNumber() instanceof Optional.Present) {
            jsonWriter.name("phoneNumber");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getPhoneNumber());
        }

        if (value.getPrimary() instanceof Optional.Present) {
            jsonWriter.name("primary");
            new PresentAdapter<>(Adapters.NullableBooleanAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getPrimary());
        }

        if (value.getCommercial() instanceof Optional.Present) {
            jsonWriter.name("commercial");
            new PresentAdapter<>(Adapters.NullableBooleanAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getCommercial());
        }

        if (value.getStandardized() instanceof Optional.Present) {
            jsonWriter.name("standardized");
            new PresentAdapter<>(Adapters.NullableBooleanAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getStandardized());
        }

        // The list itself may be null inside Present, and its entries use the nullable string
        // adapter, so Present(null) gives "associatedCardIds":null and Present(["a", null]) gives
        // an array holding a string and a null.
        if (value.getAssociatedCardIds() instanceof Optional.Present) {
            jsonWriter.name("associatedCardIds");
            new PresentAdapter<>(new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter))).toJson(jsonWriter, adapters, (Optional.Present) value.getAssociatedCardIds());
        }

        if (value.getAddressId() instanceof Optional.Present) {
            jsonWriter.name("addressId");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getAddressId());
        }
    }

    @Override
    public CustomerAddressInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        // Input objects are only sent, never parsed from a response, so reaching this path means
        // the type was wired into a response position.
        throw new IllegalStateException("Input type used in output position");
    }
}
