/*
 * Parsed catalogue split into two lists of the same item type: physical books and stationery.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhysicalProductsModel(
    @SerializedName("physical_book") val physicalBooks: List<PhysicalProduct>,
    @SerializedName("stationery") val stationers: List<PhysicalProduct>
)
