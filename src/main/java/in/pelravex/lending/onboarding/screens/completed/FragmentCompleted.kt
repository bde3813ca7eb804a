/*
 * Shows a completion layout and, 2500 ms after the activity is created, reports a result and
 * finishes the activity. The delay is posted on a main-looper Handler. Its pending callbacks are
 * cleared in onDestroyView, so a view destroyed before the delay ends never triggers the finish.
 */
package `in`.pelravex.lending.onboarding.screens.completed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.setCallbackResult

internal class FragmentCompleted : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_completed, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handler.postDelayed({
            requireActivity().setCallbackResult("MW200", "Launcher", "Journey complete")
            requireActivity().finish()
        }, 2500)
    }

    override fun onDestroyView() {
        // The null token removes every pending callback and message on this handler, including the
        // delayed finish.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
