/*
 * Runs as fragment lifecycle callbacks and hooks each created fragment view's window insets. Each
 * view is padded below the status bar, and the shared status bar background is shown or hidden to
 * match. A fragment implementing OnConsumeSystemWindowInsetsListener can take over the insets;
 * when it reports them consumed, no padding is added and the background is hidden. weakFragment
 * remembers the last fragment handled without keeping it alive.
 */
package com.velvinor.lib_ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R
import java.lang.ref.WeakReference

internal class FitSystemWindowFragmentCallback(private val statusBarBackground: View) :
    FragmentManager.FragmentLifecycleCallbacks() {
    var weakFragment: WeakReference<Fragment>? = null

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        fragment: Fragment,
        fragmentView: View,
        savedInstanceState: Bundle?
    ) {
        // The listener acts on the first inset pass for this view. Later inset
        // passes for the same fragment change nothing.
        var currentFragment = weakFragment?.get()?.takeIf { it != fragment }
        // currentFragment is null when weakFragment already holds this same fragment, so a
        // recreated view for it is still handled; a different stored fragment also differs from
        // this one.
        ViewCompat.setOnApplyWindowInsetsListener(fragmentView) { _, insets ->
            if (currentFragment != fragment) {
                currentFragment = fragment
                weakFragment = WeakReference(fragment)
                var consumed = false
                if (fragment is OnConsumeSystemWindowInsetsListener) {
                    consumed = fragment.onConsumeWindowInsets(insets)
                }
                if (!consumed) {
                    // Only the top padding is replaced with the status bar inset, for example
                    // 72px; the other sides keep their values.
                    fragmentView.setPadding(
                        fragmentView.paddingLeft,
                        insets.systemWindowInsetTop,
                        fragmentView.paddingRight,
                        fragmentView.paddingBottom
                    )
                }
                if (consumed) {
                    // From API 23 the background is hidden through alpha; older versions get the
                    // alpha_black color instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        statusBarBackground.alpha = 0F
                    } else {
                        statusBarBackground.setBackgroundColor(
                            ContextCompat.getColor(
                                statusBarBackground.context,
                                R.color.alpha_black
                            )
                        )
                    }
                } else {
                    statusBarBackground.setBackgroundColor(
                        ContextCompat.getColor(
                            statusBarBackground.context,
                            R.color.status_bar_color
                        )
                    )
                    // Resetting alpha undoes a 0 set when an earlier fragment consumed the insets.
                    statusBarBackground.alpha = 1F
                }
            }
            insets
        }
    }
}
