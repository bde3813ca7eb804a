/*
 * Gson fills the fields. The accessors turn a missing fraud flag into not fraudulent and a missing
 * URL list into an empty list, while the entity id stays nullable.
 */
package `in`.pelravex.bankconnect.response

import com.google.gson.annotations.SerializedName

/** The backend's answer to a statement upload. */
class UploadStatementResponse(
    @SerializedName("entity_id") private val entityId: String?,
    @SerializedName("is_fraud") private val isFraud: Boolean?,
    @SerializedName("document_urls") private val documentUrls: List<String>?
) {
    fun entityId(): String? = entityId
    fun isFraudulent(): Boolean = isFraud == true
    fun documentUrls(): List<String> = documentUrls ?: emptyList()
}
