/*
 * Defines the address-book contract. Every change call (add, update, delete, save) and
 * fetchAddresses returns a Result carrying a whole address list rather than the single changed
 * entry, and observeAddresses exposes that list as a StateFlow.
 */
package app.repository;

import kotlinx.coroutines.flow.StateFlow;

import com.vallario.core.model.address.ProfileAddress;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.result.Result;

/**
 * All calls suspend except observeAddresses, which returns a StateFlow.
 */
public interface AddressRepository {
    public abstract Object addAddress(ProfileAddress profileAddress, Continuation<? super Result<List<ProfileAddress>>> continuation);

    /**
     * Takes a list, so several addresses can be removed in one call.
     */
    public abstract Object deleteAddresses(List<ProfileAddress> list, Continuation<? super Result<List<ProfileAddress>>> continuation);

    public abstract Object updateAddress(ProfileAddress profileAddress, Continuation<? super Result<List<ProfileAddress>>> continuation);

    public abstract Object fetchAddresses(Continuation<? super Result<List<ProfileAddress>>> continuation);

    /**
     * Takes the whole list rather than one address.
     */
    public abstract Object saveAddresses(List<ProfileAddress> list, Continuation<? super Result<List<ProfileAddress>>> continuation);

    public abstract StateFlow<List<ProfileAddress>> observeAddresses();
}
