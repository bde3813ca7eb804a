/*
 * Turns a JSON array of account objects into BankAccount items for the sheet and holds the account
 * number the user picks. The fragment calls getSelectBankList to fill its list and calls
 * bankSelected on each tap. That call pushes the number into LiveData, which the fragment
 * observes.
 */
package `in`.pelravex.bankconnect.screens.bankselect.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import `in`.pelravex.bankconnect.response.BankAccount
import `in`.pelravex.logger.Logger

import org.json.JSONArray

internal class BankSelectBottomSheetViewModel: ViewModel() {

  private val logger = Logger.getLogger(TAG)

  private val accountNumberMutableLiveData = MutableLiveData<String>()
  val accountNumberLiveData: LiveData<String> = accountNumberMutableLiveData

  fun bankSelected(number: String) {
    // Setting value must happen on the main thread, and it notifies active observers at once.
    accountNumberMutableLiveData.value = number
  }

  fun getSelectBankList(selectBankJsonString: String): List<BankAccount> {

    // Throws JSONException if the string is not a JSON array.
    val selectBankList = JSONArray(selectBankJsonString)

    val nameList = mutableListOf<BankAccount>()

    val selectBankSize = selectBankList.length()

    // An empty array skips the loop and returns an empty list.
    if (selectBankSize > 0) {
      for (index in 0 until selectBankSize) {
        val accountObject = selectBankList.getJSONObject(index)
        if (DBG) Log.d(TAG, "Account Object: ${accountObject}")
        // A missing account_number makes getString throw and aborts the whole parse. A missing
        // account_type is only logged and stored as null. For example, [{"account_number":"12"}]
        // yields BankAccount("12", null).
        val accountNumber = accountObject.getString(BANK_ACCOUNT_NUMBER)
        val accountType = if (accountObject.has(BANK_ACCOUNT_TYPE)) {
            accountObject.getString(BANK_ACCOUNT_TYPE)
        } else {
          logger.error("No Account Type Found", accountNumber)
          null
        }
        nameList.add(BankAccount(accountNumber, accountType))
      }
    }
    return nameList
  }

  companion object {
    private val DBG = false
    private const val TAG = "BankSelectBottomSheetViewModel"
    private const val BANK_ACCOUNT_NUMBER = "account_number"
    private const val BANK_ACCOUNT_TYPE = "account_type"
  }
}
