/*
 * Collects a bank account number, account type and IFSC code, and submits them for a penny drop
 * check before moving on to whichever module the server says comes next. On start the screen
 * either jumps to the analysing screen or loads saved bank details into the form. Each complete
 * 11-character IFSC triggers a lookup, and the lookup result sets the shared lookupState. On
 * submit, lookupState is copied into the request. A successful submit is followed by a
 * current-module request whose result drives navigation. The nested observers and listener all
 * write directly to the fragment's views, spinner and lookupState.
 */
package `in`.pelravex.bankpennydrop.screens.bankdetails

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.ocd.salesbee.R
import `in`.pelravex.bankpennydrop.models.BankAccountDetails
import `in`.pelravex.bankpennydrop.models.IfscDetails
import `in`.pelravex.bankpennydrop.models.PennyDropRequest
import `in`.pelravex.bankpennydrop.screens.bankdetails.viewmodel.BankDetailsViewModel
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.toEditable
import `in`.pelravex.lending.core.utils.trackEvent
import kotlinx.android.synthetic.main.pelravex_fragment_bank_details.*
import kotlinx.android.synthetic.main.pelravex_fragment_bank_details.view.*
import org.json.JSONObject
import java.util.regex.Pattern

class PelraVexBankAccountDetailsFragment: PelraVexBaseFragment<BankDetailsViewModel>() {

  override val layoutId: Int
    get() = R.layout.pelravex_fragment_bank_details

  override val viewModelClass: Class<BankDetailsViewModel>
    get() = BankDetailsViewModel::class.java

  // -1 before any IFSC lookup, 0 once the IFSC resolved to a bank, 1 otherwise
  private var lookupState =  -1

  // Observer of the most recent IFSC lookup; results reaching any other observer are ignored
  private var ifscLookupObserver: IfscLookupObserver? = null

  override fun init() {
    "Penny drop start".trackEvent(requireContext())

    // Personal loans hide the account type choice because submit always sends "savings" for them.
    if (viewModel.lendingPreferences().getLendingLoanType() == "personal_loan") {
      accountTypeGroup.visibility = View.GONE
    } else {
      accountTypeGroup.visibility = View.VISIBLE
    }

    // The bank name panel stays hidden until an IFSC lookup resolves to a bank.
    clBankContainer.visibility = View.GONE

    // When the application is already being analysed, the form is skipped and saved details are
    // never loaded.
    if (viewModel.lendingPreferences().getApplicationAnalysing())
      navigateTo(ActionOnlyNavDirections(R.id.action_bankAccountDetailsFragment_to_pelraVexAnalysingFragment))
    else{
      // The fragment is passed twice, once as the Fragment used for toasts and once for access to
      // its views.
      viewModel.bankDetails().observe(viewLifecycleOwner, BankDetailsObserver(this, this))
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Fills the form from saved bank details, or shows the load error as a toast.
   */
  class BankDetailsObserver(private val context: Fragment, private val self: PelraVexBankAccountDetailsFragment) : Observer<DataResult<Any>> {

    override fun onChanged(t: DataResult<Any>) {
      if (t is DataResult.Success){
        val data = t.data as BankAccountDetails

        // An empty account type leaves both radio buttons as they are, so no type is preselected.
        if (data.accountType().isNotEmpty()){
          self.rtSavings.isChecked = data.accountType() == "savings"
          self.rtCurrent.isChecked = data.accountType() == "current"
        }
        // Both account fields get the same number, so a prefilled form passes the re-entry match.
        self.edtAccountNo.setText(data.accountNumber())
        self.edtReAccountNo.setText(data.accountNumber())
        self.edtIifc.setText(data.ifsc())

        self.tvImportantNote.text = data.importantNote()

        // The description is decoded twice: the first pass turns escaped entities into markup text
        // and the second renders it, e.g. "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and then
        // bold "Hi".
        val descHtml = Html.fromHtml(data.description()).toString()

        self.txtDesc.text = Html.fromHtml(descHtml)

        // Starts an IFSC lookup for the prefilled code when it has 11 characters, so the bank name
        // appears without the user typing.
        onIfscTextChanged(self, data.ifsc().toEditable())

      }else if (t is DataResult.Failure){
        val message = t.error.message
        if (!message.isNullOrEmpty())
          context.showToast(message)
      }
    }

  }


  /**
   * Every edit of the IFSC field goes through onIfscTextChanged, which starts or cancels a lookup.
   */
  override fun setListeners() {
    edtIifc.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        onIfscTextChanged(this@PelraVexBankAccountDetailsFragment, s)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })

    // The listener keeps a reference to the fragment so its observers can reach the fragment's
    // views.
    btnContinue.setOnClickListener(SubmitClickListener(this))

  }

