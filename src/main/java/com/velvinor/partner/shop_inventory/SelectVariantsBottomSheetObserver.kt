/*
 * Drives the variant-selection bottom sheet from a stream of Resource results, where each emission
 * is matched as Failure, Loading or Success and the sheet's views are reconfigured to match. A
 * failure hides the sheet's content and shows an error layout from the error stub. Loading shows
 * progress over disabled buttons. Success either fills the adapter with variant rows or, when the
 * product has no variants, shows an already-in-inventory panel. The observer keeps no state of its
 * own: it writes to the sheet's binding, adapter and errorBackPressListener, and it creates
 * alreadyInInvenotoryScreenBinding once and stores it on the sheet for later emissions.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop_inventory.databinding.SelectProductVariantsAlreadyInInventoryLayoutBinding

class SelectVariantsBottomSheetObserver(
    private val sheet: SelectVariantsBottomSheet
) : Observer<Resource<SelectProductVariantsHolder>> {
    override fun onChanged(result: Resource<SelectProductVariantsHolder>) {
        when (result) {
            is Failure -> {
                val errorType = result.failureType
                // Started before the visibility changes so they are animated on the next layout
                // pass instead of applied abruptly.
                TransitionManager.beginDelayedTransition(sheet.binding.rootView)

                sheet.binding.progress.visibility = View.GONE
                sheet.binding.clearAllButton.visibility = View.GONE
                sheet.binding.saveButton.visibility = View.GONE
                sheet.binding.title.visibility = View.GONE
                sheet.binding.productName.visibility = View.GONE
                sheet.binding.variantsList.visibility = View.GONE
                // Safe call because this binding exists only after an earlier empty-variants
                // success has inflated its stub.
                sheet.alreadyInInvenotoryScreenBinding?.rootView?.visibility = View.GONE

                val errorLayout = sheet.binding.errorStub.getErrorLayout()

                // The branch depends on the declaration position of the failure type's constants,
                // so reordering them changes which layout appears; any ordinal above 2 leaves the
                // content hidden with no show method called.
                when (errorType.ordinal) {
                    0 -> {
                        errorLayout.showForFatalError(
                            onButtonClicked = ErrorDismissListener(sheet)
                        )
                    }
                    1 -> {
                        errorLayout.showForRetry(
                                onButtonClicked = ErrorReloadListener(sheet)
                        )
                    }
                    2 -> {
                        // One action instance backs both the system back press and the sign-in
                        // button, so either one triggers the same behaviour.
                        SelectVariantsSignOutAction(sheet).also { showErrorFailureAction ->
                            sheet.errorBackPressListener.isEnabled = true
                            sheet.errorBackPressListener.onBackPress = (
                                ErrorDoAction(
                                    showErrorFailureAction
                                )
                            )
                            errorLayout.showForSignIn(
                                onButtonClicked = ErrorLayoutDoAction(
                                    showErrorFailureAction
                                )
                            )
                        }
                    }
                }
            }
            is Loading -> {
                TransitionManager.beginDelayedTransition(sheet.binding.rootView)

                sheet.binding.progress.visibility = View.VISIBLE
                // The buttons stay visible but disabled, and the content uses INVISIBLE rather
                // than GONE, so the sheet keeps its size while loading.
                sheet.binding.clearAllButton.isEnabled = false
                sheet.binding.saveButton.isEnabled = false
                sheet.binding.clearAllButton.visibility = View.VISIBLE
                sheet.binding.saveButton.visibility = View.VISIBLE
                sheet.binding.title.visibility = View.INVISIBLE
                sheet.binding.productName.visibility = View.INVISIBLE
                sheet.binding.variantsList.visibility = View.INVISIBLE
                sheet.alreadyInInvenotoryScreenBinding?.rootView?.visibility = View.GONE
            }
            is Success -> {
                val shopProduct = result.data

                sheet.binding.productName.text = shopProduct.productName

                val variants = shopProduct.variants

                if (variants.isNotEmpty()) {
                    val selectedVariantsMap = shopProduct.selectedVariants

                    // The list is replaced as a whole and mutated directly, which is why
                    // notifyDataSetChanged follows.
                    sheet.adapter.items.clear()
                    sheet.adapter.items.addAll(
                        variants.map { variant ->
                            val selectedPrice = selectedVariantsMap[variant.variantId]
                            SelectVariantsBottomSheet.Variant(
                                variant = variant,
                                currentPrice = selectedPrice,
                                isSelected = selectedPrice != null
                            )
                        }
                    )
                    sheet.adapter.notifyDataSetChanged()

                    // The transition starts after the adapter update so that only the visibility
                    // switch below is animated.
                    TransitionManager.beginDelayedTransition(sheet.binding.rootView)
                    sheet.binding.progress.visibility = View.GONE
                    sheet.binding.clearAllButton.isEnabled = true
                    sheet.binding.saveButton.isEnabled = true
                    sheet.binding.clearAllButton.visibility = View.VISIBLE
                    sheet.binding.saveButton.visibility = View.VISIBLE
                    sheet.binding.title.visibility = View.VISIBLE
                    sheet.binding.productName.visibility = View.VISIBLE
                    sheet.binding.variantsList.visibility = View.VISIBLE
                    sheet.alreadyInInvenotoryScreenBinding?.rootView?.visibility = View.GONE
                } else {
                    TransitionManager.beginDelayedTransition(sheet.binding.rootView)

                    (sheet.alreadyInInvenotoryScreenBinding
                        ?: SelectProductVariantsAlreadyInInventoryLayoutBinding.bind(sheet.binding.alreadyInInventoryStub.inflate()).also {
                            // Kept on the sheet so a later empty result reuses it, because a
                            // ViewStub is replaced in its parent by its first inflate and cannot
                            // be inflated again.
                            sheet.alreadyInInvenotoryScreenBinding = it
                        }
                    ).also {
                        // The click listener is set again on every empty result, replacing the
                        // previous one.
                        it.button.setOnClickListener(
                            SelectVariantsBottomSheetDismissClickListener(sheet)
                        )
                        it.rootView.visibility = View.VISIBLE
                    }

                    // The title and product name stay visible so the panel appears beneath the
                    // product it refers to.
                    sheet.binding.title.visibility = View.VISIBLE
                    sheet.binding.productName.visibility = View.VISIBLE
                    sheet.binding.progress.visibility = View.GONE
                    sheet.binding.clearAllButton.visibility = View.GONE
                    sheet.binding.saveButton.visibility = View.GONE
                    sheet.binding.variantsList.visibility = View.GONE
                }
            }
        }
    }
}
