package `in`.pelravex.lending.hybrid.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import androidx.annotation.Keep

/**
 * Builds the lending module's graph (CoreApp.initDi) when the app's process starts: it is declared
 * in the manifest, so it runs before any lending class asks HybridDiHandler for an injector. It
 * holds no data.
 */
@Keep
class LendingInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        CoreApp.initDi(requireNotNull(context).applicationContext)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
