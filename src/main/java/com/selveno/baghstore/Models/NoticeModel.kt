/*
 * Holds one notice that Gson reads from JSON: its text, type, date, read state and success flag,
 * plus an optional book image.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The "" default for bookImg applies only to direct constructor calls, since Gson builds this
 * class without running its constructor.
 */
@Keep
data class NoticeModel(
    @SerializedName("book_img")
    val bookImg: String = "",
    @SerializedName("date")
    val date: String,
    @SerializedName("read")
    val read: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String
)
