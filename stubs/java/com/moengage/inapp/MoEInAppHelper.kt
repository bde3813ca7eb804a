// Stand-in for MoEngage's com.moengage.inapp.MoEInAppHelper (MoEngage SDK, no served package):
// there are no in-app campaigns offline, so showing one does nothing.
package com.moengage.inapp

import android.content.Context

class MoEInAppHelper private constructor() {
    fun showInApp(context: Context) = Unit

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
