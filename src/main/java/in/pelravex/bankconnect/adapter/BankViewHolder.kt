/*
 * Holds one bank row and navigates when it is tapped. The adapter must set bankInfo and the
 * transition names while binding, before any tap. A tap pairs the logo and name views with those
 * names as shared elements. It then opens net banking if the bank supports it, and the upload
 * screen if not. The bank and both names go with the navigation arguments.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.screens.selectbank.NavToNetBanking
import `in`.pelravex.bankconnect.screens.selectbank.NavToUpload
import `in`.pelravex.bankconnect.utils.safeNavigate

class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivBankLogo: ImageView = itemView.findViewById<ImageView>(R.id.imgBankLogo)
    val txtBankName: TextView = itemView.findViewById<MaterialTextView>(R.id.textBankName)
    /**
     * Set by BankListAdapter on each bind; a tap before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bankInfo: BankInfo

    init {
        itemView.setOnClickListener {
            bankItemClicked()
        }
    }

    private fun bankItemClicked() {
        // Each view is paired with its own transition name, so the target screen can match its
        // elements to these views.
        val extras = FragmentNavigatorExtras(
                Pair<View, String>(ivBankLogo, ivBankLogo.transitionName),
                Pair<View, String>(txtBankName, txtBankName.transitionName)
        )
        // Banks without net banking go to the upload screen.
        if (bankInfo.netBankingAvailable)
            navigateToNetBankingFragment(extras)
        else
            navigateToUploadFragment(extras)
    }

    private fun navigateToNetBankingFragment(extras: FragmentNavigator.Extras) {
        val controller = itemView.findNavController()
        controller.safeNavigate(
            NavToNetBanking(
                bankInfo, ivBankLogo.transitionName,
                txtBankName.transitionName
            ),
            extras
        )
    }

    private fun navigateToUploadFragment(extras: FragmentNavigator.Extras) {
        val controller = itemView.findNavController()
        controller.safeNavigate(
            NavToUpload(
                bankInfo, ivBankLogo.transitionName,
                txtBankName.transitionName
            ),
            extras
        )
    }
}
