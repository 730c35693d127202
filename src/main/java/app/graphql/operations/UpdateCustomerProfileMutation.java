/*
 * Implements an Apollo Mutation around one CustomerProfileUpdateInput. serializeVariables writes
 * the request variables through ProfileInputAdapter, and adapter() reads the response into Data
 * through UpdateCustomerProfileDataAdapter. rootField() describes the selections under the
 * mutation type. document() and name() give the GraphQL text and the operation name, which the
 * companion builds from the same constant. Data wraps a nullable UpdateCustomerProfile holding the
 * five fields the document selects.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.UpdateCustomerProfileSelections;
import app.graphql.adapter.ProfileInputAdapter;
import app.graphql.adapter.UpdateCustomerProfileDataAdapter;
import app.graphql.input.CustomerProfileUpdateInput;
import app.graphql.input.MutationType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the signed-in customer's profile and reads the profile back. equals and hashCode look
 * only at input.
 */
public final class UpdateCustomerProfileMutation implements Mutation<UpdateCustomerProfileMutation.Data> {
    /**
     * id() returns this value unchanged.
     */
    private static final String OPERATION_ID = "9ad26bfe9a291b316a80faec93509cd247c1f95f152578e654aeed5eaafa4f7e";
    /**
     * Returned by name() and also spliced into the document text, so the two always agree.
     */
    private static final String OPERATION_NAME = "updateCustomerProfile";

    /**
     * The single companion instance. It is built through the marker constructor, which ignores its
     * argument.
     */
    public static final Companion Companion = new Companion(null);

    private final CustomerProfileUpdateInput input;

    /**
     * A null input throws here. getInput, equals and hashCode can therefore use input without null
     * checks.
     */
    public UpdateCustomerProfileMutation(CustomerProfileUpdateInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
    }

    public final CustomerProfileUpdateInput getInput() {
        return this.input;
    }

    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Passes the whole operation rather than just the input, so the adapter receives
        // everything it needs to write the variables.
        ProfileInputAdapter.INSTANCE.toJson(writer, customScalarAdapters, this);
    }

    @Override
    public Adapter adapter() {
        // Wraps the data adapter in an ObjectAdapter. The second argument is its buffered flag,
        // here off.
        return new ObjectAdapter<>(UpdateCustomerProfileDataAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // The root field is named "data" and typed as the mutation type. Its child selections come
        // from the shared selections object rather than being built here.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(UpdateCustomerProfileSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public String id() {
        return OPERATION_ID;
    }

    @Override
    public String document() {
        // Delegates to the companion, so the text exists in one place and needs no instance state.
        return Companion.document();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateCustomerProfileMutation)) {
            return false;
        }
        // Two operations with equal inputs are equal, even if they are distinct objects.
        return Intrinsics.areEqual(this.input, ((UpdateCustomerProfileMutation) other).input);
    }

    @Override
    public int hashCode() {
        // Hashes only input, matching equals, so equal operations hash alike.
        return this.input.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateCustomerProfileMutation(input=" + this.input + ")";
    }

    /**
     * The profile as the server holds it after the update. firstName, lastName and email are
     * required; birthDate and phoneNumber may be null.
     */
    public static final class UpdateCustomerProfile {
        private final String firstName;
        private final String lastName;
        private final String email;
        private final Instant birthDate;
        private final String phoneNumber;

        /**
         * firstName, lastName and email throw when null. birthDate and phoneNumber are stored as
         * given.
         */
        public UpdateCustomerProfile(String firstName, String lastName, String email, Instant birthDate, String phoneNumber) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(email, "email");
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.birthDate = birthDate;
            this.phoneNumber = phoneNumber;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        public final String getEmail() {
            return this.email;
        }

        public final Instant getBirthDate() {
            return this.birthDate;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public int hashCode() {
            // The hash folds the fields in a fixed order with the multiplier 31, and a null field
            // adds 0. For example, with hashes a, b and c and null birthDate and phoneNumber, the
            // result is ((a*31+b)*31+c)*31*31. Integer overflow wraps silently.
            int result = ((this.firstName.hashCode() * 31 + this.lastName.hashCode()) * 31 + this.email.hashCode()) * 31;
            Instant birthDate = this.birthDate;
            result = (result + (birthDate == null ? 0 : birthDate.hashCode())) * 31;
            String phoneNumber = this.phoneNumber;
            return result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        }

        /**
         * Compares all five fields in declaration order and returns false at the first difference.
         * Two nulls in a nullable field count as equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateCustomerProfile)) {
                return false;
            }
            UpdateCustomerProfile that = (UpdateCustomerProfile) other;
            if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.email, that.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.birthDate, that.birthDate)) {
                return false;
            }
            return Intrinsics.areEqual(this.phoneNumber, that.phoneNumber);
        }

        @Override
        public String toString() {
            return "UpdateCustomerProfile(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", birthDate=" + this.birthDate + ", phoneNumber=" + this.phoneNumber + ")";
        }
    }

    /**
     * updateCustomerProfile may be null, and a null payload hashes to 0.
     */
    public static final class Data implements Mutation.Data {
        /**
         * Null when the response carries no profile.
         */
        private final UpdateCustomerProfile updateCustomerProfile;

        public Data(UpdateCustomerProfile updateCustomerProfile) {
            this.updateCustomerProfile = updateCustomerProfile;
        }

        public final UpdateCustomerProfile getUpdateCustomerProfile() {
            return this.updateCustomerProfile;
        }

        public int hashCode() {
            UpdateCustomerProfile profile = this.updateCustomerProfile;
            return profile == null ? 0 : profile.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            // Two Data objects that both hold null are equal.
            return Intrinsics.areEqual(this.updateCustomerProfile, ((Data) other).updateCustomerProfile);
        }

        @Override
        public String toString() {
            return "Data(updateCustomerProfile=" + this.updateCustomerProfile + ")";
        }
    }

    /**
     * The public constructor only forwards to the private one. The marker parameter exists to
     * select that overload.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The document declares $input as CustomerProfileUpdateInput!, so a request without it is
         * invalid.
         */
        public final String document() {
            // The variable $input is passed as the customerProfileUpdateInput argument. The five
            // selected fields match UpdateCustomerProfile's fields in the same order.
            return "mutation " + OPERATION_NAME + "($input: CustomerProfileUpdateInput!) { updateCustomerProfile(customerProfileUpdateInput: $input) { firstName lastName email birthDate phoneNumber } }";
        }
    }
}
