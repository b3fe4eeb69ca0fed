/*
 * Carries out the two-way data binding between the login screen views and a
 * LoginActivityViewModel. Model changes reach the views through dirty bits: setViewModel and the
 * onChange handlers set bits in mDirtyFlags under a lock. executeBindings takes and clears those
 * bits, re-reads only the model values whose masks match, and pushes them into the views. Edits
 * flow back through three InverseBindingListeners that copy the server URL, user and password text
 * into the model. The login button's enabled state follows the model's isLoggable()
 * ObservableBoolean, which is re-registered as observable slot 0 each time it is re-read.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 0 to 6 are left for the bound views, which mapBindings finds through their
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_login_constraint_layout_content_id, 7);
        sViewsWithIds.put(R.id.activity_login_balloon_image, 8);
        sViewsWithIds.put(R.id.activity_login_product_name_layout, 9);
        sViewsWithIds.put(R.id.activity_login_product_name, 10);
        sViewsWithIds.put(R.id.activity_login_form_layout, 11);
        sViewsWithIds.put(R.id.activity_login_text_input_server_url, 12);
        sViewsWithIds.put(R.id.activity_login_text_input_user, 13);
        sViewsWithIds.put(R.id.activity_login_text_input_password, 14);
        sViewsWithIds.put(R.id.activity_login_buttons_layout, 15);
        sViewsWithIds.put(R.id.activity_login_problems_layout, 16);
        sViewsWithIds.put(R.id.activity_login_button_lost_password, 17);
        sViewsWithIds.put(R.id.activity_login_button_difficulty, 18);
        sViewsWithIds.put(R.id.guideline_start, 19);
        sViewsWithIds.put(R.id.guideline_end, 20);
    }
    // Inverse Binding Event Handlers
    // writes the edited password back into viewModel.inputPassword
    private InverseBindingListener activityLoginEditPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(activityLoginEditPassword);
            LoginActivityViewModel viewModel = mViewModel;
            // With no view model bound, the typed text is not stored anywhere.
            if (viewModel != null) {
                viewModel.setInputPassword(textString);
            }
        }
    };
    // writes the edited server URL back into viewModel.inputUrl
    private InverseBindingListener activityLoginEditServerUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(activityLoginEditServerUrl);
            LoginActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setInputUrl(textString);
            }
        }
    };
    // writes the edited user back into viewModel.inputLogin
    private InverseBindingListener activityLoginEditUserandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(activityLoginEditUser);
            LoginActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setInputLogin(textString);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each index 0 to 20 across the tagged
        // views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count: slot 0 for isLoggable and slot 1 for the view model.
        // Slots 0 to 6 hold the root, welcome text, server URL, user, password, login button and
        // bottom text. scrollView2 gets null because no slot is mapped for it.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , null
            );
        // The layout marks the bound views with tags so mapBindings can find them; once they sit
        // in their fields, the tags are cleared. setRootTag then stores this binding on the root
        // view.
        this.activityLoginBottomText.setTag(null);
        this.activityLoginEditPassword.setTag(null);
        this.activityLoginEditServerUrl.setTag(null);
        this.activityLoginEditUser.setTag(null);
        this.activityLoginLayoutId.setTag(null);
        this.activityLoginLoginButton.setTag(null);
        this.activityLoginWelcome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 replaces rather than adds to the bits. It is part of every mask in
                // executeBindings (0x3f, 0x22, 0x23, 0x26, 0x2a, 0x32), so one full pass covers
                // all earlier changes, and it alone attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever a change has set a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false, so generic callers
        // can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel ViewModel) {
        // Moves the slot-1 listener from the old model to the new one, so property changes of a
        // replaced model no longer mark this binding dirty; null just drops the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 stands for the whole view model, and every mask in executeBindings includes
            // it, so a new model refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isLoggable, 1 for the model.
        // Returning true tells ViewDataBinding a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggable(androidx.databinding.ObservableBoolean ViewModelIsLoggable, int fieldId) {
        // An ObservableBoolean reports every change as BR._all, so that is the only id that sets
        // bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel ViewModel, int fieldId) {
        // Each known property sets its own bit. For example, BR.inputUrl sets 0x4, which matches
        // only masks 0x26 and 0x3f below, so only the server URL field is re-read and re-set.
        // Unknown ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.inputUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.inputLogin) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inputPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving while views are
        // updated sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelApplicationVersion = null;
        java.lang.String viewModelInputLogin = null;
        java.lang.String viewModelPackageName = null;
        androidx.databinding.ObservableBoolean viewModelIsLoggable = null;
        java.lang.String viewModelPrintApplicationName = null;
        // The model is read once into a local, so the whole pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelInputUrl = null;
        java.lang.String viewModelPrintApplicationVersion = null;
        java.lang.String viewModelInputPassword = null;
        boolean viewModelIsLoggableGet = false;
        int androidPackageNameNotNullVisibility = 0;
        boolean androidPackageNameNotNull = false;
        boolean androidApplicationVersionNotNull = false;
        int androidApplicationVersionNotNullVisibility = 0;

        // 0x3f covers bits 0 to 5, that is, every model-related bit, so model values are read only
        // when at least one is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: typing in the user field calls setInputLogin. If the model then
            // notifies BR.inputLogin, bit 0x8 is set; 0x8 & 0x2a is nonzero, while 0x8 & 0x22,
            // 0x23, 0x26 and 0x32 are zero, so only the user text is refreshed.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputLogin
                        viewModelInputLogin = viewModel.getInputLogin();
                    }
            }
            // 0x22 is the model bit plus invalidate-all: package name and version have no bits of
            // their own, so they are re-read only when the whole model changes.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packageName
                        viewModelPackageName = viewModel.getPackageName();
                        // read viewModel.applicationVersion
                        viewModelApplicationVersion = viewModel.getApplicationVersion();
                        // read viewModel.printApplicationVersion()
                        viewModelPrintApplicationVersion = viewModel.printApplicationVersion();
                        // read viewModel.printApplicationName()
                        viewModelPrintApplicationName = viewModel.printApplicationName();
                    }


                    // read viewModel.packageName != null
                    androidPackageNameNotNull = viewModelPackageName != null;
                    // read viewModel.applicationVersion != null
                    androidApplicationVersionNotNull = viewModelApplicationVersion != null;
                if((dirtyFlags & 0x22L) != 0) {
                    if(androidPackageNameNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(androidApplicationVersionNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.packageName != null ? View.VISIBLE : View.GONE
                    androidPackageNameNotNullVisibility = ((androidPackageNameNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.applicationVersion != null ? View.VISIBLE : View.GONE
                    androidApplicationVersionNotNullVisibility = ((androidApplicationVersionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoggable()
                        viewModelIsLoggable = viewModel.isLoggable();
                    }
                    // Re-registering slot 0 moves the listener to the current model's
                    // ObservableBoolean; when the model is null, the slot is cleared.
                    updateRegistration(0, viewModelIsLoggable);


                    // A null model or null ObservableBoolean leaves viewModelIsLoggableGet false,
                    // so the login button ends up disabled.
                    if (viewModelIsLoggable != null) {
                        // read viewModel.isLoggable().get()
                        viewModelIsLoggableGet = viewModelIsLoggable.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputUrl
                        viewModelInputUrl = viewModel.getInputUrl();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPassword
                        viewModelInputPassword = viewModel.getInputPassword();
                    }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A null application version hides the bottom text and a null package name hides the
            // welcome text (View.GONE); otherwise each is VISIBLE and shows its print...() string.
            this.activityLoginBottomText.setVisibility(androidApplicationVersionNotNullVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginBottomText, viewModelPrintApplicationVersion);
            this.activityLoginWelcome.setVisibility(androidPackageNameNotNullVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginWelcome, viewModelPrintApplicationName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginEditPassword, viewModelInputPassword);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidate (0x20), so the three inverse listeners are attached
            // on the first pass and after invalidateAll, not after each model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLoginEditPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLoginEditServerUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditServerUrlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLoginEditUser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditUserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginEditServerUrl, viewModelInputUrl);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginEditUser, viewModelInputLogin);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Bits 0x1, 0x2 or 0x20 (mask 0x23) refresh the enabled state, so flipping isLoggable
            // alone touches only the button.
            this.activityLoginLoginButton.setEnabled(viewModelIsLoggableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoggable()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.inputUrl
        flag 3 (0x8L): viewModel.inputLogin
        flag 4 (0x10L): viewModel.inputPassword
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.applicationVersion != null ? ... : View.GONE
        flag 7 (0x80L): viewModel.applicationVersion != null ? View.VISIBLE : ...
        flag 8 (0x100L): viewModel.packageName != null ? ... : View.GONE
        flag 9 (0x200L): viewModel.packageName != null ? View.VISIBLE : ...
    flag mapping end*/
}
