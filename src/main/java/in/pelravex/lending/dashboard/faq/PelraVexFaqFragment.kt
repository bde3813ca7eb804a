/*
 * Shows a searchable FAQ list and lets the user contact support by email, by WhatsApp chat or by a
 * direct phone call. `init` subscribes two observers to the view model. The support observer fills
 * the contact fields, rows, FAQ list and the clickable empty-search message. The user-details
 * observer stores the mobile number quoted in email and chat text. Search filters the cached list
 * by question text, and clearing the box restores the full list. The call path runs through
 * `checkCallPermission`, then the system permission dialog, then `onRequestPermissionsResult`; the
 * contact fields stay null until the support response sets them.
 */
package `in`.pelravex.lending.dashboard.faq

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.ocd.salesbee.R

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.hybrid.utils.makeLinks
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.dashboard.faq.adapter.FaqAdapter
import `in`.pelravex.lending.dashboard.faq.viewmodel.FaqViewModel
import `in`.pelravex.lending.dashboard.network.FaqSchema
import `in`.pelravex.lending.dashboard.network.UserSupportResponse

import kotlinx.android.synthetic.main.pelravex_fragment_faq.*

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale

class PelraVexFaqFragment: PelraVexBaseFragment<FaqViewModel>() {

    override val layoutId = R.layout.pelravex_fragment_faq
    override val viewModelClass = FaqViewModel::class.java

    /**
     * Request code for CALL_PHONE; it must match the branch in onRequestPermissionsResult, or the
     * grant result is ignored.
     */
    private var callPermissionRequestCode = 101
    private var callPermission = Manifest.permission.CALL_PHONE
    /**
     * Set only by UserDetailsObserver; until then it is null, and the string templates in the
     * email subject and chat text render null as the text null.
     */
    private var mobile: String? = null

    /**
     * Unfiltered FAQs kept for searching and for restoring the list when the search box is
     * cleared; assigned only when the response carries a non-empty schema.
     */
    private var faqList: List<FaqSchema>? = null

    private var supportEmail: String? = null
    private var supportPhone: String? = null
    private var supportMissCall: String? = null
    /**
     * Message shown when a search finds nothing; chosen by which contact channels the response
     * offers, then passed to makeLinks with the matching spans.
     */
    private var emptySearchMessage: String? = null

    /**
     * One adapter instance for the fragment's life; the support observer attaches it to the
     * recycler view and refills it, and search swaps its items.
     */
    private val faqAdapter = FaqAdapter()

