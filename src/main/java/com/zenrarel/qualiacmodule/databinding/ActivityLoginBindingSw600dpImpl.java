/*
 * Binds a smaller login layout to a LoginActivityViewModel, with the same two-way flow. The
 * setters and onFieldChange set bits in mDirtyFlags under the object lock. executeBindings swaps
 * them out, reads only the affected view-model values, and writes the matching views. Three
 * InverseBindingListener fields push edits in the URL, user and password fields back into the view
 * model. Registration slot 0 follows the isLoggable ObservableBoolean and slot 1 follows the view
 * model itself.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ActivityLoginBindingSw600dpImpl extends ActivityLoginBinding  {

    /**
     * This layout includes no other layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the unbound views with IDs in slots 7 to 14, after the bound views in 0 to 6, which
     * gives the 15-entry array used by the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_login_balloon_image, 7);
        sViewsWithIds.put(R.id.activity_login_form_layout, 8);
        sViewsWithIds.put(R.id.activity_login_product_name, 9);
        sViewsWithIds.put(R.id.activity_login_text_input_user, 10);
        sViewsWithIds.put(R.id.activity_login_text_input_password, 11);
        sViewsWithIds.put(R.id.activity_login_text_input_server_url, 12);
        sViewsWithIds.put(R.id.activity_login_button_lost_password, 13);
        sViewsWithIds.put(R.id.activity_login_button_difficulty, 14);
    }
    // listeners
    private InverseBindingListener activityLoginEditPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on text changes in the password field after executeBindings attaches the watcher,
        // and copies the text into setInputPassword.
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
            // Without a bound view model the edit is discarded rather than stored anywhere.
            if (viewModelJavaLangObjectNull) {
                viewModel.setInputPassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener activityLoginEditServerUrlandroidTextAttrChanged = new InverseBindingListener() {
        // Same route for the server URL field, ending in setInputUrl.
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
    private InverseBindingListener activityLoginEditUserandroidTextAttrChanged = new InverseBindingListener() {
        // Same route for the user field, ending in setInputLogin whenever mViewModel is not null.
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
     * mapBindings fills 15 slots from the inflated root, and the private constructor then casts
     * them to typed views.
     */
    public ActivityLoginBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has fewer views, so every LinearLayout, ConstraintLayout and Guideline
        // argument is null. Code that reads those fields through this binding must allow for null.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , null
            , null
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[3]
            , (View) bindings[8]
            , (View) bindings[0]
            , (MaterialButton) bindings[6]
            , null
            , (View) bindings[9]
            , null
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[10]
            , (TextView) bindings[2]
            , null
            , null
            , null
            );
        // Removes the tags from the seven bound views once mapBindings has already assigned them
        // slots 0 to 6.
        this.activityLoginBottomText.setTag(null);
        this.activityLoginEditPassword.setTag(null);
        this.activityLoginEditServerUrl.setTag(null);
        this.activityLoginEditUser.setTag(null);
        this.activityLoginLayoutId.setTag(null);
        this.activityLoginLoginButton.setTag(null);
        this.activityLoginWelcome.setTag(null);
        setRootTag(root);
        // Starts the first full pass, which both fills the views and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested in executeBindings, so overwriting the other bits
                // loses nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel and returns false for other IDs. A non-LoginActivityViewModel
        // value fails the cast with ClassCastException.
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
        // The listener is moved to the new view model before the field is assigned. Passing null
        // detaches slot 1 from any view model.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 belongs to every read mask, so all view-model-derived views refresh. The
            // watcher-only mask 0x20 does not include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is isLoggable and 1 is the view model. Any other slot
        // is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggable(ObservableBoolean ViewModelIsLoggable, int fieldId) {
        // Only the whole-object notification marks bit 0x1, which affects the login button alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoginActivityViewModel ViewModel, int fieldId) {
        // Bit layout here: BR._all sets 0x2, inputLogin 0x4, inputPassword 0x8 and inputUrl 0x10.
        // For example, a BR.inputUrl notification sets 0x10, and only mask 0x32 (0x20|0x10|0x2)
        // contains it, so only the URL field is rewritten.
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

    /**
     * Masks combine 0x20 and 0x2 with one source bit: 0x26 for login (0x4), 0x2a for password
     * (0x8), 0x32 for URL (0x10) and 0x23 for isLoggable (0x1). Mask 0x22 serves the values that
     * never notify individually.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change made during this pass sets new
            // bits and triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mViewModel keeps the pass on one instance even if it is replaced
        // concurrently.
        LoginActivityViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsLoggable = null;
        String viewModelGetApplicationVersionPrintApplicationVersion = null;
        boolean isLoggableGet = false;
        String viewModelGetApplicationVersion = null;
        int viewModelGetPackageNameViewVISIBLEViewGONE = 0;
        int viewModelGetApplicationVersionViewVISIBLEViewGONE = 0;
        String viewModelInputLogin = null;
        String viewModelPackageName = null;
        boolean viewModelGetPackageNameJavaLangObjectNull = false;
        String viewModelInputPassword = null;
        String viewModelInputUrl = null;
        String viewModelGetApplicationVersionPrintApplicationName = null;
        boolean viewModelGetApplicationVersionJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputLogin()
                        viewModelInputLogin = viewModel.getInputLogin();
                    }
                }
                // Package name, version and printed strings are refreshed only on a full rebind or
                // a new view model, since nothing notifies for them separately.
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
                // For example, if getPackageName returns a value and getApplicationVersion returns
                // null, the welcome text is VISIBLE and the bottom text GONE. A null view model
                // hides both.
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
                // Re-points slot 0 at the current isLoggable whenever the view model changes. A
                // null there leaves slot 0 watching nothing.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoggable()
                            viewModelIsLoggable = viewModel.isLoggable();
                        }
                        updateRegistration(0, viewModelIsLoggable);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputUrl()
                        viewModelInputUrl = viewModel.getInputUrl();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputPassword()
                        viewModelInputPassword = viewModel.getInputPassword();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        // If the view model or its isLoggable is null, isLoggableGet stays false
                        // and the button ends up disabled.
                        if (viewModelIsLoggable != null) {
                            // read viewModel.isLoggable().get()
                            isLoggableGet = viewModelIsLoggable.get();
                        }
                }
        }
        // Visibility and text come from different getters: welcome uses getPackageName and
        // printApplicationName, and the bottom text uses getApplicationVersion and
        // printApplicationVersion.
        if ((dirtyFlags & 0x22L) != 0) {

            this.activityLoginBottomText.setVisibility(viewModelGetApplicationVersionViewVISIBLEViewGONE);
            this.activityLoginWelcome.setVisibility(viewModelGetPackageNameViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.activityLoginBottomText, viewModelGetApplicationVersionPrintApplicationVersion);
            TextViewBindingAdapter.setText(this.activityLoginWelcome, viewModelGetApplicationVersionPrintApplicationName);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditPassword, viewModelInputPassword);
        }
        // Attached only when 0x20 is set, as on the first pass. A new view model alone does not
        // attach the watchers again.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditServerUrl, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditServerUrlandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditUser, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginEditUserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditServerUrl, viewModelInputUrl);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditUser, viewModelInputLogin);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Tracks the current isLoggable value. Later changes to that ObservableBoolean arrive
            // here through bit 0x1.
            this.activityLoginLoginButton.setEnabled(isLoggableGet);
        }
    }
}
