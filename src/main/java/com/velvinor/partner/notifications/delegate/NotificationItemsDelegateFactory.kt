/*
 * Assembles one adapter delegate for each notification row type. Each delegate is built from a
 * binding factory, a list-entry predicate, an inflater source and a holder setup step, in the
 * argument order of adapterDelegateViewBinding. The caller's callbacks are passed only into the
 * setup step. It also turns a notification's timestamp into a label relative to the start of the
 * current day, using two shared formatters.
 */
package com.velvinor.partner.notifications.delegate

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ocd.salesbee.R
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.notifications.databinding.NotificationLoadingItemBinding
import com.velvinor.partner.notifications.databinding.NotificationOrderItemBinding
import com.velvinor.partner.notifications.databinding.NotificationPromotionItemBinding
import com.velvinor.partner.notifications.model.NotificationEmptyItem
import com.velvinor.partner.notifications.model.NotificationErrorItem
import com.velvinor.partner.notifications.model.NotificationFarmerRequestItem
import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationLoadingItem
import com.velvinor.partner.notifications.model.NotificationOrderItem
import com.velvinor.partner.notifications.model.NotificationProductRequestItem
import com.velvinor.partner.notifications.model.NotificationPromotionItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal object NotificationItemsDelegateFactory {

    /**
     * Formats as 24-hour hour:minute, for example 15:07. Locale.ENGLISH keeps the digits the same
     * whatever the device locale. SimpleDateFormat keeps mutable state, so this shared instance
     * must not be used from several threads at once.
     */
    @JvmField
    val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * Two-digit day and month with a four-digit year, separated by dots; used only for items older
     * than yesterday.
     */
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)

    /**
     * Picks one of three labels by comparing the date's epoch millis with two bounds in the
     * default time zone: the start of yesterday and the start of today. Worked case: at 15:00 now,
     * an item at 23:30 yesterday is not below yesterday's start but is below today's start, so it
     * gets the yesterday label with 23:30. A timestamp later than now also falls into the today
     * branch.
     */
    fun parseDateToTimeString(date: Date, context: Context): CharSequence {
        // Starts at midnight, so an item at exactly 00:00 reads as today.
        val calendarToday: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // One day earlier. At 15:00 now, the bounds are yesterday 00:00:00.000 and today
        // 00:00:00.000.
        val maxYesterdayCalendar = Calendar.getInstance().apply {
            timeInMillis = calendarToday.timeInMillis
            // TimeUnit gives 86,400,000 ms, which fits in an Int, so toInt loses nothing.
            add(Calendar.MILLISECOND, -TimeUnit.DAYS.toMillis(1).toInt())
        }
        return when {
            // Strictly before yesterday's start gives the full-date label, so an item at exactly
            // yesterday 00:00 still counts as yesterday.
            date.time < maxYesterdayCalendar.timeInMillis -> context.getString(
                R.string.wildcard_date_on,
                dateFormat.format(date)
            )

            // Reached only for times at or after yesterday's start, so this branch covers exactly
            // the previous day.
            date.time < calendarToday.timeInMillis -> context.getString(
                R.string.wildcard_yesterday_time,
                timeFormat.format(date)
            )

            else -> context.getString(
                R.string.wildcard_today_time,
                timeFormat.format(date)
            )
        }
    }

    /**
     * Order rows inflate their generated binding with attachToRoot false.
     * NotificationOrderItemMatcher fills the predicate position and OrderItemParentInflater the
     * inflater position. The modification callback goes only into the setup step.
     */
    fun createNotificationOrderItemDelegate(
        onOrderItemModificationAction: (NotificationOrderItem, Boolean) -> Unit
    ): AdapterDelegate<List<NotificationItem>> =
        adapterDelegateViewBinding<NotificationOrderItem, NotificationItem, NotificationOrderItemBinding>(
            { inflater, parent -> NotificationOrderItemBinding.inflate(inflater, parent, false) }, NotificationOrderItemMatcher, OrderItemParentInflater,
            NotificationOrderItemBinder(onOrderItemModificationAction)
        )

    /**
     * The binding type is inferred from FarmerRequestBindingFactory's return type. The two
     * callbacks reach FarmerRequestItemBinder in the reverse of this function's parameter order:
     * the nothing-available callback first, then the confirm callback.
     */
    fun createNotificationFarmerREquestItemDelegate(
        onConfirmFarmerRequestClicked: (NotificationFarmerRequestItem, List<String>) -> Unit,
        onFarmerRequestNothingAvailableClicked: (NotificationFarmerRequestItem) -> Unit
    ): AdapterDelegate<List<NotificationItem>> =
        adapterDelegateViewBinding<NotificationFarmerRequestItem, NotificationItem, _>(
            FarmerRequestBindingFactory, FarmerRequestItemPredicate, FarmerRequestInflaterSource,
            FarmerRequestItemBinder(onFarmerRequestNothingAvailableClicked, onConfirmFarmerRequestClicked)
        )

    /**
     * Promotion rows inflate their generated binding inline. The click callback reaches only
     * NotificationPromotionItemBinder.
     */
    fun createNotificationPromotionItemDelegate(
        onPromotionClicked: (NotificationPromotionItem) -> Unit
    ): AdapterDelegate<List<NotificationItem>> =
        adapterDelegateViewBinding<NotificationPromotionItem, NotificationItem, NotificationPromotionItemBinding>(
            { inflater, parent -> NotificationPromotionItemBinding.inflate(inflater, parent, false) },
            NotificationPromotionItemMatcher, NotificationPromotionItemInflater,
            NotificationPromotionItemBinder(onPromotionClicked)
        )

    /**
     * The callback travels through ErrorItemHolderBinder into each holder's ErrorItemRenderer and
     * ErrorButtonClickHandler. That handler invokes it with the bound item's failure type.
     */
    fun createNotificationErrorItemDelegate(
        onErrorButtonClicked: (FailureType) -> Unit
    ): AdapterDelegate<List<NotificationItem>> =
        adapterDelegateViewBinding<NotificationErrorItem, NotificationItem, ErrorLayoutBinding>(
            ErrorItemBindingFactory, ErrorItemMatcher, ErrorItemInflaterSource, ErrorItemHolderBinder(onErrorButtonClicked)
        )

    /**
     * Takes no callbacks, so all four arguments are shared singletons. Each holder still gets its
     * own EmptyItemRenderer from EmptyItemHolderBinder.
     */
    fun createNotificationEmptyItemDelegate(): AdapterDelegate<List<NotificationItem>> =
        adapterDelegateViewBinding<NotificationEmptyItem, NotificationItem, _>(
            EmptyItemBindingFactory, EmptyItemMatcher, EmptyItemInflaterSource, EmptyItemHolderBinder
        )

    /**
     * Loading rows use four fixed objects in the factory, predicate, inflater and setup positions,
     * and take no callbacks.
     */
    fun createNotificationLoadingItemDelegate(): AdapterDelegate<List<NotificationItem>> =
        adapterDelegateViewBinding<NotificationLoadingItem, NotificationItem, NotificationLoadingItemBinding>(
            LoadingItemBindingInflater, LoadingItemPredicate, LoadingItemParentInflater, LoadingItemBinder
        )

    /**
     * The binding type is inferred from NotificationProductRequestItemInflater.
     * ProductRequestItemHolderBinder receives onTimeExpired first and the click callback second,
     * the reverse of this function's parameter order.
     */
    fun createNotificationProductRequestItemDelegate(
        onProductRequestClicked: (NotificationProductRequestItem.ProductRequestType, Int, Int, String) -> Unit,
        onTimeExpired: (Int) -> Unit
    ): AdapterDelegate<List<NotificationItem>> =
        adapterDelegateViewBinding<NotificationProductRequestItem, NotificationItem, _>(
            NotificationProductRequestItemInflater, NotificationProductRequestItemPredicate,
            NotificationProductRequestLayoutInflater, ProductRequestItemHolderBinder(onTimeExpired, onProductRequestClicked)
        )
}
