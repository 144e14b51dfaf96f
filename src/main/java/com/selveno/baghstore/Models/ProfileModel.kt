/*
 * User profile read from JSON; every field is a string, and only walletAmount may be null,
 * defaulting to "5000" when the constructor is called without it.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileModel(
    @SerializedName("user_age") val userAge: String,
    @SerializedName("user_email") val userEmail: String,
    @SerializedName("user_gender") val userGender: String,
    @SerializedName("user_name") val username: String,
    @SerializedName("user_nick_name") val userNickName: String,
    @SerializedName("wallet_amount") val walletAmount: String? = "5000"

)
