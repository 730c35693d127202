/*
 * Declares the eight nullable scalar fields selected for an offer reward. RedeemOfferRewardFields
 * reuses this list as the selections of its RedeemOfferRewardSnapshot fragment, so a change here
 * changes that query too.
 */
package app.graphql.fields;

import kotlin.collections.CollectionsKt;

import app.graphql.input.LongType;
import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

public final class OfferRewardFields {
    public static final OfferRewardFields INSTANCE = new OfferRewardFields();
    private static final List fields;

    static {
        // Seven of the fields, including the two dates, are typed through this string companion;
        // only amount uses LongType.
        StringType.Companion companion = StringType.Companion;
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("offerType", companion.getStringType()).build(),
                new CompiledField.Builder("rewardId", companion.getStringType()).build(),
                new CompiledField.Builder("purchaseDate", companion.getStringType()).build(),
                new CompiledField.Builder("expirationDate", companion.getStringType()).build(),
                new CompiledField.Builder("description", companion.getStringType()).build(),
                new CompiledField.Builder("couponNumber", companion.getStringType()).build(),
                new CompiledField.Builder("amount", LongType.Companion.getLongType()).build(),
                new CompiledField.Builder("trackingNumber", companion.getStringType()).build()
        );
    }

    private OfferRewardFields() {
    }

    /**
     * Returns the single list built at class load.
     */
    public final List getFields() {
        return fields;
    }
}
