/*
 * One product parsed from JSON, with price and image held as raw strings.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhysicalProduct(
    @SerializedName("image") val image: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: String,
    @SerializedName("url") val url: String
)
