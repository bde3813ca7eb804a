package in.pelravex.bankconnect.screens.invalidcredentialbanking.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Empty ViewModel; the screen it serves keeps nothing here.
 */
public final class InvalidCredentialViewModel extends ViewModel {
}
