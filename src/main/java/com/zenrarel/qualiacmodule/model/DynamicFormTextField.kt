/*
 * Creates text-entry form fields through named factories, each fixing one input type constant on
 * the base field. Because the constructor is private, the companion methods are the only way to
 * build an instance, so callers cannot pick a type freely.
 */
package com.zenrarel.qualiacmodule.model

/**
 * Adds no state or behaviour beyond the base field; instances differ only in the type passed in.
 */
class DynamicFormTextField private constructor(
    type: Int,
    fieldId: String,
    fieldName: String
) : DynamicFormField(type, fieldId, fieldName) {

    /**
     * Each factory returns a new instance, and fieldId and fieldName pass straight through to the
     * base field.
     */
    companion object {
        fun getTypeTextDefaultInstance(fieldId: String, fieldName: String): DynamicFormTextField =
            DynamicFormTextField(
                DynamicFormField.TYPE_TEXT,
                fieldId,
                fieldName
            )

        fun getTypeTextSingleLineInstance(fieldId: String, fieldName: String): DynamicFormTextField =
            DynamicFormTextField(
                DynamicFormField.TYPE_TEXT_SINGLE_LINE,
                fieldId,
                fieldName
            )

        fun getTypeTextUpperCasedSingleLineInstance(fieldId: String, fieldName: String): DynamicFormTextField =
            DynamicFormTextField(
                DynamicFormField.TYPE_TEXT_UPPER_CASE_SINGLE_LINE,
                fieldId,
                fieldName
            )

        fun getTypeTextUpperCasedInstance(fieldId: String, fieldName: String): DynamicFormTextField =
            DynamicFormTextField(
                DynamicFormField.TYPE_TEXT_UPPER_CASE,
                fieldId,
                fieldName
            )

        fun getTypeTextPhoneInstance(fieldId: String, fieldName: String): DynamicFormTextField =
            DynamicFormTextField(
                DynamicFormField.TYPE_PHONE,
                fieldId,
                fieldName
            )

        fun getTypeTextMailInstance(fieldId: String, fieldName: String): DynamicFormTextField =
            DynamicFormTextField(
                DynamicFormField.TYPE_MAIL,
                fieldId,
                fieldName
            )

        fun getTypeTextMultiLineInstance(fieldId: String, fieldName: String): DynamicFormTextField =
                DynamicFormTextField(
                        DynamicFormField.TYPE_TEXT_MULTI_LINE,
                        fieldId,
                        fieldName
                )

        /**
         * Unlike the other factories, this one is built with the number type constant.
         */
        fun getTextNumericField(fieldId: String, fieldName: String): DynamicFormTextField =
            DynamicFormTextField(
                DynamicFormField.TYPE_NUMBER,
                fieldId,
                fieldName
            )
    }

}
