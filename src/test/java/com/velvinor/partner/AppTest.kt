package com.velvinor.partner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import com.ocd.salesbee.R
import com.google.firebase.provider.FirebaseInitProvider
import com.velvinor.partner.boarding.BoardingActivity
import `in`.pelravex.lending.hybrid.app.LendingInitProvider
import com.velvinor.partner.boarding.GstinFragment
import com.velvinor.partner.boarding.LanguagesActivity
import com.velvinor.partner.boarding.OTPFragment
import com.velvinor.partner.boarding.PasswordFragment
import com.velvinor.partner.boarding.PhoneNumberFragment
import androidx.datastore.preferences.core.intPreferencesKey
import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.data.database.dataStore
import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.di.navigation.ProfileNavigationImpl
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.profile_ui.OtpInputView
import com.velvinor.partner.profile_ui.PasswordInputView
import com.velvinor.partner.profile_ui.PhoneNumberInputView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.PartnerBackend

/**
 * Drives the app as a user does, from LaunchActivity, against the backend stand-in: each activity
 * that the app starts is launched in turn, and the main looper runs while the app waits on the
 * backend.
 */
internal class AppDriver {
    val backend = PartnerBackend()
    val app: App = ApplicationProvider.getApplicationContext()
    val component get() = app.generatedComponent() as DaggerApp_HiltComponents_SingletonC

    init {
        freshProcessState()
        ServerSettings.apiBaseUrl = backend.start()
        ServerSettings.resourceBaseUrl = backend.resourceUrl
        // what the platform starts from the manifest before the app's first screen
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(LendingInitProvider::class.java)
    }

    fun close() {
        // what the main looper holds runs, then every activity started ends, so none is left half-started
        shadowOf(Looper.getMainLooper()).idle()
        stack.forEach { it.get().finish(); finishedSince[it] = 0 }
        closeFinished()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        ServerSettings.apiBaseUrl = null
        ServerSettings.resourceBaseUrl = null
        freshProcessState()
    }

