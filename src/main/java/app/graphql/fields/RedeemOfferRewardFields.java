package app.graphql.fields;

import app.graphql.input.RedeemOfferRewardSnapshotType;
import app.graphql.input.StringType;

import h1.n_2;
import h1.o_2;
import h1.p_2;

import java.util.List;

/**
 * Offer redemption fields, whose rewardSnapshot entry nests the reward's own field list.
 */
public final class RedeemOfferRewardFields {
    public static final RedeemOfferRewardFields INSTANCE = new RedeemOfferRewardFields();
    private static final List fields;
    private static final List rewardSnapshotTypes;

    static {
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before fields, because fields reads it; swapped, rewardSnapshot would
        // be given null. Its second entry is built from OfferRewardFields' list, so edits there
        // change this selection too.
        rewardSnapshotTypes = gb.p_2.o(
                new n_2.a_2("__typename", p_2.b(companion.getStringType())).b(),
                new o_2.a_2("RedeemOfferRewardSnapshot", gb.p_2.e("RedeemOfferRewardSnapshot")).b(OfferRewardFields.INSTANCE.getFields()).a()
        );
        fields = gb.p_2.o(
                new n_2.a_2("orderId", companion.getStringType()).b(),
                new n_2.a_2("offerId", companion.getStringType()).b(),
                new n_2.a_2("lineItemId", companion.getStringType()).b(),
                new n_2.a_2("lineItemStatus", companion.getStringType()).b(),
                new n_2.a_2("createdDate", companion.getStringType()).b(),
                new n_2.a_2("completedDate", companion.getStringType()).b(),
                new n_2.a_2("rewardSnapshot", RedeemOfferRewardSnapshotType.Companion.getType()).d(rewardSnapshotTypes).b()
        );
    }

    private RedeemOfferRewardFields() {
    }

    public final List getFields() {
        return fields;
    }
}
