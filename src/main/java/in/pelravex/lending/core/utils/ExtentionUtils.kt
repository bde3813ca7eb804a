package `in`.pelravex.lending.core.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.util.Base64
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.constants.ConstantKt
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.json.JSONObject

/******Analytics*******/

/** The SDK's Mixpanel project (its token is the string resource pelravex_mixpanel_token). */
fun getMixpanel(context: Context): MixpanelAPI =
    MixpanelAPI.getInstance(context.applicationContext, context.getString(R.string.pelravex_mixpanel_token))

fun trackEvent(name: String, context: Context?, properties: JSONObject? = null) {
    context ?: return
    getMixpanel(context).track(name, properties)
}

@JvmName("trackEventNamed")
fun String.trackEvent(context: Context?, properties: JSONObject? = null) = trackEvent(this, context, properties)

/** Sets these attributes on the Mixpanel profile of the identified user. */
fun JSONObject.setUserData(context: Context) {
    getMixpanel(context).people.set(this)
}

/******Journey result and module navigation*******/

/** Hands the journey's result to the app that opened the SDK (PELRAVEX_JOURNEY_RESULT extra). */
fun Activity.setCallbackResult(resultCode: String, screen: String, message: String?) {
    setResult(
        ConstantKt.PELRAVEX_RESULT_CODE,
        Intent().putExtra(ConstantKt.PELRAVEX_JOURNEY_RESULT, PelraVexJourneyResult(resultCode, screen, message))
    )
}

@JvmName("setCallbackResultOf")
fun setCallbackResult(activity: Activity, resultCode: String, screen: String, message: String?) =
    activity.setCallbackResult(resultCode, screen, message)

/**
 * Opens another module's screen (an action of Actions) and closes this one. When no activity of
 * the app answers the action, the journey ends with an error result naming the screen.
 */
fun Activity.startSafeActivity(intent: Intent, screen: String) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        setCallbackResult(ConstantKt.PELRAVEX_RESULT_CODE_ERROR, screen, e.message)
    }
    finish()
}

fun Fragment.startSafeActivity(intent: Intent, screen: String) = requireActivity().startSafeActivity(intent, screen)

@JvmName("startSafeActivityFrom")
fun startSafeActivity(activity: Activity, intent: Intent, screen: String) = activity.startSafeActivity(intent, screen)

@JvmName("startSafeActivityFromFragment")
fun startSafeActivity(fragment: Fragment, intent: Intent, screen: String) = fragment.startSafeActivity(intent, screen)

/** The module that the backend names as the current step opens its own screen. */
fun Fragment.handleModuleNavigation(moduleName: ModuleNames) {
    val context = requireContext()
    val intent = when (moduleName) {
        ModuleNames.BASIC_INFO, ModuleNames.PERSONAL_INFO, ModuleNames.PAN_INFO, ModuleNames.BUREAU_CONSENT ->
            Actions.openOnBoardingIntentWithModule(context, moduleName.value)
        ModuleNames.PRELOAN, ModuleNames.LOAN_FORM -> Actions.openPreLoanIntent(context)
        ModuleNames.CURRENT_ADDRESS, ModuleNames.BUSINESS_ADDRESS -> Actions.openAddressIntent(context)
        ModuleNames.BUSINESS_INFO, ModuleNames.GST -> Actions.openGstIntent(context)
        ModuleNames.KYC, ModuleNames.ADDITIONAL_DOCUMENT -> Actions.openKycIntent(context)
        ModuleNames.WEBVIEW -> Actions.openVideoKycIntent(context)
        ModuleNames.BANKCONNECT -> Actions.openBankConnectIntent(context, moduleName.value)
        ModuleNames.PENNYDROP -> Actions.openBankPennyIntent(context)
        ModuleNames.LOAN_OFFER -> Actions.openLoanIntent(context)
        ModuleNames.ESIGN -> Actions.openEsignIntent(context)
        ModuleNames.ENACH -> Actions.openENachIntent(context)
        ModuleNames.INCOME_VERIFY -> Actions.openPerfiosIntentWithModule(context, moduleName.value)
        ModuleNames.CREDITLINE -> Actions.openCreditLineIntent(context)
        ModuleNames.OVERDRAFT -> Actions.openOdIntent(context)
        ModuleNames.REPAYMENT -> Actions.openPaymentIntent(context)
        else -> Actions.openDashboardIntent(context, moduleName.value)
    }
    startSafeActivity(intent, moduleName.value)
}

@JvmName("handleModuleNavigationOf")
fun handleModuleNavigation(fragment: Fragment, moduleName: ModuleNames) = fragment.handleModuleNavigation(moduleName)

/******Messages*******/

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun Context.toast(result: DataResult.Failure<*>) {
    Toast.makeText(this, result.error.message, Toast.LENGTH_LONG).show()
}

