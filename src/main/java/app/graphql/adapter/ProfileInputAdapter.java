/*
 * Writes the input variable of the update profile mutation as a nested object produced by
 * CustomerInputAdapter. Reading that type back always throws.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.CustomerInputAdapter;
import app.graphql.operations.UpdateCustomerProfileMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the $input variable of UpdateCustomerProfileMutation. It is write-only.
 */
public final class ProfileInputAdapter implements Adapter<UpdateCustomerProfileMutation> {
    /**
     * Single shared instance; the class keeps no fields besides it.
     */
    public static final ProfileInputAdapter INSTANCE = new ProfileInputAdapter();

    private ProfileInputAdapter() {
    }

    @Override
    public UpdateCustomerProfileMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // This throw follows the argument checks, so a null reader reports the null check instead.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerProfileMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The key lands in the writer's current object.
        writer.name("input");
        // ObjectAdapter wraps CustomerInputAdapter's fields in braces. It is unbuffered (false),
        // and no NullableAdapter is applied to the input value.
        new ObjectAdapter<>(CustomerInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getInput());
    }
}
