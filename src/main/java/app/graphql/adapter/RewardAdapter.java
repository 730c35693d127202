/*
 * Converts reward details of RewardDetailsQuery between JSON and objects. fromJson fills nine
 * common fields in one pass through a name switch. It then tests __typename against seven inline
 * fragment types and, for each match, runs that fragment's adapter on the rewound object. toJson
 * writes the nine fields in fixed order, then lets each non-null fragment add its fields to the
 * same object. Because the class implements the raw Adapter, the untyped toJson casts and forwards
 * to the typed one.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.BooleanExpressions;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;
import kotlinx.datetime.Instant;

/**
 * Maps RewardDetailsQuery.RewardDetails. The common fields are read first. Then, for each inline
 * fragment whose type condition matches __typename, the reader is rewound and the same object is
 * read again by that fragment's adapter; the others stay null. Needs a buffered reader
 * (obj(..., true)).
 */
public final class RewardAdapter implements Adapter {
    /**
     * Shared instance; all read state lives in local variables, so one object serves every call.
     */
    public static final RewardAdapter INSTANCE = new RewardAdapter();
    /**
     * Order matters, because selectName returns an index into this list and the switch cases 0 to
     * 8 depend on these positions. For example, expirationDate is index 5 and lands in case 5.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"__typename", "rewardId", "offerId", "rewardType", "rewardStatus", "expirationDate", "description", "imageUrl", "offerDetails"});

    private RewardAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A value of any other type fails here with ClassCastException before anything is written.
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.RewardDetails) value);
    }

    /**
     * With the raw Adapter interface, this method overrides fromJson through a covariant return
     * type.
     */
    @Override
    public RewardDetailsQuery.RewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every field starts null, so a key absent from the JSON leaves its field null. Only
        // __typename is checked later.
        String typename = null;
        String rewardId = null;
        String offerId = null;
        String rewardType = null;
        String rewardStatus = null;
        Instant expirationDate = null;
        String description = null;
        String imageUrl = null;
        RewardDetailsQuery.OfferDetails offerDetails = null;
        // The label lets the default case leave the while loop, not just the switch.
        loop:
        while (true) {
            // Returns the index of the next listed key. Any value outside 0 to 8 goes to the
            // default case and ends the loop.
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    // Read with the non-null StringAdapter, unlike every other string key here.
                    typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    rewardId = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    offerId = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    rewardType = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    rewardStatus = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    // Parsed by the kotlinx Instant adapter, and a JSON null gives a null date.
                    expirationDate = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    description = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    imageUrl = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    // A nested, unbuffered object read by PromotionDetailsAdapter; it is null when
                    // the JSON value is null.
                    offerDetails = (RewardDetailsQuery.OfferDetails) new NullableAdapter<>(new ObjectAdapter<>(PromotionDetailsAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    break;
                default:
                    break loop;
            }
        }
        // Fails with an exception if no __typename was read, before any fragment check uses it.
        Intrinsics.checkNotNull(typename);
        // Each fragment result stays null unless its own check matches, and the checks are
        // independent. For example, a __typename of LotteryRewardDetails fills only onLottery and
        // leaves the other six null.
        RewardDetailsQuery.OnExperienceRewardDetails onExperience = null;
        if (matches("ExperienceRewardDetails", typename, customScalarAdapters)) {
            // Needed before each fragment read, because the common-field pass has already consumed
            // the object's keys.
            reader.rewind();
            onExperience = TrackingInfoAdapter2.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        RewardDetailsQuery.OnForcedMonetaryRewardDetails onForcedMonetary = null;
        if (matches("ForcedMonetaryRewardDetails", typename, customScalarAdapters)) {
            reader.rewind();
            onForcedMonetary = CouponDiscountAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        RewardDetailsQuery.OnLotteryRewardDetails onLottery = null;
        if (matches("LotteryRewardDetails", typename, customScalarAdapters)) {
            reader.rewind();
            onLottery = ShipmentTrackingAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        RewardDetailsQuery.OnMonetaryRewardDetails onMonetary = null;
        if (matches("MonetaryRewardDetails", typename, customScalarAdapters)) {
            reader.rewind();
            onMonetary = CouponAmountAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        RewardDetailsQuery.OnProductRewardDetails onProduct = null;
        if (matches("ProductRewardDetails", typename, customScalarAdapters)) {
            reader.rewind();
            onProduct = PickUpLocationAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        RewardDetailsQuery.OnReservationRewardDetails onReservation = null;
        if (matches("ReservationRewardDetails", typename, customScalarAdapters)) {
            reader.rewind();
            onReservation = CouponNumberAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        RewardDetailsQuery.OnShippingRewardDetails onShipping = null;
        if (matches("ShippingRewardDetails", typename, customScalarAdapters)) {
            reader.rewind();
            onShipping = ShippingCouponAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        // Sixteen arguments: the nine common fields in RESPONSE_NAMES order, then the seven
        // fragment results in the order they were checked.
        return new RewardDetailsQuery.RewardDetails(typename, rewardId, offerId, rewardType, rewardStatus, expirationDate, description, imageUrl, offerDetails, onExperience, onForcedMonetary, onLottery, onMonetary, onProduct, onReservation, onShipping);
    }

    /**
     * True when the inline fragment on the given type applies to an object of this __typename.
     */
    private static boolean matches(String type, String typename, CustomScalarAdapters customScalarAdapters) {
        // Builds a possible-types condition for the single given type and evaluates it for this
        // typename, using the variables from the adapter context.
        return BooleanExpressions.evaluate(BooleanExpressions.possibleTypes(type), customScalarAdapters.getAdapterContext().variables(), typename, customScalarAdapters.getAdapterContext(), null);
    }

    /**
     * The typed writer that the untyped override forwards to. It writes keys in the same order as
     * RESPONSE_NAMES.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.RewardDetails value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        // Non-null adapter, matching the read side where __typename is required.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.get__typename());
        writer.name("rewardId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRewardId());
        writer.name("offerId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOfferId());
        writer.name("rewardType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRewardType());
        writer.name("rewardStatus");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRewardStatus());
        writer.name("expirationDate");
        // A null date writes JSON null; otherwise the Instant goes through the kotlinx adapter.
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getExpirationDate());
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription());
        writer.name("imageUrl");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getImageUrl());
        writer.name("offerDetails");
        // Uses the same unbuffered, nullable object adapter as the read path.
        new NullableAdapter<>(new ObjectAdapter<>(PromotionDetailsAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getOfferDetails());
        // The fragment fields go into the same object, with no key of their own.
        if (value.getOnExperienceRewardDetails() != null) {
            TrackingInfoAdapter2.INSTANCE.toJson(writer, customScalarAdapters, value.getOnExperienceRewardDetails());
        }
        // Each non-null fragment is written independently, in the same order as the checks in
        // fromJson.
        if (value.getOnForcedMonetaryRewardDetails() != null) {
            CouponDiscountAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getOnForcedMonetaryRewardDetails());
        }
        if (value.getOnLotteryRewardDetails() != null) {
            ShipmentTrackingAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getOnLotteryRewardDetails());
        }
        if (value.getOnMonetaryRewardDetails() != null) {
            CouponAmountAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getOnMonetaryRewardDetails());
        }
        if (value.getOnProductRewardDetails() != null) {
            PickUpLocationAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getOnProductRewardDetails());
        }
        if (value.getOnReservationRewardDetails() != null) {
            CouponNumberAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getOnReservationRewardDetails());
        }
        if (value.getOnShippingRewardDetails() != null) {
            ShippingCouponAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getOnShippingRewardDetails());
        }
    }
}
