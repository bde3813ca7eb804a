package com.velvinor.partner.profile

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.data.repositories.ProfileRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.profile.model.AddressesAddNewItem
import com.velvinor.partner.profile.model.AddressesEntryItem
import com.velvinor.partner.profile.model.AddressesOverlineItem
import com.velvinor.partner.profile.model.AlternateNumberItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile ViewModels as the app builds them, on the real ProfileRepositoryImpl against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelsTest {

    /**
     * SignedInDealer keeps its files under this folder, which JUnit removes after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var profiles: ProfileRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        // The user id and mobile number are written through dealer.io before the repository is
        // built from the same settings.
        dealer.io {
            dealer.appSettings.setUserId(7)
            dealer.appSettings.setUserMobileNumber("9876543210")
        }
        profiles = with(dealer) {
            ProfileRepositoryImpl(context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao())
        }
    }

    @After
    fun tearDown() = dealer.close()

    /**
     * Tries up to 300 rounds of 20 ms, about six seconds; each round runs pending main-looper
     * tasks so posted values arrive. By default any value that is not Loading ends the wait,
     * errors included, so callers that need a later value pass their own check.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { it !is Loading<*> }): T {
        for (attempt in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result, last value $value")
    }

    /**
     * Reads the profile back through the repository; the cast to Success makes a failed read fail
     * the test.
     */
    private fun storedProfile(): DealerProfile = (dealer.io { profiles.getProfile(true).result() } as Success).data

    @Test
    fun `edited profile keeps name, shop, e-mail and notification switches in their own fields`() {
        val viewModel = EditProfileViewModel(profiles)
        viewModel.getProfile().await()

        // storeProfile takes name, GSTIN, shop name and email in that order, and the read-back
        // checks that each landed in its own field.
        val stored = viewModel.storeProfile("Ramesh Kumar Patil", "27ABCDE1234F1Z5", "Patil Agro Centre", "ramesh@example.in").await()
        assertTrue(stored.toString(), stored is Success)
        with(storedProfile()) {
            assertEquals("Ramesh Kumar Patil", userName)
            assertEquals("Patil Agro Centre", companyName)
            assertEquals("ramesh@example.in", email)
        }

        val notifications = NotificationsViewModel(profiles)
        notifications._profile.await()
        // Flips whatever SMS setting is stored, so the change shows whatever the starting value
        // is.
        val sms = storedProfile().canReceiveSms
        assertTrue(notifications.setSmsNotificationsActive(!sms).await() is Success)
        assertEquals(!sms, storedProfile().canReceiveSms)
    }

    @Test
    fun `an alternate number is added and verified only with the OTP sent to it`() {
        val viewModel = EditProfileViewModel(profiles)
        viewModel.getProfile().await()
        viewModel.setPhoneNumber("9123456780")
        // addAdditionalNumber yields the new contact id, which is set on the ViewModel before a
        // code is requested and checked.
        val contactId = (viewModel.addAdditionalNumber().await() as Success).data!!
        viewModel.contactId = contactId

        viewModel.requestOtpCode()
        assertTrue((viewModel.getOtpInfo().await() as Success).data.isOneTimePasswordSent)
        viewModel.verifyPhoneNumber("9999")
        // A wrong code still gives a Success, but with isValidOtp false; waiting for Success skips
        // Loading and errors.
        assertFalse((viewModel.getPhoneNumberValidationState().await { it is Success } as Success).data.isValidOtp)
        viewModel.verifyPhoneNumber("1234")
        assertTrue((viewModel.getPhoneNumberValidationState().await { it is Success } as Success).data.isValidOtp)

        assertTrue(viewModel.updateNumber().await() is Success)
        // loadProfile refreshes the contacts, and the wait lasts until an alternate number row
        // appears; the one with the new id must be verified.
        viewModel.loadProfile()
        val numbers = viewModel.getAllContacts().await { list -> list.any { it is AlternateNumberItem } }
        assertTrue(numbers.filterIsInstance<AlternateNumberItem>().single { it.contactId == contactId }.isVerified)
    }

    @Test
    fun `the password changes after the OTP of the registered number matched`() {
        val viewModel = ChangePasswordViewModel(profiles, dealer.appSettings)
        // These calls are CoroutineScope extensions declared in the ViewModel, so they run with
        // its viewModelScope as receiver.
        with(viewModel) { viewModelScope.requestOtpCode() }
        assertEquals(true, (viewModel._otpSent.await() as Success).data)

        with(viewModel) { viewModelScope.verifyOTP("1234") }
        assertEquals(true, (viewModel._otpMatched.await() as Success).data)

        // storePassword reports into a LiveData the caller supplies.
        val stored = androidx.lifecycle.MutableLiveData<Resource<DealerProfile>>()
        with(viewModel) { viewModelScope.storePassword("newSecret99", stored) }
        assertTrue(stored.await() is Success)
        assertTrue(dealer.backend.toString(), dealer.io {
            dealer.api.postLogin(com.velvinor.partner.data.api.model.LoginRequest(phone = "9876543210", password = "newSecret99", otp = null)).isSuccessful
        })
    }

    @Test
    fun `addresses list the default one selected between the overline and the add-new row`() {
        // The list is served from the stored addresses, which the app fetched before (as checkout does).
        dealer.io { profiles.getAllShippingAddresses(true).result() }
        val viewModel = AddressesViewModel(profiles)
        // Waits for entry rows, then expects the overline first and the add-new row last, with
        // just the entry SignedInDealer.ADDRESS_ID selected.
        val rows = viewModel.addressesItems.await { list -> list.any { it is AddressesEntryItem } }
        assertEquals(AddressesOverlineItem, rows.first())
        assertTrue(rows.last() is AddressesAddNewItem)
        val entries = rows.filterIsInstance<AddressesEntryItem>()
        assertEquals(listOf(SignedInDealer.ADDRESS_ID), entries.filter { it.isSelected }.map { it.id })
    }
}
