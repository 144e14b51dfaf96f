/*
 * Holds a sign-in reply with a success flag, a message string and a URL, all required.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignInModel (

    @SerializedName("success"    ) val success : Boolean,
    @SerializedName("message"    ) val message : String,
    @SerializedName("url"        ) val url     : String

)