  /**
   * Validates the form and sends the penny drop request. The spinner stays on and the button stays
   * disabled until a result comes back or validation fails.
   */
  class SubmitClickListener(private val screen: PelraVexBankAccountDetailsFragment): View.OnClickListener {

    override fun onClick(v: View?) {
      "Penny drop submit".trackEvent(screen.requireContext())

      screen.progressBar.visibility = View.VISIBLE
      screen.btnContinue.isEnabled = false
      screen.clError.visibility = View.GONE
      // A failed earlier submit hides the bank panel, so it is shown again here when the IFSC has
      // already resolved.
      if (screen.lookupState == 0) screen.clBankContainer.visibility = View.VISIBLE

      val data = PennyDropRequest(
        screen.edtAccountNo.text.toString(),
        screen.edtIifc.text.toString()
      )

      data.ifscState = screen.lookupState
      data.reAccountNumber = screen.edtReAccountNo.text.toString()

      val selectedType: String?
      if (screen.viewModel.lendingPreferences().getLendingLoanType() == "personal_loan") {
        selectedType = "savings"
      } else {
        selectedType = if (screen.rtCurrent.isChecked)
          "current"
        else if (screen.rtSavings.isChecked)
          "savings"
        else {
          // With no radio button checked, the type is null and validation is left to
          // data.isValid().
          screen.showToast("Select Account type")
          null
        }
      }

      data.setAccountType(selectedType)

      if (data.isValid()){
        screen.viewModel.pennyDrop(data).observe(screen.viewLifecycleOwner, SubmitResultObserver(screen, this))
      }else{
        screen.btnContinue.isEnabled = true
        screen.progressBar.visibility = View.GONE

        // Each failed check sets its own field error, so several errors can show at once.
        if (!data.accountNumbersMatch()) {
          screen.edtReAccountNo.error = "Account Numbers don't match"
        }

        if (data.ifscState != 0) {
          screen.edtIifc.error = "Please enter a valid IFSC Code"
        }

        val accountNumber = data.accountNumber()
        // The account number passes if it has 9 to 18 digits, such as "123456789". Then the method
        // returns before the account-number error is set. "12345" or "12a456789" falls through and
        // gets the error.
        if (accountNumber.isNotEmpty() || accountNumber.length >= 6) {
          val p = Pattern.compile("[0-9]{9,18}")
          val m = p.matcher(accountNumber)
          if (m.matches()) {
            return
          }
        }
        screen.edtAccountNo.error = "Account Number not valid"
      }
    }

    /**
     * Handles the penny drop result. On success the spinner stays visible while the current module
     * is requested.
     */
    class SubmitResultObserver(private val context: Fragment, private val listener: SubmitClickListener): Observer<DataResult<Any>> {

      override fun onChanged(t: DataResult<Any>) {
        if (t is DataResult.Success){

          "Penny drop success".trackEvent(context.requireContext())

          listener.screen.viewModel.currentModule()
            .observe(listener.screen.viewLifecycleOwner, ModuleResultObserver(this.context, listener.screen))

        }else if (t is DataResult.Failure ){

          val message = t.error.message
          if (!message.isNullOrEmpty())
            context.showToast(message)

          // The error panel is filled from the same error message as the toast.
          val data = t.error

          "Penny drop fail".trackEvent(
              context.requireContext(), JSONObject().put("reason", data.message)
          )

          listener.screen.btnContinue.isEnabled = true
          listener.screen.progressBar.visibility = View.GONE

          // The bank panel is swapped for the error panel so only one shows at a time.
          listener.screen.clBankContainer.visibility = View.GONE
          listener.screen.clError.visibility = View.VISIBLE
          listener.screen.tvError.text = data.message.toString()
        }
      }

    }
  }

  /**
   * Turns the current-module result into navigation, or into the error panel on failure.
   */
  class ModuleResultObserver(private val context: Fragment, private val screen: PelraVexBankAccountDetailsFragment): Observer<DataResult<Any>>{

