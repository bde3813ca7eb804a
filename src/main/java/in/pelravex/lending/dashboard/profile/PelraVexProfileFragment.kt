/*
 * Shows the user's profile. init subscribes to the view model's user-details LiveData, and the
 * nested observer fills the name, phone, email and gender text views on a Success result. Bureau
 * scores go into one lazily created adapter; an empty score list hides the section instead.
 */
package `in`.pelravex.lending.dashboard.profile

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.dashboard.profile.adapter.BureauScoreAdapter
import `in`.pelravex.lending.dashboard.profile.viewmodel.ProfileViewModel

class PelraVexProfileFragment : PelraVexBaseFragment<ProfileViewModel>() {

    override val viewModelClass = ProfileViewModel::class.java

    /**
     * Created on first use and then kept, so each emission reuses the same adapter instance.
     */
    private val bureauAdapter: BureauScoreAdapter by lazy { BureauScoreAdapter() }

    override val layoutId: Int = R.layout.pelravex_fragment_profile_screen

    override fun init() {
        // Observing with viewLifecycleOwner delivers only while the view exists, which the
        // observer's requireView calls depend on.
        viewModel.getUserDetails().observe(viewLifecycleOwner,
            UserDetailsObserver(this)
        )
    }

    override fun setListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nested rather than inner, so it takes the fragment explicitly; T is unchecked, and each
     * value is cast to DataResult.
     */
    class UserDetailsObserver<T>(
        private val fragment: PelraVexProfileFragment
    ) :
        Observer<T> {
        override fun onChanged(value: T) {
            val response = value as DataResult<*>
            // Results other than Success leave the views as they are.
            if (response is DataResult.Success) {
                val data = response.data as UserDetails
                fragment.requireView().findViewById<TextView>(R.id.txtName).text = data.name
                fragment.requireView().findViewById<TextView>(R.id.txtPhone).text = data.mobile
                fragment.requireView().findViewById<TextView>(R.id.txtEmail).text = data.email
                fragment.requireView().findViewById<TextView>(R.id.txtGender).text = data.genderString
                // Visibility follows the latest emission: an empty list hides the label and list,
                // and a later non-empty one shows them again.
                if (data.bureauScores.isEmpty()) {
                    setVisibilities(
                        View.GONE,
                        fragment.requireView().findViewById<TextView>(R.id.lblBureauData),
                        fragment.requireView().findViewById<RecyclerView>(R.id.rvBureauList)
                    )
                }
                else {
                    setVisibilities(
                        View.VISIBLE,
                        fragment.requireView().findViewById<TextView>(R.id.lblBureauData),
                        fragment.requireView().findViewById<RecyclerView>(R.id.rvBureauList)
                    )
                    fragment.bureauAdapter.apply {
                        nullableItems = data.bureauScores
                        notifyDataSetChanged()
                    }
                    // Attaches the shared adapter on each non-empty emission, after its items are
                    // updated.
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvBureauList).adapter = fragment.bureauAdapter
                }
            }
        }
    }
}
