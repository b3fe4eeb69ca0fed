package com.zenrarel.qualiacmodule.utils.test

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * A marker annotation for test functions, retained at runtime.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class CgdScreenshot
