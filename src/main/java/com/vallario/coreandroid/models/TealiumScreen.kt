package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A Tealium screen view. The screen name is [customPageName] when set, else the page name's value;
 * [structure] is the page's path from the top level.
 */
open class TealiumScreen(
    @SerializedName("page_name")
    val pageName: TealiumPageName? = null,
    @SerializedName("nav")
    val nav: TealiumNav? = null,
    @SerializedName("page_type")
    val pageType: TealiumPageType? = null,
    @SerializedName("page_structure")
    val structure: Array<String>? = null,
    @SerializedName("screen_name")
    val customPageName: String? = null
) : TealiumData() {
    constructor(name: String) : this(customPageName = name)

    @SerializedName("environment")
    var environment: String? = null

    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("login_status")
    var loginStatus: String? = null

    fun screenName(): String = customPageName ?: pageName?.value ?: ""
}
