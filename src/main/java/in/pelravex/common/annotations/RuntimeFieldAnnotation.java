/*
 * Marks fields so the mark stays readable through reflection at runtime; it has no members and may
 * be placed only on fields.
 */
package in.pelravex.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeFieldAnnotation {
}
