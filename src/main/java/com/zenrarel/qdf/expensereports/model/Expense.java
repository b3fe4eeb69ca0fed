/*
 * Holds one expense as a Realm-persisted record and converts it to and from the expense API
 * payloads. fromJson builds a record from a list payload, writes its guests to Realm and sets the
 * detail-screen flag from the stored copy. fromJsonDetail merges a detail payload over the stored
 * record. getExpenseUpdateBody and getExpensePojoFromDynamicFormFields turn form input into an
 * update payload, and updateFromBody applies a returned payload onto a stored record. The static
 * helpers look up stored expenses by id to build status-change and deletion bodies. internalNumber
 * is the identity throughout: it is the Realm primary key, the lookup key and the only field used
 * by equals and hashCode.
 */
package com.zenrarel.qdf.expensereports.model;

import com.zenrarel.qdf.expensereports.api.DeleteExpensesBody;
import com.zenrarel.qdf.expensereports.api.ExpensePojo;
import com.zenrarel.qdf.expensereports.api.ExpensesStatusPutBody;
import com.zenrarel.qdf.expensereports.api.SubmitExpenseBody;
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager;
import com.zenrarel.qdf.expensereports.model.ui.ExpenseInformation;
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils;
import com.zenrarel.qualiacmodule.model.DynamicFormField;
import com.zenrarel.qualiacmodule.model.QlcDecimalNumber;
import com.zenrarel.qualiacmodule.model.QlcLongNumber;
import com.zenrarel.qualiacmodule.utils.RegexUtils;
import com.zenrarel.qualiacmodule.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Every constructor and factory leaves origin non-null, but the field can still be null later (see
 * fromJsonDetail), so getOrigin, isSAS, isRefusedOrEXP and toSubmitBody each handle a null origin
 * in their own way.
 */
public class Expense extends RealmObject {

    /**
     * Origin values: isSAS compares against the first, isRefusedOrEXP against the second, and
     * getOrigin and setUpOrigin fall back to the first when the origin is null.
     */
    public static final transient String EXPENSE_SAS = "SAS";
    public static final transient String EXPENSE_EXP = "EXP";
    /**
     * These strings match the names of the startDate, internalNumber, isRefused and
     * onlyFromExpenseReportDetail fields declared below, so queries can name those fields without
     * a literal string; renaming a field means updating its constant.
     */
    public static final transient String START_DATE_FIELD_NAME = "startDate";
    public static final transient String INTERNAL_NUMBER_FIELD_NAME = "internalNumber";
    public static final transient String TYPE_FIELD_IS_REFUSED = "isRefused";
    public static final transient String TYPE_ONLY_FROM_EXPENSE_REPORT_DETAIL = "onlyFromExpenseReportDetail";

    /**
     * Primary key, stored as the decimal string of the payload's long id; equals and hashCode
     * compare only this value.
     */
    @PrimaryKey private String internalNumber;
    /**
     * Both report numbers are filled from the same payload value; toSubmitBody sends this one,
     * while isSameExpenseReportInternalNumber checks expenseReportInternalNumberForSubmit.
     */
    private String expenseReportInternalNumber;
    private String title;
    private String startDate;
    /**
     * label1 and label2 are derived by ExpensesUtils from the other fields, so they must be
     * recomputed after those fields change, as fromJson and updateFromBody do.
     */
    private String label1;
    private String label2;
    private String pictureName;
    private Integer screenNumber;
    private String natureDescription;
    private String natureCode;
    private Float amount;
    private String comment;
    private String zone;
    private String currency;
    private String endDate;
    private Float taxRate1;
    private Float taxRate2;
    private Float taxAmount1;
    private Float taxAmount2;
    private Float quantity;
    private String unity;
    private String vehicleIdentifier;
    private String departureCity;
    private String arrivalCity;
    private String refuseCode;
    private String refuseReason;
    private String progress;
    private String typology;
    private String expenseReportInternalNumberForSubmit;
    private String expenseType;
    private String currencySymbol;
    private String color;
    /**
     * Read raw by isSAS and toSubmitBody, where null stays null, but through getOrigin elsewhere,
     * where null reads as "SAS".
     */
    private String origin;
    private String documentIdentifier;
    /**
     * Not taken from the payload; fromJson receives it from its caller, and fromJsonDetail and
     * updateFromBody keep the stored value.
     */
    private boolean isRefused;
    private RealmList<Guest> guests;
    /**
     * True only when the record exists because the expense report detail screen loaded it;
     * fromJson decides it from the stored copy and fromJsonDetail keeps the stored value.
     */
    private boolean onlyFromExpenseReportDetail;

