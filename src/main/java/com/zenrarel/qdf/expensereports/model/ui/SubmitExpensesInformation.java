/*
 * Describes one row of an expense-submission list. A row is a dynamic-information marker, an
 * all-dynamic-information marker, a section heading, or a suggested, imposed or to-submit expense.
 * Each static factory returns a new instance with exactly one field set and the rest left at null
 * or false. The boolean queries let the caller work out which kind of row it holds.
 */
package com.zenrarel.qdf.expensereports.model.ui;

import com.zenrarel.qdf.expensereports.model.Expense;

public class SubmitExpensesInformation {
    private Expense suggestedExpense;
    private Expense imposedExpense;
    private Expense toSubmitExpense;
    private boolean dynamicInformation;
    private boolean allDynamicInformation;
    private String section;

    /**
     * True for marker and section rows, and for any instance with no expense set.
     */
    public boolean isNotExpense() {
        return !isToSubmitExpense() && !getSuggestedExpense() && !isImposedExpense();
    }

    /**
     * This factory and the ones below set only their own field. An instance never holds two roles
     * unless its fields are set some other way.
     */
    public static SubmitExpensesInformation getDynamicInformation() {
        SubmitExpensesInformation submitExpensesInformation = new SubmitExpensesInformation();
        submitExpensesInformation.dynamicInformation = true;

        return submitExpensesInformation;
    }

    public static SubmitExpensesInformation getAllDynamicInformation() {
        SubmitExpensesInformation submitExpensesInformation = new SubmitExpensesInformation();
        submitExpensesInformation.allDynamicInformation = true;

        return submitExpensesInformation;
    }

    public static SubmitExpensesInformation getSection(String section) {
        SubmitExpensesInformation submitExpensesInformation = new SubmitExpensesInformation();
        submitExpensesInformation.section = section;

        return submitExpensesInformation;
    }

    public static SubmitExpensesInformation getToSubmitExpense(Expense toSubmitExpense) {
        SubmitExpensesInformation submitExpensesInformation = new SubmitExpensesInformation();
        submitExpensesInformation.toSubmitExpense = toSubmitExpense;

        return submitExpensesInformation;
    }

    public static SubmitExpensesInformation getSuggestedExpense(Expense suggestedExpense) {
        SubmitExpensesInformation submitExpensesInformation = new SubmitExpensesInformation();
        submitExpensesInformation.suggestedExpense = suggestedExpense;

        return submitExpensesInformation;
    }

    public static SubmitExpensesInformation getImposedExpense(Expense imposedExpense) {
        SubmitExpensesInformation submitExpensesInformation = new SubmitExpensesInformation();
        submitExpensesInformation.imposedExpense = imposedExpense;

        return submitExpensesInformation;
    }

    /**
     * Checks the fields in this order: suggested, then to-submit, then imposed. Rows made by the
     * factories have at most one of them set. Returns null for marker and section rows.
     */
    public Expense getExpense() {
        if (suggestedExpense != null) return suggestedExpense;
        else if (toSubmitExpense != null) return toSubmitExpense;
        else if (imposedExpense != null) return imposedExpense;
        return null;
    }

    public String getSection() {
        return section;
    }

    /**
     * Returns whether a suggested expense is set, not the expense itself. isNotExpense depends on
     * this.
     */
    public boolean getSuggestedExpense() {
        return suggestedExpense != null;
    }

    public boolean isAllDynamicInformation() {
        return allDynamicInformation;
    }

    public boolean isDynamicInformation() {
        return dynamicInformation;
    }

    public boolean isImposedExpense() {
        return imposedExpense != null;
    }

    /**
     * A row built with getSection(null) reports false here, although it was made as a section.
     */
    public boolean isSection() {
        return section != null;
    }

    public boolean isToSubmitExpense() {
        return toSubmitExpense != null;
    }
}
