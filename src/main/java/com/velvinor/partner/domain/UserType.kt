package com.velvinor.partner.domain

/** Whether the retailer still has to set up a web shop. */
sealed interface UserType
