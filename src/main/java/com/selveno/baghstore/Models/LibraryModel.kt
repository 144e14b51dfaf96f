/*
 * Carries one book entry of the user's library as Gson maps it from JSON, with each property read
 * from the snake_case key named in its annotation.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Since success has no default there is no no-arg constructor, so Gson creates instances without a
 * constructor and omitted keys stay null rather than taking these defaults; condition alone can
 * change after parsing.
 */
@Keep
data class LibraryModel (
    @SerializedName("success")
    val success : Boolean,

    @SerializedName("book_id")
    val book_id : String? = null,

    @SerializedName("book_name")
    val book_name : String? = null,

    @SerializedName("user_book_type")
    val user_book_type : String? = null,

    @SerializedName("user_book_page")
    val user_book_page : String? = null,

    @SerializedName("user_password")
    val userPassword : String? = null,

    @SerializedName("path")
    val path : String? = null,

    @SerializedName("book_img")
    val book_img : String? = null,

    @SerializedName("book_file")
    val bookFile : String? = null,

    @SerializedName("book_password")
    val book_password : String? = null,

    @SerializedName("book_version")
    val book_version : String? = null,

    @SerializedName("writer_name")
    val writerName : String = "",

    @SerializedName("condition")
    var condition : String? = null
)
