package app.state

/**
 * State of a load as the screens observe it: Loading first, then Success with the data or Error
 * with a message for the user.
 */
sealed class RedeemState<out T> {

    data class Success<out T>(val data: T) : RedeemState<T>() {
        /** The same data; some callers read it under this name. */
        val value: T get() = data
    }

    /** action names what the error dialog's button does, for example "close". */
    data class Error(val message: String?, val action: String? = null) : RedeemState<Nothing>() {
        companion object {
            fun create(message: String?, action: String? = null): Error = Error(message, action)

            fun of(message: String?): Error = Error(message)
        }
    }

    object Loading : RedeemState<Nothing>()
}
