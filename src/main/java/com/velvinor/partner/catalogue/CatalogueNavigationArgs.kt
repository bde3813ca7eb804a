/*
 * Reads the catalogue screen's navigation arguments from a Bundle.
 */
package com.velvinor.partner.catalogue

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CatalogueNavigationArgs(
  val focusSearch: Boolean = false
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CatalogueNavigationArgs {
      bundle.setClassLoader(CatalogueNavigationArgs::class.java.classLoader)
      var focusSearch: Boolean = false
      // Without focus_search the value stays false, matching the constructor default, so an empty
      // bundle yields CatalogueNavigationArgs(false).
      if (bundle.containsKey("focus_search")) {
        focusSearch = bundle.getBoolean("focus_search")
      }
      return CatalogueNavigationArgs(
          focusSearch = focusSearch
          )
    }
  }
}
