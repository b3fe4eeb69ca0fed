/*
 * Keeps a dynamic form's fields and their information in nullable LiveData holders. setFields or
 * setMutableDynamicFormFields must run before setFieldsValue, which does nothing while the holder
 * is null.
 */
package com.zenrarel.qualiacmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.model.DynamicInformation

class DynamicFormViewModel : ViewModel() {

    private var mDynamicFormFields: MutableLiveData<List<DynamicFormField>>? = null
    private var mDynamicInformation: MutableLiveData<List<DynamicInformation>>? = null

    /**
     * Getter
     */
    fun getFields(): List<DynamicFormField>? = mDynamicFormFields?.value

    fun setFields(fields: List<DynamicFormField>) {
        // Swaps in a new holder, so observers of the previous LiveData get no update.
        this.mDynamicFormFields = MutableLiveData(fields)
    }

    fun setFieldsValue(fields: List<DynamicFormField>) {
        this.mDynamicFormFields?.value = fields
    }

    fun getMutableDynamicFormFields(): MutableLiveData<List<DynamicFormField>>? = mDynamicFormFields
    fun setMutableDynamicFormFields(mutableFields: MutableLiveData<List<DynamicFormField>>?) {
        this.mDynamicFormFields = mutableFields
    }

    /**
     * Uses information that was set explicitly only when it is non-empty. Otherwise it converts
     * the current fields, or an empty list if there are none.
     */
    fun getDynamicInformation(): List<DynamicInformation> {
        mDynamicInformation?.value?.run {
            if (this.isNotEmpty())
                return this
        }

        return DynamicFormField.toDynamicInformationsList(
            mDynamicFormFields?.value ?: ArrayList()
        )
    }

    fun setDynamicInformation(dynamicInformation: List<DynamicInformation>) {
        mDynamicInformation = MutableLiveData(dynamicInformation)
    }

    /**
     * Check if there is a field at a specific position
     */
    fun hasFieldAtPosition(position: Int): Boolean {
        // With no fields the count is -1, so every position of 0 or more gives false. With 3
        // fields, positions 0 to 2 give true.
        val fieldCount = mDynamicFormFields?.value?.size ?: -1
        return fieldCount > position
    }

    fun getFieldFromId(fieldId: String): DynamicFormField? =
        mDynamicFormFields?.value?.firstOrNull { it.fieldIdValue == fieldId }

}
