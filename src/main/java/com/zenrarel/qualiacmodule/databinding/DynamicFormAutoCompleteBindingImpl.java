/*
 * Puts the field name into the text input layout's hint and the enabled flag into all three child
 * views. Each setter stores its value, sets one bit in mDirtyFlags under the object's lock,
 * notifies property observers and requests a rebind. executeBindings later copies the flags,
 * resets them to zero and touches only the views whose bits were set. The constructor calls
 * invalidateAll, so the first pass applies both values even if no setter was ever called.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.BR;

public class DynamicFormAutoCompleteBindingImpl extends DynamicFormAutoCompleteBinding {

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

	public DynamicFormAutoCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root and collects four views into an array indexed by their layout
		// tags. Both nulls mean there are no included layouts and no views found only by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private DynamicFormAutoCompleteBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// The array indexes follow the layout tags: 0 is the root, 1 the text input layout, 2 the
		// auto-complete view and 3 the end icon.
		super(bindingComponent, root, 0, (AppCompatImageView) bindings[3]
			, (TextInputLayout) bindings[1]
			, (AutoCompleteTextView) bindings[2]
			);
		// The tags used by mapBindings to find the views are cleared once the views are held in
		// fields.
		this.dynamicFormAutoCompleteEndIcon.setTag(null);
		this.dynamicFormAutoCompleteTextInputLayout.setTag(null);
		this.dynamicFormAutoCompleteTextView.setTag(null);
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
				// 0x4 is the catch-all bit. Both masks in executeBindings (0x6 and 0x5) contain
				// it, so a full pass updates the enabled state and the hint together.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Dirty bits stay set until executeBindings clears them.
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
		if (BR.fieldName == variableId) {
			setFieldName((String) variable);
		}
		else if (BR.enabled == variableId) {
			// Unboxing a null Boolean here throws NullPointerException.
			setEnabled((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFieldName(@Nullable String FieldName) {
		this.mFieldName = FieldName;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.fieldName);
		super.requestRebind();
	}
	public void setEnabled(boolean Enabled) {
		this.mEnabled = Enabled;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.enabled);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object,
			int fieldId) {
		// No observable fields are tracked, so a field change never triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the same lock the setters use means a bit set during the pass
		// waits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String fieldName = mFieldName;
		boolean enabled = mEnabled;
		// Example: after only setEnabled the flags are 0x2. Then 0x2 & 0x6 is nonzero, so the
		// enabled state is applied, while 0x2 & 0x5 is zero, so the hint is left unchanged.
		if ((dirtyFlags & 0x6L) != 0) {
			this.dynamicFormAutoCompleteEndIcon.setEnabled(enabled);
			this.dynamicFormAutoCompleteTextInputLayout.setEnabled(enabled);
			this.dynamicFormAutoCompleteTextView.setEnabled(enabled);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			this.dynamicFormAutoCompleteTextInputLayout.setHint(fieldName);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): fieldName
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
