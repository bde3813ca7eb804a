/*
 * An info screen shown before PAN scanning, whose only action sends the user on to the camera
 * upload fragment through generated navigation directions. It reuses `PanUploadViewModel` as its
 * base-class view model type but reads nothing from it.
 */
package `in`.pelravex.lending.onboarding.screens.panscaninfo

import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.onboarding.screens.panupload.viewmodel.PanUploadViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_pan_scan_info.*

class PelraVexPanScanInfoFragment : PelraVexBaseFragment<PanUploadViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_pan_scan_info

    // This uses the same view model class as PelraVexPanUploadFragment.
    override val viewModelClass: Class<PanUploadViewModel> = PanUploadViewModel::class.java

    // No setup is needed because the screen has no data to load.
    override fun init() {
        // nothing to be done
    }

    override fun setListeners() {
        // This is the only way forward from this screen.
        btnStartScan.setOnClickListener {
            navigateTo(PelraVexPanScanInfoFragmentDirections.actionPelraVexPanScanInfoFragmentToPelraVexPanUploadCameraFragment())
        }
    }
}
