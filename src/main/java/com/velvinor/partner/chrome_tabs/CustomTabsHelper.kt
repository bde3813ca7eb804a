/*
 * Opens a URI in a Custom Tab by choosing a browser package that offers the Custom Tabs service
 * and sending it a VIEW intent with Custom Tabs extras. The lookup runs on the first call and its
 * result is stored in packageNameToUse. A null result looks the same as "not yet looked up", so
 * the search repeats on every call until a package is found. The method returns true after
 * starting the activity and false when no package qualifies, which lets callers fall back to a
 * plain VIEW intent.
 */
package com.velvinor.partner.chrome_tabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R

object CustomTabsHelper {
    private var packageNameToUse: String? = null

    @JvmStatic
    fun openCustomTab(context: Context, uri: Uri): Boolean {
        val packageManager: PackageManager = context.packageManager
        var packageNameToUse = packageNameToUse
        if (packageNameToUse == null) {
            // Lists every activity that handles a generic web VIEW intent. Only packages that also
            // resolve the Custom Tabs service action are kept.
            val activityIntent =
                packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), 0)
            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
            for (info in activityIntent) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                val resolveInfo = packageManager.resolveService(serviceIntent, 0)
                if (resolveInfo != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            // A single candidate is used as is. With several, the first of the three listed
            // browser packages in that order wins, and if none is present the result is null. For
            // example, candidates [A, B] with neither listed give null.
            packageNameToUse = if (packagesSupportingCustomTabs.isEmpty()) {
                null
            } else if (packagesSupportingCustomTabs.size == 1) {
                packagesSupportingCustomTabs[0]
            } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                "com.android.chrome"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                "com.chrome.beta"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                "com.chrome.dev"
            } else {
                null
            }
            this.packageNameToUse = packageNameToUse
        }

        if (packageNameToUse != null) {
            val customTabsIntent = Intent(Intent.ACTION_VIEW)
            // ORing with -0x1000000 sets the alpha byte, so the toolbar colour is opaque; for
            // example, 0x00FFFFFF becomes 0xFFFFFFFF.
            val color = ContextCompat.getColor(context, R.color.white) or -0x1000000
            val colorExtras = Bundle()
            colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
            customTabsIntent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(context.resources, R.drawable.ic_clear))
            // The intent was just created, so the session key is always added here, with a null
            // binder.
            if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val sessionExtras = Bundle()
                sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null)
                customTabsIntent.putExtras(sessionExtras)
            }
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            customTabsIntent.putExtras(Bundle())
            customTabsIntent.putExtras(colorExtras)
            customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
            // Pinning the package sends the URI to the chosen browser instead of the default
            // handler.
            customTabsIntent.setPackage(packageNameToUse)
            customTabsIntent.data = uri
            ContextCompat.startActivity(context, customTabsIntent, null)
            return true
        }
        return false
    }
}
