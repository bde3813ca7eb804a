/*
 * Shows a bottom sheet where the user picks brands from a list passed in the arguments, with an
 * extra "all brands" row at the top that the code keeps checked when no real brand is checked. The
 * adapter's checkbox callbacks change the Brand objects from the arguments in place. Every change
 * redraws the title with the count of selected brands through updateSelectionCount. Apply sends
 * the selected real brands to the parent fragment manager under RESULT_REQUEST_KEY and then
 * dismisses, while close dismisses without a result. allBrandItem must be set in onViewCreated
 * before the adapter or updateSelectionCount reads it.
 */
package com.velvinor.partner.shop_inventory

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.shop_inventory.databinding.BottomSheetSelectBrandsBinding
import com.velvinor.partner.shop_inventory.databinding.ProductListBrandSelectionItemBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class SelectBrandsBottomSheet : Hilt_SelectBrandsBottomSheet() {

    /**
     * Extra row with id -1 that stands for "no brand filter". It is built in onViewCreated, and
     * reading it earlier throws.
     */
    lateinit var allBrandItem: Brand
    @Inject
    lateinit var analyticsService: AnalyticsService

    val binding by viewBinding(BottomSheetSelectBrandsBinding::bind)

    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetTheme_FixedCorners)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Expands the sheet once it is shown, so the whole list opens at full height instead of
        // the collapsed peek height.
        d.setOnShowListener {
            val bottomSheet =
                (d as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from<View>(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_select_brands, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The brand list is required, and a missing argument fails here with this message.
        val brands = requireNotNull(
            requireArguments().getParcelableArrayList<Brand>(ARG_BRANDS)
        ) { "No brands set." }
        val allBrandsTitle = getString(R.string.shop_inventory_all_brands)
        // The "all brands" entry is checked when no single brand is selected
        val allSelected = brands.isEmpty() || !brands.any { it.isSelected }
        allBrandItem = Brand(
            id = -1,
            name = allBrandsTitle,
            isSelected = allSelected
        )
        // The "all" row always sits at index 0, which the notifyItemChanged(0) calls in the
        // adapter rely on.
        val adapter = Adapter(items = listOf(allBrandItem) + brands)
        binding.brandsList.adapter = adapter
        binding.brandsList.addItemDecoration(
            SimpleDividerItemDecoration(
                dividerColor = ContextCompat.getColor(requireContext(), R.color.neutrals_grey_200),
                dividerPadding = 16.dp
            )
        )
        binding.closeButton.setOnClickListener { dismiss() }
        binding.clearAllButton.setOnClickListener {
            // Clear all checks only the "all" row, unchecks every real brand and rebinds each row
            // so the checkboxes match.
            adapter.items.forEachIndexed { index, brand ->
                brand.isSelected = brand == allBrandItem
                adapter.notifyItemChanged(index)
            }
            updateSelectionCount(adapter)
        }

        binding.applyButton.setOnClickListener {
            // The list holds only real brands that are checked, so selecting just "all" sends an
            // empty list.
            parentFragmentManager.setFragmentResult(
                RESULT_REQUEST_KEY,
                bundleOf(
                    RESULT_SELECTED_BRANDS to adapter.items.filter { it != allBrandItem && it.isSelected }
                )
            )
            dismiss()
        }
        updateSelectionCount(adapter)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Does nothing if a fragment with the same tag is already in the manager, so a repeated
        // tap cannot stack two sheets.
        if (tag != null && manager.findFragmentByTag(tag) != null) return
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag != null && manager.findFragmentByTag(tag) != null) return
        super.showNow(manager, tag)
    }

    inner class Adapter(val items: List<Brand>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ViewHolder).let { holder ->
                val item = items[position]
                // The isBinding flag stops the isChecked change below from firing the row's
                // callback, which at this point may still belong to an item bound earlier.
                holder.isBinding = true
                holder.itemBinding.checkBox.isChecked = item.isSelected
                holder.itemBinding.name.text = item.name
                holder.isBinding = false
                // Set after the checkbox state, so it only reacts to later user taps.
                holder.onSelectionChanged = { isSelected ->
                    if (item == allBrandItem) {
                        if (isSelected) {
                            items.forEach { it.isSelected = it == allBrandItem }
                            // Checking "all" unchecks every real brand, then rebinds the rows
                            // after index 0.
                            notifyItemRangeChanged(1, itemCount)
                        } else {
                            // Unchecking "all" directly is undone, so the user can only clear it
                            // by checking a real brand.
                            allBrandItem.isSelected = true
                            notifyItemChanged(0)
                        }
                    } else {
                        if (isSelected) {
                            analyticsService.onInventoryBrandSelect(item.name)
                        }
                        item.isSelected = isSelected
                        // Example: brands A and B with only A checked. Unchecking A leaves none
                        // checked, so hasAllBrand is true and the "all" row becomes checked again.
                        // Checking B then makes it false and clears the "all" row.
                        val hasAllBrand = items.filter { it != allBrandItem }.none { it.isSelected }
                        // Row 0 is only rebound when its state really changes.
                        if (allBrandItem.isSelected != hasAllBrand) {
                            allBrandItem.isSelected = hasAllBrand
                            notifyItemChanged(0)
                        }
                    }
                    updateSelectionCount(this@Adapter)
                }

            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemBinding = ProductListBrandSelectionItemBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.product_list_brand_selection_item, parent, false)
            )
            return ViewHolder(itemBinding)
        }
    }

    fun updateSelectionCount(adapter: Adapter) {
        // Counts checked real brands and ignores the "all" row. A count of zero gives a null
        // suffix, so the title shows only the brands label.
        val selectedSuffix = adapter.items
            .filter { it != allBrandItem }
            .count { it.isSelected }
            .takeIf { it > 0 }
            ?.let { resources.getString(R.string.selected_label, it) }
        val title = SpannableStringBuilder()
            .append(
                getString(R.string.brands_label),
                TextAppearanceSpan(requireContext(), R.style.TextAppearance_Subtitle1),
                0
            )
        // Example: with 3 brands checked, the title becomes the brands label, a space, then
        // selected_label formatted with 3, each part in its own text style.
        if (selectedSuffix != null) {
            title
                .append(" ")
                .append(
                    selectedSuffix,
                    TextAppearanceSpan(requireContext(), R.style.TextAppearance_Body1),
                    0
                )
        }
        binding.title.text = title
    }

    class ViewHolder(
        val itemBinding: ProductListBrandSelectionItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.rootView) {
        /**
         * True only while onBindViewHolder sets the checkbox.
         */
        var isBinding: Boolean = false
        /**
         * Replaced on every bind with a handler for the item now in this row.
         */
        var onSelectionChanged: (isSelected: Boolean) -> Unit = {}

        init {
            itemBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                // Ignore changes made while binding the item
                if (isBinding) return@setOnCheckedChangeListener
                onSelectionChanged.invoke(isChecked)
            }
            itemBinding.rootView.setOnClickListener {
                // Tapping anywhere on the row flips the checkbox, which then goes through the same
                // change listener.
                itemBinding.checkBox.isChecked = !itemBinding.checkBox.isChecked
            }
        }
    }

    /**
     * Parcelable so the list can travel in the arguments and the result bundles. isSelected is
     * mutable because the sheet toggles it in place.
     */
    @Parcelize
    data class Brand(
        val id: Int,
        val name: String,
        var isSelected: Boolean
    ) : Parcelable

    companion object {
        private const val ARG_BRANDS = "ARG_BRANDS"
        /**
         * The parent listens for this key to receive the list under RESULT_SELECTED_BRANDS.
         */
        const val RESULT_REQUEST_KEY = "_selection_result_request_key"
        const val RESULT_SELECTED_BRANDS = "_selection_result_selected_brands"
    }
}
