/*
 * Declares database operations on Loan records; reading all loans and bulk insert take a Kotlin
 * Continuation and return Object, so they run as suspending calls, unlike single insert and
 * delete.
 */
package in.pelravex.lending.core.database.daos;

import androidx.annotation.Keep;

import in.pelravex.lending.core.database.entities.loan.Loan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Interface LoanDao for database operation
 */
@Keep
public interface LoanDao {

  void insertLoanData(Loan loan);

  Object getLoanData(Continuation<? super List<Loan>> loans);

  void delete(Loan mLoan);

  Object insertAll(List<Loan> loanData, Continuation<? super Unit> continuation);
}
