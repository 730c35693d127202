/*
 * Describes a redeemed offer line item: six nullable string fields plus a rewardSnapshot object.
 * The snapshot's sub-selection asks for __typename and, inside a fragment conditioned on
 * RedeemOfferRewardSnapshot, for the fields that OfferRewardFields lists. The nested list is built
 * first because fields reads it.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.input.RedeemOfferRewardSnapshotType;
import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;

import java.util.List;

public final class RedeemOfferRewardFields {
    public static final RedeemOfferRewardFields INSTANCE = new RedeemOfferRewardFields();
    private static final List fields;
    /**
     * Sub-selection for rewardSnapshot; built first in the static block because the last entry of
     * fields reads it.
     */
    private static final List rewardSnapshotTypes;

    static {
        StringType.Companion companion = StringType.Companion;
        rewardSnapshotTypes = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("RedeemOfferRewardSnapshot", CollectionsKt.listOf("RedeemOfferRewardSnapshot")).selections(OfferRewardFields.INSTANCE.getFields()).build()
        );
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("orderId", companion.getStringType()).build(),
                new CompiledField.Builder("offerId", companion.getStringType()).build(),
                new CompiledField.Builder("lineItemId", companion.getStringType()).build(),
                new CompiledField.Builder("lineItemStatus", companion.getStringType()).build(),
                new CompiledField.Builder("createdDate", companion.getStringType()).build(),
                new CompiledField.Builder("completedDate", companion.getStringType()).build(),
                new CompiledField.Builder("rewardSnapshot", RedeemOfferRewardSnapshotType.Companion.getType()).selections(rewardSnapshotTypes).build()
        );
    }

    private RedeemOfferRewardFields() {
    }

    /**
     * Returns the top-level list; the snapshot selection is nested inside its last entry.
     */
    public final List getFields() {
        return fields;
    }
}
