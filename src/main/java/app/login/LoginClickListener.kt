/*
 * Handles two kinds of click on the login screen, chosen by the action code given when the
 * listener is built. Action 0 hides the keyboard, checks mobile and then Wi-Fi connectivity, and
 * validates the typed phone number. If the number passes, it asks the activity's presenter to send
 * a verification code. Any other action goes back from the code-entry layout to the phone layout
 * and stops the resend timer. Every value read or written lives on the activity.
 */
package app.login

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.example.baghstore.R
import com.selveno.baghstore.Login.LoginActivity
import com.google.android.material.snackbar.Snackbar

class LoginClickListener(@JvmField val activity : LoginActivity, @JvmField val action : Int)
    : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            // Action 0 submits the phone number; every other value takes the back path.
            0 -> {

                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (activity.currentFocus != null)
                    imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                val mConnectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var mNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                // A null NetworkInfo counts as disconnected, so Wi-Fi is tried next.
                var connected = mNetworkInfo?.state == NetworkInfo.State.CONNECTED
                if (!connected) {
                    mNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    connected = mNetworkInfo?.state == NetworkInfo.State.CONNECTED
                }
                if (connected) {
                    activity.phone = activity.phoneNumberInput!!.text.toString()
                    activity.androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                    if (activity.phone!!.isEmpty())
                        activity.phoneNumberInput!!.error = activity.getString(R.string.enter_your_phone)
                    else if (activity.phone!!.length < 11 || !activity.phone!!.startsWith("09"))
                        activity.phoneNumberInput!!.error = activity.getString(R.string.enter_your_phone_correctly)
                    else {
                        // A disabled button fires no further clicks, so the code is not requested
                        // twice.
                        activity.phoneOkButton!!.isEnabled = false
                        activity.presenter.sendVerificationCode(activity.phone, activity.androidId)
                        activity.resendCodeView!!.visibility = View.INVISIBLE
                    }
                } else
                    Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.connection_error), Snackbar.LENGTH_SHORT).show()

            }
            else -> {
                activity.confirmCodeLayout!!.visibility = View.INVISIBLE
                activity.phoneLayout!!.visibility = View.VISIBLE
                // The timer must already exist, since the not-null assertion throws otherwise.
                activity.resendTimer!!.cancel()
            }
        }
    }

}
