package com.zenrarel.qdf.expensereports.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_GUEST_ADDED
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.adapters.CategoryAdapter
import com.zenrarel.qdf.expensereports.adapters.ExpenseGuestInformationAdapter
import com.zenrarel.qdf.expensereports.api.ExpensePojo
import com.zenrarel.qdf.expensereports.api.PostExpenseBody
import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qdf.expensereports.databinding.ActivityAddExpenseBinding
import com.zenrarel.qdf.expensereports.fragments.AddExpenseSelectCategoryFormFragment
import com.zenrarel.qdf.expensereports.fragments.CreateExpenseDocumentPickerFragment
import com.zenrarel.qdf.expensereports.fragments.ExpenseDetailOrEditionFragment
import com.zenrarel.qdf.expensereports.fragments.ExpenseGuestEditionFragment
import com.zenrarel.qdf.expensereports.model.Category
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.ExpenseOCRGedInfo
import com.zenrarel.qdf.expensereports.model.Guest
import com.zenrarel.qdf.expensereports.model.managers.CategoryManager
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.utils.ExpensesRequestUtils
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils
import com.zenrarel.qdf.expensereports.utils.ui.ActivityResultUtils
import com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel
import com.zenrarel.qdf.expensereports.viewModel.ExpenseGuestsViewModel
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.activity.LoadingActivity
import com.zenrarel.qualiacmodule.event.loading.OnLoadingFinish
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager
import com.zenrarel.qualiacmodule.model.QlcDocument
import com.zenrarel.qualiacmodule.services.QlcFoundationsService
import com.zenrarel.qualiacmodule.utils.KeyboardUtils
import com.zenrarel.qualiacmodule.utils.MultipartUtils
import com.zenrarel.qualiacmodule.utils.QlcDisposableObserver
import com.zenrarel.qualiacmodule.utils.network.CgdResponse
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import retrofit2.adapter.rxjava2.Result
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Activity used to create an expense
 */
