/*
 * Describes the updateCustomerPreferences mutation for the Apollo runtime: it sends one required
 * PreferredStoresInput as $prefs and reads back the saved preferred stores. serializeVariables
 * writes that variable itself with PreferredStoresInputAdapter.
 * UpdateCustomerPreferencesMutationAdapter parses the reply into UpdateCustomerPreferencesData,
 * which nests an UpdateCustomerPreferences holding a nullable list. The nested PreferredStore
 * class models one stored entry as a __typename plus the fragment data. The static rootSelections
 * tree is built once at class load, mirrors the document text from Companion, and is shared by all
 * instances.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.UpdateCustomerPreferencesMutationAdapter;
import app.graphql.adapters.PreferredStoresInputAdapter;
import app.graphql.fields.StoreFields;
import app.graphql.input.CustomerPreferencesType;
import app.graphql.input.MutationType;
import app.graphql.input.PreferredStoreType;
import app.graphql.input.PreferredStoresInput;
import app.graphql.input.StringType;

import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutation that saves the customer's preferred stores and reads them back, each as __typename
 * plus the FullPreferredStore fragment. equals and hashCode rest only on prefs.
 */
public final class UpdateCustomerPreferencesMutation implements Mutation {
    /**
     * Holder of document(); it is created with null for its ignored marker.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Root selections matching the document: updateCustomerPreferences(customerPreferencesInput:
     * $prefs) { preferredStores { __typename ...FullPreferredStore } }.
     */
    private static final List rootSelections;

