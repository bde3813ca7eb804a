/*
 * Builds the app's dependency graph for Hilt: one shared settings store, database, API client and
 * service, analytics service and set of repositories, plus the worker factory map, the Firebase
 * message service and the notification receiver. Each shared object sits in a volatile field that
 * holds a MemoizedSentinel until its getter builds it under a lock on that sentinel and stores it
 * through reentrantCheck. Nested inner classes form Hilt's chain from retained activity to
 * activity, fragment and ViewModel, and they call the outer getters directly. ViewModels and
 * worker factories come from two SwitchingProvider classes, where an integer id picks the
 * constructor and string maps tie each class name to its id.
 */
@file:Suppress("UNCHECKED_CAST")

package com.velvinor.partner

import android.app.Activity
import android.app.Service

import androidx.fragment.app.Fragment
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.ListenableWorker

import com.velvinor.partner.address.AddAddressFragment
import com.velvinor.partner.address.AddAddressViewModel
import com.velvinor.partner.address.AdministrativeDivisionViewModel
import com.velvinor.partner.address.EditAddressFragment
import com.velvinor.partner.address.EditAddressViewModel
import com.velvinor.partner.analytics.AdjustAnalytics
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.boarding.AddressFragment
import com.velvinor.partner.boarding.BenefitsFragment
import com.velvinor.partner.boarding.BoardingActivity
import com.velvinor.partner.boarding.BoardingViewModel
import com.velvinor.partner.boarding.GstinFragment
import com.velvinor.partner.boarding.LanguagesActivity
import com.velvinor.partner.boarding.LanguagesViewModel
import com.velvinor.partner.boarding.OTPFragment
import com.velvinor.partner.boarding.PasswordFragment
import com.velvinor.partner.boarding.PhoneNumberFragment
import com.velvinor.partner.cart.CartFragment
import com.velvinor.partner.cart.CartViewModel
import com.velvinor.partner.cart_ui.CartMenuIconViewModel
import com.velvinor.partner.catalogue.CatalogueContentFragment
import com.velvinor.partner.catalogue.CatalogueContentViewModel
import com.velvinor.partner.catalogue.CatalogueFragment
import com.velvinor.partner.catalogue.CatalogueViewModel
import com.velvinor.partner.catalogue.CategoriesFragment
import com.velvinor.partner.catalogue.CategoriesViewModel
import com.velvinor.partner.checkout.AddressesFragment
import com.velvinor.partner.checkout.AddressesViewModel
import com.velvinor.partner.checkout.CheckoutFragment
import com.velvinor.partner.checkout.ConfirmationFragment
import com.velvinor.partner.checkout.ConfirmationViewModel
import com.velvinor.partner.checkout.OrderSummaryFragment
import com.velvinor.partner.checkout.OrderSummaryViewModel
import com.velvinor.partner.checkout.RequestConfirmationFragment
import com.velvinor.partner.data.api.APIClient
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.SessionManager
import com.velvinor.partner.data.database.AppDatabase
import com.velvinor.partner.data.database.AppSettingsImpl
import com.velvinor.partner.data.database.DatabaseModule
import com.velvinor.partner.data.database.dao.CartDao
import com.velvinor.partner.data.database.dataStore
import com.velvinor.partner.data.repositories.AccountRepositoryImpl
import com.velvinor.partner.data.repositories.AdministrativeDivisionRepositoryImpl
import com.velvinor.partner.data.repositories.AppRepositoryImpl
import com.velvinor.partner.data.repositories.CartRepositoryImpl
import com.velvinor.partner.data.repositories.CatalogueRepositoryImpl
import com.velvinor.partner.data.repositories.DashboardRepositoryImpl
import com.velvinor.partner.data.repositories.DeviceRepositoryImpl
import com.velvinor.partner.data.repositories.FarmerRequestRepositoryImpl
import com.velvinor.partner.data.repositories.InAppReviewRepositoryImpl
import com.velvinor.partner.data.repositories.LegalRepositoryImpl
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.PartnerDukanRepositoryImpl
import com.velvinor.partner.data.repositories.PaymentRepositoryImpl
import com.velvinor.partner.data.repositories.ProfileRepositoryImpl
import com.velvinor.partner.data.repositories.PromotionRepositoryImpl
import com.velvinor.partner.data.repositories.ShopRepositoryImpl
import com.velvinor.partner.di.AnalyticsModule
import com.velvinor.partner.di.navigation.AddressNavigationImpl
import com.velvinor.partner.di.navigation.BoardingNavigationImpl
import com.velvinor.partner.di.navigation.CartNavigationImpl
import com.velvinor.partner.di.navigation.CatalogueNavigationImpl
import com.velvinor.partner.di.navigation.CheckoutNavigationImpl
import com.velvinor.partner.di.navigation.FlashSaleNavigationImpl
import com.velvinor.partner.di.navigation.HomeNavigationImpl
import com.velvinor.partner.di.navigation.InAppReviewNavigationImpl
import com.velvinor.partner.di.navigation.LaunchNavigationImpl
import com.velvinor.partner.di.navigation.MoreMenuNavigationImpl
import com.velvinor.partner.di.navigation.NotificationNavigationImpl
import com.velvinor.partner.di.navigation.OrdersNavigationImpl
import com.velvinor.partner.di.navigation.PartnerDukanNavigationImpl
import com.velvinor.partner.di.navigation.PaymentNavigationImpl
import com.velvinor.partner.di.navigation.ProductNavigationImpl
import com.velvinor.partner.di.navigation.ProfileNavigationImpl
import com.velvinor.partner.di.navigation.PromotionNavigationImpl
import com.velvinor.partner.di.navigation.ShopInventoryNavigationImpl
import com.velvinor.partner.di.navigation.ShopNavigationImpl
import com.velvinor.partner.domain.AccountRepository
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DeviceRepository
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import com.velvinor.partner.domain.dukaan.usecase.AddInventoryProductVariantUseCase
import com.velvinor.partner.domain.dukaan.usecase.AddInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.ChangeInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.DeleteInventoryProductVariantUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetAllDukaanProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetDukaanProductCompaniesUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.SendProductAvailabilityConfirmationUseCase
import com.velvinor.partner.domain.dukaan.usecase.UpdateInventoryProductVariantPriceUseCase
import com.velvinor.partner.domain.dukaan.usecase.UpdateInventoryProductVariantStockUseCase
import com.velvinor.partner.domain.shop.usecase.GetPartnerDukanRetailerDataUseCase
import com.velvinor.partner.fcm.FirebaseMessageService
import com.velvinor.partner.feature_flash_sale.FlashSaleFragment
import com.velvinor.partner.feature_flash_sale.FlashSaleViewModel
import com.velvinor.partner.feature_order.CancelOrderItemFragment
import com.velvinor.partner.feature_order.ChallansFragment
import com.velvinor.partner.feature_order.ChallansViewModel
import com.velvinor.partner.feature_order.OrderDetailsFragment
import com.velvinor.partner.feature_order.OrdersFragment
import com.velvinor.partner.feature_order.OrdersHistoryFragment
import com.velvinor.partner.feature_order.OrdersHistoryViewModel
import com.velvinor.partner.feature_order.PaymentsFragment
import com.velvinor.partner.feature_order.PaymentsViewModel
import com.velvinor.partner.feature_order.StatementsFragment
import com.velvinor.partner.feature_order.StatementsViewModel
import com.velvinor.partner.home.HomeFragment
import com.velvinor.partner.home.HomeViewModel
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.home.MainViewModel
import com.velvinor.partner.home.PromotionLandingPageFragment
import com.velvinor.partner.home.PromotionLandingPageViewModel
import com.velvinor.partner.inappreview.InAppReviewFeedbackViewModel
import com.velvinor.partner.inappreview.InAppReviewSubmitWindow
import com.velvinor.partner.inappreview.InAppReviewWindow
import com.velvinor.partner.inappreview.ui.InAppReviewFragment
import com.velvinor.partner.inappreview.ui.ThanksScreenFragment
import com.velvinor.partner.language_about.LanguageAboutFragment
import com.velvinor.partner.language_about.LanguageAboutViewModel
import com.velvinor.partner.legal.BusinessPolicyDialog
import com.velvinor.partner.legal.BusinessPolicyViewModel
import com.velvinor.partner.legal.PrivacyPolicyDialog
import com.velvinor.partner.legal.PrivacyPolicyViewModel
import com.velvinor.partner.legal.TermsAndConditionsDialog
import com.velvinor.partner.legal.TermsAndConditionsViewModel
import com.velvinor.partner.localization.LocalizationActivityDelegate
import com.velvinor.partner.notifications.AllNotificationsFragment
import com.velvinor.partner.notifications.NotificationsFragment
import com.velvinor.partner.notifications.NotificationsViewModel
import com.velvinor.partner.notifications.OrderNotificationsFragment
import com.velvinor.partner.notifications.PromotionNotificationsFragment
import com.velvinor.partner.orderRating.OrderRatingFragment
import com.velvinor.partner.orderRating.RatingFeedbackViewModel
import com.velvinor.partner.orderRating.SendRatingFragment
import com.velvinor.partner.order_feedback.CancelFeedbackFragment
import com.velvinor.partner.order_feedback.FeedbackViewModel
import com.velvinor.partner.order_feedback.SendFeedbackFragment
import com.velvinor.partner.payment.AddPaymentFragment
import com.velvinor.partner.payment.AmountFragment
import com.velvinor.partner.payment.BankDepositFragment
import com.velvinor.partner.payment.MethodsFragment
import com.velvinor.partner.payment.OrderBookedFragment
import com.velvinor.partner.payment.PartialAmountFragment
import com.velvinor.partner.payment.PaymentActivity
import com.velvinor.partner.payment.PaymentConfirmationFragment
import com.velvinor.partner.payment.PaymentFailedFragment
import com.velvinor.partner.payment.PaymentOnDeliveryDialog
import com.velvinor.partner.payment.PaymentViewModel
import com.velvinor.partner.pdf.ExportPDFFragment
import com.velvinor.partner.pelravex.PelraVexDetailsFragment
import com.velvinor.partner.pelravex.PelraVexViewModel
import com.velvinor.partner.product.ProductDetailsFragment
import com.velvinor.partner.product.ProductDetailsViewModel
import com.velvinor.partner.product.RequestConfirmFragment
import com.velvinor.partner.product.RequestViewModel
import com.velvinor.partner.profile.ChangePasswordFragment
import com.velvinor.partner.profile.ChangePasswordViewModel
import com.velvinor.partner.profile.ChangePhoneNumberFragment
import com.velvinor.partner.profile.ChangePhoneNumberViewModel
import com.velvinor.partner.profile.EditProfileFragment
import com.velvinor.partner.profile.EditProfileViewModel
import com.velvinor.partner.profile.ProfileDetailsFragment
import com.velvinor.partner.profile.ProfileDetailsViewModel
import com.velvinor.partner.profile.ProfileFinanceFragment
import com.velvinor.partner.profile.ProfileFinanceViewModel
import com.velvinor.partner.profile.ProfileFragment
import com.velvinor.partner.promotion.PromotionDetailsFragment
import com.velvinor.partner.promotion.PromotionDetailsViewModel
import com.velvinor.partner.shop.BoardingFragment
import com.velvinor.partner.shop.BusinessDetailFragment
import com.velvinor.partner.shop.ConfirmImageFragment
import com.velvinor.partner.shop.ConfirmationPageFragment
import com.velvinor.partner.shop.DetailedAddressFragment
import com.velvinor.partner.shop.EditPartnerDukanFragment
import com.velvinor.partner.shop.EditShopFragment
import com.velvinor.partner.shop.EditShopViewModel
import com.velvinor.partner.shop.InformationReviewFragment
import com.velvinor.partner.shop.MapBasedLocationFragment
import com.velvinor.partner.shop.PPDukanInfoFragment
import com.velvinor.partner.shop.PPDukanUpdateFragment
import com.velvinor.partner.shop.PartnerDukanDetail
import com.velvinor.partner.shop.PartnerDukanFragment
import com.velvinor.partner.shop.PartnerDukanViewModel
import com.velvinor.partner.shop.SearchAddressFragment
import com.velvinor.partner.shop.SearchAddressViewModel
import com.velvinor.partner.shop.ShopDetailsFragment
import com.velvinor.partner.shop.ShopDetailsViewModel
import com.velvinor.partner.shop.ShopFragment
import com.velvinor.partner.shop.ShopReadyFragment
import com.velvinor.partner.shop.ShopReadyViewModel
import com.velvinor.partner.shop.ShopRequestedFragment
import com.velvinor.partner.shop.UploadPhotoFragment
import com.velvinor.partner.shop_inventory.EditInventoryFragment
import com.velvinor.partner.shop_inventory.EditInventoryViewModel
import com.velvinor.partner.shop_inventory.InventoryViewModel
import com.velvinor.partner.shop_inventory.ManageInventoryFragment
import com.velvinor.partner.shop_inventory.ManageInventoryViewModel
import com.velvinor.partner.shop_inventory.ProductAvailabilityCheckBottomSheet
import com.velvinor.partner.shop_inventory.ProductAvailabilityCheckViewModel
import com.velvinor.partner.shop_inventory.ProductListFragment
import com.velvinor.partner.shop_inventory.ProductListViewModel
import com.velvinor.partner.shop_inventory.SelectBrandsBottomSheet
import com.velvinor.partner.shop_inventory.SelectProductCategoryFragment
import com.velvinor.partner.shop_inventory.SelectVariantsBottomSheet
import com.velvinor.partner.shop_inventory.ShopInventoryFragment
import com.velvinor.partner.shop_inventory.SuccessAddProductsFragment
import com.velvinor.partner.shop_inventory.SuccessEditInventoryFragment
import com.velvinor.partner.shop_inventory.SuccessProductAvailabilityCheckFragment
import com.velvinor.partner.shop_inventory.SuccessViewModel
import com.velvinor.partner.shop_inventory.product_request.DukaanMessageHandler
import com.velvinor.partner.shop_inventory.product_request.receiver.DukaanProductRequestNotificationReceiver

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.MapBuilder
import dagger.internal.MemoizedSentinel
import dagger.internal.Preconditions

import java.util.Collections
import java.util.HashSet

import javax.inject.Provider

/**
 * Stores a scoped binding's new value unless building it stored another one first (a cycle that
 * reentered the same binding), as Dagger's DoubleCheck does.
 */
private fun reentrantCheck(currentInstance: Any, newInstance: Any): Any {
    // The field already holds a real value only when building newInstance called back into this
    // same getter on the same thread. Other threads cannot store a value here, because they block
    // on the sentinel lock that the caller holds.
    val isReentrant = currentInstance !is MemoizedSentinel
    // When that reentrant build stored a different object, check throws IllegalStateException
    // naming both values, and the outer build is lost. When it stored the same object, the call
    // passes. A getter whose dependency chain reached itself again would build twice and fail
    // here.
    check(!isReentrant || currentInstance === newInstance) {
        "Scoped provider was invoked recursively returning different results: $currentInstance & $newInstance"
    }
    // The value returned is always newInstance, and the caller writes it to the field. When the
    // check passes, it is identical to any value a reentrant call already stored.
    return newInstance
}

/**
 * The Builder creates this component once. The ApplicationContextModule it keeps is the only
 * source of the Context and Application passed to every repository, handler and ViewModel built
 * here.
 */
