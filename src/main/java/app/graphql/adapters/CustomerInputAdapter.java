/*
 * Serializes a customer profile update in which all four fields are optional, so only the Present
 * ones reach the JSON and an untouched field is left off rather than sent as null. Names are
 * written as nullable strings, and the birth date goes through Apollo's kotlinx Instant adapter.
 * The birthday field uses the nullable any-value adapter, which emits whatever shape the value
 * holds. The caller opens the enclosing object; fromJson always throws, as input types are
 * written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.PresentAdapter;

import app.graphql.input.CustomerProfileUpdateInput;

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerInputAdapter implements Adapter<CustomerProfileUpdateInput> {
    /**
     * Stateless shared instance; the constructor is private.
     */
    public static final CustomerInputAdapter INSTANCE = new CustomerInputAdapter();

    private CustomerInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, CustomerProfileUpdateInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");

        if (value.getFirstName() instanceof Optional.Present) {
            jsonWriter.name("firstName");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getFirstName());
        }

        if (value.getLastName() instanceof Optional.Present) {
            jsonWriter.name("lastName");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getLastName());
        }

        if (value.getBirthDate() instanceof Optional.Present) {
            jsonWriter.name("birthDate");
            // NullableAdapter lets Present(null) write an explicit JSON null, so the Instant
            // adapter itself is handed only non-null instants.
            new PresentAdapter<>(new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE)).toJson(jsonWriter, adapters, (Optional.Present) value.getBirthDate());
        }

        if (value.getBirthday() instanceof Optional.Present) {
            jsonWriter.name("birthday");
            // The any-value adapter writes maps, lists, strings, numbers and booleans as their
            // matching JSON forms, so this key carries whatever structure the value holds, or
            // null.
            new PresentAdapter<>(Adapters.NullableAnyAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getBirthday());
        }
    }

    @Override
    public CustomerProfileUpdateInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
