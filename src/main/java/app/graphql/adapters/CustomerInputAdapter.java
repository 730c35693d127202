package app.graphql.adapters;

import app.graphql.input.CustomerProfileUpdateInput;

import g1.a_2;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import h1.Optional;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes a profile update. Every field is optional, so an instance with nothing Present writes no
 * keys at all.
 */
public final class CustomerInputAdapter implements Adapter<CustomerProfileUpdateInput> {
    public static final CustomerInputAdapter INSTANCE = new CustomerInputAdapter();

    private CustomerInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, CustomerProfileUpdateInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");

        if (value.getFirstName() instanceof Optional.Present) {
            jsonWriter.r1("firstName");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getFirstName());
        }

        if (value.getLastName() instanceof Optional.Present) {
            jsonWriter.r1("lastName");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getLastName());
        }

        // birthDate and birthday are separate keys with different value adapters. Setting one does
        // not fill in the other.
        if (value.getBirthDate() instanceof Optional.Present) {
            jsonWriter.r1("birthDate");
            Adapters.e(Adapters.b(a_2.a)).d(jsonWriter, adapters, (Optional.Present) value.getBirthDate());
        }

        if (value.getBirthday() instanceof Optional.Present) {
            jsonWriter.r1("birthday");
            Adapters.e(Adapters.m).d(jsonWriter, adapters, (Optional.Present) value.getBirthday());
        }
    }

    @Override
    public CustomerProfileUpdateInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // fromJson always throws, because this input type is only ever serialized.
        throw new IllegalStateException("Input type used in output position");
    }
}