    /**
     * Realm needs this no-argument constructor; it also gives every new instance the "SAS" origin
     * and the flag set to false before a factory overwrites them.
     */
    public Expense() {
        origin = EXPENSE_SAS;
        onlyFromExpenseReportDetail = false;
    }

    /**
     * Builds an unmanaged Expense from a list payload, converting number wrappers to String or
     * Float and leaving absent numbers null. pojo.getInternalNumber() must be non-null because it
     * is dereferenced first. Guests are written to realm with insertOrUpdate, so the caller must
     * already be inside a Realm write transaction. The result is not saved here; the caller
     * persists it.
     */
    public static Expense fromJson(ExpensePojo pojo, Realm realm, boolean isRefused, boolean onlyFromExpenseReportDetail) {
        Expense expense = new Expense();
        expense.setInternalNumber(pojo.getInternalNumber().getLongValue().toString());
        QlcLongNumber expenseReportInternalNumber = pojo.getExpenseReportInternalNumber();
        // Without a report number in the payload, both report-number fields stay null, so
        // isSameExpenseReportInternalNumber later returns true for any report.
        if (expenseReportInternalNumber != null) {
            expense.setExpenseReportInternalNumber(String.valueOf(expenseReportInternalNumber.getLongValue()));
            expense.setExpenseReportInternalNumberForSubmit(String.valueOf(expenseReportInternalNumber.getLongValue()));
        }
        expense.setTitle(pojo.getTitle());
        expense.setStartDate(pojo.getStartDate());
        expense.setEndDate(pojo.getEndDate());
        expense.setExpenseType(pojo.getType());
        expense.setPictureName(pojo.getPictureName());
        expense.setScreenNumber(pojo.getScreenNumber() != null ? pojo.getScreenNumber().getLongValue() : null);
        expense.setColor(pojo.getColor());
        expense.setAmount(pojo.getAmount() != null ? pojo.getAmount().getDecimalValue() : null);
        expense.setComment(pojo.getComments());
        expense.setZone(pojo.getZone());
        expense.setCurrency(pojo.getExpenditureCurrency());
        expense.setCurrencySymbol(pojo.getCurrencySymbol());
        expense.setTaxAmount1(pojo.getTaxAmount1() != null ? pojo.getTaxAmount1().getDecimalValue() : null);
        expense.setTaxAmount2(pojo.getTaxAmount2() != null ? pojo.getTaxAmount2().getDecimalValue() : null);
        expense.setTaxRate1(pojo.getTva1Value() != null ? pojo.getTva1Value().getDecimalValue() : null);
        expense.setTaxRate2(pojo.getTva2Value() != null ? pojo.getTva2Value().getDecimalValue() : null);
        expense.setQuantity(pojo.getQuantity() != null ? pojo.getQuantity().getDecimalValue() : null);
        expense.setUnity(pojo.getUnit());
        expense.setVehicleIdentifier(pojo.getVehicleIdentifier());
        expense.setDepartureCity(pojo.getStartCity());
        expense.setArrivalCity(pojo.getEndCity());
        expense.setRefuseCode(pojo.getRefusalCode());
        expense.setRefuseReason(pojo.getRefusalReason());
        expense.setProgress(pojo.getProgress());
        expense.setTypology(pojo.getTypology());
        expense.setNatureCode(pojo.getExpenditureNatureCode());
        expense.setNatureDescription(pojo.getExpenditureNatureDescription());
        expense.setDocumentIdentifier(pojo.getDocumentIdentifier());
        // A payload with no origin becomes "SAS" through setUpOrigin, so records built here always
        // have a non-null origin.
        expense.origin = setUpOrigin(pojo.getOrigin());
        expense.setRefused(isRefused);
        // The label helpers read the expense as it stands at this point, so they must run after
        // every field they use is set; moving them earlier would build the labels from nulls.
        expense.setLabel1(ExpensesUtils.Companion.initExpenseLabel1(expense));
        expense.setLabel2(ExpensesUtils.Companion.initExpenseLabel2(expense));
        // Starts from an empty list so that only the payload's guests are attached, never a
        // leftover list.
        expense.setGuests(new RealmList<>());

        // Decision, traced: from the detail screen with no stored row, the flag is true; from the
        // detail screen with a stored row already flagged, true; from the detail screen with a
        // stored row not flagged, false; from any other caller, false whatever is stored.
        Expense expenseInDB = ExpensesManager.INSTANCE.getExpense(realm, expense.getInternalNumber());
        if(onlyFromExpenseReportDetail && (expenseInDB == null || expenseInDB.isOnlyFromExpenseReportDetail())){
            //Si l'expense existe déjà en base et que c'est depuis l'écran de détail d'une NDF
            // et que la valeur en base résvelle qu'elle venait déjà de ce même écran
            // On met à true "onlyFromExpenseReportDetail" pour être sûr de bien indiquer que cette dépense vient du détail d'une NDF.
            //Si on la valeur en base résvelle qu'elle ne venait pas de ce même écran on ne la supprime pas, tel que, si elle a
            //été créé lors de la génération des dépenses après création de NDF, elle doit être conserver meme si on ouvre le détail d'une NDF la contenant
            expense.onlyFromExpenseReportDetail = true;
        }

        if (pojo.getGuests() != null) {
            for (Guest guest : pojo.getGuests()) {
                // Each guest's local id is the string form of its payload id, and
                // getPojoInternalNumber() must be non-null. The guest is upserted by key in realm
                // before it joins the list, so repeated loads update the same guest rows instead
                // of adding new ones.
                guest.setLocalInternalNumber(guest.getPojoInternalNumber().longValue.toString());
                guest.setState(Guest.STATE_NORMAL);
                realm.insertOrUpdate(guest);
                expense.getGuests().add(guest);
            }
        }

        return expense;
    }

