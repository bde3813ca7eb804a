/*
 * Lays out items in a top-to-bottom vertical list that is not reversed. A grey divider decoration
 * is drawn between the items, with its colour taken from resources when the view is created.
 */
package com.velvinor.partner.notifications.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration

class NotificationsRecyclerView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    RecyclerView(context, set) {

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            SimpleDividerItemDecoration(
                ContextCompat.getColor(context, R.color.neutrals_grey_200)
            )
        )
    }
}
