/*
 * A flow collector that accepts every redeem state and ignores it.
 */
package app.repository2

import app.state.RedeemState
import kotlinx.coroutines.flow.FlowCollector

internal object DiscardingCollector : FlowCollector<RedeemState<*>> {
    override suspend fun emit(value: RedeemState<*>) = Unit
}
