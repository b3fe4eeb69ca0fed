/*
 * Puts the date string into the edit text and the field name into the text input layout's hint.
 * Each setter stores its value, sets one dirty bit under the object's lock (0x1 for the date, 0x2
 * for the name), notifies observers and requests a rebind. executeBindings copies and clears the
 * flags, then writes only the views whose bits were set. The constructor's invalidateAll sets 0x4,
 * which both masks include, so the first pass writes both views.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.BR;

public class DynamicFormDateLayoutBindingImpl extends DynamicFormDateLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	@NonNull
	private final ConstraintLayout mboundView0;

	public DynamicFormDateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects three tagged views: 0 is the root, 1 the text input layout and 2
		// the edit text.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private DynamicFormDateLayoutBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// The array indexes follow the layout tags, so the edit text comes from index 2 and the
		// text input layout from index 1.
		super(bindingComponent, root, 0, (TextInputEditText) bindings[2]
			, (TextInputLayout) bindings[1]
			);
		this.dynamicFormDateEditText.setTag(null);
		this.dynamicFormDateTextInputLayout.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// setRootTag stores this binding on the root view, so DataBindingUtil can find the
		// existing binding for that view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 is the catch-all bit, present in both masks 0x5 and 0x6.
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
		// Returns false for any id this layout does not declare, so callers can tell the variable
		// was ignored.
		if (BR.fieldDateString == variableId) {
			setFieldDateString((String) variable);
		}
		else if (BR.fieldName == variableId) {
			setFieldName((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFieldDateString(@Nullable String FieldDateString) {
		this.mFieldDateString = FieldDateString;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.fieldDateString);
		super.requestRebind();
	}
	public void setFieldName(@Nullable String FieldName) {
		this.mFieldName = FieldName;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.fieldName);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object,
			int fieldId) {
		// Neither string is observable, so field changes never trigger a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock the setters use keeps a bit set during the pass for
		// the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String fieldDateString = mFieldDateString;
		java.lang.String fieldName = mFieldName;
		// Example: after only setFieldName the flags are 0x2. Then 0x2 & 0x5 is zero, so the edit
		// text keeps its text, even text the user typed, while 0x2 & 0x6 is nonzero, so the hint
		// is updated.
		if ((dirtyFlags & 0x5L) != 0) {
			// TextViewBindingAdapter skips setText when the edit text already holds equal text, so
			// the cursor is not reset needlessly.
			TextViewBindingAdapter.setText(this.dynamicFormDateEditText, fieldDateString);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.dynamicFormDateTextInputLayout.setHint(fieldName);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): fieldDateString
        flag 1 (0x2L): fieldName
        flag 2 (0x4L): null
    flag mapping end*/
}
