/*
 * Shows a bottom sheet that cannot be dismissed and asks for a captcha, OTP or security answer,
 * chosen by the step in its navigation arguments. onViewCreated attaches the verify button
 * listener and sets up the image, input type, hint and title for that step. It then starts a
 * 99-second TimerTickCounter that rewrites and recolors timerTextView each second. The view model
 * is shared with the activity and turns the captcha prompt into a bitmap. onDestroyView cancels
 * the timer so that no tick runs against a destroyed view.
 */
package `in`.pelravex.bankconnect.screens.securityverify

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.screens.securityverify.viewmodel.VerifyNetBankingBottomSheetViewModel
import `in`.pelravex.bankconnect.utils.VerificationStep
import kotlinx.android.synthetic.main.pelravex_verify_bottom_sheet.*
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

internal class VerifyNetBankingBottomSheet : BottomSheetDialogFragment() {
    companion object {
        private val TAG = VerifyNetBankingBottomSheet::class.java.simpleName

        @JvmStatic
        fun setTimerColor(sheet: VerifyNetBankingBottomSheet, context: Context, themeColor: Int) {
            (sheet.timerTextView.compoundDrawables[1].mutate()).colorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(context, themeColor), PorterDuff.Mode.SRC_IN)
            sheet.timerTextView.setTextColor(
                ContextCompat.getColor(context, themeColor)
            )
        }
    }

    private val mViewModel: VerifyNetBankingBottomSheetViewModel by activityViewModels()
    private val navArgs: VerifyNetBankingBottomSheetArgs by navArgs()

    /**
     * Held so onDestroyView can cancel it; stays null until onViewCreated starts a timer.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        // Back presses and taps outside the sheet cannot close it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verifyButton.apply {
            setOnClickListener(VerifyClickListener(this@VerifyNetBankingBottomSheet))
        }

        // Every valid step sets the input type and hint. OTP and security show the prompt as the
        // title, while captcha shows an image and keeps the layout's own title.
        when (navArgs.step) {
            VerificationStep.CAPTCHA -> {
                // In the captcha step the prompt is image data for the view model to decode, not
                // text to display.
                val bitmap = mViewModel.getBitmap(navArgs.prompt)

                // With disk caching off, the captcha image is never written to Glide's disk cache.
                Glide.with(this).asDrawable().load(bitmap)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(captchaImageView)

                captchaImageView.visibility = View.VISIBLE
                verificationEditText.hint = getString(R.string.hint_edit_text_captcha)
                verificationEditText.inputType = InputType.TYPE_CLASS_TEXT
            }
            VerificationStep.OTP -> {
                captchaImageView.visibility = View.GONE
                verificationEditText.inputType = InputType.TYPE_CLASS_NUMBER
                verificationEditText.hint = getString(R.string.hint_edit_text_otp)
                verificationTitleTextView.text = navArgs.prompt
            }
            VerificationStep.SECURITY -> {
                captchaImageView.visibility = View.GONE
                verificationEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                verificationEditText.hint =
                    getString(R.string.hint_edit_text_security_question)
                verificationTitleTextView.text = navArgs.prompt
            }
            VerificationStep.BANK_ACCOUNT -> {
                // Bank account selection belongs to a different sheet, so reaching it here throws
                // and crashes the screen.
                throw RuntimeException("Wrong Bottom Sheet. Use BankSelectBottomSheetFragment instead")
            }
            else -> throw RuntimeException("No BottomSheet available for the Verification Step")
        }

        // DecimalFormat("00") pads to two digits, so 7 seconds left shows as "07". The 99-second
        // start still fits in two digits.
        countDownTimer = TimerTickCounter(
            this,
            DecimalFormat("00"),
            TimeUnit.SECONDS.toMillis(99)
        ).start()
    }

    private class TimerTickCounter(
        private val sheet: VerifyNetBankingBottomSheet,
        private val format: DecimalFormat,
        timeMillis: Long
    ) : CountDownTimer(timeMillis, 1000) {
        override fun onFinish() {
            // Nothing to do when the countdown ends
        }

        override fun onTick(millisUntilFinished: Long) {
            // Seconds are truncated, so 98600 ms left reads as 98, which sets green near the
            // start. Yellow comes at 30 and red at 10. A color changes only if a tick falls within
            // that second.
            when (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()) {
                98 -> {
                    // context is null once the fragment is detached, and then the color change is
                    // skipped.
                    sheet.context?.let {
                        setTimerColor(sheet, it, R.color.colorCountDownTimerGreen)
                    }
                }
                30 -> {
                    sheet.context?.let {
                        setTimerColor(sheet, it, R.color.colorCountDownTimerYellow)
                    }
                }
                10 -> {
                    sheet.context?.let { setTimerColor(sheet, it, R.color.colorCountDownTimerRed) }
                }
            }
            // The text updates on every tick, whether or not the color changed.
            sheet.timerTextView.text =
                format.format(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_verify_bottom_sheet, container, false)
    }

    // The countdown writes to timerTextView, which is gone with the view.
    override fun onDestroyView() {
        // Cancelling before super stops further ticks before the view and its synthetic references
        // are cleared.
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}