class DaggerApp_HiltComponents_SingletonC(
    @JvmField val applicationContextModule: ApplicationContextModule
) :
    `App_HiltComponents$SingletonC`() {

    /** Hilt_App builds the component through this, with the application as its context. */
    class Builder {
        /**
         * Stays null until applicationContextModule() is called, and build() rejects a builder
         * that never received it.
         */
        private var applicationContextModule: ApplicationContextModule? = null

        /**
         * Preconditions.checkNotNull throws NullPointerException at once on a null module, so the
         * failure points at this setter and not at build().
         */
        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        /**
         * Can be called more than once, and each call returns a separate component with its own
         * empty singleton fields.
         */
        fun build(): DaggerApp_HiltComponents_SingletonC {
            // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule
            // when the setter was skipped, so the !! on the next line never meets null.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            return DaggerApp_HiltComponents_SingletonC(applicationContextModule!!)
        }
    }

    /**
     * Nothing in the companion keeps a built component, so the caller has to hold the single
     * instance that the app uses.
     */
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Built only from the application Context's dataStore. SessionManager, the database,
     * LocalizationActivityDelegate, most repositories and many ViewModels receive it, so it is
     * normally the first singleton created.
     */
    @JvmField
    @Volatile
    var appSettings: Any = MemoizedSentinel()

    /**
     * Wraps the SessionManager. Only partnerAPIService() reads it, and only to take its
     * partnerAPIService property once.
     */
    @JvmField
    @Volatile
    var aPIClient: Any = MemoizedSentinel()

    /**
     * Holds the object read once from APIClient.partnerAPIService. Every repository built here
     * except DeviceRepositoryImpl and AccountRepositoryImpl receives this same instance.
     */
    @JvmField
    @Volatile
    var partnerAPIService: Any = MemoizedSentinel()

    /**
     * Made by DatabaseModule from the Application and the settings. Each DAO passed to a
     * repository is read from this one database and checked for null each time it is fetched.
     */
    @JvmField
    @Volatile
    var appDatabase: Any = MemoizedSentinel()

    /**
     * Shared by LaunchActivity and by many ViewModels, including the boarding, profile, address,
     * payment and order screens. Its constructor gets the database itself besides two of its DAOs.
     */
    @JvmField
    @Volatile
    var profileRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Combines a Firebase instance with new Adjust and MoEngage senders. Activities, fragments,
     * ViewModels and the notification receiver all receive this one instance.
     */
    @JvmField
    @Volatile
    var analyticsService: Any = MemoizedSentinel()

    /**
     * Receives the cart DAO as well as the order DAO, so order code can read cart rows from the
     * same database that CartRepositoryImpl uses.
     */
    @JvmField
    @Volatile
    var orderRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Read by CartMenuIconViewModel, CartViewModel, HomeViewModel, OrderSummaryViewModel and
     * ProductDetailsViewModel, which all see the same instance.
     */
    @JvmField
    @Volatile
    var cartRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Used by AdministrativeDivisionViewModel and PartnerDukanViewModel. It needs neither settings
     * nor a Context.
     */
    @JvmField
    @Volatile
    var administrativeDivisionRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Read by the shop BoardingViewModel, EditShopViewModel, ShopDetailsViewModel and
     * ShopReadyViewModel.
     */
    @JvmField
    @Volatile
    var shopRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Read by the business policy, privacy policy and terms ViewModels and by LanguagesViewModel.
     */
    @JvmField
    @Volatile
    var legalRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Filled by the internal getter catalogueRepositoryImpl() and shared by the catalogue,
     * categories, home, product details, promotion details and request ViewModels.
     */
    @JvmField
    @Volatile
    var catalogueRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Exposed through the overridden getLocalizationActivityDelegate() and also passed to
     * LaunchActivity, LanguageAboutViewModel and LanguagesViewModel.
     */
    @JvmField
    @Volatile
    var localizationActivityDelegate: Any = MemoizedSentinel()

    /**
     * Shared by FlashSaleViewModel, HomeViewModel and PromotionLandingPageViewModel.
     */
    @JvmField
    @Volatile
    var dashboardRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Stores a PartnerDukanRepositoryImpl, but the getter returns it as the PartnerDukanRepository
     * interface. Every inventory use case built for a ViewModel wraps this one object.
     */
    @JvmField
    @Volatile
    var partnerDukanRepository: Any = MemoizedSentinel()

    /**
     * Holds a DeviceRepositoryImpl built from the Context alone. FirebaseMessageService and
     * MainViewModel both receive it.
     */
    @JvmField
    @Volatile
    var deviceRepository: Any = MemoizedSentinel()

    /**
     * Read by NotificationsViewModel and PromotionDetailsViewModel.
     */
    @JvmField
    @Volatile
    var promotionRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Read by PaymentViewModel, PaymentsViewModel and StatementsViewModel.
     */
    @JvmField
    @Volatile
    var paymentRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Built from the settings. APIClient and ProfileRepositoryImpl both receive this same
     * instance.
     */
    @JvmField
    @Volatile
    var sessionManager: Any = MemoizedSentinel()

    /**
     * Has no getter of its own. Only branch 0 of the ViewModel SwitchingProvider fills it, and it
     * builds the value inline with the same locking pattern.
     */
    @JvmField
    @Volatile
    var accountRepository: Any = MemoizedSentinel()

    /**
     * Shared by HomeViewModel and NotificationsViewModel.
     */
    @JvmField
    @Volatile
    var farmerRequestRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Has no getter of its own. Only branch 28 of the ViewModel SwitchingProvider, the
     * MainViewModel branch, fills it.
     */
    @JvmField
    @Volatile
    var appRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Read only through inAppReviewRepositoryImpl(), so it stays a sentinel until an
     * InAppReviewFeedbackViewModel is first built.
     */
    @JvmField
    @Volatile
    var inAppReviewRepositoryImpl: Any = MemoizedSentinel()

    /**
     * Null until injectApp first runs. It then holds SwitchingProvider id 0 and is never cleared,
     * so later injectApp calls put this same provider in their new map.
     */
    @JvmField
    @Volatile
    var dashboardBannerGenerateLeadWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 1 once injectApp has run. Its get() makes a new
     * GetCartWorkerFactory on every call.
     */
    @JvmField
    @Volatile
    var getCartWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 2, which builds PromotionFeedbackReactionWorkerFactory.
     */
    @JvmField
    @Volatile
    var promotionFeedbackReactionWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 3, which builds PromotionOpenedByUserWorkerFactory.
     */
    @JvmField
    @Volatile
    var promotionOpenedByUserWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 4, which builds SendAcceptPrivacyPolicyWorkerFactory.
     */
    @JvmField
    @Volatile
    var sendAcceptPrivacyPolicyWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 5, which builds SendAccountReactivationRequestWorkerFactory.
     */
    @JvmField
    @Volatile
    var sendAccountReactivationRequestWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 6, which builds SendDeviceTokenWorkerFactory.
     */
    @JvmField
    @Volatile
    var sendDeviceTokenWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 7, which builds SendFailurePaymentWorkerFactory.
     */
    @JvmField
    @Volatile
    var sendFailurePaymentWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 8, which builds SendSuccessfulPaymentWorkerFactory.
     */
    @JvmField
    @Volatile
    var sendSuccessfulPaymentWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 9, which builds UpdateShopStatusesWorkerFactory.
     */
    @JvmField
    @Volatile
    var updateShopStatusesWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 10, which builds UserActivityWorkerFactory.
     */
    @JvmField
    @Volatile
    var userActivityWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 11, which builds BusinessPolicyBannerWorkerFactory.
     */
    @JvmField
    @Volatile
    var businessPolicyBannerWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 12, which builds SendPaymentStatusWorkerFactory.
     */
    @JvmField
    @Volatile
    var sendPaymentStatusWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 13, which builds StorePaymentIdWorkerFactory.
     */
    @JvmField
    @Volatile
    var storePaymentIdWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 14, which builds
     * SendProductAvailabilityConfirmationWorkerFactory.
     */
    @JvmField
    @Volatile
    var sendProductAvailabilityConfirmationWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * Holds SwitchingProvider id 15, the highest id. Its key is the only one outside the
     * data.repositories.worker package.
     */
    @JvmField
    @Volatile
    var dukaanProductRequestNotificationWorker_AssistedFactoryProvider: Provider<Any>? = null

    /**
     * This builds the map that HiltWorkerFactory uses to find a factory by the worker's fully
     * qualified class name. A key that differs from the worker's class name by even one character
     * leaves that worker unmatched, and HiltWorkerFactory returns null for it. Each
     * SwitchingProvider id must equal the branch in SwitchingProvider.get that builds that
     * worker's factory: 0 is DashboardBannerGenerateLeadWorker, 10 is UserActivityWorker and 11..14
     * are the workers that the profile, payment and web-shop repositories enqueue, 15 the
     * product-request notification worker that FirebaseMessageService enqueues. The capacity of
     * 16 matches the entry count. Calling this again builds a new map, but it reuses
     * the providers already stored in the fields.
     */
    override fun injectApp(app: App) {
        // Each worker factory provider is created once and kept in its field.
        val map = MapBuilder.newMapBuilder<String, Provider<Any>>(16)
            .put(
                "com.velvinor.partner.data.repositories.worker.DashboardBannerGenerateLeadWorker",
                dashboardBannerGenerateLeadWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(0).also { dashboardBannerGenerateLeadWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.GetCartWorker",
                getCartWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(1).also { getCartWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.PromotionFeedbackReactionWorker",
                promotionFeedbackReactionWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(2).also { promotionFeedbackReactionWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.PromotionOpenedByUserWorker",
                promotionOpenedByUserWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(3).also { promotionOpenedByUserWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.SendAcceptPrivacyPolicyWorker",
                sendAcceptPrivacyPolicyWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(4).also { sendAcceptPrivacyPolicyWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.SendAccountReactivationRequestWorker",
                sendAccountReactivationRequestWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(5).also { sendAccountReactivationRequestWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.SendDeviceTokenWorker",
                sendDeviceTokenWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(6).also { sendDeviceTokenWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.SendFailurePaymentWorker",
                sendFailurePaymentWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(7).also { sendFailurePaymentWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.SendSuccessfulPaymentWorker",
                sendSuccessfulPaymentWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(8).also { sendSuccessfulPaymentWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.UpdateShopStatusesWorker",
                updateShopStatusesWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(9).also { updateShopStatusesWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.UserActivityWorker",
                userActivityWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(10).also { userActivityWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.BusinessPolicyBannerWorker",
                businessPolicyBannerWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(11).also { businessPolicyBannerWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.SendPaymentStatusWorker",
                sendPaymentStatusWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(12).also { sendPaymentStatusWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.StorePaymentIdWorker",
                storePaymentIdWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(13).also { storePaymentIdWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.data.repositories.worker.SendProductAvailabilityConfirmationWorker",
                sendProductAvailabilityConfirmationWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(14).also { sendProductAvailabilityConfirmationWorker_AssistedFactoryProvider = it }
            )
            .put(
                "com.velvinor.partner.shop_inventory.product_request.worker.DukaanProductRequestNotificationWorker",
                dukaanProductRequestNotificationWorker_AssistedFactoryProvider
                    ?: SwitchingProvider<Any>(15).also { dukaanProductRequestNotificationWorker_AssistedFactoryProvider = it }
            )
            .build()
        // The unchecked cast changes only the static type of the map, and no provider is checked
        // at this point. The factory built from the map is assigned to the App's workerFactory
        // property, so App must be injected before that property is read.
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            map as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
        )
    }

    /**
     * Returns a new builder on each call. Each ActivityRetainedCImpl it builds keeps its own
     * lifecycle field.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedCBuilder()
    }

    /**
     * Returns a new builder on each call, and service() must be called on it before build().
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceCBuilder()
    }

    /**
     * Double-checked lazy init: the unlocked read skips the lock once a real value is stored. The
     * second read inside the lock catches a value stored by a thread that held the lock first. The
     * lock is the field's own sentinel, so each singleton has a separate lock.
     */
    override fun getLocalizationActivityDelegate(): LocalizationActivityDelegate {
        var _result = localizationActivityDelegate
        if (_result is MemoizedSentinel) {
            // Every thread that saw the sentinel locks that same object. A waiting thread finds
            // the stored value on its second read and does not build again.
            synchronized(_result) {
                _result = localizationActivityDelegate
                if (_result is MemoizedSentinel) {
                    // appSettings() may take its own lock while this one is held, so the first
                    // call can hold two locks in dependency order.
                    _result = LocalizationActivityDelegate(appSettings())
                    localizationActivityDelegate = reentrantCheck(
                        localizationActivityDelegate,
                        _result!!
                    )
                }
            }
        }
        // Only LocalizationActivityDelegate objects are written to this field, so the cast
        // succeeds for any stored value.
        return _result as LocalizationActivityDelegate
    }

    /**
     * Called by LaunchActivity injection and by many ViewModel branches. If the constructor or a
     * DAO null check throws, the assignment is skipped and the field keeps its sentinel, so the
     * next call builds again.
     */
    fun profileRepositoryImpl(): ProfileRepositoryImpl {
        var _result = profileRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = profileRepositoryImpl
                if (_result is MemoizedSentinel) {

                    // Arguments are evaluated left to right. On a cold start, partnerAPIService()
                    // creates appSettings, then sessionManager, then aPIClient, then the service.
                    // The next sessionManager() and appSettings() calls find stored values, and
                    // appDatabase() then builds the database that the two DAO calls reuse.
                    _result = ProfileRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        sessionManager(),
                        appSettings(),
                        appDatabase(),
                        Preconditions.checkNotNull(
                            appDatabase().profileDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                            appDatabase().financeDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        )
                    )
                    // Passes at once unless building the repository called profileRepositoryImpl()
                    // again. In that case the reentrant value must be this same object.
                    profileRepositoryImpl = reentrantCheck(
                        profileRepositoryImpl,
                        _result!!
                    )
                }
            }
        }
        return _result as ProfileRepositoryImpl
    }

    /**
     * Depends on no other singleton, only the Context's dataStore. It is the base of the chain and
     * never nests another singleton's lock inside its own.
     */
    fun appSettings(): AppSettings {
        var _result = appSettings
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = appSettings
                if (_result is MemoizedSentinel) {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
                    // AppSettingsImpl is the only implementation ever stored, while callers see
                    // the AppSettings interface.
                    _result = AppSettingsImpl(context.dataStore)
                    appSettings = reentrantCheck(appSettings, _result!!)
                }
            }
        }
        return _result as AppSettings
    }

    /**
     * Called from most fragment and activity injections and from many ViewModel branches, and all
     * of them get the one instance stored below.
     */
    fun analyticsService(): AnalyticsService {
        var _result = analyticsService
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = analyticsService
                if (_result is MemoizedSentinel) {
                    // The Firebase instance comes from AnalyticsModule, and the Adjust and
                    // MoEngage senders are created here once. MoEngage and Firebase both receive
                    // the application Context.
                    _result = AnalyticsService(
                        AnalyticsModule.provideFirebaseAnalytics(
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
                        ),
                        AdjustAnalytics(),
                        MoEngageAnalytics(
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
                        )
                    )
                    analyticsService = reentrantCheck(analyticsService, _result!!)
                }
            }
        }
        return _result as AnalyticsService
    }

    /**
     * Needs the API service, the order DAO, the unmemoized cartDao() and the settings. Its first
     * call therefore also triggers the database and the service chain.
     */
    fun orderRepositoryImpl(): OrderRepositoryImpl {
        var _result = orderRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = orderRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = OrderRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        Preconditions.checkNotNull(
                            appDatabase().orderDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        cartDao(),
                        appSettings()
                    )
                    orderRepositoryImpl = reentrantCheck(orderRepositoryImpl, _result!!)
                }
            }
        }
        return _result as OrderRepositoryImpl
    }

    /**
     * Not memoized: each call asks the shared database for its cart DAO again. A null DAO throws
     * NullPointerException with Dagger's message. Only orderRepositoryImpl() and
     * cartRepositoryImpl() call it.
     */
    fun cartDao(): CartDao {
        return Preconditions.checkNotNull(
            appDatabase().cartDao(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Receives the Context last, after the DAO, service and settings, in the order its constructor
     * declares.
     */
    fun cartRepositoryImpl(): CartRepositoryImpl {
        var _result = cartRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = cartRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = CartRepositoryImpl(
                        cartDao(),
                        partnerAPIService(),
                        appSettings(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
                    )
                    cartRepositoryImpl = reentrantCheck(cartRepositoryImpl, _result!!)
                }
            }
        }
        return _result as CartRepositoryImpl
    }

    /**
     * Unlike most repositories here it takes no Context and no settings, only the API service and
     * the admin-division DAO.
     */
    fun administrativeDivisionRepositoryImpl(): AdministrativeDivisionRepositoryImpl {
        var _result = administrativeDivisionRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = administrativeDivisionRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = AdministrativeDivisionRepositoryImpl(
                        partnerAPIService(),
                        Preconditions.checkNotNull(
                            appDatabase().adminDivisionDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        )
                    )
                    administrativeDivisionRepositoryImpl = reentrantCheck(
                        administrativeDivisionRepositoryImpl,
                        _result!!
                    )
                }
            }
        }
        return _result as AdministrativeDivisionRepositoryImpl
    }

    /**
     * Reads shopDao from the same database that partnerDukanRepository() also reads it from.
     */
    fun shopRepositoryImpl(): ShopRepositoryImpl {
        var _result = shopRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = shopRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = ShopRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        Preconditions.checkNotNull(
                            appDatabase().shopDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        appSettings()
                    )
                    shopRepositoryImpl = reentrantCheck(shopRepositoryImpl, _result!!)
                }
            }
        }
        return _result as ShopRepositoryImpl
    }

    /**
     * Same pattern as shopRepositoryImpl(): Context, service, one DAO and settings.
     */
    fun legalRepositoryImpl(): LegalRepositoryImpl {
        var _result = legalRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = legalRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = LegalRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        Preconditions.checkNotNull(
                            appDatabase().legalDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        appSettings()
                    )
                    legalRepositoryImpl = reentrantCheck(legalRepositoryImpl, _result!!)
                }
            }
        }
        return _result as LegalRepositoryImpl
    }

    /**
     * Internal visibility limits callers to this module. The three DAO lookups run before
     * partnerAPIService(), so on a cold start the database can be built before the network chain.
     */
    internal fun catalogueRepositoryImpl(): CatalogueRepositoryImpl {
        var _result = catalogueRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = catalogueRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = CatalogueRepositoryImpl(
                        Preconditions.checkNotNull(
                            appDatabase().productDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                            appDatabase().categoryDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                            appDatabase().packageDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        partnerAPIService(),
                        appSettings()
                    )
                    catalogueRepositoryImpl =
                        reentrantCheck(catalogueRepositoryImpl, _result!!)
                }
            }
        }
        return _result as CatalogueRepositoryImpl
    }

    /**
     * Takes the service and settings before its DAO, the reverse of the order in
     * shopRepositoryImpl().
     */
    fun farmerRequestRepositoryImpl(): FarmerRequestRepositoryImpl {
        var _result = farmerRequestRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = farmerRequestRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = FarmerRequestRepositoryImpl(
                        partnerAPIService(),
                        appSettings(),
                        Preconditions.checkNotNull(
                            appDatabase().farmerRequestDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        )
                    )
                    farmerRequestRepositoryImpl =
                        reentrantCheck(farmerRequestRepositoryImpl, _result!!)
                }
            }
        }
        return _result as FarmerRequestRepositoryImpl
    }

    /**
     * Receives the product DAO that catalogueRepositoryImpl() also gets, read again from the same
     * database, together with the dashboard DAO.
     */
    fun dashboardRepositoryImpl(): DashboardRepositoryImpl {
        var _result = dashboardRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = dashboardRepositoryImpl
                if (_result is MemoizedSentinel) {

                    _result = DashboardRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        appSettings(),
                        Preconditions.checkNotNull(
                            appDatabase().dashboardDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                            appDatabase().productDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        )
                    )
                    dashboardRepositoryImpl =
                        reentrantCheck(dashboardRepositoryImpl, _result!!)
                }
            }
        }
        return _result as DashboardRepositoryImpl
    }

    /**
     * Stores an Impl but declares the PartnerDukanRepository interface as its return type. That
     * keeps the use case wrappers below tied to the interface only.
     */
    fun partnerDukanRepository(): PartnerDukanRepository {
        var _result = partnerDukanRepository
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = partnerDukanRepository
                if (_result is MemoizedSentinel) {
                    _result = PartnerDukanRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        appSettings(),
                        Preconditions.checkNotNull(
                            appDatabase().shopDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                            appDatabase().dukaanInventoryDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        )
                    )
                    partnerDukanRepository =
                        reentrantCheck(partnerDukanRepository, _result!!)
                }
            }
        }
        return _result as PartnerDukanRepository
    }

    /**
     * Needs only the Context, so building it never takes another singleton's lock.
     */
    fun deviceRepository(): DeviceRepository {
        var _result = deviceRepository
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = deviceRepository
                if (_result is MemoizedSentinel) {
                    _result = DeviceRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
                    )
                    deviceRepository = reentrantCheck(deviceRepository, _result!!)
                }
            }
        }
        return _result as DeviceRepository
    }

    /**
     * Used by NotificationsViewModel and PromotionDetailsViewModel through the promotion DAO and
     * the shared service.
     */
    fun promotionRepositoryImpl(): PromotionRepositoryImpl {
        var _result = promotionRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = promotionRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = PromotionRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        Preconditions.checkNotNull(
                            appDatabase().promotionDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        appSettings()
                    )
                    promotionRepositoryImpl = reentrantCheck(
                        promotionRepositoryImpl,
                        _result!!
                    )
                }
            }
        }
        return _result as PromotionRepositoryImpl
    }

    /**
     * Built lazily on the first payment, payments or statements screen.
     */
    fun paymentRepositoryImpl(): PaymentRepositoryImpl {
        var _result = paymentRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = paymentRepositoryImpl
                if (_result is MemoizedSentinel) {
                    _result = PaymentRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        Preconditions.checkNotNull(
                            appDatabase().paymentDao(),
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        appSettings()
                    )
                    paymentRepositoryImpl =
                        reentrantCheck(paymentRepositoryImpl, _result!!)
                }
            }
        }
        return _result as PaymentRepositoryImpl
    }

    /**
     * Creates no service itself. It takes the value of APIClient's partnerAPIService property at
     * first call and keeps it. A null there throws NullPointerException with Dagger's message and
     * leaves the sentinel in place, so a later call reads the property again.
     */
    fun partnerAPIService(): PartnerAPIService {
        var _result = partnerAPIService
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = partnerAPIService
                if (_result is MemoizedSentinel) {
                    // The generic Any argument keeps the checked value untyped until the final
                    // cast to PartnerAPIService.
                    _result = Preconditions.checkNotNull<Any>(
                        aPIClient().partnerAPIService,
                        "Cannot return null from a non-@Nullable @Provides method"
                    )
                    partnerAPIService = reentrantCheck(partnerAPIService, _result!!)
                }
            }
        }
        return _result as PartnerAPIService
    }

    /**
     * Builds through SessionManager, which builds the settings. The first call therefore holds up
     * to three nested locks: aPIClient, sessionManager, appSettings.
     */
    fun aPIClient(): APIClient {
        var _result = aPIClient
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = aPIClient
                if (_result is MemoizedSentinel) {
                    _result = APIClient(sessionManager())
                    aPIClient = reentrantCheck(aPIClient, _result!!)
                }
            }
        }
        return _result as APIClient
    }

    /**
     * Needed by both APIClient and ProfileRepositoryImpl, which receive the same instance.
     */
    fun sessionManager(): SessionManager {
        var _result = sessionManager
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = sessionManager
                if (_result is MemoizedSentinel) {
                    _result = SessionManager(appSettings())
                    sessionManager = reentrantCheck(sessionManager, _result!!)
                }
            }
        }
        return _result as SessionManager
    }

    /**
     * The in-app review repository, shared by every InAppReviewFeedbackViewModel.
     */
    fun inAppReviewRepositoryImpl(): InAppReviewRepositoryImpl {
        var _result = inAppReviewRepositoryImpl
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = inAppReviewRepositoryImpl
                if (_result is MemoizedSentinel) {
                    // Built only from the Context, the shared service and the settings, and not
                    // from any DAO.
                    _result = InAppReviewRepositoryImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                        partnerAPIService(),
                        appSettings()
                    )
                    inAppReviewRepositoryImpl =
                        reentrantCheck(inAppReviewRepositoryImpl, _result!!)
                }
            }
        }
        return _result as InAppReviewRepositoryImpl
    }

    /**
     * The notification receiver is injected from application scope, with a new navigation object.
     */
    override fun injectDukaanProductRequestNotificationReceiver(
        dukaanProductRequestNotificationReceiver: DukaanProductRequestNotificationReceiver
    ) {
        // The receiver gets the same AnalyticsService instance that activities and fragments use,
        // and no other member is assigned here.
        dukaanProductRequestNotificationReceiver.analyticsService = analyticsService()
        dukaanProductRequestNotificationReceiver.notificationNavigation = NotificationNavigationImpl()
    }

    /**
     * Nothing disables Hilt's fragment context fix, so the set is empty.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

    /**
     * Takes the Application from provideApplication instead of the plain Context, and builds the
     * settings first because they are an argument. Every DAO getter call above goes through here,
     * so the first DAO request creates the database.
     */
    fun appDatabase(): AppDatabase {
        var _result = appDatabase
        if (_result is MemoizedSentinel) {
            synchronized(_result) {
                _result = appDatabase
                if (_result is MemoizedSentinel) {
                    _result = DatabaseModule.provideAppDatabase(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
                        appSettings()
                    )
                    appDatabase = reentrantCheck(appDatabase, _result!!)
                }
            }
        }
        return _result as AppDatabase
    }

    /**
     * This one class serves as the provider for all eleven worker factories, and id picks the
     * branch. Each get() returns a new factory object that holds this component. Ids must match
     * the ones used in injectApp. Any id outside 0..14 throws AssertionError.
     */
    inner class SwitchingProvider<T>(@JvmField val id: Int) : Provider<T> {
        /**
         * Ids 0 through 15 each map to one worker factory, and any other id throws AssertionError.
         * For example, injectApp stores SwitchingProvider(1) under the GetCartWorker name, so a
         * lookup of that name calls this with id 1 and gets a new GetCartWorkerFactory holding
         * this component.
         */
        override fun get(): T {
            when (id) {
                // Each factory receives this whole component, so it can reach any singleton getter
                // above when it builds its worker.
                0 -> return DashboardBannerGenerateLeadWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                1 -> return GetCartWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                2 -> return PromotionFeedbackReactionWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                3 -> return PromotionOpenedByUserWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                4 -> return SendAcceptPrivacyPolicyWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                5 -> return SendAccountReactivationRequestWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                6 -> return SendDeviceTokenWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                7 -> return SendFailurePaymentWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                8 -> return SendSuccessfulPaymentWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                9 -> return UpdateShopStatusesWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                10 -> return UserActivityWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                11 -> return BusinessPolicyBannerWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                12 -> return SendPaymentStatusWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                13 -> return StorePaymentIdWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                14 -> return SendProductAvailabilityConfirmationWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                // Named by its full package because this factory lives under
                // shop_inventory.product_request.worker, which has no import here.
                15 -> return com.velvinor.partner.shop_inventory.product_request.worker.DukaanProductRequestNotificationWorkerFactory(this@DaggerApp_HiltComponents_SingletonC) as T
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Takes no arguments, and each build() yields a new retained component with an unset lifecycle
     * field.
     */
    inner class ActivityRetainedCBuilder : ActivityRetainedComponentBuilder {
        override fun build(): ActivityRetainedCImpl {
            return ActivityRetainedCImpl()
        }
    }

    inner class ServiceCBuilder : ServiceComponentBuilder {
        /**
         * lateinit: calling build() before service() throws UninitializedPropertyAccessException.
         */
        lateinit var service: Service

        override fun service(service: Service): ServiceComponentBuilder {
            this.service = service
            return this
        }

        override fun build(): ServiceCImpl {
            // ServiceCImpl receives the service but stores nothing from it, and its injection uses
            // only outer singletons and the Context.
            return ServiceCImpl(service)
        }
    }

    /**
     * The service is only a constructor argument here. FirebaseMessageService receives application
     * singletons and a new DukaanMessageHandler.
     */
    inner class ServiceCImpl(service: Service) :
        `App_HiltComponents$ServiceC`() {
        /**
         * Settings and the device repository are the same application-wide instances that
         * activities and ViewModels see.
         */
        override fun injectFirebaseMessageService(firebaseMessageService: FirebaseMessageService) {
            firebaseMessageService.deviceRepository = deviceRepository()
            firebaseMessageService.appSettings = appSettings()
            // A new DukaanMessageHandler is made on every injection, built from the application
            // Context alone, so it shares no state with earlier handlers.
            firebaseMessageService.dukaanMessageHandler = DukaanMessageHandler(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
            )
        }
    }

    /**
     * Inner to the singleton component, so the activity, fragment and ViewModel components nested
     * in it call the outer singleton getters directly.
     */
    inner class ActivityRetainedCImpl :
        `App_HiltComponents$ActivityRetainedC`() {

        /**
         * Holds a MemoizedSentinel until getActivityRetainedLifecycle() first runs, separately for
         * each retained component.
         */
        @JvmField
        @Volatile
        var lifecycle: Any = MemoizedSentinel()

        /**
         * Same double-checked locking as the outer getters, but the lock and value belong to this
         * retained component, so two retained components hold two lifecycle objects.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            var _result = lifecycle;
            if (_result is MemoizedSentinel) {
                synchronized(_result) {
                    _result = lifecycle;
                    if (_result is MemoizedSentinel) {
                        // Hilt's factory makes a new lifecycle object, which is then kept for this
                        // retained component's lifetime.
                        _result = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        lifecycle = reentrantCheck(lifecycle, _result!!);
                    }
                }
            }
            return _result as ActivityRetainedLifecycle;
        }

        /**
         * Each call gives a new builder that is not yet bound to an activity.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityCBuilder()
        }

        inner class ActivityCBuilder : ActivityComponentBuilder {
            /**
             * lateinit: build() before activity() throws UninitializedPropertyAccessException.
             */
            lateinit var activity: Activity

            override fun activity(
                activity: Activity
            ): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            override fun build(): ActivityCImpl {
                // The activity is kept in ActivityCImpl, but none of the injections shown read it.
                return ActivityCImpl(activity)
            }
        }

        /**
         * The activity and fragment components create one of these in each
         * getHiltInternalFactoryFactory call, and Hilt sets the SavedStateHandle before building.
         */
        inner class ViewModelCBuilder : ViewModelComponentBuilder {
            /**
             * lateinit, so build() before savedStateHandle() throws
             * UninitializedPropertyAccessException.
             */
            lateinit var savedStateHandle: SavedStateHandle

            override fun savedStateHandle(
                handle: SavedStateHandle
            ): ViewModelComponentBuilder {
                savedStateHandle = handle
                return this
            }

            override fun build(): ViewModelCImpl {
                // Every ViewModel built by the resulting component that takes a SavedStateHandle
                // gets this same handle object.
                return ViewModelCImpl(savedStateHandle)
            }
        }

        /**
         * The provider fields and the ViewModel SwitchingProvider below are per instance, while
         * every repository they use comes from the outer singleton component.
         */
        inner class ViewModelCImpl(@JvmField val savedStateHandle: SavedStateHandle) :
            `App_HiltComponents$ViewModelC`() {

            /**
             * Each provider field stays null until its getter below first runs, then holds the
             * SwitchingProvider for that ViewModel. A field with a 2 suffix holds the second class of
             * that simple name (its fully qualified key keeps the two apart).
             */
            @JvmField
            @Volatile
            var accountViewModelProvider: Provider<AccountViewModel>? = null

            @JvmField
            @Volatile
            var addAddressViewModelProvider: Provider<AddAddressViewModel>? = null

            @JvmField
            @Volatile
            var addressesViewModelProvider: Provider<AddressesViewModel>? = null

            /**
             * Holds id 3, the profile-package AddressesViewModel, whose constructor takes only the
             * profile repository and no SavedStateHandle.
             */
            @JvmField
            @Volatile
            var addressesViewModelProvider2: Provider<com.velvinor.partner.profile.AddressesViewModel>? = null

            @JvmField
            @Volatile
            var administrativeDivisionViewModelProvider: Provider<AdministrativeDivisionViewModel>? = null

            /**
             * Holds id 54, the highest ViewModel id, even though its map entry comes sixth.
             */
            @JvmField
            @Volatile
            var authenticationActivityViewModelProvider: Provider<AuthenticationActivityViewModel>? = null

            @JvmField
            @Volatile
            var boardingViewModelProvider: Provider<BoardingViewModel>? = null

            /**
             * Holds id 6, the shop-package BoardingViewModel, which uses the shop repository and
             * analytics instead of the settings and profile repository that id 5 uses.
             */
            @JvmField
            @Volatile
            var boardingViewModelProvider2: Provider<com.velvinor.partner.shop.BoardingViewModel>? = null

            @JvmField
            @Volatile
            var businessPolicyViewModelProvider: Provider<BusinessPolicyViewModel>? = null

            @JvmField
            @Volatile
            var cartMenuIconViewModelProvider: Provider<CartMenuIconViewModel>? = null

            @JvmField
            @Volatile
            var cartViewModelProvider: Provider<CartViewModel>? = null

            @JvmField
            @Volatile
            var catalogueContentViewModelProvider: Provider<CatalogueContentViewModel>? = null

            @JvmField
            @Volatile
            var catalogueViewModelProvider: Provider<CatalogueViewModel>? = null

            @JvmField
            @Volatile
            var categoriesViewModelProvider: Provider<CategoriesViewModel>? = null

            @JvmField
            @Volatile
            var challansViewModelProvider: Provider<ChallansViewModel>? = null

            @JvmField
            @Volatile
            var changePasswordViewModelProvider: Provider<ChangePasswordViewModel>? = null

            @JvmField
            @Volatile
            var changePhoneNumberViewModelProvider: Provider<ChangePhoneNumberViewModel>? = null

            /**
             * Internal visibility limits callers to this module, while its getter behaves like the
             * public ones.
             */
            @JvmField
            @Volatile
            internal var confirmationViewModelProvider: Provider<ConfirmationViewModel>? = null

            @JvmField
            @Volatile
            var editAddressViewModelProvider: Provider<EditAddressViewModel>? = null

            /**
             * Internal like confirmationViewModelProvider. It holds id 18, whose ViewModel gets
             * new inventory use cases on each build.
             */
            @JvmField
            @Volatile
            internal var editInventoryViewModelProvider: Provider<EditInventoryViewModel>? = null

            @JvmField
            @Volatile
            var editProfileViewModelProvider: Provider<EditProfileViewModel>? = null

            @JvmField
            @Volatile
            var editShopViewModelProvider: Provider<EditShopViewModel>? = null

            @JvmField
            @Volatile
            var feedbackViewModelProvider: Provider<FeedbackViewModel>? = null

            @JvmField
            @Volatile
            var flashSaleViewModelProvider: Provider<FlashSaleViewModel>? = null

            @JvmField
            @Volatile
            var homeViewModelProvider: Provider<HomeViewModel>? = null

            @JvmField
            @Volatile
            var inAppReviewFeedbackViewModelProvider: Provider<InAppReviewFeedbackViewModel>? = null

            @JvmField
            @Volatile
            var inventoryViewModelProvider: Provider<InventoryViewModel>? = null

            @JvmField
            @Volatile
            var languageAboutViewModelProvider: Provider<LanguageAboutViewModel>? = null

            @JvmField
            @Volatile
            var languagesViewModelProvider: Provider<LanguagesViewModel>? = null

            @JvmField
            @Volatile
            var mainViewModelProvider: Provider<MainViewModel>? = null

            @JvmField
            @Volatile
            var manageInventoryViewModelProvider: Provider<ManageInventoryViewModel>? = null

            @JvmField
            @Volatile
            var notificationsViewModelProvider: Provider<NotificationsViewModel>? = null

            /**
             * Holds id 31, the profile-package NotificationsViewModel, which needs only the
             * profile repository, unlike id 30.
             */
            @JvmField
            @Volatile
            var notificationsViewModelProvider2: Provider<com.velvinor.partner.profile.NotificationsViewModel>? = null

            @JvmField
            @Volatile
            var orderSummaryViewModelProvider: Provider<OrderSummaryViewModel>? = null

            @JvmField
            @Volatile
            var ordersHistoryViewModelProvider: Provider<OrdersHistoryViewModel>? = null

            @JvmField
            @Volatile
            var partnerDukanViewModelProvider: Provider<PartnerDukanViewModel>? = null

            @JvmField
            @Volatile
            var paymentViewModelProvider: Provider<PaymentViewModel>? = null

            @JvmField
            @Volatile
            var paymentsViewModelProvider: Provider<PaymentsViewModel>? = null

            @JvmField
            @Volatile
            var pelraVexViewModelProvider: Provider<PelraVexViewModel>? = null

            @JvmField
            @Volatile
            var privacyPolicyViewModelProvider: Provider<PrivacyPolicyViewModel>? = null

            @JvmField
            @Volatile
            var productAvailabilityCheckViewModelProvider: Provider<ProductAvailabilityCheckViewModel>? = null

            @JvmField
            @Volatile
            var productDetailsViewModelProvider: Provider<ProductDetailsViewModel>? = null

            @JvmField
            @Volatile
            var productListViewModelProvider: Provider<ProductListViewModel>? = null

            @JvmField
            @Volatile
            var profileDetailsViewModelProvider: Provider<ProfileDetailsViewModel>? = null

            @JvmField
            @Volatile
            var profileFinanceViewModelProvider: Provider<ProfileFinanceViewModel>? = null

            @JvmField
            @Volatile
            var promotionDetailsViewModelProvider: Provider<PromotionDetailsViewModel>? = null

            @JvmField
            @Volatile
            var promotionLandingPageViewModelProvider: Provider<PromotionLandingPageViewModel>? = null

            @JvmField
            @Volatile
            var ratingFeedbackViewModelProvider: Provider<RatingFeedbackViewModel>? = null

            @JvmField
            @Volatile
            var requestViewModelProvider: Provider<RequestViewModel>? = null

            @JvmField
            @Volatile
            var searchAddressViewModelProvider: Provider<SearchAddressViewModel>? = null

            @JvmField
            @Volatile
            var shopDetailsViewModelProvider: Provider<ShopDetailsViewModel>? = null

            @JvmField
            @Volatile
            var shopReadyViewModelProvider: Provider<ShopReadyViewModel>? = null

            @JvmField
            @Volatile
            var statementsViewModelProvider: Provider<StatementsViewModel>? = null

            @JvmField
            @Volatile
            var successViewModelProvider: Provider<SuccessViewModel>? = null

            @JvmField
            @Volatile
            var termsAndConditionsViewModelProvider: Provider<TermsAndConditionsViewModel>? = null

            /**
             * Keys are fully qualified class names. Each key must also appear in getViewModelKeys
             * and point at the provider whose id builds that class. The capacity matches the 55
             * entries. Building the map creates a provider for every entry but no ViewModel.
             */
            override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
                // Capacity 55 only presizes the builder, and Dagger's MapBuilder.build() returns
                // an unmodifiable map. For example, the key
                // com.velvinor.partner.home.MainViewModel resolves to getMainViewModelProvider(),
                // a SwitchingProvider with id 28 whose get() builds MainViewModel.
                return MapBuilder.newMapBuilder<String, Provider<ViewModel>>(55)
                    .put(
                        "com.velvinor.partner.AccountViewModel",
                        getAccountViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.address.AddAddressViewModel",
                        getAddAddressViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.checkout.AddressesViewModel",
                        getAddressesViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.profile.AddressesViewModel",
                        getAddressesViewModelProvider2()
                    )
                    .put(
                        "com.velvinor.partner.address.AdministrativeDivisionViewModel",
                        getAdministrativeDivisionViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.AuthenticationActivityViewModel",
                        getAuthenticationActivityViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.boarding.BoardingViewModel",
                        getBoardingViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop.BoardingViewModel",
                        getBoardingViewModelProvider2()
                    )
                    .put(
                        "com.velvinor.partner.legal.BusinessPolicyViewModel",
                        getBusinessPolicyViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.cart_ui.CartMenuIconViewModel",
                        getCartMenuIconViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.cart.CartViewModel",
                        getCartViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.catalogue.CatalogueContentViewModel",
                        getCatalogueContentViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.catalogue.CatalogueViewModel",
                        getCatalogueViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.catalogue.CategoriesViewModel",
                        getCategoriesViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.feature_order.ChallansViewModel",
                        getChallansViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.profile.ChangePasswordViewModel",
                        getChangePasswordViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.profile.ChangePhoneNumberViewModel",
                        getChangePhoneNumberViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.checkout.ConfirmationViewModel",
                        getConfirmationViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.address.EditAddressViewModel",
                        getEditAddressViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop_inventory.EditInventoryViewModel",
                        getEditInventoryViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.profile.EditProfileViewModel",
                        getEditProfileViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop.EditShopViewModel",
                        getEditShopViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.order_feedback.FeedbackViewModel",
                        getFeedbackViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.feature_flash_sale.FlashSaleViewModel",
                        getFlashSaleViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.home.HomeViewModel",
                        getHomeViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.inappreview.InAppReviewFeedbackViewModel",
                        getInAppReviewFeedbackViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop_inventory.InventoryViewModel",
                        getInventoryViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.language_about.LanguageAboutViewModel",
                        getLanguageAboutViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.boarding.LanguagesViewModel",
                        getLanguagesViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.home.MainViewModel",
                        getMainViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop_inventory.ManageInventoryViewModel",
                        getManageInventoryViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.notifications.NotificationsViewModel",
                        getNotificationsViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.profile.NotificationsViewModel",
                        getNotificationsViewModelProvider2()
                    )
                    .put(
                        "com.velvinor.partner.checkout.OrderSummaryViewModel",
                        getOrderSummaryViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.feature_order.OrdersHistoryViewModel",
                        getOrdersHistoryViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop.PartnerDukanViewModel",
                        getPartnerDukanViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.payment.PaymentViewModel",
                        getPaymentViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.feature_order.PaymentsViewModel",
                        getPaymentsViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.pelravex.PelraVexViewModel",
                        getPelraVexViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.legal.PrivacyPolicyViewModel",
                        getPrivacyPolicyViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop_inventory.ProductAvailabilityCheckViewModel",
                        getProductAvailabilityCheckViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.product.ProductDetailsViewModel",
                        getProductDetailsViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop_inventory.ProductListViewModel",
                        getProductListViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.profile.ProfileDetailsViewModel",
                        getProfileDetailsViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.profile.ProfileFinanceViewModel",
                        getProfileFinanceViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.promotion.PromotionDetailsViewModel",
                        getPromotionDetailsViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.home.PromotionLandingPageViewModel",
                        getPromotionLandingPageViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.orderRating.RatingFeedbackViewModel",
                        getRatingFeedbackViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.product.RequestViewModel",
                        getRequestViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop.SearchAddressViewModel",
                        getSearchAddressViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop.ShopDetailsViewModel",
                        getShopDetailsViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop.ShopReadyViewModel",
                        getShopReadyViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.feature_order.StatementsViewModel",
                        getStatementsViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.shop_inventory.SuccessViewModel",
                        getSuccessViewModelProvider()
                    )
                    .put(
                        "com.velvinor.partner.legal.TermsAndConditionsViewModel",
                        getTermsAndConditionsViewModelProvider()
                    )
                    .build()
            }

            /**
             * The id equals the entry's position in the map and the branch in SwitchingProvider.get.
             */
            private fun getAccountViewModelProvider(): Provider<ViewModel> {
                // The volatile field is read once into a local, so the null test and the returned
                // provider come from the same read.
                val accountViewModelProvider = accountViewModelProvider
                return if (accountViewModelProvider == null) {
                    // There is no lock, so two threads can both see null and each store a
                    // provider, and the last write stays. Both providers carry id 0 and build the
                    // same AccountViewModel type.
                    SwitchingProvider<AccountViewModel>(0)
                        .also { this.accountViewModelProvider = it } as Provider<ViewModel>
                } else {
                    accountViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 1 builds AddAddressViewModel from the profile repository alone, and the stored
             * provider is reused by later map builds in this component.
             */
            private fun getAddAddressViewModelProvider(): Provider<ViewModel> {
                val addAddressViewModelProvider = addAddressViewModelProvider
                return if (addAddressViewModelProvider == null) {
                    SwitchingProvider<AddAddressViewModel>(1)
                        .also { this.addAddressViewModelProvider = it } as Provider<ViewModel>
                } else {
                    addAddressViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 2 is the checkout-package AddressesViewModel, which also takes this component's
             * SavedStateHandle.
             */
            private fun getAddressesViewModelProvider(): Provider<ViewModel> {
                val addressesViewModelProvider = addressesViewModelProvider
                return if (addressesViewModelProvider == null) {
                    SwitchingProvider<AddressesViewModel>(2)
                        .also { this.addressesViewModelProvider = it } as Provider<ViewModel>
                } else {
                    addressesViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * The 2 suffix marks the profile-package class. Its id is 3, next after the checkout
             * class of the same simple name.
             */
            private fun getAddressesViewModelProvider2(): Provider<ViewModel> {
                val addressesViewModelProvider2 = addressesViewModelProvider2
                return if (addressesViewModelProvider2 == null) {
                    SwitchingProvider<com.velvinor.partner.profile.AddressesViewModel>(3)
                        .also { this.addressesViewModelProvider2 = it } as Provider<ViewModel>
                } else {
                    addressesViewModelProvider2 as Provider<ViewModel>
                }
            }

            /**
             * Id 4 builds AdministrativeDivisionViewModel around the shared admin-division
             * repository.
             */
            private fun getAdministrativeDivisionViewModelProvider(): Provider<ViewModel> {
                val administrativeDivisionViewModelProvider = administrativeDivisionViewModelProvider
                return if (administrativeDivisionViewModelProvider == null) {
                    SwitchingProvider<AdministrativeDivisionViewModel>(4)
                        .also { this.administrativeDivisionViewModelProvider = it } as Provider<ViewModel>
                } else {
                    administrativeDivisionViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Its map entry is sixth, but its id is 54, so it does not match its map position. The
             * ids of the entries after it run one lower than their positions, starting with 5 for
             * the boarding BoardingViewModel.
             */
            private fun getAuthenticationActivityViewModelProvider(): Provider<ViewModel> {
                val authenticationActivityViewModelProvider = authenticationActivityViewModelProvider
                return if (authenticationActivityViewModelProvider == null) {
                    SwitchingProvider<AuthenticationActivityViewModel>(54)
                        .also { this.authenticationActivityViewModelProvider = it } as Provider<ViewModel>
                } else {
                    authenticationActivityViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 5 is the boarding-package BoardingViewModel, built from the settings and the
             * profile repository.
             */
            private fun getBoardingViewModelProvider(): Provider<ViewModel> {
                val boardingViewModelProvider = boardingViewModelProvider
                return if (boardingViewModelProvider == null) {
                    SwitchingProvider<BoardingViewModel>(5)
                        .also { this.boardingViewModelProvider = it } as Provider<ViewModel>
                } else {
                    boardingViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 6 is the shop-package BoardingViewModel, told apart from id 5 only by its fully
             * qualified key.
             */
            private fun getBoardingViewModelProvider2(): Provider<ViewModel> {
                val boardingViewModelProvider2 = boardingViewModelProvider2
                return if (boardingViewModelProvider2 == null) {
                    SwitchingProvider<com.velvinor.partner.shop.BoardingViewModel>(6)
                        .also { this.boardingViewModelProvider2 = it } as Provider<ViewModel>
                } else {
                    boardingViewModelProvider2 as Provider<ViewModel>
                }
            }

            /**
             * Id 7 builds BusinessPolicyViewModel from the legal repository.
             */
            private fun getBusinessPolicyViewModelProvider(): Provider<ViewModel> {
                val businessPolicyViewModelProvider = businessPolicyViewModelProvider
                return if (businessPolicyViewModelProvider == null) {
                    SwitchingProvider<BusinessPolicyViewModel>(7)
                        .also { this.businessPolicyViewModelProvider = it } as Provider<ViewModel>
                } else {
                    businessPolicyViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 8 builds CartMenuIconViewModel, which shares the cart repository with
             * CartViewModel.
             */
            private fun getCartMenuIconViewModelProvider(): Provider<ViewModel> {
                val cartMenuIconViewModelProvider = cartMenuIconViewModelProvider
                return if (cartMenuIconViewModelProvider == null) {
                    SwitchingProvider<CartMenuIconViewModel>(8)
                        .also { this.cartMenuIconViewModelProvider = it } as Provider<ViewModel>
                } else {
                    cartMenuIconViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 9 builds CartViewModel from the cart repository, settings and analytics.
             */
            private fun getCartViewModelProvider(): Provider<ViewModel> {
                val cartViewModelProvider = cartViewModelProvider
                return if (cartViewModelProvider == null) {
                    SwitchingProvider<CartViewModel>(9)
                        .also { this.cartViewModelProvider = it } as Provider<ViewModel>
                } else {
                    cartViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 10 builds CatalogueContentViewModel, one of the catalogue ViewModels that read
             * the SavedStateHandle.
             */
            private fun getCatalogueContentViewModelProvider(): Provider<ViewModel> {
                val catalogueContentViewModelProvider = catalogueContentViewModelProvider
                return if (catalogueContentViewModelProvider == null) {
                    SwitchingProvider<CatalogueContentViewModel>(10)
                        .also { this.catalogueContentViewModelProvider = it } as Provider<ViewModel>
                } else {
                    catalogueContentViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 11 builds CatalogueViewModel from the catalogue repository and the
             * SavedStateHandle.
             */
            private fun getCatalogueViewModelProvider(): Provider<ViewModel> {
                val catalogueViewModelProvider = catalogueViewModelProvider
                return if (catalogueViewModelProvider == null) {
                    SwitchingProvider<CatalogueViewModel>(11)
                        .also { this.catalogueViewModelProvider = it } as Provider<ViewModel>
                } else {
                    catalogueViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 12 builds CategoriesViewModel from the catalogue repository and settings.
             */
            private fun getCategoriesViewModelProvider(): Provider<ViewModel> {
                val categoriesViewModelProvider = categoriesViewModelProvider
                return if (categoriesViewModelProvider == null) {
                    SwitchingProvider<CategoriesViewModel>(12)
                        .also { this.categoriesViewModelProvider = it } as Provider<ViewModel>
                } else {
                    categoriesViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 13 builds ChallansViewModel from the order repository and the SavedStateHandle.
             */
            private fun getChallansViewModelProvider(): Provider<ViewModel> {
                val challansViewModelProvider = challansViewModelProvider
                return if (challansViewModelProvider == null) {
                    SwitchingProvider<ChallansViewModel>(13)
                        .also { this.challansViewModelProvider = it } as Provider<ViewModel>
                } else {
                    challansViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 14 builds ChangePasswordViewModel from the profile repository and settings.
             */
            private fun getChangePasswordViewModelProvider(): Provider<ViewModel> {
                val changePasswordViewModelProvider = changePasswordViewModelProvider
                return if (changePasswordViewModelProvider == null) {
                    SwitchingProvider<ChangePasswordViewModel>(14)
                        .also { this.changePasswordViewModelProvider = it } as Provider<ViewModel>
                } else {
                    changePasswordViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 15 builds ChangePhoneNumberViewModel. Its constructor takes the settings first,
             * the reverse of id 14.
             */
            private fun getChangePhoneNumberViewModelProvider(): Provider<ViewModel> {
                val changePhoneNumberViewModelProvider = changePhoneNumberViewModelProvider
                return if (changePhoneNumberViewModelProvider == null) {
                    SwitchingProvider<ChangePhoneNumberViewModel>(15)
                        .also { this.changePhoneNumberViewModelProvider = it } as Provider<ViewModel>
                } else {
                    changePhoneNumberViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 16 builds ConfirmationViewModel, with the SavedStateHandle passed before the
             * order repository.
             */
            private fun getConfirmationViewModelProvider(): Provider<ViewModel> {
                val confirmationViewModelProvider = confirmationViewModelProvider
                return if (confirmationViewModelProvider == null) {
                    SwitchingProvider<ConfirmationViewModel>(16)
                        .also { this.confirmationViewModelProvider = it } as Provider<ViewModel>
                } else {
                    confirmationViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 17 builds EditAddressViewModel from the profile repository and the
             * SavedStateHandle.
             */
            private fun getEditAddressViewModelProvider(): Provider<ViewModel> {
                val editAddressViewModelProvider = editAddressViewModelProvider
                return if (editAddressViewModelProvider == null) {
                    SwitchingProvider<EditAddressViewModel>(17)
                        .also { this.editAddressViewModelProvider = it } as Provider<ViewModel>
                } else {
                    editAddressViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 18 builds EditInventoryViewModel, which receives a newly composed
             * ChangeInventoryProductVariantsUseCase each time.
             */
            private fun getEditInventoryViewModelProvider(): Provider<ViewModel> {
                val editInventoryViewModelProvider = editInventoryViewModelProvider
                return if (editInventoryViewModelProvider == null) {
                    SwitchingProvider<EditInventoryViewModel>(18)
                        .also { this.editInventoryViewModelProvider = it } as Provider<ViewModel>
                } else {
                    editInventoryViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 19 builds EditProfileViewModel from the profile repository alone.
             */
            private fun getEditProfileViewModelProvider(): Provider<ViewModel> {
                val editProfileViewModelProvider = editProfileViewModelProvider
                return if (editProfileViewModelProvider == null) {
                    SwitchingProvider<EditProfileViewModel>(19)
                        .also { this.editProfileViewModelProvider = it } as Provider<ViewModel>
                } else {
                    editProfileViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 20 builds EditShopViewModel from the shop repository and analytics.
             */
            private fun getEditShopViewModelProvider(): Provider<ViewModel> {
                val editShopViewModelProvider = editShopViewModelProvider
                return if (editShopViewModelProvider == null) {
                    SwitchingProvider<EditShopViewModel>(20)
                        .also { this.editShopViewModelProvider = it } as Provider<ViewModel>
                } else {
                    editShopViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 21 builds FeedbackViewModel, one of the few ViewModels here that receives the
             * application Context.
             */
            private fun getFeedbackViewModelProvider(): Provider<ViewModel> {
                val feedbackViewModelProvider = feedbackViewModelProvider
                return if (feedbackViewModelProvider == null) {
                    SwitchingProvider<FeedbackViewModel>(21)
                        .also { this.feedbackViewModelProvider = it } as Provider<ViewModel>
                } else {
                    feedbackViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 22 builds FlashSaleViewModel from the dashboard repository and the
             * SavedStateHandle.
             */
            private fun getFlashSaleViewModelProvider(): Provider<ViewModel> {
                val flashSaleViewModelProvider = flashSaleViewModelProvider
                return if (flashSaleViewModelProvider == null) {
                    SwitchingProvider<FlashSaleViewModel>(22)
                        .also { this.flashSaleViewModelProvider = it } as Provider<ViewModel>
                } else {
                    flashSaleViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 23 builds HomeViewModel, the ViewModel with the most dependencies. Its first
             * build can create nearly every repository singleton.
             */
            private fun getHomeViewModelProvider(): Provider<ViewModel> {
                val homeViewModelProvider = homeViewModelProvider
                return if (homeViewModelProvider == null) {
                    SwitchingProvider<HomeViewModel>(23)
                        .also { this.homeViewModelProvider = it } as Provider<ViewModel>
                } else {
                    homeViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 24 builds InAppReviewFeedbackViewModel, the only ViewModel that reaches the
             * in-app review repository.
             */
            private fun getInAppReviewFeedbackViewModelProvider(): Provider<ViewModel> {
                val inAppReviewFeedbackViewModelProvider = inAppReviewFeedbackViewModelProvider
                return if (inAppReviewFeedbackViewModelProvider == null) {
                    SwitchingProvider<InAppReviewFeedbackViewModel>(24)
                        .also { this.inAppReviewFeedbackViewModelProvider = it } as Provider<ViewModel>
                } else {
                    inAppReviewFeedbackViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 25 builds InventoryViewModel around a new GetInventoryProductVariantsUseCase.
             */
            private fun getInventoryViewModelProvider(): Provider<ViewModel> {
                val inventoryViewModelProvider = inventoryViewModelProvider
                return if (inventoryViewModelProvider == null) {
                    SwitchingProvider<InventoryViewModel>(25)
                        .also { this.inventoryViewModelProvider = it } as Provider<ViewModel>
                } else {
                    inventoryViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 26 builds LanguageAboutViewModel, which shares the localization delegate with
             * LaunchActivity.
             */
            private fun getLanguageAboutViewModelProvider(): Provider<ViewModel> {
                val languageAboutViewModelProvider = languageAboutViewModelProvider
                return if (languageAboutViewModelProvider == null) {
                    SwitchingProvider<LanguageAboutViewModel>(26)
                        .also { this.languageAboutViewModelProvider = it } as Provider<ViewModel>
                } else {
                    languageAboutViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 27 builds LanguagesViewModel from the settings, profile and legal repositories,
             * and the localization delegate.
             */
            private fun getLanguagesViewModelProvider(): Provider<ViewModel> {
                val languagesViewModelProvider = languagesViewModelProvider
                return if (languagesViewModelProvider == null) {
                    SwitchingProvider<LanguagesViewModel>(27)
                        .also { this.languagesViewModelProvider = it } as Provider<ViewModel>
                } else {
                    languagesViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 28 builds MainViewModel, whose branch also fills the outer appRepositoryImpl
             * field.
             */
            private fun getMainViewModelProvider(): Provider<ViewModel> {
                val mainViewModelProvider = mainViewModelProvider
                return if (mainViewModelProvider == null) {
                    SwitchingProvider<MainViewModel>(28)
                        .also { this.mainViewModelProvider = it } as Provider<ViewModel>
                } else {
                    mainViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 29 builds ManageInventoryViewModel from the settings only.
             */
            private fun getManageInventoryViewModelProvider(): Provider<ViewModel> {
                val manageInventoryViewModelProvider = manageInventoryViewModelProvider
                return if (manageInventoryViewModelProvider == null) {
                    SwitchingProvider<ManageInventoryViewModel>(29)
                        .also { this.manageInventoryViewModelProvider = it } as Provider<ViewModel>
                } else {
                    manageInventoryViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 30 is the notifications-package NotificationsViewModel, which uses the order,
             * promotion and farmer-request repositories.
             */
            private fun getNotificationsViewModelProvider(): Provider<ViewModel> {
                val notificationsViewModelProvider = notificationsViewModelProvider
                return if (notificationsViewModelProvider == null) {
                    SwitchingProvider<NotificationsViewModel>(30)
                        .also { this.notificationsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    notificationsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 31 is the profile-package NotificationsViewModel, kept apart from id 30 by the 2
             * suffix and its full key.
             */
            private fun getNotificationsViewModelProvider2(): Provider<ViewModel> {
                val notificationsViewModelProvider2 = notificationsViewModelProvider2
                return if (notificationsViewModelProvider2 == null) {
                    SwitchingProvider<com.velvinor.partner.profile.NotificationsViewModel>(31)
                        .also { this.notificationsViewModelProvider2 = it } as Provider<ViewModel>
                } else {
                    notificationsViewModelProvider2 as Provider<ViewModel>
                }
            }

            /**
             * Id 32 builds OrderSummaryViewModel from the order, cart and profile repositories and
             * analytics.
             */
            private fun getOrderSummaryViewModelProvider(): Provider<ViewModel> {
                val orderSummaryViewModelProvider = orderSummaryViewModelProvider
                return if (orderSummaryViewModelProvider == null) {
                    SwitchingProvider<OrderSummaryViewModel>(32)
                        .also { this.orderSummaryViewModelProvider = it } as Provider<ViewModel>
                } else {
                    orderSummaryViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 33 builds OrdersHistoryViewModel from the profile and order repositories and
             * settings.
             */
            private fun getOrdersHistoryViewModelProvider(): Provider<ViewModel> {
                val ordersHistoryViewModelProvider = ordersHistoryViewModelProvider
                return if (ordersHistoryViewModelProvider == null) {
                    SwitchingProvider<OrdersHistoryViewModel>(33)
                        .also { this.ordersHistoryViewModelProvider = it } as Provider<ViewModel>
                } else {
                    ordersHistoryViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 34 builds PartnerDukanViewModel from the partner dukan and admin-division
             * repositories.
             */
            private fun getPartnerDukanViewModelProvider(): Provider<ViewModel> {
                val partnerDukanViewModelProvider = partnerDukanViewModelProvider
                return if (partnerDukanViewModelProvider == null) {
                    SwitchingProvider<PartnerDukanViewModel>(34)
                        .also { this.partnerDukanViewModelProvider = it } as Provider<ViewModel>
                } else {
                    partnerDukanViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 35 builds PaymentViewModel, which takes the SavedStateHandle and four other
             * dependencies.
             */
            private fun getPaymentViewModelProvider(): Provider<ViewModel> {
                val paymentViewModelProvider = paymentViewModelProvider
                return if (paymentViewModelProvider == null) {
                    SwitchingProvider<PaymentViewModel>(35)
                        .also { this.paymentViewModelProvider = it } as Provider<ViewModel>
                } else {
                    paymentViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 36 builds PaymentsViewModel, which shares the payment repository with ids 35 and
             * 51.
             */
            private fun getPaymentsViewModelProvider(): Provider<ViewModel> {
                val paymentsViewModelProvider = paymentsViewModelProvider
                return if (paymentsViewModelProvider == null) {
                    SwitchingProvider<PaymentsViewModel>(36)
                        .also { this.paymentsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    paymentsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 37 builds PelraVexViewModel from the profile repository.
             */
            private fun getPelraVexViewModelProvider(): Provider<ViewModel> {
                val pelraVexViewModelProvider = pelraVexViewModelProvider
                return if (pelraVexViewModelProvider == null) {
                    SwitchingProvider<PelraVexViewModel>(37)
                        .also { this.pelraVexViewModelProvider = it } as Provider<ViewModel>
                } else {
                    pelraVexViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 38 builds PrivacyPolicyViewModel from the legal repository.
             */
            private fun getPrivacyPolicyViewModelProvider(): Provider<ViewModel> {
                val privacyPolicyViewModelProvider = privacyPolicyViewModelProvider
                return if (privacyPolicyViewModelProvider == null) {
                    SwitchingProvider<PrivacyPolicyViewModel>(38)
                        .also { this.privacyPolicyViewModelProvider = it } as Provider<ViewModel>
                } else {
                    privacyPolicyViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 39 builds ProductAvailabilityCheckViewModel, which composes five use cases around
             * the one partner dukan repository.
             */
            private fun getProductAvailabilityCheckViewModelProvider(): Provider<ViewModel> {
                val productAvailabilityCheckViewModelProvider = productAvailabilityCheckViewModelProvider
                return if (productAvailabilityCheckViewModelProvider == null) {
                    SwitchingProvider<ProductAvailabilityCheckViewModel>(39)
                        .also { this.productAvailabilityCheckViewModelProvider = it } as Provider<ViewModel>
                } else {
                    productAvailabilityCheckViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 40 builds ProductDetailsViewModel from the catalogue and cart repositories,
             * settings and analytics.
             */
            private fun getProductDetailsViewModelProvider(): Provider<ViewModel> {
                val productDetailsViewModelProvider = productDetailsViewModelProvider
                return if (productDetailsViewModelProvider == null) {
                    SwitchingProvider<ProductDetailsViewModel>(40)
                        .also { this.productDetailsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    productDetailsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 41 builds ProductListViewModel, with four use cases over the partner dukan
             * repository.
             */
            private fun getProductListViewModelProvider(): Provider<ViewModel> {
                val productListViewModelProvider = productListViewModelProvider
                return if (productListViewModelProvider == null) {
                    SwitchingProvider<ProductListViewModel>(41)
                        .also { this.productListViewModelProvider = it } as Provider<ViewModel>
                } else {
                    productListViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 42 builds ProfileDetailsViewModel from the profile repository.
             */
            private fun getProfileDetailsViewModelProvider(): Provider<ViewModel> {
                val profileDetailsViewModelProvider = profileDetailsViewModelProvider
                return if (profileDetailsViewModelProvider == null) {
                    SwitchingProvider<ProfileDetailsViewModel>(42)
                        .also { this.profileDetailsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    profileDetailsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 43 builds ProfileFinanceViewModel from the profile repository and settings.
             */
            private fun getProfileFinanceViewModelProvider(): Provider<ViewModel> {
                val profileFinanceViewModelProvider = profileFinanceViewModelProvider
                return if (profileFinanceViewModelProvider == null) {
                    SwitchingProvider<ProfileFinanceViewModel>(43)
                        .also { this.profileFinanceViewModelProvider = it } as Provider<ViewModel>
                } else {
                    profileFinanceViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 44 builds PromotionDetailsViewModel from the catalogue and promotion
             * repositories.
             */
            private fun getPromotionDetailsViewModelProvider(): Provider<ViewModel> {
                val promotionDetailsViewModelProvider = promotionDetailsViewModelProvider
                return if (promotionDetailsViewModelProvider == null) {
                    SwitchingProvider<PromotionDetailsViewModel>(44)
                        .also { this.promotionDetailsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    promotionDetailsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 45 builds PromotionLandingPageViewModel from the dashboard repository and the
             * SavedStateHandle.
             */
            private fun getPromotionLandingPageViewModelProvider(): Provider<ViewModel> {
                val promotionLandingPageViewModelProvider = promotionLandingPageViewModelProvider
                return if (promotionLandingPageViewModelProvider == null) {
                    SwitchingProvider<PromotionLandingPageViewModel>(45)
                        .also { this.promotionLandingPageViewModelProvider = it } as Provider<ViewModel>
                } else {
                    promotionLandingPageViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 46 builds RatingFeedbackViewModel from the order repository and settings.
             */
            private fun getRatingFeedbackViewModelProvider(): Provider<ViewModel> {
                val ratingFeedbackViewModelProvider = ratingFeedbackViewModelProvider
                return if (ratingFeedbackViewModelProvider == null) {
                    SwitchingProvider<RatingFeedbackViewModel>(46)
                        .also { this.ratingFeedbackViewModelProvider = it } as Provider<ViewModel>
                } else {
                    ratingFeedbackViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 47 builds RequestViewModel, which takes the SavedStateHandle first.
             */
            private fun getRequestViewModelProvider(): Provider<ViewModel> {
                val requestViewModelProvider = requestViewModelProvider
                return if (requestViewModelProvider == null) {
                    SwitchingProvider<RequestViewModel>(47)
                        .also { this.requestViewModelProvider = it } as Provider<ViewModel>
                } else {
                    requestViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 48 builds SearchAddressViewModel, which receives the Application object rather
             * than a Context.
             */
            private fun getSearchAddressViewModelProvider(): Provider<ViewModel> {
                val searchAddressViewModelProvider = searchAddressViewModelProvider
                return if (searchAddressViewModelProvider == null) {
                    SwitchingProvider<SearchAddressViewModel>(48)
                        .also { this.searchAddressViewModelProvider = it } as Provider<ViewModel>
                } else {
                    searchAddressViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 49 builds ShopDetailsViewModel from the shop repository and settings.
             */
            private fun getShopDetailsViewModelProvider(): Provider<ViewModel> {
                val shopDetailsViewModelProvider = shopDetailsViewModelProvider
                return if (shopDetailsViewModelProvider == null) {
                    SwitchingProvider<ShopDetailsViewModel>(49)
                        .also { this.shopDetailsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    shopDetailsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 50 builds ShopReadyViewModel from the shop repository alone.
             */
            private fun getShopReadyViewModelProvider(): Provider<ViewModel> {
                val shopReadyViewModelProvider = shopReadyViewModelProvider
                return if (shopReadyViewModelProvider == null) {
                    SwitchingProvider<ShopReadyViewModel>(50)
                        .also { this.shopReadyViewModelProvider = it } as Provider<ViewModel>
                } else {
                    shopReadyViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 51 builds StatementsViewModel from the order and payment repositories and
             * settings.
             */
            private fun getStatementsViewModelProvider(): Provider<ViewModel> {
                val statementsViewModelProvider = statementsViewModelProvider
                return if (statementsViewModelProvider == null) {
                    SwitchingProvider<StatementsViewModel>(51)
                        .also { this.statementsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    statementsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 52 builds SuccessViewModel around a new GetPartnerDukanRetailerDataUseCase.
             */
            private fun getSuccessViewModelProvider(): Provider<ViewModel> {
                val successViewModelProvider = successViewModelProvider
                return if (successViewModelProvider == null) {
                    SwitchingProvider<SuccessViewModel>(52)
                        .also { this.successViewModelProvider = it } as Provider<ViewModel>
                } else {
                    successViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * Id 53 builds TermsAndConditionsViewModel, the last key in the map, although id 54 is
             * used by the sixth key.
             */
            private fun getTermsAndConditionsViewModelProvider(): Provider<ViewModel> {
                val termsAndConditionsViewModelProvider = termsAndConditionsViewModelProvider
                return if (termsAndConditionsViewModelProvider == null) {
                    SwitchingProvider<TermsAndConditionsViewModel>(53)
                        .also { this.termsAndConditionsViewModelProvider = it } as Provider<ViewModel>
                } else {
                    termsAndConditionsViewModelProvider as Provider<ViewModel>
                }
            }

            /**
             * The inventory use cases are not scoped: each ViewModel gets new ones around the shared
             * PartnerDukanRepository.
             */
            private fun changeInventoryProductVariantsUseCase() = ChangeInventoryProductVariantsUseCase(
                UpdateInventoryProductVariantPriceUseCase(partnerDukanRepository()),
                UpdateInventoryProductVariantStockUseCase(partnerDukanRepository()),
                DeleteInventoryProductVariantUseCase(partnerDukanRepository())
            )

            /**
             * One AddInventoryProductVariantUseCase is wrapped, and a new pair is made on each
             * call for ids 39 and 41.
             */
            private fun addInventoryProductVariantsUseCase() =
                AddInventoryProductVariantsUseCase(AddInventoryProductVariantUseCase(partnerDukanRepository()))

            /**
             * The repository is passed directly and again inside a new
             * GetSingleDukaanProductVariantsUseCase. Both refer to the same singleton.
             */
            private fun getInventoryProductVariantsUseCase() = GetInventoryProductVariantsUseCase(
                partnerDukanRepository(),
                GetSingleDukaanProductVariantsUseCase(partnerDukanRepository())
            )

            /**
             * Every get() builds a fresh ViewModel; nothing is cached per id. Only the
             * repositories behind the ViewModels are shared, as outer singletons. Ids follow the
             * order of the simple class names, the same order as the map. Any other id throws
             * AssertionError.
             */
            inner class SwitchingProvider<T>(@JvmField val id: Int) : Provider<T> {
                // The when matches ids by value. For example, the map entry for the
                // profile-package AddressesViewModel holds id 3, so this call reaches the branch
                // that passes only profileRepositoryImpl().
                override fun get(): T {
                    when (id) {
                        0 -> {
                            // The account repository has no getter, so this branch uses the same
                            // double-checked lock, on the outer field's sentinel, that the outer
                            // getters use.
                            var _result = accountRepository
                            if (_result is MemoizedSentinel) {
                                synchronized(_result) {
                                    _result = accountRepository
                                    if (_result is MemoizedSentinel) {
                                        _result = AccountRepositoryImpl(
                                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
                                        )
                                        // The value is stored in the outer singleton field, so
                                        // AccountViewModels from every activity share one
                                        // AccountRepositoryImpl.
                                        accountRepository = reentrantCheck(accountRepository, _result)
                                    }
                                }
                            }
                            // The cast targets the AccountRepository interface, while the stored
                            // object is AccountRepositoryImpl.
                            return AccountViewModel(_result as AccountRepository) as T
                        }
                        1 -> return AddAddressViewModel(profileRepositoryImpl()) as T
                        // The checkout AddressesViewModel receives the SavedStateHandle, while the
                        // profile one at id 3 does not.
                        2 -> return AddressesViewModel(
                            savedStateHandle,
                            profileRepositoryImpl()
                        ) as T
                        3 -> return com.velvinor.partner.profile.AddressesViewModel(profileRepositoryImpl()) as T
                        4 -> return AdministrativeDivisionViewModel(administrativeDivisionRepositoryImpl()) as T
                        // Placed out of numeric order, which changes nothing because the match is
                        // by value. It shares the profile repository with ids 1, 2 and 3.
                        54 -> return AuthenticationActivityViewModel(profileRepositoryImpl()) as T
                        // Settings are evaluated before the profile repository. On a cold start
                        // this orders which singleton locks are taken first.
                        5 -> return BoardingViewModel(
                            appSettings(),
                            profileRepositoryImpl()
                        ) as T
                        // Full name needed because the boarding-package BoardingViewModel is the
                        // imported one.
                        6 -> return com.velvinor.partner.shop.BoardingViewModel(
                            shopRepositoryImpl(),
                            analyticsService()
                        ) as T
                        7 -> return BusinessPolicyViewModel(legalRepositoryImpl()) as T
                        8 -> return CartMenuIconViewModel(cartRepositoryImpl()) as T
                        9 -> return CartViewModel(
                            cartRepositoryImpl(),
                            appSettings(),
                            analyticsService()
                        ) as T
                        // The catalogue repository is built before settings and analytics, and all
                        // three are singletons reused on later builds.
                        10 -> return CatalogueContentViewModel(
                            catalogueRepositoryImpl(),
                            savedStateHandle,
                            appSettings(),
                            analyticsService()
                        ) as T
                        11 -> return CatalogueViewModel(
                            catalogueRepositoryImpl(),
                            savedStateHandle
                        ) as T
                        12 -> return CategoriesViewModel(
                            catalogueRepositoryImpl(),
                            appSettings()
                        ) as T
                        13 -> return ChallansViewModel(
                            orderRepositoryImpl(),
                            savedStateHandle
                        ) as T
                        14 -> return ChangePasswordViewModel(
                            profileRepositoryImpl(),
                            appSettings()
                        ) as T
                        15 -> return ChangePhoneNumberViewModel(appSettings(), profileRepositoryImpl()) as T
                        16 -> return ConfirmationViewModel(
                            savedStateHandle,
                            orderRepositoryImpl()
                        ) as T
                        17 -> return EditAddressViewModel(
                            profileRepositoryImpl(),
                            savedStateHandle
                        ) as T
                        // changeInventoryProductVariantsUseCase() runs on each build, so each
                        // EditInventoryViewModel has its own use case objects around the shared
                        // repository.
                        18 -> return EditInventoryViewModel(
                            changeInventoryProductVariantsUseCase(),
                            analyticsService(),
                            savedStateHandle
                        ) as T
                        19 -> return EditProfileViewModel(profileRepositoryImpl()) as T
                        20 -> return EditShopViewModel(
                            shopRepositoryImpl(),
                            analyticsService()
                        ) as T
                        // The Context comes from the outer ApplicationContextModule and not from
                        // any activity, so the ViewModel can hold it longer than an activity
                        // lives.
                        21 -> return FeedbackViewModel(
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                            orderRepositoryImpl(),
                            savedStateHandle
                        ) as T
                        22 -> return FlashSaleViewModel(
                            dashboardRepositoryImpl(),
                            savedStateHandle
                        ) as T
                        // Nine singletons are passed, and any not yet built are created here in
                        // argument order, from the farmer-request repository to the order
                        // repository.
                        23 -> return HomeViewModel(
                            farmerRequestRepositoryImpl(),
                            dashboardRepositoryImpl(),
                            profileRepositoryImpl(),
                            appSettings(),
                            catalogueRepositoryImpl(),
                            cartRepositoryImpl(),
                            analyticsService(),
                            partnerDukanRepository(),
                            orderRepositoryImpl()
                        ) as T
                        24 -> return InAppReviewFeedbackViewModel(
                            inAppReviewRepositoryImpl(),
                            appSettings()
                        ) as T
                        // A new GetInventoryProductVariantsUseCase is made on each build, around
                        // the shared partner dukan repository.
                        25 -> return InventoryViewModel(getInventoryProductVariantsUseCase()) as T
                        26 -> return LanguageAboutViewModel(
                            appSettings(),
                            getLocalizationActivityDelegate(),
                            profileRepositoryImpl()
                        ) as T
                        27 -> return LanguagesViewModel(
                            appSettings(),
                            profileRepositoryImpl(),
                            legalRepositoryImpl(),
                            getLocalizationActivityDelegate()
                        ) as T
                        // AppRepositoryImpl is memoized in the outer appRepositoryImpl field, so all
                        // MainViewModels share one AppRepositoryImpl.
                        28 -> {
                            // Settings are fetched before the repository block, so they exist
                            // before AppRepositoryImpl is built, even though that repository takes
                            // only the API service.
                            val settings = appSettings()
                            var _result = appRepositoryImpl
                            if (_result is MemoizedSentinel) {
                                synchronized(_result) {
                                    _result = appRepositoryImpl
                                    if (_result is MemoizedSentinel) {
                                        _result = AppRepositoryImpl(partnerAPIService())
                                        // Stored in the outer field, so later MainViewModels skip
                                        // building and reuse this AppRepositoryImpl.
                                        appRepositoryImpl = reentrantCheck(appRepositoryImpl, _result)
                                    }
                                }
                            }
                            return MainViewModel(
                                settings,
                                _result as AppRepositoryImpl,
                                deviceRepository(),
                                profileRepositoryImpl()
                            ) as T
                        }
                        // The only inventory ViewModel that uses no use case, just the settings.
                        29 -> return ManageInventoryViewModel(appSettings()) as T
                        30 -> return NotificationsViewModel(
                            orderRepositoryImpl(),
                            promotionRepositoryImpl(),
                            farmerRequestRepositoryImpl(),
                            appSettings()
                        ) as T
                        // Full name needed because the notifications-package class is the imported
                        // one.
                        31 -> return com.velvinor.partner.profile.NotificationsViewModel(profileRepositoryImpl()) as T
                        32 -> return OrderSummaryViewModel(
                            orderRepositoryImpl(),
                            cartRepositoryImpl(),
                            profileRepositoryImpl(),
                            analyticsService()
                        ) as T
                        33 -> return OrdersHistoryViewModel(
                            profileRepositoryImpl(),
                            orderRepositoryImpl(),
                            appSettings()
                        ) as T
                        34 -> return PartnerDukanViewModel(
                            partnerDukanRepository(),
                            administrativeDivisionRepositoryImpl(),
                            appSettings()
                        ) as T
                        35 -> return PaymentViewModel(
                            savedStateHandle,
                            orderRepositoryImpl(),
                            profileRepositoryImpl(),
                            paymentRepositoryImpl(),
                            appSettings()
                        ) as T
                        36 -> return PaymentsViewModel(
                            profileRepositoryImpl(),
                            paymentRepositoryImpl(),
                            appSettings()
                        ) as T
                        37 -> return PelraVexViewModel(profileRepositoryImpl()) as T
                        38 -> return PrivacyPolicyViewModel(legalRepositoryImpl()) as T
                        // Five use cases are composed here, with three of them built by the helper
                        // methods above, so every build makes a new set of wrappers around one
                        // repository.
                        39 -> return ProductAvailabilityCheckViewModel(
                            GetSingleDukaanProductVariantsUseCase(partnerDukanRepository()),
                            addInventoryProductVariantsUseCase(),
                            changeInventoryProductVariantsUseCase(),
                            getInventoryProductVariantsUseCase(),
                            SendProductAvailabilityConfirmationUseCase(partnerDukanRepository()),
                            analyticsService(),
                            savedStateHandle
                        ) as T
                        40 -> return ProductDetailsViewModel(
                            catalogueRepositoryImpl(),
                            savedStateHandle,
                            cartRepositoryImpl(),
                            appSettings(),
                            analyticsService()
                        ) as T
                        // GetAllDukaanProductVariantsUseCase and GetDukaanProductCompaniesUseCase
                        // appear only here, and both wrap the shared partner dukan repository.
                        41 -> return ProductListViewModel(
                            GetAllDukaanProductVariantsUseCase(partnerDukanRepository()),
                            GetSingleDukaanProductVariantsUseCase(partnerDukanRepository()),
                            addInventoryProductVariantsUseCase(),
                            GetDukaanProductCompaniesUseCase(partnerDukanRepository()),
                            appSettings(),
                            analyticsService()
                        ) as T
                        42 -> return ProfileDetailsViewModel(profileRepositoryImpl()) as T
                        43 -> return ProfileFinanceViewModel(
                            profileRepositoryImpl(),
                            appSettings()
                        ) as T
                        44 -> return PromotionDetailsViewModel(
                            catalogueRepositoryImpl(),
                            promotionRepositoryImpl(),
                            savedStateHandle
                        ) as T
                        45 -> return PromotionLandingPageViewModel(
                            dashboardRepositoryImpl(),
                            savedStateHandle
                        ) as T
                        46 -> return RatingFeedbackViewModel(
                            orderRepositoryImpl(),
                            appSettings()
                        ) as T
                        47 -> return RequestViewModel(
                            savedStateHandle,
                            catalogueRepositoryImpl()
                        ) as T
                        // provideApplication gives the Application object, while FeedbackViewModel
                        // at id 21 gets the Context.
                        48 -> return SearchAddressViewModel(
                            ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
                            profileRepositoryImpl()
                        ) as T
                        49 -> return ShopDetailsViewModel(
                            shopRepositoryImpl(),
                            appSettings()
                        ) as T
                        50 -> return ShopReadyViewModel(shopRepositoryImpl()) as T
                        51 -> return StatementsViewModel(
                            orderRepositoryImpl(),
                            paymentRepositoryImpl(),
                            appSettings()
                        ) as T
                        // The retailer-data use case is new on each build, while the settings are
                        // the shared singleton.
                        52 -> return SuccessViewModel(
                            GetPartnerDukanRetailerDataUseCase(partnerDukanRepository()),
                            appSettings()
                        ) as T
                        53 -> return TermsAndConditionsViewModel(legalRepositoryImpl()) as T
                        else -> throw AssertionError(id)
                    }
                }
            }
        }

        inner class ActivityCImpl(@JvmField val activity: Activity) :
            `App_HiltComponents$ActivityC`() {

            /**
             * Each call makes a new ViewModelCBuilder and rebuilds the key set.
             */
            override fun getHiltInternalFactoryFactory(): InternalFactoryFactory {
                // The Application comes from the outer module, and every call builds a new key set
                // and a new ViewModelCBuilder, so nothing here is cached between calls.
                val application =
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
                val viewModelKeys = getViewModelKeys()
                val builder = ViewModelCBuilder()
                // Hilt's factory receives the key set and the builder. It uses the builder to make
                // ViewModelCImpl instances, which supply providers through getHiltViewModelMap.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    application,
                    viewModelKeys,
                    builder
                )
            }

            /**
             * This returns the same 55 names as getHiltViewModelMap, as an unmodifiable HashSet.
             * A name listed twice would collapse, leaving fewer keys than map entries.
             */
            fun getViewModelKeys(): Set<String> {
                // Presized for 55 names. Each name must match a key in getHiltViewModelMap
                // exactly, or Hilt will not find that ViewModel's provider.
                val list = ArrayList<String>(55)
                list.add("com.velvinor.partner.AccountViewModel")
                list.add("com.velvinor.partner.address.AddAddressViewModel")
                list.add("com.velvinor.partner.checkout.AddressesViewModel")
                list.add("com.velvinor.partner.profile.AddressesViewModel")
                list.add("com.velvinor.partner.address.AdministrativeDivisionViewModel")
                list.add("com.velvinor.partner.AuthenticationActivityViewModel")
                list.add("com.velvinor.partner.boarding.BoardingViewModel")
                list.add("com.velvinor.partner.shop.BoardingViewModel")
                list.add("com.velvinor.partner.legal.BusinessPolicyViewModel")
                list.add("com.velvinor.partner.cart_ui.CartMenuIconViewModel")
                list.add("com.velvinor.partner.cart.CartViewModel")
                list.add("com.velvinor.partner.catalogue.CatalogueContentViewModel")
                list.add("com.velvinor.partner.catalogue.CatalogueViewModel")
                list.add("com.velvinor.partner.catalogue.CategoriesViewModel")
                list.add("com.velvinor.partner.feature_order.ChallansViewModel")
                list.add("com.velvinor.partner.profile.ChangePasswordViewModel")
                list.add("com.velvinor.partner.profile.ChangePhoneNumberViewModel")
                list.add("com.velvinor.partner.checkout.ConfirmationViewModel")
                list.add("com.velvinor.partner.address.EditAddressViewModel")
                list.add("com.velvinor.partner.shop_inventory.EditInventoryViewModel")
                list.add("com.velvinor.partner.profile.EditProfileViewModel")
                list.add("com.velvinor.partner.shop.EditShopViewModel")
                list.add("com.velvinor.partner.order_feedback.FeedbackViewModel")
                list.add("com.velvinor.partner.feature_flash_sale.FlashSaleViewModel")
                list.add("com.velvinor.partner.home.HomeViewModel")
                list.add("com.velvinor.partner.inappreview.InAppReviewFeedbackViewModel")
                list.add("com.velvinor.partner.shop_inventory.InventoryViewModel")
                list.add("com.velvinor.partner.language_about.LanguageAboutViewModel")
                list.add("com.velvinor.partner.boarding.LanguagesViewModel")
                list.add("com.velvinor.partner.home.MainViewModel")
                list.add("com.velvinor.partner.shop_inventory.ManageInventoryViewModel")
                list.add("com.velvinor.partner.notifications.NotificationsViewModel")
                list.add("com.velvinor.partner.profile.NotificationsViewModel")
                list.add("com.velvinor.partner.checkout.OrderSummaryViewModel")
                list.add("com.velvinor.partner.feature_order.OrdersHistoryViewModel")
                list.add("com.velvinor.partner.shop.PartnerDukanViewModel")
                list.add("com.velvinor.partner.payment.PaymentViewModel")
                list.add("com.velvinor.partner.feature_order.PaymentsViewModel")
                list.add("com.velvinor.partner.pelravex.PelraVexViewModel")
                list.add("com.velvinor.partner.legal.PrivacyPolicyViewModel")
                list.add("com.velvinor.partner.shop_inventory.ProductAvailabilityCheckViewModel")
                list.add("com.velvinor.partner.product.ProductDetailsViewModel")
                list.add("com.velvinor.partner.shop_inventory.ProductListViewModel")
                list.add("com.velvinor.partner.profile.ProfileDetailsViewModel")
                list.add("com.velvinor.partner.profile.ProfileFinanceViewModel")
                list.add("com.velvinor.partner.promotion.PromotionDetailsViewModel")
                list.add("com.velvinor.partner.home.PromotionLandingPageViewModel")
                list.add("com.velvinor.partner.orderRating.RatingFeedbackViewModel")
                list.add("com.velvinor.partner.product.RequestViewModel")
                list.add("com.velvinor.partner.shop.SearchAddressViewModel")
                list.add("com.velvinor.partner.shop.ShopDetailsViewModel")
                list.add("com.velvinor.partner.shop.ShopReadyViewModel")
                list.add("com.velvinor.partner.feature_order.StatementsViewModel")
                list.add("com.velvinor.partner.shop_inventory.SuccessViewModel")
                list.add("com.velvinor.partner.legal.TermsAndConditionsViewModel")
                // With 55 names only the last branch runs here. The first two branches cover an
                // empty list and a single name.
                return if (list.isEmpty()) {
                    Collections.emptySet()
                } else if (list.size == 1) {
                    Collections.singleton(list[0])
                } else {
                    // The list is copied into a HashSet and wrapped, so callers cannot add or
                    // remove keys from the result.
                    Collections.unmodifiableSet(HashSet(list))
                }
            }

            /**
             * Each call gives a new FragmentCBuilder, which needs fragment() before build().
             */
            override fun fragmentComponentBuilder(): FragmentComponentBuilder {
                return FragmentCBuilder()
            }

            override fun injectAuthenticationActivity(authenticationActivity: AuthenticationActivity) {
                // Only the settings are injected, and they are the same instance LaunchActivity
                // and the ViewModels use.
                authenticationActivity.appSettings = appSettings()
            }

            override fun injectBoardingActivity(instance: BoardingActivity) {
                // Gets only the shared analytics service. Its fragments take their navigation
                // objects from their own injections.
                instance.analyticsService = analyticsService()
            }

            override fun injectLanguagesActivity(instance: LanguagesActivity) {
                // A new BoardingNavigationImpl per activity instance, while analytics is shared.
                instance.navigation = BoardingNavigationImpl()
                instance.analyticsService = analyticsService()
            }

            override fun injectLaunchActivity(instance: LaunchActivity) {
                // Receives the settings, profile repository and localization delegate, so
                // injecting LaunchActivity can build the settings, network chain and database on a
                // cold start.
                instance.appSettings = appSettings()
                instance.profileRepo = profileRepositoryImpl()
                instance.localizationDelegate = getLocalizationActivityDelegate()
                instance.navigation = LaunchNavigationImpl()
                // Only makes sure the analytics singleton exists; the activity keeps no reference.
                analyticsService()
            }

            override fun injectMainActivity(instance: MainActivity) {
                // Two new navigation objects per activity, for the more menu and for home, plus
                // the shared analytics service.
                instance.moreMenuNavigation = MoreMenuNavigationImpl()
                instance.homeNavigation = HomeNavigationImpl()
                instance.analyticsService = analyticsService()
            }

            override fun injectPaymentActivity(instance: PaymentActivity) {
                // A new PaymentNavigationImpl for the activity. The payment fragments below each
                // get their own as well.
                instance.navigation = PaymentNavigationImpl()
                instance.analyticsService = analyticsService()
            }

            inner class FragmentCBuilder : FragmentComponentBuilder {
                /**
                 * lateinit: build() before fragment() throws UninitializedPropertyAccessException.
                 */
                lateinit var fragment: Fragment

                override fun fragment(fragment: Fragment): FragmentComponentBuilder {
                    this.fragment = fragment
                    return this
                }

                override fun build(): FragmentCImpl {
                    // The fragment is kept in FragmentCImpl, but no injection here reads it.
                    return FragmentCImpl(fragment)
                }
            }

            inner class FragmentCImpl(@JvmField val fragment: Fragment) :
                `App_HiltComponents$FragmentC`() {

                /**
                 * Built as for the activity: a new ViewModelCBuilder and key set on each call.
                 */
                override fun getHiltInternalFactoryFactory(): InternalFactoryFactory {
                    // Same as the activity component, so a ViewModel requested from a fragment
                    // gets the same key set and a fresh builder.
                    val application =
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
                    val viewModelKeys = getViewModelKeys()
                    val builder = ViewModelCBuilder()
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                        application,
                        viewModelKeys,
                        builder
                    )
                }

                /**
                 * Assigns nothing: this fragment has no member filled by this component.
                 */
                override fun injectAccountDeactivatedFragment(accountDeactivatedFragment: AccountDeactivatedFragment) {
                }

                /**
                 * Navigation is new per fragment instance, while analytics is the shared
                 * singleton, the same split most fragment injections here follow.
                 */
                override fun injectAddAddressFragment(addAddressFragment: AddAddressFragment) {
                    addAddressFragment.navigation = AddressNavigationImpl()
                    addAddressFragment.analyticsService = analyticsService()
                }

                /**
                 * Receives only a new PaymentNavigationImpl, and no analytics.
                 */
                override fun injectAddPaymentFragment(addPaymentFragment: AddPaymentFragment) {
                    addPaymentFragment.navigation = PaymentNavigationImpl()
                }

                /**
                 * The boarding-package AddressFragment, which uses boarding navigation, unlike the
                 * address-package screens.
                 */
                override fun injectAddressFragment(addressFragment: AddressFragment) {
                    addressFragment.navigation = BoardingNavigationImpl()
                    addressFragment.analyticsService = analyticsService()
                }

                /**
                 * The checkout-package AddressesFragment, which gets checkout navigation and
                 * analytics.
                 */
                override fun injectAddressesFragment(addressesFragment: AddressesFragment) {
                    addressesFragment.navigation = CheckoutNavigationImpl()
                    addressesFragment.analyticsService = analyticsService()
                }

                /**
                 * Overload for the profile-package AddressesFragment, which gets profile
                 * navigation only, with no analytics.
                 */
                override fun injectAddressesFragment(addressesFragment: com.velvinor.partner.profile.AddressesFragment) {
                    addressesFragment.navigation = ProfileNavigationImpl()
                }

                /**
                 * Notification navigation plus analytics, the same pair OrderNotificationsFragment
                 * receives.
                 */
                override fun injectAllNotificationsFragment(allNotificationsFragment: AllNotificationsFragment) {
                    allNotificationsFragment.navigation = NotificationNavigationImpl()
                    allNotificationsFragment.analyticsService = analyticsService()
                }

                /**
                 * Payment navigation and analytics, assigned in that order. The order of these two
                 * assignments does not matter.
                 */
                override fun injectAmountFragment(amountFragment: AmountFragment) {
                    amountFragment.navigation = PaymentNavigationImpl()
                    amountFragment.analyticsService = analyticsService()
                }

                override fun injectBankDepositFragment(bankDepositFragment: BankDepositFragment) {
                    bankDepositFragment.analyticsService = analyticsService()
                    bankDepositFragment.navigation = PaymentNavigationImpl()
                }

                /**
                 * Benefits screen in boarding, with the same navigation type as the other boarding
                 * fragments.
                 */
                override fun injectBenefitsFragment(benefitsFragment: BenefitsFragment) {
                    benefitsFragment.analyticsService = analyticsService()
                    benefitsFragment.navigation = BoardingNavigationImpl()
                }

                /**
                 * The shop-package BoardingFragment, which gets shop navigation and no analytics.
                 */
                override fun injectBoardingFragment(boardingFragment: BoardingFragment) {
                    boardingFragment.navigation = ShopNavigationImpl()
                }

                /**
                 * Partner dukan navigation plus analytics, like the other dukan onboarding steps.
                 */
                override fun injectBusinessDetailFragment(businessDetailFragment: BusinessDetailFragment) {
                    businessDetailFragment.navigation = PartnerDukanNavigationImpl()
                    businessDetailFragment.analyticsService = analyticsService()
                }

                /**
                 * Assigns nothing, like the privacy and terms dialogs.
                 */
                override fun injectBusinessPolicyDialog(businessPolicyDialog: BusinessPolicyDialog) {
                }

                /**
                 * Order navigation only, whereas SendFeedbackFragment also gets analytics.
                 */
                override fun injectCancelFeedbackFragment(cancelFeedbackFragment: CancelFeedbackFragment) {
                    cancelFeedbackFragment.navigation = OrdersNavigationImpl()
                }

                /**
                 * Order navigation and analytics, for the order item cancel screen.
                 */
                override fun injectCancelOrderItemFragment(cancelOrderItemFragment: CancelOrderItemFragment) {
                    cancelOrderItemFragment.navigation = OrdersNavigationImpl()
                    cancelOrderItemFragment.analyticsService = analyticsService()
                }

                /**
                 * A new CartNavigationImpl per fragment, plus the shared analytics service.
                 */
                override fun injectCartFragment(cartFragment: CartFragment) {
                    cartFragment.navigation = CartNavigationImpl()
                    cartFragment.analyticsService = analyticsService()
                }

                /**
                 * The three catalogue fragments each get their own CatalogueNavigationImpl.
                 */
                override fun injectCatalogueContentFragment(catalogueContentFragment: CatalogueContentFragment) {
                    catalogueContentFragment.navigation = CatalogueNavigationImpl()
                    catalogueContentFragment.analyticsService = analyticsService()
                }

                override fun injectCatalogueFragment(catalogueFragment: CatalogueFragment) {
                    catalogueFragment.analyticsService = analyticsService()
                    catalogueFragment.navigation = CatalogueNavigationImpl()
                }

                override fun injectCategoriesFragment(categoriesFragment: CategoriesFragment) {
                    categoriesFragment.navigation = CatalogueNavigationImpl()
                    categoriesFragment.analyticsService = analyticsService()
                }

                /**
                 * Order navigation only. The ChallansViewModel it may use comes from the ViewModel
                 * component, not from here.
                 */
                override fun injectChallansFragment(challansFragment: ChallansFragment) {
                    challansFragment.navigation = OrdersNavigationImpl()
                }

                /**
                 * Profile navigation only.
                 */
                override fun injectChangePasswordFragment(changePasswordFragment: ChangePasswordFragment) {
                    changePasswordFragment.navigation = ProfileNavigationImpl()
                }

                /**
                 * Profile navigation only, like the other profile-editing screens.
                 */
                override fun injectChangePhoneNumberFragment(instance: ChangePhoneNumberFragment) {
                    instance.navigation = ProfileNavigationImpl()
                }

                /**
                 * Checkout navigation only, while several other checkout fragments also get
                 * analytics.
                 */
                override fun injectCheckoutFragment(checkoutFragment: CheckoutFragment) {
                    checkoutFragment.navigation = CheckoutNavigationImpl()
                }

                /**
                 * Partner dukan navigation plus analytics for the image confirmation step.
                 */
                override fun injectConfirmImageFragment(confirmImageFragment: ConfirmImageFragment) {
                    confirmImageFragment.navigation = PartnerDukanNavigationImpl()
                    confirmImageFragment.analyticsService = analyticsService()
                }

                override fun injectConfirmationFragment(confirmationFragment: ConfirmationFragment) {
                    confirmationFragment.navigation = CheckoutNavigationImpl()
                    confirmationFragment.analyticsService = analyticsService()
                }

                /**
                 * Same dukan navigation and analytics as ConfirmImageFragment.
                 */
                override fun injectConfirmationPageFragment(confirmationPageFragment: ConfirmationPageFragment) {
                    confirmationPageFragment.analyticsService = analyticsService()
                    confirmationPageFragment.navigation = PartnerDukanNavigationImpl()
                }

                override fun injectDetailedAddressFragment(detailedAddressFragment: DetailedAddressFragment) {
                    detailedAddressFragment.navigation = PartnerDukanNavigationImpl()
                    detailedAddressFragment.analyticsService = analyticsService()
                }

                override fun injectEditAddressFragment(editAddressFragment: EditAddressFragment) {
                    editAddressFragment.analyticsService = analyticsService()
                    editAddressFragment.navigation = AddressNavigationImpl()
                }

                /**
                 * Shop inventory navigation plus analytics, the pair most inventory screens
                 * receive.
                 */
                override fun injectEditInventoryFragment(editInventoryFragment: EditInventoryFragment) {
                    editInventoryFragment.navigation = ShopInventoryNavigationImpl()
                    editInventoryFragment.analyticsService = analyticsService()
                }

                /**
                 * Dukan navigation and analytics for editing an existing dukan.
                 */
                override fun injectEditPartnerDukanFragment(editPartnerDukanFragment: EditPartnerDukanFragment) {
                    editPartnerDukanFragment.analyticsService = analyticsService()
                    editPartnerDukanFragment.navigation = PartnerDukanNavigationImpl()
                }

                override fun injectEditProfileFragment(editProfileFragment: EditProfileFragment) {
                    editProfileFragment.navigation = ProfileNavigationImpl()
                    editProfileFragment.analyticsService = analyticsService()
                }

                override fun injectEditShopFragment(editShopFragment: EditShopFragment) {
                    editShopFragment.navigation = ShopNavigationImpl()
                    editShopFragment.analyticsService = analyticsService()
                }

                /**
                 * Assigns nothing.
                 */
                override fun injectExportPDFFragment(exportPDFFragment: ExportPDFFragment) {
                }

                /**
                 * Flash sale navigation only, the only user of FlashSaleNavigationImpl.
                 */
                override fun injectFlashSaleFragment(flashSaleFragment: FlashSaleFragment) {
                    flashSaleFragment.navigation = FlashSaleNavigationImpl()
                }

                /**
                 * Boarding navigation and analytics for the GSTIN step.
                 */
                override fun injectGstinFragment(gstinFragment: GstinFragment) {
                    gstinFragment.navigation = BoardingNavigationImpl()
                    gstinFragment.analyticsService = analyticsService()
                }

                /**
                 * Home navigation is new per fragment, separate from the one MainActivity holds.
                 */
                override fun injectHomeFragment(homeFragment: HomeFragment) {
                    homeFragment.analyticsService = analyticsService()
                    homeFragment.navigation = HomeNavigationImpl()
                }

                /**
                 * In-app review navigation only, with no analytics.
                 */
                override fun injectInAppReviewFragment(inAppReviewFragment: InAppReviewFragment) {
                    inAppReviewFragment.navigation = InAppReviewNavigationImpl()
                }

                /**
                 * Gets MoreMenuNavigationImpl, the type MainActivity also uses, plus analytics.
                 */
                override fun injectInAppReviewSubmitWindow(inAppReviewSubmitWindow: InAppReviewSubmitWindow) {
                    inAppReviewSubmitWindow.moreMenuNavigation = MoreMenuNavigationImpl()
                    inAppReviewSubmitWindow.analyticsService = analyticsService()
                }

                /**
                 * Analytics only, with no navigation.
                 */
                override fun injectInAppReviewWindow(inAppReviewWindow: InAppReviewWindow) {
                    inAppReviewWindow.analyticsService = analyticsService()
                }

                override fun injectInformationReviewFragment(informationReviewFragment: InformationReviewFragment) {
                    informationReviewFragment.analyticsService = analyticsService()
                    informationReviewFragment.navigation = PartnerDukanNavigationImpl()
                }

                /**
                 * Analytics only. Its ViewModel reaches the localization delegate separately.
                 */
                override fun injectLanguageAboutFragment(languageAboutFragment: LanguageAboutFragment) {
                    languageAboutFragment.analyticsService = analyticsService()
                }

                override fun injectManageInventoryFragment(manageInventoryFragment: ManageInventoryFragment) {
                    manageInventoryFragment.analyticsService = analyticsService()
                    manageInventoryFragment.navigation = ShopInventoryNavigationImpl()
                }

                /**
                 * Dukan navigation only, with no analytics.
                 */
                override fun injectMapBasedLocationFragment(mapBasedLocationFragment: MapBasedLocationFragment) {
                    mapBasedLocationFragment.navigation = PartnerDukanNavigationImpl()
                }

                override fun injectMethodsFragment(methodsFragment: MethodsFragment) {
                    methodsFragment.navigation = PaymentNavigationImpl()
                    methodsFragment.analyticsService = analyticsService()
                }

                /**
                 * The notifications-package NotificationsFragment, which gets analytics and
                 * notification navigation.
                 */
                override fun injectNotificationsFragment(notificationsFragment: NotificationsFragment) {
                    notificationsFragment.analyticsService = analyticsService()
                    notificationsFragment.navigation = NotificationNavigationImpl()
                }

                /**
                 * Overload for the profile-package NotificationsFragment, which gets profile
                 * navigation only.
                 */
                override fun injectNotificationsFragment(notificationsFragment: com.velvinor.partner.profile.NotificationsFragment) {
                    notificationsFragment.navigation = ProfileNavigationImpl()
                }

                /**
                 * The boarding-package OTPFragment, which gets boarding navigation and analytics.
                 */
                override fun injectOTPFragment(oTPFragment: OTPFragment) {
                    oTPFragment.navigation = BoardingNavigationImpl()
                    oTPFragment.analyticsService = analyticsService()
                }

                /**
                 * Overload for the profile-package OTPFragment, which gets profile navigation
                 * only.
                 */
                override fun injectOTPFragment(oTPFragment: com.velvinor.partner.profile.OTPFragment) {
                    oTPFragment.navigation = ProfileNavigationImpl()
                }

                /**
                 * Payment navigation only.
                 */
                override fun injectOrderBookedFragment(orderBookedFragment: OrderBookedFragment) {
                    orderBookedFragment.navigation = PaymentNavigationImpl()
                }

                /**
                 * Order navigation only.
                 */
                override fun injectOrderDetailsFragment(orderDetailsFragment: OrderDetailsFragment) {
                    orderDetailsFragment.navigation = OrdersNavigationImpl()
                }

                override fun injectOrderNotificationsFragment(orderNotificationsFragment: OrderNotificationsFragment) {
                    orderNotificationsFragment.analyticsService = analyticsService()
                    orderNotificationsFragment.navigation = NotificationNavigationImpl()
                }

                override fun injectOrderRatingFragment(orderRatingFragment: OrderRatingFragment) {
                    orderRatingFragment.navigation = OrdersNavigationImpl()
                }

                override fun injectOrderSummaryFragment(orderSummaryFragment: OrderSummaryFragment) {
                    orderSummaryFragment.navigation = CheckoutNavigationImpl()
                    orderSummaryFragment.analyticsService = analyticsService()
                }

                /**
                 * Assigns nothing.
                 */
                override fun injectOrdersFragment(ordersFragment: OrdersFragment) {
                }

                /**
                 * Order navigation and analytics for the order history list.
                 */
                override fun injectOrdersHistoryFragment(ordersHistoryFragment: OrdersHistoryFragment) {
                    ordersHistoryFragment.navigation = OrdersNavigationImpl()
                    ordersHistoryFragment.analyticsService = analyticsService()
                }

                override fun injectPPDukanInfoFragment(pPDukanInfoFragment: PPDukanInfoFragment) {
                    pPDukanInfoFragment.navigation = PartnerDukanNavigationImpl()
                    pPDukanInfoFragment.analyticsService = analyticsService()
                }

                /**
                 * Analytics only, unlike PPDukanInfoFragment, which also gets navigation.
                 */
                override fun injectPPDukanUpdateFragment(pPDukanUpdateFragment: PPDukanUpdateFragment) {
                    pPDukanUpdateFragment.analyticsService = analyticsService()
                }

                override fun injectPartialAmountFragment(partialAmountFragment: PartialAmountFragment) {
                    partialAmountFragment.analyticsService = analyticsService()
                    partialAmountFragment.navigation = PaymentNavigationImpl()
                }

                /**
                 * The only fragment here that receives the settings together with dukan navigation
                 * and analytics.
                 */
                override fun injectPartnerDukanDetail(partnerDukanDetail: PartnerDukanDetail) {
                    partnerDukanDetail.navigation = PartnerDukanNavigationImpl()
                    partnerDukanDetail.analyticsService = analyticsService()
                    partnerDukanDetail.appSettings = appSettings()
                }

                /**
                 * Dukan navigation only.
                 */
                override fun injectPartnerDukanFragment(partnerDukanFragment: PartnerDukanFragment) {
                    partnerDukanFragment.navigation = PartnerDukanNavigationImpl()
                }

                /**
                 * Boarding navigation and analytics.
                 */
                override fun injectPasswordFragment(passwordFragment: PasswordFragment) {
                    passwordFragment.navigation = BoardingNavigationImpl()
                    passwordFragment.analyticsService = analyticsService()
                }

                override fun injectPaymentConfirmationFragment(paymentConfirmationFragment: PaymentConfirmationFragment) {
                    paymentConfirmationFragment.navigation = PaymentNavigationImpl()
                }

                override fun injectPaymentFailedFragment(paymentFailedFragment: PaymentFailedFragment) {
                    paymentFailedFragment.navigation = PaymentNavigationImpl()
                }

                /**
                 * Assigns nothing.
                 */
                override fun injectPaymentOnDeliveryDialog(paymentOnDeliveryDialog: PaymentOnDeliveryDialog) {
                }

                /**
                 * Uses order navigation, although it is a payments screen.
                 */
                override fun injectPaymentsFragment(paymentsFragment: PaymentsFragment) {
                    paymentsFragment.analyticsService = analyticsService()
                    paymentsFragment.navigation = OrdersNavigationImpl()
                }

                /**
                 * Analytics only.
                 */
                override fun injectPelraVexDetailsFragment(pelraVexDetailsFragment: PelraVexDetailsFragment) {
                    pelraVexDetailsFragment.analyticsService = analyticsService()
                }

                /**
                 * The boarding-package PhoneNumberFragment, which gets boarding navigation and
                 * analytics.
                 */
                override fun injectPhoneNumberFragment(phoneNumberFragment: PhoneNumberFragment) {
                    phoneNumberFragment.navigation = BoardingNavigationImpl()
                    phoneNumberFragment.analyticsService = analyticsService()
                }

                /**
                 * Overload for the profile-package PhoneNumberFragment, which gets profile
                 * navigation only.
                 */
                override fun injectPhoneNumberFragment(phoneNumberFragment: com.velvinor.partner.profile.PhoneNumberFragment) {
                    phoneNumberFragment.navigation = ProfileNavigationImpl()
                }

                /**
                 * Assigns nothing.
                 */
                override fun injectPrivacyPolicyDialog(privacyPolicyDialog: PrivacyPolicyDialog) {
                }

                /**
                 * Receives the settings and inventory navigation, but no analytics.
                 */
                override fun injectProductAvailabilityCheckBottomSheet(productAvailabilityCheckBottomSheet: ProductAvailabilityCheckBottomSheet) {
                    productAvailabilityCheckBottomSheet.appSettings = appSettings()
                    productAvailabilityCheckBottomSheet.navigation = ShopInventoryNavigationImpl()
                }

                /**
                 * Product navigation plus analytics.
                 */
                override fun injectProductDetailsFragment(productDetailsFragment: ProductDetailsFragment) {
                    productDetailsFragment.analyticsService = analyticsService()
                    productDetailsFragment.navigation = ProductNavigationImpl()
                }

                /**
                 * Inventory navigation plus analytics.
                 */
                override fun injectProductListFragment(productListFragment: ProductListFragment) {
                    productListFragment.analyticsService = analyticsService()
                    productListFragment.navigation = ShopInventoryNavigationImpl()
                }

                override fun injectProfileDetailsFragment(profileDetailsFragment: ProfileDetailsFragment) {
                    profileDetailsFragment.navigation = ProfileNavigationImpl()
                    profileDetailsFragment.analyticsService = analyticsService()
                }

                /**
                 * Profile navigation only.
                 */
                override fun injectProfileFinanceFragment(profileFinanceFragment: ProfileFinanceFragment) {
                    profileFinanceFragment.navigation = ProfileNavigationImpl()
                }

                override fun injectProfileFragment(profileFragment: ProfileFragment) {
                    profileFragment.navigation = ProfileNavigationImpl()
                }

                /**
                 * The only user of PromotionNavigationImpl.
                 */
                override fun injectPromotionDetailsFragment(promotionDetailsFragment: PromotionDetailsFragment) {
                    promotionDetailsFragment.navigation = PromotionNavigationImpl()
                }

                /**
                 * Assigns nothing.
                 */
                override fun injectPromotionLandingPageFragment(promotionLandingPageFragment: PromotionLandingPageFragment) {
                }

                override fun injectPromotionNotificationsFragment(promotionNotificationsFragment: PromotionNotificationsFragment) {
                    promotionNotificationsFragment.navigation = NotificationNavigationImpl()
                }

                /**
                 * Product navigation only.
                 */
                override fun injectRequestConfirmFragment(requestConfirmFragment: RequestConfirmFragment) {
                    requestConfirmFragment.navigation = ProductNavigationImpl()
                }

                /**
                 * Checkout navigation only.
                 */
                override fun injectRequestConfirmationFragment(requestConfirmationFragment: RequestConfirmationFragment) {
                    requestConfirmationFragment.navigation = CheckoutNavigationImpl()
                }

                /**
                 * Dukan navigation only.
                 */
                override fun injectSearchAddressFragment(searchAddressFragment: SearchAddressFragment) {
                    searchAddressFragment.navigation = PartnerDukanNavigationImpl()
                }

                /**
                 * Analytics only, while SelectVariantsBottomSheet also gets settings and
                 * navigation.
                 */
                override fun injectSelectBrandsBottomSheet(selectBrandsBottomSheet: SelectBrandsBottomSheet) {
                    selectBrandsBottomSheet.analyticsService = analyticsService()
                }

                override fun injectSelectProductCategoryFragment(selectProductCategoryFragment: SelectProductCategoryFragment) {
                    selectProductCategoryFragment.analyticsService = analyticsService()
                    selectProductCategoryFragment.navigation = ShopInventoryNavigationImpl()
                }

                /**
                 * Receives analytics, settings and inventory navigation, the most members of any
                 * bottom sheet here.
                 */
                override fun injectSelectVariantsBottomSheet(selectVariantsBottomSheet: SelectVariantsBottomSheet) {
                    selectVariantsBottomSheet.analyticsService = analyticsService()
                    selectVariantsBottomSheet.appSettings = appSettings()
                    selectVariantsBottomSheet.navigation = ShopInventoryNavigationImpl()
                }

                override fun injectSendFeedbackFragment(sendFeedbackFragment: SendFeedbackFragment) {
                    sendFeedbackFragment.analyticsService = analyticsService()
                    sendFeedbackFragment.navigation = OrdersNavigationImpl()
                }

                /**
                 * Order navigation and analytics.
                 */
                override fun injectSendRatingFragment(sendRatingFragment: SendRatingFragment) {
                    sendRatingFragment.navigation = OrdersNavigationImpl()
                    sendRatingFragment.analyticsService = analyticsService()
                }

                override fun injectShopDetailsFragment(shopDetailsFragment: ShopDetailsFragment) {
                    shopDetailsFragment.analyticsService = analyticsService()
                    shopDetailsFragment.navigation = ShopNavigationImpl()
                }

                /**
                 * Shop navigation only.
                 */
                override fun injectShopFragment(shopFragment: ShopFragment) {
                    shopFragment.navigation = ShopNavigationImpl()
                }

                /**
                 * Inventory navigation only.
                 */
                override fun injectShopInventoryFragment(shopInventoryFragment: ShopInventoryFragment) {
                    shopInventoryFragment.navigation = ShopInventoryNavigationImpl()
                }

                override fun injectShopReadyFragment(shopReadyFragment: ShopReadyFragment) {
                    shopReadyFragment.navigation = ShopNavigationImpl()
                    shopReadyFragment.analyticsService = analyticsService()
                }

                /**
                 * Assigns nothing.
                 */
                override fun injectShopRequestedFragment(shopRequestedFragment: ShopRequestedFragment) {
                }

                override fun injectStatementsFragment(statementsFragment: StatementsFragment) {
                    statementsFragment.navigation = OrdersNavigationImpl()
                    statementsFragment.analyticsService = analyticsService()
                }

                /**
                 * The three success fragments each get inventory navigation and analytics.
                 */
                override fun injectSuccessAddProductsFragment(successAddProductsFragment: SuccessAddProductsFragment) {
                    successAddProductsFragment.navigation = ShopInventoryNavigationImpl()
                    successAddProductsFragment.analyticsService = analyticsService()
                }

                override fun injectSuccessEditInventoryFragment(successEditInventoryFragment: SuccessEditInventoryFragment) {
                    successEditInventoryFragment.navigation = ShopInventoryNavigationImpl()
                    successEditInventoryFragment.analyticsService = analyticsService()
                }

                override fun injectSuccessProductAvailabilityCheckFragment(successProductAvailabilityCheckFragment: SuccessProductAvailabilityCheckFragment) {
                    successProductAvailabilityCheckFragment.navigation = ShopInventoryNavigationImpl()
                    successProductAvailabilityCheckFragment.analyticsService = analyticsService()
                }

                /**
                 * Assigns nothing.
                 */
                override fun injectTermsAndConditionsDialog(termsAndConditionsDialog: TermsAndConditionsDialog) {
                }

                /**
                 * In-app review navigation and analytics.
                 */
                override fun injectThanksScreenFragment(thanksScreenFragment: ThanksScreenFragment) {
                    thanksScreenFragment.navigation = InAppReviewNavigationImpl()
                    thanksScreenFragment.analyticsService = analyticsService()
                }

                /**
                 * Dukan navigation only.
                 */
                override fun injectUploadPhotoFragment(uploadPhotoFragment: UploadPhotoFragment) {
                    uploadPhotoFragment.navigation = PartnerDukanNavigationImpl()
                }
            }
        }
    }
}
