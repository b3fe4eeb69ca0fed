/*
 * Binds the login screen's views to a LoginActivityViewModel in both directions. Every change
 * reaches the binding as a bit in mDirtyFlags. setViewModel, invalidateAll and the onFieldChange
 * callbacks set these bits under the object lock. executeBindings takes and clears them in one
 * step, reads only the view-model values whose bits are set, and writes only the matching views.
 * The three InverseBindingListener fields carry edits in the URL, user and password fields back
 * into the view model. Registration slot 0 watches the isLoggable ObservableBoolean and slot 1
 * watches the view model, so notifications from either end up in onFieldChange.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel;

public class ActivityLoginBindingSw321dpImpl extends ActivityLoginBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID that has no binding expression to its slot in the array that mapBindings
     * fills. These are slots 7 to 20, after the bound views in 0 to 6, so the array needs 21
     * entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // listeners
    private InverseBindingListener activityLoginEditPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password field's text changes once executeBindings has attached the
        // watcher. It reads the current text and stores it through setInputPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.setInputPassword(viewModel.getInputPassword())
            //         is viewModel.setInputPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(activityLoginEditPassword);
            // localize variables for thread safety
            // viewModel
            LoginActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // An edit made while no view model is bound is dropped, and nothing keeps it for
            // later.
            if (viewModelJavaLangObjectNull) {
                viewModel.setInputPassword(callbackArg_0);
            }
        }
    };
    /**
     * Same path for the server URL field: its text goes to setInputUrl whenever a view model is
     * bound.
     */
    private InverseBindingListener activityLoginEditServerUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setInputUrl(viewModel.getInputUrl())
            //         is viewModel.setInputUrl((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(activityLoginEditServerUrl);
            // localize variables for thread safety
            // viewModel
            LoginActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setInputUrl(callbackArg_0);
            }
        }
    };
    /**
     * Same path for the user field: its text goes to setInputLogin, and is dropped while
     * mViewModel is null.
     */
    private InverseBindingListener activityLoginEditUserandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setInputLogin(viewModel.getInputLogin())
            //         is viewModel.setInputLogin((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(activityLoginEditUser);
            // localize variables for thread safety
            // viewModel
            LoginActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setInputLogin(((String) (callbackArg_0)));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and returns the 21 view slots that the private
     * constructor casts into the typed view fields.
     */
    public ActivityLoginBindingSw321dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 matches the two observed slots handled in onFieldChange: 0 for isLoggable and 1 for
     * the view model.
     */
    private ActivityLoginBindingSw321dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[7]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (View) bindings[11]
            , (View) bindings[0]
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[16]
            , (View) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[13]
            , (TextView) bindings[1]
            , (Guideline) bindings[20]
            , (Guideline) bindings[19]
            , null
            );
        // Clears the tags on the seven bound views, which mapBindings has already used to place
        // them in slots 0 to 6.
        this.activityLoginBottomText.setTag(null);
        this.activityLoginEditPassword.setTag(null);
        this.activityLoginEditServerUrl.setTag(null);
        this.activityLoginEditUser.setTag(null);
        this.activityLoginLayoutId.setTag(null);
        this.activityLoginLoginButton.setTag(null);
        this.activityLoginWelcome.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x20 and requests the first pass, which also
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask executeBindings tests,
                // so any bit it overwrites would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, from a change until the executeBindings
            // pass that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other ID the method returns false and stores
        // nothing. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginActivityViewModel viewModel) {
        // Moves the slot 1 listener to the new view model, or to nothing for null, before storing
        // it. Otherwise property notifications would keep arriving from the old instance.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in every read mask of executeBindings, so every view that depends on the
            // view model is rebound. The watcher mask 0x20 does not include it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. A true result means a dirty bit was set; an
        // unknown slot or property reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggable(ObservableBoolean ViewModelIsLoggable, int fieldId) {
        // Only a whole-object notification sets bit 0x1. Masks containing 0x1 recompute just the
        // login button's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoginActivityViewModel ViewModel, int fieldId) {
        // Bit layout here: BR._all sets 0x2, inputUrl 0x4, inputLogin 0x8 and inputPassword 0x10.
        // For example, a BR.inputLogin notification sets 0x8, which only mask 0x2a (0x20|0x8|0x2)
        // matches, so only the user field is rewritten.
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

    /**
     * Each mask is 0x20 (full rebind) plus 0x2 (view model replaced) plus the bit of its own
     * source: 0x2a adds login's 0x8, 0x32 password's 0x10, 0x26 URL's 0x4 and 0x23 isLoggable's
     * 0x1. Mask 0x22 covers the values that have no bit of their own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock as the setters. A change that
            // arrives while the views are being written therefore sets fresh bits for another pass
            // and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoggableGet = false;
        int viewModelGetApplicationVersionViewVISIBLEViewGONE = 0;
        String viewModelInputUrl = null;
        String viewModelPackageName = null;
        // mViewModel is read once, so the whole pass uses one instance even if setViewModel runs
        // in the meantime.
        LoginActivityViewModel viewModel = mViewModel;
        String viewModelGetApplicationVersionPrintApplicationName = null;
        int viewModelGetPackageNameViewVISIBLEViewGONE = 0;
        String viewModelGetApplicationVersionPrintApplicationVersion = null;
        ObservableBoolean viewModelIsLoggable = null;
        String viewModelGetApplicationVersion = null;
        String viewModelInputLogin = null;
        String viewModelInputPassword = null;
        boolean viewModelGetPackageNameJavaLangObjectNull = false;
        boolean viewModelGetApplicationVersionJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputLogin()
                        viewModelInputLogin = viewModel.getInputLogin();
                    }
                }
                // Package name, version and the two printed strings have no change bits of their
                // own. They are read again only when the view model is replaced or on a full
                // rebind.
                if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPackageName()
                        viewModelPackageName = viewModel.getPackageName();
                        // read viewModel.getApplicationVersion()
                        viewModelGetApplicationVersion = viewModel.getApplicationVersion();
                        // read viewModel.printApplicationVersion()
                        viewModelGetApplicationVersionPrintApplicationVersion = viewModel.printApplicationVersion();
                        // read viewModel.printApplicationName()
                        viewModelGetApplicationVersionPrintApplicationName = viewModel.printApplicationName();
                    }


                    // read viewModel.getPackageName() != null
                    viewModelGetPackageNameJavaLangObjectNull = (viewModelPackageName) != (null);
                    // read viewModel.getApplicationVersion() != null
                    viewModelGetApplicationVersionJavaLangObjectNull = (viewModelGetApplicationVersion) != (null);
                }
                // With a null view model every value here stays null. The welcome and bottom texts
                // then become GONE and have their text set to null.
                if ((dirtyFlags & 0x3fL) != 0) {
                    if ((dirtyFlags & 0x22L) != 0) {
                        if (viewModelGetPackageNameJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    if ((dirtyFlags & 0x22L) != 0) {
                        if (viewModelGetApplicationVersionJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.getPackageName() != null ? View.VISIBLE : View.GONE
                    viewModelGetPackageNameViewVISIBLEViewGONE = ((viewModelGetPackageNameJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.getApplicationVersion() != null ? View.VISIBLE : View.GONE
                    viewModelGetApplicationVersionViewVISIBLEViewGONE = ((viewModelGetApplicationVersionJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                }
                // Points slot 0 at the isLoggable object of the current view model each time the
                // view model changes. If the view model or its isLoggable is null, null is
                // registered and slot 0 observes nothing.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoggable()
                            viewModelIsLoggable = viewModel.isLoggable();
                        }
                        updateRegistration(0, viewModelIsLoggable);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputPassword()
                        viewModelInputPassword = viewModel.getInputPassword();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        // isLoggableGet stays false when either the view model or its isLoggable
                        // is null, which disables the login button.
                        if (viewModelIsLoggable != null) {
                            // read viewModel.isLoggable().get()
                            isLoggableGet = viewModelIsLoggable.get();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputUrl()
                        viewModelInputUrl = viewModel.getInputUrl();
                    }
                }
        }
        // The welcome text shows printApplicationName, but its visibility follows getPackageName.
        // The bottom text shows printApplicationVersion, with visibility following
        // getApplicationVersion.
        if ((dirtyFlags & 0x22L) != 0) {

            this.activityLoginBottomText.setVisibility(viewModelGetApplicationVersionViewVISIBLEViewGONE);
            this.activityLoginWelcome.setVisibility(viewModelGetPackageNameViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.activityLoginBottomText, viewModelGetApplicationVersionPrintApplicationVersion);
            TextViewBindingAdapter.setText(this.activityLoginWelcome, viewModelGetApplicationVersionPrintApplicationName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditPassword, viewModelInputPassword);
        }
        // Watchers are attached only on a full rebind, such as the first pass started from the
        // constructor. Replacing the view model (bit 0x2) does not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditServerUrl, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditServerUrlandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditUser, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditUserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditServerUrl, viewModelInputUrl);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditUser, viewModelInputLogin);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Follows the current isLoggable value. A later set on that ObservableBoolean reaches
            // this line through bit 0x1.
            this.activityLoginLoginButton.setEnabled(isLoggableGet);
        }
    }
}