    override fun onChanged(t: DataResult<Any>?) {
      if (t is DataResult.Success){

        val data = t.data as CurrentModuleInfo
        screen.progressBar.visibility = View.GONE

        screen.btnContinue.isEnabled = true
        // A module name that matches no ModuleNames constant leads to no navigation.
        val module = ModuleNames.values().find { it.name == data.currentModule.moduleName } ?: return
        screen.handleModuleNavigation(module)

      }else if (t is DataResult.Failure){
        val message = t.error.message
        if (!message.isNullOrEmpty())
          context.showToast(message)

        val data = t.error

        // The spinner is hidden here because the submit flow left it visible after the penny drop
        // succeeded.
        screen.btnContinue.isEnabled = true
        screen.clBankContainer.visibility = View.GONE
        screen.clError.visibility = View.VISIBLE
        screen.tvError.text =  data.message.toString()
        screen.progressBar.visibility = View.GONE
      }
    }

  }

  /**
   * Each lookup gets its own instance, so comparing by identity shows whether this result is still
   * the latest.
   */
  class IfscLookupObserver(private val context: Fragment, private val self: PelraVexBankAccountDetailsFragment): Observer<DataResult<Any>>{

    override fun onChanged(t: DataResult<Any>?) {
      // A dropped lookup applies nothing; it only ends its spinner when no newer lookup is pending
      if (self.ifscLookupObserver !== this) {
        if (self.ifscLookupObserver == null) self.progressBar.visibility = View.GONE
        return
      }
      if (t is DataResult.Success){
        val data = t.data as IfscDetails
        self.progressBar.visibility = View.GONE
        val name = data.bankName()

        // A null or empty bank name counts as an unknown IFSC, even when the call succeeded.
        if (!name.isNullOrEmpty() && name!!.isNotEmpty()){
          // State 0 is the only value that lets submit skip the IFSC error and show the bank panel
          // again.
          self.lookupState = 0
          self.clError.visibility = View.GONE
          self.clBankContainer.visibility = View.VISIBLE
          self.clBankContainer.txtBankName.text = data.bankName()
          self.clBankContainer.txtBankBranch.text = data.branchName()
          // The check icon replaces the end drawable, and the start drawable stays the IFSC icon.
          self.edtIifc.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_ifsc,
            0,
            R.drawable.ic_check_circle,
            0
          )
        }else{
          showInvalidIfsc(self)
        }

      }else if (t is DataResult.Failure){
        val message = t.error.message
        if (!message.isNullOrEmpty())
          context.showToast(message)

        // A failed lookup is treated the same as an unknown code, and the message is also shown as
        // a toast.
        self.progressBar.visibility = View.GONE
        showInvalidIfsc(self)
      }
    }

  }

  companion object {
    /**
     * Marks the IFSC as unresolved and shows the error icon. The error panel is left as it is.
     */
    private fun showInvalidIfsc(self: PelraVexBankAccountDetailsFragment) {
      self.lookupState = 1
      self.clBankContainer.visibility = View.GONE
      self.edtIifc.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_ifsc,
        0,
        R.drawable.ic_error,
        0
      )
    }

    // An IFSC code has 11 characters; look it up only once it is complete
    private fun onIfscTextChanged(self: PelraVexBankAccountDetailsFragment, s: Editable?) {
      // The state is set to 1 before the result arrives, so submitting during a pending lookup
      // counts as an invalid IFSC. Storing the new observer causes results from older lookups to
      // be ignored.
      if (s != null && s.length == 11) {
        self.progressBar.visibility = View.VISIBLE
        self.lookupState = 1
        val observer = IfscLookupObserver(self, self)
        self.ifscLookupObserver = observer
        self.viewModel.ifscDetails(s.toString())
          .observe(self.viewLifecycleOwner, observer)

      } else {
        // Clearing the observer drops any pending result. For example, deleting one character of
        // an 11-character code cancels its lookup, and that late result only hides the spinner.
        self.ifscLookupObserver = null
        self.lookupState = 1
        self.clBankContainer.visibility = View.GONE
        // A zero resource id removes the end icon, leaving neither the check nor the error icon.
        self.edtIifc.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.ic_ifsc,
          0,
          0,
          0
        )
      }
    }
  }



}
