/*
 * Drives the whole app under Robolectric through AppDriver to cover the home dashboard, promotion
 * banners, deep links, the bottom navigation with its More sheet, and the settings screen. The
 * private helpers above the class do several jobs: they find views by scrolling RecyclerViews,
 * read the dealer's record for user 7 over plain HTTP, open settings through the More sheet, catch
 * a recreated activity, and wait for a legal dialog's web content. setUp gives each test a new
 * driver with WorkManager started, and tearDown stops WorkManager before closing the driver. Most
 * tests start from openMain() and confirm each screen change by waiting with driver.fragment or
 * driver.waitFor.
 */
package com.velvinor.partner.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.AppDriver
import com.velvinor.partner.LaunchActivity
import com.velvinor.partner.all
import com.velvinor.partner.stopWorkManager
import com.velvinor.partner.texts
import com.velvinor.partner.cart.CartFragment
import com.velvinor.partner.catalogue.CatalogueFragment
import com.velvinor.partner.catalogue.Category
import com.velvinor.partner.chrome_tabs.WebViewDialogFragmentBase
import com.velvinor.partner.feature_order.OrdersFragment
import com.velvinor.partner.inappreview.InAppReviewWindow
import com.velvinor.partner.language_about.LanguageAboutFragment
import com.velvinor.partner.legal.BusinessPolicyDialog
import com.velvinor.partner.legal.TermsAndConditionsDialog
import com.velvinor.partner.notifications.NotificationsFragment
import com.velvinor.partner.product.ProductDetailsFragment
import com.velvinor.partner.profile.ProfileFragment
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Scrolls [list] down (from the top again at its end) until one of its views [matches]. */
private fun AppDriver.scrollTo(list: RecyclerView, what: String, matches: (View) -> Boolean): View {
    // The variable is written inside the waitFor predicate, so after waitFor returns it holds the
    // view from the round that succeeded.
    var found: View? = null
    waitFor(what) {
        // Only shown views count, so views in the list that are hidden or offscreen are skipped
        // even when their content matches.
        found = list.all().firstOrNull { it.isShown && matches(it) }
        // Each failed round scrolls down by half the list's height, for example 500 px for a 1000
        // px list. At the bottom the list jumps back to position 0, so items above the starting
        // point are reached on the next pass.
        if (found == null) if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollToPosition(0)
        found != null
    }
    // The predicate only returns true when the view was set, so the value is non-null here.
    return found!!
}

/**
 * This compares the whole text exactly, so a view that merely contains the text does not match.
 */
private fun AppDriver.scrollToText(list: RecyclerView, text: String): View =
    scrollTo(list, "'$text'") { it is TextView && it.text.toString() == text }

/** The dealer's record at the stand-in (GET users/{id}). */
private fun AppDriver.dealer(): JSONObject {
    // The token comes from the app's own settings, so the request carries the same credential the
    // app uses.
    val token = io { component.appSettings().getAuthToken().first() }.orEmpty()
    val request = Request.Builder().url(backend.baseUrl + "users/7").header("Authorization", token).build()
    // The response is a JSON array whose first element is the dealer's record. use closes the
    // response once the body has been read.
    return JSONArray(io { OkHttpClient().newCall(request).execute().use { it.body!!.string() } }).getJSONObject(0)
}

/** Home → More → settings. */
private fun AppDriver.openSettings(main: MainActivity): LanguageAboutFragment {
    // This waits for home first, so the bottom bar is in place before More is selected.
    fragment<HomeFragment>(main)
    main.binding.bottomNavView.selectedItemId = R.id.navigation_more
    // The settings entry lives in the More sheet and is clicked only once the sheet shows.
    waitFor("the sheet") { main.binding.moreMenu.isShown }
    main.findViewById<View>(R.id.more_menu_settings).performClick()
    // The fragment type comes from the return type, LanguageAboutFragment.
    return fragment(main)
}

/** The next [A] that the app creates (a recreated screen), once it is resumed. */
internal inline fun <reified A : Activity> AppDriver.nextCreated(): () -> A? {
    // Only the first matching activity is kept: the created == null check ignores any later one of
    // type A.
    var created: A? = null
    // The callback is registered when this is called, so callers must call it before the action
    // that recreates the screen, as settingsChangeTheLanguage does.
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { if (activity is A && created == null) created = activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
    // The returned function gives null until the captured activity reaches RESUMED, so callers
    // poll it inside waitFor.
    return { created?.takeIf { (it as ComponentActivity).lifecycle.currentState == Lifecycle.State.RESUMED } }
}

/**
 * Index 1 of the location array is the view's y position on screen.
 */
private fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]

