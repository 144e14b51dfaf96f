/*
 * Carries basket price, discount, wallet and profit amounts as nullable strings parsed by Gson,
 * plus a discount-validation flag; the Profit key is capitalised.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BasketInfoModel(
    @SerializedName("validation_discount")
    val validationDiscount: Boolean = false,
    @SerializedName("price_all")
    val priceAll: String?,
    @SerializedName("discount_price")
    val discountPrice: String?,
    @SerializedName("user_wallet_amount")
    val userWalletAmount: String?,
    @SerializedName("Profit")
    val profit: String?
)
