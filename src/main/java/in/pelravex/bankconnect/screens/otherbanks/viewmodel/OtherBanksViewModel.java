package in.pelravex.bankconnect.screens.otherbanks.viewmodel;

import androidx.lifecycle.ViewModel;

public final class OtherBanksViewModel extends ViewModel {

    /**
     * True only for more than three characters, and null counts as zero, so "abc" gives false and
     * "abcd" gives true.
     */
    public final boolean isEnoughLength(String query) {
        return (query == null ? 0 : query.length()) > 3;
    }
}
