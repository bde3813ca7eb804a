package com.velvinor.partner.home

import kotlinx.coroutines.delay

/**
 * Time-based only: 1000 ms / 60 ≈ 16.7, rounded down to 16.
 */
internal suspend fun awaitNextFrame() = delay(16L) // Approximately 1 frame at 60 FPS
