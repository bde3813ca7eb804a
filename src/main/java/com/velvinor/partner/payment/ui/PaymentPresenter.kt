package com.velvinor.partner.payment.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** How a payment method row looks: its icon, its name and its subtitle. */
data class PaymentPresenter(
    @DrawableRes val icon: Int,
    @StringRes val nameRes: Int,
    @StringRes val subTitle: Int
)
