/*
 * Five-option smiley rating row that highlights the tapped option and reports its numeric rating
 * through an optional callback. Construction inflates rating_bar_view and runs
 * setInitialSmileyRating, which styles every option as inactive and wires each click to setRating.
 * setRating first hands the chosen level's rating to the callback, then resets all options and
 * restyles only the chosen one, so at most one option looks selected at a time.
 */
package com.velvinor.partner.orderRating.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R
import com.velvinor.partner.orderRating.RatingLevel
import com.velvinor.partner.orderRating.databinding.RatingBarViewBinding

class SmileyRatingBar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Must stay declared above the init block, because property initializers and init blocks run
     * in source order and setInitialSmileyRating reads binding.
     */
    val binding = RatingBarViewBinding.bind(View.inflate(context, R.layout.rating_bar_view, this))

    /**
     * Null until setOnRatingSelected is called; taps before that still restyle the bar but report
     * nothing because of the safe call in setRating.
     */
    private var onRatingSelected: ((Int) -> Unit)? = null

    init {
        setInitialSmileyRating() // to apply initial styling
    }

    /**
     * Handles a tap on one option. Example: tapping good passes RatingLevel.GOOD's rating to the
     * callback, resets all five options, then gives good the active icon, black text and bold
     * type.
     */
    private fun setRating(rating: RatingLevel) {
        // The callback runs before any restyling, so if it throws, the tapped option is left
        // unhighlighted.
        onRatingSelected?.invoke(rating.rating)

        // Clearing every option first removes the highlight from the previously chosen one;
        // without it several options could stay bold at once.
        setInitialSmileyRating()

        when (rating) {
            RatingLevel.VERYBAD -> {
                // Arguments are left, top, right and bottom resource ids, and 0 means no drawable,
                // so the active icon sits only above the label.
                binding.veryBad.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_active_verybad,
                    0,
                    0
                )
                // Pixel value kept equal to the one used in the reset, so the label does not shift
                // when an option becomes selected.
                binding.veryBad.compoundDrawablePadding = 11
                binding.veryBad.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.neutrals_black_main
                    )
                )
                binding.veryBad.setTypeface(null, Typeface.BOLD)
            }
            RatingLevel.BAD -> {
                binding.bad.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_active_bad,
                    0,
                    0
                )
                binding.bad.compoundDrawablePadding = 11
                binding.bad.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.neutrals_black_main
                    )
                )
                binding.bad.setTypeface(null, Typeface.BOLD)
            }
            RatingLevel.AVERAGE -> {
                binding.nuetral.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_active_average,
                    0,
                    0
                )
                binding.nuetral.compoundDrawablePadding = 11
                binding.nuetral.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.neutrals_black_main
                    )
                )
                binding.nuetral.setTypeface(null, Typeface.BOLD)
            }
            RatingLevel.GOOD -> {
                binding.good.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_active_good,
                    0,
                    0
                )
                binding.good.compoundDrawablePadding = 11
                binding.good.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.neutrals_black_main
                    )
                )
                binding.good.setTypeface(null, Typeface.BOLD)
            }
            RatingLevel.VERYGOOD -> {
                binding.veryGood.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_active_verygood,
                    0,
                    0
                )
                binding.veryGood.compoundDrawablePadding = 11
                binding.veryGood.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.neutrals_black_main
                    )
                )
                binding.veryGood.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    /**
     * Public, so callers can clear a selection; doing so restyles every option but never invokes
     * the rating callback.
     */
    fun setInitialSmileyRating() {

        // Inactive icon and normal typeface for each option, undoing any bold set by setRating.
        binding.veryBad.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_verybad, 0, 0)
        binding.veryBad.compoundDrawablePadding = 11
        binding.veryBad.setTypeface(null, Typeface.NORMAL)

        binding.bad.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bad, 0, 0)
        binding.bad.compoundDrawablePadding = 11
        binding.bad.setTypeface(null, Typeface.NORMAL)

        binding.nuetral.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_average, 0, 0)
        binding.nuetral.compoundDrawablePadding = 11
        binding.nuetral.setTypeface(null, Typeface.NORMAL)

        binding.good.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_good, 0, 0)
        binding.good.compoundDrawablePadding = 11
        binding.good.setTypeface(null, Typeface.NORMAL)

        binding.veryGood.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_verygood, 0, 0)
        binding.veryGood.compoundDrawablePadding = 11
        binding.veryGood.setTypeface(null, Typeface.NORMAL)

        // Grey text marks an option as unselected; setRating switches only the chosen one to
        // black.
        binding.veryBad.setTextColor(ContextCompat.getColor(context, R.color.neutrals_grey_darker))
        // Listeners are reassigned on every reset; each assignment replaces the previous listener
        // on that view, so a tap still calls setRating once.
        binding.veryBad.setOnClickListener {
            setRating(RatingLevel.VERYBAD)
        }

        binding.bad.setTextColor(ContextCompat.getColor(context, R.color.neutrals_grey_darker))
        binding.bad.setOnClickListener {
            setRating(RatingLevel.BAD)
        }

        binding.nuetral.setTextColor(ContextCompat.getColor(context, R.color.neutrals_grey_darker))
        binding.nuetral.setOnClickListener {
            setRating(RatingLevel.AVERAGE)

        }

        binding.good.setTextColor(ContextCompat.getColor(context, R.color.neutrals_grey_darker))
        binding.good.setOnClickListener {
            setRating(RatingLevel.GOOD)
        }

        binding.veryGood.setTextColor(ContextCompat.getColor(context, R.color.neutrals_grey_darker))
        binding.veryGood.setOnClickListener {
            setRating(RatingLevel.VERYGOOD)
        }

    }

    /**
     * Replaces any earlier callback, so only the most recently set one receives ratings.
     */
    fun setOnRatingSelected(mOnRatingSelected: (Int) -> Unit) {
        this.onRatingSelected = mOnRatingSelected
    }

}
