/*
 * Shows a detail screen that explains one permission, chosen by the title passed in the navigation
 * arguments. onCreate sets a shared-element move transition, and onCreateView inflates the layout.
 * onActivityCreated then matches that title against localized title strings to build a
 * PermissionRationale with an icon, a title and a description. It binds the rationale to the views
 * and wires the back button, which pops the navigation back stack. Binding relies on onCreateView
 * having already returned the view, since every lookup goes through requireView.
 */
package `in`.pelravex.lending.onboarding.screens.permissions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.PermissionRationale

class PermissionDetailFragment : Fragment() {
    /**
     * Supplies only the title string; the screen picks its content by comparing that text, so the
     * caller must pass exactly one of the localized title resources below.
     */
    private val navArgs: PermissionDetailArgs by navArgs()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val permissionRationale =
            when(navArgs.title) {
                getString(R.string.text_title_sms_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_sms_perm),
                        getString(R.string.text_title_sms_permission),
                        getString(R.string.text_permission_sms_description)
                    )
                getString(R.string.text_title_apps_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_apps_perm),
                        getString(R.string.text_title_apps_permission),
                        getString(R.string.text_permission_apps_description)
                    )
                getString(R.string.text_title_location_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_location_perm),
                        getString(R.string.text_title_location_permission),
                        getString(R.string.text_permission_location_description)
                    )
                getString(R.string.text_title_phone_state_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_phone_perm),
                        getString(R.string.text_title_phone_state_permission),
                        getString(R.string.text_permission_phone_state_description)
                    )
                getString(R.string.text_title_accounts_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_account_perm),
                        getString(R.string.text_title_accounts_permission),
                        getString(R.string.text_permission_accounts_description)
                    )
                getString(R.string.text_title_camera_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_camera_perm),
                        getString(R.string.text_title_camera_permission),
                        getString(R.string.text_permission_camera_description)
                    )
                getString(R.string.text_title_storage_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_storage_perm),
                        getString(R.string.text_title_storage_permission),
                        getString(R.string.text_permission_storage_description)
                    )
                // Contacts reuses the accounts icon; only its title and description differ.
                getString(R.string.text_title_contacts_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_account_perm),
                        getString(R.string.text_title_contacts_permission),
                        getString(R.string.text_permission_contacts_description)
                    )
                getString(R.string.text_title_background_location_permission) ->
                    PermissionRationale(context?.getDrawable(R.drawable.ic_background_location_perm),
                        getString(R.string.text_title_background_location_permission),
                        getString(R.string.text_permission_background_location_description))
                else -> {
                    // Any unmatched title stops the screen with this exception instead of showing
                    // empty views.
                    throw IllegalArgumentException("Description doesn't exists for the provided permission")
                }
            }
        // Safe to call here because onCreateView has returned a view before onActivityCreated
        // runs.
        requireView().findViewById<AppCompatImageView>(R.id.permissionImageView)
            .setImageDrawable(permissionRationale.image)
        requireView().findViewById<TextView>(R.id.permissionTitle).text = permissionRationale.name
        requireView().findViewById<TextView>(R.id.permissionDesc).text = permissionRationale.description
        // The listener holds this fragment and resolves its view only when clicked.
        requireView().findViewById<MaterialButton>(R.id.btnBack).setOnClickListener(BackClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition animates views shared with the previous screen into place when this
        // one opens.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pelravex_fragment_permission_detail, container, false)
    }

    private class BackClickListener(private val fragment: PermissionDetailFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // If the view is already gone, the click is ignored rather than navigating.
            fragment.view?.let {
                // Returns to the previous destination in the navigation graph.
                Navigation.findNavController(it).popBackStack()
            }
        }

    }
}
