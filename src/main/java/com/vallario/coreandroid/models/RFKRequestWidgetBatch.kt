/*
 * One entry of a recommendations request's widget batch, naming one widget.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRequestWidgetBatch(
    @SerializedName("widget")
    val widget: RFKRequestWidget
)
