/*
 * Forwards an avatar click to the edit-avatar button, so both start the same action.
 */
package com.velvinor.partner.profile

import android.view.View

class EditProfileAvatarClickListener(
    private val fragment: EditProfileFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding.editAvatarButton.performClick()
    }
}
