/*
 * Groups the phone-number row types, each comparable for identity and content.
 */
package com.velvinor.partner.profile.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface UserNumberItem : SimpleDiffCallback.DiffComparable<UserNumberItem>
