/*
 * Accepts any finished task and ignores its outcome, whether success or failure.
 */
package com.velvinor.partner.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object ReviewResultIgnoredListener : OnCompleteListener<Void?> {

    override fun onComplete(result: Task<Void?>) {
        // Nothing to do here
    }

}
