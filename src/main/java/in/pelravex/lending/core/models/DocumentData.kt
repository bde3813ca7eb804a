/*
 * Gson fills this document entry from JSON, and identity rests on documentID alone.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class DocumentData(
    @Expose @SerializedName("documentID") val documentID: String,
    @Expose @SerializedName("documentName") val documentName: String,
    @Expose @SerializedName("isMandatory") val isMandatory: Boolean,
    @Expose @SerializedName("bothSides") val bothSides: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never compares equal.
        if (other?.javaClass != DocumentData::class.java) return false

        other as DocumentData

        // Two entries with the same documentID but different names or flags are equal, so sets and
        // map keys collapse them into one.
        return (documentID == other.documentID)
    }

    override fun hashCode(): Int {
        // Hashes only documentID to stay consistent with equals.
        return documentID.hashCode()
    }
}
