/*
 * Persists an expense report in Realm and converts it to and from the API's ExpenseReportPojo.
 * fromJson builds a fresh report from a list response, and fromDetailInfosJson merges a detail
 * response onto an existing report, returning a new unmanaged object. Both factories store
 * expenses only as decimal internal-number strings in three lists. toSubmitBody turns a report
 * back into a minimal request body, and updateFromBody patches fields in place.
 * getSubmitReportInformation assembles the ordered rows shown when submitting expenses; it looks
 * up expense ids through ExpensesManager.
 */
package com.zenrarel.qdf.expensereports.model;

import android.content.Context;

import com.zenrarel.qdf.expensereports.api.ExpensePojo;
import com.zenrarel.qdf.expensereports.api.ExpenseReportPojo;
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager;
import com.zenrarel.qdf.expensereports.model.ui.SubmitExpensesInformation;
import com.zenrarel.qualiacmodule.model.QlcLongNumber;
import com.zenrarel.qualiacmodule.utils.DateTimeUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class ExpenseReport extends RealmObject {

    /**
     * These hold the literal names of the fields declared below. INTERNAL_NUMBER_FIELD_NAME and
     * INTERNAL_NUMBER_FIELD_TO_SUBMIT carry the same string, "internalNumber".
     */
    public static final transient String INTERNAL_NUMBER_FIELD_NAME = "internalNumber";
    public static final String INTERNAL_NUMBER_FIELD_TO_SUBMIT = "internalNumber";
    public static final transient String START_DATE_FIELD_NAME = "startDate";
    public static final String TYPE_FIELD_NAME = "type";
    public static final String TEMPORARY_TO_SUBMIT_FIELD_NAME = "temporaryCheckedForSubmit";

    public static final String CHECKED_FIELD_TO_SUBMIT = "checked";

    /**
     * Holds the decimal text of the pojo's long internal number, for example "42". As the Realm
     * primary key, two reports with equal text map to the same row.
     */
    @PrimaryKey
    private String internalNumber;
    private String title;
    private String typology;
    private String typologyName;
    private String startDate;
    private String endDate;
    private String origin;
    private String costCenter;
    private String summary;
    private String reference;
    private String status;
    /**
     * In both factories, checked and temporaryCheckedForSubmit start from the same value. Only
     * temporaryCheckedForSubmit can then diverge through its own setter.
     */
    private boolean checked;
    /**
     * Holds the numeric code from getStatusFromJson, which is 0 for a null or unrecognised status.
     * It does not come from the pojo's own status string.
     */
    private int type;
    private String additionalText;
    private boolean temporaryCheckedForSubmit;
    /**
     * All three lists hold expense internal numbers as strings, not Expense objects. Callers must
     * resolve each entry by id to get the expense.
     */
    private RealmList<String> submittableExpenses;
    private RealmList<String> submittedExpenses;
    private RealmList<String> imposedExpenses;

    /**
     * Starts the lists empty so their getters do not return null on a freshly built report. Both
     * factories then replace these lists with new ones.
     */
    public ExpenseReport() {
        super();
        submittableExpenses = new RealmList<>();
        submittedExpenses = new RealmList<>();
        imposedExpenses = new RealmList<>();
    }

    /**
     * Copies every scalar field from the pojo. The type code comes from the separate status
     * argument, so passing "RMB" gives type 4 whatever the pojo's status holds. The pojo's checked
     * flag feeds both checked and temporaryCheckedForSubmit. A null submittedExpenses leaves an
     * empty list.
     */
    public static ExpenseReport fromJson(ExpenseReportPojo expenseReportPojo, String status,
                                         List<String> submittedExpenses) {
        ExpenseReport expenseReport = new ExpenseReport();
        expenseReport.setInternalNumber(expenseReportPojo.getInternalNumber().getLongValue().toString());
        expenseReport.setTitle(expenseReportPojo.getTitle());
        expenseReport.setTypology(expenseReportPojo.getTypology());
        expenseReport.setTypologyName(expenseReportPojo.getTypologyName());
        expenseReport.setStartDate(expenseReportPojo.getStartDate());
        expenseReport.setEndDate(expenseReportPojo.getEndDate());
        expenseReport.setOrigin(expenseReportPojo.getOrigin());
        expenseReport.setCostCenter(expenseReportPojo.getCostCenter());
        expenseReport.setSummary(expenseReportPojo.getSummary());
        expenseReport.setReference(expenseReportPojo.getReference());
        expenseReport.setStatus(expenseReportPojo.getStatus());
        expenseReport.setType(getStatusFromJson(status));
        expenseReport.setChecked(expenseReportPojo.getChecked());
        expenseReport.setAdditionalText(expenseReportPojo.getAdditionalText());
        expenseReport.setTemporaryCheckedForSubmit(expenseReportPojo.getChecked());
        // A new list is created and then filled with addAll. The report therefore holds copies of
        // the caller's ids rather than the caller's List instance.
        expenseReport.setSubmittedExpenses(new RealmList<String>());
        if(submittedExpenses != null){
            expenseReport.getSubmittedExpenses().addAll(submittedExpenses);
        }
        fromExpenseReportsExpenses(expenseReportPojo, expenseReport);
        return expenseReport;
    }

    /**
     * Always overwrites both the submittable and imposed lists. A null suggested or imposed list
     * in the pojo yields an empty list. Each ExpensePojo becomes String.valueOf of its long
     * number, so an expense numbered 42 is stored as "42".
     */
    private static void fromExpenseReportsExpenses(ExpenseReportPojo expenseReportPojo, ExpenseReport expenseReport) {
        RealmList<String> submittableExpensesToSet = new RealmList<>();
        if(expenseReportPojo.getSuggestedExpenses() != null){
            for(ExpensePojo expense : expenseReportPojo.getSuggestedExpenses()){
                submittableExpensesToSet.add(String.valueOf(expense.getInternalNumber().getLongValue()));
            }
        }
        expenseReport.setSubmittableExpenses(submittableExpensesToSet);
        RealmList<String> imposedExpensesToSet = new RealmList<>();
        if(expenseReportPojo.getImposedExpenses() != null){
            for(ExpensePojo expense : expenseReportPojo.getImposedExpenses()){
                imposedExpensesToSet.add(String.valueOf(expense.getInternalNumber().getLongValue()));
            }
        }
        expenseReport.setImposedExpenses(imposedExpensesToSet);
    }

    /**
     * Each text field takes the pojo value when it is non-null and otherwise keeps the existing
     * report's value. internalNumber, type and checked always come from the existing report. The
     * submittable and imposed lists are rebuilt from the pojo alone, so a null list there empties
     * them rather than keeping the old ids. The existing report is not modified.
     */
    public static ExpenseReport fromDetailInfosJson(ExpenseReportPojo expenseReportPojo,
                                                    ExpenseReport expenseReport, List<String> submittedExpenses) {
        ExpenseReport newExpenseReport = new ExpenseReport();
        newExpenseReport.setInternalNumber(expenseReport.getInternalNumber());
        newExpenseReport.setTitle(expenseReportPojo.getTitle() != null ? expenseReportPojo.getTitle() : expenseReport.getTitle());
        newExpenseReport.setTypology(expenseReportPojo.getTypology() != null ? expenseReportPojo.getTypology() : expenseReport.getTypology());
        newExpenseReport.setTypologyName(expenseReportPojo.getTypologyName() != null ? expenseReportPojo.getTypologyName() : expenseReport.getTypologyName());
        newExpenseReport.setStartDate(expenseReportPojo.getStartDate() != null ? expenseReportPojo.getStartDate() : expenseReport.getStartDate());
        newExpenseReport.setEndDate(expenseReportPojo.getEndDate() != null ? expenseReportPojo.getEndDate() : expenseReport.getEndDate());
        newExpenseReport.setOrigin(expenseReportPojo.getOrigin() != null ? expenseReportPojo.getOrigin() : expenseReport.getOrigin());
        newExpenseReport.setCostCenter(expenseReportPojo.getCostCenter() != null ? expenseReportPojo.getCostCenter() : expenseReport.getCostCenter());
        newExpenseReport.setSummary(expenseReportPojo.getSummary() != null ? expenseReportPojo.getSummary() : expenseReport.getSummary());
        newExpenseReport.setReference(expenseReportPojo.getReference() != null ? expenseReportPojo.getReference() : expenseReport.getReference());
        newExpenseReport.setStatus(expenseReportPojo.getStatus() != null ? expenseReportPojo.getStatus() : expenseReport.getStatus());
        newExpenseReport.setType(expenseReport.getType());
        newExpenseReport.setChecked(expenseReport.isChecked());
        newExpenseReport.setAdditionalText(expenseReportPojo.getAdditionalText() != null ? expenseReportPojo.getAdditionalText() :
                expenseReport.getAdditionalText());
        // Resets the temporary flag to the existing checked value. Any temporary selection on the
        // old report is discarded.
        newExpenseReport.setTemporaryCheckedForSubmit(expenseReport.isChecked());
        // submittedExpenses comes only from the argument. The old report's submitted ids are not
        // carried over, and passing null gives an empty list.
        newExpenseReport.setSubmittedExpenses(new RealmList<String>());
        if(submittedExpenses != null){
            newExpenseReport.getSubmittedExpenses().addAll(submittedExpenses);
        }
        fromExpenseReportsExpenses(expenseReportPojo, newExpenseReport);
        return newExpenseReport;
    }

    /**
     * Fills only the internal number and origin. Every other field of the body stays at the pojo's
     * default value.
     */
    public static ExpenseReportPojo toSubmitBody(final ExpenseReport expenseReport){
        ExpenseReportPojo expenseReportPojo = new ExpenseReportPojo();
        // Parses the stored string with Integer.valueOf: QlcLongNumber holds an Int, and fromJson
        // stored that Int's text.
        expenseReportPojo.setInternalNumber(new QlcLongNumber(Integer.valueOf(expenseReport.getInternalNumber())));
        expenseReportPojo.setOrigin(expenseReport.getOrigin());
        return expenseReportPojo;
    }

    /**
     * Patches six fields in place, and a null value in the pojo leaves the current value
     * unchanged. typologyName, summary, reference, status and origin are never touched here. On a
     * managed Realm instance, these setters must run inside a write transaction.
     */
    public void updateFromBody(final ExpenseReportPojo expenseReportPojo){
        if(expenseReportPojo.getTitle() != null){
            this.setTitle(expenseReportPojo.getTitle());
        }
        if(expenseReportPojo.getTypology() != null){
            this.setTypology(expenseReportPojo.getTypology());
        }
        if(expenseReportPojo.getStartDate() != null){
            this.setStartDate(expenseReportPojo.getStartDate());
        }
        if(expenseReportPojo.getEndDate() != null){
            this.setEndDate(expenseReportPojo.getEndDate());
        }
        if(expenseReportPojo.getAdditionalText() != null){
            this.setAdditionalText(expenseReportPojo.getAdditionalText());
        }
        if(expenseReportPojo.getCostCenter() != null){
            this.setCostCenter(expenseReportPojo.getCostCenter());
        }
    }

    /**
     * The match uses String.equals, so it is case-sensitive: "SOU" gives 3 but "sou" falls to the
     * default and gives 0. Null also gives 0.
     */
    public static int getStatusFromJson(final String status){
        if(status != null){
            switch (status){
                case "SOU":
                    return 3;
                case "RMB":
                    return 4;
                case "TO_SUBMIT":
                    return 5;
                default:
                    return 0;
            }
        }else{
            return 0;
        }
    }

    /**
     * Unlike printReference, this never returns null; a missing title becomes an empty string.
     */
    public String printDescription(){
        return getTitle() != null ? getTitle() : "";
    }

    /**
     * Passes the raw stored date strings straight to the formatter along with the flag true.
     * Parsing them is left entirely to DateTimeUtils.
     */
    public String printPeriod(Context context){
        return DateTimeUtils.INSTANCE.printPeriodWithDay(context, getStartDate(), getEndDate(), true);
    }

    /**
     * May return null, because the reference is passed through unchanged.
     */
    public String printReference(){
        return getReference();
    }

    /**
     * Reads none of this report's own fields and works only from its arguments. Every result
     * starts with a dynamic-information row and then the expenses section header. toSubmitExpenses
     * is iterated in both branches, so it must be non-null. In edition mode, with 2 expenses to
     * submit, 1 imposed id found in Realm and an empty suggested list, the result has 5 rows.
     */
    public List<SubmitExpensesInformation> getSubmitReportInformation(final Realm realm, final String sectionExpenses,
                                               final String sectionSubmittableExpenses, final List<Expense> toSubmitExpenses,
                                               final List<String> suggestedExpensesId, final List<String> imposedExpensesId,
                                                    boolean seeAllDynamicInformation, final boolean isEdition){
        List<SubmitExpensesInformation> submitExpensesInformations = new ArrayList<>();
        submitExpensesInformations.add(seeAllDynamicInformation
                ? SubmitExpensesInformation.getAllDynamicInformation()
                : SubmitExpensesInformation.getDynamicInformation());
        submitExpensesInformations.add(SubmitExpensesInformation.getSection(sectionExpenses));
        // Only edition mode appends imposed and suggested rows. Otherwise the result is just the
        // header, the section and the expenses to submit.
        if(isEdition){
            for(Expense toSubmitExpense : toSubmitExpenses){
                submitExpensesInformations.add(SubmitExpensesInformation.getToSubmitExpense(toSubmitExpense));
            }
            if(imposedExpensesId != null && !imposedExpensesId.isEmpty()){
                for(String expenseId : imposedExpensesId){
                    // An id that ExpensesManager cannot find returns null and is skipped silently,
                    // so the row count can be smaller than the number of ids.
                    Expense expense = ExpensesManager.INSTANCE.getExpense(realm, expenseId);
                    if(expense != null){
                        submitExpensesInformations.add(SubmitExpensesInformation.getImposedExpense(expense));
                    }
                }
            }
            // The second section header is added only when there is at least one suggested id. It
            // can still end up followed by no rows if none of those ids resolve.
            if(suggestedExpensesId != null && !suggestedExpensesId.isEmpty()){
                submitExpensesInformations.add(SubmitExpensesInformation.getSection(sectionSubmittableExpenses));
                for(String expenseId : suggestedExpensesId){
                    Expense expense = ExpensesManager.INSTANCE.getExpense(realm, expenseId);
                    if(expense != null){
                        submitExpensesInformations.add(SubmitExpensesInformation.getSuggestedExpense(expense));
                    }
                }
            }
        }else{
            for(Expense toSubmitExpense : toSubmitExpenses){
                submitExpensesInformations.add(SubmitExpensesInformation.getToSubmitExpense(toSubmitExpense));
            }
        }
        return submitExpensesInformations;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isTemporaryCheckedForSubmit() {
        return temporaryCheckedForSubmit;
    }

    public void setTemporaryCheckedForSubmit(boolean temporaryCheckedForSubmit) {
        this.temporaryCheckedForSubmit = temporaryCheckedForSubmit;
    }

    public String getTypologyName() {
        return typologyName;
    }

    public void setTypologyName(String typologyName) {
        this.typologyName = typologyName;
    }

    /**
     * The getter name differs from both the field and setSubmittableExpenses, but it returns the
     * same list that the setter assigns.
     */
    public RealmList<String> getSubmittableExpensesInternalNumbers() {
        return submittableExpenses;
    }

    public void setSubmittableExpenses(RealmList<String> submittableExpenses) {
        this.submittableExpenses = submittableExpenses;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * This setter is private, so origin is written only by the two factories through fromJson's
     * pojo copy and the detail merge.
     */
    private void setOrigin(String origin) {
        this.origin = origin;
    }

    public RealmList<String> getSubmittedExpenses() {
        return submittedExpenses;
    }

    public void setSubmittedExpenses(RealmList<String> submittedExpenses) {
        this.submittedExpenses = submittedExpenses;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public String getTypology() {
        return typology;
    }

    public void setTypology(String typology) {
        this.typology = typology;
    }

    public RealmList<String> getImposedExpenses() {
        return imposedExpenses;
    }

    public void setImposedExpenses(RealmList<String> imposedExpenses) {
        this.imposedExpenses = imposedExpenses;
    }
}
