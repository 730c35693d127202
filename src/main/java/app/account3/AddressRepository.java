package app.account3;

import Rc.K_2;

import com.vallario.core.model.address.ProfileAddress;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every address change and fetch suspends. getAddressFlow is the only member taking no
 * continuation.
 */
public interface AddressRepository {
    Object addAddress(ProfileAddress profileAddress, Continuation continuation);

    Object deleteAddresses(List list, Continuation continuation);

    Object fetchAddresses(Continuation continuation);

    K_2 getAddressFlow();

    Object syncAddresses(List list, Continuation continuation);

    Object updateAddress(ProfileAddress profileAddress, Continuation continuation);
}
