/*
 * Parsed reply to a comment, carrying its like count and the user's like marker.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only countLike and userLikeReply are var, so only they can change after parsing.
 */
@Keep
data class ReplyModel(
    @SerializedName("date") val date: String,
    @SerializedName("description") val description: String,
    @SerializedName("like") var countLike: Int,
    @SerializedName("reply_comment_id") val replyCommentId: String,
    @SerializedName("success") val success: Boolean,
    @SerializedName("user_like") var userLikeReply: String,
    @SerializedName("user_name") val username: String

)
