/*
 * A custom ConstraintLayout that inflates an address form and exposes its fields as text
 * properties, error setters and dropdown binders. The pin code is the driver: its text watcher
 * clears its error, recolours or reveals the assistant end icon and notifies the caller, and
 * `isPinCodeValid` decides which other fields `enableInput` turns on. Callers fill the state,
 * district and sub-district dropdowns through the bind methods and get the chosen item back
 * through a callback. `lastAssistedPinCode` is state shared between the text watcher and the
 * activate and deactivate methods, and keeps the icon grey for a pin that was already assisted.
 * `validate` marks every empty required field and moves focus to the first one, and a global focus
 * listener hides the keyboard whenever a state or district dropdown takes focus.
 */
package com.velvinor.partner.address.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.address.AddressInputFilter
import com.velvinor.partner.address.databinding.AddressInputViewBinding

class AddressInputView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    internal val binding: AddressInputViewBinding
    private val closeKeyboardObserver: CloseKeyboardObserver by lazy { CloseKeyboardObserver() }
    /**
     * Holds -1 when no pin has been assisted yet; the text watcher compares the current pin
     * against it, so the icon stays grey until the pin differs from the last assisted one.
     */
    var lastAssistedPinCode: Int = -1

    var onPinCodeChange: (() -> Unit)? = null
    var onAssistantIconClicked: ((pinCode: Int) -> Unit)? = null

    /**
     * Each getter calls toString on the field text, so it returns an empty string rather than
     * null, even though the property type allows null.
     */
    var landmarks: String?
        get() = binding.landmarks.text.toString()
        set(value) {
            binding.landmarks.setText(value)
        }

    var addressLane: String?
        get() = binding.addressLane.text.toString()
        set(value) {
            binding.addressLane.setText(value)
        }
    var district: String?
        get() = binding.district.text.toString()
        set(value) {
            // The two-argument setText of AutoCompleteTextView with false writes the text without
            // running the filter, so setting a value programmatically does not pop up the
            // dropdown.
            binding.district.setText(value.orEmpty(), false)
        }
    var state: String?
        get() = binding.state.text.toString()
        set(value) {
            binding.state.setText(value.orEmpty(), false)
        }
    var subDistrict: String?
        get() = binding.subDistrict.text.toString()
        set(value) {
            binding.subDistrict.setText(value, false)
        }
    var place: String?
        get() = binding.place.text.toString()
        set(value) {
            binding.place.setText(value)
        }
    var pinCode: Int?
        get() {
            val text = binding.pinCode.text
            // Yields null both for an empty field and for text that does not parse as an Int; for
            // example "560001" gives 560001.
            return if (text != null && text.isNotEmpty()) text.toString().toIntOrNull() else null
        }
        set(value) {
            // Null clears the field; the write fires the pin text watcher like user typing does.
            binding.pinCode.setText(value?.toString() ?: "", TextView.BufferType.EDITABLE)
        }
    var pinCodeError: CharSequence? = null
        set(value) {
            field = value
            // The backing field updates at once, but the layout shows the error only on the next
            // animation frame, and it shows the value captured at call time.
            binding.pinCodeLayout.postOnAnimation { binding.pinCodeLayout.error = value }
        }
    internal var stateError: CharSequence? = null
        set(value) {
            field = value
            // Unlike the pin error, the posted block reads the field when it runs, so a second
            // assignment made before the frame is the one shown.
            binding.stateLayout.postOnAnimation { binding.stateLayout.error = stateError }
        }
    var districtError: CharSequence? = null
        set(value) {
            field = value
            binding.districtLayout.postOnAnimation { binding.districtLayout.error = districtError }
        }

    init {
        // Inflating with this view as the root attaches the layout's children to it, and lookups
        // go through the returned root.
        val rootView = inflate(context, R.layout.address_input_view, this)

        // Looks up a child view of the inflated layout and fails when the layout lacks it.
        fun <T : View> requireView(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each argument is resolved by requireView, so a missing id fails here during construction
        // and not later on first use.
        this.binding = AddressInputViewBinding(
            rootView,
            requireView<TextInputEditText>(R.id.address_lane),
            requireView<TextInputLayout>(R.id.address_lane_layout),
            requireView<TextInputLayout>(R.id.address_lane_layout_optional),
            requireView<TextInputEditText>(R.id.address_lane_optional),
            requireView<TextView>(R.id.assist_tooltip),
            requireView<Space>(R.id.assist_tooltip_anchor),
            requireView<MaterialAutoCompleteTextView>(R.id.district),
            requireView<TextInputLayout>(R.id.district_layout),
            requireView<CircularProgressIndicator>(R.id.districts_progress),
            requireView<TextView>(R.id.head),
            requireView<TextInputEditText>(R.id.landmarks),
            requireView<TextInputLayout>(R.id.landmarks_layout),
            requireView<TextInputEditText>(R.id.pin_code),
            requireView<TextInputLayout>(R.id.pin_code_layout),
            requireView<TextInputEditText>(R.id.place),
            requireView<TextInputLayout>(R.id.place_layout),
            requireView<AppCompatImageView>(R.id.retry_districts_icon),
            requireView<MaterialAutoCompleteTextView>(R.id.state),
            requireView<TextInputLayout>(R.id.state_layout),
            requireView<MaterialAutoCompleteTextView>(R.id.sub_district),
            requireView<TextInputLayout>(R.id.sub_district_layout),
            requireView<CircularProgressIndicator>(R.id.sub_districts_progress),
        )
        lastAssistedPinCode = -1
        if (attrs != null) {
            // Index 0 is the first attribute of the styleable; when it is absent the heading falls
            // back to the default shipping-address string, and without attrs the heading keeps its
            // layout text.
            val styledAttributes = context.obtainStyledAttributes(
                attrs,
                com.velvinor.partner.address.`R$styleable`.AddressInputView,
                0,
                0
            )
            val headTextRes =
                if (styledAttributes.hasValue(0)) {
                    styledAttributes.getString(0)
                } else {
                    context.getString(R.string.address_input_shipping_address)
                }
            binding.head.text = headTextRes
            // The TypedArray must be recycled once read so the framework can reuse it.
            styledAttributes.recycle()
        }

        binding.pinCodeLayout.setEndIconDrawable(R.drawable.ic_assistant)
        // The click is forwarded only when the pin has exactly six characters and parses to an
        // Int, so a grey icon still receives clicks but does nothing for an invalid pin.
        binding.pinCodeLayout.setEndIconOnClickListener {
            val currentPinCode = pinCode
            if (isPinCodeValid && currentPinCode != null) {
                onAssistantIconClicked?.invoke(currentPinCode)
            }
        }

        binding.pinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pinCodeError = null
                if (onAssistantIconClicked != null) {
                    // The icon is enabled only for a valid pin that differs from the last assisted
                    // one; with lastAssistedPinCode 560001, typing 560001 again leaves it grey,
                    // while 560002 turns it on.
                    val shouldEnableAssistantIcon = isPinCodeValid && run { val currentPinCode = pinCode ?: return@run true; currentPinCode != lastAssistedPinCode }

                    // The end icon is first revealed here, together with a tooltip that is hidden
                    // again 3000 ms later; nothing in this watcher hides the icon afterwards.
                    if (shouldEnableAssistantIcon && !binding.pinCodeLayout.isEndIconVisible) {
                        binding.pinCodeLayout.isEndIconVisible = true
                        with(binding.assistTooltip) {
                            visibility = View.VISIBLE
                            postOnAnimationDelayed({ binding.assistTooltip.visibility = View.GONE }, 3000)
                        }
                    }

                    enabledAssistantIcon(shouldEnableAssistantIcon)
                }

                // Runs on every edit, even when no assistant callback is set.
                onPinCodeChange?.invoke()
            }
        })
        // Starts grey, since the pin is empty at construction.
        enabledAssistantIcon(false)

        // Dropdown arrows stay hidden until a bind method supplies items; the sub-district arrow
        // is given an explicit drawable so its end icon click can open the list.
        binding.stateLayout.isEndIconVisible = false
        binding.districtLayout.isEndIconVisible = false
        binding.subDistrictLayout.isEndIconVisible = false
        binding.subDistrictLayout.setEndIconDrawable(R.drawable.mtrl_dropdown_arrow)
        // Taking focus opens the list at once, so the user picks instead of typing.
        binding.state.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.state.showDropDown()
        }
        binding.district.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.district.showDropDown()
        }
        // Returning true consumes every IME action, so the keyboard action key does nothing in the
        // sub-district field.
        binding.subDistrict.setOnEditorActionListener { _, _, _ -> true }
        binding.subDistrictLayout.setEndIconOnClickListener { binding.subDistrict.showDropDown() }

        // At construction the pin is empty, so only the pin field ends up enabled; the address
        // lane is not touched by enableInput.
        enableInput(true)

        // The focus observer is added once the view has a window. The attach listener adds it on
        // each attach and removes it on each detach.
        if (ViewCompat.isAttachedToWindow(this)) {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalFocusChangeListener(closeKeyboardObserver)
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.addOnGlobalFocusChangeListener(closeKeyboardObserver)
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalFocusChangeListener(closeKeyboardObserver)
                    }
                }
            })
        }

        // When the view is already attached, a one-shot detach listener is registered that
        // unregisters itself and the focus observer on the first detach.
        if (!ViewCompat.isAttachedToWindow(this)) {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalFocusChangeListener(closeKeyboardObserver)
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalFocusChangeListener(closeKeyboardObserver)
                    }
                }
            })
        }
        // Assigning the array replaces any input filters set on the field before, leaving only
        // AddressInputFilter.
        binding.addressLane.filters = arrayOf(AddressInputFilter())
    }

    /**
     * Clearing the last assisted pin lets the current pin count as new again; the tint then
     * follows pin validity alone.
     */
    fun activateAssistantIcon() {
        lastAssistedPinCode = -1
        enabledAssistantIcon(isPinCodeValid)
    }
    
    /**
     * A new list hides the retry icon, and an empty list disables the district field and hides its
     * arrow; choosing an item clears the district error before calling back.
     */
    fun bindDistricts(districts: List<String>, onDistrictSelected: (String) -> Unit = {}) {
        binding.retryDistrictsIcon.visibility = View.GONE
        with(binding.districtLayout) {
            isEnabled = districts.isNotEmpty()
            isEndIconVisible = districts.isNotEmpty()
        }

        bindDropDownItems(binding.district as? AutoCompleteTextView, districts) { district ->
            districtError = null
            onDistrictSelected(district)
        }
    }

    /**
     * The callback receives the string at the clicked position of the list passed to this call.
     */
    fun bindDropDownItems(
        dropDownTextView: AutoCompleteTextView?,
        items: List<String>,
        onDistrictSelected: (String) -> Unit
    ) {
        // The old click listener and adapter are dropped first, so a click can no longer reach a
        // callback bound to an earlier list.
        dropDownTextView?.onItemClickListener = null
        dropDownTextView?.setAdapter(null)
        dropDownTextView?.setAdapter(ArrayAdapter(context, R.layout.dropdown_list_item, items))
        dropDownTextView?.setOnItemClickListener { _, _, position, _ -> onDistrictSelected(items[position]) }
    }

    /**
     * The state arrow is shown even when the list is empty, unlike the district and sub-district
     * binders.
     */
    fun bindStates(states: List<String>, onStateSelected: (String) -> Unit) {
        binding.stateLayout.isEndIconVisible = true
        bindDropDownItems(binding.state as? AutoCompleteTextView, states) { state ->
            stateError = null
            onStateSelected(state)
        }
    }

    /**
     * A selection only clears the sub-district error; the chosen value is not passed to any
     * callback.
     */
    fun bindSubDistricts(subDistricts: List<String>) {
        binding.subDistrictLayout.isEndIconVisible = subDistricts.isNotEmpty()
        bindDropDownItems(binding.subDistrict as? AutoCompleteTextView, subDistricts) { setSubDistrictError(null) }
    }

    /**
     * Keeps the icon visible but grey and records the assisted pin, so later edits re-enable it
     * only once the pin differs.
     */
    fun deactivateAssistantIcon(lastAssistedPinCode: Int) {
        binding.pinCodeLayout.isEndIconVisible = true
        this.lastAssistedPinCode = lastAssistedPinCode
        enabledAssistantIcon(false)
    }

    fun disableSubDistrict() {
        binding.subDistrictLayout.isEnabled = false
    }

    /**
     * For example, with enabled true, pin "560001" and empty state, the pin, state, place and
     * landmarks layouts are enabled while district and sub-district stay disabled.
     */
    fun enableInput(enabled: Boolean) {
        with(binding) {
            pinCodeLayout.isEnabled = enabled
            stateLayout.isEnabled = enabled && isPinCodeValid
            districtLayout.isEnabled = enabled && !TextUtils.isEmpty(state.text)
            subDistrictLayout.isEnabled = enabled && !TextUtils.isEmpty(district.text)
            placeLayout.isEnabled = enabled && isPinCodeValid
            landmarksLayout.isEnabled = enabled && isPinCodeValid
        }
    }

    /**
     * Follows the district text only, whatever the current value of enableInput.
     */
    fun enableSubDistrict() {
        binding.subDistrictLayout.isEnabled = !TextUtils.isEmpty(binding.district.text)
    }

    /**
     * Only the tint changes between primary and grey; the icon's visibility and click listener
     * stay as they are.
     */
    fun enabledAssistantIcon(enable: Boolean) {
        binding.pinCodeLayout.setEndIconTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (enable) R.color.colorPrimary else R.color.neutrals_grey_400
                )
            )
        )
    }

    fun getString(resId: Int): String = context.getString(resId)

    fun hideDistrictProgress() {
        // Posting defers the change to the view's message queue instead of applying it in the
        // calling frame.
        binding.districtsProgress.post { binding.districtsProgress.visibility = View.GONE }
    }

    fun hideLandmarksInput() {
        binding.landmarksLayout.isEnabled = false
        binding.landmarksLayout.visibility = View.GONE
    }

    fun hideSubDistrictProgress() {
        binding.subDistrictsProgress.post { binding.subDistrictsProgress.visibility = View.GONE }
    }

    /**
     * Validity is a length check only: exactly six characters, whatever they are.
     */
    val isPinCodeValid: Boolean
        get() = !TextUtils.isEmpty(binding.pinCode.text) && binding.pinCode.text?.length == 6

    fun showDistrictProgress() {
        binding.districtLayout.isEndIconVisible = false
        binding.districtsProgress.post { binding.districtsProgress.visibility = View.VISIBLE }
    }

    fun showRetryLoadDistrictsIcon(onRetryClicked: () -> Unit) {
        // The retry icon and the arrow share the end position, so the arrow is hidden first; every
        // call replaces the earlier retry listener.
        binding.districtLayout.isEndIconVisible = false
        binding.retryDistrictsIcon.post { binding.retryDistrictsIcon.visibility = View.VISIBLE }
        binding.retryDistrictsIcon.setOnClickListener { onRetryClicked() }
    }

    fun showSubDistrictProgress() {
        // The spinner takes the place of the arrow while sub-districts load.
        binding.subDistrictLayout.isEndIconVisible = false
        binding.subDistrictsProgress.post { binding.subDistrictsProgress.visibility = View.VISIBLE }
    }

    private fun setAddressLaneError(text: CharSequence?) {
        binding.addressLaneLayout.postOnAnimation { binding.addressLaneLayout.error = text }
    }

    private fun setLandmarksError(text: CharSequence?) {
        binding.landmarksLayout.postOnAnimation { binding.landmarksLayout.error = text }
    }

    private fun setPlaceError(text: CharSequence?) {
        binding.placeLayout.postOnAnimation { binding.placeLayout.error = text }
    }

    private fun setSubDistrictError(text: CharSequence?) {
        binding.subDistrictLayout.postOnAnimation { binding.subDistrictLayout.error = text }
    }

    /**
     * Every check sets or clears its own error, but only the first failing field stores a focus
     * action, so all errors appear while focus moves once; the result is true only when no check
     * failed.
     */
    fun validate(): Boolean {
        var invalid: (() -> Unit)? = null
        if (!isPinCodeValid) {
            pinCodeError = getString(R.string.address_input_error_pin_code)
            invalid = {
                binding.pinCode.requestFocus()
                post {
                    ContextCompat.getSystemService(context, InputMethodManager::class.java)
                        ?.showSoftInput(binding.pinCode, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        } else {
            pinCodeError = null
        }

        // The state counts as missing only once the pin is valid, so with a bad pin only the pin
        // error is shown here.
        if (isPinCodeValid && TextUtils.isEmpty(binding.state.text)) {
            stateError = getString(R.string.address_input_error_state)
            if (invalid == null) {
                invalid = {
                    binding.state.requestFocus()
                    binding.stateLayout.boxStrokeWidthFocused = 1.getDp()
                }
            }
        } else {
            stateError = null
            binding.stateLayout.boxStrokeWidthFocused = 0
        }

        // Each dropdown check runs only when the field before it has text, so an empty state
        // leaves district and sub-district unflagged.
        if (!TextUtils.isEmpty(binding.state.text) && TextUtils.isEmpty(binding.district.text)) {
            districtError = getString(R.string.address_input_error_district)
            if (invalid == null) {
                invalid = {
                    binding.district.requestFocus()
                    binding.districtLayout.boxStrokeWidthFocused = 1.getDp()
                }
            }
        } else {
            districtError = null
            binding.districtLayout.boxStrokeWidthFocused = 0
        }

        if (!TextUtils.isEmpty(binding.district.text) && TextUtils.isEmpty(binding.subDistrict.text)) {
            setSubDistrictError(getString(R.string.address_input_error_sub_district))
            if (invalid == null) {
                invalid = {
                    binding.subDistrict.requestFocus()
                    post { binding.subDistrict.showDropDown() }
                }
            }
        } else {
            setSubDistrictError(null)
        }

        // The address lane is checked whatever the pin, state and district hold; place and
        // landmarks are never checked.
        if (TextUtils.isEmpty(binding.addressLane.text)) {
            setAddressLaneError(getString(R.string.address_input_error_address_lane))
            if (invalid == null) {
                invalid = {
                    binding.addressLane.requestFocus()
                    post {
                        ContextCompat.getSystemService(context, InputMethodManager::class.java)
                            ?.showSoftInput(binding.addressLane, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        } else {
            setAddressLaneError(null)
        }

        // Runs only the focus action of the first failing field.
        invalid?.invoke()
        return invalid == null
    }

    /**
     * Listens to focus changes across the whole window and hides the soft keyboard when focus
     * lands on the state or district field, since those are filled by picking from their
     * dropdowns.
     */
    inner class CloseKeyboardObserver : ViewTreeObserver.OnGlobalFocusChangeListener {

        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            // Focus moving to any other view leaves the keyboard as it is.
            when (newFocus) {
                binding.state,
                binding.district,
                -> post {
                    ContextCompat.getSystemService(context, InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }
    }
}
