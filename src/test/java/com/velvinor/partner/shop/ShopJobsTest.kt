/*
 * End-to-end tests that start the app through AppDriver under Robolectric, on a tall screen
 * qualifier so long lists lay out their rows. They drive the online shop's screens by clicking
 * views and waiting on them. The backend's data is seeded and read back through call, which sends
 * authorised JSON requests to driver.backend. The helpers openShopDetails, openShopBoarding,
 * openInventory and openAvailabilityCheck reach each starting screen. Each test then checks both
 * the views and the backend's state: creating a shop, editing its details, address and photo,
 * adding to and editing the inventory, and answering a buyer's availability request.
 */
package com.velvinor.partner.shop

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.Address
import android.net.Uri
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.ocd.salesbee.R
import com.velvinor.partner.AppDriver
import com.velvinor.partner.tap
import com.velvinor.partner.texts
import com.velvinor.partner.catalogue.child
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.home.nextCreated
import com.velvinor.partner.shop_inventory.EditInventoryFragment
import com.velvinor.partner.shop_inventory.ManageInventoryFragment
import com.velvinor.partner.shop_inventory.ProductAvailabilityCheckBottomSheet
import com.velvinor.partner.shop_inventory.ProductListFragment
import com.velvinor.partner.shop_inventory.SelectProductCategoryFragment
import com.velvinor.partner.shop_inventory.SelectVariantsBottomSheet
import com.velvinor.partner.shop_inventory.ShopInventoryFragment
import com.velvinor.partner.shop_inventory.SuccessAddProductsFragment
import com.velvinor.partner.shop_inventory.SuccessEditInventoryFragment
import com.velvinor.partner.shop_inventory.SuccessProductAvailabilityCheckFragment
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The online shop (web shop boarding, details, edits), its inventory and a buyer's availability check, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ShopJobsTest {

    /**
     * Rebuilt for every test in setUp and closed in tearDown, so app state does not carry over
     * between tests.
     */
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.close()

    /** A call on the backend stand-in as the signed-in dealer; the answer parsed (object or array). */
    private fun call(method: String, path: String, body: String? = null): Any = driver.io {
        // The token is read from the app's settings, and the !! fails at once when nobody is
        // signed in. Tests therefore call driver.signIn before seeding through stock or
        // openShopDetails.
        val token = driver.component.appSettings().getAuthToken().first()!!
        val request = Request.Builder().url(driver.backend.baseUrl + path).header("Authorization", token)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        // An empty response body is parsed as "{}", so it yields an empty JSONObject. Otherwise
        // nextValue returns a JSONObject or a JSONArray depending on the body, and callers cast to
        // the one they expect.
        OkHttpClient().newCall(request).execute().use { JSONTokener(it.body!!.string().ifEmpty { "{}" }).nextValue() }
    }

    /** The dealer's web-shop inventory in the stand-in: description to (price, in stock). */
    private fun inventory(): Map<String, Pair<Double, Boolean>> {
        // Asking for out-of-stock items too keeps them in the map with in_stock false. This lets
        // the edit test see the 1 L item turned off rather than gone.
        val items = call("GET", "fri/retailer-product-variants?also_include_out_of_stock=true&per_page=50") as JSONArray
        // Rows are keyed by description, so an item reads as, for example, "Chlorpyrifos 20% EC
        // 500 ml" to (450.0 to true). Two rows with the same description would collapse into the
        // last one.
        return (0 until items.length()).map { items.getJSONObject(it) }
            .associate { it.getString("description") to (it.getDouble("price") to it.getBoolean("in_stock")) }
    }

    private fun stock(variantId: String, price: Double, inStock: Boolean) {
        // The JSON body is built by string interpolation, so variantId is inserted as written.
        call("POST", "fri/retailer-product-variants", """{"product_variant_id":"$variantId","price":$price,"in_stock":$inStock}""")
    }

    private fun openMyShop(main: MainActivity) {
        // Clicking before the menu item has its listener would do nothing, so the helper first
        // waits for it.
        driver.waitFor("the shop item") { main.binding.moreMenu.findMenuItem(R.id.more_menu_my_shop).hasOnClickListeners() }
        // Selecting the More tab first brings the menu on screen before the item is clicked.
        main.binding.bottomNavView.selectedItemId = R.id.navigation_more
        main.binding.moreMenu.findMenuItem(R.id.more_menu_my_shop).performClick()
    }

    /** A web shop that the dealer made earlier, then More → My shop: the shop's details. */
    private fun openShopDetails(): Pair<MainActivity, PartnerDukanFragment> {
        // The retailer is created through the backend before the app launches, so My shop opens on
        // the existing shop's details rather than on boarding.
        call("POST", "businesses/107/fri/retailer", """{"owner_full_name":"Asha Patil","shop_name":"Asha Krishi Kendra",
            "street_address":"Main Road 4","town":"Khanna","sub_district":"Khanna","district":"Ludhiana","state":"Punjab",
            "state_code":"PB","area_pincode":"141401","language":"hi","latitude":30.7,"longitude":76.22,"country_name":"India"}""")
        driver.launchApp()
        val main = driver.next("the main screen") as MainActivity
        openMyShop(main)
        // The fragment's type is inferred from the declared return type.
        return main to driver.fragment(main)
    }

    /** A dealer with no shop yet, then More → My shop → next: the boarding's business details, the shop name drafted. */
    private fun openShopBoarding(): Triple<MainActivity, PartnerDukanFragment, BusinessDetailFragment> {
        // No retailer is created here, so My shop opens on the boarding's info page.
        driver.signIn()
        driver.launchApp()
        val main = driver.next("the main screen") as MainActivity
        openMyShop(main)
        val shop = driver.fragment<PartnerDukanFragment>(main)
        driver.child<PPDukanInfoFragment>(shop, R.id.nav_host_fragment).requireView().findViewById<View>(R.id.next_button).performClick()
        val business = driver.child<BusinessDetailFragment>(shop, R.id.nav_host_fragment)
        // The helper returns only once the form shows the drafted shop name, so callers edit a
        // form that has already loaded.
        driver.waitFor("the drafted shop name") { business.binding.shopNameLayout.getText() == "Shree Krishi Kendra" }
        return Triple(main, shop, business)
    }

    /** Names the owner, picks the shop's language and goes on to the location step. */
    private fun goOnToTheLocation(business: BusinessDetailFragment) {
        business.binding.firstNameLayout.setText("Ramesh Pawar")
        business.binding.shopLanguage.performClick()
        // The language picker is the latest AlertDialog shown. Position 1 is chosen and then
        // confirmed with the positive button.
        val languages = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        languages.listView.performItemClick(languages.listView.getChildAt(1), 1, 1)
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Next becomes enabled only once the owner's name and the language are set, so the helper
        // waits for that before clicking.
        driver.waitFor("the next button") { business.binding.nextButton.isEnabled }
        business.binding.nextButton.performClick()
    }

    private fun openInventory(): Pair<MainActivity, ShopInventoryFragment> {
        driver.signIn()
        val (main, shop) = openShopDetails()
        val details = driver.child<PartnerDukanDetail>(shop, R.id.nav_host_fragment)
        details.binding.partnerDukanButtons.manageInventory.performClick()
        return main to driver.fragment(main)
    }

    /**
     * Only the rows currently attached to the RecyclerView are searched, so the row must be laid
     * out. On a miss, the error lists every text the list shows.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() } ?: throw AssertionError("no row '$text' in ${texts()}")

    /**
     * The fragment is looked up in the host's child fragment manager, or in its parent's when
     * inParent is set. It counts only once its view is shown, and the last lookup made while
     * waiting is returned.
     */
    private inline fun <reified F : Fragment> dialog(host: Fragment, inParent: Boolean = false): F {
        var found: F? = null
        driver.waitFor(F::class.java.simpleName) {
            found = (if (inParent) host.parentFragmentManager else host.childFragmentManager).fragments.filterIsInstance<F>().firstOrNull()
            found?.view?.isShown == true
        }
        return found!!
    }

    @Test
    fun productsAreAddedToTheInventoryByCategoryAndBrand() {
        val (main, inventory) = openInventory()
        val manage = driver.child<ManageInventoryFragment>(inventory, R.id.nav_host_fragment)
        manage.binding.addProductButton.performClick()

        val categories = driver.child<SelectProductCategoryFragment>(inventory, R.id.nav_host_fragment)
        // The category label is read from resources, so it matches the text the grid renders.
        val pesticides = main.getString(R.string.dukaan_category_pesticides)
        driver.waitFor("the categories") { pesticides in categories.binding.content.texts() }
        categories.binding.content.tap(pesticides)

        val products = driver.child<ProductListFragment>(inventory, R.id.nav_host_fragment)
        driver.waitFor("the pesticides") { "Chlorpyrifos 20% EC" in products.binding.content.texts() }
        products.binding.content.tap("Chlorpyrifos 20% EC")
        // The variants sheet is attached to the product list's parent fragment manager, not to the
        // list itself.
        val variants = dialog<SelectVariantsBottomSheet>(products, inParent = true)
        val list = variants.binding.variantsList
        driver.waitFor("the variants") { list.childCount == 2 }
        list.row("500 ml").findViewById<TextView>(R.id.price_input).text = "450"
        list.row("1 L").findViewById<TextView>(R.id.price_input).text = "820"
        variants.binding.saveButton.performClick()

        // The add button is enabled only after the variants sheet has saved the pick.
        driver.waitFor("the add button") { products.binding.addProductButton.isEnabled }
        // Back goes one step, to the grid, with the pick kept; the category opens again to add it.
        main.onBackPressedDispatcher.onBackPressed()
        val grid = driver.child<SelectProductCategoryFragment>(inventory, R.id.nav_host_fragment)
        // The two priced variants count as two picks, so the grid's button must read "Add 2
        // products" after going back.
        driver.waitFor("the grid with the pick") { grid.binding.addProductButton.isShown && grid.binding.addProductButton.text == "Add 2 products" && pesticides in grid.binding.content.texts() }
        grid.binding.content.tap(pesticides)
        val again = driver.child<ProductListFragment>(inventory, R.id.nav_host_fragment)
        driver.waitFor("the add button") { again.binding.addProductButton.isEnabled }
        again.binding.addProductButton.performClick()
        driver.child<SuccessAddProductsFragment>(inventory, R.id.nav_host_fragment)
        // Both variants must end up in stock at the typed prices, 450 and 820.
        assertEquals(
            mapOf("Chlorpyrifos 20% EC 500 ml" to (450.0 to true), "Chlorpyrifos 20% EC 1 L" to (820.0 to true)),
            inventory()
        )
    }

    @Test
    fun theInventoryIsEditedInPriceAndStockAndAnItemRemoved() {
        driver.signIn()
        // Three variants are stocked through the backend after sign-in (call needs the token) and
        // before the app opens the inventory.
        stock("dv-1", 450.0, true)
        stock("dv-2", 820.0, true)
        stock("dv-4", 120.0, true)
        val (_, inventory) = openInventory()
        val manage = driver.child<ManageInventoryFragment>(inventory, R.id.nav_host_fragment)
        driver.waitFor("the inventory") { manage.binding.editInventoryButton.isShown }
        manage.binding.editInventoryButton.performClick()

        val edit = driver.child<EditInventoryFragment>(inventory, R.id.nav_host_fragment)
        val list = edit.binding.content
        driver.waitFor("the items") { list.texts().containsAll(listOf("500 ml", "1 L", "1 kg")) }
        // Save stays disabled until something has changed.
        assertFalse(edit.binding.saveButton.isEnabled)
        list.row("500 ml").findViewById<TextView>(R.id.price_input).text = "475"
        list.row("1 L").findViewById<CompoundButton>(R.id.in_stock_switch).performClick()
        // Removing asks for confirmation, and this test presses the dialog's negative button;
        // afterwards the 1 kg item is absent from the inventory.
        list.row("1 kg").findViewById<View>(R.id.remove_button).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        driver.waitFor("the save button") { edit.binding.saveButton.isEnabled }
        edit.binding.saveButton.performClick()
        driver.child<SuccessEditInventoryFragment>(inventory, R.id.nav_host_fragment)
        // Expected: the 500 ml item repriced to 475, the 1 L item kept but out of stock after its
        // switch was toggled, and the 1 kg item removed.
        assertEquals(
            mapOf("Chlorpyrifos 20% EC 500 ml" to (475.0 to true), "Chlorpyrifos 20% EC 1 L" to (820.0 to false)),
            inventory()
        )
    }

    @Test
    fun aSecondDecimalPointIsNotTakenIntoAPrice() {
        driver.signIn()
        stock("dv-1", 450.0, true)
        val (_, inventory) = openInventory()
        val manage = driver.child<ManageInventoryFragment>(inventory, R.id.nav_host_fragment)
        driver.waitFor("the inventory") { manage.binding.editInventoryButton.isShown }
        manage.binding.editInventoryButton.performClick()

        val list = driver.child<EditInventoryFragment>(inventory, R.id.nav_host_fragment).binding.content
        driver.waitFor("the item") { "500 ml" in list.texts() }
        val price = list.row("500 ml").findViewById<TextView>(R.id.price_input)
        price.text = "475.5"
        // After a price that already has a decimal point, an appended "." must leave the text at
        // "475.5".
        price.append(".")
        assertEquals("475.5", price.text.toString())
    }

    private fun openAvailabilityCheck(): Pair<MainActivity, ProductAvailabilityCheckBottomSheet> {
        driver.signIn()
        // The two extras carry the product id and the request id that the availability check opens
        // with.
        val main = driver.launch(
            Intent(driver.app, MainActivity::class.java)
                .putExtra("availability_check.product_id", "dp-1")
                .putExtra("availability_check.request_id", "fr-1001")
        ) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // The availability sheet is looked for among the main nav host's child fragments.
        return main to dialog(host)
    }

    @Test
    fun aBuyersRequestIsConfirmedAndItsVariantsStocked() {
        val (main, sheet) = openAvailabilityCheck()
        driver.waitFor("the product") { "Chlorpyrifos 20% EC" in sheet.requireView().texts() }
        sheet.binding.confirmAvailability.yesButton.performClick()

        val screen = sheet.getVariantSelectionBinding()
        driver.waitFor("the variants") { screen.variantsList.childCount == 2 }
        // nothing ticked yet: nothing to add
        assertFalse(screen.addButton.isEnabled)
        // Clicking a row ticks it; once rows are ticked and priced, the add button is enabled.
        screen.variantsList.row("500 ml").performClick()
        screen.variantsList.row("500 ml").findViewById<TextView>(R.id.price_input).text = "450"
        screen.variantsList.row("1 L").findViewById<TextView>(R.id.price_input).text = "820"
        assertTrue(screen.addButton.isEnabled)
        screen.addButton.performClick()

        driver.fragment<SuccessProductAvailabilityCheckFragment>(main)
        // The expected stock is both variants in stock at 450 and 820.
        assertEquals(
            mapOf("Chlorpyrifos 20% EC 500 ml" to (450.0 to true), "Chlorpyrifos 20% EC 1 L" to (820.0 to true)),
            inventory()
        )
    }

    @Test
    fun aBuyersRequestIsAnsweredNotInStock() {
        val (_, sheet) = openAvailabilityCheck()
        driver.waitFor("the product") { "Chlorpyrifos 20% EC" in sheet.requireView().texts() }
        sheet.binding.confirmAvailability.noButton.performClick()

        driver.waitFor("the thanks") { sheet.thanksFeedbackBinding?.root?.isShown == true }
        // Answering that the product is not in stock adds nothing to the inventory.
        assertTrue(inventory().isEmpty())
    }

    /**
     * The retailer record sits under data.retailer in the response.
     */
    private fun retailer(): JSONObject = (call("GET", "businesses/107/fri/retailer") as JSONObject).getJSONObject("data").getJSONObject("retailer")

    @Test
    @Config(shadows = [ShadowSupportMapFragment::class])
    fun theShopIsShownThenItsBusinessDetailsAndAddressChanged() {
        driver.signIn()
        val (main, shop) = openShopDetails()
        val details = driver.child<PartnerDukanDetail>(shop, R.id.nav_host_fragment)
        // The details are loaded once the shop's link text, which contains "webshop/ret-107",
        // appears.
        driver.waitFor("the shop link") { details.requireView().texts().any { it.contains("webshop/ret-107") } }

        details.binding.partnerDukanButtons.updateInformation.performClick()
        val hub = driver.child<EditPartnerDukanFragment>(shop, R.id.nav_host_fragment)
        driver.waitFor("the shop's data") { hub.binding.tvShopName.text == "Asha Krishi Kendra" }
        assertEquals("Asha Patil", hub.binding.tvFullName.text.toString())

        hub.binding.editBusinessDetail.performClick()
        val business = driver.child<BusinessDetailFragment>(shop, R.id.nav_host_fragment)
        driver.waitFor("the form") { business.binding.shopNameLayout.getText() == "Asha Krishi Kendra" }
        // A name of just a space counts as blank: the field shows the firm-name error and Next is
        // disabled.
        business.binding.shopNameLayout.setText(" ")
        assertTrue(business.binding.shopNameLayout.hasError)
        assertTrue(main.getString(R.string.profile_edit_error_firm_name) in business.binding.shopNameLayout.texts())
        assertFalse(business.binding.nextButton.isEnabled)
        business.binding.shopNameLayout.setText("Asha Agro Centre")
        business.binding.nextButton.performClick()
        val updated = driver.child<PPDukanUpdateFragment>(shop, R.id.nav_host_fragment)
        // The edit is checked in the backend, not only on screen, by polling until shop_name
        // changes.
        driver.waitFor("the new name in the stand-in") { retailer().getString("shop_name") == "Asha Agro Centre" }
        // "Got it" returns to the edit hub, not to the form it saved
        updated.requireView().findViewById<View>(R.id.got_it_button).performClick()
        val hubAgain = driver.child<EditPartnerDukanFragment>(shop, R.id.nav_host_fragment)

        driver.waitFor("the address button") { hubAgain.binding.editShopAddress.hasOnClickListeners() }
        hubAgain.binding.editShopAddress.performClick()
        val map = driver.child<MapBasedLocationFragment>(shop, R.id.nav_host_fragment)
        // The tap goes through the click listener the map shadow captured. This point resolves to
        // "Maharashtra 411037", and the district saved for it is Pune.
        ShadowSupportMapFragment.tap(LatLng(18.49, 73.87))
        driver.waitFor("the tapped point's address") { map.binding.addressView.tvAddress.text == "Maharashtra 411037" }
        map.binding.confirmLocation.performClick()
        val address = driver.child<DetailedAddressFragment>(shop, R.id.nav_host_fragment)
        address.binding.fullAddressLayout.setText("Shop 12, Station Road")
        address.binding.nextButton.performClick()
        val addressUpdated = driver.child<PPDukanUpdateFragment>(shop, R.id.nav_host_fragment)
        // Both fields are read back until the street and the district from the tapped point are
        // both stored.
        driver.waitFor("the new address in the stand-in") {
            retailer().getString("street_address") == "Shop 12, Station Road" && retailer().getString("district") == "Pune"
        }
        // and again back on the hub, past the map and the address form
        addressUpdated.requireView().findViewById<View>(R.id.got_it_button).performClick()
        driver.child<EditPartnerDukanFragment>(shop, R.id.nav_host_fragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and compressed for real
    fun aShopPhotoIsPickedConfirmedAndUploaded() {
        driver.signIn()
        val (main, shop) = openShopDetails()
        driver.child<PartnerDukanDetail>(shop, R.id.nav_host_fragment).binding.partnerDukanButtons.updateInformation.performClick()
        val hub = driver.child<EditPartnerDukanFragment>(shop, R.id.nav_host_fragment)
        driver.waitFor("the upload button") { hub.binding.uploadPhoto.isShown }
        hub.binding.uploadPhoto.performClick()

        // the device: a gallery app, and the camera allowed earlier
        val gallery = ComponentName("com.example.gallery", "com.example.gallery.PickActivity")
        // Registers an activity that answers ACTION_PICK for images, so the picker intent resolves
        // on this device.
        shadowOf(driver.app.packageManager).apply {
            addActivityIfNotPresent(gallery)
            addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_PICK).apply { addDataType("image/*") })
        }
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        // A real 64 by 48 PNG is written to the cache, so it can be decoded and compressed after
        // it is picked.
        val photo = File(driver.app.cacheDir, "front.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        driver.child<UploadPhotoFragment>(shop, R.id.nav_host_fragment).binding.uploadPhoto.performClick()
        var picker: Intent? = null
        // The app starts the picker for a result; the file's Uri is then returned to it as the
        // picked image.
        driver.waitFor("the picker") { picker = shadowOf(main).nextStartedActivityForResult?.intent; picker != null }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val confirm = driver.child<ConfirmImageFragment>(shop, R.id.nav_host_fragment)
        confirm.binding.confirmImageButton.performClick()
        val updated = driver.child<PPDukanUpdateFragment>(shop, R.id.nav_host_fragment)
        // Exactly one image must be stored, with type STORE_FRONT.
        assertEquals(1, retailer().getJSONArray("images").length())
        assertEquals("STORE_FRONT", retailer().getJSONArray("images").getJSONObject(0).getString("image_type"))

        // "Got it" leaves the upload steps behind: back on the edit hub, not on the photo's confirmation
        updated.requireView().findViewById<View>(R.id.got_it_button).performClick()
        driver.child<EditPartnerDukanFragment>(shop, R.id.nav_host_fragment)
    }

    @Test
    @Config(shadows = [ShadowSupportMapFragment::class, ShadowPlacesGeocoder::class])
    fun theShopBoardingTakesTheOwnerShopLanguageAndLocationThenCreatesTheShop() {
        // The shared places list is reset to one place, Niphad. The search "niph" matches it
        // because the geocoder shadow compares localities with contains, ignoring case.
        ShadowPlacesGeocoder.places.clear()
        ShadowPlacesGeocoder.places += Address(Locale.ENGLISH).apply {
            locality = "Niphad"; adminArea = "Maharashtra"; countryName = "India"; countryCode = "IN"
            latitude = 20.08; longitude = 74.11
        }
        val (main, shop, business) = openShopBoarding()
        // An empty owner name shows the name error and disables Next.
        business.binding.firstNameLayout.setText("")
        assertTrue(main.getString(R.string.profile_edit_error_name) in business.binding.firstNameLayout.texts())
        assertFalse(business.binding.nextButton.isEnabled)
        goOnToTheLocation(business)

        val search = driver.child<SearchAddressFragment>(shop, R.id.nav_host_fragment)
        // The search screen first shows the location dialog. Choosing manual entry switches the
        // screen's button to offer the current location instead.
        val permission = dialog<LocationDialog>(search)
        permission.requireView().findViewById<View>(R.id.bt_enter_loc_in_shop_page_manually).performClick()
        assertEquals(main.getString(R.string.action_use_current_location_instead), search.binding.useLocationInstead.text.toString())
        search.binding.searchBox.setText("niph")
        driver.waitFor("the place found") { "Niphad" in search.binding.rvAddressItems.texts() }
        search.binding.rvAddressItems.tap("Niphad")

        val map = driver.child<MapBasedLocationFragment>(shop, R.id.nav_host_fragment)
        // The searched place first resolves to "Maharashtra 422303". The map tap then moves the
        // pin to the point that resolves to "Maharashtra 411037".
        driver.waitFor("the place's address") { map.binding.addressView.tvAddress.text == "Maharashtra 422303" && map.binding.confirmLocation.isEnabled }
        ShadowSupportMapFragment.tap(LatLng(18.49, 73.87))
        driver.waitFor("the tapped point's address") { map.binding.addressView.tvAddress.text == "Maharashtra 411037" }
        map.binding.confirmLocation.performClick()

        val address = driver.child<DetailedAddressFragment>(shop, R.id.nav_host_fragment)
        // An empty full address keeps Next disabled.
        address.binding.fullAddressLayout.setText("")
        assertFalse(address.binding.nextButton.isEnabled)
        address.binding.fullAddressLayout.setText("Shop 9, Market Yard")
        address.binding.nextButton.performClick()

        val review = driver.child<InformationReviewFragment>(shop, R.id.nav_host_fragment)
        review.binding.createShopButton.performClick()
        driver.child<ConfirmationPageFragment>(shop, R.id.nav_host_fragment)
        // The stored district is Pune, from the tapped point, not from the place that was
        // searched.
        with(retailer()) {
            assertEquals("Ramesh Pawar", getString("owner_full_name"))
            assertEquals("Shop 9, Market Yard", getString("street_address"))
            assertEquals("Pune", getString("district"))
        }
    }

    @Test
    fun theLocationDialogStillWorksAfterTheScreenIsRecreated() {
        val (main, shop, business) = openShopBoarding()
        goOnToTheLocation(business)
        dialog<LocationDialog>(driver.child<SearchAddressFragment>(shop, R.id.nav_host_fragment))

        // The watcher is set up before recreate, so the new MainActivity is caught as it is
        // created; recreated() stays null until then.
        val recreated = driver.nextCreated<MainActivity>()
        main.recreate()
        driver.waitFor("the screen recreated") { recreated() != null }
        val search = driver.child<SearchAddressFragment>(driver.fragment<PartnerDukanFragment>(recreated()!!), R.id.nav_host_fragment)
        // After recreation exactly one LocationDialog must be attached to the new search screen,
        // not a restored copy plus a new one.
        driver.waitFor("one location dialog") { search.childFragmentManager.fragments.filterIsInstance<LocationDialog>().size == 1 }
        dialog<LocationDialog>(search).requireView().findViewById<View>(R.id.bt_enter_loc_in_shop_page_manually).performClick()
        // The recreated dialog's manual-entry button must still act, switching the button text as
        // before recreation.
        assertEquals(main.getString(R.string.action_use_current_location_instead), search.binding.useLocationInstead.text.toString())
    }
}
