package com.melrifen.styliticsdata.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where an item sits in an outfit collage.
 */
data class Coords(
    @SerializedName("x") val x: Double?,
    @SerializedName("y") val y: Double?,
    @SerializedName("z") val z: Double?,
    @SerializedName("width") val width: Double?,
    @SerializedName("height") val height: Double?
) : Serializable
