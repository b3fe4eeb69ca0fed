/*
 * Abstract model of one field in a dynamically built form: an int type code taken from the
 * constants below, a fixed id and label, mutable display settings and the current value. The value
 * is either a plain string or a KeyValueObject, and a non-null pair always takes precedence: its
 * key is what gets posted and its value plus key are what gets displayed. Static helpers sort type
 * codes into edit, auto-complete and single-line groups, map them to Android input types, and turn
 * field lists into DynamicInformation entries or Gson JSON. The base getNumberOfDecimal returns
 * -1, the same sentinel the decimal formatter reads as DEFAULT_NUMBER_OF_DECIMAL.
 */
package com.zenrarel.qualiacmodule.model;

import android.text.InputType;
import android.text.TextWatcher;

import com.google.gson.Gson;
import com.zenrarel.qualiacmodule.utils.DateTimeUtils;
import com.zenrarel.qualiacmodule.utils.NumberUtils;
import com.zenrarel.qualiacmodule.utils.RegexUtils;
import com.zenrarel.qualiacmodule.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class DynamicFormField {

    public final static String DEBUG_TAG = "CGDLOG_DynamicFormField";
    /**
     * Single-letter strings paired as the true and false string forms of a boolean value.
     */
    public final static String BOOLEAN_STRING_VALUE_TRUE = "A";
    public final static String BOOLEAN_STRING_VALUE_FALSE = "I";
    //TYPES-=------------------------------------
    public final static int UNKNOWN_TYPE = 10;
    /**
     * Codes 11 to 28 are input types and 101 to 108 are non-input layout or interaction types;
     * codes 17 and 18 are not defined.
     */
    public final static int TYPE_TEXT = 11;
    public final static int TYPE_NUMBER = 12;
    public final static int TYPE_NUMBER_DECIMAL = 13;
    public final static int TYPE_PHONE = 14;
    public final static int TYPE_MAIL = 15;
    public final static int TYPE_BOOLEAN = 16;


    public final static int TYPE_TEXT_UPPER_CASE = 19; // used for upper case editable text without dropdown menu
    public final static int TYPE_SEARCHABLE_VALUES_LIST = 20; //Used for a dropdown menu which allow the user to make new search with more items which are shown by default

    //SpecificType :
    public final static int TYPE_TEXT_SINGLE_LINE = 21;
    public final static int TYPE_STEPPER_INT = 22;
    public final static int TYPE_STEPPER_DECIMAL = 23;
    public final static int TYPE_TEXT_UPPER_CASE_SINGLE_LINE = 24;
    public final static int TYPE_TEXT_MULTI_LINE = 25;
    public final static int TYPE_AUTO_COMPLETE_TEXT = 26;
    public final static int TYPE_AUTO_COMPLETE_NUMBER = 27;
    public final static int TYPE_AUTO_COMPLETE_DATE = 28;

    //Label formatting types
    public final static int TYPE_TEXT_DIVISION = 101;
    //Interaction types
    public final static int TYPE_BUTTON = 102;
    public final static int TYPE_FILE = 103;
    public final static int TYPE_BUTTON_TOGGLE_GROUP = 104;
    public final static int TYPE_LINE_DIVISION = 105;
    public final static int TYPE_SEPARATOR = 106;
    //Vues spécifiques
    public final static int TYPE_TIME = 107;
    public final static int TYPE_DATE_PICKER = 108;

    private String helperText;
    /**
     * Stays 0 until setMaxLenght is called; the constructor does not set it.
     */
    private int maxLenght;
    /**
     * Defaults to false, so a field is not editable unless setEditable(true) is called.
     */
    private boolean editable;
    private boolean couldBeScan;
    /**
     * The id, label and type code are final and set only by the constructor.
     */
    private final String fieldIdValue;
    private final String fieldName;
    private final int inputType;
    private DynamicFormFieldImeOptionsEnum imeOptionsEnum;

    /**
     * Read by getPostValue and getDisplayValue only while fieldKeyValue is null.
     */
    private String fieldValue;

    /**
     * Starts at -1 and keeps that value until setEndButtonIconId stores an icon id.
     */
    private int endButtonIconId = -1;

    private TextWatcher textWatcher;

    private boolean displayCounter;

    /**
     * When non-null this pair overrides fieldValue for both posting and display.
     */
    private KeyValueObject fieldKeyValue;

    public static final DateTimeUtils.DateTimeUtilsFormat DEFAULT_DISPLAYED_DATE_FORMAT = DateTimeUtils.DateTimeUtilsFormat.WITH_DAY_SMALL_YEAR_FULL_MONTH;

    /**
     * Decimal places used when a caller passes -1 to getDecimalTypeDisplayValue.
     */
    public static final int DEFAULT_NUMBER_OF_DECIMAL = 1;

    /**
     * The type code is not validated; an unknown code falls through to TYPE_CLASS_TEXT in
     * getEditTextInputType and to DynamicInformation.TYPE_NORMAL in conversion.
     */
    public DynamicFormField(int inputType, String fieldIdValue, String fieldName) {
        this.inputType = inputType;
        this.fieldIdValue = fieldIdValue;
        this.fieldName = fieldName;
    }

    /**
     * Serializes the whole list with a fresh Gson instance using its default reflection-based
     * settings.
     */
    public static String toJson(List<DynamicFormField> dynamicFormFields) {
        Gson gson = new Gson();
        return gson.toJson(dynamicFormFields);
    }

    /**
     * Only phone and mail carry over to DynamicInformation types; for example TYPE_MAIL (15)
     * becomes DynamicInformation.TYPE_MAIL (0), while every other code, including TYPE_BOOLEAN,
     * becomes TYPE_NORMAL.
     */
    private static int getTypeFromDynamicInformation(DynamicFormField dynamicFormField) {
        switch (dynamicFormField.inputType) {
            case TYPE_PHONE:
                return DynamicInformation.TYPE_PHONE;
            case TYPE_MAIL:
                return DynamicInformation.TYPE_MAIL;
            default:
                return DynamicInformation.TYPE_NORMAL;
        }
    }

    /**
     * Produces one entry per field in the same order; a null list throws NullPointerException in
     * the for-each loop.
     */
    public static List<DynamicInformation> toDynamicInformationsList(List<DynamicFormField> dynamicFormFields) {
        List<DynamicInformation> dynamicInformations = new ArrayList<>();
        for (DynamicFormField dynamicFormField : dynamicFormFields) {
            dynamicInformations.add(toDynamicInformation(dynamicFormField));
        }

        return dynamicInformations;
    }

    private static DynamicInformation toDynamicInformation(DynamicFormField dynamicFormField) {
        // Uses the raw fieldName and fieldValue rather than getDisplayValue, so a set
        // fieldKeyValue is not reflected in the result.
        return new DynamicInformation(new KeyValueObject(dynamicFormField.fieldName, dynamicFormField.fieldValue), getTypeFromDynamicInformation(dynamicFormField));

    }

    /**
     * Posts the pair's key rather than its visible text: with key "42" and value "Paris" this
     * returns "42", and with no pair it returns fieldValue, which may be null.
     */
    public String getPostValue() {
        if (fieldKeyValue != null) {
            return fieldKeyValue.getKey();
        } else
            return fieldValue;
    }

    /**
     * With includeId true, StringUtils formats the value together with the key; with false only
     * the value is returned. A null pair throws NullPointerException.
     */
    public String printKeyValueObject(KeyValueObject keyValueObject, boolean includeId) {
        if (includeId) {
            return StringUtils.INSTANCE.printValueWithParenthesisCode(keyValueObject.getValue(), keyValueObject.getKey());
        } else {
            return keyValueObject.getValue();
        }
    }

    /**
     * Always asks for the key alongside the value when a pair is set.
     */
    public String getDisplayValue() {
        if (fieldKeyValue != null) {
            return printKeyValueObject(fieldKeyValue, true);
        } else
            return fieldValue;
    }

    /**
     * Only strings that RegexUtils accepts as a double are reformatted; null and other text come
     * back unchanged. The number is parsed as a float, so digits beyond about seven significant
     * places are lost, then printed without grouping in the default locale; passing -1 means 1
     * decimal place, so "3.14159" is shown with one decimal.
     */
    protected String getDecimalTypeDisplayValue(String stringValue, int numberOfDecimal) {
        String value = stringValue;
        if (value != null && RegexUtils.INSTANCE.matchDouble(value)) {
            value = NumberUtils.printNoGroupingLocalizedFloat(Float.valueOf(value), numberOfDecimal == -1 ? DEFAULT_NUMBER_OF_DECIMAL : numberOfDecimal, Locale.getDefault());
        }

        return value;
    }

    /**
     * Same path with 0 decimal places, so "12.0" is printed as a whole number in the default
     * locale.
     */
    protected String getIntegerTypeDisplayValue(String stringValue) {
        String value = stringValue;
        if (value != null && RegexUtils.INSTANCE.matchDouble(value)) {
            value = NumberUtils.printNoGroupingLocalizedFloat(Float.valueOf(value), 0, Locale.getDefault());
        }

        return value;
    }

    /**
     * True for exactly the three auto-complete codes 26, 27 and 28.
     */
    public static boolean isAutoCompleteType(int inputType) {
        return inputType == DynamicFormField.TYPE_AUTO_COMPLETE_TEXT ||
                inputType == DynamicFormField.TYPE_AUTO_COMPLETE_NUMBER ||
                inputType == DynamicFormField.TYPE_AUTO_COMPLETE_DATE;
    }

    /**
     * Steppers and auto-complete codes are not edit types, and TYPE_TEXT and TYPE_TEXT_MULTI_LINE
     * are edit types without being single-line.
     */
    public static boolean isEditType(int inputType) {
        return inputType == DynamicFormField.TYPE_TEXT ||
                inputType == DynamicFormField.TYPE_TEXT_SINGLE_LINE ||
                inputType == DynamicFormField.TYPE_NUMBER ||
                inputType == DynamicFormField.TYPE_NUMBER_DECIMAL ||
                inputType == DynamicFormField.TYPE_MAIL ||
                inputType == DynamicFormField.TYPE_PHONE ||

                inputType == DynamicFormField.TYPE_TEXT_UPPER_CASE ||
                inputType == DynamicFormField.TYPE_TEXT_UPPER_CASE_SINGLE_LINE ||
                inputType == DynamicFormField.TYPE_TEXT_MULTI_LINE;
    }

    /**
     * Includes the steppers, auto-complete, time and date picker codes, but not TYPE_TEXT,
     * TYPE_TEXT_UPPER_CASE or TYPE_TEXT_MULTI_LINE.
     */
    public static boolean isSingleLineField(int inputType) {
        return inputType == DynamicFormField.TYPE_MAIL ||
                inputType == DynamicFormField.TYPE_NUMBER ||
                inputType == DynamicFormField.TYPE_NUMBER_DECIMAL ||

                inputType == DynamicFormField.TYPE_PHONE ||
                inputType == DynamicFormField.TYPE_TEXT_SINGLE_LINE ||
                inputType == DynamicFormField.TYPE_STEPPER_INT ||
                inputType == DynamicFormField.TYPE_STEPPER_DECIMAL ||
                inputType == DynamicFormField.TYPE_TEXT_UPPER_CASE_SINGLE_LINE ||
                inputType == DynamicFormField.TYPE_AUTO_COMPLETE_DATE ||
                inputType == DynamicFormField.TYPE_AUTO_COMPLETE_NUMBER ||
                inputType == DynamicFormField.TYPE_AUTO_COMPLETE_TEXT ||
                inputType == DynamicFormField.TYPE_TIME ||
                inputType == DynamicFormField.TYPE_DATE_PICKER;
    }

    //Gets-------------------------

    public boolean couldBeScan() {
        return couldBeScan;
    }

    /**
     * Translates the form type into Android InputType flags for an EditText; for example
     * TYPE_STEPPER_DECIMAL allows a sign and a decimal point, so "-1.5" can be typed. The
     * upper-case codes get CAP_WORDS, which capitalizes the first letter of each word.
     * TYPE_AUTO_COMPLETE_TEXT and any unlisted code get plain text.
     */
    public int getEditTextInputType() {
        switch (inputType) {
            case DynamicFormField.TYPE_NUMBER_DECIMAL:
            case DynamicFormField.TYPE_STEPPER_DECIMAL:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
            case DynamicFormField.TYPE_NUMBER:
            case DynamicFormField.TYPE_STEPPER_INT:
            case DynamicFormField.TYPE_AUTO_COMPLETE_NUMBER:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            case DynamicFormField.TYPE_MAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case DynamicFormField.TYPE_PHONE:
                return InputType.TYPE_CLASS_PHONE;
            case DynamicFormField.TYPE_AUTO_COMPLETE_DATE:
                return InputType.TYPE_CLASS_DATETIME;
            case DynamicFormField.TYPE_TEXT_UPPER_CASE:
            case DynamicFormField.TYPE_TEXT_UPPER_CASE_SINGLE_LINE:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    public int getEndButtonIconId() {
        return endButtonIconId;
    }

    public String getFieldIdValue() {
        return fieldIdValue;
    }

    public KeyValueObject getFieldKeyValue() {
        return fieldKeyValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getHelperText() {
        return helperText;
    }

    public DynamicFormFieldImeOptionsEnum getImeOptionsEnum() {
        return imeOptionsEnum;
    }

    public int getInputType() {
        return inputType;
    }

    /**
     * Returns 0 unless setMaxLenght was called.
     */
    public int getMaxLenght() {
        return maxLenght;
    }

    /**
     * Subclasses may override; -1 is the sentinel that the decimal formatter replaces with
     * DEFAULT_NUMBER_OF_DECIMAL.
     */
    public int getNumberOfDecimal() {
        return -1;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * Reads the same flag as couldBeScan().
     */
    public boolean isCouldBeScan() {
        return couldBeScan;
    }

    public boolean isDisplayCounter() {
        return displayCounter;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Reads the same flag as isEditable().
     */
    public boolean getEditable() { return editable; }
    //------------Sets-------------------------

    public void setCouldBeScan(boolean couldBeScan) {
        this.couldBeScan = couldBeScan;
    }

    public void setDisplayCounter(boolean displayCounter) {
        this.displayCounter = displayCounter;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEndButtonIconId(int endButtonIconId) {
        this.endButtonIconId = endButtonIconId;
    }

    /**
     * A non-null pair makes getPostValue and getDisplayValue ignore fieldValue; passing null falls
     * back to fieldValue.
     */
    public void setFieldKeyValue(KeyValueObject key) {
        this.fieldKeyValue = key;
    }

    /**
     * Does not clear fieldKeyValue, so the new string stays hidden while a pair is set.
     */
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setHelperText(String helperText) {
        this.helperText = helperText;
    }

    public void setImeOptionsEnum(DynamicFormFieldImeOptionsEnum imeOptionsEnum) {
        this.imeOptionsEnum = imeOptionsEnum;
    }

    public void setMaxLenght(int maxLenght) {
        this.maxLenght = maxLenght;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public enum DynamicFormFieldImeOptionsEnum {
        IME_OPTIONS_GO,
        IME_OPTIONS_SEARCH,
        IME_OPTIONS_SEND,
        IME_OPTIONS_DONE
    }

}
