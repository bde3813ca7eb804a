/*
 * Shows a frameless bottom sheet whose only action, the continue button, navigates onward with a
 * null directions argument. The style is set in onCreate before the dialog exists. The slide
 * animation and the listener are applied in onActivityCreated, after the view is inflated.
 */
package `in`.pelravex.lending.enach.screens.intermediate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.utils.navigateTo

internal class IntermediateBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_enach_intermediate_bottomsheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)
        this.dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation
        requireView().findViewById<MaterialButton>(R.id.btnContinue).setOnClickListener(
            ContinueClickListener(this)
        )
    }
    internal class ContinueClickListener (
        private val sheet: IntermediateBottomSheet,
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Unlike the mode sheet, this passes null and does not call dismiss after navigating.
            sheet.navigateTo(IntermediateBottomSheetDirections(null))
        }
    }
}
