package app.repository;

import Rc.CartStateFlow;

import com.vallario.core.model.address.ProfileAddress;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * All calls suspend except observeAddresses, which returns a CartStateFlow.
 */
public interface AddressRepository {
    public abstract Object addAddress(ProfileAddress profileAddress, Continuation continuation);

    /**
     * Takes a list, so several addresses go in one call.
     */
    public abstract Object deleteAddresses(List list, Continuation continuation);

    public abstract Object updateAddress(ProfileAddress profileAddress, Continuation continuation);

    public abstract Object fetchAddresses(Continuation continuation);

    /**
     * Saves a whole list, unlike addAddress and updateAddress, which take one address.
     */
    public abstract Object saveAddresses(List list, Continuation continuation);

    public abstract CartStateFlow observeAddresses();
}
