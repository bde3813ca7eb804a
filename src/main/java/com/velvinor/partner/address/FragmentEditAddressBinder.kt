/*
 * Builds the edit-address view binding by looking up six required child views by id and casting
 * the root view to ConstraintLayout, which throws if the root is another type.
 */
package com.velvinor.partner.address

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.ocd.salesbee.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.velvinor.partner.address.databinding.FragmentEditAddressBinding
import com.velvinor.partner.address.ui.AddressInputView
import com.velvinor.partner.error.ErrorLayoutViewStub

// Binds the fragment layout; the id of the first missing view is reported in the exception.
object FragmentEditAddressBinder : (View) -> FragmentEditAddressBinding {

    override fun invoke(view: View): FragmentEditAddressBinding {
        // The nested whens check views in a fixed order (address_input, error_stub, progress,
        // scroll_content, store_button, toolbar); the first null lookup ends the chain with its
        // id, while a full match returns the binding directly.
        val id = when (val addressInput = view.findViewById<AddressInputView>(R.id.address_input)) {
            null -> R.id.address_input; else -> when (val errorStub = view.findViewById<ErrorLayoutViewStub>(R.id.error_stub)) {
            null -> R.id.error_stub; else -> when (val progress = view.findViewById<LinearProgressIndicator>(R.id.progress)) {
            null -> R.id.progress; else -> when (val scrollContent = view.findViewById<NestedScrollView>(R.id.scroll_content)) {
            null -> R.id.scroll_content; else -> when (val storeButton = view.findViewById<MaterialButton>(R.id.store_button)) {
            null -> R.id.store_button; else -> when (val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)) {
            null -> R.id.toolbar; else -> return FragmentEditAddressBinding(
            view as ConstraintLayout,
            addressInput,
            errorStub,
            progress,
            scrollContent,
            storeButton,
            toolbar,
        ) } } } } } }
        // Reached only when a lookup failed: with address_input and error_stub found but progress
        // absent, id is R.id.progress and the message names that resource.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
