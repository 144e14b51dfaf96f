/*
 * Edit-profile result string, "false" unless the constructor is given another value.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseEditProfileModel(
    @SerializedName("result") val result: String = "false"
)
