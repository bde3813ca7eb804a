/*
 * Turns one saved promotion into a list of display items and keeps that list current in the public
 * _promotionItems LiveData. The promotion's type decides which repository streams are read:
 * product and category promotions are looked up and then enriched with catalogue data, while
 * feedback promotions need only the promotion lookup. Loading starts from the constructor and can
 * be started again through loadPromotionDetails, which cancels the previous collection first.
 * Feedback reactions are sent separately and never change the item list.
 */
package com.velvinor.partner.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PromotionNotification
import com.velvinor.partner.domain.PromotionRepository
import com.velvinor.partner.domain.Success
import com.velvinor.partner.promotion.model.PromotionDetailsContentLoadingItem
import com.velvinor.partner.promotion.model.PromotionDetailsHeadItem
import com.velvinor.partner.promotion.model.PromotionDetailsItem
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel
import com.velvinor.partner.promotion.model.PromotionErrorItem
import com.velvinor.partner.promotion.model.PromotionFeedbackItem
import com.velvinor.partner.promotion.model.PromotionProductCategoryItem
import com.velvinor.partner.promotion.model.PromotionStartShoppingButtonItem
import com.velvinor.partner.promotion.model.PromotionUnavailableItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Construction fails with IllegalStateException when the SavedStateHandle holds no value under
 * "promotion_details", so the screen must put that value there before this ViewModel is created.
 */
