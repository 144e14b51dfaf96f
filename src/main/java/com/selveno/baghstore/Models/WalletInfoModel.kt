/*
 * Holds wallet data: a list of Charge entries and the wallet amount as a string.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletInfoModel(
    @SerializedName("charge_list") val chargeList: List<Charge>,
    @SerializedName("user_wallet_amount") val userWalletAmount: String
)
