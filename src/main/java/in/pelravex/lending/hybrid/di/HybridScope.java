/*
 * Marker annotation with no members, kept at runtime so reflection can read it.
 */
package in.pelravex.lending.hybrid.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HybridScope {
}
