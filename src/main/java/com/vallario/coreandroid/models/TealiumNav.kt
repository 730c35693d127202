package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** The navigation levels of a Tealium screen view. */
class TealiumNav(
    @SerializedName("nav_page_name")
    val pageName: TealiumPageName? = null,
    @SerializedName("nav_category_id")
    val categoryId: TealiumPageName? = null,
    @SerializedName("nav_category_name")
    val categoryName: TealiumPageName? = null
)
