/*
 * Holds one book record read from JSON, each @SerializedName tying a snake_case key such as
 * book_price to a property; price, rate and discount stay strings, so callers must parse them
 * before doing arithmetic.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BookModel(
    @SerializedName("book_id")
    val bookId: String?,
    @SerializedName("book_img")
    val bookImg: String?,
    @SerializedName("book_name")
    val bookName: String?,
    @SerializedName("book_price")
    val bookPrice: String? = "0",
    @SerializedName("book_rate")
    val bookRate: String?,
    @SerializedName("category_name")
    val categoryName:String = "",
    @SerializedName("success")
    val success: String?,
    @SerializedName("writer_name")
    val writerName: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("discount_percent")
    val discountPercent: String?
)
