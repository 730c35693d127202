package app.graphql.fields;

import app.graphql.input.LongType;
import app.graphql.input.StringType;

import h1.n_2;

import java.util.List;

/**
 * Reward fields, also reused inside RedeemOfferRewardFields' rewardSnapshot.
 */
public final class OfferRewardFields {
    public static final OfferRewardFields INSTANCE = new OfferRewardFields();
    private static final List fields;

    static {
        StringType.Companion companion = StringType.Companion;
        // All dates here are StringType, not DateTimeType; amount is LongType.
        fields = gb.p_2.o(
                new n_2.a_2("offerType", companion.getStringType()).b(),
                new n_2.a_2("rewardId", companion.getStringType()).b(),
                new n_2.a_2("purchaseDate", companion.getStringType()).b(),
                new n_2.a_2("expirationDate", companion.getStringType()).b(),
                new n_2.a_2("description", companion.getStringType()).b(),
                new n_2.a_2("couponNumber", companion.getStringType()).b(),
                new n_2.a_2("amount", LongType.Companion.getLongType()).b(),
                new n_2.a_2("trackingNumber", companion.getStringType()).b()
        );
    }

    private OfferRewardFields() {
    }

    public final List getFields() {
        return fields;
    }
}
