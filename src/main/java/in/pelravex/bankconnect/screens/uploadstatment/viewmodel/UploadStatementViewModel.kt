/*
 * Handles the statement-upload screen by reading the start and end dates from the repository's
 * data store, doing month arithmetic on them, and tracking the file the user picked. queryFile
 * stores the picked URI and publishes its display name. isFileProtected then opens that URI and
 * tries to build a PdfRenderer to decide whether a password is needed. parseWorkInfoList turns
 * WorkManager results into either a month list with an entity id or an error message. Results from
 * background coroutines go out through postValue, while work-state parsing assigns value directly
 * and so must run on the main thread.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.model.MonthItem
import `in`.pelravex.bankconnect.model.MonthList
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadRepository
import `in`.pelravex.logger.Logger
import java.io.FileNotFoundException
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class UploadStatementViewModel(private val repository: UploadRepository) : ViewModel() {
    private val logger = Logger.getLogger(TAG)
    /**
     * Set only through queryFile, and null until then, in which case isFileProtected reports
     * missing file content.
     */
    private var fileUri: Uri? = null
    var isConsentAccepted = false

    /**
     * True when opening the PDF throws SecurityException, false when it opens.
     */
    private val passwordRequireMutableLiveData = MutableLiveData<Boolean>()
    val passwordRequireLiveData: LiveData<Boolean>
        get() = passwordRequireMutableLiveData

    private val errorMessageMutableLiveData = MutableLiveData<String?>()
    val errorMessageLiveData: LiveData<String?>
        get() = errorMessageMutableLiveData

    private val showMonthListMutableLiveData = MutableLiveData<MonthList>()
    val showMonthListLiveData: LiveData<MonthList>
        get() = showMonthListMutableLiveData

    /**
     * Carries the display name of the picked document as read from the content provider.
     */
    private val uploadDocMutableLiveData = MutableLiveData<String>()
    val uploadDocLiveData: LiveData<String>
        get() = uploadDocMutableLiveData

    /**
     * Suspends until the data store flow emits, then takes that single current value.
     */
    suspend fun getStartDate(): String {
        return repository.dataStore.startDate.first()
    }

    suspend fun getEndDate(): String {
        return repository.dataStore.endDate.first()
    }

    suspend fun getDateFormatter(): DateTimeFormatter = withContext(Dispatchers.IO) {
        DateTimeFormatter.ofPattern("dd/MM/yyyy")
    }

    suspend fun getFormatStartDate(): LocalDate {
        // LocalDate.parse throws DateTimeParseException if the stored string does not match the
        // dd/MM/yyyy pattern.
        return LocalDate.parse(getStartDate(), getDateFormatter())
    }

    suspend fun getFormatEndDate(): LocalDate {
        return LocalDate.parse(getEndDate(), getDateFormatter())
    }

    /**
     * Number of months from the start date up to and including the month of [date].
     */
    suspend fun getDiffMonth(date: LocalDate): Int {
        val startDate = getFormatStartDate()
        // Counts both end months, so the same month as the start gives 1. With a start in month 11
        // and a date in month 2 of the next year, 2 + 12 - 11 + 1 = 4. A date before the start
        // month gives zero or less.
        return date.monthValue + (date.year - startDate.year) * 12 - startDate.monthValue + 1
    }

    suspend fun getPreviousMonthDate(date: LocalDate, months: Int): LocalDate =
        withContext(Dispatchers.IO) {
            // minusMonths clamps the day to the target month's length, so the 31st minus one month
            // lands on the 30th of a 30-day month.
            date.minusMonths(months.toLong())
        }

    /**
     * Returns the "yyyy-MM" part of the ISO date string.
     */
    suspend fun getYearMonth(date: LocalDate): String = withContext(Dispatchers.IO) {
        // LocalDate.toString is ISO yyyy-MM-dd, so cutting at the last hyphen drops the day.
        val index = date.toString().lastIndexOf("-")
        date.toString().substring(0, index)
    }

    suspend fun checkMonthExist(months: Array<String>, month: String): Boolean =
        withContext(Dispatchers.IO) {
            // Linear scan with exact string equality, so the case and format must match the stored
            // month strings.
            for (item in months) {
                if (item == month) {
                    return@withContext true
                }
            }
            false
        }

    suspend fun indexMonthExist(list: ArrayList<MonthItem>, month: String): Int =
        withContext(Dispatchers.IO) {
            // Returns the first match's index, so duplicates after it are never reached, and -1
            // means absent.
            list.forEachIndexed { index, item ->
                if (item.name == month) {
                    return@withContext index
                }
            }
            -1
        }

    fun getUploadFileUri(): Uri? {
        return fileUri
    }

    fun isFileProtected(context: Context?) {
        // Runs on the IO dispatcher because it opens a descriptor and reads the file, which is why
        // results are posted.
        viewModelScope.launch(Dispatchers.IO) {
            val currentFileUri = getUploadFileUri()
            if (currentFileUri == null) {
                errorMessageMutableLiveData.postValue(
                    context?.getString(R.string.error_not_found_file_content)
                )
            } else {
                // A null context gives a null resolver and so a null descriptor, which is reported
                // as file-not-found with a null message text.
                val fileDescriptor =
                    getDescriptor(context?.contentResolver, currentFileUri)
                if (fileDescriptor != null) {
                    renderDocument(fileDescriptor)
                } else {
                    errorMessageMutableLiveData.postValue(
                        context?.getString(R.string.error_not_found_file)
                    )
                }
            }
        }
    }

    fun queryFile(resolver: ContentResolver, uri: Uri) {
        viewModelScope.launch {
            updateFileUri(uri)
            // A null projection asks for all columns, and the cursor may come back null.
            findFileName(resolver.query(uri, null, null, null, null))
        }
    }

    fun parseWorkInfoList(context: Context, workList: List<WorkInfo>) {
        for (workInfo in workList) {
            if (DBG) "Work Id: ${workInfo.id}"
            parseWorkState(context, workInfo)
        }
    }

    /**
     * Assigns LiveData.value directly, so callers must be on the main thread. ENQUEUED and RUNNING
     * are only logged and change no state.
     */
    private fun parseWorkState(context: Context, workInfo: WorkInfo) {
        when (workInfo.state) {
            State.SUCCEEDED -> {
                logger.info("Work Succeeded")
                findWorkUploadData(context, workInfo.tags, workInfo.outputData)
            }
            State.FAILED -> {
                logger.error("Work Failed")
                errorMessageMutableLiveData.value =
                    context.getString(R.string.error_upload_file_failed)
            }
            State.ENQUEUED -> logger.info("Work Enqueued")
            State.RUNNING -> logger.info("Work Running")
            State.BLOCKED -> {
                logger.error("Work Blocked")
                errorMessageMutableLiveData.value =
                    context.getString(R.string.error_upload_file_blocked)
            }
            State.CANCELLED -> {
                logger.error("Work Cancelled")
                errorMessageMutableLiveData.value =
                    context.getString(R.string.error_upload_file_cancelled)
            }
            else -> {}
        }
    }

    private fun findFileName(cursor: Cursor?) {
        if (cursor != null) {
            cursor.use {
                // Only the first row is read, since a single document URI is expected.
                cursor.moveToFirst()
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // The isNull check returns null for a missing display name instead of calling
                // getString on a null column.
                val fileName = if (cursor.isNull(index)) null else cursor.getString(index)
                if (fileName != null) {
                    updateDocName(fileName)
                } else {
                    logger.error("File Name is Null")
                }
            }
        } else {
            logger.error("Cursor is Null")
        }
    }

    private fun findWorkUploadData(context: Context, tags: Set<String>, outputData: Data) {
        for (tag in tags) {
            if (DBG) "Work Tag: $tag"
        }
        logger.info("File Uploaded")
        parseWorkData(context, outputData)
    }

    /**
     * Opens in read-only mode and maps FileNotFoundException to null, which isFileProtected turns
     * into a not-found error.
     */
    private fun getDescriptor(resolver: ContentResolver?, uri: Uri): ParcelFileDescriptor? {
        return try {
            resolver?.openFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            logger.error("File Not Found")
            null
        }
    }

    private fun parseWorkData(context: Context, data: Data) {
        // An error response takes precedence, and success keys are read only when it is absent.
        val workDataErrorResponse =
            data.getString("key-data-error-response-upload-doc")
        if (workDataErrorResponse != null) {
            errorMessageMutableLiveData.value = workDataErrorResponse
        } else {
            val workDataSuccessResponse =
                data.getStringArray("key-data-success-response-upload-doc")
            val workDataSuccessEntityId =
                data.getString("key-data-success-entity-id")
            parseSuccessData(context, workDataSuccessResponse, workDataSuccessEntityId)
        }
    }

    private fun parseSuccessData(context: Context, list: Array<String>?, entityId: String?) {
        // The month list is checked before the entity id, so if both are missing only the
        // empty-month error is shown.
        if (list == null || list.isEmpty()) {
            errorMessageMutableLiveData.value =
                context.getString(R.string.error_upload_file_empty_month_list)
            return
        }
        // isBlank also rejects whitespace-only ids.
        if (entityId == null || entityId.isBlank()) {
            errorMessageMutableLiveData.value =
                context.getString(R.string.error_upload_file_empty_entity_id)
            return
        }
        showMonthListMutableLiveData.value = MonthList(entityId, list)
    }

    fun isPasswordValid(password: String): Boolean {
        // Only the length is checked: "ab" fails and "abc" passes.
        return password.length >= 3
    }

    private fun renderDocument(parcelFileDescriptor: ParcelFileDescriptor) {
        try {
            // Building the renderer is the whole test, and no page is drawn. Android's PdfRenderer
            // throws SecurityException for password-protected files, which sets the password flag,
            // while other IOException messages are posted as the error text.
            val pdfRenderer = PdfRenderer(parcelFileDescriptor)
            pdfRenderer.close()
            passwordRequireMutableLiveData.postValue(false)
        } catch (e: IOException) {
            e.printStackTrace()
            if (DBG) "Error Message: ${e.message}"
            errorMessageMutableLiveData.postValue(e.message)
        } catch (e: SecurityException) {
            e.printStackTrace()
            if (DBG) "Error Message: ${e.message}"
            passwordRequireMutableLiveData.postValue(true)
        } finally {
            // Closes the descriptor on every path, and runCatching keeps a failing close from
            // masking the earlier result.
            runCatching { parcelFileDescriptor.close() }
        }
    }

    private fun updateFileUri(uri: Uri?) {
        fileUri = uri
    }

    private fun updateDocName(name: String) {
        // postValue lets this run from the coroutine without switching to the main thread.
        uploadDocMutableLiveData.postValue(name)
    }

    companion object {
        /**
         * With DBG false, the debug-only statements guarded by it are skipped.
         */
        private val DBG: Boolean = false
        private val TAG: String = "UploadStatementViewModel"
    }
}
