/*
 * Holds one shared instance whose checkValidation reports whether a text is non-empty.
 */
package in.pelravex.lending.onboarding.screens.bureauverification.validator;

import androidx.annotation.Keep;

@Keep
public final class CustomViewValidationHelper {

	private static final String TAG = CustomViewValidationHelper.class.getSimpleName();

	public static final CustomViewValidationHelper INSTANCE = new CustomViewValidationHelper();

	private CustomViewValidationHelper() {
		// do nothing
	}

	public final boolean checkValidation(String text) {
		// Null and "" fail; a string of only spaces passes, since length is checked without
		// trimming.
		return !(text == null || text.length() == 0);
	}
}
