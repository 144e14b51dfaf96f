package com.selveno.baghstore.Models

import androidx.annotation.Keep

import c8.b_2

/**
 * Writer entries may be null; total alone carries no b_2 key.
 */
@Keep
data class AllWriterModel(
    @b_2("items")
    val writers: List<WriterModel?>,
    @b_2("last_page")
    val lastPage: Int,
    @b_2("per_page")
    val perPage: Int,
    val total: Int
)
