/*
 * Holds one search suggestion: a required text plus an optional image, product id and company.
 * Equality and hash code cover all four fields, and a null field adds 0 to the hash.
 */
package com.velvinor.partner.catalogue.model

class SearchSuggestionModel (
    val text: String,
    val image: String? = null,
    val productId: Int? = null,
    val company: String?= null
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestionModel) return false

        if (text != other.text) return false
        if (image != other.image) return false
        if (productId != other.productId) return false
        if (company != other.company) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchSuggestionModel(text=$text, image=$image, productId=$productId, company=$company)"
    }


}
