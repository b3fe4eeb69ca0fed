/*
 * Binds the settings screen to a ProfileViewModel, keeping a SwitchMaterial's checked state in
 * step with the model's biometricUnlockEnabled LiveData, and drives an included tool bar binding.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only what they cover. The LiveData
 * is observed as local field 0 and the included tool bar as field 1, and onFieldChange maps their
 * change signals back to flag bits. Invalidation and the lifecycle owner are passed down to the
 * included binding so both refresh together.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_scroll, 3);
        sViewsWithIds.put(R.id.settings_application_title, 4);
        sViewsWithIds.put(R.id.settings_application_linear_layout, 5);
        sViewsWithIds.put(R.id.settings_advanced_linear_layout, 6);
        sViewsWithIds.put(R.id.settings_advanced_title, 7);
        sViewsWithIds.put(R.id.settings_advanced_button_remove_documents, 8);
        sViewsWithIds.put(R.id.settings_advanced_button_change_password, 9);
        sViewsWithIds.put(R.id.settings_btn_save, 10);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array whose indexes match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zenrarel.qualiacmodule.databinding.ToolBarBinding) bindings[2]
            );
        // These tags were needed only to find the views during mapBindings; clearing them leaves
        // each view's tag free.
        this.settingsBiometricEnabled.setTag(null);
        this.settingsParent.setTag(null);
        // Makes the tool bar binding part of this one, so its pending work runs through
        // executeBindingsOn in executeBindings.
        setContainedBinding(this.toolSettings);
        setRootTag(root);
        // Marks everything dirty so the first pass shows the model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) means a full refresh, and the 0xd mask in executeBindings includes
                // it. Assigning the value instead of OR-ing drops narrower bits, which the full
                // refresh covers anyway.
                mDirtyFlags = 0x8L;
        }
        toolSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tool bar counts as pending here too.
        if (toolSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable other than profileViewModel, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.profileViewModel == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setProfileViewModel((com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Flag 2 (0x4) marks the model itself as changed, so the next pass registers the new
            // model's LiveData in place of the old one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profileViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so that its own LiveData observers follow this
        // lifecycle.
        toolSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeProfileViewModelBiometricUnlockEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolSettings((com.zenrarel.qualiacmodule.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModelBiometricUnlockEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProfileViewModelBiometricUnlockEnabled, int fieldId) {
        // A LiveData value change arrives as BR._all; any other field ID leaves the flags alone
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolSettings(com.zenrarel.qualiacmodule.databinding.ToolBarBinding ToolSettings, int fieldId) {
        // Flag 1 (0x2) is outside the 0xd mask, so a tool bar change never touches the switch; the
        // tool bar is refreshed by executeBindingsOn either way.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set by another thread during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> profileViewModelBiometricUnlockEnabled = null;
        com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        boolean profileViewModelBiometricUnlockEnabledGetValue = false;

        // 0xd covers flags 0, 2 and 3: the LiveData value, the model, or a full refresh. For
        // example, if only the tool bar changed, 0x2 & 0xd = 0, so this block and the switch
        // update are both skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (profileViewModel != null) {
                    // read profileViewModel.biometricUnlockEnabled
                    profileViewModelBiometricUnlockEnabled = profileViewModel.getBiometricUnlockEnabled();
                }
                // Runs even when the model is null, so a null model, or a model whose LiveData is
                // null, drops the previous observer.
                updateLiveDataRegistration(0, profileViewModelBiometricUnlockEnabled);


                if (profileViewModelBiometricUnlockEnabled != null) {
                    // read profileViewModel.biometricUnlockEnabled.getValue()
                    profileViewModelBiometricUnlockEnabledGetValue = ViewDataBinding.safeUnbox(profileViewModelBiometricUnlockEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model the value stays false, so the switch is cleared rather than left
            // at its old state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsBiometricEnabled, profileViewModelBiometricUnlockEnabledGetValue);
        }
        // Runs the included tool bar's pending bindings on every pass, whatever the flags hold.
        executeBindingsOn(toolSettings);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then replaces this value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.biometricUnlockEnabled
        flag 1 (0x2L): toolSettings
        flag 2 (0x4L): profileViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
