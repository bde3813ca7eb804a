/*
 * Shows a map for confirming a shop location. The view starts in a loading state and requests the
 * map asynchronously. Once the map is ready, it places a custom-drawn marker at the shared view
 * model's current location and zooms to it. Clicks and observed results go to separate listener
 * and observer classes that are given this fragment. The error callbacks in this package use its
 * binding, navigation and loadAddressByLatLong.
 */
package com.velvinor.partner.shop

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ocd.salesbee.R
import androidx.navigation.navGraphViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.location.CurrentLocation
import com.velvinor.partner.location.ManualLocation
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentMapBasedLocationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class MapBasedLocationFragment : Hilt_MapBasedLocationFragment(R.layout.fragment_map_based_location),
    OnMapReadyCallback {
    /**
     * Injected by Hilt when the fragment attaches; SignOutOnError reads it to sign out.
     */
    @Inject
    lateinit var navigation: PartnerDukanNavigation

    /**
     * The marker added last, removed before a new one is placed so at most one location marker
     * shows; null until the first one is added.
     */
    private var currentMarker: Marker? = null

    /**
     * Scoped to the partner_dukan_navigation graph, so fragments in that graph that read it this
     * way share one instance and its location state.
     */
    internal val viewModel: PartnerDukanViewModel by navGraphViewModels(R.id.partner_dukan_navigation) { defaultViewModelProviderFactory }

    val binding by viewBinding(FragmentMapBasedLocationBinding::bind)

    // Renders the marker layout into a bitmap used as the map marker icon.
    fun createBitmapFromLayout(): Bitmap {
        // The wrapper gives the marker a LinearLayout parent, so the LinearLayout.LayoutParams set
        // below (fixed 250-pixel height, centred) apply to it.
        val myView = LinearLayout(context)
        myView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            250
        )
        myView.orientation = LinearLayout.VERTICAL

        // Because a root is given, inflate attaches the layout to the wrapper and returns the
        // wrapper, so the wrapper is what gets measured and drawn.
        val view = View.inflate(requireContext(), R.layout.map_marker_view, myView)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            250
        )
        layoutParams.gravity = Gravity.CENTER
        val layout = view.findViewById<ConstraintLayout>(R.id.map_marker)
        layout.layoutParams = layoutParams

        // The view is never attached to a window, so it must be measured unconstrained and laid
        // out by hand; otherwise its measured size stays zero and createBitmap throws.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)


        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val b =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        view.draw(c)
        return b
    }

    internal var isAddressBound: Boolean = false
    /**
     * Observes the lookup result with viewLifecycleOwner, so it must be called only while the
     * fragment has a view.
     */
    fun loadAddressByLatLong() {
        val data = viewModel.loadAddressByLocationResult(viewModel.currentlocation)
        data.observe(
            viewLifecycleOwner,
            AddressResultObserver(data, this)
        )
    }

    override fun onMapReady(map: GoogleMap) {
        val ctx = requireContext()
        // Either permission is enough; with neither, the layer stays off, since enabling it
        // without permission throws a SecurityException.
        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map.isMyLocationEnabled = true
            val uiSettings = map.uiSettings
            uiSettings.isMyLocationButtonEnabled = true
        } else {
            map.isMyLocationEnabled = false
        }
        // Ends the loading state set in onViewCreated and enables the confirm button.
        showContent()

        map.setOnMapClickListener(MapClickListener(this, map))
        val currentLocationResult = viewModel.currentlocation

        if (currentLocationResult != null) {

            if (!isAddressBound) {
                viewModel.loadAddressByLocationResult(currentLocationResult)
            }
            try {
                // Any other location type yields null, so there is no marker and no camera move;
                // for example, a ManualLocation at 12.9, 77.6 becomes LatLng(12.9, 77.6).
                val latLng: LatLng? = when (currentLocationResult) {
                    is CurrentLocation -> {
                        LatLng(
                            currentLocationResult.location.latitude,
                            currentLocationResult.location.longitude
                        )
                    }
                    is ManualLocation -> {
                        LatLng(
                            currentLocationResult.lat,
                            currentLocationResult.lng
                        )
                    }
                    else -> null
                }
                if(latLng!= null) {
                     currentMarker?.remove()
                    val marker = MarkerOptions()
                    marker.position(latLng)
                    marker.icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromLayout()))
                    currentMarker = map.addMarker(marker)
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14.0f)
                    map.animateCamera(cameraUpdate)
                }
            } catch (exception: Exception) {
                // Errors from building the position, the icon or the camera move are logged, not
                // rethrown.
                Timber.e(exception)
            }
        }
    }

    /**
     * showLoading runs last, so the confirm button stays disabled until onMapReady calls
     * showContent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the child fragment manager holds no SupportMapFragment with id map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this@MapBasedLocationFragment)
        binding.confirmLocation.setOnClickListener(LoadAddressClickListener(this))
        binding.addressView.apply {
            tvAddress.text = viewModel.retailerState
            tvTown.text = viewModel.retailerTown
            changeLocation.setOnClickListener(ChangeAddressClickListener(this@MapBasedLocationFragment))
        }
        viewModel.updateStateAndCity.observe(viewLifecycleOwner, AddressPairObserver(this))
        showLoading()
    }

    fun showContent() {
        binding.progressBar.isVisible = false
        binding.confirmLocation.isEnabled = true
    }

    fun showLoading() {
        binding.progressBar.isVisible = true
        binding.confirmLocation.isEnabled = false
    }
}
