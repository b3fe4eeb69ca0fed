/*
 * Hosts the expense report creation form and submits it. onCreate inflates the binding, attaches
 * an ExpenseReportEditionFragment under a fixed tag, and wires the validate button. The fragment
 * calls onFormChanged on edits, and that refreshes the enabled state of the button from the first
 * two dynamic fields. Pressing the button turns the fields into an ExpenseReportPojo and posts it
 * through ExpenseReportsRequestUtils. On success that helper calls onPostAddExpenseReport, which
 * sets RESULT_CODE_EXPENSE_REPORT_ADDED and finishes.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_EXPENSE_REPORT_ADDED
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.api.ExpenseReportPojo
import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qdf.expensereports.databinding.ActivityAddExpenseReportBinding
import com.zenrarel.qdf.expensereports.fragments.ExpenseReportEditionFragment
import com.zenrarel.qdf.expensereports.fragments.OnExpenseReportEditionListener
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsRequestUtils
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.utils.KeyboardUtils

import dagger.hilt.android.AndroidEntryPoint

import io.realm.Realm

import javax.inject.Inject

import timber.log.Timber

/**
 * Hilt generates the Hilt_AddExpenseReportActivity superclass, which extends BaseAbstractActivity.
 * It injects expenseService during super.onCreate, before any click can use it.
 */
@AndroidEntryPoint(BaseAbstractActivity::class)
class AddExpenseReportActivity : Hilt_AddExpenseReportActivity(), OnExpenseReportEditionListener,
    ExpenseReportsRequestUtils.OnAddExpenseReportRequestListener {

    companion object {

        /**
         * The same tag is used to add the form fragment and to find it again from the click
         * listener and setUpButtonState. Changing it in one place only would leave those lookups
         * returning null.
         */
        const val FRAGMENT_CREATE_EXPENSE_REPORT_FORM = "FRAGMENT_CREATE_EXPENSE_REPORT_FORM"

        fun getIntent(context: Context) = Intent(context, AddExpenseReportActivity::class.java)
    }

    // ---------------------------- LifeCycle ------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddExpenseReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFragmentForm()
        setUpButtonValidateClickListener()
    }

    // ---------------------------- Private --------------------------------------------------

    private fun initFragmentForm() {
        // If a fragment with this tag already exists, as after activity recreation, it is put back
        // in the container. This avoids creating a second, empty form.
        val fragmentEdition =
            supportFragmentManager.findFragmentByTag(FRAGMENT_CREATE_EXPENSE_REPORT_FORM) as ExpenseReportEditionFragment?
        if (fragmentEdition != null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.activity_add_expense_report_frame_layout_form,
                    fragmentEdition,
                    FRAGMENT_CREATE_EXPENSE_REPORT_FORM
                )
                .commit()
        } else {
            // This branch runs on first creation only and adds a fresh form in create mode.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.activity_add_expense_report_frame_layout_form,
                    ExpenseReportEditionFragment.getCreateInstance(),
                    FRAGMENT_CREATE_EXPENSE_REPORT_FORM
                )
                .commit()
        }
    }

    /**
     * The click does nothing when the fragment is missing or when its field list is null or empty.
     */
    fun setUpButtonValidateClickListener() {
        binding.activityAddExpenseReportBtnValidate.setOnClickListener {
            // The form container serves as the anchor view for hiding the soft keyboard before
            // submitting.
            KeyboardUtils.hideKeyboard(
                binding.activityAddExpenseReportFrameLayoutForm,
                this
            )
            val fragment =
                supportFragmentManager.findFragmentByTag(FRAGMENT_CREATE_EXPENSE_REPORT_FORM) as ExpenseReportEditionFragment?
            fragment?.let {
                it.getDynamicFormFields()?.let { dynamicFormFields ->
                    if (dynamicFormFields.isNotEmpty()) {
                        // The first argument is passed as null, together with the current field
                        // list.
                        val expenseReportPojo =
                            ExpenseReportPojo.fromDynamicFormFields(null, dynamicFormFields)
                        // This activity is passed both as the context and as the listener, so a
                        // successful post returns to onPostAddExpenseReport. A default Realm
                        // instance is obtained on every click and handed to the helper.
                        ExpenseReportsRequestUtils.postExpenseReport(
                            this,
                            expenseService,
                            this,
                            Realm.getDefaultInstance(),
                            expenseReportPojo
                        )
                    }
                }
            }
        }
    }

    /**
     * The button is enabled only when fields 0 and 1 both have a non-null postValue. For example,
     * field 0 set and field 1 null gives disabled. An empty list leaves the current state
     * unchanged. Once the fragment exists, getDynamicFormFields must be non-null, and a non-empty
     * list needs at least two entries.
     */
    private fun setUpButtonState() {
        val fragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_CREATE_EXPENSE_REPORT_FORM) as ExpenseReportEditionFragment?
        fragment?.let {
            val fields = it.getDynamicFormFields()!!
            if (fields.isNotEmpty()) {
                binding.activityAddExpenseReportBtnValidate.isEnabled = fields[0]?.postValue != null && fields[1]?.postValue != null
            }
        }
    }

    // ---------------------------- OnExpenseReportEditionListener --------------------------

    override fun onFormChanged() {
        // The edition fragment calls this after each change, so the button state follows the form.
        setUpButtonState()
    }

    // ---------------------------- OnAddExpenseReportRequestListener -----------------------

    override fun onPostAddExpenseReport(expenseReportInternalNumber: String) {
        // The internal number returned by the post is ignored; only the result code reaches the
        // caller.
        setResult(RESULT_CODE_EXPENSE_REPORT_ADDED)
        finish()
    }

    // ---------------------------- Generic --------------------------------------------------

    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override fun getToolbarId() = R.id.tool_activity_add_expense_report

    /**
     * The title string comes from the shared module's resources, not from this module's R.
     */
    override fun getToolbarTitle() = getString(com.zenrarel.qualiacmodule.R.string.creation)

    // ---------------------------- DI -------------------------------------------------------

    @Inject
    lateinit var expenseService: QlcExpenseService

    // ---------------------------- Binding --------------------------------------------------

    private lateinit var binding: ActivityAddExpenseReportBinding
}
