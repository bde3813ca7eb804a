/*
 * The PAN upload entry screen, with two exits. Skip goes straight to the personal info fragment,
 * and start scan goes to the scan info screen, which in turn opens the camera. Both use generated
 * Safe Args directions through `navigateTo`.
 */
package `in`.pelravex.lending.onboarding.screens.panupload

import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.onboarding.screens.panupload.viewmodel.PanUploadViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_pan_upload.*

class PelraVexPanUploadFragment : PelraVexBaseFragment<PanUploadViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_pan_upload

    override val viewModelClass: Class<PanUploadViewModel> = PanUploadViewModel::class.java

    override fun init() {
        // nothing to be done
    }

    override fun setListeners() {

        // Skipping bypasses the scan and confirmation screens entirely.
        btnSkip.setOnClickListener {
            navigateTo(PelraVexPanUploadFragmentDirections.actionPelraVexPanUploadFragmentToPelraVexPersonalInfoFragment2())
        }

        // This leads to the scan info screen, not directly to the camera.
        btnStartScan.setOnClickListener {
            navigateTo(PelraVexPanUploadFragmentDirections.actionPelraVexPanUploadFragmentToPelraVexPanScanInfoFragment())
        }
    }
}
