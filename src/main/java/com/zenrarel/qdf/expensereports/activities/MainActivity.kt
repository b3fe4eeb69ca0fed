/*
 * Hosts the main expenses list and turns every user action on it into a request followed by a new
 * screen. Expenses and reports are loaded through ExpenseReportsRequestUtils when the activity is
 * created and again each time the view model's refreshing flag turns true. Taps, long presses, the
 * add button's bottom sheet and the selection-mode menu call request utilities, and each one
 * reports back through an onPost callback on this class. Those callbacks start the next activity
 * with a request code, and onActivityResult turns the returned request/result pair into a
 * snackbar. One Realm instance is opened in onCreate and closed in onDestroy, and the menu check,
 * the selection helpers and the requests all use it.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_CREATE_EXPENSE
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_EDIT_EXPENSE
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_SUBMIT_EXPENSE
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_UPDATE_SETTINGS
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_DELETE
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_OCR_DISABLED
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_OCR_ENABLED
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_SUBMIT
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.adapters.ExpensesAdapter
import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qdf.expensereports.fragments.MainExpensesListFragment
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.ExpenseReport
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.utils.ExpenseActivityUtils
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsFirebaseUtils
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsRequestUtils
import com.zenrarel.qdf.expensereports.utils.ExpensesRequestUtils
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils
import com.zenrarel.qdf.expensereports.utils.ui.ActivityResultUtils
import com.zenrarel.qdf.expensereports.viewModel.MainActivityViewModel
import com.zenrarel.qualiacmodule.activity.BottomAppBarActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.fragment.QlcBottomSheetFragmentBuilder
import com.zenrarel.qualiacmodule.fragment.QlcOnBottomSheetItemSelect
import com.zenrarel.qualiacmodule.model.QlcNavigationAction
import com.zenrarel.qualiacmodule.utils.ErrorDialog
import com.zenrarel.qualiacmodule.utils.FirebaseAnalyticsUtil
import com.zenrarel.qualiacmodule.utils.StringUtils
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import com.zenrarel.qualiacmodule.utils.ui.multiselection.CgdMultiSelectionViewModel

import dagger.hilt.android.AndroidEntryPoint

import io.realm.Realm

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements the listener interfaces of the request utilities and of the adapter, because every
 * call here passes `this` as the callback target.
 */
