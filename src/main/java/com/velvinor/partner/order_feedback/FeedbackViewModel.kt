/*
 * Builds the order-feedback screen as a list of items and sends the chosen reasons through
 * OrderRepository. Five MutableStateFlows each hold one slot of the screen: a cancellation item,
 * the option list, a sub-option list, a comment input and a button. startBuildItemsListJob merges
 * them and rebuilds the items LiveData whenever any slot changes. The selection callbacks fill or
 * clear slots and store the main and sub reasons as English strings. sendFeedback uses orderId,
 * itemId, the reasons and the typed comment, so those are set before it is called, and each result
 * is posted to feedbackResult.
 */
package com.velvinor.partner.order_feedback

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.order_feedback.model.FeedbackButtonItem
import com.velvinor.partner.order_feedback.model.FeedbackInputViewItem
import com.velvinor.partner.order_feedback.model.FeedbackItem
import com.velvinor.partner.order_feedback.model.FeedbackOptionItem
import com.velvinor.partner.order_feedback.model.FeedbackOrderCancelledItem
import com.velvinor.partner.order_feedback.model.FeedbackSubOptionItem
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * The context is used only in init to build the English Resources and is not kept as a field.
 */
class FeedbackViewModel(
    context: Context,
    private val orderRepository: OrderRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _items = MutableLiveData<List<FeedbackItem>>()
    val items: LiveData<List<FeedbackItem>> = _items

    /**
     * Cancelled and replaced on each start, so only one collector rebuilds the items list at a
     * time.
     */
    private var buildItemsListJob: Job? = null
    private var sendFeedbackJob: Job? = null
    /**
     * Holds the latest comment text from onFeedbackChanged and is sent as it stands, empty if
     * nothing was typed.
     */
    private var feedback = ""
    var mainReason = ""
    var subReason = ""
    /**
     * Stays -1 unless the caller sets it, and sendFeedback passes whatever value is present.
     */
    var orderId = -1
    var itemId = -1
    /**
     * Holds all five slot flows so they can be merged; the order of the built list is set in the
     * collector, not by this list.
     */
    private val feedbackItemFlows: MutableList<MutableStateFlow<*>> = ArrayList()

    val _feedbackResult = MutableLiveData<Resource<Boolean?>>()
    val feedbackResult: LiveData<Resource<Boolean?>> = _feedbackResult

    private val feedbackOptionFlow: MutableStateFlow<FeedbackOptionItem>
    private val orderCancelItemFlow: MutableStateFlow<FeedbackOrderCancelledItem?>
    private val feedbackSubOptionItemFlow: MutableStateFlow<FeedbackSubOptionItem?>
    private val feedbackInputItemFlow: MutableStateFlow<FeedbackInputViewItem?>
    private val feedbackButtonItemFlow: MutableStateFlow<FeedbackButtonItem>

    val baseResources: Resources

    init {
        // Six options are built. Four carry sub-option lists, and the other two have empty lists,
        // so selecting them shows the comment input instead of sub-options.
        val options: MutableList<Option> = ArrayList()
        options.add(
            Option(
                R.string.i_had_no_intention_of_buying_reason,
                R.string.additional_comment_heading,
                emptyList()
            )
        )
        var subOptions: MutableList<SubOption> = ArrayList()
        subOptions.add(SubOption(R.string.expected_better_discounts_sub_reason))
        subOptions.add(SubOption(R.string.found_item_cheaper_somewhere_sub_reason))
        subOptions.add(SubOption(R.string.found_similar_item_another_brand_was_cheaper_sub_reason))
        subOptions.add(SubOption(R.string.delivery_charges_are_too_high_sub_reason))
        subOptions.add(SubOption(R.string.order_feedback_other_reason))
        options.add(
            Option(
                R.string.price_too_high_reason,
                R.string.price_too_high_sub_reason_heading,
                subOptions
            )
        )
        options.add(
            Option(
                R.string.expected_shorter_delivery_time_reason,
                R.string.additional_comment_heading,
                emptyList()
            )
        )
        subOptions = ArrayList()
        subOptions.add(SubOption(R.string.payment_failed_technical_error_sub_reason))
        subOptions.add(SubOption(R.string.how_to_pay_for_this_order_sub_reason))
        subOptions.add(SubOption(R.string.account_not_have_sufficient_funds_sub_reason))
        subOptions.add(SubOption(R.string.use_different_payment_method_sub_reason))
        subOptions.add(SubOption(R.string.didnt_find_account_details_for_bank_deposite_sub_reason))
        subOptions.add(SubOption(R.string.order_feedback_other_reason))
        options.add(
            Option(
                R.string.issue_with_online_payment_reason,
                R.string.issue_with_online_payment_sub_reason_heading, subOptions
            )
        )
        subOptions = ArrayList()
        subOptions.add(SubOption(R.string.error_while_paying_credit_sub_reason))
        subOptions.add(SubOption(R.string.my_credit_not_enough_to_pay_this_order_sub_reason))
        subOptions.add(SubOption(R.string.how_to_use_my_credit_order_sub_reason))
        subOptions.add(SubOption(R.string.my_credit_kept_on_hold_sub_reason))
        subOptions.add(SubOption(R.string.i_dont_have_credit_yet_sub_reason))
        subOptions.add(SubOption(R.string.order_feedback_other_reason))
        options.add(
            Option(
                R.string.issue_with_credit_reason,
                R.string.issue_with_credit_sub_reason_heading, subOptions
            )
        )
        subOptions = ArrayList()
        subOptions.add(SubOption(R.string.velvinor_partner_app_sub_reason))
        subOptions.add(SubOption(R.string.ordered_feedback_not_found_velvinor_partner_app_sub_reason))
        subOptions.add(SubOption(R.string.i_havent_checked_yet_sub_reason))
        options.add(
            Option(
                R.string.ordered_wrong_itemsku_reason,
                R.string.wrong_item_sub_reason_heading,
                subOptions
            )
        )
        // The -1 subtitle is never read, because onOptionSelected uses subTitle only when the
        // sub-option list is non-empty.
        options.add(
            Option(
                R.string.order_feedback_other_reason,
                -1,
                emptyList()
            )
        )

        // At start only the option list and the button hold items. The cancellation, sub-option
        // and input slots start as null and are left out of the list.
        feedbackOptionFlow = MutableStateFlow(FeedbackOptionItem(options)).also {
            feedbackItemFlows += it
        }

        orderCancelItemFlow = MutableStateFlow<FeedbackOrderCancelledItem?>(null).also {
            feedbackItemFlows += it
        }

        feedbackSubOptionItemFlow = MutableStateFlow<FeedbackSubOptionItem?>(null).also {
            feedbackItemFlows += it
        }

        feedbackInputItemFlow = MutableStateFlow<FeedbackInputViewItem?>(null).also {
            feedbackItemFlows += it
        }

        feedbackButtonItemFlow = MutableStateFlow(FeedbackButtonItem()).also {
            feedbackItemFlows += it
        }

        // Resources resolved with a fixed en-US locale
        val config = Configuration(context.resources.configuration)
        // The configuration is copied first, so setting the locale does not change the passed
        // context's own configuration.
        config.setLocale(Locale("en", "US"))
        val englishContext = context.createConfigurationContext(config)
        this.baseResources = englishContext.resources
    }

    /**
     * Clears both reasons, hides the sub-option and input slots and disables the button. The emits
     * run in a launched coroutine, so they land after this method returns.
     */
    fun onOptionChanged() {
        mainReason = ""
        subReason = ""
        viewModelScope.launch {
            feedbackSubOptionItemFlow.emit(null)
            feedbackInputItemFlow.emit(null)
            feedbackButtonItemFlow.emit(FeedbackButtonItem(false))
        }
    }

    fun sendFeedback() {
        // Cancelling the previous job means repeated sends forward results only from the latest
        // request.
        sendFeedbackJob?.cancel()
        sendFeedbackJob = viewModelScope.launch {
            orderRepository.addFeedback(
                orderId,
                itemId,
                mainReason,
                subReason,
                feedback
            ).collect {
                // Every Resource the repository flow emits is forwarded in order. postValue is
                // used, so the posting works from any thread.
                _feedbackResult.postValue(it)
            }
        }
    }


    /**
     * With no sub-options, the input slot is shown, and the "other" option gets its own heading.
     * Otherwise the sub-option slot is filled. For example, the price option shows its heading
     * with five sub-options. The button is enabled in both cases, and subReason is not reset here.
     */
    fun onOptionSelected(option: Option) {
        // The reasons are sent in English whatever the app language.
        mainReason = baseResources.getString(option.text)
        viewModelScope.launch {
            if (option.subOptions.isEmpty()) {
                val inputTextHeading = if (option.text == R.string.order_feedback_other_reason) {
                    R.string.ordered_feedback_other_reason_sub_reason_heading
                } else {
                    R.string.additional_comment_heading
                }
                feedbackInputItemFlow.emit(FeedbackInputViewItem(inputTextHeading))
            } else {
                feedbackSubOptionItemFlow.emit(FeedbackSubOptionItem(option.subTitle, option.subOptions))
            }

            feedbackButtonItemFlow.emit(FeedbackButtonItem(true))
        }
    }

    /**
     * Only hides the input, and subReason keeps its old value until onSubOptionSelected overwrites
     * it.
     */
    fun onSubOptionChanged() {
        viewModelScope.launch {
            feedbackInputItemFlow.emit(null)
        }
    }

    /**
     * The sub reason is resolved in English like the main reason, and a comment input with the
     * additional-comment heading is then shown.
     */
    fun onSubOptionSelected(subOption: SubOption) {
        subReason = baseResources.getString(subOption.text)
        viewModelScope.launch {
            feedbackInputItemFlow.emit(FeedbackInputViewItem(R.string.additional_comment_heading))
        }
    }


    fun onFeedbackChanged(text: String) {
        feedback = text
    }

    fun startBuildItemsListJob() {
        buildItemsListJob?.cancel()
        buildItemsListJob = viewModelScope.launch {
            // Resets the reasons and slots before collecting starts. Its emits run in a separate
            // coroutine, so they reach the merged flow as ordinary changes.
            onOptionChanged()
            // On collection each StateFlow emits its current value, so a first rebuild happens
            // right away. conflate drops emissions that arrive during the 16 ms delay. The
            // collector ignores the emitted value and reads every slot's .value, so back-to-back
            // emits, such as the input and button emits in onOptionSelected, can produce a single
            // rebuild.
            feedbackItemFlows.merge()
                    .conflate()
                    .onEach {
                        // Waits 16 ms after each emission before the list is rebuilt
                        delay(16)
                    }
                    .collect {
                        // The list order is fixed: cancellation item, options, sub-options, input,
                        // button. Null slots are skipped.
                        val list = mutableListOf<FeedbackItem>()
                        orderCancelItemFlow.value?.let {
                            list += it
                        }

                        list += feedbackOptionFlow.value
                        feedbackSubOptionItemFlow.value?.let {
                            list += it
                        }
                        feedbackInputItemFlow.value?.let {
                            list += it
                        }

                        list += feedbackButtonItemFlow.value

                        // setValue must run on the main thread, and viewModelScope launches on the
                        // main dispatcher by default.
                        _items.value = list
                    }
        }
    }

}