    static {
        // Innermost level. Each preferred store selects a non-null __typename, then a fragment on
        // PreferredStore whose fields come from StoreFields; its possible-types list names only
        // PreferredStore.
        List preferredStores = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType())).build(),
                new CompiledFragment.Builder("PreferredStore", CollectionsKt.listOf("PreferredStore")).selections(StoreFields.INSTANCE.getFields()).build()
        );
        // preferredStores is a list of PreferredStore that is not wrapped in a non-null type,
        // which agrees with the nullable list in UpdateCustomerPreferences.
        List updateCustomerPreferences = CollectionsKt.listOf(
                new CompiledField.Builder("preferredStores", new CompiledListType(PreferredStoreType.Companion.getPreferredStoreType())).selections(preferredStores).build()
        );
        // Outermost field. The customerPreferencesInput argument is bound to the variable named
        // prefs, the name the document declares as $prefs and that serializeVariables writes. Each
        // list here is the selection set of the next, so they are built from the inside out.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("updateCustomerPreferences", CustomerPreferencesType.Companion.getCustomerPreferencesType())
                        .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("customerPreferencesInput", new CompiledVariable("prefs")).build()))
                        .selections(updateCustomerPreferences).build()
        );
    }

    private final PreferredStoresInput prefs;

    public UpdateCustomerPreferencesMutation(PreferredStoresInput prefs) {
        // A null input throws here, which lets hashCode and serializeVariables use the field
        // without a null check.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
    }

    /**
     * Writes the single $prefs variable as an object.
     */
    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Only a name and a value are written, with no enclosing braces, so the writer must
        // already be inside the variables object the caller opened. The name prefs must match
        // $prefs in the document.
        writer.name("prefs");
        // A fresh ObjectAdapter, with buffering off, wraps the shared input adapter and writes
        // prefs as a JSON object.
        new ObjectAdapter<>(PreferredStoresInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, this.prefs);
    }

    @Override
    public Adapter adapter() {
        return new ObjectAdapter<>(UpdateCustomerPreferencesMutationAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // Builds a new data root of the mutation type on each call, over the shared
        // rootSelections.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(rootSelections).build();
    }

    @Override
    public String id() {
        // SHA-256 of document().
        return "9e28cde96d4d74880d5ef628f3194b753bbc06c4d3d9879f8fa276a859fe83ea";
    }

    @Override
    public String document() {
        return companion.document();
    }

    @Override
    public String name() {
        return "updateCustomerPreferences";
    }

    public final PreferredStoresInput getPrefs() {
        return this.prefs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCustomerPreferencesMutation)) {
            return false;
        }
        // Delegates to PreferredStoresInput.equals through the null-safe areEqual, so two
        // mutations with equal inputs are equal.
        return Intrinsics.areEqual(this.prefs, ((UpdateCustomerPreferencesMutation) obj).prefs);
    }

    @Override
    public int hashCode() {
        // prefs is never null here, because the constructor rejects null.
        return this.prefs.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateCustomerPreferencesMutation(prefs=" + this.prefs + ")";
    }

    public static final class UpdateCustomerPreferencesData implements Mutation.Data {
        /**
         * May be null; hashCode then yields 0.
         */
        private final UpdateCustomerPreferences updateCustomerPreferences;

        public UpdateCustomerPreferencesData(UpdateCustomerPreferences updateCustomerPreferences) {
            this.updateCustomerPreferences = updateCustomerPreferences;
        }

        public final UpdateCustomerPreferences getUpdateCustomerPreferences() {
            return this.updateCustomerPreferences;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCustomerPreferencesData)) {
                return false;
            }
            return Intrinsics.areEqual(this.updateCustomerPreferences, ((UpdateCustomerPreferencesData) obj).updateCustomerPreferences);
        }

        @Override
        public int hashCode() {
            UpdateCustomerPreferences value = this.updateCustomerPreferences;
            // A null result gives 0; otherwise the nested object's own hash is used.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Data(updateCustomerPreferences=" + this.updateCustomerPreferences + ")";
        }
    }

    public static final class UpdateCustomerPreferences {
        /**
         * May be null, and so may each element.
         */
        private final List preferredStores;

        public UpdateCustomerPreferences(List preferredStores) {
            this.preferredStores = preferredStores;
        }

        public final List getPreferredStores() {
            return this.preferredStores;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCustomerPreferences)) {
                return false;
            }
            return Intrinsics.areEqual(this.preferredStores, ((UpdateCustomerPreferences) obj).preferredStores);
        }

        @Override
        public int hashCode() {
            List value = this.preferredStores;
            // A null list gives 0 and an empty one gives 1, the start value of List.hashCode; null
            // elements count as 0 in the fold.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateCustomerPreferences(preferredStores=" + this.preferredStores + ")";
        }
    }

    /**
     * One stored preference: __typename plus the FullPreferredStore fragment read from the same
     * object. Both are required.
     */
    public static final class PreferredStore {
        private final String typename;
        /**
         * Fully qualified because this nested class shares the simple name PreferredStore with the
         * fragment type it holds.
         */
        private final app.data.fragment.PreferredStore fullPreferredStore;

        public PreferredStore(String typename, app.data.fragment.PreferredStore fullPreferredStore) {
            // Both parts are required, and null throws here, so hashCode and equals below use them
            // without null checks.
            Intrinsics.checkNotNullParameter(typename, "__typename");
            Intrinsics.checkNotNullParameter(fullPreferredStore, "fullPreferredStore");
            this.typename = typename;
            this.fullPreferredStore = fullPreferredStore;
        }

        public final String getTypename() {
            return this.typename;
        }

        public final app.data.fragment.PreferredStore getFullPreferredStore() {
            return this.fullPreferredStore;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreferredStore)) {
                return false;
            }
            PreferredStore other = (PreferredStore) obj;
            // The typename is checked first, and a mismatch returns false without comparing the
            // fragment data.
            if (!Intrinsics.areEqual(this.typename, other.typename)) {
                return false;
            }
            return Intrinsics.areEqual(this.fullPreferredStore, other.fullPreferredStore);
        }

        @Override
        public int hashCode() {
            // A 31-based mix of the two hashes. For example, 2 for the typename and 3 for the
            // fragment give 2 * 31 + 3 = 65.
            return this.typename.hashCode() * 31 + this.fullPreferredStore.hashCode();
        }

        @Override
        public String toString() {
            return "PreferredStore(__typename=" + this.typename + ", fullPreferredStore=" + this.fullPreferredStore + ")";
        }
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only lets the static field be built with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both fragment definitions travel in the same document: FullPreferredStore is spread under
         * preferredStores, and it spreads FullStoreAddressFragment under address.
         */
        public final String document() {
            // The operation and both fragments are kept in one string. A server following the
            // GraphQL spec rejects a document that spreads a fragment it does not define, so
            // neither definition can be dropped while it is spread.
            return "mutation updateCustomerPreferences($prefs: PreferredStoresInput!) { updateCustomerPreferences(customerPreferencesInput: $prefs) { preferredStores { __typename ...FullPreferredStore } } }  fragment FullPreferredStore on PreferredStore { storeNumber priorityOrder storeName banner address { __typename ...FullStoreAddressFragment } }  fragment FullStoreAddressFragment on StoreAddress { city postalCode postalCodeExt stateProvince streetAddress1 streetAddress2 }";
        }

        /**
         * Reached only through the marker constructor above.
         */
        private Companion() {
        }
    }
}
