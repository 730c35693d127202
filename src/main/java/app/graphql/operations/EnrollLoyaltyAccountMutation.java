/*
 * Describes a parameterless GraphQL mutation that enrolls the customer in a loyalty account and
 * returns only a scalar Boolean. Apollo reads the text, id, cache shape and parser from
 * document(), id(), rootField() and adapter(). The parser yields an EnrollLoyaltyAccountData
 * holding that Boolean. No variables are declared, so serializeVariables writes nothing and any
 * two instances are equal. The text sits in a single Document created at class load.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.EnrollLoyaltyAccountSelections;
import app.graphql.adapter.EnrollLoyaltyAccountMutationAdapter;
import app.graphql.input.MutationType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EnrollLoyaltyAccountMutation implements Mutation<EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData> {
    public static final Document companion;

    public static final class EnrollLoyaltyAccountData implements Mutation.Data {
        /**
         * Result of the mutation as a boxed Boolean, so null is possible besides true and false.
         */
        private final Boolean enrollLoyaltyAccount;

        public EnrollLoyaltyAccountData(Boolean bool) {
            this.enrollLoyaltyAccount = bool;
        }

        public final Boolean getEnrollLoyaltyAccount() {
            return this.enrollLoyaltyAccount;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EnrollLoyaltyAccountData)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.enrollLoyaltyAccount, (Object) ((EnrollLoyaltyAccountData) obj).enrollLoyaltyAccount);
        }

        @Override
        public int hashCode() {
            Boolean bool = this.enrollLoyaltyAccount;
            // Null hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for false.
            return bool == null ? 0 : bool.hashCode();
        }

        @Override
        public String toString() {
            return "Data(enrollLoyaltyAccount=" + this.enrollLoyaltyAccount + ')';
        }
    }

    @Override
    public String id() {
        // Literal operation id, not derived from document().
        return "f6e26c7d5645180a19136f178157e8e471c8614bd064fa2f3ff2602b20a48bfb";
    }

    @Override
    public String name() {
        return "enrollLoyaltyAccount";
    }

    @Override
    public boolean equals(Object obj) {
        // Stateless mutation: any two instances are equal, and null or another class is not.
        return obj != null && obj.getClass() == EnrollLoyaltyAccountMutation.class;
    }

    @Override
    public int hashCode() {
        // One hash for all instances, from the Kotlin class object, matching equals.
        return Reflection.getOrCreateKotlinClass(EnrollLoyaltyAccountMutation.class).hashCode();
    }

    @Override
    public CompiledField rootField() {
        // Root data field on the mutation root type, with selections from
        // EnrollLoyaltyAccountSelections, for Apollo's cache handling.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(EnrollLoyaltyAccountSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public Adapter adapter() {
        // Response parser: EnrollLoyaltyAccountMutationAdapter in an unbuffered ObjectAdapter.
        return new ObjectAdapter<>(EnrollLoyaltyAccountMutationAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // No variables exist, so only the argument checks run.
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    public static final class Document {

        private Document() {
        }

        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // The selected field is a scalar with no sub-selection, which is why the data class
            // holds a single Boolean rather than a list of objects.
            return "mutation enrollLoyaltyAccount { enrollLoyaltyAccount }";
        }
    }

    static {
        // Class initialization sets companion before any document() call.
        Document document = new Document((DefaultConstructorMarker) null);
        companion = document;
    }

    @Override
    public String document() {
        return companion.document();
    }
}
