/*
 * Lets the user pick the stored expense report to which a set of expenses should be submitted, or
 * create a new report for them. The expenses arrive as a JSON list of internal numbers in the
 * intent. The list shows reports read from Realm through ExpenseReportsManager, and tapping one
 * marks it for submission, which enables the validate button. Validate goes through
 * ExpenseReportsRequestUtils.prepareSubmit, whose onPostPrepareSubmit callback opens the
 * detail/submit screen. The new-report button first fetches report detail, and its callback opens
 * the add-report screen; a successful add triggers validate again. One Realm instance, opened in
 * onCreate and closed in onDestroy, serves all of these steps.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_ADD_EXPENSE_REPORT
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_SUBMIT_EXPENSE
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_EXPENSE_REPORT_ADDED
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_SUBMIT
import com.zenrarel.qdf.expensereports.adapters.ExpenseReportToSubmitAdapter
import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qdf.expensereports.databinding.ActivitySelectExpenseReportBinding
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsRequestUtils
import com.zenrarel.qdf.expensereports.utils.ExpensesRequestUtils
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration
import com.zenrarel.qualiacmodule.utils.ErrorDialog
import com.zenrarel.qualiacmodule.utils.GsonUtils

import dagger.hilt.android.AndroidEntryPoint

import io.realm.Realm
import io.realm.RealmList

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(BaseAbstractActivity::class)
class SelectExpenseReportActivity :
    Hilt_SelectExpenseReportActivity(),
    ExpenseReportToSubmitAdapter.OnExpenseReportToSubmitListener, ExpenseReportsRequestUtils.OnPrepareExpenseSubmissionRequestListener,
    ExpenseReportsRequestUtils.OnExpenseReportDetailAndAssociatedInformationRequestListener {

    companion object {
        const val KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS = "KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS_TO_SUBMIT"
        const val KEY_EXTRAS_SUBMIT_ERROR_MESSAGE = "KEY_EXTRAS_SUBMIT_ERROR_MESSAGE"

        /**
         * The list is written as a JSON string because getExtras reads it back with getString and
         * a Gson string-collection type. A null message is still stored under its key, so
         * getString returns null and no dialog is shown.
         */
        fun getIntent(context: Context, expensesInternalNumbers: List<String>, submitErrorMessage: String?) =
            Intent(context, SelectExpenseReportActivity::class.java).apply {
                putExtra(KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS, Gson().toJson(expensesInternalNumbers))
                putExtra(KEY_EXTRAS_SUBMIT_ERROR_MESSAGE, submitErrorMessage)
            }
    }

    private lateinit var binding: ActivitySelectExpenseReportBinding
    /**
     * Starts empty, so both buttons do nothing when the intent carries no internal numbers.
     */
    private var mExpensesInternalNumbers: List<String> = ArrayList()
    private var mSubmitErrorMessage: String? = null
    private lateinit var realm: Realm

    @Inject
    lateinit var expenseService: QlcExpenseService

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun getToolbarId() = com.zenrarel.qdf.expensereports.R.id.tool_select_expense_report
    override fun getToolbarTitle(): String = getString(com.zenrarel.qdf.expensereports.R.string.expense_report_choice)

    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectExpenseReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Realm has to be opened before initRecycler and initButtonSaveState, because both query
        // through it.
        realm = Realm.getDefaultInstance()
        initRecycler()
        // Extras must be read before the null check below and before any button click, since both
        // depend on the fields set here.
        getExtras()
        if (mSubmitErrorMessage != null) {
            displaySubmitInformationMessage()
        }
        initButtonSaveState()
        setUpButtonNewReportClickListener()
        setUpButtonValidateClickListener()
    }


    private fun setUpButtonNewReportClickListener() {
        binding.selectExpenseReportBtnNewExpense.setOnClickListener {
            if (mExpensesInternalNumbers.isNotEmpty()) {
                // Only the first internal number is sent to the detail request; the other internal
                // numbers are not used here.
                ExpenseReportsRequestUtils.getExpenseReportDetailAndInformation(
                    this, expenseService, this, realm,
                    mExpensesInternalNumbers[0], false
                )
            }
        }
    }

    override fun onPostGetExpenseReportDetailAndInformation(expenseReportInternalNumber: String?) {
        // The report number passed to this callback is not used; the add screen is started with
        // only a context.
        val intent = AddExpenseReportActivity.getIntent(this)
        // request code for the new expense report screen
        startActivityForResult(intent, REQUEST_CODE_ADD_EXPENSE_REPORT)
    }

    private fun setUpButtonValidateClickListener() {
        binding.selectExpenseReportBtnValidate.setOnClickListener {
            if (mExpensesInternalNumbers.isNotEmpty()) {
                // When no report is marked for submission, this returns null and the click has no
                // effect.
                val expenseReportToSubmit = ExpenseReportsManager.getExpenseReportToSubmit(realm)
                expenseReportToSubmit?.let { _expenseReportToSubmit ->
                    ExpenseReportsRequestUtils.prepareSubmit(
                        this, expenseService, this, RealmList<String>().apply { addAll(mExpensesInternalNumbers) },
                        false, _expenseReportToSubmit.internalNumber,
                        _expenseReportToSubmit.origin
                    )
                }
            }
        }
    }

    private fun initButtonSaveState() {
        // The button is enabled exactly when a report is marked for submission.
        // onClickExpenseReport recomputes this after each tap.
        binding.selectExpenseReportBtnValidate.isEnabled = (ExpenseReportsManager.getExpenseReportToSubmit(realm) != null)
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        with(binding.selectExpenseReportRecycler) {
            layoutManager = linearLayoutManager
            addItemDecoration(VerticalSpaceItemDecoration(1))
            // The adapter receives the reports once, when it is created; nothing in this class
            // sets a new list on it.
            adapter = ExpenseReportToSubmitAdapter(this.context, ExpenseReportsManager.getExpenseReportsToSubmit(realm))
        }
    }

    private fun getExtras() {
        intent.extras?.let { extras ->
            if (extras.containsKey(KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS)) {
                mExpensesInternalNumbers = Gson().fromJson(extras.getString(KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS), GsonUtils.getStringCollectionType())
            }

            if (extras.containsKey(KEY_EXTRAS_SUBMIT_ERROR_MESSAGE)) {
                mSubmitErrorMessage = extras.getString(KEY_EXTRAS_SUBMIT_ERROR_MESSAGE)
            }
        }
    }

    override fun onBackPressed() {
        // The status update is started before the screen closes, and its result is not awaited
        // here.
        ExpensesRequestUtils.updateStatus(
            this, expenseService, mExpensesInternalNumbers,
            "ASO", "ECS"
        )
        super.onBackPressed()
    }

    override fun onClickExpenseReport(internalNumber: String) {
        // Marks the tapped report in Realm and then refreshes the validate button from that stored
        // state.
        ExpenseReportsManager.setExpenseReportTemporaryCheckedForSubmit(realm, internalNumber)
        initButtonSaveState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9003: edit/submit screen, 9006: new expense report screen
        if (requestCode == REQUEST_CODE_SUBMIT_EXPENSE) {
            // Any result from the submit screen closes this one. Only RESULT_CODE_SUBMIT is passed
            // on to the caller, which otherwise gets Android's default result, RESULT_CANCELED.
            if (resultCode == RESULT_CODE_SUBMIT) {
                setResult(resultCode)
                finish()
            } else {
                finish()
            }
        } else if (requestCode == REQUEST_CODE_ADD_EXPENSE_REPORT && resultCode == RESULT_CODE_EXPENSE_REPORT_ADDED) {
            // Reuses the validate click logic, which submits to whichever report
            // getExpenseReportToSubmit returns at that moment.
            binding.selectExpenseReportBtnValidate.performClick()
        }
    }

    override fun onPostPrepareSubmit(expenseReportInternalNumber: String, expensesInternalNumbers: List<String>, isRefused: Boolean) {
        startActivityForResult(
            ExpenseReportDetailOrSubmitActivity.getEditInstance(
                this, expenseReportInternalNumber, expensesInternalNumbers,
                isRefused
            ), REQUEST_CODE_SUBMIT_EXPENSE
        )
    }

    override fun onPostPrepareEXPExpensesForSubmit(
        expenseReportInternalNumber: String,
        expenseReportOrigin: String,
        expensesInternalNumbers: List<String>
    ) {
        // do nothing here
    }

    override fun onPostPrepareInProgressSubmit(expensesInternalNumbers: List<String>?, errorCause: String?) {
        // do nothing here
    }

    private fun displaySubmitInformationMessage() {
        // The listener is empty, so the dialog only informs the user and can be dismissed.
        ErrorDialog.getErrorDialogBuilder(this, getString(R.string.informations), mSubmitErrorMessage, { _, _ ->
        }).create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Realm is closed here because the recycler and click listeners have used it for the
        // activity's whole life.
        realm.close()
    }
}
