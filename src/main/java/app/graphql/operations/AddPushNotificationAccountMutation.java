/*
 * Describes the Apollo GraphQL mutation that registers a push notification account id: a required
 * String variable is stored at construction, written out by serializeVariables, and sent with the
 * document text held by the Companion. The response is read into Data, whose single String field
 * carries the mutation's scalar result, so no nested object types are needed. Equality, hashing
 * and toString follow the one stored field.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.AddPushNotificationAccountAdapter;
import app.graphql.adapter.PushNotificationAccountIdAdapter;
import app.graphql.input.MutationType;

import api.graphql.selections.AddPushNotificationAccountSelections;

import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddPushNotificationAccountMutation implements Mutation {
    /**
     * Single shared instance through which document() reaches the operation text.
     */
    public static final AddPushNotificationAccountMutation.Companion Companion = new AddPushNotificationAccountMutation.Companion(null);
    private final String pushNotificationAccountId;

    public AddPushNotificationAccountMutation(String pushNotificationAccountId) {
        // Rejects a null id at construction, which lets hashCode call the id's hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(pushNotificationAccountId, "pushNotificationAccountId");
        this.pushNotificationAccountId = pushNotificationAccountId;
    }

    @Override
    public Adapter adapter() {
        // Wraps the generated response adapter in a new ObjectAdapter on each call, with buffering
        // turned off.
        return new ObjectAdapter<>(AddPushNotificationAccountAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Hands the whole operation to the id input adapter, which writes the variables to the
        // JSON writer.
        PushNotificationAccountIdAdapter.INSTANCE.toJson(writer, customScalarAdapters, this);
    }

    @Override
    public String document() {
        return Companion.getQueryDocument();
    }

    @Override
    public String id() {
        // Returns a constant id string; it is not derived from document() at run time.
        return "718d6a3f78839ce94313933378d0bbbb57cc4958cd8e95362753d16970703cc9";
    }

    @Override
    public String name() {
        return "addPushNotificationAccount";
    }

    @Override
    public CompiledField rootField() {
        // Builds the root field named data, typed as the schema's mutation type and carrying this
        // operation's generated selections.
        return (new CompiledField.Builder("data", MutationType.Companion.getMutationType())).selections(AddPushNotificationAccountSelections.INSTANCE.getSelections()).build();
    }

    public final String getPushNotificationAccountId() {
        return pushNotificationAccountId;
    }

    public int hashCode() {
        return this.pushNotificationAccountId.hashCode();
    }

    public String toString() {
        return "AddPushNotificationAccountMutation(pushNotificationAccountId=" + pushNotificationAccountId + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddPushNotificationAccountMutation)) {
            return false;
        } else {
            AddPushNotificationAccountMutation that = (AddPushNotificationAccountMutation)other;
            // Equal exactly when the stored ids are equal strings.
            return Intrinsics.areEqual(this.pushNotificationAccountId, that.pushNotificationAccountId);
        }
    }

    public static final class Data implements Mutation.Data {
        /**
         * The mutation returns a bare scalar, so this String is the whole result and may be null.
         */
        private final String addPushNotificationAccount;

        public Data(String addPushNotificationAccount) {
            this.addPushNotificationAccount = addPushNotificationAccount;
        }

        public final String getAddPushNotificationAccount() {
            return this.addPushNotificationAccount;
        }

        public int hashCode() {
            String value = this.addPushNotificationAccount;
            // A null result hashes to 0, matching equals, which treats two nulls as equal.
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "Data(addPushNotificationAccount=" + this.addPushNotificationAccount + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddPushNotificationAccountMutation.Data)) {
                return false;
            } else {
                AddPushNotificationAccountMutation.Data that = (AddPushNotificationAccountMutation.Data)other;
                return Intrinsics.areEqual(this.addPushNotificationAccount, that.addPushNotificationAccount);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getQueryDocument() {
            // The two literals join into one document that passes $pushNotificationAccountId, a
            // non-null String, straight to the argument of the same name and selects no subfields.
            return "mutation addPushNotificationAccount($pushNotificationAccountId: String!) { addPushNotificationAccount(pushNotificationAccountId: "
                    + "$pushNotificationAccountId) }";
        }

        private Companion() {
        }

    }
}
