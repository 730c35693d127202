/*
 * Describes the preferredStores GraphQL query, which takes no variables, and the immutable classes
 * its result is held in: Data wraps CustomerPreferences, whose list holds store entries, each of
 * which may carry an Address2. The Apollo runtime gets the query text from document(), the fixed
 * id from id(), the selection tree from rootField() and the response parser from adapter(), while
 * serializeVariables() only checks its arguments. Nothing varies per instance, so every instance
 * equals every other. Required fields in the nested classes are null-checked at construction, and
 * the rest are compared and hashed with null allowed.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.CustomerPreferencesAdapter;
import app.graphql.input.QueryType;
import api.graphql.selections.CustomerPreferencesSelections;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PreferredStoresQuery implements Query {
    /**
     * The id is a fixed string and is not derived from document() in this class, so it does not
     * follow edits to the query text on its own.
     */
    private static final String OPERATION_ID = "ede21b188ca0ebdacfec408d5d7c24bc366a7aa649c80c02f9b14e3711751daa";
    private static final String OPERATION_NAME = "preferredStores";

    /**
     * One Companion is created when the class loads; passing null picks its public constructor,
     * which delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Only the null checks run and nothing is written, since the query text declares no variables;
     * a null writer or adapter set still throws.
     */
    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    }

    @Override
    public Adapter adapter() {
        // Each call builds a new wrapper around the shared CustomerPreferencesAdapter instance,
        // which does the actual reading of the response.
        return new ObjectAdapter<>(CustomerPreferencesAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // The root field is named data and typed as the schema's query type, with its selections
        // taken from CustomerPreferencesSelections rather than parsed from the text of document().
        return new CompiledField.Builder("data", QueryType.INSTANCE.getType()).selections(CustomerPreferencesSelections.INSTANCE.getSelections()).build();
    }

    @Override
    public String id() {
        return OPERATION_ID;
    }

    @Override
    public String document() {
        return Companion.document();
    }

    /**
     * Equality is by exact class alone because there are no variables to compare; any two
     * instances are equal, and a null argument gives false.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == PreferredStoresQuery.class;
    }

    /**
     * Hashing the Kotlin class object gives every instance the same hash, which keeps hashCode
     * consistent with the class-only equals.
     */
    @Override
    public int hashCode() {
        return Reflection.getOrCreateKotlinClass(PreferredStoresQuery.class).hashCode();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    /**
     * Wraps the list selected under customerPreferences; the list is a raw List whose element type
     * this class does not check, and it may be null.
     */
    public static final class CustomerPreferences {
        private final List preferredStores;

        public CustomerPreferences(List preferredStores) {
            this.preferredStores = preferredStores;
        }

        public final List getPreferredStores() {
            return this.preferredStores;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof also rejects null, so no separate null test is needed.
            if (!(other instanceof PreferredStoresQuery.CustomerPreferences)) {
                return false;
            }
            PreferredStoresQuery.CustomerPreferences that = (PreferredStoresQuery.CustomerPreferences) other;
            // areEqual treats two nulls as equal and otherwise defers to List.equals, so lists
            // with the same elements in the same order match.
            if (!Intrinsics.areEqual(this.preferredStores, that.preferredStores)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List preferredStores = this.preferredStores;
            // A null list hashes to 0 while an empty list hashes to 1 under the List contract, so
            // the two cases stay apart.
            return preferredStores == null ? 0 : preferredStores.hashCode();
        }

        @Override
        public String toString() {
            return "CustomerPreferences(preferredStores=" + this.preferredStores + ")";
        }
    }

    /**
     * One preferred store; storeNumber is the only required reference, priorityOrder is a
     * primitive long that always has a value, and storeName, banner and address may be null.
     */
    public static final class PreferredStore {
        private final String storeNumber;
        private final long priorityOrder;
        private final String storeName;
        private final String banner;
        private final PreferredStoresQuery.Address2 address;

        public PreferredStore(String storeNumber, long priorityOrder, String storeName, String banner, PreferredStoresQuery.Address2 address) {
            // Throws at construction when storeNumber is null; the other references are stored as
            // given.
            Intrinsics.checkNotNullParameter(storeNumber, "storeNumber");
            this.storeNumber = storeNumber;
            this.priorityOrder = priorityOrder;
            this.storeName = storeName;
            this.banner = banner;
            this.address = address;
        }

        public final PreferredStoresQuery.Address2 getAddress() {
            return this.address;
        }

        public final String getBanner() {
            return this.banner;
        }

        public final long getPriorityOrder() {
            return this.priorityOrder;
        }

        public final String getStoreName() {
            return this.storeName;
        }

        public final String getStoreNumber() {
            return this.storeNumber;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferredStoresQuery.PreferredStore)) {
                return false;
            }
            PreferredStoresQuery.PreferredStore that = (PreferredStoresQuery.PreferredStore) other;
            if (!Intrinsics.areEqual(this.storeNumber, that.storeNumber)) {
                return false;
            }
            // priorityOrder is compared directly as a primitive long.
            if (this.priorityOrder != that.priorityOrder) {
                return false;
            }
            if (!Intrinsics.areEqual(this.storeName, that.storeName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.banner, that.banner)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.address, that.address)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A 31-multiplier fold over the fields in declaration order; Long.hashCode XORs the
            // high and low halves, so priorityOrder -1 hashes to 0, the same as priorityOrder 0.
            int result = (this.storeNumber.hashCode() * 31 + Long.hashCode(this.priorityOrder)) * 31;
            String storeName = this.storeName;
            // A null storeName adds 0 before the next multiply by 31, and banner on the following
            // line works the same way.
            result = (result + (storeName == null ? 0 : storeName.hashCode())) * 31;
            String banner = this.banner;
            result = (result + (banner == null ? 0 : banner.hashCode())) * 31;
            PreferredStoresQuery.Address2 address = this.address;
            // The last field is added without a further multiply, which ends the fold.
            return result + (address != null ? address.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "PreferredStore(storeNumber=" + this.storeNumber + ", priorityOrder=" + this.priorityOrder + ", storeName=" + this.storeName + ", banner=" + this.banner + ", address=" + this.address + ")";
        }
    }

    /**
     * Postal address of a store; all six strings are required and checked at construction.
     */
    public static final class Address2 {
        private final String streetAddress1;
        private final String streetAddress2;
        private final String city;
        private final String stateProvince;
        private final String postalCode;
        private final String postalCodeExt;

        public Address2(String streetAddress1, String streetAddress2, String city, String stateProvince, String postalCode, String postalCodeExt) {
            // Even streetAddress2 and postalCodeExt are required here, so an absent value has to
            // arrive as a non-null string or the constructor throws.
            Intrinsics.checkNotNullParameter(streetAddress1, "streetAddress1");
            Intrinsics.checkNotNullParameter(streetAddress2, "streetAddress2");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(stateProvince, "stateProvince");
            Intrinsics.checkNotNullParameter(postalCode, "postalCode");
            Intrinsics.checkNotNullParameter(postalCodeExt, "postalCodeExt");
            this.streetAddress1 = streetAddress1;
            this.streetAddress2 = streetAddress2;
            this.city = city;
            this.stateProvince = stateProvince;
            this.postalCode = postalCode;
            this.postalCodeExt = postalCodeExt;
        }

        public final String getCity() {
            return this.city;
        }

        public final String getPostalCode() {
            return this.postalCode;
        }

        public final String getPostalCodeExt() {
            return this.postalCodeExt;
        }

        public final String getStateProvince() {
            return this.stateProvince;
        }

        public final String getStreetAddress1() {
            return this.streetAddress1;
        }

        public final String getStreetAddress2() {
            return this.streetAddress2;
        }

        public int hashCode() {
            // No null guards are needed because the constructor rejects null for every field; the
            // fold multiplies by 31 between fields in declaration order.
            return ((((this.streetAddress1.hashCode() * 31 + this.streetAddress2.hashCode()) * 31 + this.city.hashCode()) * 31 + this.stateProvince.hashCode()) * 31 + this.postalCode.hashCode()) * 31 + this.postalCodeExt.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferredStoresQuery.Address2)) {
                return false;
            }
            PreferredStoresQuery.Address2 that = (PreferredStoresQuery.Address2) other;
            // Fields are compared in declaration order and the first difference returns false.
            if (!Intrinsics.areEqual(this.streetAddress1, that.streetAddress1)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.streetAddress2, that.streetAddress2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.city, that.city)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stateProvince, that.stateProvince)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.postalCode, that.postalCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.postalCodeExt, that.postalCodeExt)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // The label reads Address rather than Address2, so logged output does not show the
            // nested class name.
            return "Address(streetAddress1=" + this.streetAddress1 + ", streetAddress2=" + this.streetAddress2 + ", city=" + this.city + ", stateProvince=" + this.stateProvince + ", postalCode=" + this.postalCode + ", postalCodeExt=" + this.postalCodeExt + ")";
        }
    }

    /**
     * Top-level result; customerPreferences may be null and is then hashed as 0 and compared
     * null-safely.
     */
    public static final class Data implements Query.Data {
        private final PreferredStoresQuery.CustomerPreferences customerPreferences;

        public Data(PreferredStoresQuery.CustomerPreferences customerPreferences) {
            this.customerPreferences = customerPreferences;
        }

        public final PreferredStoresQuery.CustomerPreferences getCustomerPreferences() {
            return this.customerPreferences;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreferredStoresQuery.Data)) {
                return false;
            }
            PreferredStoresQuery.Data that = (PreferredStoresQuery.Data) other;
            if (!Intrinsics.areEqual(this.customerPreferences, that.customerPreferences)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            PreferredStoresQuery.CustomerPreferences customerPreferences = this.customerPreferences;
            return customerPreferences == null ? 0 : customerPreferences.hashCode();
        }

        @Override
        public String toString() {
            return "Data(customerPreferences=" + this.customerPreferences + ")";
        }
    }

    public static final class Companion {
        // Synthetic Kotlin constructor used to create the companion instance
        public Companion(DefaultConstructorMarker marker) {
            // The marker argument is ignored; it only gives this constructor a signature apart
            // from the private no-argument one.
            this();
        }

        private Companion() {
        }

        public final String document() {
            // Every part of the concatenation is a compile-time constant, so Java folds it into
            // one interned string and each call returns the same instance; the selected fields
            // mirror the value classes above.
            return "query " + OPERATION_NAME + " { customerPreferences { preferredStores { storeNumber priorityOrder storeName banner address { streetAddress1 streetAddress2 city stateProvince postalCode postalCodeExt } } } }";
        }
    }
}
