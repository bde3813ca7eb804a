/*
 * Turns the repository's category stream into display rows and publishes each resulting list
 * through categories. Loading starts when the view model is built. Calling loadCategories again
 * cancels the running collection first, so only one stream feeds the list. Contact details are
 * read fresh for every emitted state. getMailBody separately reads four user settings and
 * publishes one formatted string through mailBody.
 */
package com.velvinor.partner.catalogue

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.catalogue.model.CatalogueBannerItem
import com.velvinor.partner.catalogue.model.CatalogueContactItem
import com.velvinor.partner.catalogue.model.CatalogueErrorItem
import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueLoadingItem
import com.velvinor.partner.catalogue.model.CatalogueRootCategoryItemModel
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.DiscountItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CategoriesViewModel(
    val catalogueRepository: CatalogueRepository,
    val appSettings: AppSettings
) : ViewModel() {
    private val _categories = MutableLiveData<List<CatalogueItem>>()
    private val _mailBody = MutableLiveData<String>()
    var loadCategoriesJob : Job? = null

    val mailBody : LiveData<String> = _mailBody
    val categories: LiveData<List<CatalogueItem>> = _categories
    /**
     * Holds the list's scroll position for the view to save and restore; nothing in this class
     * reads or writes it.
     */
    var listScrollState : Parcelable? = null

    init {
        loadCategories()
    }

    fun loadCategories() {

        // Cancelling the previous job stops an older stream from overwriting the list with stale
        // states after a reload.
        loadCategoriesJob?.cancel()
        loadCategoriesJob = viewModelScope.launch {

            catalogueRepository.getCategories()
                .map { categories ->
                    val contactDetails = appSettings.getContactDetails().first()
                    // Loading shows three placeholder rows plus a contact row whose fields may be
                    // null; failure shows only the error item, with no contact row.
                    when (categories) {
                        is Loading -> listOf(
                            CatalogueLoadingItem,
                            CatalogueLoadingItem,
                            CatalogueLoadingItem,
                            CatalogueContactItem(contactDetails?.phoneNumber, contactDetails?.email))
                        is Failure -> listOf(CatalogueErrorItem(categories.failureType))
                        is Success ->  {
                            // Only categories with a positive discount count toward the banner.
                            val discounts = categories.data.filter { it.categoryDiscount > 0 }

                            ArrayList<CatalogueItem>().apply {
                                if (discounts.isNotEmpty()) {
                                    // For example, discounts 0, 5 and 12 give a single banner
                                    // showing 12; with no positive discount there is no banner at
                                    // all.
                                    val maxDiscount = discounts.maxOf { it.categoryDiscount }
                                    add(CatalogueBannerItem(arrayListOf(DiscountItem(maxDiscount))))
                                }

                                // Every category becomes a row, whether it has a discount or not,
                                // in repository order after the optional banner.
                                addAll(categories.data.map {
                                    CatalogueRootCategoryItemModel(
                                        it.categoryId,
                                        it.imagePath,
                                        it.name,
                                        it.productCount,
                                        discount = it.categoryDiscount)
                                })
                                // Unlike in the loading state, the contact row is added here only
                                // when contact details exist.
                                if (contactDetails != null) {
                                    add(CatalogueContactItem(contactDetails.phoneNumber,contactDetails.email))
                                }


                            }
                        }
                    }
                }
                .collect { _categories.setValue(it) }
        }
    }

    /**
     * Each call launches a new coroutine, and the result arrives later through mailBody rather
     * than as a return value.
     */
    fun getMailBody() {
        viewModelScope.launch {
            val phoneNumber = appSettings.getUserMobileNumber().first()
            val userId = appSettings.getUserId().first()
            val firmName = appSettings.getUserFirmName().first()
            val stateName = appSettings.getUserStateName().first()
            // Joins the values in a fixed order separated by commas, with the mobile number
            // prefixed by +91.
            _mailBody.value = "+91${phoneNumber}, User id: ${userId}, $firmName, $stateName"
        }
    }
}
