/*
 * Converts a navigation Bundle into a typed holder for the required "dukaan_arguments" value.
 * fromBundle sets the class loader, checks that the key exists and that the type can be stored in
 * a Bundle, and rejects a null value. Any failed check throws instead of returning defaults.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class PartnerDukanNavigationArgs(
  public val dukaanArguments: PartnerDukaanArguments
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PartnerDukanNavigationArgs {
      // The Bundle needs this class loader to unmarshal the custom arguments type.
      bundle.classLoader = PartnerDukanNavigationArgs::class.java.classLoader
      val __dukaanArguments : PartnerDukaanArguments?
      if (bundle.containsKey("dukaan_arguments")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerDukaanArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerDukaanArguments::class.java)) {
          __dukaanArguments = bundle.get("dukaan_arguments") as PartnerDukaanArguments?
        } else {
          throw UnsupportedOperationException(PartnerDukaanArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing one.
        if (__dukaanArguments == null) {
          throw IllegalArgumentException("Argument \"dukaan_arguments\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dukaan_arguments\" is missing and does not have an android:defaultValue")
      }
      return PartnerDukanNavigationArgs(__dukaanArguments)
    }
  }
}
