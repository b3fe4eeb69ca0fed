package com.zenrarel.qualiacmodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.SearchListItemActivity;
import com.zenrarel.qualiacmodule.adapter.DynamicFormAdapter;
import com.zenrarel.qualiacmodule.model.DynamicFormAutoCompleteField;
import com.zenrarel.qualiacmodule.model.DynamicFormButtonToggleGroup;
import com.zenrarel.qualiacmodule.model.DynamicFormDateField;
import com.zenrarel.qualiacmodule.model.DynamicFormField;
import com.zenrarel.qualiacmodule.model.DynamicFormListField;
import com.zenrarel.qualiacmodule.model.DynamicFormStepper;
import com.zenrarel.qualiacmodule.model.DynamicFormSwitch;
import com.zenrarel.qualiacmodule.model.DynamicFormTimeField;
import com.zenrarel.qualiacmodule.model.DynamicInformation;
import com.zenrarel.qualiacmodule.model.KeyValueObject;
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivity;
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration;
import com.zenrarel.qualiacmodule.utils.DateTimeUtils;
import com.zenrarel.qualiacmodule.utils.DynamicInformationUtil;
import com.zenrarel.qualiacmodule.utils.NumberUtils;
import com.zenrarel.qualiacmodule.viewmodel.DynamicFormViewModel;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Manages Dynamic Form edit and detail layouts.
 */
public abstract class DynamicFormFragment extends Fragment implements DynamicFormAdapter.OnDynamicFormAdapterListener {

    public static final String LOG_TAG = "CGDLOG_DynamicFormFragment";

    /**
     * {@link Bundle} keys used in arguments
     */
    public static final String KEY_EXTRA_INTERNAL_NUMBER = "KEY_EXTRA_INTERNAL_NUMBER";
    public static final String KEY_EXTRA_IS_EDITION = "KEY_EXTRA_IS_EDITION";
    public static final String KEY_EXTRA_IS_MULTIPLE_FRAGMENT_IN_SAME_ACTIVITY =
            "KEY_EXTRA_IS_MULTIPLE_FRAGMENT_IN_SAME_ACTIVITY";

    /**
     * Main realm instance.
     */
    protected Realm realm;

    /**
     * ViewModel used to represent the Form Fields and update the UI.
     */
    protected DynamicFormViewModel viewModel;

    /**
     * Indicates whether this fragment display edit view or detail view.
     */
    protected boolean mIsEdition;

    /**
     * Indicates whether several Dynamic Form fragments share the same Activity,
     * in which case the ViewModel is scoped to this fragment.
     */
    protected boolean mIsMultipleFragmentInSameActivity;

    /**
     * Internal number of given entity.
     */
    protected String mRealmObjectInternalNumber;

    // ---------- Layouts ----------

    /**
     * Recycler view to display Dynamic Form Fields in Edit View.
     */
    protected RecyclerView recyclerViewEdition;

    /**
     * Linear layout used to display Dynamic Form Fields in Detail View.
     */
    protected LinearLayout linearLayoutDetail;

    // ---------- Getters ----------

    /**
     * Get Dynamic Form Fields.
     *
     * @return Dynamic Form Fields of this Dynamic Form, if there is some.
     */
    public List<DynamicFormField> getDynamicFormFields() {
        return viewModel.getFields();
    }

    /**
     * Set Dynamic Form Fields and save it in the ViewModel.
     * Create new {@link DynamicFormViewModel} instance if we have none.
     *
     * @param dynamicFormFields The Dynamic Form Fields to save.
     */
    protected void setDynamicFormFields(final @NonNull List<DynamicFormField> dynamicFormFields) {

        // Falls back to the Activity-scoped ViewModel when called before onCreate, so fields set
        // this way are shared with any fragment using the Activity scope.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(DynamicFormViewModel.class);
        }

