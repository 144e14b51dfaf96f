/*
 * Holds one book's detail response as a Gson-mapped data class, where each property reads the JSON
 * key named in its SerializedName rather than its Kotlin name. Price, discount, page and rating
 * count come in as strings, while the average rating is a Float. Only isSuccess and categoryName
 * have Kotlin defaults, so every other field must be passed when this is built in code.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, so Gson's reflection still finds
 * its fields.
 */
@Keep
data class BookInfoModel(
    @SerializedName("success") var isSuccess: Boolean = false,
    @SerializedName("book_version") val bookVersion: String,
    @SerializedName("book_name") var book_name: String,
    @SerializedName("book_img") var book_img: String,
    @SerializedName("book_image_background") var bookImageBackground: String,
    @SerializedName("category_name") val categoryName: String = "",
    @SerializedName("book_price") var book_price: String,
    @SerializedName("book_summery") var book_summery: String,
    @SerializedName("book_dec") var bookDescription: String,
    @SerializedName("condition_book_type") var condition_book_type: String,
    @SerializedName("update") val update: Boolean,
    @SerializedName("user_book_page") var user_book_page: String,
    @SerializedName("book_rate_info_count") var book_rate_info_count: String,
    @SerializedName("book_rate_info") var bookRateInfo: Float,
    @SerializedName("user_book_rate") var userBookRate: Boolean,
    @SerializedName("valid_user_name") val validUsername: Boolean,
    @SerializedName("discount") val discount: String,
    @SerializedName("discount_percent") val discountPercent: String
)
