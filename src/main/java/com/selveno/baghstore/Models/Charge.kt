/*
 * Describes one charge option read from JSON: a charge amount with its gift amount and percent,
 * all held as strings, plus an integer id.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Charge(
    @SerializedName("charge_amount")
    val chargeAmount: String,
    @SerializedName("charge_amount_gift")
    val chargeAmountGift: String,
    @SerializedName("charge_percent")
    val chargePercent: String,
    @SerializedName("id")
    val id: Int
)
