/*
 * Declares a single callback that receives a boolean status flag.
 */
package in.pelravex.lending.enach.webhelper;

import androidx.annotation.Keep;

@Keep
public interface EventInterface {

  void status(boolean status);
}