    /**
     * Merges a detail payload over the stored record: for each field a non-null dto value wins,
     * otherwise the stored value is kept. expenseInDB must be non-null because labels, refusal
     * state and the detail flag are always copied from it. Unlike fromJson, guests are attached
     * but not written to Realm here, and the labels are not recomputed.
     */
    public static Expense fromJsonDetail(ExpensePojo dto, Expense expenseInDB) {
        Expense expense = new Expense();
        // Example: a dto without an internal number keeps the stored id, so the merged object
        // replaces the same primary-key row.
        expense.setInternalNumber(dto.getInternalNumber() != null ? String.valueOf(dto.getInternalNumber().getLongValue()) : expenseInDB.getInternalNumber());
        QlcLongNumber expenseReportInternalNumber = dto.getExpenseReportInternalNumber();
        // The two report numbers move as a pair: both come from the dto when it has one, otherwise
        // both come from the stored record, so they never mix sources.
        if (expenseReportInternalNumber != null) {
            expense.setExpenseReportInternalNumber(String.valueOf(expenseReportInternalNumber.getLongValue()));
            expense.setExpenseReportInternalNumberForSubmit(String.valueOf(expenseReportInternalNumber.getLongValue()));
        } else {
            expense.setExpenseReportInternalNumber(expenseInDB.getExpenseReportInternalNumber());
            expense.setExpenseReportInternalNumberForSubmit(expenseInDB.getExpenseReportInternalNumberForSubmit());
        }
        expense.setTitle(dto.getTitle() != null ? dto.getTitle() : expenseInDB.getTitle());

        expense.setStartDate(dto.getStartDate() != null ? dto.getStartDate() : expenseInDB.getStartDate());
        expense.setEndDate(dto.getEndDate() != null ? dto.getEndDate() : expenseInDB.getEndDate());
        expense.setExpenseType(dto.getType() != null ? dto.getType() : expenseInDB.getExpenseType());
        expense.setPictureName(dto.getPictureName() != null ? dto.getPictureName() : expenseInDB.getPictureName());
        expense.setColor(dto.getColor() != null ? dto.getColor() : expenseInDB.getColor());
        expense.setScreenNumber(dto.getScreenNumber() != null ? dto.getScreenNumber().getLongValue() : expenseInDB.getScreenNumber());
        expense.setAmount(dto.getAmount() != null ? dto.getAmount().getDecimalValue() : expenseInDB.getAmount());
        expense.setComment(dto.getComments() != null ? dto.getComments() : expenseInDB.getComment());
        expense.setZone(dto.getZone() != null ? dto.getZone() : expenseInDB.getZone());
        expense.setCurrency(dto.getExpenditureCurrency() != null ? dto.getExpenditureCurrency() : expenseInDB.getCurrency());
        expense.setCurrencySymbol(dto.getCurrencySymbol() != null ? dto.getCurrencySymbol() : expenseInDB.getCurrencySymbol());
        expense.setTaxAmount1(dto.getTaxAmount1() != null ? dto.getTaxAmount1().getDecimalValue() : expenseInDB.getTaxAmount1());
        expense.setTaxAmount2(dto.getTaxAmount2() != null ? dto.getTaxAmount2().getDecimalValue() : expenseInDB.getTaxAmount2());
        expense.setTaxRate1(dto.getTva1Value() != null ? dto.getTva1Value().getDecimalValue() : expenseInDB.getTaxRate1());
        expense.setTaxRate2(dto.getTva2Value() != null ? dto.getTva2Value().getDecimalValue() : expenseInDB.getTaxRate2());
        expense.setQuantity(dto.getQuantity() != null ? dto.getQuantity().getDecimalValue() : expenseInDB.getQuantity());
        expense.setUnity(dto.getUnit() != null ? dto.getUnit() : expenseInDB.getUnity());
        expense.setVehicleIdentifier(dto.getVehicleIdentifier() != null ? dto.getVehicleIdentifier() : expenseInDB.getVehicleIdentifier());
        expense.setDepartureCity(dto.getStartCity() != null ? dto.getStartCity() : expenseInDB.getDepartureCity());
        expense.setArrivalCity(dto.getEndCity() != null ? dto.getEndCity() : expenseInDB.getArrivalCity());
        expense.setRefuseCode(dto.getRefusalCode() != null ? dto.getRefusalCode() : expenseInDB.getRefuseCode());
        expense.setRefuseReason(dto.getRefusalReason() != null ? dto.getRefusalReason() : expenseInDB.getRefuseReason());
        expense.setProgress(dto.getProgress() != null ? dto.getProgress() : expenseInDB.getProgress());
        expense.setTypology(dto.getTypology() != null ? dto.getTypology() : expenseInDB.getTypology());
        expense.setNatureCode(dto.getExpenditureNatureCode() != null ? dto.getExpenditureNatureCode() : expenseInDB.getNatureCode());
        expense.setNatureDescription(dto.getExpenditureNatureDescription() != null ? dto.getExpenditureNatureDescription() : expenseInDB.getNatureDescription());
        expense.setDocumentIdentifier(dto.getDocumentIdentifier() != null ? dto.getDocumentIdentifier() : expenseInDB.getDocumentIdentifier());
        // Falls back to the stored raw field, not getOrigin, so a stored null origin stays null
        // here instead of becoming "SAS".
        expense.origin = dto.getOrigin() != null ? dto.getOrigin() : expenseInDB.origin;
        // Labels, refusal state and the detail flag are display or local state that a detail
        // payload does not carry, so they are copied unchanged from the stored record.
        expense.setLabel1(expenseInDB.getLabel1());
        expense.setLabel2(expenseInDB.getLabel2());
        expense.setRefused(expenseInDB.isRefused());
        expense.setGuests(new RealmList<>());
        expense.onlyFromExpenseReportDetail = expenseInDB.isOnlyFromExpenseReportDetail();
        // Same guest normalisation as fromJson, but the guests are not upserted to Realm, so the
        // caller has to persist them along with the expense.
        if (dto.getGuests() != null) {
            for (Guest guest : dto.getGuests()) {
                guest.setLocalInternalNumber(guest.getPojoInternalNumber().longValue.toString());
                guest.setState(Guest.STATE_NORMAL);
                expense.getGuests().add(guest);
            }
        }
        return expense;
    }

