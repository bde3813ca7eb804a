/*
 * Presents the bill payment options in a bottom sheet and routes the chosen one to the payment
 * screen. On creation it sets a frameless style, then works out the highest amount a custom
 * payment may reach, fills the option list and hooks up the item, pay-button and view-bill clicks.
 * Tapping an option records it in selectedPayOption and, for fixed options, records its amount in
 * selectedAmount. The pay button then reads both to pick the payment type and amount. The custom
 * option instead hands maxAmount and the minimum payable amount to a separate custom-amount sheet.
 */
package `in`.pelravex.lending.od.screens.clearbill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.od.remote.PayOptionResponse
import `in`.pelravex.lending.od.screens.clearbill.adapter.PayOptionAdapter
import kotlinx.android.synthetic.main.pelravex_fragment_od_clear_bill_bottomsheet.*

class PelraVexOdClearBillBottomSheetFragment : BottomSheetDialogFragment() {

    private val navArgs: ClearBillFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pelravex_fragment_od_clear_bill_bottomsheet, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the frameless style to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    // Stays 0 when neither custom flag is set and billDetails is null.
    private var maxAmount: Long = 0
    private var selectedAmount: Long = 0
    // Null until an option is tapped, and while it is null the pay button does nothing.
    private var selectedPayOption: PayOptionResponse? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.FBLendingSlideUpDownAnimation

        "Overdraft bill payment option".trackEvent(requireContext())

        if (navArgs.isCustomAmountAdded || navArgs.isCustomAmountRemoved) {
            maxAmount = navArgs.maxLimit
        } else {
            // The larger of the passed limit and the current bill amount
            navArgs.billDetails?.let { bill ->
                maxAmount = if (navArgs.maxLimit > bill.currentBillAmount)
                    navArgs.maxLimit
                else
                    bill.currentBillAmount.toLong()
            }
        }

        val adapter = PayOptionAdapter()
        adapter.payOptions = navArgs.payOption.toList()
        adapter.notifyDataSetChanged()
        rvPayOption.adapter = adapter

        adapter.onItemClick = { option ->
            if(option.type == "custom") {
                // Picking the custom option leaves selectedAmount at its previous value, and this
                // sheet re-enables the button only when a fixed option is tapped.
                btnPayAmount.text = "Pay"
                btnPayAmount.isEnabled = false
                findNavController().navigate(
                    R.id.action_pelraVexClearBillBottomSheetFragment_to_pelraVexOdCustomAmountBottomSheetFragment,
                    Bundle().apply {
                        putLong("maxLimit", maxAmount)
                        putLong("minLimit", navArgs.minPayableAmount)
                    })
            }else {
                selectedAmount = option.amount.toLong()
                btnPayAmount.text = "Pay ${option.amount.toAmountString()}"
                btnPayAmount.isEnabled = true
            }
            selectedPayOption = option
        }

        btnPayAmount.setOnClickListener {
            selectedPayOption?.let {
                // Only "minimum_amount_due" is sent as "min_amount", and every other type,
                // including "custom", is sent as "full".
                if (it.type == "minimum_amount_due") {
                    "Overdraft minimum amount start".trackEvent(requireContext())
                    findNavController().navigate(
                        R.id.action_pelraVexClearBillBottomSheetFragment_to_pelraVexOdCashFreeFragment,
                        Bundle().apply {
                            putString("paymentType", "min_amount")
                            putLong("amount", selectedAmount)
                        })
                } else {
                    "Overdraft full amount start".trackEvent(requireContext())
                    findNavController().navigate(
                        R.id.action_pelraVexClearBillBottomSheetFragment_to_pelraVexOdCashFreeFragment,
                        Bundle().apply {
                            putString("paymentType", "full")
                            putLong("amount", selectedAmount)
                        })
                }
            }
        }

        txtViewBill.setOnClickListener {
            // Without billDetails the view-bill link does nothing.
            navArgs.billDetails?.let {
                findNavController().navigate(
                    R.id.action_pelraVexClearBillBottomSheetFragment_to_pelraVexBillInfoBottomSheetFragment,
                    Bundle().apply { putParcelable("billDetails", it) })
            }
        }
    }

}
