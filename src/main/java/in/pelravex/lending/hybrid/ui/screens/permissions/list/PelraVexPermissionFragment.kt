/*
 * Fills a list with two rationale rows, location and camera, and copies the on-screen consent
 * wording into the view model. The grant button either submits at once, when fine location is
 * already held, or asks for the permissions; onRequestPermissionsResult then refreshes the rows
 * and either submits or shows a snackbar. submitConsent sets the view model's location before
 * calling legalLogs, and only a successful answer moves on to the session screen. Only fine
 * location decides whether the journey goes on; the camera is never checked here.
 */
package `in`.pelravex.lending.hybrid.ui.screens.permissions.list

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.lending.hybrid.models.PermissionRationale
import `in`.pelravex.lending.hybrid.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.ui.screens.permissions.adapter.PermissionsAdapter
import `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels.PermissionViewModel
import `in`.pelravex.lending.hybrid.utils.CommonProgress
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.observeNetworkCalls
import `in`.pelravex.lending.hybrid.utils.permissionGranted

/**
 * The journey's first screen: what the permissions are for, and the user's consent. Once location
 * access is granted, the consent is logged with the device's last known location, and the web
 * journey (session) opens.
 */
internal class PelraVexPermissionFragment : PelraVexBaseFragment<PermissionViewModel>() {

    /**
     * The layout must hold permissionRecyclerView, consentTextView, grantAccessButton and
     * progressBar, because each lookup below ends in !! and throws if its view is absent.
     */
    override fun getLayoutId(): Int = R.layout.pelravex_permission_fragment

    override fun getViewModelClass(): Class<PermissionViewModel> = PermissionViewModel::class.java

    override fun init() {
        val context = requireContext()
        // Rows of permissions already granted are hidden by the adapter.
        val rationales = arrayListOf(
            PermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION,
                ContextCompat.getDrawable(context, R.drawable.ic_pelravex_permission_location),
                getString(R.string.pelravex_permission_location_title),
                getString(R.string.pelravex_permission_location_description),
                getString(R.string.pelravex_permission_location_sub_1),
                getString(R.string.pelravex_permission_location_sub_2)
            ),
            PermissionRationale(
                Manifest.permission.CAMERA,
                ContextCompat.getDrawable(context, R.drawable.ic_pelravex_permission_camera),
                getString(R.string.pelravex_permission_camera_title),
                getString(R.string.pelravex_permission_camera_description),
                getString(R.string.pelravex_permission_camera_sub_1),
                getString(R.string.pelravex_permission_camera_sub_2)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.permissionRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PermissionsAdapter(rationales)
        }
        // Reads the consent wording from the layout, so the view model's consentText is whatever
        // this screen shows.
        viewModel.consentText = requireView().findViewById<TextView>(R.id.consentTextView)!!.text.toString()
    }

    override fun setListeners() {
        requireView().findViewById<View>(R.id.grantAccessButton)!!.setOnClickListener {
            // Camera is not checked, so a user who refused the camera but holds fine location
            // still submits.
            if (Manifest.permission.ACCESS_FINE_LOCATION.permissionGranted(requireContext())) {
                submitConsent()
            } else {
                // Asks for coarse location and camera together with fine; the answer comes back in
                // onRequestPermissionsResult, tagged with PERMISSION_REQUEST_CODE.
                requestPermissions(REQUESTED_PERMISSIONS, PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers to any other request code are ignored, so only this screen's own request can
        // submit the consent.
        if (requestCode != PERMISSION_REQUEST_CODE) return
        // Rows granted now collapse; the camera may still be refused, the page asks for it again.
        requireView().findViewById<RecyclerView>(R.id.permissionRecyclerView)!!.adapter?.notifyDataSetChanged()
        // Asks the system again instead of reading grantResults, which is empty when the dialog is
        // cancelled; fine location granted earlier still passes.
        if (Manifest.permission.ACCESS_FINE_LOCATION.permissionGranted(requireContext())) {
            submitConsent()
        } else {
            // A refusal leaves the user on this screen, and tapping the button again asks again.
            Snackbar.make(requireView(), R.string.pelravex_location_required, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Logs the consent with the last known location (none gives "null" fields) and opens the
     * session when the backend has recorded it.
     */
    private fun submitConsent() {
        val progress = requireView().findViewById<CommonProgress>(R.id.progressBar)!!
        progress.visibility = View.VISIBLE
        // Set before legalLogs() is called, so that the call sees this location; swapping the two
        // lines would log the consent without it.
        viewModel.location = lastKnownLocation()
        // The progress bar is hidden on both outcomes, and a failure keeps the user here to try
        // again.
        observeNetworkCalls(
            viewModel.legalLogs(),
            success = {
                progress.visibility = View.GONE
                navigateTo(PelraVexPermissionFragmentDirections.actionPermissionFragmentToSessionFragment())
            },
            failure = { progress.visibility = View.GONE }
        )
    }

    /**
     * Both callers of submitConsent reach it only after fine location is granted. The GPS fix is
     * used first, NETWORK only when GPS has none, and the result is null when neither has one.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation() =
        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).let { manager ->
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }

    companion object {
        /**
         * Lets onRequestPermissionsResult tell this fragment's own request from any other.
         */
        private const val PERMISSION_REQUEST_CODE = 7318
        private val REQUESTED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
        )
    }
}
