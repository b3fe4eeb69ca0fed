/*
 * Declares a single top-level string constant named for biometric logging.
 */
package com.zenrarel.qualiacmodule.biometric

const val BIOMETRIC_TAG = "BiometricUtils"
