/*
 * Holds one writer's details as Gson decodes them from JSON, with each property bound to its
 * snake_case key.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and keys missing from the
 * JSON keep these defaults.
 */
@Keep
data class DetailsWriterModel(

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("writer_id")
    val writerId: Int = 0,

    @SerializedName("writer_name")
    val writerName: String? = null,

    @SerializedName("writer_biography")
    val writerBiography: String? = "",

    @SerializedName("writer_image")
    val writerImage: String? = null,

    @SerializedName("writer_nick_name")
    val writerNickName: String? = "",

    @SerializedName("writer_like_count")
    val writerLikeCount: Int = 0,

    @SerializedName("user_writer_like")
    val userWriterLike: Boolean? = false
)
