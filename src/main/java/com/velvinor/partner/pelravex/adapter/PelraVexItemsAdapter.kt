/*
 * A delegation adapter whose rows are the mutable itemList, which the items observer edits in
 * place; each item is drawn by one of the registered delegates.
 */
package com.velvinor.partner.pelravex.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.pelravex.delegate.PelraVexItemDelegateFactory
import com.velvinor.partner.pelravex.model.PelraVexItem

class PelraVexItemsAdapter : AbsDelegationAdapter<List<PelraVexItem>>() {

    val itemList = mutableListOf<PelraVexItem>()

    init {
        // Sharing the same list object means edits to itemList show up in items without
        // reassigning.
        items = itemList
        delegatesManager.apply {
            // Every PelraVexItem shown must be handled by one of these delegates.
            addDelegate(PelraVexItemDelegateFactory.createPelraVexSummaryItemDelegate())
            addDelegate(PelraVexItemDelegateFactory.createPelraVexInformationItemDelegate())
            addDelegate(PelraVexItemDelegateFactory.createPelraVexHeaderItemDelegate())
            addDelegate(PelraVexItemDelegateFactory.createPelraVexStepItemDelegate())
        }
    }

    override fun getItemCount(): Int = itemList.size
}
