/*
 * Renders a list of form-field models as a RecyclerView, with one holder layout for each kind of
 * field: text inputs, auto-complete, searchable list, stepper, switch, button, file, toggle group,
 * divisions, separator, time and date. getItemViewType turns each field's input type into a view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each field to
 * a type-specific bind method. User actions go back to the caller through
 * OnDynamicFormAdapterListener, tagged with the field id and the bind-time position. Text fields
 * share a focus-driven text-watcher scheme, where the watcher is stored on the field model so a
 * later bind or focus change can detach it.
 */
package com.zenrarel.qualiacmodule.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.databinding.DynamicFormAutoCompleteBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormButtonBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormButtonToggleGroupBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormDateLayoutBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormFileFieldBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormLineDivisionBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormSeparatorBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormStepperInputBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormSwitchBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormTextDivisionBinding;
import com.zenrarel.qualiacmodule.databinding.DynamicFormTimeLayoutBinding;
import com.zenrarel.qualiacmodule.model.DynamicFormAutoCompleteField;
import com.zenrarel.qualiacmodule.model.DynamicFormButtonField;
import com.zenrarel.qualiacmodule.model.DynamicFormButtonToggleGroup;
import com.zenrarel.qualiacmodule.model.DynamicFormDateField;
import com.zenrarel.qualiacmodule.model.DynamicFormDivisionLine;
import com.zenrarel.qualiacmodule.model.DynamicFormDivisionText;
import com.zenrarel.qualiacmodule.model.DynamicFormField;
import com.zenrarel.qualiacmodule.model.DynamicFormFileField;
import com.zenrarel.qualiacmodule.model.DynamicFormListField;
import com.zenrarel.qualiacmodule.model.DynamicFormSeparator;
import com.zenrarel.qualiacmodule.model.DynamicFormStepper;
import com.zenrarel.qualiacmodule.model.DynamicFormSwitch;
import com.zenrarel.qualiacmodule.model.DynamicFormTimeField;
import com.zenrarel.qualiacmodule.model.KeyValueObject;
import com.zenrarel.qualiacmodule.ui.DynamicFormAutoCompleteHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormButtonHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormButtonToggleGroupHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormDateHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormFileHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormLineDivisionHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormListHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormSeparatorHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormStepperHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormSwitchHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormTextDivisionHolderBinding;
import com.zenrarel.qualiacmodule.ui.DynamicFormTimeHolderBinding;
import com.zenrarel.qualiacmodule.utils.KeyboardUtils;
import com.zenrarel.qualiacmodule.utils.ui.EditTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The holder kind that onCreateViewHolder picks for a view type has to match the branch
 * onBindViewHolder takes for the field at that position. If they differ, the cast in the bind
 * method throws ClassCastException.
 */
