/*
 * Builds the navigation action that opens catalogue content with one CatalogueArgument. The
 * private constructor stops instantiation, so callers use the companion factory, which wraps the
 * argument in a NavDirections object whose action id and argument bundle the navigation component
 * reads.
 */
package com.velvinor.partner.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import java.io.Serializable

public class CatalogueContentFragmentDirections private constructor() {
  private data class ActionToCatalogueContent(
    public val catalogueArgument: CatalogueArgument
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_toCatalogueContent

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // CatalogueArgument extends Parcelable, so this first branch is taken, storing the
        // argument under catalogue_argument, the key CatalogueViewModel reads from its
        // SavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          result.putParcelable("catalogue_argument", this.catalogueArgument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          result.putSerializable("catalogue_argument", this.catalogueArgument as
              Serializable)
        } else {
          throw UnsupportedOperationException(CatalogueArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToCatalogueContent(catalogueArgument: CatalogueArgument): NavDirections =
        ActionToCatalogueContent(catalogueArgument)
  }
}