    /**
     * Builds an update payload from the edited form fields, then adds values the form does not
     * carry: the title, the origin (through getOrigin, so a null origin is sent as "SAS"), and the
     * tax rates only when they are set. Guest changes are sent as add and remove lists computed by
     * ExpensesUtils from this expense.
     */
    public ExpensePojo getExpenseUpdateBody(List<DynamicFormField> dynamicFormFields) {
        ExpensePojo pojo = getExpensePojoFromDynamicFormFields(
                this.getInternalNumber(),
                this.getExpenseReportInternalNumber(),
                dynamicFormFields,
                this.startDate);

        pojo.setTitle(this.getTitle());
        pojo.setOrigin(this.getOrigin());
        if (this.getTaxRate1() != null) {
            pojo.setTva1Value(new QlcDecimalNumber(this.getTaxRate1()));
        }
        if (this.getTaxRate2() != null) {
            pojo.setTva2Value(new QlcDecimalNumber(this.getTaxRate2()));
        }

        //Creation de la liste de guest à ajouter et supprimer :
        List<Guest> toAddGuestsPojo = ExpensesUtils.Companion.getToAddGuestsPojo(this);
        List<QlcLongNumber> toRemoveGuestsLongNumber = ExpensesUtils.Companion.getToRemoveGuestsLongNumber(this);
        //Ajout des deux listes de guest si on en a besoin
        if (toAddGuestsPojo.size() > 0) {
            pojo.setGuestsToAdd(toAddGuestsPojo);
        }
        if (toRemoveGuestsLongNumber.size() > 0) {
            pojo.setGuestsToRemove(toRemoveGuestsLongNumber);
        }

        return pojo;
    }

