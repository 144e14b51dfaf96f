package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Writer entries may be null; total alone carries no @SerializedName key.
 */
@Keep
data class AllWriterModel(
    @SerializedName("items")
    val writers: List<WriterModel?>,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("per_page")
    val perPage: Int,
    val total: Int
)
