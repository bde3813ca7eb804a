/*
 * Passes the argument through unchanged, but removes any non-null one from saved state so that it
 * is not restored again.
 */
package com.velvinor.partner.catalogue

import androidx.arch.core.util.Function

class CatalogueViewModelArgumentFunction(
    private val viewModel: CatalogueViewModel
) : Function<CatalogueArgument?, CatalogueArgument?> {
    override fun apply(input: CatalogueArgument?): CatalogueArgument? {
        if (input != null) {
            viewModel.savedStateHandle.remove<CatalogueArgument>("catalogue_argument")
        }
        return input
    }
}