        viewModel.setFields(dynamicFormFields);
    }

    /**
     * Set whether this fragment displays the edit view, and reset the observed Dynamic Form Fields.
     *
     * @param mIsEdition true for edit view, false for detail view.
     */
    public void setIsEdition(boolean mIsEdition) {
        this.mIsEdition = mIsEdition;
        // Clearing the LiveData makes notifyObservers a no-op until a new one is set, so observers
        // from the previous mode stop receiving field updates.
        viewModel.setMutableDynamicFormFields(null);
    }

    // ---------- OnDynamicFormAdapterListener Override Methods ----------

    @Override
    public void onDynamicFormFocusChanged(
            final @NonNull String fieldId,
            final int fieldPosition,
            final String fieldValue,
            final boolean state) {
        //Intentionally empty
    }

    @Override
    public void onDynamicFormTextEntered(
            final @NonNull String fieldId,
            final int fieldPosition,
            final String fieldValue) {

        final DynamicFormField field = viewModel.getFieldFromId(fieldId);

        if (field != null) {

            String value = fieldValue;

            if (!TextUtils.isEmpty(value)) {
                // Decimal input types use a decimal point instead of a comma
                if (field.getInputType() == 13
                        || field.getInputType() == 23) {
                    value = NumberUtils.replaceNumberWithCommaByDecimalPoint(value);
                }
            } else {
                // An empty string is stored as null so an untouched field and a cleared field hold
                // the same value.
                value = null;
            }

            field.setFieldValue(value);

            notifyObservers();
        }
    }

    @Override
    public void onDynamicFormDivisionTextActionMenuClicked(final @NonNull String fieldId, final int actionMenuId) {
        //Intentionally empty
    }

    @Override
    public void onDynamicFormScanEvent(final int fieldPosition,
                                       final String fieldName,
                                       final String valueScanned,
                                       final String fieldId) {
        // A null scanned value means the user asked to scan: the scanner is launched and its
        // result comes back through scanFieldActivityLauncher, which calls this method again with
        // the barcode.
        if (valueScanned == null) {
            scanFieldActivityLauncher.launch(ScanActivity.Companion.getIntent(requireContext(), fieldName, fieldId, fieldPosition));
        } else {
            final DynamicFormField field = viewModel.getFieldFromId(fieldId);
            if (field != null) {
                field.setFieldValue(valueScanned);
                if (field instanceof DynamicFormListField) {
                    List<KeyValueObject> list = ((DynamicFormListField) field).getValues();

                    // For list fields the scanned text is matched case-insensitively against the
                    // list keys; when no entry matches, a key/value pair made of the raw scan is
                    // kept so the value is still displayed.
                    final int position = KeyValueObject.Companion.getPositionInListIgnoringCaseAndOrder(valueScanned, list, true);
                    if (position != -1) {
                        field.setFieldKeyValue(list.get(position));
                    } else {
                        field.setFieldKeyValue(new KeyValueObject(valueScanned, valueScanned));
                    }
                }
                // The single row is refreshed before observers are notified so the visible field
                // matches the posted state.
                updateRecycler(fieldPosition);
                notifyObservers();
            }
        }
    }

    /**
     * Update the existing {@link DynamicFormAdapter} with the {@link DynamicFormViewModel} Dynamic Form Fields,
     * or set a new one if there is none.
     */
    @Deprecated //Replace by updateRecycler
    protected void notifyOfCreateAdapter() {
        if (recyclerViewEdition != null) {
            DynamicFormAdapter adapter = (DynamicFormAdapter) recyclerViewEdition.getAdapter();
            if (adapter != null) {
                adapter.setmFields(viewModel.getFields());
                adapter.notifyDataSetChanged();
            } else {
                recyclerViewEdition.setAdapter(
                        new DynamicFormAdapter(
                                getActivity(),
                                requireActivity().getSupportFragmentManager(),
                                viewModel.getFields(),
                                this));
            }
        }
    }

    @Override
    public void onDynamicFormEndButtonClicked(final @NonNull String fieldId) {
        //Intentionally empty
    }

    @Override
    public void onDynamicFormFileRemoveButtonClicked(
            final @NonNull String fieldId,
            final int fieldPosition,
            final @NonNull String filePath) {
        //Intentionally empty
    }

    @Override
    public void onDynamicFormFileNameClicked(
            final @NonNull String fieldId,
            final int fieldPosition,
            final @NonNull String filePath) {
        //Intentionally empty
    }

    @Override
    public void onDynamicFormButtonClicked(final @NonNull String fieldId, final int fieldPosition) {
        //Intentionally empty
    }

    /**
     * Check only the selected button of the given button toggle group.
     *
     * @param fieldId           the buttonToggleGroup id.
     * @param selectedButtonId  the selected button id.
     */
    @Override
    public void onDynamicFormButtonToggleGroupStateChanged(String fieldId, int selectedButtonId) {
        // Only the model is updated here; the toggle group view is assumed to already show the new
        // selection, so no recycler refresh is done.
        if (viewModel.getFields() != null && recyclerViewEdition != null) {

            final DynamicFormField field = viewModel.getFieldFromId(fieldId);
            if(field !=null && field instanceof DynamicFormButtonToggleGroup){
                for(DynamicFormButtonToggleGroup.DynamicFormButtonToggleButtonInfo buttonInfo : ((DynamicFormButtonToggleGroup) field).getButtons()){
                    // Exactly one button ends up checked when selectedButtonId matches a button;
                    // if none matches, all are unchecked.
                    buttonInfo.setChecked(buttonInfo.getId() == selectedButtonId);
                }
            }
        }
    }

    @Override
    public void onDynamicFormValueSelectedEvent(@NonNull String fieldId, int fieldPosition, KeyValueObject value) {

        final DynamicFormField field = viewModel.getFieldFromId(fieldId);

        if (field != null) {
            // A null selection clears both the raw value and the key/value pair.
            field.setFieldValue(value != null ? value.getKey() : null);
            field.setFieldKeyValue(value);

            notifyObservers();
        }
    }

    @Override
    public void onDynamicFormAutocompleteSelectedEvent(@NonNull String fieldId, int fieldPosition, KeyValueObject value) {
        final DynamicFormField field = viewModel.getFieldFromId(fieldId);

        if (field != null) {
            if (field instanceof DynamicFormAutoCompleteField) {
                ((DynamicFormAutoCompleteField) field).setSelectedValue(value);
            }
            field.setFieldValue(value != null ? value.getKey() : null);
            field.setFieldKeyValue(value);

            notifyObservers();
        }
    }

    @Override
    public void onDynamicFormValidateField(final @NonNull String fieldId,
                                           final int fieldPosition,
                                           final String fieldValue) {
        //Intentionally empty
    }

    @Override
    public void onDynamicFormStepperEvent(@NonNull String fieldId, int fieldPosition, boolean isMinus) {

        // The cast assumes this callback only comes from stepper fields; another field type with
        // this id throws ClassCastException.
        final DynamicFormStepper field = (DynamicFormStepper) viewModel.getFieldFromId(fieldId);

        if (field != null) {
            if (isMinus) {
                field.minusStepper();
            } else {
                field.plusStepper();
            }

            updateRecycler(fieldPosition);
            notifyObservers();
        }
    }

    @Override
    public void onDynamicFormSwitchStateChanged(@NonNull String fieldId, int fieldPosition, boolean checked) {
        // Same cast assumption as the stepper: only switch fields may send this event.
        final DynamicFormSwitch field = (DynamicFormSwitch) viewModel.getFieldFromId(fieldId);

        if (field != null) {
            field.setChecked(checked);

            notifyObservers();
        }
    }

    @Override
    public void onDynamicFormDatePicked(@NonNull String fieldId, int fieldPosition, long datePicked) {

        if (viewModel.getFields() != null && recyclerViewEdition != null) {

            DynamicFormField field = viewModel.getFieldFromId(fieldId);
            // The date field keeps a display-formatted date in addition to the field value in edit
            // format.
            if (field instanceof DynamicFormDateField) {
                // Change the "formattedDate" to new one pickedDate
                Date newDate = new Date(datePicked);
                ((DynamicFormDateField) field).setFormattedDate(
                        DateTimeUtils.INSTANCE.getFormatDateFromDate(newDate));
            }
            if (field != null) {
                // Parsing or formatting failures are logged and leave the field value unchanged,
                // and no refresh or notification happens.
                try {
                    Date newDate = new Date(datePicked);
                    // Store fieldValue in edit date format
                    field.setFieldValue(
                            DateTimeUtils.INSTANCE.getToEditDateFormat(
                                    DateTimeUtils.INSTANCE.getFormatDateFromDate(newDate)));

                    updateRecycler(fieldPosition);
                    notifyObservers();
                } catch (Exception e) {Timber.e(e,LOG_TAG);}
            }
        }
    }

    @Override
    public void onSearchableFieldClicked(@NonNull final String fieldId, final int fieldPosition) {

        final DynamicFormField field = viewModel.getFieldFromId(fieldId);

        if (field instanceof DynamicFormListField) {

            final DynamicFormListField searchableField =
                    (DynamicFormListField) field;

            // The current value's position is passed so the search list can preselect it.
            final int selectedValuePosition = KeyValueObject.Companion.getPositionInList(
                    field.getPostValue(),
                    searchableField.getValues());

            final Intent intent = SearchListItemActivity.getIntent(requireContext(),
                    searchableField.getValues(),
                    field.getFieldName(),
                    fieldPosition,
                    selectedValuePosition,
                    searchableField.getDisplayKeys());

            selectValue.launch(intent);
        }
    }

    /**
     * Launches {@link SearchListItemActivity} and forwards the selected item to {@link #onSearchListItemResult}.
     **/
    private final ActivityResultLauncher<Intent> selectValue = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {

                Intent data = result.getData();

                if (data != null) {

                    // A missing position extra becomes -1, which onSearchListItemResult ignores.
                    onSearchListItemResult(
                            data.getIntExtra("KEY_RESULT_FIELD_POSITION", -1),
                            data.getBooleanExtra("KEY_RESULT_ERASE", false),
                            data.getStringExtra("KEY_RESULT_SELECTED_KEY"),
                            data.getStringExtra("KEY_RESULT_SELECTED_VALUE"));
                }
            });

    protected void onSearchListItemResult(int fieldPosition, boolean isErase, String selectedKey, String selectedValue) {

        // The result is applied by position, not id, so the field list must not have been
        // reordered or replaced with a shorter one while the search screen was open.
        if (fieldPosition != -1
                && viewModel.getFields() != null
                && viewModel.hasFieldAtPosition(fieldPosition)) {
            DynamicFormField field = viewModel.getFields().get(fieldPosition);
            if (field != null) {
                // Erase clears the field even without a selection; a non-erase result with a
                // missing key or value is ignored.
                if (isErase) {
                    field.setFieldValue(null);
                    field.setFieldKeyValue(null);

                    updateRecycler(fieldPosition);
                    notifyObservers();
                } else if (selectedKey != null && selectedValue != null) {
                    field.setFieldValue(selectedValue);
                    field.setFieldKeyValue(new KeyValueObject(selectedKey, selectedValue));

                    updateRecycler(fieldPosition);
                    notifyObservers();
                }
            }
        }
    }

    /**
     * Notify LiveData of Dynamic Form Fields changes.
     */
    public void notifyObservers() {
        if (viewModel.getMutableDynamicFormFields() != null) {
            // postValue allows calling from any thread, but observers get the update
            // asynchronously and several quick posts may be merged into the last one.
            viewModel.getMutableDynamicFormFields().postValue(viewModel.getFields());
        }
    }

    @Override
    public void onTimePicked(@NonNull String fieldId, int fieldPosition, int hourOfDay, int minute) {

        // The cast assumes only time fields send this event.
        final DynamicFormTimeField field = (DynamicFormTimeField) viewModel.getFieldFromId(fieldId);

        if (field != null) {
            field.setInputHour(hourOfDay);
            field.setInputMinute(minute);

            updateRecycler(fieldPosition);
            notifyObservers();
        }
    }

    /**
     * Create fragment args bundle with given internalNumber.
     *
     * @param internalNumber The internalNumber of entity to edit.
     * @return New fragment arguments Bundle.
     */
    @Deprecated
    protected static Bundle getArgumentsBundle(
            @Nullable final String internalNumber,
            final boolean formIsEdition) {

        final Bundle arguments = new Bundle();

        if (internalNumber != null) {
            arguments.putString(KEY_EXTRA_INTERNAL_NUMBER, internalNumber);
        }

        arguments.putBoolean(KEY_EXTRA_IS_EDITION, formIsEdition);

        return arguments;
    }

    protected static Bundle getArgumentsBundle(
            final String internalNumber,
            final boolean isEdition,
            final boolean isMultipleFragmentInSameActivity) {

        final Bundle arguments = new Bundle();

        if (internalNumber != null) {
            arguments.putString(KEY_EXTRA_INTERNAL_NUMBER, internalNumber);
        }

        arguments.putBoolean(KEY_EXTRA_IS_EDITION, isEdition);
        arguments.putBoolean(KEY_EXTRA_IS_MULTIPLE_FRAGMENT_IN_SAME_ACTIVITY, isMultipleFragmentInSameActivity);
        return arguments;
    }

    /**
     * Get realm instance, and fragment arguments.
     *
     * @param savedInstanceState Unused Activity saved instances.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable options menu for this fragment
        setHasOptionsMenu(true);

        // Get fragment arguments
        getArgs();

        //Init realm instance
        realm = Realm.getDefaultInstance();

        // With several forms in one Activity, each fragment gets its own ViewModel; otherwise the
        // Activity-scoped one is shared, for example with setDynamicFormFields callers.
        if (mIsMultipleFragmentInSameActivity) {
            viewModel = new ViewModelProvider(this).get(DynamicFormViewModel.class);
        } else {
            viewModel = new ViewModelProvider(requireActivity()).get(DynamicFormViewModel.class);
        }
    }

    /**
     * Get the fragment arguments,
     * Set the formIsEdition according to the arguments.
     */
    private void getArgs() {

        final Bundle arguments = getArguments();

        if (arguments != null) {

            if (arguments.containsKey(KEY_EXTRA_INTERNAL_NUMBER)) {
                mRealmObjectInternalNumber = arguments.getString(KEY_EXTRA_INTERNAL_NUMBER);
            }

            // Without the edition key the fragment defaults to the detail view.
            this.mIsEdition = arguments.containsKey(KEY_EXTRA_IS_EDITION)
                    && arguments.getBoolean(KEY_EXTRA_IS_EDITION);
            this.mIsMultipleFragmentInSameActivity = arguments.getBoolean(KEY_EXTRA_IS_MULTIPLE_FRAGMENT_IN_SAME_ACTIVITY, false);
        }
    }

    /**
     * Inflate the edit or detail content layout resource in given ViewGroup according to mIsEdition,
     * and keep a reference to its recycler view or linear layout.
     *
     * @param inflater           The layout inflater used to inflate content.
     * @param container          The content container.
     * @param savedInstanceState Unused saved instance state.
     * @return New inflated content view.
     */
    protected View inflateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        final View rootView;

        if (mIsEdition) {
            rootView = inflater.inflate(R.layout.dynamic_form_edition_layout, container, false);

            recyclerViewEdition = rootView.findViewById(R.id.dynamic_form_edition_recycler_view);
        } else {
            rootView = inflater.inflate(R.layout.dynamic_form_detail_layout, container, false);

            linearLayoutDetail = rootView.findViewById(R.id.dynamic_form_detail_linear_layout);
        }

        return rootView;
    }

    /**
     * Initialize the Edit View: layout manager, item spacing and adapter.
     */
    protected void initEditionView() {

        if (recyclerViewEdition != null) {

            final LinearLayoutManager linearLayoutManager;
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerViewEdition.setLayoutManager(linearLayoutManager);

            final int verticalSpaceHeight = (int) getResources().getDimension(R.dimen.list_divider_height);
            recyclerViewEdition.addItemDecoration(new VerticalSpaceItemDecoration(verticalSpaceHeight));

            // -1 rebuilds every row, or creates the adapter on first call.
            updateRecycler(-1);
        }
    }

    /**
     * Initialize the Dynamic Form Detail View with the dynamic information of the ViewModel.
     *
     * @param container the content container.
     */
    protected void initDetailView(final ViewGroup container) {
        if (linearLayoutDetail != null) {
            final List<DynamicInformation> dynamicInformation = viewModel.getDynamicInformation();
            // A one-element array so the called utility can advance the view order counter and the
            // caller sees the change; it starts at the number of information items.
            int[] viewOrder = {dynamicInformation.size()};
            linearLayoutDetail.removeAllViews();
            linearLayoutDetail.addView(
                    DynamicInformationUtil.INSTANCE.getDynamicInformationLayout(
                            requireActivity(),
                            LayoutInflater.from(getContext()),
                            container,
                            dynamicInformation,
                            1,
                            viewOrder,
                            false,
                            false,
                            null));
        }
    }

    // ---------- Scan methods ----------

    private final ActivityResultLauncher<Intent> scanFieldActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A result code of 0 is accepted here as the scanner's success result.
                if (result.getResultCode() == 0) {

                    final Intent data = result.getData();
                    if (data != null) {
                        if (data.getStringExtra("Barcode") != null) {

                            final String barcode = data.getStringExtra("Barcode");
                            final String fieldId = data.getStringExtra("FieldId");
                            final int fieldPosition = data.getIntExtra("FieldPosition", -1);

                            if (fieldId != null) {
                                DynamicFormField field = viewModel.getFieldFromId(fieldId);
                                if (field != null) {
                                    // The field id from the stored field is passed back, and a
                                    // non-null barcode routes onDynamicFormScanEvent to its update
                                    // branch rather than rescanning.
                                    onDynamicFormScanEvent(fieldPosition, field.getFieldName(), barcode, field.getFieldIdValue());
                                }
                            }
                        }
                    }

                }
            });

    // ---------- Recycler methods ----------

    /**
     * Generate view in recycler for each Dynamic Form field.
     *
     * @param index Dynamic Form Field index in viewModel, -1 to notify all.
     */
    protected void updateRecycler(final int index) {
        // Exceptions, including a null recyclerViewEdition in detail mode, are caught and logged
        // instead of crashing.
        try {
            DynamicFormAdapter adapter = (DynamicFormAdapter) recyclerViewEdition.getAdapter();
            if (adapter != null) {
                adapter.setmFields(viewModel.getFields());

                if (index != -1) {
                    // The payload true asks for a partial rebind of that row instead of a full
                    // redraw.
                    adapter.notifyItemChanged(index, true);
                } else {
                    adapter.notifyDataSetChanged();
                }

            } else {
                // When no adapter exists yet, a new one is created and the index is ignored.
                recyclerViewEdition.setAdapter(
                        new DynamicFormAdapter(
                                requireActivity(),
                                requireActivity().getSupportFragmentManager(),
                                viewModel.getFields(), this));
            }
        } catch (Exception e) { Timber.e(e, LOG_TAG);}
    }

    /**
     * Generate view by field index in Detail Layout.
     *
     * @param index Dynamic Form Field index in viewModel, -1 to notify all.
     */
    protected void updateDetailRecycler(final int index) {
        // Unlike updateRecycler, this never creates an adapter; in detail mode the detail layout
        // is rebuilt instead.
        if (recyclerViewEdition == null) {
            initDetailView(linearLayoutDetail != null ? (ViewGroup) linearLayoutDetail.getParent() : null);
            return;
        }
        final DynamicFormAdapter adapter = (DynamicFormAdapter) recyclerViewEdition.getAdapter();
        if (adapter != null) {
            adapter.setmFields(viewModel.getFields());

            if (index != -1) {
                adapter.notifyItemChanged(index, true);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Close realm instance when this fragment get destroyed.
     */
    @CallSuper
    @Override
    public void onDestroy() {

        super.onDestroy();

        // The Realm opened in onCreate is closed with the fragment, so a view created again after
        // the back stack still has it open.
        if (realm != null) {
            realm.close();
        }

    }
}
