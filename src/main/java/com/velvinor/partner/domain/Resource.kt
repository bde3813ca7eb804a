package com.velvinor.partner.domain

/** The state of data that a repository delivers: still loading, there, or failed. */
sealed class Resource<out T>

class Success<T>(val data: T) : Resource<T>()

class Loading<T>(val data: T? = null) : Resource<T>()

class Failure(val failureType: FailureType) : Resource<Nothing>()
