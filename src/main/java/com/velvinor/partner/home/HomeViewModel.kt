/*
 * Holds the dealer home screen's state: profile, credit details, mail body, the partner shop
 * status and the list of home items are exposed as LiveData, and each home widget has its own
 * MutableStateFlow. Every load method cancels the Job from its previous run and launches a new
 * collection in viewModelScope, so only the latest request writes its section flow. loadDashboard
 * drives the main refresh by fetching the profile and feeding each emission through
 * transformLatest, while the other load methods can be called on their own to refresh one section.
 * Construction starts the partner shop status load, resets the loyalty discount dialog flag and
 * starts a cart refresh.
 */
package com.velvinor.partner.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CartRepository
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.DashboardRepository
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.FarmerRequestRepository
import com.velvinor.partner.domain.PelraVexCreditDetails
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.UserType
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import com.velvinor.partner.home.model.HomeContactItem
import com.velvinor.partner.home.model.HomeFarmerRequestCountItem
import com.velvinor.partner.home.model.HomePelraVexItem
import com.velvinor.partner.home.model.HomeFlashSaleItem
import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLegalItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem
import com.velvinor.partner.home.model.HomeNearByRetailerProductItem
import com.velvinor.partner.home.model.HomeNotificationCountItem
import com.velvinor.partner.home.model.HomePopularChemicalCategoriesItem
import com.velvinor.partner.home.model.HomePopularProductsItem
import com.velvinor.partner.home.model.HomePromotedCategoryItem
import com.velvinor.partner.home.model.HomePromotionBanner
import com.velvinor.partner.home.model.HomeRecentlyBoughtItem
import com.velvinor.partner.home.model.HomeRecommendedProductsItem
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The experimental opt-in annotations are needed for transformLatest and the flow helpers used
 * below; all collaborators are internal so helper classes in this module can read and write the
 * view model's state.
 */
