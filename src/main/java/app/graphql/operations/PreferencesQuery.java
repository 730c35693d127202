/*
 * Defines the preferences GraphQL query, which fetches an account's marketing preference flags and
 * its shopping preferences through the FullShoppingPreferences fragment. The static initializer
 * builds the selection tree from the bottom up: the leaf field lists first, then the account field
 * that embeds them, then the root list, which rootField() wraps under data. adapter() parses a
 * reply into Data, which nests Account2, MarketingPreferences2 and ShoppingPreferences2, all
 * immutable with field-wise equals and hashCode. The query text, fixed id and name sit in
 * constants and the Companion, and instances carry no state.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullShoppingPreferences;
import app.graphql.adapter.AccountDataAdapter;
import app.graphql.fields.ProductFilterFields;
import app.graphql.input.AccountType;
import app.graphql.input.BooleanType;
import app.graphql.input.MarketingPreferencesType;
import app.graphql.input.QueryType;
import app.graphql.input.ShoppingPreferencesType;
import app.graphql.input.StringType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Stateless query for the account's marketing and shopping preferences. It has no fields, so all
 * instances are equal and hash alike.
 */
public final class PreferencesQuery implements Query {
    /**
     * Returned as is by id(). It is kept as a literal, so editing the text in Companion.document()
     * does not update it.
     */
    private static final String OPERATION_ID = "d9338e6e1e2eb3026cfac78c1f0db599e58d87f64442111bdb4f8b79ccf34bdc";
    /**
     * Shared by name() and the query text, so the operation name is written in only one place.
     */
    private static final String OPERATION_NAME = "preferences";

    /**
     * Single instance created when the class is initialized; document() reads the query text
     * through it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Root selections matching document(): account, its two preference objects, and the
     * FullShoppingPreferences fragment spread under shoppingPreferences.
     */
    private static final List rootSelections;