    /**
     * Link span inside the empty-search message that does the same as tapping the email row;
     * updateDrawState drops the underline and applies a fixed link colour.
     */
    private val emailSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            sendEmail()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color =  Color.parseColor("#318FFF")
        }
    }

    /**
     * Link span that opens the WhatsApp chat, the same action as the phone row.
     */
    private val chatSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            openWhatsApp()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color =  Color.parseColor("#318FFF")
        }
    }

    /**
     * Link span that starts the permission-checked call, the same action as the missed-call row.
     */
    private val missCallSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            checkCallPermission()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color =  Color.parseColor("#318FFF")
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop receiving data when the view is
     * destroyed and the synthetic view references they touch stay valid. Each receives this twice,
     * once as a plain Fragment for toasts and once as this class for its private fields and views.
     */
    override fun init() {
        viewModel.getUserSupport().observe(
            viewLifecycleOwner,
            SupportInfoObserver(
                this,
                this
            )
        )
        viewModel.getUserDetails().observe(viewLifecycleOwner, UserDetailsObserver(
            this,
            this
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the call request code is handled; other codes just reach super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            callPermissionRequestCode -> {
                // Grant state is re-checked through the context rather than read from
                // grantResults, so a call happens only if CALL_PHONE is actually held now.
                if (arrayOf(callPermission).allPermissionGranted(requireContext())) {
                    callMissCall()
                } else {
                    shouldShowRequestPermissionRationale(callPermission)
                    showToast(
                        "Please provide Call permission to proceed"
                    )
                    // On denial the user is sent to this app's system settings page, where the
                    // permission can be granted by hand. NO_HISTORY keeps that screen off the back
                    // stack once the user leaves it.
                    val i = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireActivity().packageName, null)
                    )
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    ContextCompat.startActivity(requireContext(), i, null)
                }
            }
        }
    }

    /**
     * Calls straight away when CALL_PHONE is already held; otherwise it requests it, and the same
     * request is made whether or not a rationale applies. The outcome arrives in
     * onRequestPermissionsResult.
     */
    private fun checkCallPermission() {
        if (arrayOf(callPermission).allPermissionGranted(requireContext())) {
            callMissCall()
        } else {
            if (shouldShowRequestPermissionRationale(callPermission)) {
                requestPermissions(
                    arrayOf(callPermission),
                    callPermissionRequestCode
                )
            } else {
                requestPermissions(
                    arrayOf(callPermission),
                    callPermissionRequestCode
                )
            }
        }
    }

    private fun callMissCall() {
        // The CALL action dials without user confirmation and needs CALL_PHONE, which is why this
        // runs only after the grant check. For a stored number N the data URI is tel:N.
        val intent = Intent("android.intent.action.CALL").apply {
            data = Uri.parse("tel:" + supportMissCall)
        }
        startActivity(intent)
    }

    /**
     * Opens a WhatsApp chat with the support phone, prefilled with a ticket line quoting the
     * user's mobile.
     */
    private fun openWhatsApp() {
        val packageManager = requireContext().packageManager

        val i = Intent(Intent.ACTION_VIEW)
        // The +91 prefix is added before the stored number, and only the text parameter is
        // URL-encoded. For mobile 9876543210 the text becomes
        // Raise+support+ticket%3A+%5B9876543210%5D, because URLEncoder turns spaces into + and
        // escapes the colon and brackets.
        val url = "https://api.whatsapp.com/send?phone=" + "+91" + supportPhone + "&" + "text=" + URLEncoder.encode("Raise support ticket: [$mobile]", "UTF-8")
        try {
            // getPackageInfo throws NameNotFoundException when WhatsApp is absent, so it serves as
            // the install check. Setting the package pins the intent to that app, though it is
            // still wrapped in a chooser.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
            i.`package` = "com.whatsapp"
            i.data = Uri.parse(url)
            startActivity(Intent.createChooser(i, "Share with"))
        } catch (e: PackageManager.NameNotFoundException) {
            showToast("WhatsApp not Installed")
        }
    }

    /**
     * Each contact row starts the same action as its link span in the empty-search message, so
     * both entry points stay in step.
     */
    override fun setListeners() {
        tvPhone.setOnClickListener {
            openWhatsApp()
        }

        tvEmail.setOnClickListener {
            sendEmail()
        }

        tvMissedCall.setOnClickListener {
            checkCallPermission()
        }

        edtSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any non-empty text runs a fresh filter over the full cached list, not over the
            // previous result. Empty text shows the whole list again and hides the no-results
            // message; if faqList was never set, nothing changes.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {
                    search(editable.toString())
                } else {
                    faqList?.let {
                        setVisibilities(View.VISIBLE, faqRecyclerview)
                        setVisibilities(View.GONE, tvEmptySearchResult)
                        faqAdapter.updateItems(it)
                    }
                }
            }
        })
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, and the recipient
     * goes in EXTRA_EMAIL. Any exception, such as no activity handling the intent, ends in a toast
     * instead of a crash.
     */
    private fun sendEmail() {
        try {
            val recipients = arrayOf(supportEmail.toString())
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, recipients)
                putExtra(Intent.EXTRA_SUBJECT, "Raise support ticket: [$mobile]")
            }
            startActivity(intent)
        } catch (e: Exception) {
            showToast("Somethings wrong!")
            e.printStackTrace()
        }
    }

    /**
     * Turns the support response into visible UI: the progress bar, the contact rows, the FAQ list
     * and the empty-search message. A Success result is cast to UserSupportResponse, and any other
     * data type there throws ClassCastException.
     */
    private class SupportInfoObserver(
        private val hostFragment: Fragment,
        private val faqFragment: PelraVexFaqFragment
    ) : Observer<DataResult<Any>> {

        override fun onChanged(result: DataResult<Any>?) {
            when (result) {
                is DataResult.Success<*> -> {
                    // Inside this with block, supportPhone, supportEmail, supportMissCall and
                    // faqSchema resolve to the response's properties. The fragment's same-named
                    // fields are reached only through faqFragment.
                    with(result.data as UserSupportResponse) {
                        setVisibilities(View.GONE, faqFragment.progressBar)
                        setVisibilities(View.VISIBLE, faqFragment.tvFaqSupportDesc)
                        // A channel counts as available only when its value is neither null nor
                        // empty. The fragment field is copied only then, so a missing channel
                        // leaves that field as it was.
                        val isPhoneAvailable = !supportPhone.isNullOrEmpty()
                        val isEmailAvailable = !supportEmail.isNullOrEmpty()
                        val isMissCallAvailable = !supportMissCall.isNullOrEmpty()
                        if (isPhoneAvailable) {
                            setVisibilities(View.VISIBLE, faqFragment.phoneRoot)
                            faqFragment.supportPhone = supportPhone.toString()
                        } else {
                            setVisibilities(View.GONE, faqFragment.phoneRoot)
                        }
                        if (isEmailAvailable) {
                            setVisibilities(View.VISIBLE, faqFragment.emailRoot)
                            faqFragment.supportEmail = supportEmail.toString()
                        } else {
                            setVisibilities(View.GONE, faqFragment.emailRoot)
                        }
                        if (isMissCallAvailable) {
                            setVisibilities(View.VISIBLE, faqFragment.missedCallRoot)
                            faqFragment.supportMissCall = supportMissCall.toString()
                        } else {
                            setVisibilities(View.GONE, faqFragment.missedCallRoot)
                        }

                        // An empty or null schema hides the question group and leaves faqList
                        // unchanged.
                        if (faqSchema.isNullOrEmpty()) {
                            setVisibilities(View.GONE, faqFragment.questionGroup)
                        } else {
                            faqFragment.faqList = faqSchema
                            setVisibilities(View.VISIBLE, faqFragment.questionGroup)
                            faqFragment.faqRecyclerview.adapter = faqFragment.faqAdapter
                            faqFragment.faqAdapter.updateItems(faqSchema)
                        }

                        when {
                            // The seven branches cover every combination with at least one
                            // channel. When all three are missing, no branch matches and
                            // tvEmptySearchResult keeps its current text. Phone availability maps
                            // to the Chat with us label and chatSpan. The label and span arrays
                            // are passed in the same order, so label i pairs with span i.
                            isPhoneAvailable && isEmailAvailable && isMissCallAvailable -> {
                                faqFragment.emptySearchMessage = faqFragment.resources.getString(R.string.pelravex_empty_search_with_phone_email_misscall)
                                makeLinks(faqFragment.tvEmptySearchResult, 
                                    faqFragment.emptySearchMessage,
                                    arrayOf("Email us", "Chat with us", "Miss call us"),
                                    arrayOf(faqFragment.emailSpan, faqFragment.chatSpan, faqFragment.missCallSpan)
                                )
                            }
                            isPhoneAvailable && isEmailAvailable && !isMissCallAvailable -> {
                                faqFragment.emptySearchMessage = faqFragment.resources.getString(R.string.pelravex_empty_search_with_phone_email)
                                makeLinks(faqFragment.tvEmptySearchResult, 
                                    faqFragment.emptySearchMessage,
                                    arrayOf("Email us", "Chat with us"),
                                    arrayOf(faqFragment.emailSpan, faqFragment.chatSpan)
                                )
                            }
                            isPhoneAvailable && !isEmailAvailable && isMissCallAvailable -> {
                                faqFragment.emptySearchMessage = faqFragment.resources.getString(R.string.pelravex_empty_search_with_phone_misscall)
                                makeLinks(faqFragment.tvEmptySearchResult, 
                                    faqFragment.emptySearchMessage,
                                    arrayOf("Chat with us", "Miss call us"),
                                    arrayOf(faqFragment.chatSpan, faqFragment.missCallSpan)
                                )
                            }
                            !isPhoneAvailable && isEmailAvailable && isMissCallAvailable -> {
                                faqFragment.emptySearchMessage = faqFragment.resources.getString(R.string.pelravex_empty_search_with_email_misscall)
                                makeLinks(faqFragment.tvEmptySearchResult, 
                                    faqFragment.emptySearchMessage,
                                    arrayOf("Email us", "Miss call us"),
                                    arrayOf(faqFragment.emailSpan, faqFragment.missCallSpan)
                                )
                            }
                            !isPhoneAvailable && !isEmailAvailable && isMissCallAvailable -> {
                                faqFragment.emptySearchMessage = faqFragment.resources.getString(R.string.pelravex_empty_search_with_misscall)
                                makeLinks(faqFragment.tvEmptySearchResult, 
                                    faqFragment.emptySearchMessage,
                                    arrayOf("Miss call us"),
                                    arrayOf(faqFragment.missCallSpan)
                                )
                            }
                            !isPhoneAvailable && isEmailAvailable && !isMissCallAvailable -> {
                                faqFragment.emptySearchMessage = faqFragment.resources.getString(R.string.pelravex_empty_search_with_email)
                                makeLinks(faqFragment.tvEmptySearchResult, 
                                    faqFragment.emptySearchMessage,
                                    arrayOf("Email us"),
                                    arrayOf(faqFragment.emailSpan)
                                )
                            }
                            isPhoneAvailable && !isEmailAvailable && !isMissCallAvailable -> {
                                faqFragment.emptySearchMessage = faqFragment.resources.getString(R.string.pelravex_empty_search_with_phone)
                                makeLinks(faqFragment.tvEmptySearchResult, 
                                    faqFragment.emptySearchMessage,
                                    arrayOf("Chat with us"),
                                    arrayOf(faqFragment.chatSpan)
                                )
                            }
                        }
                    }
                }
                is DataResult.Failure -> {
                    // A toast appears only for a non-empty error message. The progress bar is
                    // hidden either way, while the contact rows and list keep their current
                    // visibility.
                    if (!result.error.message.isNullOrEmpty()) {
                       hostFragment.showToast(result.error.message.toString())
                    }
                    setVisibilities(View.GONE, faqFragment.progressBar)
                }
                else -> Unit
            }
        }
    }

    /**
     * Copies the user's mobile number into the fragment for the email subject and chat text; a
     * Failure only toasts its message.
     */
    private class UserDetailsObserver(
        private val hostFragment: Fragment,
        private val faqFragment: PelraVexFaqFragment
    ) : Observer<DataResult<Any>> {

        override fun onChanged(result: DataResult<Any>?) {
            when (result) {
                is DataResult.Success<*> -> {
                    // Success data is cast to UserDetails, and a different type throws
                    // ClassCastException.
                    with(result.data as UserDetails) {
                        faqFragment.mobile = this.mobile
                    }
                }
                is DataResult.Failure -> {
                    if (!result.error.message.isNullOrEmpty()) {
                        hostFragment.showToast(result.error.message.toString())
                    }
                }
                else -> Unit
            }
        }
    }

    private fun search(query: String) {
        val filteredFaq = ArrayList<FaqSchema>()
        faqList?.forEach {
            if (it.question?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true) {
                filteredFaq.add(it)
            }
        }

        // On no matches the adapter is not updated; its old items stay in it but are hidden while
        // the no-results message shows.
        if (filteredFaq.isNotEmpty()) {
            faqAdapter.updateItems(filteredFaq)
            setVisibilities(View.VISIBLE, faqRecyclerview)
            setVisibilities(View.GONE, tvEmptySearchResult)
        } else {
            setVisibilities(View.GONE, faqRecyclerview)
            setVisibilities(View.VISIBLE, tvEmptySearchResult)
        }
    }
}
