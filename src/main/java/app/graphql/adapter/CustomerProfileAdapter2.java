/*
 * Reads and writes the account object of ProfileQuery, which has five keys. firstName, lastName
 * and email are required strings, birthDate is an optional instant handled by
 * KotlinxInstantAdapter, and phoneNumber is an optional string. fromJson gathers keys in any order
 * through a switch on selectName's index. toJson always writes all five in list order.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;

import app.graphql.operations.ProfileQuery;
import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import kotlinx.datetime.Instant;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerProfileAdapter2 implements Adapter {
    public static final CustomerProfileAdapter2 INSTANCE = new CustomerProfileAdapter2();

    /**
     * Each position in this list is a case number in fromJson's switch, so adding or moving a key
     * means renumbering the cases.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf(new String[]{"firstName", "lastName", "email", "birthDate", "phoneNumber"});

    private CustomerProfileAdapter2() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (ProfileQuery.Account2) value);
    }

    @Override public ProfileQuery.Account2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String firstName = null;
        String lastName = null;
        String email = null;
        Instant birthDate = null;
        String phoneNumber = null;
        // Keys may arrive in any order. For {"email":"e","firstName":"f","lastName":"l"},
        // selectName returns 2, 0, 1 and then an index outside the cases, which falls to default.
        // birthDate and phoneNumber stay null.
        while (true){
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: firstName = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 1: lastName = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 2: email = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                // NullableAdapter passes a JSON null birthDate through as null. A present value is
                // parsed by KotlinxInstantAdapter into a kotlinx.datetime Instant.
                case 3: birthDate = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader,customScalarAdapters); break;
                // Optional string: a missing key or JSON null both leave phoneNumber null.
                case 4: phoneNumber = (String)Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters); break;
                // Reached once no listed key remains. The three required strings are checked here,
                // so a response missing any of them throws instead of building an Account2.
                default: Intrinsics.checkNotNull(firstName);
                    Intrinsics.checkNotNull(lastName);
                    Intrinsics.checkNotNull(email);
                    return new ProfileQuery.Account2(firstName,lastName,email,birthDate,phoneNumber);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ProfileQuery.Account2 value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("firstName");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getFirstName());
        writer.name("lastName");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getLastName());
        writer.name("email");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getEmail());
        writer.name("birthDate");
        // A null birthDate is written as JSON null, keeping the key present in the output.
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer,customScalarAdapters,value.getBirthDate());
        writer.name("phoneNumber");
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getPhoneNumber());
    }
}
