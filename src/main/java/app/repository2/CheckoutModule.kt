package app.repository2

import app.api.ApiResultCallback
import app.network2.ApiResult
import app.network2.ErrorResponse
import com.vallario.coreandroid.models.AfterPayInfo
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CommittedOrder
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.toCheckoutAddress
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CheckoutModule {
    /**
     * Bridges ApiResultCallback to a suspended caller. Each outcome resumes the continuation at
     * most once, with Success, Error or NetworkError.
     */
    class CartCheckoutResumer(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            // The isActive check skips a continuation that was cancelled or already resumed;
            // resuming one a second time would throw.
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            // A partial-content response resumes nothing, so the caller stays suspended until
            // another callback arrives or it is cancelled. Other error responses resume with an
            // empty ApiResult.Error(), so the response body is not passed on.
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Same resume rules as CartCheckoutResumer.
     */
    class CartCheckoutResumer2(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Same resume rules as CartCheckoutResumer.
     */
    class CartCheckoutOutcomeResumer(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Same resume rules as CartCheckoutResumer.
     */
    class CartCheckoutCollector(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Same resume rules as CartCheckoutResumer.
     */
    class CartSubmitResumer(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Same resume rules as CartCheckoutResumer.
     */
    class CartForwarder(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Same resume rules as CartCheckoutResumer, for AfterPayInfo results.
     */
    class AfterPayInfoResumer(
        private val cont: CancellableContinuation<ApiResult<AfterPayInfo>>
    ) : ApiResultCallback<AfterPayInfo> {
        override suspend fun onSuccess(data: AfterPayInfo, headers: Map<String, List<String>>) {
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Wraps another callback. On success it does the cart bookkeeping before passing the result
     * on, and failures are forwarded unchanged.
     */
    inner class CartStepCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            // The change listener is detached before updateCart runs.
            cartManager.changeListeners.setListener(null)
            updateCart(data)
            // When the cart is not ready, the result is reported as a failure instead
            if (!awaitCartReady()) {
                notifyCartResult(false, callback)
            } else {
                callback.onSuccess(data, headers)
            }
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartAddressCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            // When the cart has no shipping group or no address, the stored shipping address is
            // left as it was.
            data.shippingGroup?.address?.let {
                setShippingAddress(it.toCheckoutAddress(currentStore))
            }
            // The wrapped callback runs only after awaitCartSync returns.
            awaitCartSync(data)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartOrderCollector(
        private val confirmation: OrderConfirmation,
        private val callback: ApiResultCallback<OrderConfirmation>
    ) : ApiResultCallback<CommittedOrder> {
        /**
         * On a committed order the steps run in a fixed order: the session is refreshed, then the
         * cart is reset, and the local cart is cleared last.
         */
        override suspend fun onSuccess(data: CommittedOrder, headers: Map<String, List<String>>) {
            handleOrderIssue()
            val session = authRepository.fetchSession()
            cartManager.onCartDefault()
            // The Riskified session is built from the freshly fetched session and stored before
            // that session is saved.
            riskifiedStore.setSession(session.generateRiskifiedSession())
            authRepository.saveSession(session)
            cartManager.clearLocalCart()
            // This is set before the callback, so the receiver gets the confirmation with the
            // committed order attached.
            confirmation.committedOrder = data
            callback.onSuccess(confirmation, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            // The local cart is cleared only when the commit failed and the attempt limit is
            // reached. Any other error response leaves it intact, and the response is forwarded
            // unchanged either way.
            if (response.isCommitOrderIssue && response.isMaxOrderAttemptsReached) {
                handleOrderIssue()
                cartManager.clearLocalCart()
            }
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Same resume rules as CartCheckoutResumer, for OrderConfirmation results.
     */
    class OrderConfirmationResumer(
        private val cont: CancellableContinuation<ApiResult<OrderConfirmation>>
    ) : ApiResultCallback<OrderConfirmation> {
        override suspend fun onSuccess(data: OrderConfirmation, headers: Map<String, List<String>>) {
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.Error())
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    inner class CartValidationCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            awaitCartSync(data)
            // Validation loading is switched on only after the sync and before the callback.
            setValidationLoading(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartLockCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            awaitCartSync(data)
            // Same steps as CartValidationCollector: sync, then validation loading, then the
            // callback.
            setValidationLoading(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartFlagTrueCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            awaitCartSync(data)
            // The shipping step becomes visible only after the sync completes.
            setShippingStepVisible(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartFlagTrueCollector2(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            awaitCartSync(data)
            setShippingStepVisible(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartUpdateCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            updateCart(data)
            callback.onSuccess(data, headers)
            // The loading flag is cleared after the callback returns. If the callback throws, the
            // flag stays set.
            setCheckoutLoading(false)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartRefreshCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            updateCart(data)
            callback.onSuccess(data, headers)
            // Same as CartUpdateCollector: the flag is cleared only after a callback that returns
            // normally.
            setCheckoutLoading(false)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartRefreshSuccessCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            updateCart(data)
            callback.onSuccess(data, headers)
            // Unlike CartRefreshCollector, this one leaves checkout loading on after the callback.
            setCheckoutLoading(true)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartSessionCollector(
        private val callback: ApiResultCallback<Cart>
    ) : ApiResultCallback<Cart> {
        override suspend fun onSuccess(data: Cart, headers: Map<String, List<String>>) {
            awaitCartSync(data)
            // The session is refreshed only after the cart sync. The Riskified session is derived
            // from it before it is saved, as in CartOrderCollector.
            val session = authRepository.fetchSession()
            riskifiedStore.setSession(session.generateRiskifiedSession())
            authRepository.saveSession(session)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }
}
