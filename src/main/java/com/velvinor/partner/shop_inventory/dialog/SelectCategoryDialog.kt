/*
 * Shows a frameless category picker near the top of the screen. It lists every
 * DukaanProductCategory except the one passed in ARG_CURRENT_CATEGORY, sorted by orderId. Tapping
 * a row posts that category under KEY_SELECTED_CATEGORY as a REQUEST_SELECT_CATEGORY fragment
 * result on the parent fragment manager, then closes the dialog. Callers must set the argument and
 * listen on the same manager they show the dialog with.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.databinding.DialogSelectProductCategoryBinding
import com.velvinor.partner.shop_inventory.databinding.SelectCategoryDialogItemBinding
import com.velvinor.partner.shop_inventory.ui.DukaanProductCategoryPresentation

class SelectCategoryDialog :
    DialogFragment(R.layout.dialog_select_product_category) {

    private val binding: DialogSelectProductCategoryBinding by viewBinding(DialogSelectProductCategoryBinding::bind)

    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SelectCategoryDialogFragmentTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)

        // Copying the current attributes keeps the theme's values. Only placement and size are
        // overridden, and the whole set is written back in one assignment.
        dialog?.window?.let { window ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            params.gravity = Gravity.TOP
            params.y = 16.dp
            // Width is 70% of the screen width, e.g. 1080 px gives (1080 * 0.7).toInt() = 756 px.
            params.width = (resources.displayMetrics.widthPixels * .7f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        // Precondition: the argument must hold a DukaanProductCategory. If the bundle or the value
        // is missing, requireArguments or the non-null cast throws.
        val categorySelected = requireArguments().getSerializable(
            ARG_CURRENT_CATEGORY
        ) as DukaanProductCategory

        // For example, four constants minus the current one leaves three, sorted ascending by
        // orderId. sortBy is stable, so equal orderIds keep declaration order.
        val categories = DukaanProductCategory.values()
            .toMutableList()
            .also {
                it.remove(categorySelected)
                if (it.size > 1) {
                    it.sortBy { category -> category.orderId }
                }
            }

        binding.categoryList.adapter = Adapter(categories) {
            parentFragmentManager.setFragmentResult(REQUEST_SELECT_CATEGORY, bundleOf(
                KEY_SELECTED_CATEGORY to it
            ))

            // The state-loss variant still closes the dialog when the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * The item list is fixed at construction, so no change notifications are ever sent.
     */
    class Adapter(
        val items: List<DukaanProductCategory>,
        val onSelected: (DukaanProductCategory) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                SelectCategoryDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val category = items[position]

            holder.itemBinding.rootView.setText(DukaanProductCategoryPresentation.get(category).nameRes)
            holder.itemBinding.rootView.setOnClickListener { onSelected.invoke(category) }
        }
    }

    class ViewHolder(
        val itemBinding: SelectCategoryDialogItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.rootView)

    companion object {
        const val REQUEST_SELECT_CATEGORY = "REQUEST_SELECT_CATEGORY"
        const val KEY_SELECTED_CATEGORY = "KEY_SELECTED_CATEGORY"
        const val ARG_CURRENT_CATEGORY = "ARG_CURRENT_CATEGORY"
    }

    // Skip showing when a fragment with the same tag is already added
    override fun show(manager: FragmentManager, tag: String?) {
        if (tag == null || manager.findFragmentByTag(tag) == null) super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // A null tag cannot be looked up, so it always shows.
        if (tag == null || manager.findFragmentByTag(tag) == null) super.showNow(manager, tag)
    }

}
