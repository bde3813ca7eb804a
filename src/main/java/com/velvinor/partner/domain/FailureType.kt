package com.velvinor.partner.domain

/** Why a request failed: for good, worth another try (no network), or refused (signed out). */
enum class FailureType {
    FATAL,
    RETRY,
    FORBIDDEN
}
