/*
 * Describes a parameterless GraphQL query that lists connected partner accounts, returning only
 * each account's partner string. Apollo gets the text from document(), the id from id(), the cache
 * shape from rootField() and the response parser from adapter(). That parser builds a
 * ConnectedAccountsData around the decoded list. Because there are no variables, every instance is
 * interchangeable, and equals and hashCode depend only on the class. The text lives in a single
 * Document held by the static companion.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.ConnectedAccountsSelections;
import app.graphql.adapter.ConnectedAccountsAdapter;
import app.graphql.input.QueryType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConnectedAccountsQuery implements Query<ConnectedAccountsQuery.ConnectedAccountsData> {
    public static final Document companion;

    /**
     * One listed account. The constructor rejects a null partner, so equality and hashing need no
     * null branch.
     */
    public static final class ConnectedAccount {
        private final String partner;

        public ConnectedAccount(String str) {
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
            if (!(obj instanceof ConnectedAccount)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.partner, (Object) ((ConnectedAccount) obj).partner);
        }

        @Override
        public int hashCode() {
            return this.partner.hashCode();
        }

        @Override
        public String toString() {
            return "ConnectedAccount(partner=" + this.partner + ')';
        }
    }

    public static final class ConnectedAccountsData implements Query.Data {
        /**
         * Decoded list for connectedAccounts. Null is allowed and hashes to 0.
         */
        private final List connectedAccounts;

        public ConnectedAccountsData(List list) {
            this.connectedAccounts = list;
        }

        public final List getConnectedAccounts() {
            return this.connectedAccounts;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectedAccountsData)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.connectedAccounts, (Object) ((ConnectedAccountsData) obj).connectedAccounts);
        }

        @Override
        public int hashCode() {
            List list = this.connectedAccounts;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "Data(connectedAccounts=" + this.connectedAccounts + ')';
        }
    }

    @Override
    public String id() {
        // Fixed operation id literal, independent of the text returned by document().
        return "55ddf919b4c030d85ac489559be09764b5381e3b3b4119ac9c1dee21638d2bcb";
    }

    @Override
    public String name() {
        return "connectedAccounts";
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for any other ConnectedAccountsQuery and false for null or another class,
        // since the query has no state to compare.
        return obj != null && obj.getClass() == ConnectedAccountsQuery.class;
    }

    @Override
    public int hashCode() {
        // One hash shared by all instances, taken from the Kotlin class object, which keeps it
        // consistent with equals.
        return Reflection.getOrCreateKotlinClass(ConnectedAccountsQuery.class).hashCode();
    }

    @Override
    public CompiledField rootField() {
        // Describes the data root on the query type, with the selection set from
        // ConnectedAccountsSelections, for Apollo's cache handling.
        return new CompiledField.Builder("data", QueryType.Companion.getType()).selections(ConnectedAccountsSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public Adapter adapter() {
        // Response parser: an unbuffered ObjectAdapter around ConnectedAccountsAdapter.
        return new ObjectAdapter<>(ConnectedAccountsAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        // No variables exist. The method only enforces non-null arguments and writes nothing.
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    public static final class Document {

        private Document() {
        }

        /**
         * Marker constructor that only forwards to the private one; the static block uses it to
         * create the single instance.
         */
        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // The selection asks for partner alone, matching the single field of ConnectedAccount.
            return "query connectedAccounts { connectedAccounts { partner } }";
        }
    }

    static {
        // Class initialization fills companion before any instance can call document().
        Document document = new Document((DefaultConstructorMarker) null);
        companion = document;
    }

    @Override
    public String document() {
        return companion.document();
    }
}
