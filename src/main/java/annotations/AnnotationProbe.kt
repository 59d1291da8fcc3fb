/*
 * Counts methods carrying @Traced on the class and its direct superclass. DispatchTask with kind 0
 * sets armed.
 */
package annotations

import io.reactivex.subjects.PublishSubject

class AnnotationProbe(
    val cls: Class<*>,
) {
    val subject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    var annotatedCount: Int = 0
    var armed: Boolean = false

    fun hasAnnotatedMethods(): Boolean {
        // A reflection error counts as zero. The result is true only when some method is annotated
        // and the probe is not yet armed.
        annotatedCount = try {
            (cls.declaredMethods + (cls.superclass?.declaredMethods ?: emptyArray())).count {
                it.isAnnotationPresent(Traced::class.java)
            }
        } catch (e: Throwable) {
            0
        }
        return annotatedCount != 0 && !armed
    }
}
