package `in`.pelravex.bankconnect.screens.uploadstatment

import android.widget.TextView
import androidx.lifecycle.Observer
import com.ocd.salesbee.R

/** Shows the chosen file's name in place of the upload prompt. */
internal class UploadDocLiveDataObserver(private val fragment: UploadStatementFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.view?.findViewById<TextView>(R.id.uploadDocTextView)?.text = value
    }
}
