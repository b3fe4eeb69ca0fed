/*
 * Connects a login layout to a LoginActivityViewModel: it pushes view model values into three text
 * fields, two labels and the login button, and writes user edits in those three fields back to the
 * view model. Pending work is kept as bits in mDirtyFlags. setViewModel, onFieldChange and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits and
 * refreshes only the views whose bits are set. Two objects are observed through
 * updateRegistration: the view model as local field 1 and its isLoggable ObservableBoolean as
 * local field 0. Their change callbacks arrive in onFieldChange.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class ActivityLoginBindingSw600dpLandImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 7 to 15 are listed
        // here, and the constructor also reads slots 0 to 6, so together they fill all 16 slots
        // that mapBindings is asked to fill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_login_balloon_image, 7);
        sViewsWithIds.put(R.id.scrollView2, 8);
        sViewsWithIds.put(R.id.activity_login_form_layout, 9);
        sViewsWithIds.put(R.id.activity_login_product_name, 10);
        sViewsWithIds.put(R.id.activity_login_text_input_user, 11);
        sViewsWithIds.put(R.id.activity_login_text_input_password, 12);
        sViewsWithIds.put(R.id.activity_login_text_input_server_url, 13);
        sViewsWithIds.put(R.id.activity_login_button_lost_password, 14);
        sViewsWithIds.put(R.id.activity_login_button_difficulty, 15);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener activityLoginEditPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes. The watcher that calls it is attached in
        // executeBindings only when bit 0x20 is set. The method copies the current text into the
        // view model through setInputPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputPassword()
            //         is viewModel.setInputPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityLoginEditPassword);
            // localize variables for thread safety
            // viewModel
            com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If no view model is bound, the typed text is not stored anywhere and only stays in
            // the field.
            if (viewModelJavaLangObjectNull) {




                viewModel.setInputPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener activityLoginEditServerUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as for the password, but for the server URL field through setInputUrl.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputUrl()
            //         is viewModel.setInputUrl((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityLoginEditServerUrl);
            // localize variables for thread safety
            // viewModel
            com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setInputUrl(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener activityLoginEditUserandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as for the password, but for the user field through setInputLogin.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputLogin()
            //         is viewModel.setInputLogin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityLoginEditUser);
            // localize variables for thread safety
            // viewModel
            com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setInputLogin(((java.lang.String) callbackArg_0));
            }
        }
    };


    public ActivityLoginBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns a 16-slot array of views, indexed as
        // described for sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observables tracked, matching ids 0 and 1 in onFieldChange.
        // Each null argument leaves that superclass view field null in this binding, so code that
        // uses the ActivityLoginBinding type must allow for it.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , null
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , null
            , (android.view.View) bindings[10]
            , null
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , (android.widget.ScrollView) bindings[8]
            );
        // Starts with all bits set, but invalidateAll below replaces this with 0x20.
        this.mDirtyFlags = -1L;
        this.activityLoginBottomText.setTag(null);
        this.activityLoginEditPassword.setTag(null);
        this.activityLoginEditServerUrl.setTag(null);
        this.activityLoginEditUser.setTag(null);
        this.activityLoginLayoutId.setTag(null);
        this.activityLoginLoginButton.setTag(null);
        this.activityLoginWelcome.setTag(null);
        // Tags the root view with this binding, after the child views' tags have been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask that executeBindings tests (0x3f, 0x26, 0x22,
                // 0x23, 0x32, 0x2a and 0x20). A full invalidation therefore refreshes every view
                // and also reattaches the three text watchers, which are attached only under this
                // bit.
                mDirtyFlags = 0x20L;
        }
        // Arranges for executeBindings to run later instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, telling the caller that this layout
        // does not use that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel ViewModel) {
        // Moves observation under local field id 1 from the old view model to the new one, so the
        // new one's property changes reach onFieldChange. Passing null stops observing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x26, 0x22, 0x23, 0x32 and 0x2a, so swapping the view model
            // refreshes every value-driven view but does not reattach the watchers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the id given to updateRegistration. Returning true marks the
        // binding as needing a rebind. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggable(androidx.databinding.ObservableBoolean ViewModelIsLoggable, int fieldId) {
        // Only BR._all is handled. Any other field id from the observable returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel ViewModel, int fieldId) {
        // Each known property sets its own bit so that only its view is refreshed. For example,
        // inputUrl sets 0x10, and among the masks in executeBindings only 0x32 contains 0x10, so
        // only the server URL field is reset. Other property ids are ignored unless BR._all is
        // sent.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.inputLogin) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.inputPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inputUrl) {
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
        // The bits are copied and cleared under the lock. Changes that arrive while views are
        // being updated then set fresh bits and lead to another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoggableGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoggable = null;
        com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel viewModel = mViewModel;
        int booleanViewGONEViewVISIBLE1 = 0;
        java.lang.String viewModelGetInputLogin = null;
        java.lang.String viewModelGetInputUrl = null;
        java.lang.String viewModelPrintApplicationVersion = null;
        boolean viewModelGetApplicationVersionJavaLangObjectNull = false;
        int booleanViewGONEViewVISIBLE = 0;
        java.lang.String viewModelGetInputPassword = null;
        boolean viewModelGetPackageNameJavaLangObjectNull = false;
        java.lang.String viewModelGetPackageName = null;
        java.lang.String viewModelPrintApplicationName = null;
        java.lang.String viewModelGetApplicationVersion = null;

        // 0x3f is bits 0 to 5, every bit that the change handlers and invalidateAll can set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x26 is the view model bit (0x2), the inputLogin bit (0x4) and the full-refresh bit
            // (0x20).
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInputLogin()
                    viewModelGetInputLogin = viewModel.getInputLogin();
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {

                    // All four strings stay null when no view model is bound. Both labels then get
                    // null text and are hidden with GONE.
                    if (viewModel != null) {
                        // read viewModel.getPackageName()
                        viewModelGetPackageName = viewModel.getPackageName();
                        // read viewModel.getApplicationVersion()
                        viewModelGetApplicationVersion = viewModel.getApplicationVersion();
                        // read viewModel.printApplicationVersion()
                        viewModelPrintApplicationVersion = viewModel.printApplicationVersion();
                        // read viewModel.printApplicationName()
                        viewModelPrintApplicationName = viewModel.printApplicationName();
                    }


                    // read viewModel.getPackageName() != null
                    viewModelGetPackageNameJavaLangObjectNull = (viewModelGetPackageName) != (null);
                    // read viewModel.getApplicationVersion() != null
                    viewModelGetApplicationVersionJavaLangObjectNull = (viewModelGetApplicationVersion) != (null);

                if((dirtyFlags & 0x22L) != 0) {
                    if(viewModelGetPackageNameJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(viewModelGetApplicationVersionJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.getPackageName() != null ? View.VISIBLE : View.GONE
                    booleanViewGONEViewVISIBLE = ((viewModelGetPackageNameJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getApplicationVersion() != null ? View.VISIBLE : View.GONE
                    booleanViewGONEViewVISIBLE1 = ((viewModelGetApplicationVersionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x23 covers isLoggable, the view model and the full refresh. Local field 0 is
            // registered again each time, so replacing the view model moves observation to the new
            // view model's ObservableBoolean.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoggable()
                    viewModelIsLoggable = viewModel.isLoggable();
                }
                updateRegistration(0, viewModelIsLoggable);

                // If either the view model or its observable is null, viewModelIsLoggableGet stays
                // false and the login button ends up disabled.
                if (viewModelIsLoggable != null) {
                    // read viewModel.isLoggable().get()
                    viewModelIsLoggableGet = viewModelIsLoggable.get();
                }
            }
            // 0x32 is the view model, inputUrl and the full-refresh bit.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInputUrl()
                    viewModelGetInputUrl = viewModel.getInputUrl();
                }
            }
            // 0x2a is the view model, inputPassword and the full-refresh bit.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInputPassword()
                    viewModelGetInputPassword = viewModel.getInputPassword();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x22L) != 0) {

            // Visibility and text come from different getters. For example, the bottom text shows
            // printApplicationVersion but is hidden when getApplicationVersion returns null.
            // Likewise the welcome label shows printApplicationName but depends on getPackageName
            // for its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginBottomText, viewModelPrintApplicationVersion);
            this.activityLoginBottomText.setVisibility(booleanViewGONEViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginWelcome, viewModelPrintApplicationName);
            this.activityLoginWelcome.setVisibility(booleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This stops the write-back from the watcher from resetting what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginEditPassword, viewModelGetInputPassword);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // A text change calls the matching inverse listener, which writes to the view model.
            // If the view model then reports the property, the matching bit is set and
            // executeBindings pushes the same value back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLoginEditPassword, null, null, null, activityLoginEditPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLoginEditServerUrl, null, null, null, activityLoginEditServerUrlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLoginEditUser, null, null, null, activityLoginEditUserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginEditServerUrl, viewModelGetInputUrl);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLoginEditUser, viewModelGetInputLogin);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The button is enabled only while isLoggable holds true.
            this.activityLoginLoginButton.setEnabled(viewModelIsLoggableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoggable()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.inputLogin
        flag 3 (0x8L): viewModel.inputPassword
        flag 4 (0x10L): viewModel.inputUrl
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getApplicationVersion() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.getApplicationVersion() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.getPackageName() != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.getPackageName() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
