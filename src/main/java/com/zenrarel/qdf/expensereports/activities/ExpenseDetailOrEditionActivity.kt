/*
 * Shows one expense read-only or as an edit form, and drives saving, deleting and submitting it.
 * onCreate opens a Realm and builds two view models from the intent extras. It then adds the
 * receipt, form and guest fragments under fixed tags, which later calls use to find them. Changes
 * in the edition state redraw the buttons, title and menu. Saving collects the form fields and
 * receipt changes from the fragments and hands them to request utilities, which answer through the
 * listener interfaces. Each final answer sets a result and closes the screen.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_GUEST_ADDED
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.adapters.ExpenseGuestInformationAdapter
import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qdf.expensereports.databinding.ActivityExpenseDetailOrEditionBinding
import com.zenrarel.qdf.expensereports.fragments.EditExpenseDocumentPickerFragment
import com.zenrarel.qdf.expensereports.fragments.ExpenseDetailOrEditionFragment
import com.zenrarel.qdf.expensereports.fragments.ExpenseGuestEditionFragment
import com.zenrarel.qdf.expensereports.model.Guest
import com.zenrarel.qdf.expensereports.utils.ExpenseActivityUtils
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsFirebaseUtils
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsRequestUtils
import com.zenrarel.qdf.expensereports.utils.ExpensesRequestUtils
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils
import com.zenrarel.qdf.expensereports.utils.ui.ActivityResultUtils
import com.zenrarel.qdf.expensereports.viewModel.ExpenseDetailOrEditionViewModel
import com.zenrarel.qdf.expensereports.viewModel.ExpenseGuestsViewModel
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.services.QlcFoundationsService
import com.zenrarel.qualiacmodule.utils.FirebaseAnalyticsUtil
import com.zenrarel.qualiacmodule.utils.KeyboardUtils
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import timber.log.Timber
import javax.inject.Inject

/**
 * Activity used to display an expense, edit it (form, receipt and guests), delete it or submit it
 */
