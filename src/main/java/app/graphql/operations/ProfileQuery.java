/*
 * Describes the profile GraphQL query, which takes no variables, and the immutable classes its
 * result is held in: Data wraps a nullable Account2 built from the selected account fields. The
 * Apollo runtime gets the text from document(), the fixed id from id(), the selection tree from
 * rootField() and the parser from adapter(), while serializeVariables() writes nothing. All
 * instances are equal to one another.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.AccountWrapperAdapter;
import app.graphql.input.QueryType;
import api.graphql.selections.AccountProfileSelections;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Declared as a Query of ProfileQuery.Data, so typed results from the runtime come back as that
 * Data class.
 */
public final class ProfileQuery implements Query<ProfileQuery.Data> {
    /**
     * Fixed id, not derived from document() in this class, so it does not follow edits to the
     * query text on its own.
     */
    private static final String OPERATION_ID = "de09604430b349bb711c90a9ec7486b089216aff43d9dbb3fd25c79838ec5191";
    private static final String OPERATION_NAME = "profile";

    public static final Companion Companion = new Companion(null);

    /**
     * Checks its arguments and writes nothing, as the query text declares no variables.
     */
    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    @Override
    public Adapter adapter() {
        // AccountWrapperAdapter does the reading; each call builds a new wrapper around its shared
        // instance.
        return new ObjectAdapter<>(AccountWrapperAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // Root field named data and typed as the schema's query type, with selections taken from
        // AccountProfileSelections.
        return new CompiledField.Builder("data", QueryType.INSTANCE.getType()).selections(AccountProfileSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public String id() {
        return OPERATION_ID;
    }

    @Override
    public String document() {
        return Companion.document();
    }

    /**
     * With no variables, equality is by exact class only, and hashCode below matches it by hashing
     * the class object.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == ProfileQuery.class;
    }

    @Override
    public int hashCode() {
        return Reflection.getOrCreateKotlinClass(ProfileQuery.class).hashCode();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    /**
     * Account fields; firstName, lastName and email are required, while birthDate and phoneNumber
     * may be null.
     */
    public static final class Account2 {
        private final String firstName;
        private final String lastName;
        private final String email;
        /**
         * birthDate is a kotlinx.datetime Instant, a point on the timeline rather than a calendar
         * date.
         */
        private final Instant birthDate;
        private final String phoneNumber;

        public Account2(String firstName, String lastName, String email, Instant birthDate, String phoneNumber) {
            // Each required name throws at construction when null; the two optional fields are
            // stored as given.
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(email, "email");
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.birthDate = birthDate;
            this.phoneNumber = phoneNumber;
        }

        public final Instant getBirthDate() {
            return this.birthDate;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public int hashCode() {
            // The three required fields are folded first with no null guards; with both optional
            // fields null, the result is ((f*31+l)*31+e)*31*31, where f, l and e are the hashes of
            // the three names.
            int result = ((this.firstName.hashCode() * 31 + this.lastName.hashCode()) * 31 + this.email.hashCode()) * 31;
            Instant birthDate = this.birthDate;
            result = (result + (birthDate == null ? 0 : birthDate.hashCode())) * 31;
            String phoneNumber = this.phoneNumber;
            return result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileQuery.Account2)) {
                return false;
            }
            ProfileQuery.Account2 that = (ProfileQuery.Account2) other;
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
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // The label reads Account rather than Account2.
            return "Account(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", birthDate=" + this.birthDate + ", phoneNumber=" + this.phoneNumber + ")";
        }
    }

    /**
     * Top-level result; account may be null, which hashes to 0 and compares null-safely.
     */
    public static final class Data implements Query.Data {
        private final ProfileQuery.Account2 account;

        public Data(ProfileQuery.Account2 account) {
            this.account = account;
        }

        public final ProfileQuery.Account2 getAccount() {
            return this.account;
        }

        public int hashCode() {
            ProfileQuery.Account2 account = this.account;
            return account == null ? 0 : account.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileQuery.Data)) {
                return false;
            }
            ProfileQuery.Data that = (ProfileQuery.Data) other;
            if (!Intrinsics.areEqual(this.account, that.account)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Data(account=" + this.account + ")";
        }
    }

    public static final class Companion {
        // Synthetic Kotlin constructor used to create the companion instance
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String document() {
            // A constant expression, so every call returns the same interned string; the selected
            // fields mirror Account2.
            return "query " + OPERATION_NAME + " { account { firstName lastName email birthDate phoneNumber } }";
        }
    }
}
