/*
 * Describes one message group read by Gson from a JSON response, with its subject, date, unread
 * count, active and seen state, and a success flag.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * messageGroupId is the only Int, so its JSON value must be numeric; the unread count and the
 * active and seen fields stay strings and are not parsed here.
 */
@Keep
data class MessageModel(
    @SerializedName("count_unread_message")
    val countUnreadMessage: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("message_group_active")
    val messageGroupActive: String,
    @SerializedName("message_group_date")
    val messageGroupDate: String,
    @SerializedName("message_group_id")
    val messageGroupId: Int,
    @SerializedName("message_group_subject")
    val messageGroupSubject: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("user_see_message")
    val userSeeMessage: String
)
