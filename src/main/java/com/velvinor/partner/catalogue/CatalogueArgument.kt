/*
 * Sealed Parcelable root type for the catalogue content navigation argument; its body declares
 * nothing.
 */
package com.velvinor.partner.catalogue

import android.os.Parcelable

sealed class CatalogueArgument : Parcelable {
}
