/*
 * Holds a writer profile mapped from JSON: id, name, nickname, image, biography and like data.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The two like fields are var, so they can change after parsing; the rest stay read-only.
 */
@Keep
data class WriterModel(
    @SerializedName("user_like") var userLike: String,
    @SerializedName("writer_biography") val writerBiography: String,
    @SerializedName("writer_id") val writerId: String,
    @SerializedName("writer_image") val writerImage: String,
    @SerializedName("count_writer_like") var countWriterLike: Int,
    @SerializedName("writer_name") val writerName: String,
    @SerializedName("writer_nike_name") val writerNikeName: String
)
