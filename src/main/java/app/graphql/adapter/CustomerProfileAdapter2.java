package app.graphql.adapter;

import app.graphql.operations.ProfileQuery;
import g1.KotlinxInstantAdapter;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import kotlinx.datetime.Instant;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Maps the profile's account object, ProfileQuery.Account2, to and from JSON through one shared
 * instance.
 */
public final class CustomerProfileAdapter2 implements Adapter {
    public static final CustomerProfileAdapter2 INSTANCE = new CustomerProfileAdapter2();

    /**
     * Each name's index is its case number in fromJson, so keep both in the same order.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.o(new String[]{"firstName", "lastName", "email", "birthDate", "phoneNumber"});

    private CustomerProfileAdapter2() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (ProfileQuery.Account2) value);
    }

    @Override public ProfileQuery.Account2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        String firstName = null;
        String lastName = null;
        String email = null;
        Instant birthDate = null;
        String phoneNumber = null;
        while (true){
            // A field repeated in the input overwrites the earlier value. Any other result from
            // selectName falls to the default branch, which builds the result.
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: firstName = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 1: lastName = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 2: email = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 3: birthDate = (Instant) Adapters.b(KotlinxInstantAdapter.INSTANCE).fromJson(reader,customScalarAdapters); break;
                case 4: phoneNumber = (String)Adapters.i.fromJson(reader,customScalarAdapters); break;
                // firstName, lastName and email must have been read. birthDate and phoneNumber may
                // be null when missing.
                default: Intrinsics.checkNotNull(firstName);
                    Intrinsics.checkNotNull(lastName);
                    Intrinsics.checkNotNull(email);
                    return new ProfileQuery.Account2(firstName,lastName,email,birthDate,phoneNumber);
            }
        }
    }

    /**
     * Writes all five fields in list order, including the nullable ones.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ProfileQuery.Account2 value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("firstName");
        Adapters.a.toJson(writer,customScalarAdapters,value.getFirstName());
        writer.r1("lastName");
        Adapters.a.toJson(writer,customScalarAdapters,value.getLastName());
        writer.r1("email");
        Adapters.a.toJson(writer,customScalarAdapters,value.getEmail());
        writer.r1("birthDate");
        Adapters.b(KotlinxInstantAdapter.INSTANCE).toJson(writer,customScalarAdapters,value.getBirthDate());
        writer.r1("phoneNumber");
        Adapters.i.toJson(writer,customScalarAdapters,value.getPhoneNumber());
    }
}
