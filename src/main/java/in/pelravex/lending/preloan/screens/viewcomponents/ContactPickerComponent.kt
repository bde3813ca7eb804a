/*
 * A dynamic form field that lets the user pick a phone contact and stores the chosen number and
 * name as a JSON string in the field's value. The secondary constructor builds a header label, a
 * tappable row showing the placeholder, and a hidden error text. A tap finds the last
 * PelraVexDynamicFormFragment in the activity and assigns permission and contact callbacks on it.
 * It then either opens the system picker or requests READ_CONTACTS. performValidation later parses
 * the stored JSON, checks its "contact" entry and shows or hides the error text, which it finds by
 * tag.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.dynamic.PelraVexDynamicFormFragment
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent
import org.json.JSONObject

@Keep
class ContactPickerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseDynamicComponent {

    private val REQUIRED_PERMISSIONS = android.Manifest.permission.READ_CONTACTS
    private val REQUEST_CODE_PERMISSIONS = 101

    /**
     * Set only by the (Context, Field) constructor; the XML-style constructors leave it
     * uninitialised and never build the views.
     */
    lateinit var dataItem: Field

    /**
     * The primary constructor runs first, so init() can use dataItem only because the assignment
     * precedes the call.
     */
    constructor(context: Context, dataItem: Field) : this(context) {
        this.dataItem = dataItem
        init()
    }

    private fun init() {
        tag = "validator"
        orientation = LinearLayout.VERTICAL
        val lpHeader = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lpHeader.setMargins(0, getPx(16), 0, 0)
        val headerView = TextView(context)
        headerView.layoutParams = lpHeader

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            headerView.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        } else {
            headerView.setTextAppearance(headerView.context, R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        }

        // Required fields get a red asterisk after the label, for example "Mobile" becomes
        // "Mobile*".
        headerView.text = Html.fromHtml(
            if (dataItem.validation.required) dataItem.label + "<font color='#FF0000'>*</font>"
            else dataItem.label
        )
        headerView.textSize = 14F
        addView(headerView)

        val lpCategory = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lpCategory.setMargins(0, getPx(8), 0, 0)
        // Inflated without a parent, so the layout params are set by hand on the next lines.
        val view =
            inflate(context, R.layout.pelravex_dynamic_contact_picker, null) as ConstraintLayout
        view.layoutParams = lpCategory
        val txtAction = view.findViewById<TextView>(R.id.txtAction)
        txtAction.text = dataItem.placeholder
        view.setOnClickListener {
            startContactPickerWithListener(txtAction)
        }
        addView(view)

        val errorTextView = TextView(context)
        errorTextView.text = dataItem.validation.errorText
        // getErrorTextView finds this view by this tag, so the two strings must stay equal.
        errorTextView.tag = "contact_validator"
        errorTextView.setTextColor(resources.getColor(R.color.warningTextColor))
        // Stays hidden until performValidation fails.
        errorTextView.visibility = View.GONE
        addView(errorTextView)
    }

    private fun startContactPickerWithListener(txtAction: TextView) {
        // The context must be an AppCompatActivity, otherwise this cast throws on click.
        val fragment = (context as AppCompatActivity)
            .supportFragmentManager
            .fragments
            .filterIsInstance<PelraVexDynamicFormFragment>()
            .lastOrNull()

        // The callbacks are reassigned on the shared fragment at every click, so permission and
        // pick results go to the picker clicked last. If no PelraVexDynamicFormFragment is attached,
        // the click does nothing.
        fragment?.let {
            checkRequiredPermission(it)
            handlerPermissionResult(it)
            handlerActivityResult(it, txtAction)
        }
    }

    /**
     * dataItem.key needs at least two entries: index 0 names the number and index 1 names the
     * contact. For the pair ("Home ", "98 76 5"), the stored value gets contact "98765" and name
     * "Home", while the row shows the untrimmed "Home ".
     */
    private fun handlerActivityResult(
        fragment: PelraVexDynamicFormFragment,
        txtAction: TextView
    ) {
        // The picked contact is stored as JSON together with the field's keys
        fragment.contactCallback = { pair ->
            val contactNumber = pair.second.replace("\\s+".toRegex(), "")
            val jsonObject = JSONObject()
            jsonObject.put("contact_key", dataItem.key[0])
            jsonObject.put("contact", contactNumber)
            jsonObject.put("name_key", dataItem.key[1])
            jsonObject.put("name", pair.first.trim())
            dataItem.fieldValue = jsonObject.toString()
            txtAction.text = pair.first
        }
    }

    /**
     * Only request code 101 is handled; any other code is ignored by this callback.
     */
    private fun handlerPermissionResult(fragment: PelraVexDynamicFormFragment) {
        fragment.permissionCallback = { requestCode ->
            when (requestCode) {
                REQUEST_CODE_PERMISSIONS -> {
                    // Granted after the dialog, so the picker opens straight away.
                    if (arrayOf(REQUIRED_PERMISSIONS).allPermissionGranted(fragment.requireContext())) {
                        openContactPicker(fragment)
                    } else {
                        // Rationale still allowed means the user can be asked again, so only a
                        // short notice is shown.
                        if (fragment.shouldShowRequestPermissionRationale(REQUIRED_PERMISSIONS)) {
                            Snackbar.make(fragment.requireView(), "Contact permission not granted", Snackbar.LENGTH_SHORT).show()
                        } else {
                            // The system will no longer show the dialog, so the user is sent to
                            // the app's settings page instead.
                            val string = "Please provide Contacts Permission from settings to proceed"
                            Toast.makeText(
                                context,
                                string,
                                Toast.LENGTH_LONG
                            ).show()
                            openSettingsScreen(fragment)
                        }
                    }
                }
            }
        }
    }

    private fun openSettingsScreen(fragment: PelraVexDynamicFormFragment) {
        // Opens this package's app-details settings page, where the permission can be switched on
        // by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", fragment.activity?.packageName, null)
            // The activity is started from the view's context rather than the fragment, so it is
            // flagged to run in a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent, null)
    }

    /**
     * If the permission is already held, the picker opens at once. Otherwise the request goes
     * through the fragment with code 101, so the answer arrives in permissionCallback. The two
     * request branches currently behave the same.
     */
    private fun checkRequiredPermission(fragment: PelraVexDynamicFormFragment) {
        when {
            ContextCompat.checkSelfPermission(context, REQUIRED_PERMISSIONS) == PackageManager.PERMISSION_GRANTED -> {
                openContactPicker(fragment)
            }
            fragment.shouldShowRequestPermissionRationale(REQUIRED_PERMISSIONS) -> {
                fragment.requestPermissions(
                    arrayOf(REQUIRED_PERMISSIONS),
                    REQUEST_CODE_PERMISSIONS
                )
            }
            else -> {
                fragment.requestPermissions(
                    arrayOf(REQUIRED_PERMISSIONS),
                    REQUEST_CODE_PERMISSIONS
                )
            }
        }
    }

    private fun openContactPicker(fragment: PelraVexDynamicFormFragment) {
        fragment.startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            ).apply {
                // Setting the phone content type makes the picker offer phone entries rather than
                // whole contacts.
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            },
            1002
        )
    }

    override fun showErrorView() {
        val errorViews = getErrorTextView()
        // Only the first view carrying the tag is changed; if none is found, nothing happens.
        if (errorViews.isNotEmpty()) (errorViews[0] as TextView).visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        val errorViews = getErrorTextView()
        if (errorViews.isNotEmpty()) (errorViews[0] as TextView).visibility = View.GONE
    }

    /**
     * The field fails when fieldValue is null or blank, or when the number does not pass the
     * field's validation rules. A value written by contactCallback always contains "contact", so
     * getString finds it.
     */
    override fun performValidation(): Boolean {
        dataItem.fieldValue?.let {
            if (it.isNotBlank()) {
                val value = JSONObject(it)
                if (CustomViewValidationHelper.checkValidation(dataItem.validation, value.getString(
                        "contact"))) {
                    hideErrorView()
                    return true
                }
            }
        }
        showErrorView()
        return false
    }

    /**
     * Searches this layout for views tagged "contact_validator", which init creates exactly once.
     */
    private fun getErrorTextView(): List<View> {
        return DynamicViewTagHelper.getViewsByTag(this, "contact_validator")
    }
}
