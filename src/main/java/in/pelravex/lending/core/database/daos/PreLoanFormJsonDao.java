/*
 * Declares database operations on PreLoanFormJson records; insert and lookup by String id take a
 * Kotlin Continuation and return Object, so they run as suspending calls, while delete is a plain
 * call.
 */
package in.pelravex.lending.core.database.daos;

import androidx.annotation.Keep;

import in.pelravex.lending.core.database.entities.PreLoanFormJson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Interface PreLoanFormJsonDao for database operation
 */
@Keep
public interface PreLoanFormJsonDao {

  Object insertPreLoanFormData(PreLoanFormJson preLoanFormJson, Continuation<? super Unit> continuation);

  Object getPreLoanFormData(String id, Continuation<? super PreLoanFormJson> preLoanFormJsons);

  void delete(PreLoanFormJson mPrePreLoanFormJson);
}
