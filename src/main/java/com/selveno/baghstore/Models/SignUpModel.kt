/*
 * Holds a sign-up reply carrying a success flag and a token string.
 */
package com.selveno.baghstore.Models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignUpModel (

    @SerializedName("success") val success : Boolean,
    @SerializedName("token"   ) val token   : String

)
