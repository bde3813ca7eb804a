package com.velvinor.partner.profile

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.partner.AppDriver
import com.velvinor.partner.all
import com.velvinor.partner.texts
import com.velvinor.partner.address.AddAddressFragment
import com.velvinor.partner.address.EditAddressFragment
import com.velvinor.partner.address.ui.AddressView
import com.velvinor.partner.feature_order.waitShowing
import com.velvinor.partner.home.HomeFragment
import com.velvinor.partner.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** One test a job of the profile (details, edit, numbers, password, notifications, addresses). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ProfileJobsTest {

    /**
     * Created anew in setUp and closed in tearDown for each test.
     */
    private lateinit var driver: AppDriver
    /**
     * Set by openProfile and read by every fragment lookup, so each test calls openProfile before
     * anything else.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.signIn()
    }

    @After
    fun tearDown() = driver.close()

    @Test
    fun theDealerEditsNameAndEmailAndAShortNameIsRefused() {
        val details = openProfile()
        // The edit button is pressed only after the details show the dealer's name from the
        // backend.
        driver.waitFor("the dealer") { "Shree Krishi Kendra" in details.requireView().texts() }
        details.binding.accountDetailsButtons.editAccountButton.performClick()

        val edit = screen<EditProfileFragment>()
        driver.waitFor("the loaded profile") { edit.binding.email.text?.isNotEmpty() == true }
        // A five-letter name is refused on save with the name-length error.
        edit.binding.userName.setText("Shree")
        edit.binding.saveChangesButton.performClick()
        assertEquals(main.getString(R.string.profile_name_length_error), edit.binding.userNameLayout.error)

        edit.binding.userName.setText("Shree Krishi Traders")
        edit.binding.email.setText("orders@krishi.example")
        edit.binding.saveChangesButton.performClick()

        // A valid save returns to the details screen, which must show the new name; the backend
        // record must then hold that name and the new email.
        val back = screen<ProfileDetailsFragment>()
        driver.waitFor("the new name") { "Shree Krishi Traders" in back.requireView().texts() }
        val user = driver.backend.user(AppDriver.DEALER_PHONE)
        assertTrue(user.toString(), "Shree Krishi Traders" in user.values && user["email"] == "orders@krishi.example")
    }

    @Test
    fun anAlternateNumberIsAddedWithItsOtp() {
        openProfile().binding.accountDetailsButtons.editAccountButton.performClick()
        val edit = screen<EditProfileFragment>()
        // A click before a listener is attached would do nothing, so the test waits for one.
        driver.waitFor("the add-number button") { edit.binding.addAlternateNumberButton.hasOnClickListeners() }
        edit.binding.addAlternateNumberButton.performClick()

        val phone = screen<PhoneNumberFragment>()
        // A five-digit number shows the invalid-number message inside the phone layout, and the
        // test stays on this step; ALTERNATE then moves on to the code step.
        phone.binding.phoneNumberLayout.phoneNumber = "91234"
        phone.binding.nextButton.performClick()
        driver.waitFor("the invalid number") { main.getString(R.string.boarding_phone_number_invalid) in phone.binding.phoneNumberLayout.texts() }
        phone.binding.phoneNumberLayout.phoneNumber = ALTERNATE
        phone.binding.nextButton.performClick()

        val otp = screen<OTPFragment>()
        // The next button enables after a code is entered, so the test waits for it before
        // clicking.
        otp.binding.otpInput.otpCode = "1234"
        driver.waitFor("the OTP button") { otp.binding.nextButton.isEnabled }
        otp.binding.nextButton.performClick()

        screen<EditProfileFragment>()
        // back from the code step, the bar names the screen again
        val bar = driver.fragment<ProfileFragment>(main).requireView().findViewById<Toolbar>(R.id.toolbar)
        assertTrue(bar.texts().toString(), main.getString(R.string.title_edit_profile) in bar.texts())
        // The backend keeps contacts as maps. endsWith matches the number whatever prefix is
        // stored before it, and the entry must also be marked verified.
        val contacts = driver.backend.user(AppDriver.DEALER_PHONE)["contacts"] as List<*>
        assertTrue(contacts.toString(), contacts.any { (it as Map<*, *>)["contact_number"].toString().endsWith(ALTERNATE) && it["is_verified"] == true })
    }

    @Test
    fun thePasswordIsChangedWithAnOtpAndAMismatchIsRefused() {
        openProfile().binding.accountDetailsButtons.editAccountButton.performClick()
        val edit = screen<EditProfileFragment>()
        driver.waitFor("the loaded profile") { edit.binding.changePasswordButton.hasOnClickListeners() }
        edit.binding.changePasswordButton.performClick()

        val change = screen<ChangePasswordFragment>()
        // The request-code button sits inside the OTP input view rather than in the fragment's own
        // binding.
        val requestOtp = change.binding.otpInput.findViewById<View>(R.id.requestOtpButton)
        change.binding.newPassword.setText("harvest2024")
        change.binding.confirmPassword.setText("harvest2023")
        // Requesting a code while the two passwords differ sets the confirm-password error.
        requestOtp.performClick()
        assertEquals(main.getString(R.string.profile_edit_error_confirm_password_wrong), change.binding.confirmPasswordLayout.error)

        change.binding.confirmPassword.setText("harvest2024")
        requestOtp.performClick()
        // Once the passwords match, a code is requested and entered. Saving returns to the edit
        // screen, and the backend record then holds the new password.
        change.binding.otpInput.otpCode = "1234"
        driver.waitFor("the save button") { change.binding.savePasswordButton.isEnabled }
        change.binding.savePasswordButton.performClick()

        screen<EditProfileFragment>()
        assertEquals("harvest2024", driver.backend.user(AppDriver.DEALER_PHONE)["password"])
    }

    @Test
    fun switchingPushNotificationsOffIsSaved() {
        openProfile().binding.accountDetailsButtons.notificationsButton.performClick()
        val notifications = screen<NotificationsFragment>()
        // The row with id mobile carries the push setting, and its checkbox shows the current
        // value.
        val row = notifications.requireView().findViewById<View>(R.id.mobile)
        val push = row.findViewById<CompoundButton>(R.id.checkbox)
        // The row must be enabled and the switch checked before the click, so the test starts from
        // push switched on.
        driver.waitFor("the settings") { row.isEnabled && push.isChecked }
        // The click goes to the row, not to the checkbox itself.
        row.performClick()

        // The backend may hold the flag as 0 or false, so either counts as off.
        driver.waitFor("the saved setting") { driver.backend.user(AppDriver.DEALER_PHONE)["push"].toString() in setOf("0", "false") }
        driver.waitFor("the switch") { push.isEnabled && !push.isChecked }
    }

    @Test
    fun addressesAreAddedEditedMadeDefaultAndDeleted() {
        // the list shows the address stored at the server, fetched by this screen
        openProfile().binding.accountDetailsButtons.addressesButton.performClick()
        val addresses = screen<AddressesFragment>()
        val list = addresses.binding.recyclerView
        driver.waitShowing("the address", list) { list.all().any { it is AddressView } }
        // The add-new row is found among the list's views by its id and opens the add-address
        // form.
        list.all().first { it.id == R.id.add_new_button }.performClick()

        val add = driver.fragment<AddAddressFragment>(main)
        val input = add.binding.addressInput
        // A PIN code plus a click on the end icon looks up the area. The test waits for the
        // sub-district to fill before typing the place and lane.
        input.findViewById<TextView>(R.id.pin_code).text = "422303"
        input.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        driver.waitFor("the looked-up district") { input.findViewById<AutoCompleteTextView>(R.id.sub_district).text.isNotEmpty() }
        input.findViewById<TextView>(R.id.place).text = "Niphad"
        input.findViewById<TextView>(R.id.address_lane).text = "Near Bus Stand"
        add.binding.storeButton.performClick()

        val back = screen<AddressesFragment>()
        driver.waitFor("both addresses") { back.binding.recyclerView.all().count { it is AddressView && it.isShown } == 2 }
        // The new address is found in the backend by its lane, and its district must be the one
        // the PIN lookup filled in.
        val added = driver.backend.addresses().single { it["address"] == "Near Bus Stand" }
        assertEquals("Nashik", added["district"])

        // the new one becomes the default, then the old one goes
        back.binding.recyclerView.row("Near Bus Stand").performClick()
        // Clicking a row makes it the default, and the backend then marks it with is_default 1.
        driver.waitFor("the new default") { driver.backend.addresses().single { it["address_id"] == added["address_id"] }["is_default"] == 1 }
        val old = back.binding.recyclerView.row("Market Yard")
        driver.waitFor("the delete button") { old.findViewById<View>(R.id.deleteButton).isShown }
        // The negative button of the confirmation dialog carries out the delete. The backend keeps
        // the old address, id 501, with is_active set to 0.
        old.findViewById<View>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        driver.waitFor("the old address gone") { driver.backend.addresses().single { it["address_id"] == 501 }["is_active"] == 0 }
        driver.waitFor("one address left") { back.binding.recyclerView.all().count { it is AddressView && it.isShown } == 1 }

        // Editing reuses the address form: a cleared lane puts an error on its layout, and a
        // filled lane saves and returns to the list.
        back.binding.recyclerView.row("Near Bus Stand").findViewById<View>(R.id.editButton).performClick()
        val edit = driver.fragment<EditAddressFragment>(main)
        val lane = edit.requireView().findViewById<TextView>(R.id.address_lane)
        // The form fills after it opens, so the test waits for the stored lane before clearing it.
        driver.waitFor("the address to edit") { lane.text.toString() == "Near Bus Stand" }
        lane.text = ""
        edit.requireView().findViewById<View>(R.id.store_button).performClick()
        driver.waitFor("the missing lane") { edit.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.address_lane_layout).error != null }
        lane.text = "Opposite Market, Niphad"
        edit.requireView().findViewById<View>(R.id.store_button).performClick()
        screen<AddressesFragment>()
        driver.waitFor("the edited address") { driver.backend.addresses().any { it["address"] == "Opposite Market, Niphad" } }
    }

    // ------------------------------------------------------------------ helpers

    private fun openProfile(): ProfileDetailsFragment {
        // Launches the app, waits for MainActivity and its home fragment, switches to the More tab
        // and clicks the profile entry; the screen it reaches is returned as the details fragment.
        driver.launchApp()
        main = driver.next("the main screen") as MainActivity
        driver.fragment<HomeFragment>(main)
        main.binding.bottomNavView.selectedItemId = R.id.navigation_more
        main.findViewById<View>(R.id.more_menu_profile).performClick()
        return screen()
    }

    /** The screen shown in the profile's own graph. */
    private inline fun <reified F : Fragment> screen(): F {
        // found is set inside the polled lambda and read after the wait. F is returned once it is
        // the primary fragment of the nested host, has a view and is resumed; another screen, or F
        // not yet resumed, keeps the wait going.
        var found: F? = null
        driver.waitFor(F::class.java.simpleName) {
            val profile = driver.fragment<ProfileFragment>(main)
            val host = profile.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            found = host?.childFragmentManager?.primaryNavigationFragment as? F
            found?.view != null && found!!.isResumed
        }
        return found!!
    }

    private fun View.row(text: String): AddressView =
        all().filterIsInstance<AddressView>().first { it.isShown && it.texts().any { t -> t.contains(text) } }

    companion object {
        /**
         * Ten digits beginning with 9; the phone step accepts it after refusing 91234.
         */
        const val ALTERNATE = "9123400000"
    }
}