infix fun DataResult.Failure<*>.showFailureSnackbar(fragment: Fragment) {
    fragment.view?.let { Snackbar.make(it, error.message ?: "", Snackbar.LENGTH_LONG).show() }
}

fun DataResult.Failure<*>.showDialogError(fragment: Fragment) {
    AlertDialog.Builder(fragment.requireContext())
        .setMessage(error.message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/******Status bar*******/

fun statusBarNormal(activity: Activity) {
    activity.window.statusBarColor = Color.WHITE
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun statusBarBlack(activity: Activity) {
    activity.window.statusBarColor = Color.BLACK
    activity.window.decorView.systemUiVisibility = 0
}

/******Permissions*******/

/** True when every permission the SDK cannot go on without is granted. */
fun Activity?.isPermissionGranted(): Boolean =
    this != null && ConstantKt.getMANDATORY_PERMISSIONS().allPermissionGranted(this)

/******Numbers and text*******/

/** Rupees with Indian digit grouping, e.g. ₹1,25,000. */
fun Number.toAmountString(): String {
    val format = NumberFormat.getNumberInstance(Locale("en", "IN"))
    format.maximumFractionDigits = 2
    return "\u20B9" + format.format(this)
}

@JvmName("toAmountStringOf")
fun toAmountString(value: Number): String = value.toAmountString()

fun Float.roundDecimal(places: Int): Float =
    BigDecimal(toDouble()).setScale(places, RoundingMode.HALF_UP).toFloat()

@JvmName("roundDecimalOf")
fun roundDecimal(value: Float, places: Int): Float = value.roundDecimal(places)

fun String.pluralize(count: Int): String = if (count == 1) this else this + "s"

@JvmName("pluralizeWord")
fun pluralize(word: String, count: Int): String = word.pluralize(count)

fun String.safeToInt(): Int = trim().toIntOrNull() ?: 0

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/** The first name, capitalised, for greetings. */
fun String?.getUserName(): String =
    this?.trim()?.split(" ")?.first()?.lowercase()?.replaceFirstChar { it.titlecase() } ?: ""

/** The first 4 to 6 digit code in an SMS, or "" when there is none. */
fun String.getOtpFromMessage(): String = Regex("\\b\\d{4,6}\\b").find(this)?.value ?: ""

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("getPxOf")
fun Int.getPx(): Int = px

@JvmName("getPxFor")
fun getPx(value: Int): Int = value.px

/******Dates*******/

private val DATE_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy")

/** The backend's date or date-time text as a Date (null when it is none of its formats). */
fun String.getDate(): Date? {
    for (pattern in DATE_PATTERNS) {
        try {
            return SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(this) ?: continue
        } catch (e: ParseException) {
            continue
        }
    }
    return null
}

fun String.getDateStringFromTime(format: String): String =
    getDate()?.let { SimpleDateFormat(format, Locale.ENGLISH).format(it) } ?: this

fun String.getDateStringFromDate(format: String): String = getDateStringFromTime(format)

/** Whole days from now until this date (negative once it has passed). */
fun String.getDaysDifference(): Int {
    val date = getDate() ?: return 0
    return TimeUnit.MILLISECONDS.toDays(date.time - System.currentTimeMillis()).toInt()
}

/******Images*******/

fun Context.getBitmapFromUri(uri: Uri): Bitmap? =
    contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

@JvmName("getBitmapFromUriOf")
fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? = context.getBitmapFromUri(uri)

fun Bitmap.rotate(degrees: Float): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees) }, true)

/** Cuts out the part of the picture under rect, a rectangle of the preview of size viewSize. */
fun Bitmap.cropImage(viewSize: Size, rect: Rect): Bitmap {
    val scaleX = width.toFloat() / viewSize.width
    val scaleY = height.toFloat() / viewSize.height
    val left = (rect.left * scaleX).roundToInt().coerceIn(0, width - 1)
    val top = (rect.top * scaleY).roundToInt().coerceIn(0, height - 1)
    val cropWidth = (rect.width() * scaleX).roundToInt().coerceIn(1, width - left)
    val cropHeight = (rect.height() * scaleY).roundToInt().coerceIn(1, height - top)
    return Bitmap.createBitmap(this, left, top, cropWidth, cropHeight)
}

@JvmName("cropImageOf")
fun cropImage(image: Bitmap, viewSize: Size, rect: Rect): Bitmap = image.cropImage(viewSize, rect)

/**
 * Keeps an image to upload in the app's files, named for its type: source is either the path of a
 * picture already taken or the picture itself as Base64 text.
 */
fun saveToInternalStorage(context: Context, source: String, name: String): File {
    val file = File(context.filesDir, "$name.jpg")
    val original = File(source)
    if (original.isFile) original.copyTo(file, overwrite = true)
    else file.writeBytes(Base64.decode(source.substringAfter("base64,"), Base64.DEFAULT))
    return file
}