@FlowPreview
@ExperimentalCoroutinesApi
class HomeViewModel(
    internal val farmerRequestRepository: FarmerRequestRepository,
    internal val dashboardRepository: DashboardRepository,
    internal val profileRepository: ProfileRepository,
    internal val appSettings: AppSettings,
    internal val catalogueRepository: CatalogueRepository,
    internal val cartRepository: CartRepository,
    internal val analyticsService: AnalyticsService,
    internal val partnerDukanRepository: PartnerDukanRepository,
    internal val orderRepository: OrderRepository,
) : ViewModel() {

    internal val _profile: MutableLiveData<DealerProfile?> = MutableLiveData()
    val profile: LiveData<DealerProfile?> = _profile
    internal val _creditDetails: MutableLiveData<PelraVexCreditDetails> = MutableLiveData()
    val creditDetails: LiveData<PelraVexCreditDetails> = _creditDetails
    internal val _mailBody: MutableLiveData<String?> = MutableLiveData()
    val mailBody: LiveData<String?> = _mailBody
    /**
     * Starts at false so observers get a definite value before any banner load, and loadDashboard
     * sets it back to false on every refresh.
     */
    internal val _isLoyaltyBannerLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoyaltyBannerLoaded: LiveData<Boolean> = _isLoyaltyBannerLoaded

    /**
     * Work is delegated to MailBodyUpdater, which gets this view model as its argument; the launch
     * is tied to viewModelScope, so it stops when the view model is cleared.
     */
    fun getMailBody() {
        viewModelScope.launch { MailBodyUpdater(this@HomeViewModel).update() }
    }

    fun clearDeeplink() {
        viewModelScope.launch { HomeViewModelClearDeeplink(this@HomeViewModel).run() }
    }

    /**
     * Each call returns a new LiveData, and cancelling the earlier job means a LiveData handed out
     * by a previous call stops receiving values once a newer call is made.
     */
    fun getPelraVexToken(): LiveData<Resource<PelraVexDetails>> {
        val pelraVexDetails = MutableLiveData<Resource<PelraVexDetails>>()
        loadPelraVexToken?.cancel()
        loadPelraVexToken = viewModelScope.launch {
            HomeViewModelPelraVexTokenLoader(this@HomeViewModel, pelraVexDetails).run()
        }
        return pelraVexDetails
    }

    @ExperimentalCoroutinesApi
    fun loadNearbyRetailerProducts(limit: Int) {
        // Cancelling first keeps two limits from racing; each emitted item, null included,
        // replaces the nearby retailer section value.
        loadNearbyRetailerProducts?.cancel()
        loadNearbyRetailerProducts = viewModelScope.launch {
            getNearByRetailerProductsItemFlow(limit).collect { nearbyRetailerProductItem ->
                nearbyRetailerProductsFlow.value = nearbyRetailerProductItem
            }
        }
    }

    /**
     * Starts as null and holds a Pair of Boolean and Float when set.
     */
    internal val showDiscountDialogStateFlow =
        MutableStateFlow<Pair<Boolean, Float>?>(value = null).apply {
            filterNotNull().asLiveData(viewModelScope.coroutineContext)
        }

    /**
     * Each section flow starts at null, and its load method writes whatever its collector emits,
     * null included.
     */
    internal val farmerRequestCountFlow = MutableStateFlow<HomeFarmerRequestCountItem?>(null)
    internal val popularProductsFlow = MutableStateFlow<HomePopularProductsItem?>(null)
    internal val recommendedProductsFlow = MutableStateFlow<HomeRecommendedProductsItem?>(null)
    internal val nearbyRetailerProductsFlow = MutableStateFlow<HomeNearByRetailerProductItem?>(null)
    internal val pelravexBannerFlow = MutableStateFlow<HomePelraVexItem?>(null)
    internal val recentlyBoughtItemFlow = MutableStateFlow<HomeRecentlyBoughtItem?>(null)
    internal val popularChemicalCategoriesFlow = MutableStateFlow<HomePopularChemicalCategoriesItem?>(null)
    internal val contactItemFlow = MutableStateFlow<HomeContactItem?>(null)
    internal val promotionBannerFlow = MutableStateFlow<HomePromotionBanner?>(null)
    /**
     * Unlike the other section flows, this one starts with the HomeLegalItem object rather than
     * null, so the legal section has a value from construction.
     */
    internal val legalItemFlow = MutableStateFlow<HomeLegalItem?>(HomeLegalItem)
    /**
     * A plain var, not a flow, so changing it notifies no observer.
     */
    internal var showPartnerDukanWidget = false
    internal val flashSaleBannerFlow = MutableStateFlow<HomeFlashSaleItem?>(null)
    internal val loyaltyDiscountBannerItemFlow = MutableStateFlow<HomeLoyaltyDiscountBannerItem?>(null)
    internal val loyaltyDiscountItemFlow = MutableStateFlow<HomeLoyaltyDiscountItem?>(null)
    internal val notificationCountItemFlow = MutableStateFlow<HomeNotificationCountItem?>(null)
    /**
     * A ConcurrentHashMap keyed by Int. loadDashboard clears it in place, so the StateFlow keeps
     * the same map instance and the clear alone emits nothing to collectors.
     */
    internal val promotedCategories =
        MutableStateFlow<MutableMap<Int, HomePromotedCategoryItem>?>(ConcurrentHashMap())

    private var loadDashboardConfigJob: Job? = null
    /**
     * Groups the section flows in a fixed order, with promotedCategories last. The element type is
     * MutableStateFlow<*>, so readers must cast each value to its item type.
     */
    internal val homeItemsListFlows = mutableListOf<MutableStateFlow<*>>().apply {
        add(element = farmerRequestCountFlow)
        add(element = popularProductsFlow)
        add(element = recommendedProductsFlow)
        add(element = nearbyRetailerProductsFlow)
        add(element = pelravexBannerFlow)
        add(element = recentlyBoughtItemFlow)
        add(element = popularChemicalCategoriesFlow)
        add(element = contactItemFlow)
        add(element = promotionBannerFlow)
        add(element = legalItemFlow)
        add(element = flashSaleBannerFlow)
        add(element = loyaltyDiscountBannerItemFlow)
        add(element = loyaltyDiscountItemFlow)
        add(element = notificationCountItemFlow)
        add(element = promotedCategories)
    }
    internal var loadFarmerRequestCountJob: Job? = null
    internal var buildItemsListJob: Job? = null
    private var loadCategoryJob: Job? = null
    private var loadPopularProductsItemJob: Job? = null
    private var loadRecommendedProducts: Job? = null
    private var loadPopularChemicalCategoriesJob: Job? = null
    private var loadNearbyRetailerProducts: Job? = null
    private var loadRecentlyBoughtItemJob: Job? = null
    private var loadPelravexStatusItemJob: Job? = null
    private var loadPelraVexToken: Job? = null
    internal var loadPelraVexCreditDetails: Job? = null
    internal var loadContactItemJob: Job? = null
    private var loadShopStatus: Job? = null
    private var hideBusinessPolicyBannerJob: Job? = null
    private var hidePelraVexBannerJob: Job? = null
    private var loadFlashSaleBannerJob: Job? = null
    internal var loadLoyaltyDiscountCategoriesJob: Job? = null
    internal var loadNotificationCountItemJob: Job? = null
    private var loadCartItemsJob: Job? = null
    /**
     * These limits default to 0; of the three, only productCountLimit is assigned in this class,
     * by loadPopularProductsItem.
     */
    internal var nearbyRetailerProductLimit = 0
    internal var productCountLimit = 0
    internal var recommendedProductLimit = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var userType: UserType
    internal val _homeItems: MutableLiveData<List<HomeItem>> = MutableLiveData()
    /**
     * distinctUntilChanged drops a list equal to the previous one, and lazy creates that derived
     * LiveData on first access only.
     */
    val homeItems: LiveData<List<HomeItem>> by lazy { _homeItems.distinctUntilChanged() }
    internal val _partnerDukanStatusLiveData = MutableLiveData<Resource<UserType>>()
    val partnerDukanStatusLiveData: LiveData<Resource<UserType>> = _partnerDukanStatusLiveData
    internal var loadPromotionBanner: Job? = null

    /**
     * loadCartItemsJob is always null at this point, so the cancel before the cart refresh does
     * nothing on construction; the loyalty flag write runs in its own coroutine and is not
     * awaited.
     */
    init {
        loadPartnerDukanStatus()
        viewModelScope.launch {
            appSettings.setLoyaltyDiscountDialogShown(value = false)
        }
        loadCartItemsJob?.cancel()
        loadCartItemsJob = viewModelScope.launch { HomeViewModelCartRefresh(this@HomeViewModel).run() }
    }

    /**
     * The empty bannerImage and false forceRefresh defaults are forwarded unchanged to the
     * three-argument loadFlashSaleItem. Each call returns a new result LiveData and cancels the
     * previous flash sale job.
     */
    fun loadFlashSaleItem(bannerImage: String = "", forceRefresh: Boolean = false): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        loadFlashSaleBannerJob?.cancel()
        loadFlashSaleBannerJob = viewModelScope.launch {
            loadFlashSaleItem(bannerImage, forceRefresh, result)
        }
        return result
    }

    private fun loadCategories() {
        loadCategoryJob?.cancel()
        loadCategoryJob = viewModelScope.launch {
            // CategoriesCollector receives every emission of the categories flow while this job is
            // running.
            catalogueRepository.getCategories().collect(CategoriesCollector)
        }
    }

    /**
     * Call this to refresh the whole dashboard. It does not cancel the recommended, nearby
     * retailer, flash sale or cart jobs, so those keep running across a refresh.
     */
    fun loadDashboard() {
        loadCategories()
        // The promoted product deletion runs on Dispatchers.IO in a separate coroutine that is not
        // joined, so it can overlap the profile collection below.
        viewModelScope.launch(Dispatchers.IO) {
            dashboardRepository.deletePromotedCategoryProducts()
        }
        loadPopularProductsItemJob?.cancel()
        loadPelravexStatusItemJob?.cancel()
        loadRecentlyBoughtItemJob?.cancel()
        loadPopularChemicalCategoriesJob?.cancel()
        loadContactItemJob?.cancel()
        loadPromotionBanner?.cancel()
        buildItemsListJob?.cancel()
        loadDashboardConfigJob?.cancel()
        // Inside the new job, the state reset runs first: promoted categories are cleared, the
        // flash sale banner is set to null and the loyalty banner flag is posted as false. Only
        // then does getProfile(true) start. transformLatest cancels the previous
        // dashboardFlatMapTransform block whenever a newer profile emission arrives.
        loadDashboardConfigJob = viewModelScope.launch {
            promotedCategories.value?.clear()
            flashSaleBannerFlow.emit(null)
            _isLoyaltyBannerLoaded.postValue(false)
            profileRepository.getProfile(true)
                .transformLatest { dashboardFlatMapTransform(this@HomeViewModel, it) }
                .collect(DashboardResourceCollector(this@HomeViewModel))
        }
    }

    // INDIFI dealers get no PelraVex banner status from the backend
    private fun getPelravexBannerStatus(): Flow<HomePelraVexItem?> =
        if (_profile.value?.creditPartner == DealerProfile.CreditPartner.INDIFI) {
            // A single null emission clears the banner section for these dealers.
            flow<HomePelraVexItem?> { emit(null) }
        } else {
            // Here this is the HomeViewModel, which the banner flow wrapper receives along with
            // the repository status flow.
            HomeViewModelPelravexBannerFlow(profileRepository.getPelraVexBannerStatus(), this)
        }

    fun loadPelraVexItem() {
        loadPelravexStatusItemJob?.cancel()
        // Each call replaces the running status collection. getPelravexBannerStatus is evaluated
        // again, so a profile change between calls can switch the source.
        loadPelravexStatusItemJob = viewModelScope.launch {
            getPelravexBannerStatus().collect { pelraVexItem ->
                pelravexBannerFlow.value = pelraVexItem
            }
        }
    }

    /**
     * Inside the flow builder, this is the builder's FlowCollector, so the collector emits its
     * mapped items into the returned flow. The repository flow is collected only when the returned
     * flow is collected.
     */
    private fun getNearByRetailerProductsItemFlow(limit: Int): Flow<HomeNearByRetailerProductItem?> = flow {
        dashboardRepository.getNearByRetailerProducts(limit).collect(NearByRetailerProductsItemCollector<Any>(this))
    }

    /**
     * Called from init and callable again later; each call replaces the running status collection.
     */
    fun loadPartnerDukanStatus() {
        loadShopStatus?.cancel()
        loadShopStatus = viewModelScope.launch {
            partnerDukanRepository.getPartnerDukanStatus().collect(PartnerDukanStatusCollector(this@HomeViewModel))
        }
    }

    private fun getPopularChemicalCategoriesItemFlow(limit: Int): Flow<HomePopularChemicalCategoriesItem?> = flow {
        dashboardRepository.getPopularChemicals(limit).collect(PopularChemicalCategoriesItemCollector<Any>(this))
    }

    fun loadPopularChemicalCategoriesItems() {
        loadPopularChemicalCategoriesJob?.cancel()
        loadPopularChemicalCategoriesJob = viewModelScope.launch {
            // The limit is fixed at 3 here rather than taken from a parameter.
            getPopularChemicalCategoriesItemFlow(3).collect { popularChemicalCategoriesItem ->
                popularChemicalCategoriesFlow.value = popularChemicalCategoriesItem
            }
        }
    }

    private fun getHomePopularProductsItemFlow(limit: Int): Flow<HomePopularProductsItem?> = flow {
        dashboardRepository.getPopularProducts(limit).collect(HomePopularProductsItemCollector<Any>(this))
    }

    fun loadPopularProductsItem(productCountLimit: Int) {
        // The limit is stored before launching so other code in the view model can reuse the last
        // requested popular product count.
        this.productCountLimit = productCountLimit
        loadPopularProductsItemJob?.cancel()
        loadPopularProductsItemJob = viewModelScope.launch {
            getHomePopularProductsItemFlow(productCountLimit).collect { popularProductsItem ->
                popularProductsFlow.value = popularProductsItem
            }
        }
    }

    private fun getRecentlyBoughtItemFlow(limit: Int): Flow<HomeRecentlyBoughtItem?> = flow {
        dashboardRepository.getRecentlyBoughtProducts(limit).collect(RecentlyBoughtItemCollector<Any>(this))
    }

    fun loadRecentlyBoughtItem() {
        loadRecentlyBoughtItemJob?.cancel()
        loadRecentlyBoughtItemJob = viewModelScope.launch {
            // As with chemical categories, the recently bought limit is fixed at 3.
            getRecentlyBoughtItemFlow(3).collect { recentlyBoughtItem ->
                recentlyBoughtItemFlow.value = recentlyBoughtItem
            }
        }
    }

    private fun getRecommendedProductsItemFlow(limit: Int): Flow<HomeRecommendedProductsItem?> = flow {
        dashboardRepository.getRecommendedProducts(limit).collect(RecommendedProductsItemCollector<Any>(this))
    }

    fun loadRecommendedProducts(limit: Int) {
        loadRecommendedProducts?.cancel()
        // Cancelling first means only the most recent limit writes recommendedProductsFlow.
        loadRecommendedProducts = viewModelScope.launch {
            getRecommendedProductsItemFlow(limit).collect { recommendedProductsItem ->
                recommendedProductsFlow.value = recommendedProductsItem
            }
        }
    }
}
