package `in`.pelravex.lending.preloan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.database.entities.PreLoanFormJson
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.preloan.network.PreLoanApiService
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.payload.PreLoanScreenUiFormat
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject

/**
 * The loan form: its pages (fetched once for the process, so the activity and each page share
 * them), the answers of each page kept in the lending database under the active loan as the
 * customer goes on, and their submission.
 */
class PreLoanViewModel : ViewModel() {

    private val service: PreLoanApiService =
        CoreApp.coreComponent.retrofit().create(PreLoanApiService::class.java)
    private val pref = CoreApp.coreComponent.pref()
    private val dao = CoreApp.coreComponent.appDb().preLoanFormDao()

    /** Whether the form's pages could be fetched; the stepper is set up then. */
    fun stepperReady(): LiveData<Boolean> = loadForm()

    fun stepCount(): Int = pages?.size ?: 0

    fun screenFormat(step: Int): PreLoanScreenUiFormat? = pages?.getOrNull(step)

    fun loadForm(): LiveData<Boolean> = liveData {
        if (pages == null) {
            val result = service.getLoanForm(pref.getActiveLoanId()).getResult()
            if (result is DataResult.Success) {
                pages = result.data
            }
        }
        emit(pages != null)
    }

    /** Keeps the page's answers with those of the pages before it. */
    fun validateStep(step: Int): LiveData<Boolean> = liveData {
        val page = screenFormat(step)
        val loanId = pref.getActiveLoanId()
        if (page == null || loanId == null) {
            emit(false)
            return@liveData
        }
        val answers = HashMap(storedAnswers(loanId))
        page.sections.flatMap { it.fields }.forEach { answers.putAll(answersOf(it)) }
        store(PreLoanFormJson(loanId, answers))
        emit(true)
    }

    /** Keeps the last page's answers, then hands in every answer of the form. */
    fun submitStep(step: Int): LiveData<DataResult<*>> = liveData {
        val page = screenFormat(step)
        val loanId = pref.getActiveLoanId().orEmpty()
        val answers = HashMap(storedAnswers(loanId))
        page?.sections?.flatMap { it.fields }?.forEach { answers.putAll(answersOf(it)) }
        store(PreLoanFormJson(loanId, answers))
        val data = JsonObject().apply { answers.forEach { (key, value) -> addProperty(key, value) } }
        val body = JsonObject().apply {
            addProperty("loanApplicationID", loanId)
            add("data", data)
        }
        emit(service.submitLoanForm(body).getResult())
    }

    fun currentModule(): LiveData<DataResult<*>> = liveData { emit(service.fetchModuleData().getResult()) }

    /** The answers kept so far for the loan (the DAO's suspending calls, seen from Java). */
    private suspend fun storedAnswers(loanId: String): Map<String, String> =
        suspendCoroutineUninterceptedOrReturn<PreLoanFormJson?> { dao.getPreLoanFormData(loanId, it) }
            ?.payload ?: emptyMap()

    private suspend fun store(form: PreLoanFormJson) {
        suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertPreLoanFormData(form, it) }
    }

    /**
     * A field's answer under its key; a contact picked answers two keys (its number and its name,
     * as the contact picker stores them).
     */
    private fun answersOf(field: Field): Map<String, String> {
        val value = field.fieldValue ?: return emptyMap()
        if (field.inputType == "contactpicker" && value.isNotBlank()) {
            val json = JSONObject(value)
            return mapOf(
                json.getString("contact_key") to json.getString("contact"),
                json.getString("name_key") to json.getString("name")
            )
        }
        return field.key.firstOrNull()?.let { mapOf(it to value) } ?: emptyMap()
    }

    companion object {
        /** The form's pages, fetched once for the process. */
        private var pages: List<PreLoanScreenUiFormat>? = null
    }
}
