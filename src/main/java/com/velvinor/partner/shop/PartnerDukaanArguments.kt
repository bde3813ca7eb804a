/*
 * Sealed Parcelable argument type carrying the resource id of the navigation start destination.
 */
package com.velvinor.partner.shop

import android.os.Parcelable
import androidx.annotation.IdRes

sealed class PartnerDukaanArguments(@IdRes val startDestination: Int) : Parcelable
