/*
 * Logs any failed task's exception as an error through Timber, and does nothing else.
 */
package com.velvinor.partner.home

import com.google.android.gms.tasks.OnFailureListener

import timber.log.Timber

object MainActivityFailureLogger : OnFailureListener {

    override fun onFailure(exception: Exception) {
        Timber.e(exception)
    }

}
