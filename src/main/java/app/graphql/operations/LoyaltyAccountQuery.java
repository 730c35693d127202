/*
 * Defines the loyaltyAccount GraphQL query: its text, its fixed id and name, the compiled
 * selection tree, and the adapter that turns a reply into the nested Data, LoyaltyAccount,
 * LoyaltyStats and LoyaltyPointsHistory value classes. A client sends document() or id(), reads
 * rootField() for the expected fields, and parses the JSON reply with adapter(). The operation
 * name constant feeds both name() and the text built in Companion.document(), so the two agree.
 * Each nested class is an immutable holder whose equals, hashCode and toString cover every field,
 * so two parses of the same reply compare equal.
 */
package app.graphql.operations;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo3.api.ObjectAdapter;

import api.graphql.selections.LoyaltyAccountSelections;
import app.data.fragment.FullLoyaltyPointsHistory;
import app.data.fragment.FullLoyaltyStats;
import app.graphql.adapter.LoyaltyAccountDataAdapter;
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
 * Stateless query for the signed-in member's loyalty account, with its tier stats and points
 * history. It has no fields, so all instances are equal and hash alike.
 */
public final class LoyaltyAccountQuery implements Query<LoyaltyAccountQuery.Data> {
    /**
     * Returned as is by id(). It is a literal and is not derived from Companion.document(), so
     * editing the query text leaves id() unchanged.
     */
    private static final String OPERATION_ID = "bb27ab9acf71da0386f76c1ecda1f1c3243cf41258e494316de8465e7857b401";
    /**
     * Used by name() and spliced into the query text in Companion.document(), so renaming it
     * changes both places at once.
     */
    private static final String OPERATION_NAME = "loyaltyAccount";

    /**
     * Single instance created when the class is initialized; document() on the query delegates to
     * it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The document declares no variables, so nothing is written to the writer.
     */
    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        // Both checks throw NullPointerException on a null argument, even though neither argument
        // is used afterwards.
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    @Override
    public Adapter adapter() {
        // Wraps the shared data adapter in an ObjectAdapter with buffering off, so the wrapped
        // adapter reads the JSON object as it streams.
        return new ObjectAdapter<>(LoyaltyAccountDataAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // A new root field named data, of the Query type, is built on each call. Its selections
        // come from LoyaltyAccountSelections and are kept apart from the query text, so a field
        // added to one has to be added to the other by hand.
        return new CompiledField.Builder("data", QueryType.INSTANCE.getType()).selections(LoyaltyAccountSelections.INSTANCE.getSelections()).build();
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
        // Compares the exact runtime class rather than using instanceof. Any two
        // LoyaltyAccountQuery instances are equal, and null or any other type is not.
        return other != null && other.getClass() == LoyaltyAccountQuery.class;
    }

    @Override
    public int hashCode() {
        // Hashes the Kotlin class object, so every instance gives the same value, which keeps
        // hashCode consistent with the class-based equals.
        return Reflection.getOrCreateKotlinClass(LoyaltyAccountQuery.class).hashCode();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    /**
     * Pairs the __typename read from the JSON with the FullLoyaltyStats fragment read from the same
     * object.
     */
    public static final class LoyaltyStats {
        private final String __typename;
        private final FullLoyaltyStats fullLoyaltyStats;

        /**
         * Throws if either argument is null, so neither getter returns null and hashCode needs no
         * null guard.
         */
        public LoyaltyStats(String __typename, FullLoyaltyStats fullLoyaltyStats) {
            Intrinsics.checkNotNullParameter(__typename, "__typename");
            Intrinsics.checkNotNullParameter(fullLoyaltyStats, "fullLoyaltyStats");
            this.__typename = __typename;
            this.fullLoyaltyStats = fullLoyaltyStats;
        }

        public final String get__typename() {
            return this.__typename;
        }

        public final FullLoyaltyStats getFullLoyaltyStats() {
            return this.fullLoyaltyStats;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoyaltyStats)) {
                return false;
            }
            LoyaltyStats that = (LoyaltyStats) other;
            // The typename is compared first; the fragment is compared only when the typenames
            // match.
            if (!Intrinsics.areEqual(this.__typename, that.__typename)) {
                return false;
            }
            return Intrinsics.areEqual(this.fullLoyaltyStats, that.fullLoyaltyStats);
        }

        public int hashCode() {
            // Uses the usual 31-multiplier combination. With a typename hash of 3 and a fragment
            // hash of 5, the result is 3*31+5 = 98.
            return this.__typename.hashCode() * 31 + this.fullLoyaltyStats.hashCode();
        }

        @Override
        public String toString() {
            return "LoyaltyStats(__typename=" + this.__typename + ", fullLoyaltyStats=" + this.fullLoyaltyStats + ")";
        }
    }

