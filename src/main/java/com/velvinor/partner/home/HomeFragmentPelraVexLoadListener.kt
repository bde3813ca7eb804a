package com.velvinor.partner.home

import androidx.activity.result.ActivityResultCallback

class HomeFragmentPelraVexLoadListener(private val fragment: HomeFragment) : ActivityResultCallback<Boolean?> {

    /**
     * Reloads the PelraVex item whatever the result, even a null one.
     */
    override fun onActivityResult(result: Boolean?) {
        fragment.homeViewModel.loadPelraVexItem()
    }

}
