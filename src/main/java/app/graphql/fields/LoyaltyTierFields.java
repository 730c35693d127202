package app.graphql.fields;

import app.graphql.input.BigDecimalType;
import app.graphql.input.DateTimeType;
import app.graphql.input.StringType;

import h1.n_2;
import h1.p_2;

import java.util.List;

/**
 * Tier fields, built once and shared through getFields.
 */
public final class LoyaltyTierFields {
    public static final LoyaltyTierFields INSTANCE = new LoyaltyTierFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        DateTimeType.Companion companion2 = DateTimeType.Companion;
        BigDecimalType.Companion companion3 = BigDecimalType.Companion;
        // tierId, tierName and the progress expiry date wrap their type in p_2.b; expiry dates use
        // DateTimeType, and thresholds and point counts use BigDecimalType.
        fields = gb.p_2.o(
                new n_2.a_2("tierId", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("tierName", p_2.b(companion.getStringType())).b(),
                new n_2.a_2("tierExpirationDate", companion2.getDateTimeType()).b(),
                new n_2.a_2("nextTierThreshold", companion3.getBigDecimalType()).b(),
                new n_2.a_2("nextTierName", companion.getStringType()).b(),
                new n_2.a_2("loyaltyPointsEarnedTowardsNextTier", companion3.getBigDecimalType()).b(),
                new n_2.a_2("loyaltyPointsNeededForNextTier", companion3.getBigDecimalType()).b(),
                new n_2.a_2("loyaltyPointsNeededToMaintainTier", companion3.getBigDecimalType()).b(),
                new n_2.a_2("dateLoyaltyPointsProgressTowardsTierExpires", p_2.b(companion2.getDateTimeType())).b()
        );
    }

    private LoyaltyTierFields() {
    }

    public final List getFields() {
        return fields;
    }
}