    /**
     * expenseInternalNumber must parse with Integer.valueOf, which throws NumberFormatException
     * for non-numeric text or values outside the int range. The report number is set only when
     * RegexUtils accepts it as an integer, otherwise it is left out. Each form field is routed by
     * its id; unknown ids are ignored, and if an id appears twice the later value wins.
     */
    public static ExpensePojo getExpensePojoFromDynamicFormFields(final String expenseInternalNumber, final String expenseExpenseReportInternalNumber, List<DynamicFormField> dynamicFormFields, final String expenseStartDate) {
        ExpensePojo pojo = new ExpensePojo();
        pojo.setInternalNumber(new QlcLongNumber(Integer.valueOf(expenseInternalNumber)));
        if (RegexUtils.INSTANCE.matchInteger(expenseExpenseReportInternalNumber)) {
            pojo.setExpenseReportInternalNumber(new QlcLongNumber(Integer.valueOf(expenseExpenseReportInternalNumber)));
        }

        for (DynamicFormField field : dynamicFormFields) {
            String value = field.getPostValue();
            switch (field.getFieldIdValue()) {
                case "title":
                    pojo.setTitle(value);
                    break;
                case "startDate":
                    pojo.setStartDate(value);
                    break;
                case "endDate":
                    pojo.setEndDate(value);
                    break;
                case "zone":
                    pojo.setZone(value);
                    break;
                case "amount":
                    // Numeric fields are set only when the text passes the decimal regex. Example:
                    // "12.50" becomes 12.5f, while "abc" or null leaves the amount unset (null) in
                    // the payload instead of throwing.
                    if (value != null && RegexUtils.INSTANCE.matchDouble(value)) {
                        pojo.setAmount(new QlcDecimalNumber(Float.valueOf(value)));
                    }
                    break;
                case "expenditureCurrency":
                    pojo.setExpenditureCurrency(value);
                    break;
                case "refusalCode":
                    pojo.setRefusalCode(value);
                    break;
                case "refusalReason":
                    pojo.setRefusalReason(value);
                    break;
                case "typology":
                    pojo.setTypology(value);
                    break;
                case "startCity":
                    pojo.setStartCity(value);
                    break;
                case "endCity":
                    pojo.setEndCity(value);
                    break;
                case "vehicleIdentifier":
                    pojo.setVehicleIdentifier(value);
                    break;
                case "quantity":
                    if (value != null && RegexUtils.INSTANCE.matchDouble(value)) {
                        pojo.setQuantity(new QlcDecimalNumber(Float.valueOf(value)));
                    }
                    break;
                case "taxAmount1":
                    if (value != null && RegexUtils.INSTANCE.matchDouble(value)) {
                        pojo.setTaxAmount1(new QlcDecimalNumber(Float.valueOf(value)));
                    }
                    break;
                case "taxAmount2":
                    if (value != null && RegexUtils.INSTANCE.matchDouble(value)) {
                        pojo.setTaxAmount2(new QlcDecimalNumber(Float.valueOf(value)));
                    }
                    break;
                case "comments":
                    pojo.setComments(value);
                    break;
                default:
                    break;
            }
        }

        //Si la start date est null (cas sur le MEAL par ex, ou la date n'est pas un field (car caché et donc autocomplété))
        if (pojo.getStartDate() == null || (("".equals(pojo.getStartDate()) && expenseStartDate != null && !"".equals(expenseStartDate)))) {
            //Alors on reprend dans l'objet en base initiale la start date
            pojo.setStartDate(expenseStartDate);
        }

        return pojo;
    }

