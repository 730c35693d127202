/*
 * Describes the redeem-offer mutation's response shape for Apollo, built once at class load. The
 * line items are read through a fragment whose fields come from RedeemOfferRewardFields. They sit
 * under the offer result, which sits under the root field that binds the mutation input.
 * getRootSelections hands out the root list.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.fields.RedeemOfferRewardFields;
import app.graphql.input.LongType;
import app.graphql.input.RedeemOfferOrderLineItemType;
import app.graphql.input.RedeemOfferType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of RedeemOfferMutation: redeemOffer(redeemOfferInput: $offer) { ...
 * orderLineItems { __typename ...FullOrderLineItem } }. RedeemOfferRewardFields holds the fields
 * of FullOrderLineItem, which itself spreads FullRewardSnapshot.
 */
public final class RedeemOfferSelections {
    /**
     * Constructed before the static block, so nothing run by the constructor may read the
     * still-null lists.
     */
    public static final RedeemOfferSelections INSTANCE = new RedeemOfferSelections();
    private static final List orderLineItemSelections;
    private static final List redeemOfferSelections;
    private static final List rootSelections;

    static {
        // Alias for the string scalar, which covers most fields in this file.
        StringType.Companion companion = StringType.Companion;
        // Each list must be assigned before the one that reads it.
        orderLineItemSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("RedeemOfferOrderLineItem", CollectionsKt.listOf("RedeemOfferOrderLineItem")).selections(RedeemOfferRewardFields.INSTANCE.getFields()).build()
        );
        // loyaltyNumber is the only non-null field. orderNumber is a Long here, while the
        // customer-orders query types it as a string. orderLineItemRefs is a plain list of
        // nullable strings with no sub-selection, whereas orderLineItems carries full objects
        // through the fragment list built just above.
        redeemOfferSelections = CollectionsKt.listOf(
                new CompiledField.Builder("orderId", companion.getStringType()).build(),
                new CompiledField.Builder("loyaltyNumber", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("orderNumber", LongType.Companion.getLongType()).build(),
                new CompiledField.Builder("orderStatus", companion.getStringType()).build(),
                new CompiledField.Builder("fascia", companion.getStringType()).build(),
                new CompiledField.Builder("orderLineItemRefs", new CompiledListType(companion.getStringType())).build(),
                new CompiledField.Builder("orderLineItems", new CompiledListType(RedeemOfferOrderLineItemType.Companion.getRedeemOfferOrderLineItemType())).selections(orderLineItemSelections).build()
        );
        // The schema argument is redeemOfferInput and the operation variable is $offer. Because
        // the names differ, each string must keep matching its own side: the schema argument and
        // the variable the operation declares.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("redeemOffer", RedeemOfferType.Companion.getRedeemOfferType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("redeemOfferInput", new CompiledVariable("offer")).build())).selections(redeemOfferSelections).build()
        );
    }

    private RedeemOfferSelections() {
    }

    /**
     * Called getRootSelections, like RewardDetailsQuery, while most sibling classes name this
     * getter getSelections.
     */
    public final List getRootSelections() {
        return rootSelections;
    }
}
