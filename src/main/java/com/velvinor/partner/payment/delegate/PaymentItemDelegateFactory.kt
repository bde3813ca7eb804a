/*
 * Each method passes a binding creator, a matcher, a LayoutInflater provider and a per-holder
 * block to adapterDelegateViewBinding. The `_` type argument lets the binding type be inferred
 * from the creator. Methods that take click lambdas build a new block around them, and the rest
 * pass their blocks as they are. When delegates share one adapter, each row goes to the first
 * delegate whose matcher accepts it, so overlapping matchers hide later delegates.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.payment.databinding.PaymentPayLaterItemBinding
import com.velvinor.partner.payment.model.PaymentAmountItem
import com.velvinor.partner.payment.model.PaymentBankItem
import com.velvinor.partner.payment.model.PaymentErrorItem
import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentLoadingItem
import com.velvinor.partner.payment.model.PaymentMethodItem
import com.velvinor.partner.payment.model.PaymentNoCreditItem
import com.velvinor.partner.payment.model.PaymentPODDisabledItem
import com.velvinor.partner.payment.model.PaymentPayItem
import com.velvinor.partner.payment.model.PaymentPelraVexBannerItem
import com.velvinor.partner.payment.model.PaymentPriceDetailsItem
import com.velvinor.partner.payment.model.PaymentProgressItem
import com.velvinor.partner.payment.model.PaymentSubHeadItem

/** One list delegate for each kind of payment row, built from the payment binding, matcher and binder blocks. */
object PaymentItemDelegateFactory {

    /**
     * PaymentAmountItem holds a single Float and is the same item as any other amount row, so a
     * new amount reaches the diff as a content change.
     */
    fun createPaymentAmountItemDelegate(): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentAmountItem, PaymentItem, _>(
            PaymentAmountItemViewCreator, PaymentAmountItemMatcher, PaymentAmountItemLayoutInflater, PaymentAmountItemHolderBinder
        )

    /**
     * The binding type is inferred from PaymentFinalAmountItemBindingInflater, so the binder must
     * accept that binding.
     */
    fun createPaymentPayItemDelegate(onActionButtonClick: () -> Unit): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentPayItem, PaymentItem, _>(
            PaymentFinalAmountItemBindingInflater, PaymentPayItemMatcher, PaymentPayItemInflater, PaymentPayItemHolderBinder(onActionButtonClick)
        )

    fun createPaymentSubHeadItemDelegate(): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentSubHeadItem, PaymentItem, _>(
            PaymentSubHeadItemBindingCreator, PaymentSubHeadItemPredicate, PaymentSubHeadItemInflater, PaymentSubHeadHolderBinder
        )

    fun createPaymentLoadingItemDelegate(): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentLoadingItem, PaymentItem, _>(
            LoadingItemInflater, LoadingItemPredicate, LoadingItemParentInflater, LoadingItemBinder
        )

    fun createPaymentPelraVexBannerItemDelegate(): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentPelraVexBannerItem, PaymentItem, _>(
            PelraVexBannerItemInflater, PelraVexBannerItemPredicate, PelraVexBannerParentInflater, PelraVexBannerItemBinder
        )

    fun createPaymentProgressItemDelegate(): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentProgressItem, PaymentItem, _>(
            PaymentProgressItemBindingCreator, PaymentProgressItemPredicate, PaymentProgressItemInflater, PaymentProgressHolderBinder
        )

    fun createPaymentNoCreditItemDelegate(): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentNoCreditItem, PaymentItem, _>(
            NoCreditItemBindingInflater, NoCreditItemMatcher, NoCreditLayoutInflater, NoCreditItemBlock
        )

    /**
     * The diff treats every price details row as the same item, so any change among the six
     * computed values rebinds that one row.
     */
    fun createPriceDetailsItemDelegate(): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentPriceDetailsItem, PaymentItem, _>(
            PaymentPriceDetailsItemBindingCreator, PaymentPriceDetailsItemPredicate, PaymentPriceDetailsItemInflater,
            PaymentPriceDetailsHolderBinder
        )

    /**
     * The safe call drops a null failure type, so onErrorButtonClicked only ever receives a
     * non-null FailureType.
     */
    fun createPaymentErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentErrorItem, PaymentItem, _>(
            PaymentErrorItemViewCreator, PaymentErrorItemMatcher, PaymentErrorItemLayoutInflater,
            PaymentErrorItemDelegateInit { failureType -> failureType?.let(onErrorButtonClicked) }
        )

    /**
     * PaymentMethodItemBlock takes onPODAction before onPaymentMethodClicked, the reverse of this
     * method's parameters.
     */
    fun createPaymentMethodItemDelegate(
        onPaymentMethodClicked: (PaymentMethod) -> Unit,
        onPODAction: (Boolean) -> Unit
    ): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentMethodItem, PaymentItem, _>(
            MethodItemInflater, MethodItemPredicate, MethodItemParentInflater, PaymentMethodItemBlock(onPODAction, onPaymentMethodClicked)
        )

    /**
     * getPaymentItems emits this row in place of the pay-on-delivery method row when podActive is
     * false.
     */
    fun createPaymentOnDeliveryDisabledDelegate(onPODAction: (Boolean) -> Unit): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentPODDisabledItem, PaymentItem, _>(
            PodDisabledItemBindingInflater, PodDisabledItemMatcher, PodDisabledLayoutInflater, PaymentOnDeliveryDisabledHolderBinder(onPODAction)
        )

    /**
     * The item type is the base PaymentItem, so the default type check would accept every row.
     * PaymentPayLaterItemMatcher alone limits what this delegate takes.
     */
    @Suppress("UNCHECKED_CAST")
    fun createPaymentPayLaterItemDelegate(onPayLaterClicked: () -> Unit): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentItem, PaymentItem, PaymentPayLaterItemBinding>(
            PaymentPayLaterItemBindingInflater, PaymentPayLaterItemMatcher, PaymentPayLaterItemInflater
        ) {
            // The binder expects a holder typed on Any. The suppression covers this unchecked
            // cast.
            PaymentPayLaterHolderBinder(onPayLaterClicked)(this as AdapterDelegateViewBindingViewHolder<Any, PaymentPayLaterItemBinding>)
        }

    /**
     * Bank rows count as the same item when their title resource matches, so two rows with one
     * title would be diffed as a single item.
     */
    fun createPaymentBankItemDelegate(onCopyIconClicked: (String) -> Unit): AdapterDelegate<List<PaymentItem>> =
        adapterDelegateViewBinding<PaymentBankItem, PaymentItem, _>(
            PaymentBankItemViewCreator, PaymentBankItemMatcher, PaymentBankItemLayoutInflater, PaymentBankItemHolderBinder(onCopyIconClicked)
        )
}
