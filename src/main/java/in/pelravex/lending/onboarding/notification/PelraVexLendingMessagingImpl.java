package in.pelravex.lending.onboarding.notification;

import android.app.PendingIntent;

import androidx.annotation.Keep;

/**
 * {@link PelraVexLendingMessagingImpl} supplies the PelraVexLending Pending Intents
 */
@Keep
public interface PelraVexLendingMessagingImpl {

	/**
	 * Get the PendingIntent
	 */
	PendingIntent getLendingIntent();

	/**
	 * Separate from getLendingIntent; implementers must supply both intents.
	 */
	PendingIntent getRepayLendingIntent();
}
