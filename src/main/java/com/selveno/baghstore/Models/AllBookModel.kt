/*
 * Holds one Gson-parsed page of books with paging counts; book entries in items may be null.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AllBookModel(
    @SerializedName("items")
    val books: List<BookMainModel?>,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("per_page")
    val perPage: Int,
    val total: Int
)
