/*
 * Shows a bottom sheet in which a code is typed one character per field across six EditTexts,
 * joined, and sent to the view model for verification, moving on to the next destination when it
 * succeeds. Per-field key listeners move focus forward on a digit key-up and backward on delete,
 * and each one recomputes whether the verify button is enabled. A local broadcast can also fill
 * all six fields at once; its receiver is registered in onStart and unregistered in onStop. The
 * SMS Retriever client is started when the views are first set up and again on every resend. The
 * view model supplies the countdown text, the resend flag and the verify and resend results, and
 * observers tied to the view lifecycle turn these into toasts, cleared fields and progress-bar
 * changes.
 */
package `in`.pelravex.lending.enach.screens.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.enach.screens.otp.viewmodel.OtpViewModel

/**
 * The helpers, listeners and observers all reach views through requireView, so they must only run
 * while the view exists. They are attached to this fragment's views, observed with
 * viewLifecycleOwner, or, for the receiver, registered between onStart and onStop.
 */
internal class PelraVexEnachOtpFragment : BottomSheetDialogFragment() {

    private companion object {
        val TAG = OtpViewModel::class.java.simpleName

        /**
         * Enables verify only when every field holds text. The check stops at the first empty
         * field. For example, fields "1","2","","4","5","6" leave the button disabled, and filling
         * the third field with "3" enables it.
         */
        fun updateVerifyButton(fragment: PelraVexEnachOtpFragment) {
            val verifyBtn = fragment.requireView().findViewById<MaterialButton>(R.id.btnVerify)
            verifyBtn.isEnabled = listOf(
                R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6
            ).all { id ->
                !(fragment.requireView().findViewById<View>(id) as TextView).text.isNullOrEmpty()
            }
        }

        /**
         * Clears the fields from last to first, then moves focus to the first field so the next
         * entry starts there. It does not update the verify button itself.
         */
        fun clearOtpFields(fragment: PelraVexEnachOtpFragment) {
            fragment.requireView().findViewById<EditText>(R.id.otp6).text.clear()
            fragment.requireView().findViewById<EditText>(R.id.otp5).text.clear()
            fragment.requireView().findViewById<EditText>(R.id.otp4).text.clear()
            fragment.requireView().findViewById<EditText>(R.id.otp3).text.clear()
            fragment.requireView().findViewById<EditText>(R.id.otp2).text.clear()
            fragment.requireView().findViewById<EditText>(R.id.otp1).text.clear()
            fragment.requireView().findViewById<EditText>(R.id.otp1).requestFocus()
        }
    }