    /**
     * Writes into existingExpense, not into this instance. Comment, title, zone, dates, amount,
     * quantity, refusal fields, typology, cities and vehicle are overwritten even with null.
     * Currency, symbol, nature, tax fields, document id and origin keep their stored values when
     * the payload has none. If existingExpense is a managed Realm object, this must run inside a
     * write transaction.
     */
    public void updateFromBody(final com.zenrarel.qdf.expensereports.model.Expense existingExpense, final ExpensePojo pojo) {
        existingExpense.setComment(pojo.getComments());
        existingExpense.setTitle(pojo.getTitle());
        existingExpense.setZone(pojo.getZone());
        existingExpense.setStartDate(pojo.getStartDate());
        existingExpense.setEndDate(pojo.getEndDate());
        existingExpense.setExpenseType(existingExpense.getExpenseType());
        existingExpense.setAmount(pojo.getAmount() != null ? pojo.getAmount().getDecimalValue() : null);
        existingExpense.setQuantity(pojo.getQuantity() != null ? pojo.getQuantity().getDecimalValue() : null);
        existingExpense.setCurrency(pojo.getExpenditureCurrency() != null ? pojo.getExpenditureCurrency() : existingExpense.getCurrency());
        existingExpense.setCurrencySymbol(pojo.getCurrencySymbol() != null ? pojo.getCurrencySymbol() : existingExpense.getCurrencySymbol());
        existingExpense.setRefuseCode(pojo.getRefusalCode());
        existingExpense.setRefuseReason(pojo.getRefusalReason());
        existingExpense.setTypology(pojo.getTypology());
        existingExpense.setDepartureCity(pojo.getStartCity());
        existingExpense.setArrivalCity(pojo.getEndCity());
        existingExpense.setVehicleIdentifier(pojo.getVehicleIdentifier());
        existingExpense.setNatureCode(pojo.getExpenditureNatureCode() != null ? pojo.getExpenditureNatureCode() : existingExpense.getNatureCode());
        existingExpense.setNatureDescription(pojo.getExpenditureNatureDescription() != null ? pojo.getExpenditureNatureDescription() : existingExpense.getNatureDescription());
        existingExpense.setTaxRate1(pojo.getTva1Value() != null ? pojo.getTva1Value().getDecimalValue() : existingExpense.getTaxRate1());
        existingExpense.setTaxRate2(pojo.getTva2Value() != null ? pojo.getTva2Value().getDecimalValue() : existingExpense.getTaxRate2());
        existingExpense.setTaxAmount1(pojo.getTaxAmount1() != null ? pojo.getTaxAmount1().getDecimalValue() : existingExpense.getTaxAmount1());
        existingExpense.setTaxAmount2(pojo.getTaxAmount2() != null ? pojo.getTaxAmount2().getDecimalValue() : existingExpense.getTaxAmount2());
        existingExpense.setDocumentIdentifier(pojo.getDocumentIdentifier() != null ? pojo.getDocumentIdentifier() : existingExpense.getDocumentIdentifier());
        existingExpense.origin = pojo.getOrigin() != null ? pojo.getOrigin() : existingExpense.origin;
        // Recomputed after every field above is written so the labels reflect the updated values;
        // they must stay below those assignments.
        existingExpense.setLabel1(ExpensesUtils.Companion.initExpenseLabel1(existingExpense));
        existingExpense.setLabel2(ExpensesUtils.Companion.initExpenseLabel2(existingExpense));
        existingExpense.setRefused(existingExpense.isRefused());
        // The guest list is replaced, not merged: any guest absent from the payload is dropped
        // from this expense, and a null payload list leaves it empty.
        existingExpense.setGuests(new RealmList<>());
        if (pojo.getGuests() != null) {
            for (Guest guest : pojo.getGuests()) {
                guest.setLocalInternalNumber(guest.getPojoInternalNumber().longValue.toString());
                guest.setState(Guest.STATE_NORMAL);
                existingExpense.getGuests().add(guest);
            }
        }
    }

    /**
     * Retourne les infos à afficher concernant cette dépense
     * @param guestSectionLabel : String de la section guest
     * @return Liste d'informations sur la dépense
     */
    public List<ExpenseInformation> getDisplayExpenseInformations(String guestSectionLabel){
        // The first entry is always the dynamic-information entry; a guest section header and one
        // entry per guest follow only when there are guests. Example: two guests give four
        // entries, and no guests give one.
        List<ExpenseInformation> displayInformations = new ArrayList<>();
        //Ajout des infos qui vont être dynamiques :
        displayInformations.add(ExpenseInformation.Companion.getDynamicInformation());

        //Ajout des infos sur les guests :
        if (this.getGuests() != null && this.getGuests().size() > 0) {
            displayInformations.add(ExpenseInformation.Companion.getSection(getGuestsSectionString(guestSectionLabel, this.getGuests().size())));
            for (Guest guest: this.getGuests()) {
                displayInformations.add(ExpenseInformation.Companion.getGuest(guest));
            }
        }
        return displayInformations;
    }

