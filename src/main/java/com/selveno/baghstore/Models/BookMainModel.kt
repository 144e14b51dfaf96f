/*
 * Holds one book's summary as a Gson-mapped data class keyed by the SerializedName values. Price
 * and rate default to the string "0" and category to empty, while discount fields have no default
 * and must always be passed, though they may be null.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BookMainModel(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("book_id") val bookId: String? = null,
    @SerializedName("book_name") val bookName: String? = null,
    @SerializedName("writer_name") val writerName: String? = null,
    @SerializedName("book_img") val bookImg: String? = null,
    @SerializedName("book_price") val bookPrice: String = "0",
    @SerializedName("category_name") val categoryName: String = "",
    @SerializedName("book_rate") val bookRate: String = "0",
    @SerializedName("discount") val discount: String?,
    @SerializedName("discount_percent") val discountPercent: String?
)
