package com.velvinor.partner.di.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.velvinor.partner.boarding.LanguagesActivity

/**
 * Posted by every signOut once the sign-out graph is set: opens the languages screen, which signs
 * out (KEY_SIGN_OUT), and closes the activities of the session.
 */
class SignOutRunnable(private val activity: FragmentActivity) : Runnable {

    override fun run() {
        val landingPageIntent = Intent(activity, LanguagesActivity::class.java)
        landingPageIntent.putExtra("KEY_SIGN_OUT", true)
        activity.startActivity(landingPageIntent)
        activity.finishAffinity()
    }
}
