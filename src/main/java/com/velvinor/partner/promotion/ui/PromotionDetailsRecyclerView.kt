package com.velvinor.partner.promotion.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.partner.catalogue_ui.CatalogueBackgroundDecoration
import com.velvinor.partner.promotion.adapter.PromotionDetailsItemsAdapter

class PromotionDetailsRecyclerView(context: Context, set: AttributeSet?) : RecyclerView(context, set, 0) {

    var backgroundDecorator: CatalogueBackgroundDecoration? = null

    init {
        // The layout manager is set in init, so every instance lists its rows vertically.
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Draws the catalogue background behind the head and product rows and a divider between two
     * product rows, then sets the adapter; the background stops once the view leaves the window.
     */
    fun attachAdapter(adapter: PromotionDetailsItemsAdapter) {
        backgroundDecorator = CatalogueBackgroundDecoration(this, PromotionDetailsCatalogueRowPredicate(this, adapter))
        addItemDecoration(backgroundDecorator!!)
        addItemDecoration(
            SimpleDividerItemDecoration(
                dividerColor = ContextCompat.getColor(context, R.color.neutrals_grey_300),
                shouldDrawDivider = PromotionDetailsProductDividerPredicate(this, adapter)
            )
        )
        addOnAttachStateChangeListener(PromotionDetailsRecyclerViewDetachListener(this, this))
        this.adapter = adapter
    }
}
