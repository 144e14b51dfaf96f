/*
 * Carries one category's id, name and success flag from JSON; category_name is non-null and
 * defaults to an empty string.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CategoryModel(
    @SerializedName("success")
    val isSuccess: Boolean? = false,
    @SerializedName("category_id")
    val category_id: String? = null,
    @SerializedName("category_name")
    val category_name: String = ""
)
