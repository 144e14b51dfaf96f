/*
 * Maps a banner's id, image URL and link URL from Gson-parsed JSON; only success is nullable.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BannerModel(
    @SerializedName("banner_id")
    val bannerId: String,
    @SerializedName("banner_image_url")
    val bannerImageUrl: String,
    @SerializedName("banner_url")
    val bannerUrl: String,
    @SerializedName("success")
    val success: String?
)
