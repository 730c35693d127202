/*
 * Converts the profile returned by UpdateCustomerProfileMutation between JSON and
 * UpdateCustomerProfileMutation.UpdateCustomerProfile. fromJson gathers fields by their index in
 * RESPONSE_FIELDS, using KotlinxInstantAdapter for the birth date, and checks the name and email
 * fields once the object ends. toJson writes all five fields in list order. The object's braces
 * come from ObjectAdapter in UpdateCustomerProfileDataAdapter.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;

import app.graphql.operations.UpdateCustomerProfileMutation;
import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import kotlinx.datetime.Instant;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the updated profile, UpdateCustomerProfileMutation.UpdateCustomerProfile, to and from JSON.
 */
public final class UpdateCustomerProfileAdapter implements Adapter<UpdateCustomerProfileMutation.UpdateCustomerProfile> {
    public static final UpdateCustomerProfileAdapter INSTANCE = new UpdateCustomerProfileAdapter();

    /**
     * Each name's index is its case number in fromJson, so keep both in the same order.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf(new String[]{"firstName", "lastName", "email", "birthDate", "phoneNumber"});

    private UpdateCustomerProfileAdapter() {
    }

    @Override public UpdateCustomerProfileMutation.UpdateCustomerProfile fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // The locals start null, so any field absent from the JSON stays null until the checks
        // below.
        String firstName = null;
        String lastName = null;
        String email = null;
        Instant birthDate = null;
        String phoneNumber = null;
        while (true){
            switch (reader.selectName(RESPONSE_FIELDS)){
                // firstName, lastName and email are read with the non-null string adapter, while
                // phoneNumber below uses the nullable one.
                case 0: firstName = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 1: lastName = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 2: email = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                // birthDate is a custom scalar. KotlinxInstantAdapter turns the JSON value into an
                // Instant, and NullableAdapter passes a JSON null through as null.
                case 3: birthDate = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader,customScalarAdapters); break;
                case 4: phoneNumber = (String)Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters); break;
                // The object is done here. firstName, lastName and email must all have appeared,
                // or these checks throw and no profile is returned; birthDate and phoneNumber may
                // stay null.
                default: Intrinsics.checkNotNull(firstName);
                    Intrinsics.checkNotNull(lastName);
                    Intrinsics.checkNotNull(email);
                    return new UpdateCustomerProfileMutation.UpdateCustomerProfile(firstName,lastName,email,birthDate,phoneNumber);
            }
        }
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerProfileMutation.UpdateCustomerProfile value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("firstName");
        // The non-null strings are written with StringAdapter, matching how fromJson reads them.
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getFirstName());
        writer.name("lastName");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getLastName());
        writer.name("email");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getEmail());
        writer.name("birthDate");
        // A null birth date is written as JSON null; otherwise KotlinxInstantAdapter produces its
        // JSON form.
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer,customScalarAdapters,value.getBirthDate());
        writer.name("phoneNumber");
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getPhoneNumber());
    }
}
