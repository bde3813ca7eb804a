package com.velvinor.partner.domain

/** Which orders to fetch; limit and offset page through them (null: the backend's default). */
sealed interface OrderFilterOptions
