package com.selveno.baghstore.Models

import androidx.annotation.Keep

import c8.b_2

/**
 * Entries in books are nullable; callers must handle null items.
 */
@Keep
data class AllBookModel(
    @b_2("items")
    val books: List<BookMainModel?>,
    @b_2("last_page")
    val lastPage: Int,
    @b_2("per_page")
    val perPage: Int,
    val total: Int
)
