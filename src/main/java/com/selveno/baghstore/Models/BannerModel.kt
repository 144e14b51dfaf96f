package com.selveno.baghstore.Models

import androidx.annotation.Keep

import c8.b_2

/**
 * Only success is nullable; the three banner fields are non-null Strings.
 */
@Keep
data class BannerModel(
    @b_2("banner_id")
    val bannerId: String,
    @b_2("banner_image_url")
    val bannerImageUrl: String,
    @b_2("banner_url")
    val bannerUrl: String,
    @b_2("success")
    val success: String?
)
