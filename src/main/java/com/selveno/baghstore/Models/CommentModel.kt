/*
 * Holds one comment read from JSON, with its rate, like and reply counts and its nested replies as
 * a list of ReplyModel. Only countLike and userLikeComment are var, so the like count and like
 * state can be changed in place after parsing.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CommentModel(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("comment_id")
    val comment_id: String? = null,
    @SerializedName("comment_date")
    val comment_date: String? = null,
    @SerializedName("comment_rate")
    val comment_rate: Float? = 0F,
    @SerializedName("comment_description")
    val comment_description: String? = null,
    @SerializedName("user_name")
    val username: String? = null,
    @SerializedName("count_like")
    var countLike: Int? = 0,
    @SerializedName("user_like_comment")
    var userLikeComment: Boolean? = false,
    @SerializedName("count_reply")
    val countReply: String? = "0",
    @SerializedName("comment_reply")
    val reply: List<ReplyModel> = listOf()
)
