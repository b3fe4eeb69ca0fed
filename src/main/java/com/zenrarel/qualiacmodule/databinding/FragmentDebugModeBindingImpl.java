/*
 * Keeps the maintenance-mode switch in two-way sync with viewModel.isMaintenanceModeEnabled(). The
 * send-file button, record-option radio group and record-option title are shown only while that
 * flag is true. Changes arrive through setViewModel or through onFieldChange from two observable
 * slots; each sets a bit in mDirtyFlags and leads to a rebind. executeBindings then reads and
 * clears the bits and applies the view state. User toggles travel the other way through
 * debugModeSwitchandroidCheckedAttrChanged, which writes into the ObservableBoolean. Every read
 * and write of mDirtyFlags is done under the instance lock.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel;

public class FragmentDebugModeBindingImpl extends FragmentDebugModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without expressions are listed here, at slots 5 to 7. Slots 1 to 4 belong to
        // views that carry binding tags in the layout; mapBindings finds them by tag, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.debug_mode_title, 5);
        sViewsWithIds.put(R.id.debug_mode_description, 6);
        sViewsWithIds.put(R.id.debug_mode_record_option_local_file, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener debugModeSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes, through the listener installed in
        // executeBindings. Each null check ends the write quietly: with no view model, or with a
        // null ObservableBoolean, the toggle changes only the switch. A successful set fires a
        // change on slot 0, which sets flag 0x1 and leads to a rebind that passes the value just
        // written back to the switch.
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.isMaintenanceModeEnabled()
            boolean callbackArg_0 = debugModeSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isMaintenanceModeEnabled()
            androidx.databinding.ObservableBoolean viewModelIsMaintenanceModeEnabled = null;
            // viewModel
            DifficultyActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsMaintenanceModeEnabled = viewModel.isMaintenanceModeEnabled();

                boolean viewModelIsMaintenanceModeEnabledJavaLangObjectNull = false;
                viewModelIsMaintenanceModeEnabledJavaLangObjectNull = (viewModelIsMaintenanceModeEnabled) != (null);
                if (viewModelIsMaintenanceModeEnabledJavaLangObjectNull) {


                    // The nested conditionals reduce to the checked state itself: checked stores
                    // true, unchecked stores false.
                    viewModelIsMaintenanceModeEnabled.set((((callbackArg_0) ? (callbackArg_0) : (false)) ? true : false));
                }
            }
        }
    };

    public FragmentDebugModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDebugModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, which updateRegistration uses for the
        // maintenance-mode ObservableBoolean and the view model.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.debugModeButtonSendFile.setTag(null);
        this.debugModeRecordOptionRadioGroup.setTag(null);
        this.debugModeRecordOptionTitle.setTag(null);
        this.debugModeSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4 is set, yet the checks in executeBindings mask with 0x7 or 0x4.
                // The next pass therefore both recomputes the whole view state and installs the
                // switch listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel ViewModel) {
        // Registering in slot 1 routes change events from this object to onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read isMaintenanceModeEnabled() from the new object.
            // It does not reinstall the switch listener, which happens only under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMaintenanceModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMaintenanceModeEnabled(androidx.databinding.ObservableBoolean ViewModelIsMaintenanceModeEnabled, int fieldId) {
        // Only whole-object notifications mark the binding dirty; any other fieldId returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMaintenanceModeEnabledGet = false;
        int viewModelIsMaintenanceModeEnabledViewVISIBLEViewGONE = 0;
        com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsMaintenanceModeEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the observable null, so the flag reads as false: the
                // dependent controls are hidden and the switch is unchecked.
                if (viewModel != null) {
                    // read viewModel.isMaintenanceModeEnabled()
                    viewModelIsMaintenanceModeEnabled = viewModel.isMaintenanceModeEnabled();
                }
                // Registering on every pass keeps slot 0 watching whichever ObservableBoolean the
                // current view model returns.
                updateRegistration(0, viewModelIsMaintenanceModeEnabled);


                if (viewModelIsMaintenanceModeEnabled != null) {
                    // read viewModel.isMaintenanceModeEnabled().get()
                    viewModelIsMaintenanceModeEnabledGet = viewModelIsMaintenanceModeEnabled.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsMaintenanceModeEnabledGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isMaintenanceModeEnabled().get() ? View.VISIBLE : View.GONE
                viewModelIsMaintenanceModeEnabledViewVISIBLEViewGONE = ((viewModelIsMaintenanceModeEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, with the flag true the button, radio group and title get View.VISIBLE and
        // the switch is checked. With the flag false, or no view model, they get View.GONE, taking
        // no layout space, and the switch is unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

            this.debugModeButtonSendFile.setVisibility(viewModelIsMaintenanceModeEnabledViewVISIBLEViewGONE);
            this.debugModeRecordOptionRadioGroup.setVisibility(viewModelIsMaintenanceModeEnabledViewVISIBLEViewGONE);
            this.debugModeRecordOptionTitle.setVisibility(viewModelIsMaintenanceModeEnabledViewVISIBLEViewGONE);
            // Setting the switch can fire the write-back listener. The adapter skips the call when
            // the checked state already matches, so the switch and the observable do not cycle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.debugModeSwitch, viewModelIsMaintenanceModeEnabledGet);
        }
        // Only invalidateAll sets flag 0x4, so the listener is installed at construction and on
        // later full invalidations, not on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.debugModeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, debugModeSwitchandroidCheckedAttrChanged);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMaintenanceModeEnabled()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isMaintenanceModeEnabled().get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isMaintenanceModeEnabled().get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
