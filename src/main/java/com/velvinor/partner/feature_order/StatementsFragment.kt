/*
 * Drives a statements screen with two drop-downs, one for the date range and one for the statement
 * type, whose choices are written into the view model as statementsDateRange and type. The
 * custom-range option opens a date-range picker, and its confirmation goes to
 * StatementsDateRangeListener. Every other option builds its range at once and shows it as bold
 * helper text. Both drop-downs are rebuilt on every resume, which resets each to its first entry.
 * The download button starts disabled, and only hideProgress enables it.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.StatementType
import com.velvinor.partner.feature_order.databinding.FragmentStatementsBinding
import com.velvinor.partner.navigation.OrdersNavigation
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class StatementsFragment : Hilt_StatementsFragment(R.layout.fragment_statements) {
    /**
     * Public so helper classes holding this fragment can call into it, as ReloadAmountOnError does
     * with loadAmountPayable.
     */
    val viewModel: StatementsViewModel by viewModels()
    val binding: FragmentStatementsBinding by viewBinding(FragmentStatementsBinding::bind)

    /**
     * Read by bindTypes. While it is false, the vendor type is left out of the type drop-down.
     */
    var isVendor: Boolean = false

    @Inject
    lateinit var navigation: OrdersNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.downloadButton.isEnabled = false
        binding.downloadButton.setOnClickListener(StatementsExportClickListener(this))

        // onResume binds again after this, so on first display the durations are bound twice and
        // the selection resets each time.
        bindDurations()

        // Observing with viewLifecycleOwner stops the balance observer once the view is destroyed.
        viewModel._amountPayable.observe(
            viewLifecycleOwner,
            StatementsBalanceObserver(this)
        )
    }

    override fun onResume() {
        super.onResume()
        bindDurations()
        bindTypes()
    }

    private fun bindDurations() {
        // Labels are built in the same order as the constants, so label position i maps back to
        // durationValues[i].
        val durationValues = StatementDateRange.values()
        val mappedDurationValues =
            durationValues.map { getString(it.nameRes) }

        bindDropDownItems(
            binding.duration,
            mappedDurationValues
        ) { selectedValue ->
            val selectedIndex = mappedDurationValues.indexOf(selectedValue)
            // indexOf returns the first match, so if two labels were equal, the earlier constant
            // would be chosen.
            val selectedDuration = durationValues[selectedIndex]
            onStatementDurationSelected(selectedDuration)
        }

        // Passing false stops setText from filtering the list. It does not fire the item listener
        // either, so the default is applied explicitly on the next line.
        binding.duration.setText(mappedDurationValues.first(), false)
        onStatementDurationSelected(durationValues.first())
    }

    fun bindTypes() {
        // Vendor statements are only offered to vendors
        val types = StatementType.values()
            .take(2)
            .filter {
                // For example, with isVendor false, types is just CUSTOMER, so the only label is
                // the customer string.
                it != StatementType.VENDOR || isVendor
            }
        val mappedTypeValues = types.map {
            when (it) {
                StatementType.CUSTOMER ->
                    getString(R.string.orders_statements_type_customer)
                StatementType.VENDOR ->
                    getString(R.string.orders_statements_type_vendor)
            }
        }

        bindDropDownItems(binding.type, mappedTypeValues) { selectedValue ->
            val selectedIndex = mappedTypeValues.indexOf(selectedValue)
            val selectedStatementType = types[selectedIndex]
            viewModel.type = selectedStatementType.key
        }

        // The filter only removes VENDOR, and the exhaustive when shows the enum holds just
        // CUSTOMER and VENDOR, so index 0 always exists.
        val selectedType = mappedTypeValues[0]
        binding.type.setText(selectedType, false)
        viewModel.type = types[mappedTypeValues.indexOf(selectedType)].key
    }

    private fun bindDropDownItems(
        autoCompleteTextView: AutoCompleteTextView?,
        dropDownItems: List<String>,
        onValueSelected: (String) -> Unit,
    ) {
        // Clearing the listener and adapter first means a rebind replaces the old lists instead of
        // keeping them. If the view is null, every step is skipped.
        autoCompleteTextView?.onItemClickListener = null
        autoCompleteTextView?.setAdapter(null)
        autoCompleteTextView?.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_list_item,
                dropDownItems
            )
        )

        // The listener receives the same list as the adapter, so a clicked label can be mapped
        // back to its index.
        autoCompleteTextView?.onItemClickListener = StatementsDropDownItemClickListener(onValueSelected, dropDownItems)
    }

    private fun onStatementDurationSelected(selectedDuration: StatementDateRange) {
        when {
            // Here the view model's range keeps its previous value until the user confirms a range
            // in the picker.
            selectedDuration == StatementDateRange.SELECT_DATE_RANGE -> {
                val constraintsBuilderRange = CalendarConstraints.Builder()
                val maxCheckInDateUtc: Long = MaterialDatePicker.todayInUtcMilliseconds()
                // Today, in UTC milliseconds, is the upper bound, so future days cannot be picked.
                constraintsBuilderRange.setValidator(DateValidatorPointBackward.before(maxCheckInDateUtc))

                val picker =
                        MaterialDatePicker.Builder
                                .dateRangePicker()
                                .setTitleText(R.string.orders_duration_select_date_range)
                                .setCalendarConstraints(constraintsBuilderRange.build())
                                .setTheme(R.style.CalendarDateRangeStyle)
                                .build()

                picker.addOnPositiveButtonClickListener(
                        StatementsDateRangeListener(this)
                )

                picker.show(
                        requireActivity().supportFragmentManager,
                        "DatePicker"
                )
            }
            else -> {
                setStatementDateRange(selectedDuration.createDateRange())
            }
        }
    }

    /**
     * Both preset ranges and helpers holding this fragment come through here. Each bound is
     * printed as two-digit day and month with a four-digit year.
     */
    fun setStatementDateRange(statementsDateRange: DateRange) {
        viewModel.statementsDateRange = statementsDateRange

        val fromPart =
            "<b>" + DATE_FORMAT.format(statementsDateRange.from) + "</b>"
        val toPart =
            "<b>" + DATE_FORMAT.format(statementsDateRange.to) + "</b>"

        // Html.fromHtml turns the <b> tags into bold text inside the formatted resource string.
        binding.durationLayout.helperText =
            Html.fromHtml(
                getString(R.string.orders_duration_from_to_date, fromPart, toPart)
            )
    }

    /**
     * Locks the inputs while work runs. hideProgress reverses every change made here.
     */
    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        binding.durationLayout.isEnabled = false
        binding.typeLayout.isEnabled = false
        binding.downloadButton.isEnabled = false
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
        binding.durationLayout.isEnabled = true
        binding.typeLayout.isEnabled = true
        binding.downloadButton.isEnabled = true
    }

    companion object {
        /**
         * One shared SimpleDateFormat, which is not thread-safe, is used here only from UI
         * callbacks. Locale.ENGLISH keeps the digits the same whatever the device locale.
         */
        private val DATE_FORMAT =
            SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    }
}
