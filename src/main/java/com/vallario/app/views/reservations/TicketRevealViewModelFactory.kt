/*
 * Creates a fresh ReservationsViewModel for the ticket reveal screen from the API manager, auth
 * helper and tracking manager in the app graph.
 */
package com.vallario.app.views.reservations

import viewmodels.ReservationsViewModel
import di.AppGraph

object TicketRevealViewModelFactory : () -> ReservationsViewModel {
    override fun invoke(): ReservationsViewModel {
        return ReservationsViewModel(
            apiManager = AppGraph.component().apiManager(),
            authHelper = AppGraph.component().authHelper(),
            trackingManager = AppGraph.component().trackingManager()
        )
    }
}
