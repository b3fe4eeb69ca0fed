package com.zenrarel.qdf.expensereports;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The superclass is generated from this annotation, so the class name and package must match what
 * Hilt expects.
 */
@HiltAndroidApp(BaseExpenseReportsApplication.class)
public class ExpenseReportsApplication extends  Hilt_ExpenseReportsApplication {
    // No specific implementation needed as Hilt manages application-level dependency injection
}
