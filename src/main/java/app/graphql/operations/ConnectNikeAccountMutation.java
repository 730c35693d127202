/*
 * Describes a GraphQL mutation that takes one required input object, connects a partner account
 * with it, and reads back the partner field of each result entry. Unlike the parameterless
 * operations, each instance carries its input, so equality, hashing and toString all follow that
 * input. Before sending, Apollo calls serializeVariables, which hands the whole operation to
 * ConnectInputAdapter to write the variables. The response is parsed by the adapter from adapter()
 * into a ConnectNikeAccountData. The query text and its constant id come from document() and id(),
 * and the text is shared through the static companion built at class load.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.ConnectNikeAccountSelections;
import app.graphql.adapter.ConnectInputAdapter;
import app.graphql.adapter.ConnectNikeAccountAdapter;
import app.graphql.input.MutationType;
import app.graphql.input.NikeConnectionInfoInput2;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectNikeAccountMutation implements Mutation<ConnectNikeAccountMutation.ConnectNikeAccountData> {
    public static final Document companion;
    /**
     * Input sent as the $connectInput variable. The constructor rejects null, matching the
     * non-null type that the mutation text declares for it.
     */
    private final NikeConnectionInfoInput2 connectInput;

    /**
     * One result entry. Its constructor rejects a null partner, so hashCode can call
     * partner.hashCode() with no null branch.
     */
    public static final class ConnectNikeAccount {
        private final String partner;

        public ConnectNikeAccount(String str) {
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
            if (!(obj instanceof ConnectNikeAccount)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.partner, (Object) ((ConnectNikeAccount) obj).partner);
        }

        @Override
        public int hashCode() {
            return this.partner.hashCode();
        }

        @Override
        public String toString() {
            return "ConnectNikeAccount(partner=" + this.partner + ')';
        }
    }

    public static final class ConnectNikeAccountData implements Mutation.Data {
        /**
         * Decoded result list. It may be null, in which case equals matches only another null list
         * and hashCode returns 0.
         */
        private final List connectNikeAccount;

        public ConnectNikeAccountData(List list) {
            this.connectNikeAccount = list;
        }

        public final List getConnectNikeAccount() {
            return this.connectNikeAccount;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectNikeAccountData)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.connectNikeAccount, (Object) ((ConnectNikeAccountData) obj).connectNikeAccount);
        }

        @Override
        public int hashCode() {
            List list = this.connectNikeAccount;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "Data(connectNikeAccount=" + this.connectNikeAccount + ')';
        }
    }

    public ConnectNikeAccountMutation(NikeConnectionInfoInput2 nikeConnectionInfoInput) {
        Intrinsics.checkNotNullParameter(nikeConnectionInfoInput, "connectInput");
        this.connectInput = nikeConnectionInfoInput;
    }

    public final NikeConnectionInfoInput2 getConnectInput() {
        return this.connectInput;
    }

    @Override
    public String id() {
        // Literal operation id. It is not derived from the text in document(), so changing one
        // leaves the other as it is.
        return "ff15ea1382724b990048c45f148a10d6e9a2685b401999819650b5b5e3f26acf";
    }

    @Override
    public String name() {
        // Operation name, spelled exactly as the mutation is named in the document text.
        return "ConnectNikeAccount";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectNikeAccountMutation)) {
            return false;
        }
        // Two mutations are equal exactly when their inputs are equal, so equal inputs give
        // interchangeable operations.
        return Intrinsics.areEqual((Object) this.connectInput, (Object) ((ConnectNikeAccountMutation) obj).connectInput);
    }

    @Override
    public int hashCode() {
        // connectInput is never null here because the constructor checked it. The operation
        // therefore hashes to the input's own hash, consistent with equals.
        return this.connectInput.hashCode();
    }

    @Override
    public CompiledField rootField() {
        // Root data field on the mutation root type, with selections from
        // ConnectNikeAccountSelections; this is the tree Apollo walks for its normalized cache.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(ConnectNikeAccountSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public String toString() {
        return "ConnectNikeAccountMutation(connectInput=" + this.connectInput + ')';
    }

    @Override
    public Adapter adapter() {
        // Parses the response through ConnectNikeAccountAdapter, with buffering off.
        return new ObjectAdapter<>(ConnectNikeAccountAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Passes this whole operation, not just the input, to ConnectInputAdapter, which does the
        // variable writing. The null checks above run first, so a null writer fails before
        // anything is written.
        ConnectInputAdapter.INSTANCE.toJson(jsonWriter, customScalarAdapters, this);
    }

    public static final class Document {

        private Document() {
        }

        /**
         * Marker constructor used only by the static block. It forwards to the private
         * constructor.
         */
        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // Declares $connectInput as a required input and selects only partner from each
            // result, the one field ConnectNikeAccount holds.
            return "mutation ConnectNikeAccount($connectInput: NikeConnectionInfoInput!) { connectNikeAccount(connectInput: $connectInput) { partner } }";
        }
    }

    static {
        // Built once at class load, so document() never reads a null companion.
        Document document = new Document((DefaultConstructorMarker) null);
        companion = document;
    }

    @Override
    public String document() {
        return companion.document();
    }
}
