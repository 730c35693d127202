/*
 * Describes a parameterless GraphQL mutation that disconnects the partner account and reads back
 * the partner of each returned entry. Apollo takes the text from document(), the constant id from
 * id(), the response shape from rootField() and the parser from adapter(). That parser yields a
 * DisconnectNikeAccountData around the decoded list. Since the mutation takes no arguments,
 * serializeVariables writes nothing and all instances are equal. The text is held by one Document
 * created in the static block.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.DisconnectNikeAccountSelections;
import app.graphql.adapter.DisconnectNikeAccountAdapter;
import app.graphql.input.MutationType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DisconnectNikeAccountMutation implements Mutation<DisconnectNikeAccountMutation.DisconnectNikeAccountData> {
    public static final Document companion;

    /**
     * One returned entry. The constructor rejects a null partner, so hashCode needs no null guard.
     */
    public static final class DisconnectNikeAccount {
        private final String partner;

        public DisconnectNikeAccount(String str) {
            Intrinsics.checkNotNullParameter(str, "partner");
            this.partner = str;
        }

        public final String getPartner() {
            return this.partner;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisconnectNikeAccount)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.partner, (Object) ((DisconnectNikeAccount) obj).partner);
        }

        @Override
        public int hashCode() {
            return this.partner.hashCode();
        }

        @Override
        public String toString() {
            return "DisconnectNikeAccount(partner=" + this.partner + ')';
        }
    }

    public static final class DisconnectNikeAccountData implements Mutation.Data {
        /**
         * Decoded result list. It may be null, in which case equals matches only another null list
         * and hashCode is 0.
         */
        private final List disconnectNikeAccount;

        public DisconnectNikeAccountData(List list) {
            this.disconnectNikeAccount = list;
        }

        public final List getDisconnectNikeAccount() {
            return this.disconnectNikeAccount;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisconnectNikeAccountData)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.disconnectNikeAccount, (Object) ((DisconnectNikeAccountData) obj).disconnectNikeAccount);
        }

        @Override
        public int hashCode() {
            List list = this.disconnectNikeAccount;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "Data(disconnectNikeAccount=" + this.disconnectNikeAccount + ')';
        }
    }

    @Override
    public String id() {
        // Literal operation id, independent of the mutation text.
        return "0b41859cbd2cebcec9eb069e33242c5ba6f3fe605b703238c5d15a941ea67170";
    }

    @Override
    public String name() {
        return "disconnectNikeAccount";
    }

    @Override
    public boolean equals(Object obj) {
        // With no state to compare, any two instances are equal, and null or another class is not.
        return obj != null && obj.getClass() == DisconnectNikeAccountMutation.class;
    }

    @Override
    public int hashCode() {
        // Shared hash from the Kotlin class object, consistent with equals treating all instances
        // as equal.
        return Reflection.getOrCreateKotlinClass(DisconnectNikeAccountMutation.class).hashCode();
    }

    @Override
    public CompiledField rootField() {
        // Root data field on the mutation root type, with selections from
        // DisconnectNikeAccountSelections, for Apollo's cache handling.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(DisconnectNikeAccountSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public Adapter adapter() {
        // Response parser: DisconnectNikeAccountAdapter in an unbuffered ObjectAdapter.
        return new ObjectAdapter<>(DisconnectNikeAccountAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // No variables are declared, so nothing is written after the null checks.
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    public static final class Document {

        private Document() {
        }

        /**
         * Marker constructor that forwards to the private one; the static block alone uses it.
         */
        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // Passes no argument to disconnectNikeAccount and selects only partner, the single
            // field of DisconnectNikeAccount.
            return "mutation disconnectNikeAccount { disconnectNikeAccount { partner } }";
        }
    }

    static {
        // Runs at class load, so companion is set before document() can be called.
        Document document = new Document((DefaultConstructorMarker) null);
        companion = document;
    }

    @Override
    public String document() {
        return companion.document();
    }
}
