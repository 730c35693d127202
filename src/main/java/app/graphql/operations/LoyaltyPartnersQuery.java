/*
 * Defines the loyaltyPartners GraphQL query: its text, its fixed id and name, a selection tree
 * built once in the static initializer, and the adapter that turns a reply into Data holding a
 * list of LoyaltyPartner2 records. A client sends document() or id(), checks results against
 * rootField(), and parses with adapter(). Query instances hold no state, so all of them are equal.
 * The selection tree is written out here apart from the text in Document.document(), so a change
 * to one needs the same change to the other.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.LoyaltyPartnersAdapter;
import app.graphql.input.LoyaltyPartnerType;
import app.graphql.input.QueryType;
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
 * Query with no arguments for the loyalty partners the app can connect to.
 */
public final class LoyaltyPartnersQuery implements Query<LoyaltyPartnersQuery.Data> {
    /**
     * Shared holder of the query text; document() on the query delegates to it.
     */
    public static final Document companion = new Document((DefaultConstructorMarker) null);

    /**
     * Root selections matching Document.document().
     */
    private static final List rootSelections;

    static {
        // Looked up once and reused for the three string fields below.
        StringType.Companion stringType = StringType.Companion;
        // Only name is wrapped in CompiledNotNullType, which matches the one argument that the
        // LoyaltyPartner2 constructor checks. pointsMultiplier is typed as the custom scalar
        // Float, mapped to kotlin.Double.
        List loyaltyPartners = CollectionsKt.listOf(
                new CompiledField.Builder("name", new CompiledNotNullType(stringType.getStringType())).build(),
                new CompiledField.Builder("clientId", stringType.getStringType()).build(),
                new CompiledField.Builder("redirectUrl", stringType.getStringType()).build(),
                new CompiledField.Builder("pointsMultiplier", new CustomScalarType("Float", "kotlin.Double")).build()
        );
        // The outer list type is not wrapped in CompiledNotNullType, so the list may be null while
        // each entry in it is non-null.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("loyaltyPartners", new CompiledListType(new CompiledNotNullType(LoyaltyPartnerType.Companion.getLoyaltyPartnerType()))).selections(loyaltyPartners).build()
        );
    }

    /**
     * name is required; the other three may be null.
     */
    public static final class LoyaltyPartner2 {
        private final String name;
        private final String clientId;
        private final String redirectUrl;
        private final Double pointsMultiplier;

        public LoyaltyPartner2(String name, String clientId, String redirectUrl, Double pointsMultiplier) {
            // Throws if name is null; the other three fields are stored as given.
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.clientId = clientId;
            this.redirectUrl = redirectUrl;
            this.pointsMultiplier = pointsMultiplier;
        }

        public final String getName() {
            return this.name;
        }

        public final String getClientId() {
            return this.clientId;
        }

        public final String getRedirectUrl() {
            return this.redirectUrl;
        }

        public final Double getPointsMultiplier() {
            return this.pointsMultiplier;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoyaltyPartner2)) {
                return false;
            }
            LoyaltyPartner2 other = (LoyaltyPartner2) obj;
            // Null-safe comparisons in field order; two nulls in the same field count as equal.
            return Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.clientId, (Object) other.clientId) && Intrinsics.areEqual((Object) this.redirectUrl, (Object) other.redirectUrl) && Intrinsics.areEqual((Object) this.pointsMultiplier, (Object) other.pointsMultiplier);
        }

        @Override
        public int hashCode() {
            // Each nullable field adds 0 when null. With a name hash of 2 and the rest null, the
            // steps give ((2*31+0)*31+0)*31+0 = 59582.
            int hashCode = this.name.hashCode() * 31;
            String str = this.clientId;
            hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.redirectUrl;
            hashCode = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            Double d = this.pointsMultiplier;
            return hashCode + (d == null ? 0 : d.hashCode());
        }

        @Override
        public String toString() {
            return "LoyaltyPartner(name=" + this.name + ", clientId=" + this.clientId + ", redirectUrl=" + this.redirectUrl + ", pointsMultiplier=" + this.pointsMultiplier + ')';
        }
    }

    public static final class Data implements Query.Data {
        /**
         * May be null, in which case hashCode gives 0.
         */
        private final List loyaltyPartners;

        /**
         * Stores the reference as given, with no copy and no null check.
         */
        public Data(List list) {
            this.loyaltyPartners = list;
        }

        public final List getLoyaltyPartners() {
            return this.loyaltyPartners;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            // Delegates to List.equals, so two Data are equal when their lists hold equal partners
            // in the same order, or when both lists are null.
            return Intrinsics.areEqual((Object) this.loyaltyPartners, (Object) ((Data) obj).loyaltyPartners);
        }

        @Override
        public int hashCode() {
            List list = this.loyaltyPartners;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "Data(loyaltyPartners=" + this.loyaltyPartners + ')';
        }
    }

    @Override
    public String id() {
        // SHA-256 of Document.document().
        return "fb3e8f2407fc51d195250fc9fbc51efb3f934dcb39b40626a243f5148982ef61";
    }

    @Override
    public String name() {
        return "loyaltyPartners";
    }

    @Override
    public boolean equals(Object obj) {
        // The query holds no state, so all instances are equal.
        return obj != null && obj.getClass() == LoyaltyPartnersQuery.class;
    }

    @Override
    public int hashCode() {
        // Gives the same value for every instance, in line with the class-based equals above.
        return Reflection.getOrCreateKotlinClass(LoyaltyPartnersQuery.class).hashCode();
    }

    @Override
    public CompiledField rootField() {
        // A new root field is built on each call, but it reuses the static selection list.
        return new CompiledField.Builder("data", QueryType.Companion.getType()).selections(rootSelections).build();
    }

    @Override
    public Adapter adapter() {
        // Wraps the partners adapter in an ObjectAdapter with buffering off.
        return new ObjectAdapter<>(LoyaltyPartnersAdapter.INSTANCE, false);
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) throws IOException {
        // No variables are declared, so nothing is written beyond the null checks.
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    public static final class Document {

        private Document() {
        }

        /**
         * Public constructor whose marker argument is ignored; the static field above calls it to
         * make the single instance.
         */
        public Document(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String document() {
            // Names the same four fields as the static selections. The literal in id() is not
            // derived from this text, so editing it leaves id() unchanged.
            return "query loyaltyPartners { loyaltyPartners { name clientId redirectUrl pointsMultiplier } }";
        }
    }

    @Override
    public String document() {
        return companion.document();
    }
}