    /**
     * Combines the section label with the guest count through StringUtils; the count is passed as
     * its decimal string.
     */
    public String getGuestsSectionString(String guestSection, final int guestsNumber) {
        return StringUtils.INSTANCE.printValueWithParenthesisCode(guestSection, String.valueOf(guestsNumber));
    }

    public String printDescription() {
        // String concatenation turns a null title into the text "null" instead of throwing.
        return "" + this.title;
    }

    /**
     * Permissive match: returns true when the given number is null or this expense has no
     * non-empty submit report number. Example: a submit number "42" matches only "42", while a
     * null or "" submit number matches any report.
     */
    public boolean isSameExpenseReportInternalNumber(String expenseReportInternalNumber) {
        if (expenseReportInternalNumber == null || this.getExpenseReportInternalNumberForSubmit() == null || "".equals(this.getExpenseReportInternalNumberForSubmit())) {
            return true;
        } else {
            return expenseReportInternalNumber.equals(this.getExpenseReportInternalNumberForSubmit());
        }
    }

    /**
     * Looks up each selected id in realm and adds a submit body for the ones found, keeping the
     * selection order; ids with no stored expense are skipped silently.
     */
    public static ExpensesStatusPutBody getExpensesStatusPutBody(Realm realm, List<String> selectedExpensesId, String fromStatus, String toStatus) {
        List<SubmitExpenseBody> submitBodies = new ArrayList<>();
        for (String internalNumber : selectedExpensesId) {
            Expense exp = ExpensesManager.INSTANCE.getExpense(realm, internalNumber);
            if (exp != null) {
                submitBodies.add(exp.toSubmitBody());
            }
        }
        return new ExpensesStatusPutBody(fromStatus, toStatus, submitBodies);
    }

    /**
     * Together with getDeleteExpensesEXPBody, this splits the found ids by origin: isSAS reads the
     * raw field, so an expense with a null origin goes to the EXP body. Ids with no stored expense
     * appear in neither body, and each kept id must parse with Integer.valueOf.
     */
    public static DeleteExpensesBody getDeleteExpensesSASBody(List<String> selectedExpensesId, Realm realm) {
        List<QlcLongNumber> expensesWithSASOriginIds = new ArrayList<>();
        for (String currentId : selectedExpensesId) {
            com.zenrarel.qdf.expensereports.model.Expense currentExpense = ExpensesManager.INSTANCE.getExpense(realm, currentId);
            if (currentExpense != null && currentExpense.isSAS()) {
                expensesWithSASOriginIds.add(new QlcLongNumber(Integer.valueOf(currentId)));
            }
        }
        return new DeleteExpensesBody(expensesWithSASOriginIds, "ECS");
    }

    /**
     * Complement of getDeleteExpensesSASBody: each found expense that is not "SAS" by the raw
     * origin, including a null origin, is listed here with its own fixed code.
     */
    public static DeleteExpensesBody getDeleteExpensesEXPBody(List<String> selectedExpensesId, Realm realm) {
        List<QlcLongNumber> expensesWithEXPOriginIds = new ArrayList<>();
        for (String currentId : selectedExpensesId) {
            com.zenrarel.qdf.expensereports.model.Expense currentExpense = ExpensesManager.INSTANCE.getExpense(realm, currentId);
            if (currentExpense != null && !currentExpense.isSAS()) {
                expensesWithEXPOriginIds.add(new QlcLongNumber(Integer.valueOf(currentId)));
            }
        }
        return new DeleteExpensesBody(expensesWithEXPOriginIds, "REF");
    }

    /**
     * Sends the raw origin, which may be null, and expenseReportInternalNumber rather than the
     * ForSubmit copy.
     */
    public SubmitExpenseBody toSubmitBody() {
        return new SubmitExpenseBody(this.getInternalNumber(), this.origin, this.getExpenseReportInternalNumber());
    }

    @Override
    public boolean equals(Object o) {
        // Two expenses are equal when their ids are equal, even if every other field differs; the
        // getClass check also makes an Expense unequal to an instance of any other class,
        // subclasses included.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com.zenrarel.qdf.expensereports.model.Expense expense = (com.zenrarel.qdf.expensereports.model.Expense) o;
        return Objects.equals(internalNumber, expense.internalNumber);
    }