class PromotionDetailsViewModel(
    private val catalogueRepository: CatalogueRepository,
    internal val promotionRepository: PromotionRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // fetch details from the saved state
    val promotionDetails =
        savedStateHandle.get<PromotionDetails>("promotion_details")
            ?: error("No promotion details defined.")

    // promotion list live data
    val _promotionItems = MutableLiveData<List<PromotionDetailsItem>>()

    // job loading the promotion details
    private var loadPromotionDetailsJob: Job? = null

    /**
     * The list starts filling as soon as the ViewModel exists, so observers need no explicit start
     * call.
     */
    init {
        loadPromotionDetails()
    }

    internal fun loadPromotionDetails() {
        // Cancelling the earlier job stops its collect loop, so a reload never leaves two streams
        // writing to the same LiveData.
        loadPromotionDetailsJob?.cancel()
        // The job lives in viewModelScope, so it is also cancelled when the ViewModel is cleared.
        loadPromotionDetailsJob = viewModelScope.launch {
            // Inside run, id and type refer to the saved promotion, not to the repository results
            // below, which reuse the name promotionDetails and shadow the property.
            val itemFlow = promotionDetails.run {
                // The when is used as a value, so any new PromotionNotification.Type value needs
                // its own branch here before this compiles.
                when (type) {
                    PromotionNotification.Type.PRODUCT -> {
                        // flatMapLatest drops the running catalogue lookup whenever the repository
                        // emits a newer promotion, so a stale product never overwrites a fresh
                        // one.
                        promotionRepository.getProductPromotion(id)
                            .flatMapLatest { promotionDetails ->
                                when (promotionDetails) {
                                    // A null promotion means none was found; it becomes a single
                                    // unavailable item with a FATAL failure, and no catalogue
                                    // request is made.
                                    null -> {
                                        flowOf(
                                            listOf(
                                                PromotionUnavailableItem(
                                                    failureType = FailureType.FATAL
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        // Each catalogue state becomes a whole list. For example,
                                        // a Loading result shows only the loading item, and a
                                        // later Success replaces it with three items.
                                        catalogueRepository.getProductDetails(promotionDetails.productId)
                                            .map { product ->
                                                when (product) {
                                                    is Failure -> listOf(
                                                        PromotionUnavailableItem(
                                                            failureType = product.failureType
                                                        )
                                                    )

                                                    is Loading -> listOf(PromotionDetailsContentLoadingItem)
                                                    is Success -> {
                                                        // The head text comes from the promotion, while the
                                                        // product fields come from the catalogue. The first
                                                        // argument is the saved promotion id, not the
                                                        // product id, which is passed separately. The
                                                        // dispatch range is passed as a (fromDay, toDay)
                                                        // pair.
                                                        listOf(
                                                            PromotionDetailsHeadItem(
                                                                title = promotionDetails.title,
                                                                subTitle = promotionDetails.subTitle,
                                                                message = promotionDetails.text,
                                                                image = promotionDetails.imagePath
                                                            ),
                                                            PromotionDetailsProductItemModel(
                                                                id,
                                                                product.data.name,
                                                                product.data.imagePath,
                                                                "",
                                                                product.data.companyName,
                                                                product.data.productId,
                                                                product.data.dispatchLabel,
                                                                Pair(
                                                                    product.data.dispatchFromDay,
                                                                    product.data.dispatchToDay
                                                                )
                                                            ),
                                                            PromotionStartShoppingButtonItem
                                                        )
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                    }

                    // This mirrors the product branch, but failures become PromotionErrorItem
                    // rather than PromotionUnavailableItem.
                    PromotionNotification.Type.CATEGORY -> {
                        promotionRepository.getCategoryPromotion(id)
                            .flatMapLatest { promotionDetails ->
                                when (promotionDetails) {
                                    // A missing category promotion yields one error item with a
                                    // FATAL failure.
                                    null -> flowOf(
                                        listOf(
                                            PromotionErrorItem(
                                                failureType = FailureType.FATAL
                                            )
                                        )
                                    )

                                    else -> {
                                        // The catalogue failure type is passed through unchanged,
                                        // so the error item can tell fatal failures from other
                                        // kinds.
                                        catalogueRepository.getCategory(promotionDetails.categoryId)
                                            .map { category ->
                                                when (category) {
                                                    is Failure -> listOf(
                                                        PromotionErrorItem(category.failureType)
                                                    )

                                                    is Loading -> listOf(PromotionDetailsContentLoadingItem)
                                                    is Success -> {
                                                        // The category item carries the promotion id as
                                                        // promoId next to the catalogue's own category id,
                                                        // name, image and product count.
                                                        listOf(
                                                            PromotionDetailsHeadItem(
                                                                title = promotionDetails.title,
                                                                subTitle = promotionDetails.subTitle,
                                                                message = promotionDetails.text,
                                                                image = promotionDetails.imagePath
                                                            ),
                                                            PromotionProductCategoryItem(
                                                                promoId = id,
                                                                categoryId = category.data.categoryId,
                                                                image = category.data.imagePath,
                                                                name = category.data.name,
                                                                productCount = category.data.productCount
                                                            ),
                                                            PromotionStartShoppingButtonItem
                                                        )
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                    }

                    // Feedback promotions need no catalogue lookup, so a plain map is enough here
                    // instead of flatMapLatest.
                    PromotionNotification.Type.FEEDBACK_QUESTION -> {
                        promotionRepository.getPromotionFeedback(id)
                            .map { cards ->
                                when (cards) {
                                    // A null result shows only an error item with a FATAL failure.
                                    null -> listOf(PromotionErrorItem(failureType = FailureType.FATAL))
                                    else -> {
                                        // The feedback question fills the head's message slot.
                                        // This list has two items and no start-shopping button,
                                        // unlike the other branches.
                                        listOf(
                                            PromotionDetailsHeadItem(
                                                title = cards.title,
                                                subTitle = cards.subTitle,
                                                message = cards.question,
                                                image = cards.imagePath
                                            ),
                                            PromotionFeedbackItem(id, cards.isReactionPositive)
                                        )
                                    }
                                }
                            }
                    }
                }
            }
            // collect suspends for as long as the chosen flow emits, so this job stays active
            // until the flow completes or the job is cancelled.
            itemFlow.collect {
                // viewModelScope runs on the main dispatcher, so value can be set directly rather
                // than through postValue.
                _promotionItems.value = it
            }
        }
    }

    /**
     * Sends the feedback reaction for a promotion
     */
    fun sendFeedbackResponse(
        promoId: Int,
        isPositive: Boolean
    ) {
        // Each call starts its own untracked coroutine, so repeated taps send reactions
        // concurrently, and a pending send is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            // Nothing from this call is written to _promotionItems, so the shown feedback state
            // changes only if getPromotionFeedback emits again.
            promotionRepository.sendPromotionFeedbackReaction(promoId, isPositive)
        }
    }
}
