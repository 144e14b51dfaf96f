package com.selveno.baghstore.Models

import androidx.annotation.Keep

import c8.b_2

/**
 * Amounts are nullable Strings, so parse before arithmetic; validationDiscount defaults to false.
 */
@Keep
data class BasketInfoModel(
    @b_2("validation_discount")
    val validationDiscount: Boolean = false,
    @b_2("price_all")
    val priceAll: String?,
    @b_2("discount_price")
    val discountPrice: String?,
    @b_2("user_wallet_amount")
    val userWalletAmount: String?,
    @b_2("Profit")
    val profit: String?
)
