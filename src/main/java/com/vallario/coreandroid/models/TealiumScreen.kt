package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** A Tealium screen view. */
open class TealiumScreen(
    @SerializedName("screen_name")
    private val name: String
) : TealiumData() {
    @SerializedName("login_status")
    private var loginStatus: String? = null

    fun screenName(): String = name

    fun setLoginStatus(loginStatus: String) {
        this.loginStatus = loginStatus
    }
}