    @Override
    public int hashCode() {
        // Hashes only internalNumber to stay consistent with equals, so hash-based sets hold at
        // most one entry per id.
        return Objects.hash(internalNumber);
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public String getExpenseReportInternalNumber() {
        return expenseReportInternalNumber;
    }

    public void setExpenseReportInternalNumber(String expenseReportInternalNumber) {
        this.expenseReportInternalNumber = expenseReportInternalNumber;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getLabel1() {
        return label1;
    }

    private void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    private void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public Integer getScreenNumber() {
        return screenNumber;
    }

    public void setScreenNumber(Integer screenNumber) {
        this.screenNumber = screenNumber;
    }

    public String getNatureDescription() {
        return natureDescription;
    }

    public void setNatureDescription(String natureDescription) {
        this.natureDescription = natureDescription;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getComment() {
        return comment;
    }

    private void setComment(String comment) {
        this.comment = comment;
    }

    public String getZone() {
        return zone;
    }

    private void setZone(String zone) {
        this.zone = zone;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Float getTaxRate1() {
        return taxRate1;
    }

    public void setTaxRate1(Float taxRate1) {
        this.taxRate1 = taxRate1;
    }

    public Float getTaxRate2() {
        return taxRate2;
    }

    public void setTaxRate2(Float taxRate2) {
        this.taxRate2 = taxRate2;
    }

    public Float getTaxAmount1() {
        return taxAmount1;
    }

    public void setTaxAmount1(Float taxAmount1) {
        this.taxAmount1 = taxAmount1;
    }

    public Float getTaxAmount2() {
        return taxAmount2;
    }

    public void setTaxAmount2(Float taxAmount2) {
        this.taxAmount2 = taxAmount2;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getUnity() {
        return unity;
    }

    public void setUnity(String unity) {
        this.unity = unity;
    }

    public String getVehicleIdentifier() {
        return vehicleIdentifier;
    }

    public void setVehicleIdentifier(String vehicleIdentifier) {
        this.vehicleIdentifier = vehicleIdentifier;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getRefuseCode() {
        return refuseCode;
    }

    public void setRefuseCode(String refuseCode) {
        this.refuseCode = refuseCode;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    private String getProgress() {
        return progress;
    }

    private void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTypology() {
        return typology;
    }

    public void setTypology(String typology) {
        this.typology = typology;
    }

    private String getNatureCode() {
        return natureCode;
    }

    private void setNatureCode(String natureCode) {
        this.natureCode = natureCode;
    }

    public String getExpenseReportInternalNumberForSubmit() {
        return expenseReportInternalNumberForSubmit;
    }

    public void setExpenseReportInternalNumberForSubmit(String expenseReportInternalNumberForSubmit) {
        this.expenseReportInternalNumberForSubmit = expenseReportInternalNumberForSubmit;
    }

    public String getDocumentIdentifier() {
        return documentIdentifier;
    }

    public void setDocumentIdentifier(String documentIdentifier) {
        this.documentIdentifier = documentIdentifier;
    }

    public boolean isRefused() {
        return isRefused;
    }

    /**
     * True when the expense is refused or its raw origin is exactly "EXP"; a null origin counts
     * only through the refused flag.
     */
    public boolean isRefusedOrEXP(){
        return isRefused || EXPENSE_EXP.equals(this.origin);
    }

    public void setRefused(boolean refused) {
        isRefused = refused;
    }

    public RealmList<Guest> getGuests() {
        return guests;
    }

    public void setGuests(RealmList<Guest> guests) {
        this.guests = guests;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * @return "SAS" si l'origine n'est pas renseignée en base
     */
    public String getOrigin() {
        // Reads null as "SAS" so callers and payloads always get a value; isSAS does not apply
        // this default.
        return origin != null ? origin : EXPENSE_SAS;
    }

    /**
     * Compares the raw field, so a null origin gives false here even though getOrigin reports
     * "SAS".
     */
    public boolean isSAS() {
        return EXPENSE_SAS.equals(origin);
    }

    public boolean isOnlyFromExpenseReportDetail() {
        return onlyFromExpenseReportDetail;
    }

    /**
     * @param pojoOrigin valeur de l'origine du pojo
     * @return "SAS" si l'origine est null
     */
    public static String setUpOrigin(String pojoOrigin) {
        // Despite its name it sets nothing: it only returns the payload origin, or "SAS" when that
        // is null.
        return pojoOrigin == null ? EXPENSE_SAS : pojoOrigin;
    }
}
