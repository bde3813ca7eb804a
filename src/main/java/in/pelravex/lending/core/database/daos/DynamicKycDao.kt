/*
 * Stores front and back media ids for KYC documents keyed by KYC id, using Room-style suspend DAO
 * methods. The two upsert defaults fetch the record for the id first, then either update the one
 * side they were given or insert a new DynamicKycMedia with the other side null. So a document
 * scanned back-first gets a row whose front id stays null until the front upsert updates it.
 */
package `in`.pelravex.lending.core.database.daos

import androidx.annotation.Keep
import `in`.pelravex.lending.core.database.entities.DynamicKycMedia

@Keep
interface DynamicKycDao {
    suspend fun getDynamicKycMediaList(): List<DynamicKycMedia>

    suspend fun insertDynamicKycMediaList(dynamicKycMedia: DynamicKycMedia)

    suspend fun getDynamicKycMedia(kycId: String?): DynamicKycMedia?

    suspend fun updateFrontMediaId(kycId: String, kycType: String, frontMediaId: String)

    suspend fun updateBackMediaId(kycId: String, kycType: String, backMediaId: String)

    // Updates the stored record for this KYC, or inserts a new one without a back media id
    suspend fun upsertFrontDynamicKycDocuments(kycId: String, kycName: String, frontMediaId: String) {
        val convo = getDynamicKycMedia(kycId)
        if (convo != null) {
            // kycName is passed as the kycType argument, so the update receives the document type
            // along with the new front media id.
            updateFrontMediaId(kycId, kycName, frontMediaId)
        } else {
            insertDynamicKycMediaList(
                DynamicKycMedia(
                    documentID = kycId,
                    frontMediaID = frontMediaId,
                    backMediaID = null,
                    documentType = kycName
                )
            )
        }
    }

    // Updates the stored record for this KYC, or inserts a new one without a front media id
    suspend fun upsertBackDynamicKycDocuments(kycId: String, kycName: String, backMediaId: String) {
        val convo = getDynamicKycMedia(kycId)
        if (convo != null) {
            // Any existing front media id is not passed along here; only the back id and type are
            // sent.
            updateBackMediaId(kycId, kycName, backMediaId)
        } else {
            insertDynamicKycMediaList(
                DynamicKycMedia(
                    documentID = kycId,
                    frontMediaID = null,
                    backMediaID = backMediaId,
                    documentType = kycName
                )
            )
        }
    }

    suspend fun nukeDynamicKycTable()
}
