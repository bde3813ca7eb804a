/*
 * Extracts the numeric ids from a category path string as a list of Ints, and throws
 * IllegalArgumentException for a blank path.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.CategoryPathResponse

class CategoryPathResponseMapper {

    suspend fun map(response: CategoryPathResponse): List<Int> {
        val categoryPath = response.categoryPath
        // For ":4,:9,:12," the matches are 4, 9 and 12, and the result is [4, 9]; a path with one
        // match or none gives an empty list.
        require(categoryPath.isNotBlank()) { "Can't map category path with empty \"body\" statement" }
        // Collects every number between ':' and ','; the last match is left out
        return ":(\\d+),".toRegex()
            .findAll(categoryPath)
            .map { it.groupValues[1] }
            .toList()
            .dropLast(1)
            .map { it.toInt() }
    }
}
