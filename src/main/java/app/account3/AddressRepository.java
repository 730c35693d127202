/*
 * Manages profile addresses through suspending calls that add, update, save, sync or fetch them.
 * Each call yields a flow of RedeemState around the resulting address list, and getAddressFlow
 * offers the current list as a StateFlow.
 */
package app.account3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.state.RedeemState;

import com.vallario.core.model.address.ProfileAddress;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AddressRepository {
    /**
     * Each method taking a Continuation is a Kotlin suspend function, so the returned Object is
     * either the flow or the coroutine-suspended marker.
     */
    Object addAddress(ProfileAddress profileAddress, Continuation<? super Flow<RedeemState<List<ProfileAddress>>>> continuation);

    Object saveAddresses(List<ProfileAddress> list, Continuation<? super Flow<RedeemState<List<ProfileAddress>>>> continuation);

    Object fetchAddresses(Continuation<? super Flow<RedeemState<List<ProfileAddress>>>> continuation);

    StateFlow<List<ProfileAddress>> getAddressFlow();

    Object syncAddresses(List<ProfileAddress> list, Continuation<? super Flow<RedeemState<List<ProfileAddress>>>> continuation);

    Object updateAddress(ProfileAddress profileAddress, Continuation<? super Flow<RedeemState<List<ProfileAddress>>>> continuation);
}
