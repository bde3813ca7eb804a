/*
 * Drives the edit screen from the result of loading the inventory. Loading shows a spinner.
 * Success hands the category-to-variants map to the edit view model and shows the content. Every
 * failure disables the save-changes back handler, enables the error back handler and hides the
 * button area, progress and toolbar. Only then is the error layout chosen by failure type. None of
 * these error actions brings the hidden views back.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant

class LoadInventoryResultObserver(private val fragment: EditInventoryFragment) : Observer<Resource<*>> {
    override fun onChanged(result: Resource<*>) {
        when (result) {
            is Loading -> {
                fragment.showLoading()
            }

            is Success -> {
                // Only the Map type is checked at runtime; key and value types are erased, so a
                // wrong payload of another map type only fails when its entries are read.
                val inventory = result.data as Map<DukaanProductCategory, List<InventoryProductVariant>>
                fragment.editViewModel.bindInventory(inventory)
                fragment.showContent()
            }

            is Failure -> {
                fragment.saveChangesBackPressListener.isEnabled = false
                fragment.errorBackPressListener.isEnabled = true
                fragment.binding.buttonContent.visibility = View.GONE
                fragment.binding.progressSave.visibility = View.GONE
                fragment.binding.toolbar.visibility = View.GONE
                // Fetched once and reused by whichever failure branch runs.
                val errorLayout = fragment.binding.errorStub.getErrorLayout()
                when (result.failureType) {
                    FailureType.FATAL -> {
                        val doAction: () -> Unit = {
                            fragment.onActionButtonFatalError()
                        }
                        fragment.errorBackPressListener.onBackPress = {
                            doAction()
                        }
                        errorLayout.showForFatalError {
                            doAction()
                        }
                    }

                    // Retry calls loadInventory again, while back press takes the same exit as a
                    // fatal error instead of retrying.
                    FailureType.RETRY -> {
                        fragment.errorBackPressListener.onBackPress = {
                            fragment.onActionButtonFatalError()
                        }
                        errorLayout.showForRetry { fragment.inventoryViewModel.loadInventory() }
                    }

                    // Both back press and the error button lead to onActionButtonSingIn.
                    FailureType.FORBIDDEN -> {
                        val doAction: () -> Unit = {
                            fragment.onActionButtonSingIn()
                        }
                        fragment.errorBackPressListener.onBackPress = {
                            doAction()
                        }
                        errorLayout.showForSignIn {
                            doAction()
                        }
                    }
                }
            }
        }
    }
}
