/*
 * Holds the home page's five book lists, each filled by Gson from its own JSON key ("custom",
 * "free", "monetary", "new", "popular") as a list of BookModel.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MainPageModel(
    @SerializedName("custom")
    val customBookModel: List<BookModel>,
    @SerializedName("free")
    val freeBookModel: List<BookModel>,
    @SerializedName("monetary")
    val monetaryBookModel: List<BookModel>,
    @SerializedName("new")
    val newestBookModel: List<BookModel>,
    @SerializedName("popular")
    val popularBookModel: List<BookModel>
)
