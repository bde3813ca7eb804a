package com.velvinor.partner.domain

/** How to page and sort the payment history. */
sealed interface PaymentFilterAndSortOptions
