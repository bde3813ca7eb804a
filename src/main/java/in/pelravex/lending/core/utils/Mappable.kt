package `in`.pelravex.lending.core.utils

import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * A backend answer that turns itself into a DataResult (BaseResponse).
 */
interface Mappable<T> {
    fun mapToResult(): DataResult<T>
}
