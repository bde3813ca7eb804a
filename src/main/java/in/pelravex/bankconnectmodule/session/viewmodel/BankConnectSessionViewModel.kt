package `in`.pelravex.bankconnectmodule.session.viewmodel

import androidx.lifecycle.ViewModel

/** The bank connect screen's session: the state it was opened with, read again when the user leaves. */
class BankConnectSessionViewModel : ViewModel() {

    var state: String? = null
}