    /**
     * The viewModels delegate scopes the view model to this fragment, so the countdown and resend
     * state outlive a configuration change but not the fragment itself.
     */
    private val viewModel by viewModels<OtpViewModel>()
    private val smsReceiver = object : BroadcastReceiver() {
        // Each character goes to a field by its index, and indexes past 5 match no branch. A
        // message "123456" fills all six fields, while "12345678" fills the same six and drops the
        // rest. A message "1234" fills only the first four and leaves the others and the button as
        // they were.
        override fun onReceive(context: Context?, intent: Intent?) {
            // Puts one character of the received OTP into each field
            intent?.getStringExtra("bundle-extra-otp-message")?.let { otpMessage ->
                otpMessage.toCharArray().forEachIndexed { index, char ->
                    when (index) {
                        0 -> requireView().findViewById<EditText>(R.id.otp1)
                            .setText(char.toString())
                        1 -> requireView().findViewById<EditText>(R.id.otp2)
                            .setText(char.toString())
                        2 -> requireView().findViewById<EditText>(R.id.otp3)
                            .setText(char.toString())
                        3 -> requireView().findViewById<EditText>(R.id.otp4)
                            .setText(char.toString())
                        4 -> requireView().findViewById<EditText>(R.id.otp5)
                            .setText(char.toString())
                        // setText does not raise key events, so the key listeners never run for
                        // broadcast input. The button is enabled here directly once a sixth
                        // character has been placed.
                        5 -> {
                            requireView().findViewById<EditText>(R.id.otp6)
                                .setText(char.toString())
                            requireView().findViewById<MaterialButton>(R.id.btnVerify)
                                .isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after onCreateView, so requireView returns the inflated layout. Observers and listeners
     * are attached first, and the timer and SMS retriever are started last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe-call chain skips the animation when there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation
        requireView().findViewById<MaterialButton>(R.id.btnVerify).visibility = View.VISIBLE

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // requireView inside it is not reached after that.
        viewModel.timeRemaining().observe(viewLifecycleOwner, TimeRemainingObserver(this))
        requireView()
            .findViewById<MaterialButton>(R.id.btnVerify)
            .setOnClickListener(VerifyClickListener(this))
        requireView().findViewById<TextView>(R.id.txtResend)
            .setOnClickListener(ResendClickListener(this))
        viewModel.resendEnabled().observe(viewLifecycleOwner, ResendEnabledObserver(this))
        // Each field gets its own listener class, because each one knows which neighbour takes
        // focus next and which took it before.
        requireView().findViewById<EditText>(R.id.otp1).setOnKeyListener(Otp1KeyListener(this))
        requireView().findViewById<EditText>(R.id.otp2).setOnKeyListener(Otp2KeyListener(this))
        requireView().findViewById<EditText>(R.id.otp3).setOnKeyListener(Otp3KeyListener(this))
        requireView().findViewById<EditText>(R.id.otp4).setOnKeyListener(Otp4KeyListener(this))
        requireView().findViewById<EditText>(R.id.otp5).setOnKeyListener(Otp5KeyListener(this))
        requireView().findViewById<EditText>(R.id.otp6).setOnKeyListener(Otp6KeyListener(this))

        viewModel.startTimer()
        startSmsRetriever()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Broadcasts reach the receiver only while the fragment is started, and only if they carry
        // this exact action string.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(smsReceiver, IntentFilter("intent-action-otp-received"))
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop pairs with the registration in onStart, so a stopped fragment
        // never writes into its fields.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(smsReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.pelravex_fragment_enach_otp, container, false)
    }

    /**
     * Starts the retriever and passes its start outcome to the two listener objects below. Codes
     * reach the fields only through the local broadcast handled by smsReceiver.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsRetriever()
            .addOnSuccessListener(SmsStartSuccessListener)
            .addOnFailureListener(SmsStartFailureListener)
    }

    private object SmsStartSuccessListener : OnSuccessListener<Void?> {
        override fun onSuccess(aVoid: Void?) {
        }
    }

    private object SmsStartFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
        }
    }

    /**
     * Acts only on ACTION_UP and returns false for key-down, so the EditText still handles the
     * down event, inserting or deleting the character before focus moves. As the first field,
     * delete only refreshes the button and keeps focus here.
     */
    private class Otp1KeyListener(private val fragment: PelraVexEnachOtpFragment) :
        View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            when {
                fragment.viewModel.isDigitKey(keyCode) -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp2).requestFocus()
                        return true
                    }
                }
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        return true
                    }
                }
            }

