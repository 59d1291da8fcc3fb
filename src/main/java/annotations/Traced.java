/*
 * Marker annotation with no elements, kept at runtime and allowed only on methods; the Kotlin
 * meta-annotations give Kotlin functions the same runtime retention and target.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FUNCTION)
public @interface Traced {
    // No elements - this is a marker annotation
}