    /**
     * Robolectric gives each test a new app and folder in the same process, so what the process keeps
     * once is started afresh: `preferencesDataStore`'s one store (bound to the first test's folder), and
     * Room's shared disk-I/O threads (a transaction left open by an earlier test's app must not hold them).
     */
    private fun freshProcessState() {
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
        val delegate = Class.forName("com.velvinor.partner.data.database.AppSettingsImplKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }

    /** Runs [block] off the main thread while the main looper goes on (the settings and the app share it). */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> io(block: suspend CoroutineScope.() -> T): T {
        val job = GlobalScope.async(Dispatchers.IO, block = block)
        waitFor("a call off the main thread") { job.isCompleted }
        return runBlocking { job.await() }
    }

    /**
     * Idles the main looper until [condition] holds, for up to 60 s real time (the stand-in answers on other threads;
     * a loaded machine is slow), and once more after that, so what an idle past the deadline started still runs.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
        do {
            val last = System.nanoTime() >= end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            closeFinished()
            if (condition()) return
            Thread.sleep(5)
        } while (!last)
        val top = stack.lastOrNull()?.let { "${it.get().javaClass.simpleName} ${it.state()}" }
        throw AssertionError("Timed out waiting for $what (on top: $top, last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /** The activities started so far, the top last, each in the state the platform would give it. */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    private fun ActivityController<out Activity>.state() = (get() as ComponentActivity).lifecycle.currentState

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val below = stack.lastOrNull()
        if (below?.state() == Lifecycle.State.RESUMED) below.pause()
        val controller = Robolectric.buildActivity(type, intent).setup()
        if (below != null && !below.get().isFinishing) below.stop()
        stack += controller
        closeFinished()
        return controller.get()
    }

    private val finishedSince = mutableMapOf<ActivityController<out Activity>, Long>()

    /**
     * As the platform does: a finished activity is destroyed a while after (once the next one is
     * idle; here after a second), and the one below it comes back.
     */
    private fun closeFinished() {
        val now = System.currentTimeMillis()
        stack.filter { it.get().isFinishing }.forEach { finishedSince.putIfAbsent(it, now) }
        val finished = stack.filter { (finishedSince[it] ?: now) <= now - 1000 }
        if (finished.isEmpty()) return
        finished.forEach {
            if (it.state() == Lifecycle.State.RESUMED) it.pause()
            if (it.state().isAtLeast(Lifecycle.State.STARTED)) it.stop()
            it.destroy()
        }
        stack -= finished
        stack.lastOrNull()?.takeIf { it.state() == Lifecycle.State.CREATED }?.restart()?.resume()
    }

    /** The activity that the app starts next, launched. */
    fun next(what: String): Activity {
        var started: Intent? = null
        waitFor(what) { started = shadowOf(app).nextStartedActivity; started != null }
        return launch(started!!)
    }

    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F {
        var found: F? = null
        waitFor(F::class.java.simpleName) {
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment?
            found = host?.childFragmentManager?.primaryNavigationFragment as? F
            found?.view != null
        }
        return found!!
    }

    fun signIn() = io {
        component.profileRepositoryImpl().logInWithPassword(DEALER_PHONE, "dealer123").first { it is Success }
        component.appSettings().setBoardingDone(true)
    }

    fun launchApp(): Activity = launch(Intent(app, LaunchActivity::class.java))

    /** Signed in, the app launched to its main screen. */
    fun openMain(): MainActivity {
        signIn()
        launchApp()
        return next("the main screen") as MainActivity
    }

    /**
     * The app's own WorkManager (App's configuration and worker factory), new for this test's app; the platform's
     * job scheduler does not run jobs under Robolectric, so each enqueued work starts at once.
     */
    fun startWorkManager() {
        val configuration = app.workManagerConfiguration
        val executor = WorkManagerTaskExecutor(configuration.taskExecutor)
        val database = WorkDatabase.create(app, configuration.taskExecutor, true)
        lateinit var manager: WorkManagerImpl
        val atOnce = object : Scheduler {
            override fun schedule(vararg workSpecs: WorkSpec) = workSpecs.forEach { manager.startWork(it.id) }
            override fun cancel(workSpecId: String) = manager.stopWork(workSpecId)
            override fun hasLimitedSchedulingSlots() = false
        }
        val processor = Processor(app, configuration, executor, database, listOf(atOnce))
        manager = WorkManagerImpl(app, configuration, executor, database, listOf(atOnce), processor)
        WorkManagerImpl.setDelegate(manager)
    }

    /** Launch → languages: picks the first language and accepts the legal texts. */
    fun chooseLanguage(languages: LanguagesActivity, label: String? = null): Activity {
        val list = languages.findViewById<RecyclerView>(R.id.languages)
        waitFor("the languages") { list.children().any { it.hasOnClickListeners() } }
        list.children().first { entry ->
            entry.hasOnClickListeners() &&
                (label == null || ArrayList<View>().also { entry.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        }.performClick()
        waitFor("a picked language") { languages.binding.confirmButton.isEnabled }
        languages.binding.confirmButton.performClick()
        return next("the boarding screen")
    }

    /** Benefits → phone number; returns the OTP step. */
    fun enterPhone(boarding: BoardingActivity, phone: String): OTPFragment {
        fragment<com.velvinor.partner.boarding.BenefitsFragment>(boarding).requireView()
            .findViewById<View>(R.id.join_now_button).performClick()
        val phoneStep = fragment<PhoneNumberFragment>(boarding)
        phoneStep.requireView().findViewById<PhoneNumberInputView>(R.id.phone_number_layout).phoneNumber = phone
        waitFor("the number to be taken") { phoneStep.phoneNumber == phone }
        phoneStep.requireView().findViewById<View>(R.id.next_button).performClick()
        return fragment(boarding)
    }

    fun enterOtp(otpStep: OTPFragment, code: String) {
        val input = otpStep.requireView().findViewById<OtpInputView>(R.id.otp_input)
        val next = otpStep.requireView().findViewById<View>(R.id.next_button)
        // the Next button takes the code once the code is sent (a code typed earlier enables a button that does nothing yet)
        waitFor("the code sent") { otpStep.boardingViewModel.otpInfo.value is Success<*> }
        input.otpCode = code
        waitFor("the OTP button") { next.isEnabled }
        next.performClick()
    }

    companion object {
        const val DEALER_PHONE = "9876543210"
    }
}

internal fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

internal fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

internal fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + children().flatMap { it.all() } else listOf(this)

/** All shown texts under this view, depth first. */
internal fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** Taps the text as a user does: the nearest clickable view holding it. */
internal fun View.tap(text: String) {
    var view: View = all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        ?: throw AssertionError("no '$text' in ${texts()}")
    while (view !is android.widget.CompoundButton && !view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** One test a job of the start: routing, languages and legal texts, the logins, sign-up, sign-out. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.close()

    @Test
    fun launchRoutesByBoardingState() {
        driver.launchApp()
        assertTrue(driver.next("the languages screen") is LanguagesActivity)

        driver.signIn()
        driver.launchApp()
        assertTrue(driver.next("the main screen") is MainActivity)
    }

    @Test
    fun choosingALanguageAcceptsTheLegalTextsAndStartsBoarding() {
        driver.launchApp()
        val languages = driver.next("the languages screen") as LanguagesActivity
        // each language is named in itself, then in the language of the screen
        driver.waitFor("the languages") { languages.binding.languages.texts().windowed(2).contains(listOf("हिन्दी", "Hindi")) }
        val boarding = driver.chooseLanguage(languages, "हिन्दी")

        assertTrue(boarding is BoardingActivity)
        assertEquals("hi", driver.io { driver.component.appSettings().getLanguage("none").first() })
        // the next screen speaks the chosen language
        val joinNow = driver.fragment<com.velvinor.partner.boarding.BenefitsFragment>(boarding as BoardingActivity)
            .requireView().findViewById<TextView>(R.id.join_now_button)
        assertEquals("अभी जुड़ें", joinNow.text.toString())
        // the accepted versions wait in the settings until a login sends them
        val stored = driver.io { driver.app.dataStore.data.first() }
        assertTrue(stored[intPreferencesKey("acceptedPrivacyVersion")] != null)
        assertTrue(stored[intPreferencesKey("acceptedTermsVersion")] != null)
    }

    @Test
    fun aDealerLogsInWithTheOtp() {
        driver.launchApp()
        val boarding = driver.chooseLanguage(driver.next("the languages screen") as LanguagesActivity) as BoardingActivity
        val otpStep = driver.enterPhone(boarding, AppDriver.DEALER_PHONE)

        // a mistyped code shows its message, and the right one still logs in
        driver.enterOtp(otpStep, "9999")
        val input = otpStep.requireView().findViewById<OtpInputView>(R.id.otp_input)
        driver.waitFor("the OTP error") { input.error != null }
        assertEquals(boarding.getString(R.string.profile_edit_error_invalid_otp_code), input.error)
        driver.enterOtp(otpStep, "1234")

        assertTrue(driver.next("the main screen") is MainActivity)
        assertTrue(driver.io { driver.component.appSettings().isBoardingDone().first() })
    }

    @Test
    fun aDealerLogsInWithThePassword() {
        driver.launchApp()
        val boarding = driver.chooseLanguage(driver.next("the languages screen") as LanguagesActivity) as BoardingActivity
        val otpStep = driver.enterPhone(boarding, AppDriver.DEALER_PHONE)
        driver.waitFor("the password button") { otpStep.requireView().findViewById<View>(R.id.password_button).isShown }
        otpStep.requireView().findViewById<View>(R.id.password_button).performClick()

        val passwordStep = driver.fragment<PasswordFragment>(boarding)
        passwordStep.requireView().findViewById<PasswordInputView>(R.id.password).text = "dealer123"
        driver.waitFor("the login button") { passwordStep.requireView().findViewById<View>(R.id.next_button).isEnabled }
        passwordStep.requireView().findViewById<View>(R.id.next_button).performClick()

        assertTrue(driver.next("the main screen") is MainActivity)
    }

    @Test
    fun aNewUserSignsUpThroughGstinAndAddress() {
        driver.launchApp()
        val boarding = driver.chooseLanguage(driver.next("the languages screen") as LanguagesActivity, "हिन्दी") as BoardingActivity
        driver.enterOtp(driver.enterPhone(boarding, NEW_PHONE), "1234")

        val gstinStep = driver.fragment<GstinFragment>(boarding)
        gstinStep.requireView().findViewById<TextView>(R.id.gstin).text = "03PQRSX5678K1Z2"
        gstinStep.requireView().findViewById<TextView>(R.id.firm_name).text = "Khanna Beej Bhandar"
        gstinStep.requireView().findViewById<View>(R.id.next_button).performClick()

        val addressStep = driver.fragment<com.velvinor.partner.boarding.AddressFragment>(boarding)
        val next = addressStep.requireView().findViewById<TextView>(R.id.next_button)
        driver.waitFor("the GSTIN address") { next.isEnabled }
        // the address step speaks the chosen language too
        assertEquals("आगे", next.text.toString())
        assertTrue("पिन कोड" in addressStep.requireView().findViewById<com.velvinor.partner.address.ui.AddressInputView>(R.id.address_input).all()
            .filterIsInstance<com.google.android.material.textfield.TextInputLayout>().map { it.hint.toString() })
        next.performClick()

        assertTrue(driver.next("the main screen") is MainActivity)
        val profile = driver.io { driver.component.profileRepositoryImpl().getProfile(true).first { it is Success } }
        assertEquals(NEW_PHONE, (profile as Success<DealerProfileEntity>).data.phoneNumber)
    }

    @Test
    fun aCorrectedGstinLeadsOnToTheAddressOnce() {
        driver.launchApp()
        val boarding = driver.chooseLanguage(driver.next("the languages screen") as LanguagesActivity) as BoardingActivity
        driver.enterOtp(driver.enterPhone(boarding, NEW_PHONE), "1234")

        val gstinStep = driver.fragment<GstinFragment>(boarding)
        gstinStep.requireView().findViewById<TextView>(R.id.gstin).text = "03PQRSX5678K1Z3"
        gstinStep.requireView().findViewById<TextView>(R.id.firm_name).text = "Khanna Beej Bhandar"
        gstinStep.requireView().findViewById<View>(R.id.next_button).performClick()
        driver.waitFor("the unknown GSTIN's error") { gstinStep.binding.gstinLayout.error != null && gstinStep.binding.nextButton.isEnabled }

        gstinStep.requireView().findViewById<TextView>(R.id.gstin).text = "03PQRSX5678K1Z2"
        gstinStep.requireView().findViewById<View>(R.id.next_button).performClick()

        val addressStep = driver.fragment<com.velvinor.partner.boarding.AddressFragment>(boarding)
        assertEquals(R.id.gstinFragment, NavHostFragment.findNavController(addressStep).previousBackStackEntry?.destination?.id)
    }

    @Test
    fun aWrongOtpShowsItsError() {
        driver.launchApp()
        val boarding = driver.chooseLanguage(driver.next("the languages screen") as LanguagesActivity) as BoardingActivity
        val otpStep = driver.enterPhone(boarding, NEW_PHONE)

        driver.enterOtp(otpStep, "9999")

        val input = otpStep.requireView().findViewById<OtpInputView>(R.id.otp_input)
        driver.waitFor("the OTP error") { input.error != null }
        assertEquals(boarding.getString(R.string.profile_edit_error_invalid_otp_code), input.error)
        assertTrue(otpStep.isResumed)
    }

    @Test
    fun signingOutReturnsToTheLanguagesScreen() {
        driver.signIn()
        driver.launchApp()
        val main = driver.next("the main screen") as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

        ProfileNavigationImpl().signOut(main, host.navController)

        val languages = driver.next("the languages screen")
        assertTrue(languages is LanguagesActivity)
        driver.waitFor("the sign-out") { driver.io { driver.component.appSettings().getAuthToken().first() }.isNullOrEmpty() }
        assertFalse(driver.io { driver.component.appSettings().isBoardingDone().first() })
    }

    @Test
    fun aDeactivatedAccountShowsItsScreen() {
        // a deactivated dealer who signs in on a fresh install gets a session, and then the screen
        driver.backend.deactivate(AppDriver.DEALER_PHONE)
        driver.launchApp()
        val boarding = driver.chooseLanguage(driver.next("the languages screen") as LanguagesActivity) as BoardingActivity
        driver.enterOtp(driver.enterPhone(boarding, AppDriver.DEALER_PHONE), "1234")
        val main = driver.next("the main screen") as MainActivity

        driver.fragment<AccountDeactivatedFragment>(main)
        // the bar slides off (by its height) inside the deactivation graph
        val bar = main.findViewById<View>(R.id.bottom_nav_view)
        driver.waitFor("the bar slid off") { bar.height > 0 && bar.translationY == bar.height.toFloat() }
    }

    companion object {
        const val NEW_PHONE = "9000012345"
    }
}

/**
 * The start (README): launches the app under Robolectric against the backend stand-in and walks
 * Launch → Languages → Boarding (phone, OTP) → the main screen, printing each screen and saving a
 * screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalk {

    @Test
    fun walk() {
        val driver = AppDriver()
        try {
            val launch = driver.launchApp()
            show(launch, "1-launch")
            val languages = driver.next("the languages screen") as LanguagesActivity
            driver.waitFor("the languages") { languages.binding.languages.children().any { it.hasOnClickListeners() } }
            show(languages, "2-languages")
            val boarding = driver.chooseLanguage(languages) as BoardingActivity
            show(boarding, "3-boarding-benefits")
            val otpStep = driver.enterPhone(boarding, AppDriver.DEALER_PHONE)
            show(boarding, "4-boarding-otp")
            driver.enterOtp(otpStep, "1234")
            val main = driver.next("the main screen") as MainActivity
            driver.waitFor("the home screen with the stand-in's data") {
                (main.findViewById<RecyclerView>(R.id.home_list)?.childCount ?: 0) > 0
            }
            show(main, "5-main-home")
        } finally {
            driver.close()
        }
    }

    private fun show(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screens.dir", "target/screens"), "$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $name (${activity.javaClass.simpleName}) -> ${file.path}")
    }
}
