/*
 * Builds, once at class load, the compiled GraphQL selection for a loyalty tier, mixing string,
 * date-time and decimal scalars, and hands it out through the INSTANCE singleton. Only three of
 * the nine fields are declared non-null; each of the other six may come back null.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.input.BigDecimalType;
import app.graphql.input.DateTimeType;
import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

public final class LoyaltyTierFields {
    /**
     * Created before the static block below runs, so fields is still null while this constructor
     * executes; the constructor must keep away from it.
     */
    public static final LoyaltyTierFields INSTANCE = new LoyaltyTierFields();
    private static final List fields;

    static {
        // The three companion locals only shorten the builder calls; each getter supplies the
        // scalar type object that its field is compiled against.
        StringType.Companion companion = StringType.Companion;
        DateTimeType.Companion companion2 = DateTimeType.Companion;
        BigDecimalType.Companion companion3 = BigDecimalType.Companion;
        // tierId, tierName and the progress expiry date wrap their type in CompiledGraphQL.b; expiry dates use
        // DateTimeType, and thresholds and point counts use BigDecimalType.
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("tierId", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("tierName", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("tierExpirationDate", companion2.getDateTimeType()).build(),
                new CompiledField.Builder("nextTierThreshold", companion3.getBigDecimalType()).build(),
                new CompiledField.Builder("nextTierName", companion.getStringType()).build(),
                new CompiledField.Builder("loyaltyPointsEarnedTowardsNextTier", companion3.getBigDecimalType()).build(),
                new CompiledField.Builder("loyaltyPointsNeededForNextTier", companion3.getBigDecimalType()).build(),
                new CompiledField.Builder("loyaltyPointsNeededToMaintainTier", companion3.getBigDecimalType()).build(),
                new CompiledField.Builder("dateLoyaltyPointsProgressTowardsTierExpires", new CompiledNotNullType(companion2.getDateTimeType())).build()
        );
    }

    private LoyaltyTierFields() {
    }

    /**
     * Hands back the shared list built at class load, never a fresh copy, so every caller sees the
     * same selection.
     */
    public final List getFields() {
        return fields;
    }
}
