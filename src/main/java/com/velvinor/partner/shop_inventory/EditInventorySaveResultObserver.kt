/*
 * Reacts to each state of a save request on the edit screen. Loading shows a spinner. Success
 * reloads the inventory and then runs the callback. Any failure reloads the inventory, turns off
 * the save-changes back handler and then branches on its type. RETRY offers a dialog whose action
 * calls saveChanges again with the same callback. FATAL and FORBIDDEN hide the buttons, progress
 * and toolbar, then wire one action to both the error back handler and the error layout's button;
 * that action restores those views and turns the save-changes back handler on again.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop_inventory.dialog.ShopInventoryRetryDialog

class EditInventorySaveResultObserver(
    private val fragment: EditInventoryFragment,
    private val onSuccess: () -> Unit
) : Observer<Resource<*>> {
    override fun onChanged(result: Resource<*>) {
        when (result) {
            is Loading -> {
                fragment.showLoading()
            }

            is Success -> {
                // Reloads before invoking onSuccess so the inventory view model fetches the saved
                // state.
                fragment.inventoryViewModel.loadInventory()
                onSuccess.invoke()
            }

            is Failure -> {
                fragment.inventoryViewModel.loadInventory()
                // Switched off so back presses skip the save-changes handler while an error is
                // shown; FATAL and FORBIDDEN switch it on again inside doAction.
                fragment.saveChangesBackPressListener.isEnabled = false
                when (result.failureType) {
                    FailureType.RETRY -> {
                        // The dialog carries the retry, so the error back handler stays off and
                        // the content views stay as they are.
                        fragment.errorBackPressListener.isEnabled = false
                        ShopInventoryRetryDialog.show(
                            fragment,
                            R.string.error_save_changes_product_text
                        ) {
                            fragment.saveChanges(onSuccess)
                        }
                    }

                    FailureType.FATAL -> {
                        fragment.errorBackPressListener.isEnabled = true
                        fragment.binding.buttonContent.visibility = View.GONE
                        fragment.binding.progressSave.visibility = View.GONE
                        fragment.binding.toolbar.visibility = View.GONE
                        // Shared by back press and the error button so either path leaves the same
                        // screen state; progressSave stays hidden.
                        val doAction: () -> Unit = {
                            fragment.saveChangesBackPressListener.isEnabled = true
                            fragment.onActionButtonFatalError()
                            fragment.binding.buttonContent.visibility = View.VISIBLE
                            fragment.binding.progressSave.visibility = View.GONE
                            fragment.binding.toolbar.visibility = View.VISIBLE
                        }
                        fragment.errorBackPressListener.onBackPress = {
                            doAction()
                        }
                        fragment.binding.errorStub.getErrorLayout().showForFatalError {
                            doAction()
                        }
                    }

                    // Same layout changes as FATAL, but the restoring action goes to
                    // onActionButtonSingIn and the error layout shows its sign-in form.
                    FailureType.FORBIDDEN -> {
                        fragment.errorBackPressListener.isEnabled = true
                        fragment.binding.buttonContent.visibility = View.GONE
                        fragment.binding.progressSave.visibility = View.GONE
                        fragment.binding.toolbar.visibility = View.GONE
                        val doAction: () -> Unit = {
                            fragment.saveChangesBackPressListener.isEnabled = true
                            fragment.onActionButtonSingIn()
                            fragment.binding.buttonContent.visibility = View.VISIBLE
                            fragment.binding.progressSave.visibility = View.GONE
                            fragment.binding.toolbar.visibility = View.VISIBLE
                        }
                        fragment.errorBackPressListener.onBackPress = {
                            doAction()
                        }
                        fragment.binding.errorStub.getErrorLayout().showForSignIn {
                            doAction()
                        }
                    }
                }
            }
        }
    }
}
