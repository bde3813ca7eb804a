/*
 * Binds a contact row and ignores the payload list. It builds text from the question string, a
 * newline and the item's contact number, with a click span on the number. It sets that text on the
 * contact view, and tapping the number passes it to the callback through ContactPhoneClickAction.
 */
package com.velvinor.partner.cart.delegate

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.lib_ui.utils.textClickSpan
import com.ocd.salesbee.R
import com.velvinor.partner.cart.databinding.CartContactItemBinding
import com.velvinor.partner.cart.model.CartContactItem

internal class ContactItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CartContactItem, CartContactItemBinding>,
    private val onContactPhoneNumberClicked: (contact: String) -> Unit
) : (List<Any>) -> Unit by {
    val questionText = holder.getString(R.string.contact_questions)
    val stringBuilder = SpannableStringBuilder(questionText)
    stringBuilder.append("\n")
    val contact = holder.item.contactNumber
    val clickableSpan = textClickSpan(
        false, null, ContactPhoneClickAction(onContactPhoneNumberClicked, holder)
    )
    /**
     * The span covers only the appended number, so the question text above it is not clickable.
     */
    stringBuilder.append(contact, clickableSpan, 0)
    /**
     * Without LinkMovementMethod the TextView would not deliver taps to the clickable span.
     */
    holder.binding.contact.movementMethod = LinkMovementMethod.getInstance()
    holder.binding.contact.text = stringBuilder
}