@AndroidEntryPoint(BaseAbstractActivity::class)
class AddExpenseActivity : Hilt_AddExpenseActivity(), CategoryAdapter.OnAddExpenseSelectCategoryListener,
    ExpenseGuestInformationAdapter.OnExpenseGuestsListener, ExpensesRequestUtils.OnSaveExpenseRequestListener,
    ExpensesRequestUtils.OnGetExpenseUtilsListOfValuesRequestListener {
    /**
     * The ViewDataBinding
     */
    private lateinit var binding: ActivityAddExpenseBinding

    /**
     * The realm instance
     */
    private lateinit var realm: Realm

    @Inject
    lateinit var expenseService: QlcExpenseService

    @Inject
    lateinit var foundationService: QlcFoundationsService

    /**
     * The guest view model
     */
    private var guestsViewModel: ExpenseGuestsViewModel? = null

    /**
     * The view model
     */
    private lateinit var viewModel: AddExpenseViewModel

    /**
     * Object used to log on Firebase
     */
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private var mOCRReturningWithResult = false


    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    /**
     * Set up the save button <br></br>
     */
    private fun setUpButtonValidateClickListener() {
        binding.activityAddExpenseBtnValidate.setOnClickListener {

            //The category code we will post on the expense
            val categoryCode = viewModel.getChildCategoryValue() ?: return@setOnClickListener
            //Get the category depending on its code
            val category = CategoryManager.getCategory(realm, categoryCode) ?: return@setOnClickListener

            val expenseDoc = getToUploadDocument()

            //Check possibility to use OCR service for this expense creation
            if (isOCREnabledPreferences() && expenseDoc != null) {
                //Use OCR service for expense creation
                createExpenseFromOCR(expenseDoc, category)
            } else {
                //Use SAS service for expense creation
                createExpenseSas(categoryCode, category)
            }
        }
    }

    private fun isOCREnabledPreferences(): Boolean {
        return ZenrarelSharedPreferencesManager.getInstance(this)
            .getBoolean("KEY_SHARED_PREFERENCES_USE_OCR", false)
    }

    private fun createExpenseFromOCR(qlcDocument: QlcDocument, category: Category) {
        // The extension is uppercased with the default locale, so on some locales the letters may
        // differ from an ASCII uppercase.
        val ocrGedInfo = ExpenseOCRGedInfo("JUSTIFICATIF", qlcDocument.fileName, qlcDocument.extension.uppercase(Locale.getDefault()), true,
            true, true, category.code ?: "", "QFNNDF")

        // The upload info travels as a JSON form field next to the file part in the same multipart
        // request.
        val partInfosJson = MultipartBody.Part.createFormData("uploadInfosAsJson", ExpenseOCRGedInfo.toJson(ocrGedInfo))
        val partDocument = MultipartUtils.createMultipartFilePart(qlcDocument)

        val disposable = expenseService.postExpenseOCRDocument(partInfosJson, partDocument)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : QlcDisposableObserver<Result<CgdResponse<ExpensePojo>>>(this, true, false) {

                override fun onStart() {
                    super.onStart()
                    // The loading screen is started with REQUEST_CODE_OCR; its result lands in
                    // onActivityResult and sets mOCRReturningWithResult.
                    startActivityForResult(LoadingActivity.getIntent(baseContext, R.drawable.ocr_loading, getString(R.string
                        .document_analyse), getString(R.string.please_wait)), REQUEST_CODE_OCR)
                }

                override fun onNext(expensePojoResult: Result<CgdResponse<ExpensePojo>>) {

                    if (expensePojoResult.isError) {
                        //Problem with OCR service : send result error
                        EventBus.getDefault().post(OnLoadingFinish(RESULT_CODE_OCR_ERROR))
                        // The loading screen is told to close before the error is routed, so it
                        // never stays open waiting for a success that will not come.
                        onError(expensePojoResult.error()!!)
                    } else if (expensePojoResult.response() == null || !expensePojoResult.response()!!.isSuccessful) {
                        //Problem with OCR service : send result error
                        EventBus.getDefault().post(OnLoadingFinish(RESULT_CODE_OCR_ERROR))
                        this@AddExpenseActivity.handleError(expensePojoResult.response())
                    } else expensePojoResult.response()!!.body()?.let {
                        //Nominal scenario
                        try {
                            // A separate default Realm instance is opened here rather than the
                            // activity field; it is never closed in this block.
                            Realm.getDefaultInstance().executeTransaction { realm: Realm ->
                                //Mark the document as uploaded
                                qlcDocument.state = QlcDocument.STATE_UPLOADED
                                realm.insertOrUpdate(qlcDocument)
                            }
                        } catch (exception: Exception) {
                            Timber.e(exception)
                        }

                        // fromOCR is true so onPostCreateExpense skips the plain upload-and-show
                        // path when no information requests exist.
                        onPostCreateExpense(it, category, true)
                        // Success is posted only after the expense is stored, so the loading
                        // screen returns RESULT_CODE_OCR_SUCCESS once data is in place.
                        EventBus.getDefault().post(OnLoadingFinish(RESULT_CODE_OCR_SUCCESS))
                    }

                }
            })
        // Kept in the composite disposable so the request is disposed with the activity.
        compositeDisposable.add(disposable)
    }

    /**
     * Create the expense by calling the post expense API <br></br>
     *
     * @param categoryCode The category code <br></br>
     * @param category     The corresponding category <br></br>
     */
    private fun createExpenseSas(categoryCode: String, category: Category) {
        val body = PostExpenseBody(categoryCode)

        val disposable = expenseService.postExpense(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : QlcDisposableObserver<Result<CgdResponse<ExpensePojo>>>(this, true, false) {
                override fun onNext(expensePojoResult: Result<CgdResponse<ExpensePojo>>) {
                    if (expensePojoResult.isError) {
                        // A transport failure goes to the technical error handler; a
                        // non-successful HTTP reply goes to handleError.
                        this@AddExpenseActivity.handleTechnicalError(expensePojoResult.error())
                    } else if (expensePojoResult.response() == null || !expensePojoResult.response()!!.isSuccessful) {
                        this@AddExpenseActivity.handleError(expensePojoResult.response())
                    } else expensePojoResult.response()!!.body()?.let { onPostCreateExpense(it, category, false) }
                }
            })
        // Kept in the composite disposable so the request is disposed with the activity.
        compositeDisposable.add(disposable)
    }

    fun onPostCreateExpense(body: CgdResponse<ExpensePojo>, category: Category, fromOCR: Boolean) {

        realm.executeTransaction {
            //We create the expense from the payload and attach the category display information to it
            val expense = Expense.fromJson(body.payload, it, false, false)
            expense.natureDescription = category.description
            expense.color = category.color
            expense.pictureName = category.pictureName

            it.insertOrUpdate(expense)

            //Init guest list using expense not managed by Realm yet
            viewModel.currentCreatedExpense = ExpensesManager.getExpense(it, expense.internalNumber) ?: expense
            // The guest view model is keyed on the new internal number, so it can only be built
            // after the expense exists.
            setUpGuestsViewModel(expense.internalNumber)
        }

        //Retrieve Realm expense for this expense id (need to link to realm)
        val expense = ExpensesManager.getExpense(realm, body.payload?.internalNumber?.longValue.toString())

        //We only get and set up the expense list of values if some information requests exists
        if (expense != null) {
            // screenNumber is asserted non-null; an expense payload without a screen number throws
            // here.
            if (ExpensesRequestUtils.getExpenseInformationsRequests(expenseService, realm, expense.screenNumber!!).isNotEmpty()) {
                // When requests exist, the list of values is fetched first and
                // onPostGetExpenseListOfValues is called back once it arrives.
                ExpensesRequestUtils.getExpensesUtilsInformation(this, expenseService, this, realm, expense.screenNumber!!, true)
            } else if (!fromOCR) onPostGetExpenseListOfValues()
        }
    }

    /**
     * Init the guest view model <br></br>
     *
     * @param expenseInternalNumber The expense internal number <br></br>
     */
    private fun setUpGuestsViewModel(expenseInternalNumber: String) {
        val factory = ExpenseGuestsViewModel.ExpenseGuestsViewModelFactory(application, realm, expenseInternalNumber)
        guestsViewModel = ViewModelProvider(this, factory)[ExpenseGuestsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        realm = Realm.getDefaultInstance()

        val useCamera = intent.extras?.getBoolean(KEY_ARGS_ADD_FROM_CAMERA, false) ?: false
        val useGallery = intent.extras?.getBoolean(KEY_ARGS_ADD_FROM_GALLERY, false) ?: false

        val factory = AddExpenseViewModel.AddExpenseViewModelFactory(realm, useGallery, useCamera)
        viewModel = ViewModelProvider(this, factory)[AddExpenseViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        initFragmentPictureZone()
        initFragmentExpenseForm()

        // After recreation with the form already shown, the button must save rather than create a
        // new expense again.
        if (viewModel.displayExpenseForm) setUpClickListenerButtonSaveExpense()
        // Otherwise the button starts on the create path.
        else setUpButtonValidateClickListener()
    }

    /**
     * Init the fragment used to pick (or take) a picture<br></br>
     */
    private fun initFragmentPictureZone() {
        // A fragment restored by the framework under this tag is reused, so the picked document
        // survives recreation.
        val createExpenseDocumentPickerFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSE_PICTURE) as CreateExpenseDocumentPickerFragment?
        if (createExpenseDocumentPickerFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.activity_add_expense_frame_layout_picture_zone, createExpenseDocumentPickerFragment,
                    FRAGMENT_EXPENSE_PICTURE
                )
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.activity_add_expense_frame_layout_picture_zone, CreateExpenseDocumentPickerFragment(),
                    FRAGMENT_EXPENSE_PICTURE
                )
                .commit()
        }
    }

    /**
     * Init the fragment with expense form <br></br>
     */
    private fun initFragmentExpenseForm() {
        //If we are displaying the expense create form or the expense guest form fragment
        if (viewModel.displayExpenseForm || viewModel.displayGuestForm) {
            val createFormFragment =
                supportFragmentManager.findFragmentByTag(FRAGMENT_CREATE_FORM) as ExpenseDetailOrEditionFragment?
            if (createFormFragment != null) {
                supportFragmentManager.beginTransaction().replace(
                    R.id.activity_add_expense_frame_layout_form, createFormFragment,
                    FRAGMENT_CREATE_FORM
                )
                    .commit()

                // The form fragment may have been detached when the guest form was shown;
                // attaching it again makes it visible.
                supportFragmentManager
                    .beginTransaction()
                    .attach(createFormFragment)  // reattach the fragment to re-show it
                    .commit()
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.activity_add_expense_frame_layout_form,
                        ExpenseDetailOrEditionFragment.getInstance(true, viewModel.currentCreatedExpense.internalNumber),
                        FRAGMENT_CREATE_FORM
                    )
                    .commit()
            }

        } else {
            //If we are displaying the select category fragment
            val selectCategoryFragment =
                supportFragmentManager.findFragmentByTag(FRAGMENT_SELECT_CATEGORY) as AddExpenseSelectCategoryFormFragment?
            if (selectCategoryFragment != null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.activity_add_expense_frame_layout_form, selectCategoryFragment,
                        FRAGMENT_SELECT_CATEGORY
                    )
                    .commit()
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.activity_add_expense_frame_layout_form, AddExpenseSelectCategoryFormFragment.getInstance(),
                        FRAGMENT_SELECT_CATEGORY
                    )
                    .commit()
            }
        }
    }

    /**
     * When the title bar is set up <br></br>
     *
     * @return The title of the toolbar <br></br>
     */
    override fun getToolbarTitle(): String {
        return getString(com.zenrarel.qualiacmodule.R.string.creation)
    }

    /**
     * When we have the result of expense utils request for expense
     */
    override fun onPostGetExpenseListOfValues() {
        val expense = viewModel.currentCreatedExpense

        //If nothing selected or a document has been deleted nothing to upload
        val documentPickerFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSE_PICTURE) as CreateExpenseDocumentPickerFragment?

        if (documentPickerFragment != null) {
            // Only a newly picked document is uploaded; a document already saved is not sent again
            // here.
            val qlcDocument = documentPickerFragment.toUploadQlcDocument
            if (qlcDocument != null) {
                // The upload is keyed on the expense document identifier, so it must come after
                // the expense was created.
                ExpensesRequestUtils.uploadDocument(this, foundationService, qlcDocument, expense.getDocumentIdentifier())
            }
        }

        onPostCreateExpenseSas()
    }

    /**
     * When the expense is successfully created <br></br>
     */
    private fun onPostCreateExpenseSas() {
        // Set before the fragment swap so a recreation rebuilds the form instead of the category
        // picker.
        viewModel.displayExpenseForm = true

        //Create Fragment Detail edition for this expense only if the result of get data succeed
        supportFragmentManager.beginTransaction().replace(
            R.id.activity_add_expense_frame_layout_form,
            ExpenseDetailOrEditionFragment.getInstance(true, viewModel.currentCreatedExpense.internalNumber),
            FRAGMENT_CREATE_FORM
        ).commit()

        setUpButtonsConfirmFormText()
        // From here on the button saves the expense instead of creating another one.
        setUpClickListenerButtonSaveExpense()
    }

    /**
     * Set up the click listener on the "SAVE" button <br></br>
     */
    private fun setUpClickListenerButtonSaveExpense() {
        //Listener for button click
        binding.activityAddExpenseBtnValidate.setOnClickListener { onClickBtnSave() }
    }

    /**
     * When clicking on the save button <br></br>
     */

    private fun onClickBtnSave() {
        //Calling the saving procedure
        if (ExpensesUtils.couldHaveGuest(viewModel.currentCreatedExpense)) {
            if (viewModel.displayGuestForm) {
                putExpense()
            } else {
                viewModel.displayGuestForm()
                // The button text is refreshed after displayGuestForm changes, so it now reads
                // save.
                setUpButtonsConfirmFormText()
                initGuestFragment()
            }
        } else putExpense()
    }

    /**
     * When clicking on add expense button <br></br>
     */
    private fun putExpense() {

        // The keyboard is hidden first so any pending field edit is closed before the form fields
        // are read.
        KeyboardUtils.hideKeyboard(binding.activityAddExpenseFrameLayoutForm, this)
        val detailOrEditionFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_CREATE_FORM) as ExpenseDetailOrEditionFragment?
        val createExpenseDocumentPickerFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSE_PICTURE) as CreateExpenseDocumentPickerFragment?

        val dynamicFormFields = detailOrEditionFragment?.dynamicFormFields
        //Must be a new document (no uploaded document saved may be deleted on edition mode)
        val toUploadDocument = getToUploadDocument()
        // true is passed to fetch the deleted document; it is sent along so the save can remove
        // it.
        val deletedDocument = createExpenseDocumentPickerFragment?.getDeletedQlcDocument(true)

        ExpensesRequestUtils.saveExpenseAndExpenseDocument(this, expenseService, foundationService, this, realm, viewModel.currentCreatedExpense, dynamicFormFields, toUploadDocument, deletedDocument, viewModel.documentDataIdentifier)
    }

    private fun getToUploadDocument(): QlcDocument? {
        val createExpenseDocumentPickerFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_EXPENSE_PICTURE) as CreateExpenseDocumentPickerFragment?

        return createExpenseDocumentPickerFragment?.toUploadQlcDocument
    }

    /**
     * Set up the confirmation form buttons text <br></br>
     */
    private fun setUpButtonsConfirmFormText() {
        //Set up text of button validate
        binding.activityAddExpenseBtnValidate.text = getString(
            if (ExpensesUtils.couldHaveGuest(viewModel.currentCreatedExpense)) {
                // Next is shown only while the guest form is still to come; otherwise the button
                // reads save.
                if (!viewModel.displayGuestForm) {
                    R.string.next
                } else com.zenrarel.qualiacmodule.R.string.save
            } else com.zenrarel.qualiacmodule.R.string.save
        )
    }

    /**
     * When the expense has been successfully updated <br></br>
     */
    override fun onPostSaveExpense() {
        // RESULT_OK tells the caller an expense was saved.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * When the user clicks on the add guest button <br></br>
     */
    override fun onClickAddGuest() {
        startActivityForResult(
            AddGuestActivity.getInstance(
                this,
                viewModel.currentCreatedExpense.internalNumber ?: ""
            ), REQUEST_CODE_GUEST
        )
    }

    /**
     * When the user clicks on the delete guest button <br></br>
     *
     * @param guest The guest deleted <br></br>
     */
    override fun onDeleteGuest(guest: Guest) {
        // Nothing is deleted if the guest view model was never built, yet the snack bar still
        // shows.
        guestsViewModel?.deleteGuest(guest)

        QlcSnackBarUtils.getQlcSnackBar(
            this,
            findViewById(R.id.add_expense_layout_id)!!,
            getString(R.string.result_deleted_participant)
        ).show()
    }

    /**
     * When a parent category is selected <br></br>
     *
     * @param category The parent category code <br></br>
     */
    override fun onParentCategorySelected(category: String) {
        viewModel.setParentCategoryValue(category)
    }

    /**
     * When a child category is selected <br></br>
     *
     * @param code     The child category code <br></br>
     * @param position The child category position <br></br>
     */
    override fun onChildCategorySelected(code: String, position: Int) {
        viewModel.setChildCategoryValue(code)
        viewModel.childCategoryPosition = position
    }

    /**
     * When the user press the go back button from the child fragment to the parent fragment <br></br>
     */
    override fun onPressBackToParentCategory() {
        viewModel.reset()
    }

    private fun initGuestFragment() {
        KeyboardUtils.hideKeyboard(binding.activityAddExpenseFrameLayoutForm, this)
        val fragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_GUEST_EDITION) as ExpenseGuestEditionFragment?
        //Remove the document data fragment to prevent problems when switching with attach/detach
        val createFormFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_CREATE_FORM) as ExpenseDetailOrEditionFragment?
        if (createFormFragment != null) {
            // The form is detached, not removed, so its state is kept for when back returns to it.
            supportFragmentManager.beginTransaction().detach(createFormFragment).commit()
        }

        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.activity_add_expense_frame_layout_form, fragment,
                    FRAGMENT_GUEST_EDITION
                )
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.activity_add_expense_frame_layout_form, ExpenseGuestEditionFragment.getInstance(),
                    FRAGMENT_GUEST_EDITION
                )
                .commit()
        }

    }

    /**
     * When getting the results back from addGuestActivity <br></br>
     *
     * @param requestCode The callback code <br></br>
     * @param resultCode  The result <br></br>
     * @param data        Result object <br></br>
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_OCR) {
            // Only RESULT_CODE_OCR_SUCCESS counts; any other code, including a cancel, leaves the
            // flag false.
            mOCRReturningWithResult = resultCode == RESULT_CODE_OCR_SUCCESS
            // After a successful analysis with no information requests, the form is shown here.
            if (mOCRReturningWithResult && !viewModel.displayExpenseForm &&
                ExpensesRequestUtils.getExpenseInformationsRequests(expenseService, realm, viewModel.currentCreatedExpense.screenNumber!!).isEmpty()
            ) onPostCreateExpenseSas()
        } else if (requestCode == REQUEST_CODE_GUEST) {
            // 8003 is the code this screen treats as a guest added; other codes add nothing.
            if (resultCode == RESULT_CODE_GUEST_ADDED) {

                // guestsViewModel is null until an expense was created, so no guest is added
                // before that.
                guestsViewModel?.addGuest()

                //Display a snack-bar result after the new guest is added
                ActivityResultUtils.getSnackBarResult(
                    this,
                    binding.root, requestCode
                )?.show()
            }
        }
    }

    override fun onBackPressed() {
        val selectCategoryFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_SELECT_CATEGORY) as AddExpenseSelectCategoryFormFragment?
        val guestEditionFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_GUEST_EDITION) as ExpenseGuestEditionFragment?

        if (selectCategoryFragment != null && !viewModel.isDisplayingParentCategory()) {
            viewModel.reset()
        } else if (guestEditionFragment != null) {
            viewModel.displayGuestForm = false
            viewModel.displayExpenseForm = true
            setUpButtonsConfirmFormText()
            // initFragmentExpenseForm reuses and reattaches the detached form fragment, keeping
            // the entered values.
            initFragmentExpenseForm()
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity realm is closed after super so fragments torn down in super can still use
        // it.
        realm.close()
    }

    /**
     * Get the menu item identifier for the toolbar back button
     */
    override fun getToolbarId(): Int? {
        return R.id.tool_activity_add_expense
    }

    companion object {
        /**
         * KEY TO SPECIALIZE THE ORIGIN OF THE EXPENSE CREATION
         */
        const val KEY_ARGS_ADD_FROM_CAMERA = "KEY_ARGS_ADD_FROM_CAMERA"
        const val KEY_ARGS_ADD_FROM_GALLERY = "KEY_ARGS_ADD_FROM_GALLERY"

        /**
         * FRAGMENT TAGS
         */
        const val FRAGMENT_CREATE_FORM = "FRAGMENT_CREATE_FORM"
        const val FRAGMENT_GUEST_EDITION = "FRAGMENT_GUEST_EDITION"
        const val FRAGMENT_SELECT_CATEGORY = "FRAGMENT_SELECT_CATEGORY"
        const val FRAGMENT_EXPENSE_PICTURE = "FRAGMENT_EXPENSE_PICTURE"

        /**
         * KEY FOR RESULTS IN ONACTIVITYRESULT METHOD
         */
        const val KEY_EXTRAS_RESULT_GUEST = "KEY_EXTRAS_RESULT_GUEST"
        /**
         * Request codes must differ from each other and from the OCR code so onActivityResult can
         * tell them apart.
         */
        private const val REQUEST_CODE_GUEST = 9001

        /**
         * The OCR result codes are shared with the loading screen through OnLoadingFinish events.
         */
        const val REQUEST_CODE_OCR = 8001
        const val RESULT_CODE_OCR_SUCCESS = 4001
        const val RESULT_CODE_OCR_ERROR = 4002

        /**
         * Get the intent to create an expense from camera or gallery <br></br>
         *
         * @param context       The app context <br></br>
         * @param fromCamera    If we create the expense from camera <br></br>
         * @param fromGallery   If we create the expense from gallery <br></br>
         * @return The intent with method to allow only creating an expense.<br></br>
         */
        fun getIntent(context: Context, fromCamera: Boolean, fromGallery: Boolean): Intent {
            val intent = Intent(context, AddExpenseActivity::class.java)
            intent.putExtra(KEY_ARGS_ADD_FROM_CAMERA, fromCamera)
            intent.putExtra(KEY_ARGS_ADD_FROM_GALLERY, fromGallery)
            return intent
        }
    }
}