/** Leaves the screen by the Up button of [toolbar], which stands on screen above [content]. */
private fun up(toolbar: View, content: View) {
    // The toolbar must have a height, and its bottom edge must not pass the content's top. For
    // example, a toolbar at y 0 with height 56 needs the content at y 56 or lower.
    assertTrue(toolbar.height > 0 && toolbar.screenY() + toolbar.height <= content.screenY())
    // The first ImageButton inside the toolbar is taken to be its Up button.
    toolbar.all().first { it is ImageButton }.performClick()
}

/** Waits for the legal dialog tagged [tag] in [host] to show a text that holds [text]. */
private inline fun <reified D : WebViewDialogFragmentBase> AppDriver.shownText(host: Fragment, tag: String, text: String): D {
    var dialog: D? = null
    waitFor("the text '$text'") {
        // The dialog is looked up by tag again on every round, because it may be added to the host
        // after the click.
        dialog = host.childFragmentManager.findFragmentByTag(tag) as D?
        val web = dialog?.takeIf { it.view != null }?.let { shadowOf(it.binding.webView) }
        (web?.lastLoadData?.data ?: web?.lastLoadDataWithBaseURL?.data)?.contains(text) == true
    }
    return dialog!!
}

/** The home dashboard and its widgets, the promotion landing page, the bottom navigation and the More sheet, settings. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // Each test gets a fresh driver, and WorkManager is started on it before the test body
        // runs.
        driver = AppDriver()
        driver.startWorkManager()
    }

    @After
    fun tearDown() {
        // WorkManager is stopped before the driver is closed.
        stopWorkManager()
        driver.close()
    }

    @Test
    fun theHomeDashboardShowsItsWidgetsAndOpensAProduct() {
        val main = driver.openMain()
        val list = driver.fragment<HomeFragment>(main).binding.homeList

        // Each string is text shown in a separate dashboard widget, and they are looked up in this
        // order.
        for (widget in listOf("1 farmer request", "Hybrid Tomato Seeds", "Crop protection", "NPK 19:19:19", "18001234567")) {
            // each widget, and each list in it, has its height
            val shown = driver.scrollToText(list, widget)
            // This walks from the found view up through its parents, stopping before the list
            // itself. Every view on that path must have a positive height, so a collapsed
            // container fails with the widget's text as the message.
            assertTrue(widget, generateSequence(shown) { it.parent as? View }.takeWhile { it !== list }.all { it.height > 0 })
        }
        // The click goes to the nearest view, itself or an ancestor, that has a click listener,
        // because the text view may not handle clicks itself.
        driver.scrollToText(list, "NPK 19:19:19").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }
            .performClick()

        val product = driver.fragment<ProductDetailsFragment>(main)
        driver.waitFor("the product's name") { "NPK 19:19:19" in product.requireView().texts() }
    }

    @Test
    fun homeWidgetsCloseTheBusinessPolicyBannerCallSupportAndOpenTheFarmerRequests() {
        val main = driver.openMain()
        val list = driver.fragment<HomeFragment>(main).binding.homeList

        // The close button is found by its id alone, so any shown view with R.id.close_banner is
        // the one clicked.
        driver.scrollTo(list, "the business policy banner") { it.id == R.id.close_banner }.performClick()
        driver.waitFor("the banner gone") { list.all().none { it.id == R.id.close_banner } }
        // The record is fetched from the backend on every round until view_business_policy reads
        // false, so the test waits for the close to be sent.
        driver.waitFor("the banner turned off") { !driver.dealer().getBoolean("view_business_policy") }

        driver.scrollToText(list, "18001234567").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }
            .performClick()
        // Tapping the support number must start an activity whose data is the number as a tel:
        // URI.
        assertEquals("tel:18001234567", shadowOf(driver.app).nextStartedActivity.data.toString())
        driver.scrollToText(list, "1 farmer request").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }
            .performClick()
        driver.fragment<NotificationsFragment>(main)
    }

    @Test
    fun aFailedDashboardShowsTheRetryMessage() {
        // Signing in comes before stopping the backend, so the app starts already signed in but
        // cannot reach the backend for the dashboard.
        driver.signIn()
        driver.backend.stop()
        driver.launchApp()
        val main = driver.next("the main screen") as MainActivity

        val list = driver.fragment<HomeFragment>(main).binding.homeList
        // The backend stays stopped, so pressing try again must bring the same retry message back.
        driver.scrollToText(list, main.getString(R.string.error_retry_message))
        driver.scrollToText(list, main.getString(R.string.action_try_again)).performClick()
        driver.scrollToText(list, main.getString(R.string.error_retry_message))
    }

    @Test
    fun aLinkOpenedFromOutsideOpensItsScreenOnce() {
        driver.signIn()
        // The test expects this link to open the catalogue on category 2 and to record its source
        // and campaign parameters.
        val link = Uri.parse("com.ocd.salesbee://partner.com/screen=category&id=2&source=sms&campaign=kharif")
        driver.launch(Intent(Intent.ACTION_VIEW, link, driver.app, LaunchActivity::class.java))
        val main = driver.next("the main screen") as MainActivity

        val catalogue = driver.fragment<CatalogueFragment>(main)
        // The catalogue receives the category as a Parcelable argument under "catalogue_argument".
        assertEquals(2, (catalogue.requireArguments().getParcelable<Category>("catalogue_argument"))?.id)
        // The stored pending link must be cleared after use; this is what makes the link open its
        // screen only once.
        driver.waitFor("the link used up") { driver.io { driver.component.appSettings().getPendingDeepLink().first() } == null }
    }

    @Test
    fun aCategoryLinkWithACategoryIdAndAKeyWithoutValueOpensThatCategory() {
        driver.signIn()
        // This link names the category with a categoryid key instead of id, and it ends with a key
        // that has no value.
        val link = Uri.parse("com.ocd.salesbee://partner.com/screen=category&categoryid=2&campaign")
        driver.launch(Intent(Intent.ACTION_VIEW, link, driver.app, LaunchActivity::class.java))
        val main = driver.next("the main screen") as MainActivity

        val catalogue = driver.fragment<CatalogueFragment>(main)
        assertEquals(2, (catalogue.requireArguments().getParcelable<Category>("catalogue_argument"))?.id)
    }

    @Test
    fun aPromotionBannerOpensItsLandingPage() {
        val main = driver.openMain()
        val home = driver.fragment<HomeFragment>(main)
        val pager = driver.scrollTo(home.binding.homeList, "the banners") {
            // The banner pager is recognized as the ViewPager2 whose adapter holds exactly two
            // pages.
            it is ViewPager2 && (it.adapter?.itemCount ?: 0) == 2
        } as ViewPager2
        assertTrue(pager.height > 0)
        pager.currentItem = 1
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        val pages = pager.getChildAt(0) as RecyclerView
        // This waits until position 1 has a bound view holder, because setting currentItem does
        // not lay the page out at once.
        driver.waitFor("the second banner") { pages.findViewHolderForAdapterPosition(1) != null }
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val landing = driver.fragment<PromotionLandingPageFragment>(main)
        driver.waitFor("the promotion") { landing.binding.toolbar.title == "Kharif seed fair" }
        assertEquals("10% off hybrid seeds until June.", landing.binding.description.text.toString().trim())
        // The backend must have recorded exactly one lead, with scheme_id 42, for the opened
        // promotion.
        driver.waitFor("the lead at the stand-in") { driver.backend.events("leads").map { it["scheme_id"] } == listOf(42) }
        up(landing.binding.toolbar, landing.binding.description)
        driver.fragment<HomeFragment>(main)
    }

    @Test
    fun theBottomNavigationAndTheMoreSheetOpenTheirScreens() {
        val main = driver.openMain()
        val home = driver.fragment<HomeFragment>(main)
        val bar = main.binding.bottomNavView
        val sheet = main.binding.moreMenu

        // home's toolbar holds the cart, on screen above the list
        var cart: View? = null
        // The cart menu item may appear after home shows, so it is looked up on every round until
        // it is on screen.
        driver.waitFor("the cart in the toolbar") { cart = main.findViewById(R.id.action_shopping_cart); cart?.isShown == true }
        // This is the same on-screen ordering check as up(): the cart sits fully above the home
        // list.
        assertTrue(cart!!.height > 0 && cart!!.screenY() + cart!!.height <= home.binding.homeList.screenY())
        cart!!.performClick()
        driver.fragment<CartFragment>(main)
        main.onBackPressedDispatcher.onBackPressed()
        driver.fragment<HomeFragment>(main)

        // Setting selectedItemId navigates the same way as tapping that tab.
        bar.selectedItemId = R.id.navigation_catalogue
        driver.fragment<CatalogueFragment>(main)
        bar.selectedItemId = R.id.navigation_notifications
        driver.fragment<NotificationsFragment>(main)
        bar.selectedItemId = R.id.navigation_home
        driver.fragment<HomeFragment>(main)

        // back closes the sheet, and the bar marks home again
        bar.selectedItemId = R.id.navigation_more
        driver.waitFor("the sheet") { sheet.isShown }
        // Back with the sheet open must close the sheet and leave the bar on home, not on More.
        main.onBackPressedDispatcher.onBackPressed()
        driver.waitFor("the sheet closed") { !sheet.isShown }
        assertEquals(R.id.navigation_home, bar.selectedItemId)
        driver.fragment<HomeFragment>(main)

        bar.selectedItemId = R.id.navigation_more
        driver.waitFor("the sheet") { sheet.isShown }
        main.findViewById<View>(R.id.more_menu_orders).performClick()
        driver.fragment<OrdersFragment>(main)
        // After Orders opens, the bar is moved down by its full height, which slides it off
        // screen. The height > 0 check keeps a zero-height bar from passing with both sides equal
        // to 0.
        driver.waitFor("the sheet closed and the bar slid off") { !sheet.isShown && bar.height > 0 && bar.translationY == bar.height.toFloat() }

        main.onBackPressedDispatcher.onBackPressed()
        driver.fragment<HomeFragment>(main)
        bar.selectedItemId = R.id.navigation_more
        driver.waitFor("the sheet") { sheet.isShown }
        main.findViewById<View>(R.id.more_menu_profile).performClick()
        driver.fragment<ProfileFragment>(main)

        main.onBackPressedDispatcher.onBackPressed()
        driver.fragment<HomeFragment>(main)
        bar.selectedItemId = R.id.navigation_more
        driver.waitFor("the sheet") { sheet.isShown }
        main.findViewById<View>(R.id.more_menu_rate_feedback).performClick()
        // The rating window counts as shown once the fragment tagged "InAppReviewWindow" has a
        // view.
        driver.waitFor("the rating window") { (main.supportFragmentManager.findFragmentByTag("InAppReviewWindow") as? InAppReviewWindow)?.view != null }
    }

    @Test
    fun settingsChangeTheLanguage() {
        val main = driver.openMain()
        val list = driver.openSettings(main).requireView().findViewById<RecyclerView>(R.id.item_list)
        // The save button is taken to be the first shown MaterialButton in the list.
        val save = driver.scrollTo(list, "the save button") { it is MaterialButton }
        // the language in use cannot be saved again
        assertFalse(save.isEnabled)

        // The click goes to the row that holds the language name, not to the label itself.
        driver.scrollToText(list, main.getString(R.string.language_hindi)).let { it.parent as View }.performClick()
        driver.waitFor("the save button enabled") { save.isEnabled }
        // This must be called before save is clicked, so the callback is in place when
        // MainActivity is recreated.
        val recreated = driver.nextCreated<MainActivity>()
        save.performClick()

        // "en" is the default passed to getLanguage, so the wait only ends once "hi" has actually
        // been stored.
        driver.waitFor("the language stored") { driver.io { driver.component.appSettings().getLanguage("en").first() } == "hi" }
        driver.waitFor("the screen recreated") { recreated() != null }
        // The recreated activity's configuration must use the newly chosen locale.
        assertEquals("hi", recreated()!!.resources.configuration.locales[0].language)
        val settings = driver.fragment<LanguageAboutFragment>(recreated()!!)
        val again = settings.requireView().findViewById<RecyclerView>(R.id.item_list)
        // each language is named in itself, then in the language now chosen
        val hindi = driver.scrollToText(again, "हिन्दी").parent as View
        val english = driver.scrollToText(again, "English").parent as View
        assertEquals(listOf("English", "अंग्रेज़ी"), english.texts())
        // The row of the language now in use is not clickable, while the other rows stay
        // clickable.
        assertFalse(hindi.isClickable)
        assertTrue(english.isClickable)
        up(settings.requireView().findViewById(R.id.toolbar), again)
        driver.fragment<HomeFragment>(recreated()!!)
    }

    @Test
    fun settingsShowTheLegalTexts() {
        val main = driver.openMain()
        val settings = driver.openSettings(main)
        val list = settings.requireView().findViewById<RecyclerView>(R.id.item_list)

        driver.scrollTo(list, "terms") { it.id == R.id.terms_and_conditions }.performClick()
        driver.shownText<TermsAndConditionsDialog>(settings, "TERMS_AND_CONDITIONS", "Terms and conditions").dismiss()

        // The banner flag is still true before the business policy is opened, so the later wait
        // shows that opening it is what turns the flag off.
        assertTrue(driver.dealer().getBoolean("view_business_policy"))
        driver.scrollTo(list, "business policy") { it.id == R.id.business_policy }.performClick()
        driver.shownText<BusinessPolicyDialog>(settings, "BUSINESS_POLICY", "Business policy").dismiss()
        driver.waitFor("the banner turned off") { !driver.dealer().getBoolean("view_business_policy") }

        // the privacy policy fails to load: its message shows and the dialog closes
        driver.backend.stop()
        driver.scrollTo(list, "privacy") { it.id == R.id.privacy_policy }.performClick()
        driver.waitFor("the message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_on_action_retry) }
        driver.waitFor("the dialog closed") { settings.childFragmentManager.findFragmentByTag("PRIVACY_POLICY") == null }
    }
}
