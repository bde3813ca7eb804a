package in.pelravex.bankconnect.screens.completestatement.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic; it only gives this screen a ViewModel type.
 */
public final class CompleteStatementViewModel extends ViewModel {
}
