/*
 * Gathers every list and object shown on the home screen from one JSON response, with nested
 * models filled by Gson.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties read the JSON key with the same name, so renaming one also changes the
 * key it reads.
 */
@Keep
data class MainDataModel(
    val banner : List<BannerModel> ,
    val category : List<CategoryModel> ,
    val custom : List<BookModel> ,
    val free : List<BookModel> ,
    val monetary : List<BookModel> ,
    val new : List<BookModel> ,
    val news : List<NewsModel> ,
    @SerializedName("physical_book")
    val physicalBook : List<PhysicalProduct> ,
    val popular : List<BookModel>,
    @SerializedName("writer")
    val writer : List<WriterModel> ,
    val setting : SettingModel ,
    @SerializedName("profile")
    val profile :  ProfileModel,
    val stationery : List<PhysicalProduct> ,
    val success : Boolean
)