    /**
     * Pairs the __typename read from the JSON with the FullLoyaltyPointsHistory fragment read from
     * the same object.
     */
    public static final class LoyaltyPointsHistory {
        private final String __typename;
        private final FullLoyaltyPointsHistory fullLoyaltyPointsHistory;

        /**
         * Throws if either argument is null, so both fields are always set once the object exists.
         */
        public LoyaltyPointsHistory(String __typename, FullLoyaltyPointsHistory fullLoyaltyPointsHistory) {
            Intrinsics.checkNotNullParameter(__typename, "__typename");
            Intrinsics.checkNotNullParameter(fullLoyaltyPointsHistory, "fullLoyaltyPointsHistory");
            this.__typename = __typename;
            this.fullLoyaltyPointsHistory = fullLoyaltyPointsHistory;
        }

        public final String get__typename() {
            return this.__typename;
        }

        public final FullLoyaltyPointsHistory getFullLoyaltyPointsHistory() {
            return this.fullLoyaltyPointsHistory;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoyaltyPointsHistory)) {
                return false;
            }
            LoyaltyPointsHistory that = (LoyaltyPointsHistory) other;
            if (!Intrinsics.areEqual(this.__typename, that.__typename)) {
                return false;
            }
            // The fragment equality is left to FullLoyaltyPointsHistory's own equals.
            return Intrinsics.areEqual(this.fullLoyaltyPointsHistory, that.fullLoyaltyPointsHistory);
        }

        public int hashCode() {
            // Same 31-multiplier scheme as LoyaltyStats: a typename hash of 7 and a fragment hash
            // of 2 give 7*31+2 = 219.
            return this.__typename.hashCode() * 31 + this.fullLoyaltyPointsHistory.hashCode();
        }

        @Override
        public String toString() {
            return "LoyaltyPointsHistory(__typename=" + this.__typename + ", fullLoyaltyPointsHistory=" + this.fullLoyaltyPointsHistory + ")";
        }
    }

    /**
     * loyaltyNumber is required; every other field may be null. The history list may hold null
     * entries.
     */
    public static final class LoyaltyAccount {
        private final String loyaltyNumber;
        private final String customerId;
        private final String firstName;
        private final Double availablePointsBalance;
        private final Boolean rewardExpiring;
        private final Boolean welcomeGiftAvailable;
        private final LoyaltyStats loyaltyStats;
        private final List<LoyaltyPointsHistory> loyaltyPointsHistory;

        public LoyaltyAccount(String loyaltyNumber, String customerId, String firstName, Double availablePointsBalance, Boolean rewardExpiring, Boolean welcomeGiftAvailable, LoyaltyStats loyaltyStats, List<LoyaltyPointsHistory> loyaltyPointsHistory) {
            // Only loyaltyNumber is checked. Every other argument is stored as given, including a
            // null list or a list with null entries.
            Intrinsics.checkNotNullParameter(loyaltyNumber, "loyaltyNumber");
            this.loyaltyNumber = loyaltyNumber;
            this.customerId = customerId;
            this.firstName = firstName;
            this.availablePointsBalance = availablePointsBalance;
            this.rewardExpiring = rewardExpiring;
            this.welcomeGiftAvailable = welcomeGiftAvailable;
            this.loyaltyStats = loyaltyStats;
            this.loyaltyPointsHistory = loyaltyPointsHistory;
        }

        public final String getLoyaltyNumber() {
            return this.loyaltyNumber;
        }

        public final String getCustomerId() {
            return this.customerId;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final Double getAvailablePointsBalance() {
            return this.availablePointsBalance;
        }

        public final Boolean getRewardExpiring() {
            return this.rewardExpiring;
        }

        public final Boolean getWelcomeGiftAvailable() {
            return this.welcomeGiftAvailable;
        }

        public final LoyaltyStats getLoyaltyStats() {
            return this.loyaltyStats;
        }

        public final List<LoyaltyPointsHistory> getLoyaltyPointsHistory() {
            return this.loyaltyPointsHistory;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoyaltyAccount)) {
                return false;
            }
            LoyaltyAccount that = (LoyaltyAccount) other;
            // Compares fields in declaration order with null-safe equality, so two nulls count as
            // equal, and the chain stops at the first mismatch. The history lists are compared
            // through List.equals, element by element and in order.
            return Intrinsics.areEqual(this.loyaltyNumber, that.loyaltyNumber)
                    && Intrinsics.areEqual(this.customerId, that.customerId)
                    && Intrinsics.areEqual(this.firstName, that.firstName)
                    && Intrinsics.areEqual(this.availablePointsBalance, that.availablePointsBalance)
                    && Intrinsics.areEqual(this.rewardExpiring, that.rewardExpiring)
                    && Intrinsics.areEqual(this.welcomeGiftAvailable, that.welcomeGiftAvailable)
                    && Intrinsics.areEqual(this.loyaltyStats, that.loyaltyStats)
                    && Intrinsics.areEqual(this.loyaltyPointsHistory, that.loyaltyPointsHistory);
        }

        public int hashCode() {
            // loyaltyNumber cannot be null, so it seeds the hash directly, and each nullable field
            // adds 0 when null. With only loyaltyNumber set and its hash h, the seven steps below
            // give h*31^7.
            int result = this.loyaltyNumber.hashCode();
            result = result * 31 + (this.customerId == null ? 0 : this.customerId.hashCode());
            result = result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode());
            result = result * 31 + (this.availablePointsBalance == null ? 0 : this.availablePointsBalance.hashCode());
            result = result * 31 + (this.rewardExpiring == null ? 0 : this.rewardExpiring.hashCode());
            result = result * 31 + (this.welcomeGiftAvailable == null ? 0 : this.welcomeGiftAvailable.hashCode());
            result = result * 31 + (this.loyaltyStats == null ? 0 : this.loyaltyStats.hashCode());
            return result * 31 + (this.loyaltyPointsHistory == null ? 0 : this.loyaltyPointsHistory.hashCode());
        }

        @Override
        public String toString() {
            return "LoyaltyAccount(loyaltyNumber=" + this.loyaltyNumber + ", customerId=" + this.customerId + ", firstName=" + this.firstName + ", availablePointsBalance=" + this.availablePointsBalance + ", rewardExpiring=" + this.rewardExpiring + ", welcomeGiftAvailable=" + this.welcomeGiftAvailable + ", loyaltyStats=" + this.loyaltyStats + ", loyaltyPointsHistory=" + this.loyaltyPointsHistory + ")";
        }
    }

    /**
     * loyaltyAccount is null when the customer has no loyalty account.
     */
    public static final class Data implements Query.Data {
        private final LoyaltyAccount loyaltyAccount;

        public Data(LoyaltyAccount loyaltyAccount) {
            this.loyaltyAccount = loyaltyAccount;
        }

        public final LoyaltyAccount getLoyaltyAccount() {
            return this.loyaltyAccount;
        }

        public int hashCode() {
            LoyaltyAccount account = this.loyaltyAccount;
            // A null account hashes to 0. This matches equals, where two Data holding null are
            // equal.
            return account == null ? 0 : account.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            // Null-safe, so two Data with null accounts are equal.
            return Intrinsics.areEqual(this.loyaltyAccount, ((Data) other).loyaltyAccount);
        }

        @Override
        public String toString() {
            return "Data(loyaltyAccount=" + this.loyaltyAccount + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The fragment definitions follow the operation, as GraphQL rejects spreads of undefined
         * fragments.
         */
        public final String document() {
            // The two fragment definitions after the query give the fields behind the two spreads.
            // The text is concatenated with OPERATION_NAME so it stays in step with name(), but
            // the literal OPERATION_ID does not follow edits made here.
            return "query " + OPERATION_NAME + " { loyaltyAccount { loyaltyNumber customerId firstName availablePointsBalance rewardExpiring welcomeGiftAvailable loyaltyStats { __typename ...FullLoyaltyStats } loyaltyPointsHistory { __typename ...FullLoyaltyPointsHistory } } }  fragment FullLoyaltyStats on LoyaltyStats { tierId tierName tierExpirationDate nextTierThreshold nextTierName loyaltyPointsEarnedTowardsNextTier loyaltyPointsNeededForNextTier loyaltyPointsNeededToMaintainTier dateLoyaltyPointsProgressTowardsTierExpires }  fragment FullLoyaltyPointsHistory on LoyaltyPointsHistoryEntry { amount balance pointsDateTime description fascia }";
        }
    }
}