@AndroidEntryPoint(BaseAbstractActivity::class)
class ExpenseDetailOrEditionActivity : Hilt_ExpenseDetailOrEditionActivity(),
    EditExpenseDocumentPickerFragment.OnExpenseDocumentListener, ExpenseGuestInformationAdapter.OnExpenseGuestsListener,
    ExpensesRequestUtils.OnSaveExpenseRequestListener, ExpensesRequestUtils.OnDeleteExpensesRequestListener,
    ExpenseReportsRequestUtils.OnPrepareExpenseSubmissionRequestListener {

    private lateinit var binding: ActivityExpenseDetailOrEditionBinding

    /**
     * Opened in onCreate and shared with both view models and with the save and submit calls. It
     * is closed in onDestroy, so nothing may use it after that.
     */
    private lateinit var realm: Realm

    private lateinit var viewModel: ExpenseDetailOrEditionViewModel

    private lateinit var guestsViewModel: ExpenseGuestsViewModel

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var qlcExpenseService: QlcExpenseService

    @Inject
    lateinit var foundationsService: QlcFoundationsService

    /**
     * Read from the view model on every access. It falls back to an empty string when no number is
     * selected.
     */
    private val internalNumber: String
        get() = viewModel.selectedExpenseInternalNumber ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpenseDetailOrEditionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Opened before the view models are built, because both factories take it.
        realm = Realm.getDefaultInstance()

        val expenseInternalNumber = intent.extras?.getString(KEY_EXTRA_INTERNAL_NUMBER) ?: ""
        // After a configuration change, ViewModelProvider returns the stored instance, so the
        // factory's arguments only count on the first creation.
        viewModel = ViewModelProvider(this, ExpenseDetailOrEditionViewModel.ExpenseDetailOrEditionViewModelFactory(realm, expenseInternalNumber, intent.extras))[ExpenseDetailOrEditionViewModel::class.java]
        guestsViewModel = ViewModelProvider(this, ExpenseGuestsViewModel.ExpenseGuestsViewModelFactory(application, realm, expenseInternalNumber))[ExpenseGuestsViewModel::class.java]

        initFragmentPictureZone()
        // false keeps a form that the framework restored after recreation. With no form present, a
        // new one is still created.
        initFragmentExpenseForm(false)
        // The guest fragment is added here only when the guest step is already showing. Otherwise
        // the Next button adds it.
        if (viewModel.isDisplayGuest()) initGuestFragment()

        binding.activityExpenseDetailOrEditionBtnNext.setOnClickListener { onClickBtnNext() }
        binding.activityExpenseDetailOrEditionBtnValidate.setOnClickListener { putExpense() }

        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the offered actions match
        // the new mode.
        viewModel.getEditionObservable().observe(this) {
            setUpViews()
            supportActionBar?.title = getToolbarTitle()
            invalidateOptionsMenu()
        }
    }

    /**
     * Init the fragment displaying (or picking) the receipt <br></br>
     */
    private fun initFragmentPictureZone() {
        // A fragment restored by the framework under this tag is kept, with its picked document
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSE_PICTURE) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.activity_expense_detail_or_edition_frame_layout_picture_zone,
                EditExpenseDocumentPickerFragment(),
                FRAGMENT_EXPENSE_PICTURE
            ).commit()
        }
    }

    /**
     * Init the expense form, in detail or edition mode depending on the view model <br></br>
     *
     * @param modeChanged If the mode changed, the form is built again for the new mode <br></br>
     */
    private fun initFragmentExpenseForm(modeChanged: Boolean) {
        // With modeChanged false an existing form is kept. With true it is replaced by a new
        // instance built for the current mode.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_DETAIL_OR_EDITION_FORM) as ExpenseDetailOrEditionFragment?
        if (fragment != null && !modeChanged) return
        // Clears the form fields shared by the activity, so the new fragment builds them for its mode
        fragment?.setIsEdition(viewModel.isEdition())
        // replace removes the old form from the frame before adding the new one under the same
        // tag.
        supportFragmentManager.beginTransaction().replace(
            R.id.activity_expense_detail_or_edition_frame_layout_form,
            ExpenseDetailOrEditionFragment.getInstance(viewModel.isEdition(), internalNumber),
            FRAGMENT_DETAIL_OR_EDITION_FORM
        ).commit()
    }

    private fun initGuestFragment() {
        // Both the Next button and onCreate go through this check, so the guest fragment is never
        // added twice.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_GUEST_EDITION) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.activity_expense_detail_or_edition_frame_guest_form,
                ExpenseGuestEditionFragment.getInstance(),
                FRAGMENT_GUEST_EDITION
            ).commit()
        }
    }

    /**
     * Show the form or the guests step, and the buttons matching the current mode <br></br>
     */
    private fun setUpViews() {
        // For example, in edition, for an expense that can have guests, on the form step, the form
        // and Next show and Validate is hidden. After Next, the guest form and Validate show. In
        // detail mode both buttons are hidden and the form shows.
        val isEdition = viewModel.isEdition()
        val displayGuest = isEdition && viewModel.isDisplayGuest()
        val hasGuestStep = isEdition && ExpensesUtils.couldHaveGuest(viewModel.getCurrentExpense())
        binding.activityExpenseDetailOrEditionFrameLayoutForm.visibility = if (displayGuest) View.GONE else View.VISIBLE
        binding.activityExpenseDetailOrEditionFrameGuestForm.visibility = if (displayGuest) View.VISIBLE else View.GONE
        binding.activityExpenseDetailOrEditionBtnNext.visibility = if (hasGuestStep && !displayGuest) View.VISIBLE else View.GONE
        binding.activityExpenseDetailOrEditionBtnValidate.visibility = if (isEdition && (!hasGuestStep || displayGuest)) View.VISIBLE else View.GONE
    }

    /**
     * Switch between detail and edition <br></br>
     */
    private fun setEdition(edition: Boolean) {
        KeyboardUtils.hideKeyboard(binding.activityExpenseDetailOrEditionFrameLayoutForm, this)
        // The guest step is closed before the mode changes, so switching modes always lands on the
        // form.
        viewModel.setDisplayGuest(false)
        viewModel.setEdition(edition)
        (supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSE_PICTURE) as EditExpenseDocumentPickerFragment?)?.setEdition(edition)
        initFragmentExpenseForm(true)
    }

    /**
     * When clicking on the next button: display the guests step <br></br>
     */
    private fun onClickBtnNext() {
        // Showing the guest step does not change the edition state, so its observer does not run.
        // setUpViews is therefore called by hand.
        KeyboardUtils.hideKeyboard(binding.activityExpenseDetailOrEditionFrameLayoutForm, this)
        viewModel.setDisplayGuest(true)
        initGuestFragment()
        setUpViews()
    }

    /**
     * Save the expense, its guests and its receipt changes <br></br>
     */
    private fun putExpense() {
        KeyboardUtils.hideKeyboard(binding.activityExpenseDetailOrEditionFrameLayoutForm, this)
        // Either fragment may be missing, in which case nulls are passed on. The save's outcome
        // comes back through onPostSaveExpense.
        val detailOrEditionFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_DETAIL_OR_EDITION_FORM) as ExpenseDetailOrEditionFragment?
        val documentPickerFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSE_PICTURE) as EditExpenseDocumentPickerFragment?

        ExpensesRequestUtils.saveExpenseAndExpenseDocument(this, qlcExpenseService, foundationsService, this, realm, viewModel.getCurrentExpense(),
            detailOrEditionFragment?.dynamicFormFields, documentPickerFragment?.toUploadQlcDocument, documentPickerFragment?.getDeletedQlcDocument(true),
            viewModel.getDocumentDataIdentifier())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The actions are offered on the detail only, and not when opened from an expense report
        if (!viewModel.isEdition() && !viewModel.isFromExpenseReportDetail) {
            menuInflater.inflate(R.menu.menu_expense, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edit, delete and submit are each logged to analytics with the item id and return true.
        // Any other item goes to the superclass without being logged.
        when (item.itemId) {
            R.id.expense_edit -> {
                // Marks that edition started from the detail, so back returns to the detail
                // instead of closing the screen.
                viewModel.setEditFromDetail(true)
                setEdition(true)
            }
            // The outcome comes back through onPostDeleteExpenses.
            R.id.expense_delete -> ExpenseActivityUtils.deleteExpenses(this, qlcExpenseService, this, arrayListOf(internalNumber))
            // The outcomes of preparing the submission come back through the onPostPrepare
            // callbacks below.
            R.id.expense_submit -> ExpenseActivityUtils.submitExpenses(this, qlcExpenseService, this, realm, arrayListOf(internalNumber), viewModel.refusedExpenses)
            else -> return super.onOptionsItemSelected(item)
        }
        FirebaseAnalyticsUtil.logEvent(mFirebaseAnalytics, "detail_action", ExpenseReportsFirebaseUtils.getDetailActionArgs(item.itemId))
        return true
    }

    /**
     * The receipt fragment asks through this method for the documents of this expense.
     */
    override fun onRequestDocuments(listener: QlcDocumentActivityUtils.OnGetDocumentsRequestListener) {
        ExpensesRequestUtils.getExpenseDocuments(foundationsService, this, listener, internalNumber)
    }

    override fun onPostSaveExpense() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onPostDeleteExpenses(deletedExpensesCount: Int) {
        setResult(RESULT_CODE_DELETED)
        finish()
    }

    /**
     * Opens the screen for choosing an expense report. Its result comes back under
     * REQUEST_CODE_SUBMIT.
     */
    override fun onPostPrepareInProgressSubmit(expensesToSubmitInternalNumbers: List<String>, errorCause: String?) {
        startActivityForResult(SelectExpenseReportActivity.getIntent(this, expensesToSubmitInternalNumbers, errorCause), REQUEST_CODE_SUBMIT)
    }

    /**
     * Opens the expense report for editing. Its result comes back under REQUEST_CODE_SUBMIT, the
     * same as the report chooser.
     */
    override fun onPostPrepareSubmit(expenseReportInternalNumberResponse: String, expensesToSubmitInternalNumbers: List<String>, isForRefusedExpenses: Boolean) {
        startActivityForResult(
            ExpenseReportDetailOrSubmitActivity.getEditInstance(this, expenseReportInternalNumberResponse, expensesToSubmitInternalNumbers, isForRefusedExpenses),
            REQUEST_CODE_SUBMIT
        )
    }

    override fun onPostPrepareEXPExpensesForSubmit(expenseReportInternalNumber: String, expenseReportOrigin: String, expensesInternalNumbers: List<String>) {
        // Runs another preparation, whose answer arrives again in one of the onPostPrepare
        // callbacks.
        ExpenseReportsRequestUtils.prepareSubmit(this, qlcExpenseService, this, expensesInternalNumbers, false, expenseReportInternalNumber, expenseReportOrigin)
    }

    override fun onClickAddGuest() {
        // The outcome comes back in onActivityResult under REQUEST_CODE_GUEST.
        startActivityForResult(AddGuestActivity.getInstance(this, internalNumber), REQUEST_CODE_GUEST)
    }

    override fun onDeleteGuest(guest: Guest) {
        // The guest is removed through the view model first, and the snackbar then confirms it.
        guestsViewModel.deleteGuest(guest)
        QlcSnackBarUtils.getQlcSnackBar(this, binding.expenseDetailOrEditionLayoutId, getString(R.string.result_deleted_participant)).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an added guest and a finished submission are handled. Any other code, such as a
        // cancel, leaves the screen as it is. The returned intent is never read.
        if (requestCode == REQUEST_CODE_GUEST && resultCode == RESULT_CODE_GUEST_ADDED) {
            guestsViewModel.addGuest()
            ActivityResultUtils.getSnackBarResult(this, binding.root, requestCode)?.show()
        } else if (requestCode == REQUEST_CODE_SUBMIT && resultCode == RESULT_CODE_SUBMITTED) {
            // Passes the submission on to this screen's caller with the same code, then closes.
            setResult(RESULT_CODE_SUBMITTED)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back goes up one step at a time. The guest step returns to the form, and edition opened
        // from the detail returns to the detail. Any other case closes the screen, including
        // edition that was opened directly.
        if (viewModel.isEdition() && viewModel.isDisplayGuest()) {
            viewModel.setDisplayGuest(false)
            setUpViews()
        } else if (viewModel.isEdition() && viewModel.isEditFromDetail()) {
            // Edition started from the detail: going back cancels it and shows the detail again
            viewModel.setEditFromDetail(false)
            setEdition(false)
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    /**
     * Service errors are only logged through Timber here.
     */
    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override fun getToolbarId(): Int = R.id.tool_activity_expense_detail_or_edition

    /**
     * The title follows the mode, using strings from the library module's R.
     */
    override fun getToolbarTitle(): String = getString(
        if (viewModel.isEdition()) com.zenrarel.qualiacmodule.R.string.modify else com.zenrarel.qualiacmodule.R.string.detail
    )

    companion object {
        // Only the internal number is read here. All the extras reach the view model factory
        // through intent.extras.
        const val KEY_EXTRA_INTERNAL_NUMBER = "KEY_EXTRA_INTERNAL_NUMBER"
        const val KEY_EXTRA_IS_EDITION = "KEY_EXTRA_IS_EDITION"
        const val KEY_EXTRA_REFUSED_EXPENSES = "KEY_EXTRA_REFUSED_EXPENSES"
        const val KEY_EXTRA_IS_FROM_EXPENSE_REPORT_DETAIL_OR_SUBMISSION = "KEY_EXTRA_IS_FROM_EXPENSE_REPORT_DETAIL_OR_SUBMISSION"

        // The tags let the activity find its fragments again, including after the framework
        // recreates it.
        const val FRAGMENT_DETAIL_OR_EDITION_FORM = "FRAGMENT_DETAIL_OR_EDITION_FORM"
        const val FRAGMENT_GUEST_EDITION = "FRAGMENT_GUEST_EDITION"
        const val FRAGMENT_EXPENSE_PICTURE = "FRAGMENT_EXPENSE_PICTURE"

        // The two request codes tell the two kinds of result apart in onActivityResult.
        private const val REQUEST_CODE_GUEST = 9001
        private const val REQUEST_CODE_SUBMIT = 9003

        /**
         * Result codes handled by the callers, next to RESULT_OK for a saved expense
         */
        const val RESULT_CODE_SUBMITTED = 8001
        // Set by onPostDeleteExpenses.
        const val RESULT_CODE_DELETED = 8002

        /**
         * Get the intent to display or edit an expense <br></br>
         *
         * @param context                   The context <br></br>
         * @param internalNumber            The expense internal number <br></br>
         * @param toEdit                    If the expense opens in edition <br></br>
         * @param isFromDetailExpenseReport If opened from an expense report detail or submission (read only) <br></br>
         * @param isRefusedExpense          If the expense is a refused one <br></br>
         */
        fun getIntent(context: Context, internalNumber: String?, toEdit: Boolean, isFromDetailExpenseReport: Boolean, isRefusedExpense: Boolean): Intent {
            val intent = Intent(context, ExpenseDetailOrEditionActivity::class.java)
            // internalNumber may be null. onCreate then reads an empty number.
            intent.putExtra(KEY_EXTRA_INTERNAL_NUMBER, internalNumber)
            intent.putExtra(KEY_EXTRA_IS_EDITION, toEdit)
            intent.putExtra(KEY_EXTRA_IS_FROM_EXPENSE_REPORT_DETAIL_OR_SUBMISSION, isFromDetailExpenseReport)
            intent.putExtra(KEY_EXTRA_REFUSED_EXPENSES, isRefusedExpense)
            return intent
        }
    }
}
