/*
 * Sends each app action to up to three analytics services: Firebase Analytics, MoEngage and
 * Adjust. Each method turns one action and its details into a Firebase Bundle, a MoEngage
 * Properties object or an AdjustEvent, and sends it straight away, returning nothing. Which
 * services receive an action differs from method to method. The same detail may go under a
 * different key or type to each service. onLogin sets the user's identity and attributes, the set
 * and has methods change user-level properties after that, and the nested enums hold the fixed
 * values callers pass in.
 */
package com.velvinor.partner.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds no state of its own beyond the three collaborators, so methods can be called in any order.
 * The exception is that onLogin overwrites user attributes that the later setters also write.
 */
class AnalyticsService(
    val firebaseAnalytics: FirebaseAnalytics,
    val adjustAnalytics: AdjustAnalytics,
    val moEngageAnalytics: MoEngageAnalytics
) {

    /**
     * Firebase gets the login event with the method name, such as OTP, and then the user id and
     * three user properties. MoEngage gets the same identity through its helper, and Adjust gets a
     * session partner parameter.
     */
    fun onLogin(userId: String, userName: String, proprietorName: String, userPhoneNumber: String, method: LoginMethod) {
        firebaseAnalytics.logEvent("login", bundleOf("method" to method.name))
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty("user_name", userName)
        firebaseAnalytics.setUserProperty("proprietor_name", proprietorName)
        firebaseAnalytics.setUserProperty("user_phone_number", userPhoneNumber)

        moEngageAnalytics.run {
            // Inside run, calls qualified with moEHelper go to the MoEngage helper with raw keys
            // or numbers. The unqualified setUserAttribute calls go to MoEngageAnalytics' own
            // method, which takes a UserAttribute enum value.
            moEHelper.setAppStatus(AppStatus.UPDATE)
            moEHelper.setUniqueId(userId)
            moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_NAME", userName)
            moEHelper.setNumber(userPhoneNumber)

            setUserAttribute(MoEngageAnalytics.UserAttribute.PROPRIETOR_NAME, proprietorName)
            // Every login resets the MoEngage credit attribute to "false" until hasVelvinorCredit
            // sets it again. The Firebase credit property is not reset here.
            setUserAttribute(MoEngageAnalytics.UserAttribute.HAS_VELVINOR_CREDIT, "false")

            moEHelper.trackEvent("login", Properties().apply {
                addAttribute("phone_number", userPhoneNumber)
            })
        }

        // A session partner parameter is attached to the Adjust events sent after it in the
        // session, so the Adjust events below and in later methods carry this id.
        Adjust.addSessionPartnerParameter("moengage_customer_id", userId)

        // A MIGRATION login still updates Firebase and MoEngage identity but skips the Adjust
        // login event, so Adjust counts only OTP and PASSWORD logins.
        if (method != LoginMethod.MIGRATION) {
            adjustAnalytics.trackEvent(AdjustEvent("7gwt8h"))
        }
    }

    /**
     * Sends the enum name, such as PRODUCT_DETAILS, as the source to Adjust and Firebase. MoEngage
     * receives nothing for this action.
     */
    fun onGoToCart(source: ViewCartSource) {
        adjustAnalytics.trackEvent(AdjustEvent("y7dvj5").apply {
            addPartnerParameter("source", source.name)
        })
        firebaseAnalytics.logEvent("view_cart", bundleOf("source" to source.name))
    }

    /**
     * Firebase keeps the amount as a double, while Adjust partner parameters take strings, so the
     * amount goes through Double.toString. For example, 1250.5 becomes "1250.5" and 10000000.0
     * becomes "1.0E7".
     */
    fun onPaymentStartOnline(orderAmount: Double, paymentType: PaymentType) {
        firebaseAnalytics.logEvent("payment_start_online", bundleOf(
            "value" to orderAmount,
            "payment_type" to paymentType.type
        ))
        adjustAnalytics.trackEvent(
            AdjustEvent("w4pt69").apply {
                addPartnerParameter("payment_type", paymentType.type)
                addPartnerParameter("value", orderAmount.toString())
            }
        )
    }

    /**
     * A null value reaches Firebase as 0.0 through the elvis fallback. Adjust receives
     * value.toString() on the nullable Float, which for null is the text "null".
     */
    fun onPaymentSuccessOnline(value: Float?) {
        firebaseAnalytics.logEvent("payment_success_online", bundleOf("value" to (value?.toDouble() ?: 0.0)))
        adjustAnalytics.trackEvent(
            AdjustEvent("6nfq36").apply {
                addPartnerParameter("value", value.toString())
            }
        )
    }

    /**
     * Goes only to Firebase and MoEngage, each with no parameters. onPaymentCopyBeneficiaryInfo
     * below follows the same pattern.
     */
    fun onPaymentExport() {
        firebaseAnalytics.logEvent("payment_export", bundleOf())

        moEngageAnalytics.moEHelper.trackEvent("payment_export", Properties())
    }
    fun onPaymentCopyBeneficiaryInfo() {
        firebaseAnalytics.logEvent("payment_copy_beneficiary_info", bundleOf())

        moEngageAnalytics.moEHelper.trackEvent("payment_copy_beneficiary_info", Properties())
    }

    /**
     * The type sent to Firebase and MoEngage is the enum name, such as WHATSAPP. Only WHATSAPP
     * also fires an Adjust event.
     */
    fun onContactUs(contactType: ContactType) {
        firebaseAnalytics.logEvent("contact_us", bundleOf("type" to contactType.name))

        moEngageAnalytics.moEHelper.trackEvent("contact_us", Properties().apply {
            addAttribute("type", contactType.name)
        })

        if (contactType == ContactType.WHATSAPP)
            adjustAnalytics.trackEvent(AdjustEvent("s2bvpa"))
    }

    /**
     * The order id is sent under the key customer_id. Firebase gets it as a String, while MoEngage
     * gets the Int itself.
     */
    fun onFeedbackBannerClick(orderId: Int) {
        val orderIdString = orderId.toString()

        firebaseAnalytics.logEvent("order_feedback_banner_click", bundleOf(
            "customer_id" to orderIdString
        ))

        moEngageAnalytics.moEHelper.trackEvent("order_feedback_banner_click", Properties().apply {
            addAttribute("customer_id", orderId)
        })
    }

    /**
     * Both names in each pair are the same string today, so Firebase and MoEngage see the same
     * event name. The pair form lets them differ later without changing the sending code.
     */
    fun onPelraVexCreditActivity(activity: PelraVexActivity) {
        // Firebase event name first, MoEngage event name second
        val events = when (activity) {
            PelraVexActivity.LEARN_MORE -> listOf("Click_learn_more_on_credit_widget", "Click_learn_more_on_credit_widget")
            PelraVexActivity.APPLY -> listOf("Click_apply_for_the_credit_line", "Click_apply_for_the_credit_line")
            PelraVexActivity.COMPLETE -> listOf("Click_complete_application_credit_widget", "Click_complete_application_credit_widget")
            PelraVexActivity.SIGN_AGREEMENT -> listOf("Click_sign_agreement_on_credit_widget", "Click_sign_agreement_on_credit_widget")
            PelraVexActivity.DUE -> listOf("Click_pay_due_amount_on_credit_widget", "Click_pay_due_amount_on_credit_widget")
            PelraVexActivity.OVERDUE -> listOf("Click_pay_overdue_amount_on_credit_widget", "Click_pay_overdue_amount_on_credit_widget")
            PelraVexActivity.VIEW_CREDIT -> listOf("Click_your_credit_on_profile", "Click_your_credit_on_profile")
        }

        // Firebase receives an event with no parameters for every activity, in addition to the
        // Adjust or MoEngage event chosen below.
        firebaseAnalytics.logEvent(events[0], bundleOf())

        // This is an expression over the enum, so a new PelraVexActivity fails to compile until it
        // gets an event name. LEARN_MORE and APPLY go to Adjust only, and every other activity
        // goes to MoEngage only. events[1] is read only in the else branch.
        when (activity) {
            PelraVexActivity.LEARN_MORE -> adjustAnalytics.trackEvent(
                AdjustEvent("f59btf")
            )
            PelraVexActivity.APPLY -> adjustAnalytics.trackEvent(
                AdjustEvent("mkiilc")
            )
            else -> moEngageAnalytics.moEHelper.trackEvent(events[1], Properties())
        }
    }

    /**
     * Nothing goes to Adjust. Firebase receives the order id under orderId, and MoEngage receives
     * it under order_id. Both get the amount under orderAmount.
     */
    fun logPelraVexOrderPaymentStatus(status: PelraVexPaymentStatus, amount: Double, orderId: String) {
        // Firebase event name first, MoEngage event name second
        val events = when (status) {
            PelraVexPaymentStatus.SUCCESS -> listOf("pelravex_order_payment_success", "pelravex_order_payment_success")
            PelraVexPaymentStatus.FAILED -> listOf("pelravex_order_payment_failed", "pelravex_order_payment_failed")
            PelraVexPaymentStatus.CANCELLED -> listOf("pelravex_order_payment_cancelled", "pelravex_order_payment_cancelled")
        }
        //Firebase:
        firebaseAnalytics.logEvent(events[0], bundleOf(
            "orderId" to orderId,
            "orderAmount" to amount
        ))
        //MoEngage:
        moEngageAnalytics.moEHelper.trackEvent(events[1], Properties().apply {
            addAttribute("order_id", orderId)
            addAttribute("orderAmount", amount)
        })
    }

    /**
     * Firebase gets the id widened to Long under transaction_id, while MoEngage keeps the Int
     * under order_id. onOrderDenyChange sends the same shapes under its own event name.
     */
    fun onOrderAcceptChange(orderId: Int) {
        firebaseAnalytics.logEvent("order_accept_change", bundleOf(
            "transaction_id" to orderId.toLong()
        ))

        moEngageAnalytics.moEHelper.trackEvent("order_accept_change", Properties().apply {
            addAttribute("order_id", orderId)
        })
    }

    fun onOrderDenyChange(orderId: Int) {
        firebaseAnalytics.logEvent("order_deny_change", bundleOf(
            "transaction_id" to orderId.toLong()
        ))

        moEngageAnalytics.moEHelper.trackEvent("order_deny_change", Properties().apply {
            addAttribute("order_id", orderId)
        })
    }

    /**
     * The request id goes to Firebase as a String and to MoEngage as an Int. productType is sent
     * under product_class to both.
     */
    fun onRequestNotificationClick(requestId: Int, status: String, productType: String) {
        val requestIdString = requestId.toString()

        firebaseAnalytics.logEvent("request_notification_click", bundleOf(
            "request_id" to requestIdString,
            "status" to status,
            "product_class" to productType
        ))

        moEngageAnalytics.moEHelper.trackEvent("request_notification_click", Properties().apply {
            addAttribute("request_id", requestId)
            addAttribute("status", status)
            addAttribute("product_class", productType)
        })
    }

    fun onSendRequest(source: ProductRequestSource, productId: String, skuId: String, quantity: String, productType: String) {
        // A new formatter is built on each call and uses the device's default locale and time
        // zone. hh with a gives a 12-hour clock, so 14:05 is written with time 02:05 and a PM
        // marker, whose text depends on the locale. Both services receive this same string under
        // Timestamp.
        val timeStamp = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(Calendar.getInstance().time)

        firebaseAnalytics.logEvent("send_request", bundleOf(
            "source" to source.name,
            "item_id" to productId,
            "sku_id" to skuId,
            "quantity" to quantity,
            "product_class" to productType,
            "Timestamp" to timeStamp
        ))

        moEngageAnalytics.moEHelper.trackEvent("send_request", Properties().apply {
            addAttribute("item_id", productId)
            addAttribute("sku_id", skuId)
            addAttribute("quantity", quantity)
            addAttribute("product_class", productType)
            addAttribute("source", source.name)
            addAttribute("Timestamp", timeStamp)
        })
    }

    /**
     * action is passed through unchanged as free text, since no enum restricts it here.
     */
    fun onSaveAddressClick(action: String) {
        firebaseAnalytics.logEvent("save_address", bundleOf(
            "action" to action
        ))

        moEngageAnalytics.moEHelper.trackEvent("save_address", Properties().apply {
            addAttribute("action", action)
        })
    }

    /**
     * The inventory methods that follow send the same event name to Firebase and MoEngage, and
     * nothing to Adjust.
     */
    fun onInventoryOpen() {
        firebaseAnalytics.logEvent("PD_Manage_Inventory", bundleOf())
        moEngageAnalytics.moEHelper.trackEvent("PD_Manage_Inventory", Properties())
    }

    fun onInventoryChangeSave() {
        firebaseAnalytics.logEvent("PD_Popup_Save", bundleOf())
        moEngageAnalytics.moEHelper.trackEvent("PD_Popup_Save", Properties())
    }

    fun onInventoryChangeDiscard() {
        firebaseAnalytics.logEvent("PD_Popup_Discard", bundleOf())
        moEngageAnalytics.moEHelper.trackEvent("PD_Popup_Discard", Properties())
    }

    /**
     * The category goes to Firebase under category_name but to MoEngage under item_list_name.
     */
    fun onInventoryCategorySelect(categoryName: String, source: String) {
        firebaseAnalytics.logEvent("PD_Category_Selection", bundleOf(
            "category_name" to categoryName,
            "source" to source
        ))

        moEngageAnalytics.moEHelper.trackEvent("PD_Category_Selection", Properties().apply {
            addAttribute("item_list_name", categoryName)
            addAttribute("source", source)
        })
    }

    /**
     * The brand goes to Firebase under brand but to MoEngage under item_brand.
     */
    fun onInventoryBrandSelect(brand: String) {
        firebaseAnalytics.logEvent("PD_Brand_Selection", bundleOf(
            "brand" to brand
        ))

        moEngageAnalytics.moEHelper.trackEvent("PD_Brand_Selection", Properties().apply {
            addAttribute("item_brand", brand)
        })
    }

    fun onInventoryShopView(source: String) {
        firebaseAnalytics.logEvent("pd_view_partner_dukaan", bundleOf(
            "source" to source
        ))

        moEngageAnalytics.moEHelper.trackEvent("pd_view_partner_dukaan", Properties().apply {
            addAttribute("source", source)
        })
    }

    fun onInventoryShare(source: String, medium: String) {
        firebaseAnalytics.logEvent("PD_Share_Inventory", bundleOf(
            "source" to source,
            "medium" to medium
        ))

        moEngageAnalytics.moEHelper.trackEvent("PD_Share_Inventory", Properties().apply {
            addAttribute("source", source)
            addAttribute("medium", medium)
        })
    }

    fun onMyShopUploadImage() {
        // Bundle() and bundleOf() with no pairs both give an empty bundle, so this sends the same
        // shape as the other parameterless events.
        firebaseAnalytics.logEvent("my_shop_upload_image", Bundle())
        moEngageAnalytics.moEHelper.trackEvent("my_shop_upload_image", Properties())
    }

    fun onPartnerDukanUrlShared(medium: String) {
        firebaseAnalytics.logEvent("my_shop_share_url", bundleOf("medium" to medium))
        moEngageAnalytics.moEHelper.trackEvent("my_shop_share_url", Properties().apply {
            addAttribute("medium", medium)
        })
    }

    /**
     * Only Firebase receives this event, with both amounts as doubles. No MoEngage or Adjust event
     * is sent.
     */
    fun onPaymentStartPelraVex(orderAmount: Double, creditAmount: Double) {
        firebaseAnalytics.logEvent("Click_velvinor_credit_payment_mode", bundleOf(
            "orderAmount" to orderAmount,
            "creditAmount" to creditAmount
        ))
    }

    //FOM
    fun onProductRequestReceived(productId: String, productName: String) {
        firebaseAnalytics.logEvent("FOM_Notification_Received", bundleOf(
            "item_id" to productId,
            "item_name" to productName
        ))

        moEngageAnalytics.moEHelper.trackEvent("FOM_Notification_Received", Properties().apply {
            addAttribute("item_id", productId)
            addAttribute("item_name", productName)
        })
    }

    fun onProductRequestNotificationClicked(productId: String, productName: String) {
        firebaseAnalytics.logEvent("FOM_Notification_Clicked", bundleOf(
            "item_id" to productId,
            "item_name" to productName
        ))

        moEngageAnalytics.moEHelper.trackEvent("FOM_Notification_Clicked", Properties().apply {
            addAttribute("item_id", productId)
            addAttribute("item_name", productName)
        })
    }

    /**
     * Quantity stays a String, exactly as the caller gave it, while price is sent as a double to
     * both services.
     */
    fun onProductRequestStockToInventory(
        productId: String,
        productName: String,
        variantId: String,
        quantity: String,
        price: Double
    ) {
        firebaseAnalytics.logEvent("FOM_Add_Inventory", bundleOf(
            "item_id" to productId,
            "item_name" to productName,
            "sku_id" to variantId,
            "quantity" to quantity,
            "price" to price
        ))

        moEngageAnalytics.moEHelper.trackEvent("FOM_Add_Inventory", Properties().apply {
            addAttribute("item_id", productId)
            addAttribute("item_name", productName)
            addAttribute("sku_id", variantId)
            addAttribute("quantity", quantity)
            addAttribute("price", price)
        })
    }

    //End FOM

    //Retailers:
    fun setOpenDukaan(isOpenDukaan: Boolean) {
        // Booleans are stored as the strings "true" or "false" in both services. The two setters
        // that follow do the same.
        firebaseAnalytics.setUserProperty("open_dukaan", isOpenDukaan.toString())
        moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.OPEN_DUKAAN, isOpenDukaan.toString())
    }

    fun setPartnerDukaan(isPartnerDukaan: Boolean) {
        firebaseAnalytics.setUserProperty("partner_dukaan", isPartnerDukaan.toString())
        moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.PARTNER_DUKAAN, isPartnerDukaan.toString())
    }

    fun setF2RRetailer(isF2R: Boolean) {
        firebaseAnalytics.setUserProperty("f2r_retailer", isF2R.toString())
        moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.F2R_RETAILER, isF2R.toString())
    }

    /**
     * onLogin sets the MoEngage credit attribute to "false", so this has to run after onLogin for
     * a true value to stay in MoEngage.
     */
    fun hasVelvinorCredit(hasCredit: Boolean) {
        firebaseAnalytics.setUserProperty("has_Plantixcredit", hasCredit.toString())
        moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.HAS_VELVINOR_CREDIT, hasCredit.toString())
    }

    /**
     * Only MoEngage receives this event. Its keys, order_id and orderAmount, match the MoEngage
     * keys in logPelraVexOrderPaymentStatus.
     */
    fun onProceedToSelectPaymentMethod(orderId: String, amount: Double) {
        moEngageAnalytics.moEHelper.trackEvent("select_payment_method", Properties().apply {
            addAttribute("order_id", orderId)
            addAttribute("orderAmount", amount)
        })
    }

    /**
     * The first when in onPelraVexCreditActivity maps each constant to an event name pair.
     * LEARN_MORE and APPLY go to Adjust, and the others go to MoEngage.
     */
    enum class PelraVexActivity {
        LEARN_MORE, APPLY, COMPLETE, SIGN_AGREEMENT, DUE, OVERDUE, VIEW_CREDIT
    }

    /**
     * Each constant selects its own event name in logPelraVexOrderPaymentStatus.
     */
    enum class PelraVexPaymentStatus {
        SUCCESS, FAILED, CANCELLED
    }

    /**
     * onGoToCart sends these names as the source value.
     */
    enum class ViewCartSource {
        HOME, CATALOGUE, NOTIFICATIONS, PRODUCT_DETAILS, GO_TO_CHECKOUT
    }

    /**
     * MIGRATION is the only constant that changes control flow, because it suppresses the Adjust
     * login event.
     */
    enum class LoginMethod {
        OTP, PASSWORD, MIGRATION
    }

    /**
     * The constructor argument is not declared as a val, so it is not stored. onContactUs
     * therefore sends name, such as PHONE, not the lowercase text.
     */
    enum class ContactType(type: String) {
        PHONE("phone"), EMAIL("email"), WHATSAPP("whatsapp")
    }

    /**
     * onPaymentStartOnline sends type, such as partial_payment, rather than the constant name to
     * Firebase and Adjust.
     */
    enum class PaymentType(val type: String) {
        ADD_PAYMENT("add_payment"),
        CHECKOUT("checkout"),
        PARTIAL_PAYMENT("partial_payment");
    }

    /**
     * Each constant carries a display label in method.
     */
    enum class PaymentMethod(val method: String) {
        ONLINE("RazorPay"),
        BANK_DEPOSIT("Bank Deposit"),
        VELVINOR_CREDIT("Velvinor Credit"),
        PAY_ON_DELIVERY("Pay on Delivery"),
        INSTANT_CREDIT("Other methods");
    }

    /**
     * A plain three-state value with no fields.
     */
    enum class CartStatus {
        FULLY_AVAILABLE, PARTIALLY_AVAILABLE, FULLY_NOT_AVAILABE
    }

    /**
     * A plain list of constants with no fields.
     */
    enum class ItemSource {
        CATALOGUE, POP_PRODUCTS, RECOMMENDED_PRODUCTS,
        RECENTLY_BOUGHT, PROMOTED_CATEGORY, PROMOTION,
        PROMOTION_BANNER, SEARCH_RESULT, SEARCH_POPUP, POPULAR_CHEMICALS, NEARBY_PURCHASE,
        SALE,
        LOYALTY_CATEGORY_WIDGET, PRODUCT_REQUEST;
    }

    /**
     * onSendRequest sends the constant name as source to both Firebase and MoEngage.
     */
    enum class ProductRequestSource {
        PRODUCT_DETAILS, ORDER_SUMMARY;
    }
}
