/*
 * Reads and writes the top-level result of UpdateCustomerProfileMutation, whose single field
 * "updateCustomerProfile" holds either null or a profile object. Both directions wrap
 * UpdateCustomerProfileAdapter in ObjectAdapter, which supplies the object's braces. They also
 * wrap it in NullableAdapter, which maps JSON null to a null profile and back.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.UpdateCustomerProfileMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top-level data of UpdateCustomerProfileMutation: a single "updateCustomerProfile" field that may
 * be null.
 */
public final class UpdateCustomerProfileDataAdapter implements Adapter<UpdateCustomerProfileMutation.Data> {
    public static final UpdateCustomerProfileDataAdapter INSTANCE = new UpdateCustomerProfileDataAdapter();

    /**
     * There is only one name, so selectName can only give 0 for it; any other result ends the loop
     * in fromJson.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("updateCustomerProfile");

    private UpdateCustomerProfileDataAdapter() {
    }

    @Override public UpdateCustomerProfileMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        UpdateCustomerProfileMutation.UpdateCustomerProfile profile = null;
        // Loops only while the next wanted name is "updateCustomerProfile". An absent key leaves
        // profile null, and a repeated key keeps the last object read. A required-field check that
        // fails inside the profile adapter throws out of this call.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {profile = (UpdateCustomerProfileMutation.UpdateCustomerProfile) new NullableAdapter<>(new ObjectAdapter<>(UpdateCustomerProfileAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);}
        return new UpdateCustomerProfileMutation.Data(profile);
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerProfileMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("updateCustomerProfile");
        // A null profile is written as JSON null under the same key.
        new NullableAdapter<>(new ObjectAdapter<>(UpdateCustomerProfileAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getUpdateCustomerProfile());
    }
}
