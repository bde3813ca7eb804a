/*
 * Hosts the shop inventory's nested navigation graph. When it is launched with add-product
 * arguments, it goes straight to that product's list screen. On view creation it takes the
 * NavController from the child NavHostFragment and reads the optional ShopInventoryArguments. Once
 * the fragment resumes, it passes the controller, the resolved category and the product id to the
 * injected ShopInventoryNavigation.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.navigation.ShopInventoryNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShopInventoryFragment : Hilt_ShopInventoryFragment(R.layout.fragment_shop_inventory) {

    @Inject
    lateinit var navigation: ShopInventoryNavigation

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childNavController: NavController

    // Null when the fragment was created without an arguments bundle
    private val args by lazy { arguments?.let { ShopInventoryNavigationArgs.fromBundle(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        childNavController = host.navController
        args?.inventoryArguments?.let { arguments ->
            lifecycleScope.launchWhenResumed {
                when (arguments) {
                    // A plain open adds no navigation beyond what the child host already shows.
                    OpenInventoryArguments -> Unit
                    is OpenAddProductArguments -> {
                        navigation.navigateGlobalToProductListProduct(
                            childNavController,
                            DukaanProductCategory.fromKey(arguments.categoryId),
                            arguments.productId
                        )
                    }
                }
            }
        }
    }
}
