package com.velvinor.partner.promotion.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvinor.partner.catalogue_ui.CatalogueBackgroundDecoration

class PromotionDetailsRecyclerView(context: Context, set: AttributeSet?) : RecyclerView(context, set, 0) {

    var backgroundDecorator: CatalogueBackgroundDecoration? = null

    init {
        // The layout manager is set in init, so every instance lists its rows vertically.
        layoutManager = LinearLayoutManager(context)
    }
}
