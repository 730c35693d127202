/*
 * Turns GraphQL results for customer addresses and preferred stores into domain lists, and an
 * address-validation result into a ValidateAddress. Each public mapping method hands its data
 * straight to a private method. That method walks the nullable path down to one list, drops null
 * entries and maps each remaining fragment. Address fragments go through AddressMapper.mapAddress
 * on their full customer address, and store fragments go through StoreMapper. The static Function1
 * fields wrap the public methods so callers can pass the mappings around as functions, and the
 * getters expose them. All fields are set once in the static initializer, and nothing else is
 * shared or mutated.
 */
package account.mapping;

import app.graphql.operations.AddCustomerAddressMutation;
import app.graphql.operations.CustomerAddressesQuery;
import app.graphql.operations.PreferredStoresQuery;
import app.graphql.operations.UpdateCustomerAddressesMutation;
import app.graphql.operations.UpdateCustomerAddressesMutation2;
import app.graphql.operations.UpdateCustomerPreferencesMutation;
import app.graphql.operations.ValidateAddCustomerAddressMutation;
import app.mapper.AddressMapper;
import app.mapper.StoreMapper;

import com.vallario.core.model.address.ProfileAddress;
import com.vallario.core.model.address.ValidateAddress;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class AddressMappers {
    /**
     * Function values are built once when the class loads, and each holds a lambda that forwards
     * to one public mapping method, so repeated getter calls return the same instance.
     */
    private static final Function1 addressListMapper;
    private static final Function1 pickupMapper;
    private static final Function1 deliveryMapper;
    private static final Function1 itemListMapper;
    private static final Function1 carrierMapper;
    private static final Function1 orderListMapper;
    private static final Function1 validateAddressMapper;

    static {
        // Each lambda casts its untyped input to the data class its mapping method expects, so
        // applying a function to an object of another type fails with ClassCastException when it
        // is called, not at compile time.
        carrierMapper = input -> shippingMethodsMapping((UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData) input);
        deliveryMapper = input -> phonesMapping((PreferredStoresQuery.Data) input);
        pickupMapper = input -> pickupPointsMapping((CustomerAddressesQuery.CustomerAddressesData) input);
        addressListMapper = input -> addressesMapping((AddCustomerAddressMutation.Data) input);
        itemListMapper = input -> countriesMapping((UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData) input);
        orderListMapper = input -> storesMapping((UpdateCustomerAddressesMutation.Data) input);
        validateAddressMapper = input -> validatedAddressMapping((ValidateAddCustomerAddressMutation.Data) input);
    }

    /**
     * Returns a ValidateAddress whose two lists are never null; see mapValidatedAddress.
     */
    public static final ValidateAddress validatedAddressMapping(ValidateAddCustomerAddressMutation.Data data) {
        return mapValidatedAddress(data);
    }

    /**
     * Like the other list-returning methods here, the result is null when any link from data down
     * to the list is null, and a possibly empty list otherwise, so callers must tell the two
     * apart.
     */
    public static final List shippingMethodsMapping(UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData data) {
        return mapShippingMethods(data);
    }

    public static final List addressesMapping(AddCustomerAddressMutation.Data data) {
        return mapAddresses(data);
    }

    public static final List phonesMapping(PreferredStoresQuery.Data data) {
        return mapPhones(data);
    }

    public static final List countriesMapping(UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData data) {
        return mapCountries(data);
    }

    public static final List pickupPointsMapping(CustomerAddressesQuery.CustomerAddressesData data) {
        return mapPickupPoints(data);
    }

    public static final List storesMapping(UpdateCustomerAddressesMutation.Data data) {
        return mapStores(data);
    }

    /**
     * Maps the addresses returned by the add-address mutation. Example: an address list of [a,
     * null, b] gives a two-element list of mapAddress(a.getFullCustomerAddress()) and
     * mapAddress(b.getFullCustomerAddress()), while a null data, a null payload or a null list
     * gives null.
     */
    private static final List mapAddresses(AddCustomerAddressMutation.Data data) {
        List list;
        AddCustomerAddressMutation.AddCustomerAddressData addCustomerAddress = null;

        // The && chain short-circuits, so a null at any level stops before the next getter is
        // called and the method ends with null rather than an empty list.
        if(data != null && (addCustomerAddress = data.getAddCustomerAddress()) != null && (list = addCustomerAddress.getAddresses()) != null) {
            // Null elements are removed before mapping so the loop never calls
            // getFullCustomerAddress on null; an empty or all-null list becomes an empty list,
            // which maps to an empty result.
            list = CollectionsKt.filterNotNull(list);
        } else {
            list = null;
        }

        if(list != null) {
            Iterable<AddCustomerAddressMutation.Address2> fragments = (Iterable) list;
            // collectionSizeOrDefault yields the source size when the source is a Collection and
            // 10 otherwise, and only sizes the new ArrayList; that list replaces the filtered one,
            // so list now collects mapped results.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(AddCustomerAddressMutation.Address2 fragment : fragments) {
                ((ArrayList) list).add(AddressMapper.mapAddress(fragment.getFullCustomerAddress()));
            }
        }

        return list;
    }

    /**
     * Same steps as mapAddresses, but the list sits one level higher, directly on the query data.
     */
    private static final List mapPickupPoints(CustomerAddressesQuery.CustomerAddressesData data) {
        List list;

        if(data != null && (list = data.getCustomerAddresses()) != null) {
            list = CollectionsKt.filterNotNull(list);
        } else {
            list = null;
        }

        if(list != null) {
            Iterable<CustomerAddressesQuery.CustomerAddress> fragments = (Iterable) list;
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(CustomerAddressesQuery.CustomerAddress fragment : fragments) {
                ((ArrayList) list).add(AddressMapper.mapAddress(fragment.getFullCustomerAddress()));
            }
        }

        return list;
    }

    /**
     * Unlike the address mappers, this passes each preferred-store fragment whole to
     * StoreMapper.mapPreferredStore instead of mapping a nested full customer address.
     */
    private static final List mapPhones(PreferredStoresQuery.Data data) {
        List list;
        PreferredStoresQuery.CustomerPreferences preferredStores = null;

        if(data != null && (preferredStores = data.getCustomerPreferences()) != null && (list = preferredStores.getPreferredStores()) != null) {
            list = CollectionsKt.filterNotNull(list);
        } else {
            list = null;
        }

        if(list != null) {
            Iterable<PreferredStoresQuery.PreferredStore> fragments = (Iterable) list;
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(PreferredStoresQuery.PreferredStore fragment : fragments) {
                ((ArrayList) list).add(StoreMapper.mapPreferredStore(fragment));
            }
        }

        return list;
    }

    /**
     * Maps the addresses list of the second address-update mutation, with the same null and
     * filtering rules as mapAddresses.
     */
    private static final List mapCountries(UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData data) {
        List list;
        UpdateCustomerAddressesMutation2.UpdateCustomerAddresses updateCustomerAddresses = null;

        if(data != null && (updateCustomerAddresses = data.getUpdateCustomerAddresses()) != null && (list = updateCustomerAddresses.getAddresses()) != null) {
            list = CollectionsKt.filterNotNull(list);
        } else {
            list = null;
        }

        if(list != null) {
            Iterable<UpdateCustomerAddressesMutation2.Address2> fragments = (Iterable) list;
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(UpdateCustomerAddressesMutation2.Address2 fragment : fragments) {
                ((ArrayList) list).add(AddressMapper.mapAddress(fragment.getFullCustomerAddress()));
            }
        }

        return list;
    }

    /**
     * Reads preferred stores from the preferences-update payload and maps each one with
     * StoreMapper.mapUpdatedPreferredStore; null handling matches the other list mappers.
     */
    private static final List mapShippingMethods(UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData data) {
        List list;
        UpdateCustomerPreferencesMutation.UpdateCustomerPreferences updateCustomerPreferences = null;

        if(data != null && (updateCustomerPreferences = data.getUpdateCustomerPreferences()) != null && (list = updateCustomerPreferences.getPreferredStores()) != null) {
            list = CollectionsKt.filterNotNull(list);
        } else {
            list = null;
        }

        if(list != null) {
            Iterable<UpdateCustomerPreferencesMutation.PreferredStore> fragments = (Iterable) list;
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(UpdateCustomerPreferencesMutation.PreferredStore fragment : fragments) {
                ((ArrayList) list).add(StoreMapper.mapUpdatedPreferredStore(fragment));
            }
        }

        return list;
    }

    /**
     * Unlike the other mappers, this one never passes null into ValidateAddress: a missing address
     * list or suggestion list falls back to CollectionsKt.emptyList().
     */
    private static final ValidateAddress mapValidatedAddress(ValidateAddCustomerAddressMutation.Data data) {
        List addressList;
        List suggestions;
        ValidateAddCustomerAddressMutation.AddCustomerAddress addCustomerAddressData = null;

        // The address list follows the same chain and filtering as mapAddresses.
        if(data != null && (addCustomerAddressData = data.getAddCustomerAddress()) != null && (addressList = addCustomerAddressData.getAddresses()) != null) {
            addressList = CollectionsKt.filterNotNull(addressList);
        } else {
            addressList = null;
        }

        if(addressList != null) {
            Iterable<ValidateAddCustomerAddressMutation.Address> fragments = (Iterable) addressList;
            addressList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(ValidateAddCustomerAddressMutation.Address fragment : fragments) {
                ((ArrayList) addressList).add(AddressMapper.mapAddress(fragment.getFullCustomerAddress()));
            }
        }

        if(addressList == null) {
            addressList = CollectionsKt.emptyList();
        }

        // The payload is fetched again from data for the suggestions; a null payload yields null
        // here too, so in that case both lists come out empty.
        if(data != null && (addCustomerAddressData = data.getAddCustomerAddress()) != null && (suggestions = addCustomerAddressData.getSuggestedAddresses()) != null) {
            suggestions = CollectionsKt.filterNotNull(suggestions);
        } else {
            suggestions = null;
        }

        if(suggestions != null) {
            Iterable<ValidateAddCustomerAddressMutation.SuggestedAddress> fragments = (Iterable) suggestions;
            suggestions = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(ValidateAddCustomerAddressMutation.SuggestedAddress fragment : fragments) {
                ((ArrayList) suggestions).add(AddressMapper.mapAddress(fragment.getFullCustomerAddress()));
            }
        }

        if(suggestions == null) {
            suggestions = CollectionsKt.emptyList();
        }

        // Example: a payload with addresses [a] and null suggestions yields
        // ValidateAddress([mapped a], []).
        return new ValidateAddress(addressList, suggestions);
    }

    /**
     * Reads getSuggestedAddresses, not getAddresses, from the first address-update mutation's
     * payload, then maps each entry like the address mappers do.
     */
    private static final List mapStores(UpdateCustomerAddressesMutation.Data data) {
        List list;
        UpdateCustomerAddressesMutation.UpdateCustomerAddresses updateCustomerAddresses = null;

        if(data != null && (updateCustomerAddresses = data.getUpdateCustomerAddresses()) != null && (list = updateCustomerAddresses.getSuggestedAddresses()) != null) {
            list = CollectionsKt.filterNotNull(list);
        } else {
            list = null;
        }

        if(list != null) {
            Iterable<UpdateCustomerAddressesMutation.SuggestedAddress> fragments = (Iterable) list;
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));

            for(UpdateCustomerAddressesMutation.SuggestedAddress fragment : fragments) {
                ((ArrayList) list).add(AddressMapper.mapAddress(fragment.getFullCustomerAddress()));
            }
        }

        return list;
    }

    /**
     * The typed getters declare input and result types, but the lambdas behind them are raw, so
     * these types are only checked at the call site.
     */
    public static final Function1<AddCustomerAddressMutation.Data, List<ProfileAddress>> getAddressListMapper() {
        return addressListMapper;
    }

    public static final Function1<CustomerAddressesQuery.CustomerAddressesData, List<ProfileAddress>> getPickupMapper() {
        return pickupMapper;
    }

    /**
     * This is returned as a raw Function1, so callers must cast the result of invoke themselves;
     * the lambda expects PreferredStoresQuery.Data.
     */
    public static final Function1 getDeliveryMapper() {
        return deliveryMapper;
    }

    public static final Function1<UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData, List<ProfileAddress>> getItemListMapper() {
        return itemListMapper;
    }

    /**
     * This is also raw; the lambda expects
     * UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData.
     */
    public static final Function1 getCarrierMapper() {
        return carrierMapper;
    }

    public static final Function1<ValidateAddCustomerAddressMutation.Data, ValidateAddress> getValidateAddressMapper() {
        return validateAddressMapper;
    }

    public static final Function1<UpdateCustomerAddressesMutation.Data, List<ProfileAddress>> getOrderListMapper() {
        return orderListMapper;
    }
}
