package `in`.pelravex.lending.kyc.screens.addressproof.viewmodel

import androidx.lifecycle.ViewModel

/** The address proof choice screen's model: the screen only opens eKYC or the manual upload. */
class AddressProofFragmentViewModel : ViewModel()