public class DynamicFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to hide the soft keyboard after an editor action and to load end-button drawables.
     */
    private final Activity mActivity;
    /**
     * Passed to the auto-complete, time and date holders when they are bound.
     */
    private final FragmentManager mFragmentManager;
    /**
     * Read by position in every adapter callback. It is replaced by setmFields and never copied,
     * so changes the caller makes to this list show up on the next bind.
     */
    private List<DynamicFormField> mFields;
    /**
     * Only the four-argument constructor sets this. Every click, text, focus and picker callback
     * below calls it directly.
     */
    private OnDynamicFormAdapterListener listener = null;

    /**
     * Binds a file row with two click handlers, one for the file name and one for the remove
     * button. Both report the field id, the bind-time position and the field's file path.
     */
    private void onBindFileField(RecyclerView.ViewHolder holder, DynamicFormFileField dynamicFormFileField, int fieldPosition) {
        ((DynamicFormFileHolderBinding)holder).bind(dynamicFormFileField, view -> listener.onDynamicFormFileNameClicked(dynamicFormFileField.getFieldIdValue(),fieldPosition, dynamicFormFileField.getFilePath()),
                view -> listener.onDynamicFormFileRemoveButtonClicked(dynamicFormFileField.getFieldIdValue(), fieldPosition, dynamicFormFileField.getFilePath()));
    }

    /**
     * Callbacks the adapter uses to send user interaction back to the owner of the form. Most
     * carry the field id and the adapter position that was captured when the row was last bound.
     */
    public interface OnDynamicFormAdapterListener {
        /**
         * value is false from the first stepper click handler passed to the holder and true from
         * the second.
         */
        void onDynamicFormStepperEvent(String fieldId, int position, boolean value);
        void onDynamicFormTextEntered(String fieldIdValue, int position, String value);
        void onDynamicFormEndButtonClicked(String fieldIdValue);
        void onDynamicFormSwitchStateChanged(String fieldIdValue, int position, boolean value);
        /**
         * value is the item id of the clicked menu item.
         */
        void onDynamicFormDivisionTextActionMenuClicked(String fieldIdValue, int value);
        void onDynamicFormValueSelectedEvent(String fieldIdValue, int position, KeyValueObject value);
        void onDynamicFormAutocompleteSelectedEvent(String fieldIdValue, int position, KeyValueObject value);
        /**
         * The text-input scan icon passes the field's display name as fieldIdValue, null as val
         * and the field id as fieldId.
         */
        void onDynamicFormScanEvent(int adapterPosition, String fieldIdValue, String val, String fieldId);
        /**
         * The int argument named view receives the adapter position. lastEnteredValue is the
         * field's post value at the moment focus changed.
         */
        void onDynamicFormFocusChanged(String fieldIdValue, int view, String lastEnteredValue, boolean isFocused);
        /**
         * Fired from the editor action listener for any non-zero action id, with the EditText's
         * current text.
         */
        void onDynamicFormValidateField(String fieldId, int position, String value);
        /**
         * checkedId is the id of the toggled button view. It is reported for checks and unchecks
         * alike.
         */
        void onDynamicFormButtonToggleGroupStateChanged(String fieldId, int checkedId);
        void onDynamicFormFileNameClicked(String fieldId, int position, String fileName);
        void onDynamicFormFileRemoveButtonClicked(String fieldId, int position, String fileName);
        void onDynamicFormButtonClicked(String fieldId, int position);
        void onDynamicFormDatePicked(String fieldId, int position, long timestamp);
        void onTimePicked(String fieldId, int position, int hour, int minute);
        void onSearchableFieldClicked(String fieldId, int position);
    }

    /**
     * Leaves the listener null, so rows bound by this instance have no receiver for their
     * callbacks.
     */
    public DynamicFormAdapter(Activity activity, FragmentManager fragmentManager, List<DynamicFormField> fields) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mFields = fields;
    }

    public DynamicFormAdapter(Activity activity, FragmentManager fragmentManager, List<DynamicFormField> fields, OnDynamicFormAdapterListener listener) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mFields = fields;
        this.listener = listener;
    }

    /**
     * The view type is the field's own input type. A null entry falls back to the constant 10.
     */
    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        DynamicFormField field = mFields.get(position);
        if (field != null) {
            return field.getInputType();
        }

        return 10;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (DynamicFormField.isAutoCompleteType(viewType)) {
            return new DynamicFormAutoCompleteHolderBinding(
                    DynamicFormAutoCompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
        }
        else if (viewType == DynamicFormField.TYPE_BOOLEAN) {
            return new DynamicFormSwitchHolderBinding(
                    DynamicFormSwitchBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
            );
        }
        else if (viewType == DynamicFormField.TYPE_SEARCHABLE_VALUES_LIST) {
            // The searchable list reuses the auto-complete binding layout but wraps it in its own
            // holder type.
            return new DynamicFormListHolderBinding(
                    DynamicFormAutoCompleteBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
            );
        }
        else if (viewType == DynamicFormField.TYPE_STEPPER_INT || viewType == DynamicFormField.TYPE_STEPPER_DECIMAL) {
            return new DynamicFormStepperHolderBinding(
                    DynamicFormStepperInputBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
            );
        }
        else if (viewType == DynamicFormField.TYPE_BUTTON) {
            return new DynamicFormButtonHolderBinding(
                    DynamicFormButtonBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
            );
        }
        else if (viewType == DynamicFormField.TYPE_TEXT_DIVISION) {
            return new DynamicFormTextDivisionHolderBinding(
                    DynamicFormTextDivisionBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
            );
        }
        else if (viewType == DynamicFormField.TYPE_FILE) {
            return new DynamicFormFileHolderBinding(
                    DynamicFormFileFieldBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }
        else if (viewType == DynamicFormField.TYPE_BUTTON_TOGGLE_GROUP) {
            return new DynamicFormButtonToggleGroupHolderBinding(
                    DynamicFormButtonToggleGroupBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }
        else if (viewType == DynamicFormField.TYPE_LINE_DIVISION) {
            return new DynamicFormLineDivisionHolderBinding(
                    DynamicFormLineDivisionBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }
        else if (viewType == DynamicFormField.TYPE_SEPARATOR) {
            return new DynamicFormSeparatorHolderBinding(
                    DynamicFormSeparatorBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }
        else if (viewType == DynamicFormField.TYPE_TIME) {
            return new DynamicFormTimeHolderBinding(
                    DynamicFormTimeLayoutBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }
        else if (viewType == DynamicFormField.TYPE_DATE_PICKER) {
            return new DynamicFormDateHolderBinding(
                    DynamicFormDateLayoutBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }
        else {
            // Fallback layout, found by resource id because it has no generated binding. The
            // holder looks up its two child views once, in its constructor.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.dynamic_form_text_input_layout,
                    parent,
                    false
            );

            return new DynamicFormTextInputLayoutHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicFormField dynamicFormField = mFields.get(position);
        if (dynamicFormField instanceof DynamicFormAutoCompleteField) {
            this.onBindAutoCompleteTextInputLayout(holder, (DynamicFormAutoCompleteField)dynamicFormField, position);
        }
        else if (DynamicFormField.isEditType(dynamicFormField.getInputType())){
            this.onBindTextInputLayout(holder, dynamicFormField, position);
        }
        else if (dynamicFormField instanceof DynamicFormSwitch) {
            this.onBindSwitch(holder, (DynamicFormSwitch)dynamicFormField, position);
        }
        else if (dynamicFormField.getInputType() == DynamicFormField.TYPE_SEARCHABLE_VALUES_LIST) {
            this.onBindSearchableField(holder, dynamicFormField, position);
        }
        else if (dynamicFormField instanceof DynamicFormStepper) {
            this.onBindStepper(holder, (DynamicFormStepper) dynamicFormField, position);
        }
        else if (dynamicFormField instanceof DynamicFormDivisionText) {
            this.onBindDivisionText(holder, (DynamicFormDivisionText)dynamicFormField);
        }
        else if (dynamicFormField instanceof DynamicFormButtonField) {
            this.onBindDivisionButton(holder, (DynamicFormButtonField)dynamicFormField, position);
        }
        else if (dynamicFormField instanceof DynamicFormFileField) {
            this.onBindFileField(holder, (DynamicFormFileField)dynamicFormField, position);
        }
        else if (dynamicFormField instanceof DynamicFormButtonToggleGroup) {
            // The toggle-group holder gets an inflater from the row's own context so it can
            // inflate its child buttons.
            this.onBindButtonToggleGroupField(holder, LayoutInflater.from(holder.itemView.getContext()), (DynamicFormButtonToggleGroup) dynamicFormField);
        }
        else if (dynamicFormField instanceof DynamicFormDivisionLine) {
            this.onBindDivisionLineField(holder, (DynamicFormDivisionLine)dynamicFormField);
        }
        else if (dynamicFormField instanceof DynamicFormTimeField) {
            this.onBindTimeField(holder, (DynamicFormTimeField)dynamicFormField, position);
        }
        else if (dynamicFormField instanceof DynamicFormDateField) {
            this.onBindDateField(holder, (DynamicFormDateField)dynamicFormField, position);
        }
        else if (dynamicFormField instanceof DynamicFormSeparator) {
            this.onBindSeparatorField(holder, (DynamicFormSeparator)dynamicFormField);
        }
    }

    /**
     * The auto-complete row goes through the shared EditText setup (value, filters, IME, focus
     * watcher) and the helper text first. Only then does the holder's own bind receive the
     * fragment manager and listener for its suggestion handling.
     */
    private void onBindAutoCompleteTextInputLayout(RecyclerView.ViewHolder holder, DynamicFormAutoCompleteField dynamicFormField, int position) {
        DynamicFormAutoCompleteHolderBinding dynamicFormAutoCompleteHolderBinding =
                ((DynamicFormAutoCompleteHolderBinding) holder);
        DynamicFormAutoCompleteBinding formAutoCompleteBinding = dynamicFormAutoCompleteHolderBinding.getBinding();
        onBindTextInputLayoutEditText(formAutoCompleteBinding.dynamicFormAutoCompleteTextView, dynamicFormField, position);
        onBindTextInputLayoutHelperText(formAutoCompleteBinding.dynamicFormAutoCompleteTextInputLayout, dynamicFormField);
        dynamicFormAutoCompleteHolderBinding.bind(
                dynamicFormField,
                position,
                mFragmentManager,
                listener
        );
    }

    /**
     * Binds the generic text-input row: the EditText state, the hint from the field name, the
     * enabled state, helper text, the optional scan end icon, the optional length counter and the
     * optional external end button.
     */
    private void onBindTextInputLayout(RecyclerView.ViewHolder holder, DynamicFormField dynamicFormField, int position) {
        DynamicFormTextInputLayoutHolder dynamicFormTextInputLayoutHolder = ((DynamicFormTextInputLayoutHolder) holder);
        onBindTextInputLayoutEditText(dynamicFormTextInputLayoutHolder.textInputLayout.getEditText(), dynamicFormField, position);
        dynamicFormTextInputLayoutHolder.textInputLayout.setHint(dynamicFormField.getFieldName());
        dynamicFormTextInputLayoutHolder.textInputLayout.setEnabled(dynamicFormField.isEditable());
        onBindTextInputLayoutHelperText(dynamicFormTextInputLayoutHolder.textInputLayout, dynamicFormField);
        dynamicFormTextInputLayoutHolder.textInputLayout.setEndIconVisible(dynamicFormField.couldBeScan() && dynamicFormField.isEditable());

        // The scan icon appears only when the field can be scanned and is editable. Otherwise the
        // icon is hidden and its click listener cleared, so a recycled row does not keep the
        // previous field's handler.
        if (dynamicFormField.couldBeScan() && dynamicFormField.isEditable()) {
            dynamicFormTextInputLayoutHolder.textInputLayout.setEndIconVisible(true);

            dynamicFormTextInputLayoutHolder.textInputLayout.setEndIconOnClickListener(view -> {
                // Focus moves to the layout before the scan event fires.
                dynamicFormTextInputLayoutHolder.textInputLayout.requestFocus();
                listener.onDynamicFormScanEvent(position, dynamicFormField.getFieldName(), null, dynamicFormField.getFieldIdValue());
            });
        }
        else {
            dynamicFormTextInputLayoutHolder.textInputLayout.setEndIconVisible(false);
            dynamicFormTextInputLayoutHolder.textInputLayout.setEndIconOnClickListener(null);
        }

        // Counter settings are applied only when a positive max length exists. A max length of 0
        // or less skips this block entirely.
        if (dynamicFormField.getMaxLenght() > 0) {
            dynamicFormTextInputLayoutHolder.textInputLayout.setCounterEnabled(dynamicFormField.isDisplayCounter());
            dynamicFormTextInputLayoutHolder.textInputLayout.setCounterMaxLength(dynamicFormField.getMaxLenght());
        }

        // The holder is cast again here because the end-button helper needs the concrete holder's
        // endButton field.
        onBindTextInputLayoutEndButton((DynamicFormTextInputLayoutHolder) holder, dynamicFormField);
    }

    /**
     * Steppers get the two click handlers and then the same EditText setup that text inputs get.
     * The difference is that the decimal limit here comes from getNumberOfDecimals and is applied
     * directly, without the shared input-filter builder.
     */
    private void onBindStepper(RecyclerView.ViewHolder holder, DynamicFormStepper dynamicFormField, int position) {

        DynamicFormStepperHolderBinding dynamicFormStepperHolderBinding = ((DynamicFormStepperHolderBinding) holder);
        dynamicFormStepperHolderBinding.bind(
                dynamicFormField.getFieldName(),
                dynamicFormField.isEditable(),
                view -> {
                    listener.onDynamicFormStepperEvent(dynamicFormField.getFieldIdValue(), position, false);
                },
                view -> {
                    listener.onDynamicFormStepperEvent(dynamicFormField.getFieldIdValue(), position, true);
                });

        DynamicFormStepperInputBinding binding = dynamicFormStepperHolderBinding.getBinding();

        EditText editText = binding.dynamicFormStepperTextInput.getEditText();
        onBindTextInputLayoutHelperText(binding.dynamicFormStepperTextInput, dynamicFormField);
        if (editText != null) {
            // The cursor is moved to the end of the freshly set text so that typing continues
            // after the current value.
            editText.setText(getInputValue(dynamicFormField));
            editText.setSelection(editText.getText().length());
            onBindEditTextSingleLine(editText, dynamicFormField);
            onBindEditTextInputType(editText, dynamicFormField);
            // Detaches any watcher left on this field from a previous focus session before a new
            // focus listener is installed. Without this, stale watchers could keep reporting
            // edits.
            removeTextWatcherIfNecessary(dynamicFormField, editText);
            onBindTextInputLayoutEditTextFocusChangeListener(editText, dynamicFormField, position,
                    getInputFieldTextWatcher(dynamicFormField.getFieldIdValue(), position));
            // -1 means no decimal limit. For any other value the filter array is replaced with
            // just the max-decimals filter.
            if (dynamicFormField.getNumberOfDecimals() != -1) {
                editText.setFilters(new InputFilter[]{EditTextUtils.INSTANCE.getMaxDecimalsDigitsInputFilter(dynamicFormField.getNumberOfDecimals())});
            }
            onBindTextInputLayoutEditTextEditorActionListener(dynamicFormField.getFieldIdValue(), editText, position);
        }
    }

    /**
     * Null and empty helper text both clear the helper line. Clearing matters because a recycled
     * layout would otherwise keep the text from the previous field.
     */
    private void onBindTextInputLayoutHelperText(TextInputLayout inputLayout, DynamicFormField field) {
        if (field.getHelperText() != null && !"".equals(field.getHelperText())) {
            inputLayout.setHelperText(field.getHelperText());
        }
        else {
            inputLayout.setHelperText(null);

        }

    }

    /**
     * Shared EditText setup for the text-input and auto-complete rows. The value is written before
     * any focus watcher is attached, so this programmatic setText does not go through the form's
     * text watcher. Does nothing if the layout has no EditText.
     */
    private void onBindTextInputLayoutEditText(EditText editText, DynamicFormField dynamicFormField, int position) {
        if (editText!= null) {

            editText.setText(getInputValue(dynamicFormField));

            this.onBindEditTextSingleLine(editText, dynamicFormField);

            // Multi-line fields get up to 100 visible lines. This runs after the single-line step,
            // which only affects single-line types.
            if (dynamicFormField.getInputType() == DynamicFormField.TYPE_TEXT_MULTI_LINE) {
                editText.setMaxLines(100);
            }

            onBindEditTextInputType(editText, dynamicFormField);
            editText.setEnabled(dynamicFormField.isEditable());
            onBindTextInputLayoutEditTextFocusChangeListener(editText, dynamicFormField, position, getInputFieldTextWatcher(dynamicFormField.getFieldIdValue(), position));
            onBindTextInputLayoutEditTextEditorActionListener(dynamicFormField.getFieldIdValue(), editText, position);
            onBindTextInputLayoutEditTextInputFilters(editText, dynamicFormField);
            onBindTextInputLayoutEditTextImeOptions(editText, dynamicFormField);
        }
    }

    /**
     * SEARCH maps to the search action. GO and SEND both map to the GO action, and DONE maps to
     * the DONE action. Any other value leaves the EditText's current IME option unchanged.
     */
    private void onBindTextInputLayoutEditTextImeOptions(EditText editText, DynamicFormField dynamicFormField) {
        DynamicFormField.DynamicFormFieldImeOptionsEnum imeOptionsEnum = dynamicFormField.getImeOptionsEnum();

        if (imeOptionsEnum == DynamicFormField.DynamicFormFieldImeOptionsEnum.IME_OPTIONS_SEARCH) {
            editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        } else if (
                imeOptionsEnum == DynamicFormField.DynamicFormFieldImeOptionsEnum.IME_OPTIONS_GO ||
                imeOptionsEnum == DynamicFormField.DynamicFormFieldImeOptionsEnum.IME_OPTIONS_SEND
        ){
            editText.setImeOptions(EditorInfo.IME_ACTION_GO);
        } else if (imeOptionsEnum == DynamicFormField.DynamicFormFieldImeOptionsEnum.IME_OPTIONS_DONE) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /**
     * Builds the filter list in a fixed order: max decimals, then max length, then all-caps.
     * Example: a TYPE_NUMBER_DECIMAL field with 2 decimals and max length 10 ends up with
     * [decimals(2), LengthFilter(10)]. A plain TYPE_TEXT field with max length 0 gets no filters
     * at all.
     */
    private void onBindTextInputLayoutEditTextInputFilters(EditText editText, DynamicFormField dynamicFormField) {
        // A decimal limit applies only to the two decimal types, and only when the decimal count
        // is not -1.
        boolean maxDecimals = (dynamicFormField.getInputType() == DynamicFormField.TYPE_NUMBER_DECIMAL
                || dynamicFormField.getInputType() == DynamicFormField.TYPE_STEPPER_DECIMAL)
                && dynamicFormField.getNumberOfDecimal() != -1;
        boolean maxLenght = DynamicFormField.isEditType(dynamicFormField.getInputType()) && dynamicFormField.getMaxLenght() > 0;
        boolean allCaps = dynamicFormField.getInputType() == DynamicFormField.TYPE_TEXT_UPPER_CASE
                || dynamicFormField.getInputType() == DynamicFormField.TYPE_TEXT_UPPER_CASE_SINGLE_LINE;
        List<InputFilter> inputFilters = new ArrayList<>();

        if(maxDecimals) {
            inputFilters.add(
                    EditTextUtils.INSTANCE.getMaxDecimalsDigitsInputFilter(dynamicFormField.getNumberOfDecimal()));
        }
        if (maxLenght) {
            inputFilters.add(new InputFilter.LengthFilter(dynamicFormField.getMaxLenght()));
        }
        if (allCaps) {
            inputFilters.add(new InputFilter.AllCaps());
        }

        // Copies the list into the array form that setFilters expects.
        InputFilter[] filters = new InputFilter[inputFilters.size()];
        for (int i = 0; i < inputFilters.size(); i++) {
            filters[i] = inputFilters.get(i);
        }

        // Filters are always reset on bind, either to the new set or to an empty array, so filters
        // from a recycled row's previous field do not carry over.
        if (inputFilters.size() > 0) {
            editText.setFilters(filters);
        }
        else {
            // Remove filters
            editText.setFilters(new InputFilter[0]);
        }
    }

    /**
     * Every editor action hides the keyboard. Validation is only requested when the action id is
     * non-zero; 0 is the id EditorInfo uses for an unspecified action or a plain enter key.
     * Returning false lets the EditText carry on with its default handling of the action.
     */
    private void onBindTextInputLayoutEditTextEditorActionListener(String fieldId, EditText editText, int position) {
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            KeyboardUtils.hideKeyboard(editText, mActivity);

            if (actionId != 0) {
                listener.onDynamicFormValidateField(fieldId, position, editText.getText().toString());
            }

            return false;
        });

    }

    /**
     * The text watcher exists only while the field has focus. On gaining focus, any watcher stored
     * on the model is detached, then the new one is stored on the model and attached. On losing
     * focus, the stored watcher and this one are both removed. As a result, at most one watcher
     * per field reports edits, and edits made in code while the field is unfocused do not reach
     * onDynamicFormTextEntered.
     */
    private void onBindTextInputLayoutEditTextFocusChangeListener(EditText editText, DynamicFormField dynamicFormField, int position, TextWatcher textWatcher) {
        editText.setOnFocusChangeListener((view, isFocused) -> {
            removeTextWatcherIfNecessary(dynamicFormField, editText);

            if (isFocused) {
                dynamicFormField.setTextWatcher(textWatcher);
                editText.addTextChangedListener(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }

            // Focus changes in either direction are reported, along with the model's current post
            // value.
            listener.onDynamicFormFocusChanged(dynamicFormField.getFieldIdValue(), position, dynamicFormField.getPostValue(), isFocused);
        });
    }

    /**
     * The watcher reference stays on the model after it is removed. A second removal of the same
     * watcher has no effect.
     */
    private void removeTextWatcherIfNecessary(DynamicFormField dynamicFormField, EditText editText) {
        if (dynamicFormField.getTextWatcher() != null) {
            editText.removeTextChangedListener(dynamicFormField.getTextWatcher());
        }
    }

    /**
     * An end-button icon id of -1 hides the button and clears its click handler. Any other value
     * is used as a drawable resource loaded through the activity.
     */
    private void onBindTextInputLayoutEndButton(DynamicFormTextInputLayoutHolder dynamicFormTextInputLayoutHolder, DynamicFormField dynamicFormField) {
        if (dynamicFormField.getEndButtonIconId() != -1) {
            dynamicFormTextInputLayoutHolder.endButton.setVisibility(View.VISIBLE);
            dynamicFormTextInputLayoutHolder.endButton.setImageDrawable(ContextCompat.getDrawable(mActivity, dynamicFormField.getEndButtonIconId()));
            dynamicFormTextInputLayoutHolder.endButton.setOnClickListener((view) -> {
                listener.onDynamicFormEndButtonClicked(dynamicFormField.getFieldIdValue());
            });
        }
        else {
            dynamicFormTextInputLayoutHolder.endButton.setVisibility(View.GONE);
            dynamicFormTextInputLayoutHolder.endButton.setOnClickListener(null);
        }
    }

    /**
     * Creates a new watcher on each bind, holding the field id and the bind-time position. Only
     * afterTextChanged does anything: it forwards the full current text on each change.
     */
    private TextWatcher getInputFieldTextWatcher(String fieldId, int position) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                listener.onDynamicFormTextEntered(fieldId, position, editable.toString());
            }
        };
    }

    /**
     * The Android input type comes from the model's own mapping, not from the form input type
     * constant.
     */
    private void onBindEditTextInputType(final EditText editText, final DynamicFormField dynamicFormField) {
        editText.setInputType(dynamicFormField.getEditTextInputType());
    }

    /**
     * This only ever turns single-line mode on. It never switches it off for other types.
     */
    private void onBindEditTextSingleLine(final EditText editText, final DynamicFormField dynamicFormField) {
        if (DynamicFormField.isSingleLineField(dynamicFormField.getInputType())) {
            editText.setSingleLine(true);
        }
    }

    /**
     * The types listed in the first group show the model's display value unchanged. The two
     * upper-case types show it upper-cased with the default locale; for example, "abc" becomes
     * "ABC", and null stays null. Any other input type shows an empty string.
     */
    private String getInputValue(DynamicFormField dynamicFormField) {
        String value = dynamicFormField.getDisplayValue();
        String valueToReturn = "";

        switch (dynamicFormField.getInputType()) {
            case DynamicFormField.TYPE_TEXT:
            case DynamicFormField.TYPE_NUMBER:
            case DynamicFormField.TYPE_NUMBER_DECIMAL:
            case DynamicFormField.TYPE_PHONE:
            case DynamicFormField.TYPE_MAIL:
            case DynamicFormField.TYPE_SEARCHABLE_VALUES_LIST:
            case DynamicFormField.TYPE_TEXT_SINGLE_LINE:
            case DynamicFormField.TYPE_STEPPER_INT:
            case DynamicFormField.TYPE_STEPPER_DECIMAL:
            case DynamicFormField.TYPE_TEXT_MULTI_LINE:
            case DynamicFormField.TYPE_AUTO_COMPLETE_TEXT:
            case DynamicFormField.TYPE_AUTO_COMPLETE_NUMBER:
            case DynamicFormField.TYPE_AUTO_COMPLETE_DATE:
            case DynamicFormField.TYPE_DATE_PICKER:
                valueToReturn = value;
                break;
            case DynamicFormField.TYPE_TEXT_UPPER_CASE:
            case DynamicFormField.TYPE_TEXT_UPPER_CASE_SINGLE_LINE:
                valueToReturn = value != null ? value.toUpperCase(Locale.getDefault()) : null;
                break;
        }

        return valueToReturn;
    }

    /**
     * The searchable list holder receives the field, cast to DynamicFormListField, along with the
     * position and the listener, and manages its own clicks.
     */
    private void onBindSearchableField(RecyclerView.ViewHolder holder, DynamicFormField dynamicFormField, int position) {
        ((DynamicFormListHolderBinding)holder).bind((DynamicFormListField)dynamicFormField, position, listener);
    }

    /**
     * A non-editable switch gets a null change listener, so the holder can show the checked state
     * without reporting changes.
     */
    private void onBindSwitch(RecyclerView.ViewHolder holder, DynamicFormSwitch dynamicFormField, int position) {
        DynamicFormSwitchHolderBinding dynamicFormSwitchHolderBinding = ((DynamicFormSwitchHolderBinding) holder);

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = dynamicFormField.isEditable() ?
                (buttonView, isChecked) -> listener.onDynamicFormSwitchStateChanged(dynamicFormField.getFieldIdValue(), position, isChecked) :
                null;

        dynamicFormSwitchHolderBinding.bind(
                dynamicFormField.getFieldName(),
                dynamicFormField.isEditable(),
                dynamicFormField.isChecked(),
                onCheckedChangeListener
        );
    }

    /**
     * The menu callback returns true to mark the click as handled once the item id has been
     * reported.
     */
    private void onBindDivisionText(RecyclerView.ViewHolder holder, DynamicFormDivisionText dynamicFormField) {
        ((DynamicFormTextDivisionHolderBinding) holder).bind(dynamicFormField, (menuItem -> {
            listener.onDynamicFormDivisionTextActionMenuClicked(
                    dynamicFormField.getFieldIdValue(),
                    menuItem.getItemId()
            );

            return true;
        }));
    }

    /**
     * Reports a click with the field id and the position captured at bind time.
     */
    private void onBindDivisionButton(RecyclerView.ViewHolder holder, DynamicFormButtonField dynamicFormField, int fieldPosition) {
        ((DynamicFormButtonHolderBinding) holder)
                .bind(dynamicFormField, (view -> {
                    listener.onDynamicFormButtonClicked(dynamicFormField.getFieldIdValue(), fieldPosition);
                }));
    }

    /**
     * The time holder receives the fragment manager and listener and does its own picker handling.
     */
    private void onBindTimeField(RecyclerView.ViewHolder holder, DynamicFormTimeField dynamicFormTimeField, int fieldPosition) {
        ((DynamicFormTimeHolderBinding) holder)
                .bind(dynamicFormTimeField, fieldPosition, mFragmentManager, listener);
    }

    /**
     * The toggle-group callback ignores isChecked, so checking and unchecking both report the
     * button's view id.
     */
    private void onBindButtonToggleGroupField(RecyclerView.ViewHolder holder, LayoutInflater layoutInflater, DynamicFormButtonToggleGroup buttonToggleGroup) {
        ((DynamicFormButtonToggleGroupHolderBinding)holder).bind(
                layoutInflater,
                buttonToggleGroup,
                (materialButtonToggleGroup, viewId, isChecked) -> {
                    listener.onDynamicFormButtonToggleGroupStateChanged(buttonToggleGroup.getFieldIdValue(), viewId);
                });
    }

    private void onBindDivisionLineField(RecyclerView.ViewHolder holder, DynamicFormDivisionLine divisionLine) {
        ((DynamicFormLineDivisionHolderBinding)holder).bind(divisionLine);
    }

    /**
     * The date holder receives the fragment manager and listener and does its own picker handling.
     */
    private void onBindDateField(RecyclerView.ViewHolder holder, DynamicFormDateField dynamicFormDateField, int fieldPosition) {
        ((DynamicFormDateHolderBinding)holder)
                .bind(dynamicFormDateField, fieldPosition, mFragmentManager, listener);
    }

    private void onBindSeparatorField(RecyclerView.ViewHolder holder, DynamicFormSeparator separator) {
        ((DynamicFormSeparatorHolderBinding)holder).bind(separator);
    }

    @Override
    public int getItemCount() {
        // A null field list counts as an empty form.
        return mFields != null ? mFields.size() : 0;
    }

    /**
     * Only swaps the list reference. The caller has to use one of RecyclerView's notify methods
     * for rows to be re-bound against the new list.
     */
    public void setmFields(List<DynamicFormField> mFields) {
        this.mFields = mFields;
    }

    /**
     * Holder for the generic text-input layout. It caches the TextInputLayout and the optional end
     * button that the text-input bind methods update.
     */
    class DynamicFormTextInputLayoutHolder extends RecyclerView.ViewHolder {
        TextInputLayout textInputLayout;
        ImageButton endButton;

        DynamicFormTextInputLayoutHolder(View itemView) {
            super(itemView);

            textInputLayout = itemView.findViewById(R.id.dynamic_form_text_input_layout);
            endButton = itemView.findViewById(R.id.dynamic_form_text_input_layout_end_button);
        }
    }
}
