/*
 * Keeps the sw260dp login layout in step with a LoginActivityViewModel in both directions. Setters
 * and observer callbacks only set bits in mDirtyFlags and ask for a rebind, and executeBindings
 * later takes a snapshot of those bits and pushes the matching view-model values into the views.
 * The three text watchers run the other way, copying edited text back through the view model's
 * setters. Bit 0x20 means "rebind everything" and is part of every mask, so invalidateAll, which
 * the constructor calls, refreshes every view and installs the watchers.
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

/**
 * Binding class for the Login activity.
 * This class works with the sw260dp layout variant of activity_login.
 */
public class ActivityLoginBindingSw260dpImpl extends ActivityLoginBinding {

    /**
     * No include tags are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the bindings
     * array; slots 0 to 6 go to the tagged, bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener reads the widget's current text and passes it to one view-model setter.
     */
    private InverseBindingListener activityLoginEditPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPasswordActivityLoginEditPasswordGetText = TextViewBindingAdapter.getTextString(activityLoginEditPassword);

            // mViewModel is read when the text changes, not when the listener is built, so edits
            // go to whichever view model is set at that moment. With no view model the edit is
            // dropped.
            LoginActivityViewModel ViewModelEmpty = mViewModel;
            if (ViewModelEmpty != null) {
                ViewModelEmpty.setInputPassword(inputPasswordActivityLoginEditPasswordGetText);
            }
        }
    };
    private InverseBindingListener activityLoginEditServerUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputUrlActivityLoginEditServerUrlGetText = TextViewBindingAdapter.getTextString(activityLoginEditServerUrl);
            LoginActivityViewModel ViewModelEmpty = mViewModel;

            if (ViewModelEmpty != null) {

                ViewModelEmpty.setInputUrl(inputUrlActivityLoginEditServerUrlGetText);
            }
        }
    };
    private InverseBindingListener activityLoginEditUserandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputLoginActivityLoginEditUserGetText = TextViewBindingAdapter.getTextString(activityLoginEditUser);
            LoginActivityViewModel ViewModelEmpty = mViewModel;

            if (ViewModelEmpty != null) {

                ViewModelEmpty.setInputLogin(inputLoginActivityLoginEditUserGetText);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x20
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers 7 to 20 must match the bindings indexes used in the constructor and stay
        // below the 21 passed to mapBindings.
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

    /**
     * The arguments to super are positional, so each cast index must name the view that
     * ActivityLoginBinding expects at that position. The 2 is the number of observed fields: slot
     * 0 is isLoggable and slot 1 is the view model.
     */
    private ActivityLoginBindingSw260dpImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                , null);
        // Clears the binding tags on the seven bound views once mapBindings has found them.
        this.activityLoginBottomText.setTag(null);
        this.activityLoginEditPassword.setTag(null);
        this.activityLoginEditServerUrl.setTag(null);
        this.activityLoginEditUser.setTag(null);
        this.activityLoginLayoutId.setTag(null);
        this.activityLoginLoginButton.setTag(null);
        this.activityLoginWelcome.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also attaches the text watchers.
        invalidateAll();
    }

    public ActivityLoginBindingSw260dpImpl(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each view index from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops any pending bits. That is harmless because
            // 0x20 is in every mask, so every block runs anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Any set bit, including 0x20 after invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Returns false for any other variable id and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LoginActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginActivityViewModel ViewModel) {

        // Slot 1 subscribes this binding to the new view model and drops the old subscription. A
        // null argument only unsubscribes.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;

        synchronized (this) {

            // Bit 0x2 is in every mask of executeBindings, so a new view model re-reads every
            // value.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.viewModel);


        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 for isLoggable and 1 for
        // the view model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoggable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((LoginActivityViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModelIsLoggable(ObservableBoolean ViewModelIsLoggable, int fieldId) {

        // An ObservableBoolean reports its changes as a whole-object change, so only BR._all is
        // handled here.
        if (fieldId == BR._all) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LoginActivityViewModel ViewModel, int fieldId) {

        // Each property gets its own bit: 0x4 for inputUrl, 0x8 for inputLogin and 0x10 for
        // inputPassword. Those bits must match the masks 0x26, 0x2a and 0x32 in executeBindings;
        // for example inputLogin sets 0x8, and 0x2a is 0x20, 0x8 and 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {

                mDirtyFlags |= 0x2L;
            }
            return true;

        }

        else if (fieldId == BR.inputUrl) {

            synchronized (this) {

                mDirtyFlags |= 0x4L;
            }
            return true;

        }

        else if (fieldId == BR.inputLogin) {
            synchronized (this) {

                mDirtyFlags |= 0x8L;
            }
            return true;

        }

        else if (fieldId == BR.inputPassword) {

            synchronized (this) {

                mDirtyFlags |= 0x10L;
            }
            return true;

        }
        return false;
    }


    @Override
    protected void executeBindings() {

        // To be sure of concurrency, load into local variables the data first.
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // updated sets fresh bits and gets its own pass.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        long dirtyFlagsViewModel = dirtyFlags;

        String viewModelGetPackageName = null;
        java.lang.String viewModelInputLogin = null;

        java.lang.String viewModelGetApplicationVersion = null;
        String viewModelInputUrl = null;
        boolean viewModelIsLoggableGet = false;
        java.lang.String viewModelInputPassword = null;
        int viewModelGetPackageNameViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoggable = null;
        java.lang.String viewModelPrintApplicationVersion = null;
        java.lang.String viewModelPrintApplicationName = null;
        // Any value that cannot be read while the view model is null keeps its default, so texts
        // are set to null, the button is disabled and both labels are GONE.
        LoginActivityViewModel viewModel = mViewModel;

        int viewModelGetPackageNameViewGONEViewVISIBLE = 0;
        // 0x3f covers bits 0x1 to 0x20, that is, any change to the view model or its observed
        // data.
        if ((dirtyFlagsViewModel & 0x3fL) != 0) {


            if ((dirtyFlagsViewModel & 0x2aL) != 0) {

                if (viewModel != null) {

                    viewModelInputLogin = viewModel.getInputLogin();
                }
            }

            // The package name, the version and the two printed strings change only with the whole
            // view model (0x2) or a full rebind (0x20), so they are read together.
            if ((dirtyFlagsViewModel & 0x22L) != 0) {

                if (viewModel != null) {

                    viewModelGetPackageName = viewModel.getPackageName();
                    viewModelGetApplicationVersion = viewModel.getApplicationVersion();
                    viewModelPrintApplicationVersion = viewModel.printApplicationVersion();
                    viewModelPrintApplicationName = viewModel.printApplicationName();
                }
                // True if viewModel.getPackageName() != null.
                boolean viewModelGetPackageNameViewVISIBLEViewGONEBoolean = (viewModelGetPackageName) != (null);

                // True if viewModel.getApplicationVersion() != null.
                boolean viewModelGetPackageNameViewVISIBLEViewGONEViewModelGetPertaDeErreurFillerBoolean = (viewModelGetApplicationVersion) != (null);

                if ((dirtyFlagsViewModel & 0x22L) != 0) {

                    if (viewModelGetPackageNameViewVISIBLEViewGONEBoolean) {

                        dirtyFlagsViewModel |= 0x200L;
                    } else {

                        dirtyFlagsViewModel |= 0x100L;
                    }
                }
                if ((dirtyFlagsViewModel & 0x22L) != 0) {

                    if (viewModelGetPackageNameViewVISIBLEViewGONEViewModelGetPertaDeErreurFillerBoolean) {

                        dirtyFlagsViewModel |= 0x80L;
                    } else {

                        dirtyFlagsViewModel |= 0x40L;
                    }
                }

                // The welcome text is shown only when getPackageName returns non-null. For
                // example, a null package name gives GONE.
                viewModelGetPackageNameViewVISIBLEViewGONE = ((viewModelGetPackageNameViewVISIBLEViewGONEBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The bottom text shows printApplicationVersion, but its visibility depends on
                // getApplicationVersion: VISIBLE when that is non-null and GONE otherwise.
                viewModelGetPackageNameViewGONEViewVISIBLE = ((viewModelGetPackageNameViewVISIBLEViewGONEViewModelGetPertaDeErreurFillerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x23 means the flag itself changed (0x1), the view model was replaced (0x2) or a
            // full rebind was requested.
            if ((dirtyFlagsViewModel & 0x23L) != 0) {

                if (viewModel != null) {

                    viewModelIsLoggable = viewModel.isLoggable();
                }

                // Moves the slot-0 observer to the ObservableBoolean held by the current view
                // model, so a later set on it calls onChangeViewModelIsLoggable. Passing null
                // removes the observer.
                updateRegistration(0, viewModelIsLoggable);

                if (viewModelIsLoggable != null) {

                    viewModelIsLoggableGet = viewModelIsLoggable.get();
                }
            }
            if ((dirtyFlagsViewModel & 0x26L) != 0) {
                if (viewModel != null) {

                    viewModelInputUrl = viewModel.getInputUrl();
                }
            }
            if ((dirtyFlagsViewModel & 0x32L) != 0) {
                if (viewModel != null) {

                    viewModelInputPassword = viewModel.getInputPassword();
                }
            }
        }

        // Only updates views whose inputs were re-read above, so views the dirty bits do not cover
        // keep their current state.
        if ((dirtyFlagsViewModel & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginBottomText, viewModelPrintApplicationVersion);

            this.activityLoginBottomText.setVisibility(viewModelGetPackageNameViewGONEViewVISIBLE);

            TextViewBindingAdapter.setText(this.activityLoginWelcome, viewModelPrintApplicationName);

            this.activityLoginWelcome.setVisibility(viewModelGetPackageNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlagsViewModel & 0x32L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which keeps a watcher write-back from causing a loop.
            TextViewBindingAdapter.setText(this.activityLoginEditPassword, viewModelInputPassword);
        }
        // Only a full rebind installs the watchers, so they are attached once after construction
        // and are not re-attached each time the view model changes.
        if ((dirtyFlagsViewModel & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditPassword, null, null, null, activityLoginEditPasswordandroidTextAttrChanged);

            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditServerUrl, null, null, null, activityLoginEditServerUrlandroidTextAttrChanged);

            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditUser, null, null, null, activityLoginEditUserandroidTextAttrChanged);
        }
        if ((dirtyFlagsViewModel & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditServerUrl, viewModelInputUrl);
        }
        if ((dirtyFlagsViewModel & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.activityLoginEditUser, viewModelInputLogin);
        }
        // The login button's enabled state follows isLoggable. Without a view model or an
        // ObservableBoolean it stays false.
        if ((dirtyFlagsViewModel & 0x23L) != 0) {

            this.activityLoginLoginButton.setEnabled(viewModelIsLoggableGet);

        }
    }
}
