/*
 * Each emission starts a fragment-scoped coroutine that waits for the resumed state, then runs
 * onViewCreatedResumeBlock with the value.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

class PelraVexResumedObserver(private val fragment: HomeFragment) : Observer<Boolean?> {

    override fun onChanged(forceLoading: Boolean?) {
        fragment.lifecycleScope.launchWhenResumed {
            onViewCreatedResumeBlock(forceLoading, fragment)
        }
    }

}
