/*
 * Describes a parameterless GraphQL query that fetches every brand's name and image URL, in the
 * form Apollo's runtime consumes. The runtime takes the query text from document(), the constant
 * id from id(), the response shape from rootField() and a parser from adapter(). That parser turns
 * the JSON response into a BrandsData wrapping the decoded list, whose entries carry a nullable
 * name and image URL as Brand2 does. The query declares no variables, so serializeVariables only
 * checks its arguments. The query text is shared through the static companion, which is built once
 * when the class loads.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.BrandsSelections;
import app.graphql.adapter.BrandsAdapter;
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

public final class BrandsQuery implements Query {
    public static final Document companion;

    /**
     * Value object for one brand entry. Both fields may be null, and equals, hashCode and toString
     * treat null as an ordinary value.
     */
    public static final class Brand2 {
        private final String imageUrl;
        private final String name;

        public Brand2(String str, String str2) {
            this.name = str;
            this.imageUrl = str2;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Brand2)) {
                return false;
            }
            Brand2 brand2 = (Brand2) obj;
            // Compares name first and checks imageUrl only when the names match.
            // Intrinsics.areEqual treats two nulls as equal.
            return !Intrinsics.areEqual((Object) this.name, (Object) brand2.name) ? false : Intrinsics.areEqual((Object) this.imageUrl, (Object) brand2.imageUrl);
        }

        @Override
        public int hashCode() {
            String str = this.name;
            int i = 0;
            // Hash is name*31 + imageUrl, with null counting as 0. For example, name "a" (hash 97)
            // with a null imageUrl gives 97*31 + 0 = 3007.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.imageUrl;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "Brand(name=" + this.name + ", imageUrl=" + this.imageUrl + ')';
        }
    }

    public static final class BrandsData implements Query.Data {
        /**
         * Decoded list for the brands field. It may be null, which hashCode maps to 0 and equals
         * matches only with another null list.
         */
        private final List brands;

        public BrandsData(List list) {
            this.brands = list;
        }

        public final List getBrands() {
            return this.brands;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BrandsData)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.brands, (Object) ((BrandsData) obj).brands);
        }

        @Override
        public int hashCode() {
            List list = this.brands;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "Data(brands=" + this.brands + ')';
        }
    }

    @Override
    public String id() {
        // Constant operation id reported to Apollo. It is a literal, not computed from document(),
        // so editing the query text leaves it unchanged.
        return "d9078db8f8eaa11f9bfb3e31a7bf75e5de0aac5469bdf2223111623c27b32c4a";
    }

    @Override
    public String name() {
        return "brands";
    }

    @Override
    public boolean equals(Object obj) {
        // Every BrandsQuery equals every other because the query holds no state. Null or an object
        // of another class gives false.
        return obj != null && obj.getClass() == BrandsQuery.class;
    }

    @Override
    public int hashCode() {
        // Hashes the Kotlin class object, so all instances share one hash, which keeps hashCode
        // consistent with equals.
        return Reflection.getOrCreateKotlinClass(BrandsQuery.class).hashCode();
    }

    @Override
    public CompiledField rootField() {
        // Builds the root field named data on the query root type, with the selection set taken
        // from BrandsSelections. Apollo uses this field tree when reading or writing its
        // normalized cache.
        return new CompiledField.Builder("data", QueryType.Companion.getType()).selections(BrandsSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public Adapter adapter() {
        // Wraps BrandsAdapter in an ObjectAdapter with buffering turned off, so the response
        // object is parsed as it streams in.
        return new ObjectAdapter<>(BrandsAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    public static final class Document {

        private Document() {
        }

        /**
         * Kotlin-style marker constructor. The marker argument is ignored and the call forwards to
         * the private constructor, which lets the static block create the single companion.
         */
        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // Query text sent to the server. The two fields it selects, name and imageUrl, are the
            // two that Brand2 holds.
            return "query brands { brands { name imageUrl } }";
        }
    }

    static {
        // Runs at class load, so companion is non-null before any call to document().
        Document document = new Document((DefaultConstructorMarker) null);
        companion = document;
    }

    @Override
    public String document() {
        return companion.document();
    }
}
