/*
 * A Hilt view model that only exposes the injected account repository to screens holding it.
 */
package com.velvinor.partner

import androidx.lifecycle.ViewModel
import com.velvinor.partner.domain.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor(
    val accountRepository: AccountRepository
) : ViewModel()
