/*
 * Interface through which the component injects a ScanActivity's fields.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader;

public interface ScanActivity_GeneratedInjector {
    void injectScanActivity(ScanActivity scanActivity);
}
