/*
 * Carries one message's details as Gson reads them from JSON: the date, text, sender and id as
 * strings, plus the response's success flag.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageInfoModel(
    @SerializedName("message_date")
    val message_date: String,
    @SerializedName("message_description")
    val message_description: String,
    @SerializedName("message_from")
    val message_from: String,
    @SerializedName("message_id")
    val message_id: String,
    @SerializedName("success")
    val success: Boolean
)
