/*
 * Declares an empty final class holding no members or behaviour.
 */
package com.zenrarel.qdf.expensereports;

public final class ExpenseReportsApplication_ComponentTreeDeps {
}
