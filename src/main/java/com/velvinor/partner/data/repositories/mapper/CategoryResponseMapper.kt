/*
 * Flattens a tree of category responses into one list of CategoryEntity rows, where each row
 * carries the id of its parent.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.CategoryResponse
import com.velvinor.partner.data.database.entity.CategoryEntity

object CategoryResponseMapper {

    suspend fun map(parentId: Int, responseList: Collection<CategoryResponse>, resBaseUrl: String): List<CategoryEntity> {
        return mapAllCategories(parentId, responseList, resBaseUrl)
    }

    /**
     * The list is built depth first, with each category added before its children, and nested
     * children get the response id as their parentId. A blank name at any depth throws
     * IllegalArgumentException and stops the whole mapping.
     */
    fun mapAllCategories(parentId: Int, responseList: Collection<CategoryResponse>, resBaseUrl: String): List<CategoryEntity> {
        val categories = mutableListOf<CategoryEntity>()
        for (response in responseList) {
            require(response.name.isNotBlank())
            // An empty or null imagePath gives a null banner instead of the bare base URL.
            val bannerImage = response.imagePath?.takeIf { it.isNotEmpty() }?.let { "$resBaseUrl/$it"}
            val category = CategoryEntity(
                0,
                response.id,
                parentId,
                bannerImage,
                response.name,
                response.rootCategoryName,
                response.productCount,
                response.categoryDiscount,
                response.ranking
            )
            categories.add(category)
            val children = response.children
            if (children.isNullOrEmpty().not()) {
                categories.addAll(mapAllCategories(response.id, children!!, resBaseUrl))
            }
        }
        return categories
    }
}
