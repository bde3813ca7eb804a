/*
 * Backs a RecyclerView list of challan items, each drawn by whichever of four registered delegates
 * the delegates manager matches to it. The click callbacks given to the constructor pass straight
 * to the bilty-image and error delegates.
 */
package com.velvinor.partner.feature_order.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.feature_order.delegate.ChallanItemsDelegateFactory
import com.velvinor.partner.feature_order.model.ChallanItem

class ChallanItemsAdapter(
    onBiltyImageClicked: (String) -> Unit,
    onErrorButtonClicked: (FailureType) -> Unit
) : AbsDelegationAdapter<List<ChallanItem>>() {

    val itemList = ArrayList<ChallanItem>()

    init {
        // items points to the same ArrayList, so changes made to itemList are what the delegates
        // render, and getItemCount counts that same list.
        items = itemList
        delegatesManager.addDelegate(
            ChallanItemsDelegateFactory.createChallanItemDelegate(onBiltyImageClicked)
        )

        delegatesManager.addDelegate(
            ChallanItemsDelegateFactory.createChallanErrorItemDelegate(onErrorButtonClicked)
        )

        delegatesManager.addDelegate(
            ChallanItemsDelegateFactory.createChallanPackageItemDelegate()
        )

        delegatesManager.addDelegate(
            ChallanItemsDelegateFactory.createLoadingChallansItemDelegate()
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
