/*
 * Dagger qualifier, kept in class files but not visible to reflection, that separates same-typed
 * bindings.
 */
package com.zenrarel.qualiacmodule.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class CgdAppServerVersion