@AndroidEntryPoint(BottomAppBarActivity::class)
class MainActivity : Hilt_MainActivity(), QlcOnBottomSheetItemSelect,
    ExpensesRequestUtils.OnCategoriesRequestListener,
    ExpensesAdapter.OnExpensesActionsListener,
    ExpenseReportsRequestUtils.OnGetExpensesAndReportsRequestListener,
    ExpenseReportsRequestUtils.OnPrepareExpenseSubmissionRequestListener,
    ExpenseReportsRequestUtils.OnGetExpenseReportDetailRequestListener,
    ExpensesRequestUtils.OnGetExpenseDetailRequestListener,
    ExpensesRequestUtils.OnDeleteExpensesRequestListener {

    // View utils
    private lateinit var mainViewModel: MainActivityViewModel

    // Request utils
    @Inject
    lateinit var expenseService: QlcExpenseService

    // Data fields
    private lateinit var realm: Realm

    // Selection mode
    private var actionMode: ActionMode? = null
    /**
     * One callback instance is reused for every selection mode, and its methods write back into
     * actionMode and both view models.
     */
    private val actionModeCallback = ActionModeCallback()
    /**
     * Holds the selected expense internal numbers and is scoped to the activity through
     * viewModels, so the selection survives a configuration change.
     */
    private val multiSelectionViewModel by viewModels<CgdMultiSelectionViewModel<String>>()

    // Firebase
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Looked up by tag on each read instead of being cached, so after recreation it finds the
     * fragment the FragmentManager restored; it stays null until the add transaction has actually
     * run.
     */
    private val expensesFragment: MainExpensesListFragment?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSES) as MainExpensesListFragment?

    private fun setUpButtonCreateExpenseClickListener() {
        // The ids passed to each addItem are the values onBottomSheetItemSelect switches on, and
        // the three ids come from the companion object.
        binding.bottomAppBarFab.setOnClickListener {
            QlcBottomSheetFragmentBuilder(this)
                .setTitle(getString(com.zenrarel.qualiacmodule.R.string.add))
                .addItem(
                    BOTTOM_SHEET_ITEM_ID_CAMERA,
                    com.zenrarel.qualiacmodule.R.drawable.ic_add_a_photo,
                    getString(com.zenrarel.qualiacmodule.R.string.capture_picture)
                )
                .addItem(
                    BOTTOM_SHEET_ITEM_ID_GALLERY,
                    com.zenrarel.qualiacmodule.R.drawable.ic_add_photo_alternate,
                    getString(com.zenrarel.qualiacmodule.R.string.select_picture)
                )
                .addItem(
                    BOTTOM_SHEET_ITEM_ID_CREATE,
                    R.drawable.ic_edit,
                    getString(com.zenrarel.qualiacmodule.R.string.add)
                )
                .build()
                .show(supportFragmentManager, "add_expense")
        }
    }

    /**
     * Every choice first loads categories, and the two booleans record where the expense starts:
     * camera gives (true, false), gallery gives (false, true), and create or any other id gives
     * (false, false). The flags come back unchanged in onPostGetCategories.
     */
    override fun onBottomSheetItemSelect(itemId: Int) {
        when (itemId) {
            BOTTOM_SHEET_ITEM_ID_CAMERA -> {
                ExpensesRequestUtils.getCategories(
                    this,
                    expenseService,
                    this,
                    realm,
                    true,
                    false
                )
                // Camera and gallery log the same event name, so analytics cannot tell them apart.
                FirebaseAnalyticsUtil.logEvent(
                    mFirebaseAnalytics,
                    "main_floating_scan_create",
                    null
                )
            }
            BOTTOM_SHEET_ITEM_ID_GALLERY -> {
                ExpensesRequestUtils.getCategories(
                    this,
                    expenseService,
                    this,
                    realm,
                    false,
                    true
                )
                FirebaseAnalyticsUtil.logEvent(
                    mFirebaseAnalytics,
                    "main_floating_scan_create",
                    null
                )
            }
            else -> {
                ExpensesRequestUtils.getCategories(
                    this,
                    expenseService,
                    this,
                    realm,
                    false,
                    false
                )
                // Create and any unmatched id fall into this branch and log main_floating_create.
                FirebaseAnalyticsUtil.logEvent(
                    mFirebaseAnalytics,
                    "main_floating_create",
                    null
                )
            }
        }
    }

    /**
     * Runs only after categories are loaded, so AddExpenseActivity opens in camera, gallery or
     * manual mode. Its result is handled under REQUEST_CODE_CREATE_EXPENSE.
     */
    override fun onPostGetCategories(fromCamera: Boolean, fromGallery: Boolean) {
        startActivityForResult(
            AddExpenseActivity.getIntent(this, fromCamera, fromGallery),
            REQUEST_CODE_CREATE_EXPENSE
        )
    }

    /**
     * Order matters: realm is opened before any step that reads it, and the view model exists
     * before the selection-mode check and the observers use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get realm instance
        realm = Realm.getDefaultInstance()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Init view model
        mainViewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)

        // Add expenses fragment to the Activity
        initExpensesFragment()

        // Loading and displaying the expenses
        ExpenseReportsRequestUtils.getExpenses(
            this,
            this,
            expenseService,
            compositeDisposable,
            false
        )

        // isActionMode is kept in the view model, so a recreated activity reopens selection mode
        // when the previous instance was in it.
        if (mainViewModel.isActionMode) {
            launchMultiSelectMode()
        }
        // A tab change rebuilds the options menu. subscribeUI observes the same LiveData to
        // refresh the selection item's visibility.
        mainViewModel.tabSelectedPositionObservable.observe(
            this,
            Observer {
                invalidateOptionsMenu()
            }
        )

        // Create expense floating button
        setUpButtonCreateExpenseClickListener()

        // Observer mechanism
        subscribeUI()
    }

    // life cycle
    override fun onDestroy() {
        super.onDestroy()
        // Closed after super, and nothing here reads realm after this point.
        realm.close()
    }

    override fun onResume() {
        super.onResume()

        // The menu is cleared before inflating because onResume runs again on every return to the
        // screen, and inflating twice would duplicate the items.
        with(binding.bottomAppBarToolBar) {
            menu.clear()
            inflateMenu(R.menu.main_activity_menu)
            // The selection item toggles selection mode. The listener returns true for every item,
            // so any other item's click is consumed without an action.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.main_selection) {
                    if (actionMode == null) {
                        launchMultiSelectMode()
                    } else {
                        finishActionMode()
                    }

                    FirebaseAnalyticsUtil.logEvent(
                        mFirebaseAnalytics,
                        "main_action_selection_tap",
                        null
                    )
                }
                true
            }
        }

        setUpOptionMenu()
        // Every resume ends any open selection mode, which also clears the selection through
        // onDestroyActionMode.
        finishActionMode()
    }

    private fun setUpOptionMenu() {
        // The selection item is shown only on an expense tab that holds more than one expense in
        // Realm. Tab 0 counts ongoing expenses and other expense tabs count the rest, so 1 expense
        // hides the item and 2 show it.
        val isDisplayingExpenses = ExpensesUtils.isDisplayingExpenses(mainViewModel.tabSelectedPosition)

        with(binding.bottomAppBarToolBar) {
            if (isDisplayingExpenses) {
                menu?.findItem(R.id.main_selection)?.isVisible = ExpensesManager.getExpenses(
                    realm,
                    onGoing = mainViewModel.tabSelectedPosition == 0
                ).size > 1
            } else {
                menu?.findItem(R.id.main_selection)?.isVisible = false
            }
        }
    }

    private fun subscribeUI() {
        // Only a true value starts a request. onPostGetExpensesAndReports sets the flag back to
        // false, and that false value starts nothing, so the observer cannot loop.
        mainViewModel.getIsRefreshingObservable().observe(
            this
        ) {
            if (it) {
                // refresh and retrieve all expenses [SERVICE, REALM]
                ExpenseReportsRequestUtils.getExpenses(
                    this,
                    this,
                    expenseService,
                    compositeDisposable,
                    false
                )

                FirebaseAnalyticsUtil.logEvent(
                    mFirebaseAnalytics,
                    "main_list_refresh",
                    null
                )
            }
        }

        mainViewModel.tabSelectedPositionObservable.observe(
            this
        ) {
            setUpOptionMenu()
        }
    }

    /**
     * The load has finished, so the spinner stops and the selection item is recomputed against the
     * counts now in Realm.
     */
    override fun onPostGetExpensesAndReports() {
        mainViewModel.setIsRefreshing(false)
        setUpOptionMenu()
    }

    /**
     * Attaches the expenses list fragment, reusing the existing one if present
     */
    private fun initExpensesFragment() {
        val fragmentManager = supportFragmentManager
        var expensesFragment = expensesFragment

        // After recreation the restored fragment is put back under the same tag with replace;
        // otherwise a new one is added. The tag is what the expensesFragment getter searches for.
        if (expensesFragment != null) { // Already added to the activity.
            fragmentManager.beginTransaction()
                .replace(R.id.main_fragment, expensesFragment, FRAGMENT_EXPENSES).commit()
        } else {
            expensesFragment = MainExpensesListFragment.getInstance()
            fragmentManager.beginTransaction()
                .add(R.id.main_fragment, expensesFragment, FRAGMENT_EXPENSES).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Most branches only pick a snackbar, and it is shown once after the when block. The
        // submit branch shows its own snackbar directly.
        var snackbar: Snackbar? = null

        when (requestCode) {
            REQUEST_CODE_CREATE_EXPENSE -> {
                if (resultCode == RESULT_OK) {
                    snackbar = QlcSnackBarUtils.getQlcSnackBar(
                        this,
                        findViewById(R.id.main_fragment)!!,
                        getString(R.string.result_added_expense)
                    )
                }
            }
            // Submit and edit share this handling, and each result code gets its own response.
            REQUEST_CODE_SUBMIT_EXPENSE, REQUEST_CODE_EDIT_EXPENSE -> {
                if (resultCode == RESULT_OK) {
                    snackbar = QlcSnackBarUtils.getQlcSnackBar(
                        this,
                        findViewById(R.id.main_fragment)!!,
                        getString(R.string.result_save_done)
                    )
                } else if (resultCode == RESULT_CODE_SUBMIT) {
                    // The snackbar is built with REQUEST_CODE_SUBMIT_EXPENSE even when the edit
                    // screen returned the submit code.
                    ActivityResultUtils.getSnackBarResult(
                        this@MainActivity,
                        binding.root,
                        REQUEST_CODE_SUBMIT_EXPENSE
                    )?.show()
                    // Submitting leaves the selection mode, and setting the refresh flag makes the
                    // observer in subscribeUI reload the list.
                    finishActionMode()
                    mainViewModel.setIsRefreshing(true)
                } else if (resultCode == RESULT_CODE_DELETE) {
                    snackbar = QlcSnackBarUtils.getQlcSnackBar(
                        this,
                        findViewById(R.id.main_fragment)!!,
                        getString(R.string.result_deleted_expense)
                    )
                    // A deletion from the detail screen ends selection mode but does not start a
                    // refresh here.
                    finishActionMode()
                }
            }
            REQUEST_CODE_UPDATE_SETTINGS -> {
                // Only the two OCR codes produce a message; any other settings result is ignored.
                if (resultCode == RESULT_CODE_OCR_ENABLED || resultCode == RESULT_CODE_OCR_DISABLED) {
                    snackbar = QlcSnackBarUtils.getQlcSnackBar(
                        this,
                        findViewById(R.id.main_fragment)!!,
                        getString(
                            if (resultCode == RESULT_CODE_OCR_ENABLED)
                                R.string.ocr_enabled
                            else
                                R.string.ocr_disabled
                        )
                    )
                }
            }
        }

        if (snackbar != null) {
            showSnackBar(snackbar)
        }
    }

    private fun finishActionMode() {
        // Does nothing when no mode is open. Finishing a mode invokes onDestroyActionMode, which
        // resets the selection state.
        actionMode?.finish()
    }

    //region ExpensesAdapter.OnExpensesActionsListener
    override fun onLongClickExpense(expense: Expense) {
        // A long press enters selection mode and then marks the pressed expense, along with any
        // linked refused expenses, through setSelectedExpense.
        launchMultiSelectMode()

        setSelectedExpense(expense)
        FirebaseAnalyticsUtil.logEvent(
            mFirebaseAnalytics,
            "main_item_long_press",
            null
        )
    }

    override fun onClickExpense(expense: Expense) {
        // view expense detail [SERVICE, REALM, FIREBASE]
        ExpensesRequestUtils.getExpenseDetail(
            this,
            expenseService,
            this,
            realm,
            expense,
            false,
            false
        )

        FirebaseAnalyticsUtil.logEvent(
            mFirebaseAnalytics,
            "main_item_tap",
            ExpenseReportsFirebaseUtils.getMainItemTapTypeArgs(true)
        )
    }

    /**
     * Called once the detail is fetched. The refused flag comes from the tab selected at that
     * moment, and the result returns under REQUEST_CODE_EDIT_EXPENSE.
     */
    override fun onPostGetExpenseDetail(internalNumber: String?, toEdition: Boolean) {
        startActivityForResult(
            ExpenseDetailOrEditionActivity.getIntent(
                this,
                internalNumber,
                toEdition,
                isFromDetailExpenseReport = false,
                isRefusedExpense = mainViewModel.isRefusedSelectedTab
            ),
            REQUEST_CODE_EDIT_EXPENSE
        )
    }

    override fun onSubmitExpense(expenseInternalNumber: String) {
        FirebaseAnalyticsUtil.logEvent(
            mFirebaseAnalytics,
            "main_item_action_tap",
            ExpenseReportsFirebaseUtils.getSubmitActionArgs()
        )
        // Submit expense
        ExpenseActivityUtils.submitExpenses(
            this,
            expenseService,
            this,
            realm,
            arrayListOf(expenseInternalNumber),
            mainViewModel.isRefusedSelectedTab
        )
    }

    override fun onEditExpense(expense: Expense) {
        FirebaseAnalyticsUtil.logEvent(
            mFirebaseAnalytics,
            "main_item_action_tap",
            ExpenseReportsFirebaseUtils.getEditActionArgs()
        )
        ExpensesRequestUtils.getExpenseDetail(
            this,
            expenseService,
            this,
            realm,
            expense,
            false,
            true
        )
    }

    override fun onDeleteExpense(expenseInternalNumber: String) {
        FirebaseAnalyticsUtil.logEvent(
            mFirebaseAnalytics,
            "main_item_action_tap",
            ExpenseReportsFirebaseUtils.getDeleteActionArgs()
        )
        // Deletes one expense through ExpenseActivityUtils, while the multi-selection delete calls
        // ExpensesRequestUtils.deleteExpenses directly.
        ExpenseActivityUtils.deleteExpenses(
            this,
            expenseService,
            this,
            arrayListOf(expenseInternalNumber)
        )
    }
    //endregion

    //region OnPrepareExpenseSubmissionRequestListener
    override fun onPostPrepareInProgressSubmit(
        expensesInternalNumbers: List<String>,
        errorCause: String?
    ) {
        // Opens the report picker for the given expenses and forwards errorCause, which may be
        // null.
        startActivityForResult(
            SelectExpenseReportActivity.getIntent(
                this@MainActivity,
                expensesInternalNumbers,
                errorCause
            ),

            REQUEST_CODE_SUBMIT_EXPENSE
        )
    }

    override fun onPostPrepareSubmit(
        expenseReportInternalNumber: String,
        expensesInternalNumbers: List<String>,
        isRefused: Boolean
    ) {
        // Opens the target report in edit mode with the expenses to add. Its result returns under
        // REQUEST_CODE_SUBMIT_EXPENSE and is handled in onActivityResult.
        startActivityForResult(
            ExpenseReportDetailOrSubmitActivity.getEditInstance(
                this,
                expenseReportInternalNumber,
                expensesInternalNumbers,
                isRefusedExpenses = isRefused
            ),
            REQUEST_CODE_SUBMIT_EXPENSE
        )
    }

    override fun onPostPrepareEXPExpensesForSubmit(
        expenseReportInternalNumber: String,
        expenseReportOrigin: String,
        expensesInternalNumbers: List<String>
    ) {
        // Calls prepareSubmit again with the report number and origin given here instead of
        // opening a screen.
        ExpenseReportsRequestUtils.prepareSubmit(
            this,
            expenseService,
            this,
            expensesInternalNumbers,
            false,
            expenseReportInternalNumber,
            expenseReportOrigin
        )
    }
    //endregion

    //region OnGetExpenseReportDetailRequestListener
    override fun onClickExpenseReport(expenseReport: ExpenseReport) {
        ExpenseReportsRequestUtils.getExpenseReportDetailWithExpenses(
            this@MainActivity, expenseService, this@MainActivity, expenseReport.internalNumber
        )

        FirebaseAnalyticsUtil.logEvent(
            mFirebaseAnalytics,
            "main_item_tap",
            ExpenseReportsFirebaseUtils.getMainItemTapTypeArgs(false)
        )
    }

    override fun onPostGetExpenseReportDetail(reportInternalNumber: String) {
        // Started without a request code, so returning from the report screen shows no snackbar
        // and does not refresh the list.
        startActivity(
            ExpenseReportDetailOrSubmitActivity.getDetailInstance(
                this@MainActivity,
                reportInternalNumber
            )
        )
    }
    //endregion

    //region Selection mode
    override fun onSelectExpenseInMultiSelection(expense: Expense) {
        // When the selection still has elements, invalidate() runs onPrepareActionMode again and
        // updates the title count. When it is empty, selection mode closes.
        setSelectedExpense(expense)
        if (multiSelectionViewModel.hasSelectedElements.value == true) {
            actionMode?.invalidate()
        } else {
            finishActionMode()
        }
    }

    private fun setSelectedExpense(expense: Expense) {
        // The expense is passed to the multi-selection view model first.
        multiSelectionViewModel.onElementSelected(expense.internalNumber)

        // Automatically select associated refused expenses
        ExpensesManager.getRefusedExpensesAssociatedWithExpenseReport(
            realm,
            expense.expenseReportInternalNumberForSubmit ?: return
        ).forEach {
            multiSelectionViewModel.onElementSelected(it)
        }
    }

    private fun launchMultiSelectMode() {
        // startSupportActionMode also runs onCreateActionMode, which assigns actionMode too. The
        // flag is saved so onCreate can reopen selection mode after recreation.
        actionMode = startSupportActionMode(actionModeCallback)
        mainViewModel.isActionMode = true
        setUpActionModeTitle()
    }

    private fun setUpActionModeTitle() {
        val selectedElements = multiSelectionViewModel.selectedElements.value
        // With 3 selected, the title is number_expense filled with "3". An empty selection shows
        // the app name instead.
        actionMode?.title = if (multiSelectionViewModel.selectedElements.value?.size != 0) {
            StringUtils.getStringWithValue(
                getString(R.string.number_expense),
                *arrayOf(selectedElements?.size.toString())
            )
        } else {
            getString(R.string.app_name)
        }
    }

    /**
     * Inner, so the callback can write the activity's actionMode and reach both view models.
     */
    protected inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            actionMode = mode
            mode.menuInflater.inflate(R.menu.menu_expense, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The edit action is hidden in selection mode, and the title is recomputed on every
            // invalidate().
            menu.findItem(R.id.expense_edit).isVisible = false
            setUpActionModeTitle()
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // The mode is not finished here: delete finishes it after confirmation, and submit
            // finishes it in onActivityResult.
            onMultiSelectionActionExpenses(item.itemId)
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Runs both when finishActionMode calls finish() and when the user dismisses the mode,
            // so both paths clear the selection and reset the saved flag.
            actionMode = null
            multiSelectionViewModel.onClearSelection()
            mainViewModel.isActionMode = false
        }
    }

    private fun onMultiSelectionActionExpenses(actionId: Int) {
        // An id of -1 skips the action and the analytics entirely. An empty selection skips the
        // action, but the analytics event is still logged.
        if (actionId != -1) {
            multiSelectionViewModel.selectedElements.value?.let { elements ->
                if (elements.isNotEmpty()) {
                    when (actionId) {
                        R.id.expense_delete -> {
                            // With more than one element, the confirmation names the count: 3
                            // selected gives confirm_delete_selected_expenses with "3"; otherwise
                            // the singular message is used.
                            val deleteDialogMessage = if (elements.size > 1) {
                                StringUtils.getStringWithValue(
                                    getString(R.string.confirm_delete_selected_expenses),
                                    *arrayOf(elements.size.toString())
                                )
                            } else
                                getString(R.string.confirm_delete_expense)

                            // Confirming deletes a copy of the selected ids made by toList() and
                            // then closes the mode. Cancel only dismisses the dialog, so the
                            // selection stays.
                            ErrorDialog.getErrorDialogBuilder(
                                this,
                                getString(R.string.delete),
                                deleteDialogMessage
                            ) { _, _ ->
                                ExpensesRequestUtils.deleteExpenses(
                                    this,
                                    expenseService,
                                    this,
                                    elements.toList()
                                )
                                finishActionMode()
                            }.apply {
                                setNegativeButton(
                                    getString(R.string.cancel)
                                ) { dialog, _ -> dialog?.dismiss() }
                            }.create().show()
                        }
                        R.id.expense_submit -> {
                            // Submits every selected id, using the refused flag of the current
                            // tab.
                            ExpenseActivityUtils.submitExpenses(
                                this,
                                expenseService,
                                this,
                                realm,
                                elements.toList(),
                                mainViewModel.isRefusedSelectedTab
                            )
                        }
                    }
                }
            }
            FirebaseAnalyticsUtil.logEvent(
                mFirebaseAnalytics,
                "main_selection_mode_action_tap",
                ExpenseReportsFirebaseUtils.getSelectionModeActionTabArgs(actionId == R.id.expense_delete)
            )
        }
    }

    override fun onPostDeleteExpenses(numberOfDeletedExpenses: Int) {
        showSnackBar(
            QlcSnackBarUtils.getQlcSnackBar(
                this,
                findViewById(R.id.main_fragment)!!,
                if (numberOfDeletedExpenses > 1) {
                    StringUtils.getStringWithValue(
                        getString(R.string.result_deleted_expenses),
                        *arrayOf(numberOfDeletedExpenses.toString())
                    )
                } else {
                    getString(R.string.result_deleted_expense)
                }
            )
        )

        // Ends selection mode after every delete, whether it started from selection mode or from
        // an item action.
        finishActionMode()
    }
    //endregion

    //region Drawer
    override fun onClickDrawerSettings() {
        // The settings result is read in the REQUEST_CODE_UPDATE_SETTINGS branch of
        // onActivityResult.
        startActivityForResult(settingsIntent, REQUEST_CODE_UPDATE_SETTINGS)
    }
    //endregion

    //region Base activity configuration
    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        // Both error hooks only write the exception to Timber at error level.
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override val appInfo: ApplicationInfo get() = applicationInfo

    override val aboutIntent: Intent get() = AboutActivity.newInstance(this)

    override val settingsIntent: Intent get() = SettingsActivity.getIntent(this)

    /**
     * No extra navigation actions are supplied, so onNavigationActionSelected has nothing to
     * handle.
     */
    override val qlcNavigationActions: ArrayList<QlcNavigationAction> get() = arrayListOf()

    override fun onNavigationActionSelected(actionId: Int) {}

    override val floatingActionButtonIcon: Drawable? get() {
        return ContextCompat.getDrawable(this, R.drawable.ic_edit_white)
    }

    override val mainViewId: Int get() {
        return R.layout.activity_main
    }

    override val isFloatingButtonAlignEnd: Boolean get() {
        return true
    }
    //endregion

    companion object {
        /**
         * The three ids must stay distinct; CREATE is matched only through the else branch of
         * onBottomSheetItemSelect.
         */
        const val BOTTOM_SHEET_ITEM_ID_CAMERA = 7001
        const val BOTTOM_SHEET_ITEM_ID_GALLERY = 7002
        const val BOTTOM_SHEET_ITEM_ID_CREATE = 7003

        /**
         * The same tag is used to add the fragment and to find it later.
         */
        private const val FRAGMENT_EXPENSES = "FRAGMENT_EXPENSES"
    }
}
