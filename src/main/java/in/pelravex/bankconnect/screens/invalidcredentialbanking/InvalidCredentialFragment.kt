/*
 * Shows an error screen for one bank, built entirely from the navigation arguments passed to it.
 * When the view is created, it logs the error message. It then puts the bank's full name and the
 * message into their text views and has Glide load the bank logo from its URL into the image view.
 */
package `in`.pelravex.bankconnect.screens.invalidcredentialbanking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.screens.invalidcredentialbanking.viewmodel.InvalidCredentialViewModel
import `in`.pelravex.logger.Logger

class InvalidCredentialFragment : Fragment() {

    private val logger = Logger.getLogger(TAG)
    private val args: InvalidCredentialFragmentArgs by navArgs()
    private val viewModel: InvalidCredentialViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pelravex_fragment_invalid_credential, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is logged at error level before it is shown, so it also reaches the log.
        logger.error(args.errorMessage)
        view.findViewById<MaterialTextView>(R.id.bankNameTextView).text = args.bank.fullName
        // The logo load is skipped when no context is available; Glide fills the image view
        // asynchronously.
        context?.let {
            Glide.with(it).load(args.bank.logoUrl)
                .into(view.findViewById<ImageView>(R.id.bankLogoImageView))
        }
        view.findViewById<MaterialTextView>(R.id.invalidCredentialTextView).text = args.errorMessage

    }


    companion object {
        val TAG: String = InvalidCredentialFragment::class.java.simpleName
    }
}