    static {
        // Looked up once and reused for both __typename fields below.
        StringType.Companion stringType = StringType.Companion;
        // __typename is non-null while both flags are plain nullable Booleans. This mirrors which
        // MarketingPreferences2 constructor arguments are checked.
        List marketingPreferences = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getStringType())).build(),
                new CompiledField.Builder("communicationFinishLine", BooleanType.Companion.getBooleanType()).build(),
                new CompiledField.Builder("communicationVallaRio", BooleanType.Companion.getBooleanType()).build()
        );
        // The fragment's fields are not listed here. Its selections come from ProductFilterFields
        // and apply when the object's type is ShoppingPreferences, the only possible type given.
        List shoppingPreferences = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getStringType())).build(),
                new CompiledFragment.Builder("ShoppingPreferences", CollectionsKt.listOf("ShoppingPreferences")).selections(ProductFilterFields.INSTANCE.getFields()).build()
        );
        // Embeds the two lists built just above as sub-selections. Neither object field is wrapped
        // in CompiledNotNullType, matching the nullable fields of Account2.
        List account = CollectionsKt.listOf(
                new CompiledField.Builder("marketingPreferences", MarketingPreferencesType.Companion.getMarketingPreferencesType()).selections(marketingPreferences).build(),
                new CompiledField.Builder("shoppingPreferences", ShoppingPreferencesType.Companion.getShoppingPreferencesType()).selections(shoppingPreferences).build()
        );
        // The root holds a single nullable account field, which is why Data's account may be null.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("account", AccountType.Companion.getAccountType()).selections(account).build()
        );
    }

    /**
     * The document declares no variables, so nothing is written to the writer.
     */
    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        // Each check throws NullPointerException on a null argument, even though neither is used
        // afterwards.
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    @Override
    public Adapter adapter() {
        // Wraps the account data adapter in an ObjectAdapter with buffering off.
        return new ObjectAdapter<>(AccountDataAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // A new root field is built on each call, but it reuses the static selection list.
        return new CompiledField.Builder("data", QueryType.Companion.getType()).selections(rootSelections).build();
    }

    @Override
    public String id() {
        return OPERATION_ID;
    }

    @Override
    public String document() {
        return Companion.document();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the exact runtime class, so any two instances are equal, and null or any other
        // type is not.
        return other != null && other.getClass() == PreferencesQuery.class;
    }

    @Override
    public int hashCode() {
        // The same value for every instance, consistent with the class-based equals.
        return Reflection.getOrCreateKotlinClass(PreferencesQuery.class).hashCode();
    }

    /**
     * account may be null, and a null account hashes to 0.
     */
    public static final class Data implements Query.Data {
        private final PreferencesQuery.Account2 account;

        public Data(PreferencesQuery.Account2 account) {
            this.account = account;
        }

        public final PreferencesQuery.Account2 getAccount() {
            return this.account;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferencesQuery.Data)) {
                return false;
            }
            // Null-safe, so two Data with null accounts are equal.
            return Intrinsics.areEqual(this.account, ((PreferencesQuery.Data) other).account);
        }

        @Override
        public int hashCode() {
            PreferencesQuery.Account2 account = this.account;
            return account == null ? 0 : account.hashCode();
        }

        @Override
        public String toString() {
            return "Data(account=" + this.account + ")";
        }
    }

    /**
     * Both preference objects may be null.
     */
    public static final class Account2 {
        private final PreferencesQuery.MarketingPreferences2 marketingPreferences;
        private final PreferencesQuery.ShoppingPreferences2 shoppingPreferences;

        public Account2(PreferencesQuery.MarketingPreferences2 marketingPreferences, PreferencesQuery.ShoppingPreferences2 shoppingPreferences) {
            // Stored without checks, so either preference object may be absent.
            this.marketingPreferences = marketingPreferences;
            this.shoppingPreferences = shoppingPreferences;
        }

        public final PreferencesQuery.MarketingPreferences2 getMarketingPreferences() {
            return this.marketingPreferences;
        }

        public final PreferencesQuery.ShoppingPreferences2 getShoppingPreferences() {
            return this.shoppingPreferences;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferencesQuery.Account2)) {
                return false;
            }
            PreferencesQuery.Account2 that = (PreferencesQuery.Account2) other;
            // Marketing preferences are compared first; shopping preferences are compared only
            // when those match.
            if (!Intrinsics.areEqual(this.marketingPreferences, that.marketingPreferences)) {
                return false;
            }
            return Intrinsics.areEqual(this.shoppingPreferences, that.shoppingPreferences);
        }

        @Override
        public int hashCode() {
            PreferencesQuery.MarketingPreferences2 marketingPreferences = this.marketingPreferences;
            // A null part adds 0. With a marketing hash of 4 and null shopping preferences, the
            // result is 4*31+0 = 124; when both are null the result is 0.
            int result = (marketingPreferences == null ? 0 : marketingPreferences.hashCode()) * 31;
            PreferencesQuery.ShoppingPreferences2 shoppingPreferences = this.shoppingPreferences;
            return result + (shoppingPreferences == null ? 0 : shoppingPreferences.hashCode());
        }

        @Override
        public String toString() {
            return "Account(marketingPreferences=" + this.marketingPreferences + ", shoppingPreferences=" + this.shoppingPreferences + ")";
        }
    }

    /**
     * typename is required; either flag may be null.
     */
    public static final class MarketingPreferences2 {
        private final String typename;
        private final Boolean communicationFinishLine;
        private final Boolean communicationVallaRio;

        public MarketingPreferences2(String typename, Boolean communicationFinishLine, Boolean communicationVallaRio) {
            // The check reports the parameter under the GraphQL name __typename, and that name is
            // what appears in the exception message.
            Intrinsics.checkNotNullParameter(typename, "__typename");
            this.typename = typename;
            this.communicationFinishLine = communicationFinishLine;
            this.communicationVallaRio = communicationVallaRio;
        }

        public final String getTypename() {
            return this.typename;
        }

        public final Boolean getCommunicationFinishLine() {
            return this.communicationFinishLine;
        }

        public final Boolean getCommunicationVallaRio() {
            return this.communicationVallaRio;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferencesQuery.MarketingPreferences2)) {
                return false;
            }
            PreferencesQuery.MarketingPreferences2 that = (PreferencesQuery.MarketingPreferences2) other;
            if (!Intrinsics.areEqual(this.typename, that.typename)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.communicationFinishLine, that.communicationFinishLine)) {
                return false;
            }
            return Intrinsics.areEqual(this.communicationVallaRio, that.communicationVallaRio);
        }

        @Override
        public int hashCode() {
            // Each null flag adds 0, and a true flag adds Boolean's 1231. With a typename hash of
            // 1, communicationFinishLine true and communicationVallaRio null: (1*31+1231)*31+0 =
            // 39122.
            int result = this.typename.hashCode() * 31;
            Boolean finishLine = this.communicationFinishLine;
            result = (result + (finishLine == null ? 0 : finishLine.hashCode())) * 31;
            Boolean vallaRio = this.communicationVallaRio;
            return result + (vallaRio == null ? 0 : vallaRio.hashCode());
        }

        @Override
        public String toString() {
            return "MarketingPreferences(__typename=" + this.typename + ", communicationFinishLine=" + this.communicationFinishLine + ", communicationVallaRio=" + this.communicationVallaRio + ")";
        }
    }

    /**
     * __typename plus the FullShoppingPreferences fragment read from the same object. Both are
     * required.
     */
    public static final class ShoppingPreferences2 {
        private final String typename;
        private final FullShoppingPreferences fullShoppingPreferences;

        public ShoppingPreferences2(String typename, FullShoppingPreferences fullShoppingPreferences) {
            // Both arguments are required, so hashCode below can call hashCode on each without a
            // null guard.
            Intrinsics.checkNotNullParameter(typename, "__typename");
            Intrinsics.checkNotNullParameter(fullShoppingPreferences, "fullShoppingPreferences");
            this.typename = typename;
            this.fullShoppingPreferences = fullShoppingPreferences;
        }

        public final String getTypename() {
            return this.typename;
        }

        public final FullShoppingPreferences getFullShoppingPreferences() {
            return this.fullShoppingPreferences;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferencesQuery.ShoppingPreferences2)) {
                return false;
            }
            PreferencesQuery.ShoppingPreferences2 that = (PreferencesQuery.ShoppingPreferences2) other;
            if (!Intrinsics.areEqual(this.typename, that.typename)) {
                return false;
            }
            // Fragment equality is left to FullShoppingPreferences' own equals.
            return Intrinsics.areEqual(this.fullShoppingPreferences, that.fullShoppingPreferences);
        }

        @Override
        public int hashCode() {
            // 31-multiplier combination: a typename hash of 2 and a fragment hash of 9 give 2*31+9
            // = 71.
            return this.typename.hashCode() * 31 + this.fullShoppingPreferences.hashCode();
        }

        @Override
        public String toString() {
            return "ShoppingPreferences(__typename=" + this.typename + ", fullShoppingPreferences=" + this.fullShoppingPreferences + ")";
        }
    }

    public static final class Companion {
        // Synthetic Kotlin constructor used to create the companion instance
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The FullShoppingPreferences fragment is spread under shoppingPreferences, so its
         * definition is sent in the same document. id() is the SHA-256 of this text.
         */
        public final String document() {
            // Concatenated with OPERATION_NAME so it stays in step with name(). The fragment's
            // fields here (brands, categories and the nested sizes) are expected to match the
            // selections that rootSelections takes from ProductFilterFields, but nothing in this
            // class ties the two together.
            return "query " + OPERATION_NAME + " { account { marketingPreferences { __typename communicationFinishLine communicationVallaRio } shoppingPreferences { __typename ...FullShoppingPreferences } } }  fragment FullShoppingPreferences on ShoppingPreferences { brands categories sizes { mensSize womensSize boysSize girlsSize } }";
        }
    }
}
