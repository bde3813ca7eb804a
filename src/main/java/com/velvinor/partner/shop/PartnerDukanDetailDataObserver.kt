/*
 * Drives the shop detail screen from one Resource stream. Loading shows the progress bar. Each
 * failure kind hides the bar and shows its own error layout, and that layout's action asks the
 * view model to load the retailer data again. Success either wires the share, copy and view-shop
 * controls to the shop URLs or disables them with placeholder text. All effects go through the
 * detail screen's binding, view model and string lookup, so the observer must only receive values
 * while that binding exists.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop.model.PartnerDukanCreationData

class PartnerDukanDetailDataObserver(
        private val detail: PartnerDukanDetail
) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        when (resource) {
            is Failure -> {
                // The three failure kinds differ only in which error layout variant appears. All
                // of them hide the progress bar first and retry through the same
                // loadDukaanRetailerData call.
                when (resource.failureType) {
                    FailureType.FATAL -> {
                        detail.binding.progressBar.visibility = View.GONE
                        detail.binding.errorStub.getErrorLayout().showForFatalError {
                            detail.viewModel.loadDukaanRetailerData()
                        }
                    }
                    FailureType.RETRY -> {
                        detail.binding.progressBar.visibility = View.GONE
                        // Only the retry variant takes explicit texts: a title resource, no
                        // message and a retry button label.
                        detail.binding.errorStub.getErrorLayout().showForRetry(
                                title = R.string.check_your_internet_connection_error_text,
                                message = null,
                                buttonText = R.string.action_retry
                        ) {
                            detail.viewModel.loadDukaanRetailerData()
                        }
                    }
                    FailureType.FORBIDDEN -> {
                        detail.binding.progressBar.visibility = View.GONE
                        detail.binding.errorStub.getErrorLayout().showForSignIn {
                            detail.viewModel.loadDukaanRetailerData()
                        }
                    }
                }
            }
            is Loading -> {
                detail.binding.progressBar.visibility = View.VISIBLE
            }
            is Success -> {
                // The cast assumes a Success here carries PartnerDukanCreationData. Any other
                // payload throws ClassCastException before the screen is touched.
                val creationData = resource.data as PartnerDukanCreationData
                // A null parameterised URL becomes an empty string, so the listeners below are
                // always built with a non-null string.
                val webShopURLWithParams = creationData.webShopURLWithParams.orEmpty()
                val webShopURL = creationData.webShopURL
                // The shop counts as ready only when both the id and the plain URL are non-null.
                // For example, an id with a null webShopURL falls to the else branch and leaves
                // the controls disabled.
                if (creationData.partnerWebShopId != null && webShopURL != null) {
                    // The Facebook, WhatsApp and generic share buttons all receive the
                    // parameterised URL. The copy button receives both URLs.
                    detail.binding.partnerDukanView.buttonFacebook
                            .setOnClickListener(PartnerDukanDetailFacebookClickListener(
                                    detail,
                                    webShopURLWithParams
                            ))
                    detail.binding.partnerDukanView.buttonWhatsApp
                            .setOnClickListener(ShareWhatsAppClickListener(
                                    detail,
                                    webShopURLWithParams
                            ))
                    detail.binding.partnerDukanView.buttonShareUrl
                            .setOnClickListener(ShareOtherClickListener(
                                    detail,
                                    webShopURLWithParams
                            ))
                    detail.binding.copyURL
                            .setOnClickListener(CopyUrlClickListener(
                                    detail,
                                    webShopURLWithParams,
                                    webShopURL
                            ))
                    // The URL field shows the plain URL rather than the parameterised one, and its
                    // placeholder hint is cleared.
                    detail.binding.urlView.text = creationData.webShopURL
                    detail.binding.urlView.hint = ""
                    detail.binding.copyURL.isEnabled = true
                    detail.binding.partnerDukanButtons.manageInventory.isEnabled = true
                    detail.binding.partnerDukanButtons.manageInventory.buttonHint = detail.getString(R.string.manage_inventory_sub_title)
                    detail.binding.urlStatusDescription.text = detail.getString(R.string.partner_dukaan_link_body_text)
                    detail.binding.partnerDukanButtons.viewYourShop.isEnabled = true
                    detail.binding.partnerDukanButtons.viewYourShop.buttonHint = detail.getString(R.string.view_your_shop_body_text)
                    // Viewing the shop opens the parameterised URL, not the one displayed in the
                    // URL field.
                    detail.binding.partnerDukanButtons.viewYourShop.setOnClickListener(PartnerDukanDetailViewShopClickListener(detail, webShopURLWithParams))
                } else {
                    // The placeholder branch disables the controls and swaps in hint texts, but
                    // attaches no click listeners.
                    detail.binding.urlView.hint = detail.getString(R.string.view_your_shop_body_text_title)
                    detail.binding.urlStatusDescription.text = detail.getString(R.string.partner_dukaan_link_body_label)
                    detail.binding.copyURL.isEnabled = false
                    detail.binding.partnerDukanButtons.manageInventory.isEnabled = false
                    detail.binding.partnerDukanButtons.manageInventory.buttonHint = detail.getString(R.string.view_your_shop_body_text_title)
                    detail.binding.partnerDukanButtons.viewYourShop.isEnabled = false
                    detail.binding.partnerDukanButtons.viewYourShop.buttonHint = detail.getString(R.string.view_your_shop_body_text_title)
                }
                // The progress bar is hidden after either branch has run.
                detail.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
