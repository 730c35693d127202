/*
 * Routes the states of an address add into a downstream collector. For a primary address, a
 * Success triggers saveAddressList and its states are emitted instead; all other states pass
 * through unchanged.
 */
package app.account

import app.state.RedeemState
import com.vallario.core.model.address.ProfileAddress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AddressListCollector(private val address: ProfileAddress, private val collector: FlowCollector<RedeemState<List<ProfileAddress>>>, private val viewModel: AddressEditViewModel) : FlowCollector<RedeemState<List<ProfileAddress>>> {
    override suspend fun emit(value: RedeemState<List<ProfileAddress>>) {
        return when (address.primary) {
            true -> {
                when (value) {
                    is RedeemState.Success -> {
                        // The Success itself is not forwarded, and every Success starts a new list
                        // save.
                        collector.emitAll(viewModel.saveAddressList(address))
                    }
                    else -> {
                        collector.emit(value)
                    }
                }
            }
            false -> {
                collector.emit(value)
            }
        }
    }
}
