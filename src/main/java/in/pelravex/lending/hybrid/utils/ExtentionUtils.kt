/*
 * Top-level helpers shared across the app: fragment and view navigation, permission checks, status
 * bar colouring, toasts and clickable link text. Both navigateTo overloads go through
 * safeNavigate, so a bad navigation call is logged instead of crashing. A Retrofit call becomes a
 * suspending DataResult through getResult. View models can publish that result with the loading,
 * success and failure setters, and observeNetworkCalls consumes it in a Fragment, showing a toast
 * for each failure. getBASE_URL maps an environment key to a host.
 */
package `in`.pelravex.lending.hybrid.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.hybrid.models.ErrorMessage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sets the same visibility on every view passed; with no views it does nothing.
 */
fun setVisibilities(visibility: Int, vararg views: View) {
    for (view in views)
        view.visibility = visibility
}

/******View Navigations extension functions*******/
fun View.navigateTo(navDirections: NavDirections, extras: Navigator.Extras? = null) {
    this.findNavController().safeNavigate(navDirections, extras)
}

/**
 * With extras, it navigates by action id and arguments with null NavOptions so the extras can be
 * passed. NavController throws IllegalArgumentException when the current destination has no such
 * action; that is caught and printed, so the call becomes a no-op.
 */
fun NavController.safeNavigate(navDirections: NavDirections, extras: Navigator.Extras? = null) {
    try {
        if (extras == null) this.navigate(navDirections)
        else this.navigate(navDirections.actionId, navDirections.arguments, null, extras)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

fun Fragment.navigateTo(navDirections: NavDirections, extras: Navigator.Extras? = null) {
    this.findNavController().safeNavigate(navDirections, extras)
}
/******View Navigations extension functions*******/

/******Permissions extension functions*******/

fun String.permissionGranted(context: Context) = ContextCompat.checkSelfPermission(
    context,
    this
) == PackageManager.PERMISSION_GRANTED

/**
 * Returns true for an empty array, because all() holds vacuously.
 */
fun Array<String>.allPermissionGranted(context: Context) = this.all {
    it.permissionGranted(context)
}
/******Permissions extension functions*******/

/******Activity extension functions*******/
fun Activity.colorStatusBar(color: Int) {
    // Translucent status must be cleared and system bar backgrounds enabled for statusBarColor to
    // show; color is a color resource id resolved through ContextCompat.
    window.run {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = ContextCompat.getColor(context, color)
    }
}
/******Activity extension functions*******/

/******Fragment extension functions*******/

fun Fragment.showToast(message: String) {
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_LONG
    ).show()
}

fun makeLinks(
    textView: TextView,
    labelTncText: String?,
    links: Array<String>,
    clickableSpans: Array<ClickableSpan>
) {
    val textSpanPrivacy = SpannableString(labelTncText.toString())
    // Links and spans are paired by index, so clickableSpans needs at least as many entries as
    // links.
    for (i in links.indices) {
        val clickableSpanLabel = clickableSpans[i]
        val privacyLabel = links[i]
        // Only the first occurrence of each link is spanned. For the label "Accept Terms" and the
        // link "Terms", start is 7 and end is 12, with the end exclusive.
        val newStartIndex = labelTncText.toString().indexOf(privacyLabel)
        val newEndIndex = newStartIndex + privacyLabel.length
        textSpanPrivacy.setSpan(
            clickableSpanLabel,
            newStartIndex,
            newEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // The appearance is applied before textSize, so the 14sp set below overrides any size from the
    // style.
    TextViewCompat.setTextAppearance(
        textView,
        R.style.FBLendingAppTheme_PelraVex_TextSecondary
    )
    // A transparent highlight hides the tint a tapped link would otherwise show.
    textView.highlightColor = Color.TRANSPARENT
    // Without LinkMovementMethod the ClickableSpans receive no clicks.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(textSpanPrivacy, TextView.BufferType.SPANNABLE)
    textView.textSize = 14f
}

/******Fragment extension functions*******/

/******Coroutine extension functions**********/

suspend fun <T> Call<BaseResponse<T>>.getResult(): DataResult<T> =
    suspendCoroutine { continuation ->
        enqueue(object : Callback<BaseResponse<T>> {
            override fun onFailure(call: Call<BaseResponse<T>>?, t: Throwable?) {
                // A null throwable is replaced by a generic exception, so Failure always carries
                // an error.
                continuation.resume(DataResult.Failure(t ?: Exception("Network error")))
            }

            override fun onResponse(
                call: Call<BaseResponse<T>>?,
                response: Response<BaseResponse<T>>?
            ) {
                // Retrofit fills body() or errorBody(), not both, so at most one of these two
                // branches resumes. A response with neither resumes with a generic failure.
                if (response?.body() == null && response?.errorBody() == null) {
                    continuation.resume(DataResult.Failure(Exception("Something went wrong please try again later.")))
                }
                // A successful body is converted by mapToResult.
                response?.body()?.let { continuation.resume(it.mapToResult()) }
                response?.errorBody()?.let {
                    val code: Int = response.raw().code
                    // For 502 and 404 the error body is not parsed, and a fixed message is used
                    // instead.
                    if (code == 502 || code == 404) {
                        continuation.resume(DataResult.Failure(Exception("Something went wrong please try again later.")))
                    } else {
                        val type = object : TypeToken<ErrorMessage>() {}.type
                        val errorResponse: ErrorMessage? =
                            try {
                                // The error body is parsed as ErrorMessage. Syntax, IO and state
                                // errors yield null and fall back to HttpException; any other
                                // exception is rethrown from the callback.
                                Gson().fromJson(it.charStream(), type)
                            } catch (e: Exception) {
                                when (e) {
                                    is JsonSyntaxException, is JsonIOException, is IllegalStateException -> {
                                        e.printStackTrace()
                                        null
                                    }
                                    else -> throw e
                                }
                            }
                        // A parsed ErrorMessage becomes a Failure whose message is its error
                        // field.
                        errorResponse?.let {
                            continuation.resume(
                                DataResult.Failure(
                                    Exception(it.error)
                                )
                            )
                        } ?: kotlin.run {
                            continuation.resume(DataResult.Failure(HttpException(response)))
                        }
                    }
                }
            }
        })
    }
/******Coroutine extension functions**********/

/******LiveData extension functions*************/

fun <T> MutableLiveData<DataResult<T>>.loading(isLoading: Boolean) {
    // These setters use value, so like LiveData.setValue they must run on the main thread.
    this.value = DataResult.loading(isLoading)
}

fun <T : Any> MutableLiveData<DataResult<T>>.success(t: T) {
    this.value = DataResult.success(t)
}

fun <T> MutableLiveData<DataResult<T>>.failure(e: Throwable) {
    this.value = DataResult.failure(e)
}

/******LiveData extension functions*************/

fun <T> Fragment.observeNetworkCalls(
    liveData: LiveData<DataResult<T>>,
    success: (data: T) -> Unit,
    failure: (t: Throwable) -> Unit = {}
) {
    // Observation is bound to viewLifecycleOwner, so this must be called once the fragment's view
    // exists; Progress results are ignored.
    liveData.observe(viewLifecycleOwner, Observer {
        when (it) {
                is DataResult.Success -> success.invoke(it.data)
                is DataResult.Failure -> {
                    // A null or empty message shows no toast, but the failure callback still runs.
                    it.error.message?.let { message ->
                        if (message.isNotEmpty())
                            showToast(message)
                        }
                    failure.invoke(it.error)
                }
                is DataResult.Progress -> Unit
            }
        })
}


fun getBASE_URL(endPoint: String?): String {
    if (endPoint == "PROD") return "https://api.lending.example"
    if (endPoint == "DEV") return "https://dev.lending.example"
    if (endPoint == "DEV2") return "https://dev2.lending.example"
    if (endPoint == "DEV3") return "https://dev3.lending.example"
    if (endPoint == "DEV4") return "https://dev4.lending.example"

    // Any other key, including null, falls back to the UAT host.
    return "https://uat.lending.example"
}
