/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.zenrarel.qdf.expensereports;

public class DataBindingTriggerClass {
}
