/*
 * Represents an operation as progress, success or failure. The factories return the base type so
 * one DataResult<T> can hold any state, and Success requires non-null data.
 */
package `in`.pelravex.lending.hybrid.api

import androidx.annotation.Keep

@Keep
sealed class DataResult<out T> {

    data class Progress<T>(val loading: Boolean) : DataResult<T>()

    data class Success<T : Any>(val data: T) : DataResult<T>()

    data class Failure<T>(val error: Throwable) : DataResult<T>()

    companion object {

        fun <T> failure(error: Throwable): DataResult<T> = Failure(error)

        fun <T> loading(loading: Boolean): DataResult<T> = Progress(loading)

        fun <T : Any> success(data: T): DataResult<T> = Success(data)
    }
}
