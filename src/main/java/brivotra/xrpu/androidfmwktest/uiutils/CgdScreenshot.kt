/*
 * Marks test functions with an annotation kept at runtime so it can be read by reflection; it has
 * no members.
 */
package brivotra.xrpu.androidfmwktest.uiutils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CgdScreenshot
