/*
 * Describes the argument-free rewardWallet query for the Apollo runtime: its fixed id and name,
 * the text sent to the server, the compiled selection tree rooted at data, and the adapter that
 * turns a response into RewardWalletData. A response parses into a RewardWalletData holding a
 * nullable list of RewardWalletItem values, each a flat record of six nullable fields compared
 * field by field. Companion builds the query text from OPERATION_NAME, so name() and document()
 * agree on the operation name, while id() returns OPERATION_ID exactly as written.
 */
package app.graphql.operations;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.RewardWalletSelections;
import app.graphql.adapter.RewardWalletDataAdapter;
import app.graphql.input.QueryType;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Stateless query for the rewards in the member's wallet. It has no fields, so all instances are
 * equal and hash alike.
 */
public final class RewardWalletQuery implements Query<RewardWalletQuery.RewardWalletData> {
    /**
     * Returned unchanged by id(); it is a fixed string and is not computed from document() at run
     * time, so editing the query text leaves it as it is.
     */
    private static final String OPERATION_ID = "d90d35ba8bd96fa726614091795efb8c1b8ee9674b7e06b39319b08e3ff67694";
    private static final String OPERATION_NAME = "rewardWallet";

    /**
     * Shared holder of document(); its public constructor ignores the marker and defers to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The document declares no variables, so nothing is written to the writer.
     */
    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    @Override
    public Adapter adapter() {
        // Each call wraps the singleton data adapter in a new ObjectAdapter with buffering turned
        // off.
        return new ObjectAdapter<>(RewardWalletDataAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // Builds a fresh root field named data, of the query type, on every call; its child
        // selections come from RewardWalletSelections rather than from this class.
        return new CompiledField.Builder("data", QueryType.INSTANCE.getType()).selections(RewardWalletSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public String id() {
        return OPERATION_ID;
    }

    @Override
    public String document() {
        return Companion.document();
    }

    @Override
    public boolean equals(Object other) {
        // Compares exact runtime classes, so null or an object of any other class gives false, in
        // step with the class-based hashCode below.
        return other != null && other.getClass() == RewardWalletQuery.class;
    }

    @Override
    public int hashCode() {
        // Uses the hash of the Kotlin class object for RewardWalletQuery, one value shared by
        // every instance within a run.
        return Reflection.getOrCreateKotlinClass(RewardWalletQuery.class).hashCode();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    /**
     * One reward in the wallet. Every field may be null; rewardType and rewardStatus are the raw
     * type and status names.
     */
    public static final class RewardWalletItem {
        private final String rewardType;
        private final String rewardId;
        private final String description;
        private final String imageUrl;
        private final String rewardStatus;
        private final Double amount;

        public RewardWalletItem(String rewardType, String rewardId, String description, String imageUrl, String rewardStatus, Double amount) {
            this.rewardType = rewardType;
            this.rewardId = rewardId;
            this.description = description;
            this.imageUrl = imageUrl;
            this.rewardStatus = rewardStatus;
            this.amount = amount;
        }

        public final String getRewardType() {
            return this.rewardType;
        }

        public final String getRewardId() {
            return this.rewardId;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getRewardStatus() {
            return this.rewardStatus;
        }

        public final Double getAmount() {
            return this.amount;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RewardWalletItem)) {
                return false;
            }
            RewardWalletItem that = (RewardWalletItem) other;
            // Intrinsics.areEqual is null-safe: two nulls match, and a null against a value does
            // not. For amount it falls through to Double.equals, so 0.0 and -0.0 differ while NaN
            // equals NaN.
            return Intrinsics.areEqual(this.rewardType, that.rewardType)
                    && Intrinsics.areEqual(this.rewardId, that.rewardId)
                    && Intrinsics.areEqual(this.description, that.description)
                    && Intrinsics.areEqual(this.imageUrl, that.imageUrl)
                    && Intrinsics.areEqual(this.rewardStatus, that.rewardStatus)
                    && Intrinsics.areEqual(this.amount, that.amount);
        }

        public int hashCode() {
            // A 31-based fold over the six fields in declaration order, where a null field adds 0.
            // An item with every field null hashes to 0, and so does one whose only set field is
            // an amount of 0.0, because Double 0.0 hashes to 0.
            int result = this.rewardType == null ? 0 : this.rewardType.hashCode();
            result = result * 31 + (this.rewardId == null ? 0 : this.rewardId.hashCode());
            result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
            result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
            result = result * 31 + (this.rewardStatus == null ? 0 : this.rewardStatus.hashCode());
            return result * 31 + (this.amount == null ? 0 : this.amount.hashCode());
        }

        @Override
        public String toString() {
            // The label reads RewardWallet rather than the class name.
            return "RewardWallet(rewardType=" + this.rewardType + ", rewardId=" + this.rewardId + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", rewardStatus=" + this.rewardStatus + ", amount=" + this.amount + ")";
        }
    }

    /**
     * rewardWallet may be null, and its list may hold null entries.
     */
    public static final class RewardWalletData implements Query.Data {
        private final List<RewardWalletItem> rewardWallet;

        public RewardWalletData(List<RewardWalletItem> rewardWallet) {
            this.rewardWallet = rewardWallet;
        }

        public final List<RewardWalletItem> getRewardWallet() {
            return this.rewardWallet;
        }

        public int hashCode() {
            List<RewardWalletItem> wallet = this.rewardWallet;
            // List.hashCode folds element hashes with 31 and counts a null element as 0, so an
            // empty list hashes to 1 while a null list gives 0 here.
            return wallet == null ? 0 : wallet.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RewardWalletData)) {
                return false;
            }
            // Null-safe list comparison: two lists match when they hold equal items in the same
            // order, and two null lists also match.
            return Intrinsics.areEqual(this.rewardWallet, ((RewardWalletData) other).rewardWallet);
        }

        @Override
        public String toString() {
            return "Data(rewardWallet=" + this.rewardWallet + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String document() {
            // Rebuilt on every call from OPERATION_NAME; the selected fields are the six fields of
            // RewardWalletItem, in the same order.
            return "query " + OPERATION_NAME + " { rewardWallet { rewardType rewardId description imageUrl rewardStatus amount } }";
        }
    }
}
