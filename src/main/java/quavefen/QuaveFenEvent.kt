package quavefen

import retrofit2.Call
import retrofit2.Callback

/**
 * One change of the virtual-queue ("vp mode") state. [active] is true when a commerce call was
 * answered with HTTP 206 and has to wait: [call] and [callback] are that call and the callback to
 * hand its retry to. A false event carries the call that got through and no callback.
 */
data class QuaveFenEvent(
    val active: Boolean,
    val call: Call<Any?>,
    val callback: Callback<Any?>?
)