            return false
        }
    }

    /**
     * A digit key-up moves focus to the third field. A delete key-up moves it back to the first
     * field with a FOCUS_RIGHT hint. The field is never cleared here; deleting is left to the
     * EditText's own key handling. The next three listeners follow the same pattern, each shifted
     * by one field.
     */
    private class Otp2KeyListener(private val fragment: PelraVexEnachOtpFragment) :
        View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            when {
                fragment.viewModel.isDigitKey(keyCode) -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp3).requestFocus()
                        return true
                    }
                }
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp1)
                            .requestFocus(View.FOCUS_RIGHT)
                        return true
                    }
                }
            }

            return false
        }
    }

    private class Otp3KeyListener(private val fragment: PelraVexEnachOtpFragment) :
        View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            when {
                fragment.viewModel.isDigitKey(keyCode) -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp4).requestFocus()
                        return true
                    }
                }
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp2)
                            .requestFocus(View.FOCUS_RIGHT)
                        return true
                    }
                }
            }

            return false
        }
    }

    private class Otp4KeyListener(private val fragment: PelraVexEnachOtpFragment) :
        View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            when {
                fragment.viewModel.isDigitKey(keyCode) -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp5).requestFocus()
                        return true
                    }
                }
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp3)
                            .requestFocus(View.FOCUS_RIGHT)
                        return true
                    }
                }
            }

            return false
        }
    }

    private class Otp5KeyListener(private val fragment: PelraVexEnachOtpFragment) :
        View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            when {
                fragment.viewModel.isDigitKey(keyCode) -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp6).requestFocus()
                        return true
                    }
                }
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp4)
                            .requestFocus(View.FOCUS_RIGHT)
                        return true
                    }
                }
            }

            return false
        }
    }

    /**
     * As the last field, a digit key-up keeps focus here and only refreshes the button, while
     * delete moves focus back to the fifth field.
     */
    private class Otp6KeyListener(private val fragment: PelraVexEnachOtpFragment) :
        View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            when {
                fragment.viewModel.isDigitKey(keyCode) -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        return true
                    }
                }
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        updateVerifyButton(fragment)
                        fragment.requireView().findViewById<EditText>(R.id.otp5)
                            .requestFocus(View.FOCUS_RIGHT)
                        return true
                    }
                }
            }

            return false
        }
    }

    /**
     * Shows the view model's string exactly as given, so a null value clears the label.
     */
    private class TimeRemainingObserver(private val fragment: Fragment) :
        Observer<String> {
        override fun onChanged(timeRemaining: String?) {
            fragment.requireView().findViewById<TextView>(R.id.txtTimeRemaining).text =
                timeRemaining
        }
    }

    private class VerifyClickListener(private val fragment: PelraVexEnachOtpFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // The fields are joined in order one to six. For example, "4","0","7","1","9","2"
            // gives "407192", and an empty field adds nothing.
            val otp = fragment.requireView().findViewById<EditText>(R.id.otp1).text.toString() +
                    fragment.requireView().findViewById<EditText>(R.id.otp2).text.toString() +
                    fragment.requireView().findViewById<EditText>(R.id.otp3).text.toString() +
                    fragment.requireView().findViewById<EditText>(R.id.otp4).text.toString() +
                    fragment.requireView().findViewById<EditText>(R.id.otp5).text.toString() +
                    fragment.requireView().findViewById<EditText>(R.id.otp6).text.toString()
            // The progress bar is shown before the request. Only a Success or Failure result hides
            // it again; any other result leaves it visible.
            fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                View.VISIBLE
            // Each click calls verifyOtp again and attaches a new observer to the LiveData it
            // returns.
            fragment.viewModel.verifyOtp(otp)
                .observe(
                    fragment.viewLifecycleOwner,
                    VerifyResultObserver(fragment, fragment)
                )
        }
    }

    /**
     * Both constructor arguments receive the same fragment instance. One is used for toasts and
     * the other for views, clearing and navigation.
     */
    private class VerifyResultObserver(
        private val fragment: Fragment,
        private val host: PelraVexEnachOtpFragment
    ) : Observer<DataResult<Message>> {
        override fun onChanged(dataResult: DataResult<Message>?) {
            when (dataResult) {
                is DataResult.Success<Message> -> {
                    host.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    // Navigates with an empty Bundle, so the destination gets no arguments from
                    // this screen.
                    host.findNavController().navigate(
                        R.id.action_pelraVexEnachOtpFragment_to_pelraVexCompleteFragment,
                        Bundle()
                    )
                }
                is DataResult.Failure -> {
                    // A toast appears only when the error has a non-empty message. Either way the
                    // fields are cleared and focus goes back to the first one so the code can be
                    // typed again.
                    val errorMessage = dataResult.error.message
                    if (!errorMessage.isNullOrEmpty()) {
                        fragment.showToast(errorMessage)
                    }
                    clearOtpFields(host)
                    host.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                }
                else -> Unit
            }
        }
    }

    /**
     * Clears the fields, asks the view model to resend, observes the resend result and restarts
     * the SMS retriever so a new message can be picked up. The listener passes itself to the
     * observer, which reaches the fragment through its public field.
     */
    private class ResendClickListener(val fragment: PelraVexEnachOtpFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            clearOtpFields(fragment)
            fragment.viewModel.resendOtp()
            // A new observer is attached to resendResult on every click.
            fragment.viewModel.resendResult()
                .observe(fragment.viewLifecycleOwner, ResendResultObserver(fragment, this))
            fragment.startSmsRetriever()
        }
    }

    private class ResendResultObserver(
        private val fragment: Fragment,
        private val listener: ResendClickListener
    ) :
        Observer<DataResult<Message>> {
        override fun onChanged(dataResult: DataResult<Message>?) {
            when (dataResult) {
                is DataResult.Success<Message> -> {
                    // On success the toast text is fixed in code, and the fields are cleared again
                    // so that anything typed while the request ran is dropped.
                    fragment.showToast("OTP sent successfully")
                    clearOtpFields(listener.fragment)
                }
                is DataResult.Failure -> {
                    // A failure shows its message only when that message is non-empty, and it
                    // leaves the fields as they are.
                    val errorMessage = dataResult.error.message
                    if (!errorMessage.isNullOrEmpty()) {
                        fragment.showToast(errorMessage)
                    }
                }
                else -> Unit
            }
        }
    }

    private class ResendEnabledObserver(private val fragment: PelraVexEnachOtpFragment) :
        Observer<Boolean> {
        /**
         * Mirrors the view model's flag onto the resend label, so taps are ignored while the flag
         * is false.
         */
        override fun onChanged(enabled: Boolean) {
            fragment.requireView().findViewById<TextView>(R.id.txtResend).isEnabled = enabled
        }
    }
}
