/*
 * Forwards any click to the layout's own button callback, passing that layout.
 */
package com.velvinor.partner.error

import android.view.View

class ErrorLayoutClickListener(private val layout: ErrorLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.onButtonClicked.invoke(layout)
    }
}
