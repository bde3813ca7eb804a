/*
 * Sets up a vertical list that, once given a catalogue adapter, draws a background behind header,
 * category, product and loading rows and a grey divider between back-to-back product rows. Both
 * decorations look up the adapter's items by position while drawing. The background decoration is
 * told to stop drawing when a null adapter is passed, when the view is not in a window, or later
 * when it leaves the window. The adapter is set only after its decorations are in place.
 */
package com.velvinor.partner.catalogue.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.catalogue.adapter.CatalogueItemsAdapter
import com.velvinor.partner.catalogue.model.CatalogueCategorySearchHeaderItem
import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueLoadingItem
import com.velvinor.partner.catalogue.model.CatalogueProductCategoryItemModel
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel
import com.velvinor.partner.catalogue.model.CatalogueTextSearchQueryHeaderItem
import com.velvinor.partner.catalogue_ui.CatalogueBackgroundDecoration

class CatalogueRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Holds the background decoration from the last non-null attachAdapter call, so a later null
     * call or a detach can stop it.
     */
    private var backgroundDecorator: CatalogueBackgroundDecoration? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    internal fun attachAdapter(adapter: CatalogueItemsAdapter?) {
        // A null adapter only stops the background; the current adapter and the decorations stay
        // in place.
        if (adapter == null) {
            backgroundDecorator?.stopDrawing()
            return
        }
        backgroundDecorator = CatalogueBackgroundDecoration(this, { position ->
            when (adapter.items[position]) {
                is CatalogueTextSearchQueryHeaderItem,
                is CatalogueCategorySearchHeaderItem,
                is CatalogueProductCategoryItemModel,
                is CatalogueProductItemModel,
                is CatalogueLoadingItem -> true
                else -> false
            }
        })
        addItemDecoration(backgroundDecorator!!)
        addItemDecoration(SimpleDividerItemDecoration(
            dividerColor = ContextCompat.getColor(context, R.color.neutrals_grey_300),
            paddingEnd = 32.getDp(),
            shouldShowDivider = { currentPosition ->
                var shouldShowDivider = false
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // A divider goes under a row only when a next row exists, so the last row
                    // never gets one; for product, product, category, only position 0 gets a
                    // divider.
                    val nextPosition = currentPosition + 1
                    if (nextPosition < adapter.items.size) {
                        val currentItem = adapter.items[currentPosition]
                        val nextItem = adapter.items[nextPosition]
                        shouldShowDivider =
                            currentItem is CatalogueProductItemModel && nextItem is CatalogueProductItemModel
                    }
                }
                shouldShowDivider
            }
        ))

        // Stop drawing the background once the view leaves the window
        if (ViewCompat.isAttachedToWindow(this)) {
            // The listener removes itself on the first detach, so it stops the background exactly
            // once.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    backgroundDecorator?.stopDrawing()
                }
            })
        } else {
            // The view is not in a window, so the background is stopped right away.
            backgroundDecorator?.stopDrawing()
        }
        this.adapter = adapter
    }
}
