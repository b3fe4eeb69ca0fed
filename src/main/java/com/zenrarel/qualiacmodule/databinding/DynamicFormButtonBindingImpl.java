/*
 * Drives one MaterialButton from four values: enabled state, click listener, label text and an
 * optional start icon given as a resource id. Each setter stores its value, sets its own dirty bit
 * (0x1 to 0x8) under the lock, notifies observers and requests a rebind. executeBindings then
 * updates only what changed. The icon step adds two derived bits in a local copy of the flags:
 * 0x40 when an id is present and 0x20 when it is null. Only the 0x40 path loads a drawable, and
 * the 0x20 path leaves the icon null. invalidateAll sets the catch-all bit 0x10, which every mask
 * includes.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.zenrarel.qualiacmodule.BR;

public class DynamicFormButtonBindingImpl extends DynamicFormButtonBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public DynamicFormButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Only one view is mapped, and the root itself is the button, at index 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private DynamicFormButtonBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[0]
			);
		this.dynamicFormButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 is present in the masks 0x11, 0x12, 0x14 and 0x18, so a full pass reapplies
				// the icon, listener, text and enabled state.
				mDirtyFlags = 0x10L;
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
		if (BR.startIcon == variableId) {
			setStartIcon((Integer) variable);
		}
		else if (BR.clickListener == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else if (BR.text == variableId) {
			setText((String) variable);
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

	public void setStartIcon(@Nullable Integer StartIcon) {
		this.mStartIcon = StartIcon;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.startIcon);
		super.requestRebind();
	}
	public void setClickListener(@Nullable View.OnClickListener ClickListener) {
		this.mClickListener = ClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.clickListener);
		super.requestRebind();
	}
	public void setText(@Nullable String Text) {
		this.mText = Text;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.text);
		super.requestRebind();
	}
	public void setEnabled(boolean Enabled) {
		this.mEnabled = Enabled;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.enabled);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object,
			int fieldId) {
		// None of the values are observable objects, so field changes never trigger a rebind.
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
		java.lang.Integer startIcon = mStartIcon;
		android.view.View.OnClickListener clickListener = mClickListener;
		java.lang.String text = mText;
		boolean enabled = mEnabled;
		boolean startIconNotNull = false;
		Drawable iconDrawable = null;
		Drawable startIconDrawable = null;

		if ((dirtyFlags & 0x11L) != 0) {
			// The icon is null-checked before use, so safeUnbox below never sees null on this
			// path.
			startIconNotNull = (startIcon) != (null);
			if ((dirtyFlags & 0x11L) != 0) {
				if(startIconNotNull) {
						// 0x40 and 0x20 exist only in the local copy; they route the icon case and
						// are never stored back into mDirtyFlags.
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
		}
		// the drawable is only resolved when an icon resource id is set
		if ((dirtyFlags & 0x40L) != 0) {
			// The id is resolved with the root view's context, so the drawable follows that
			// context's theme.
			startIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(startIcon));
		}
		if ((dirtyFlags & 0x11L) != 0) {
			if(startIconNotNull) {
					// Example: setStartIcon(null) gives flags 0x1. startIconNotNull is false, 0x20
					// is added, no drawable is loaded, and iconDrawable stays null.
					iconDrawable = startIconDrawable;
			}
		}
		if ((dirtyFlags & 0x18L) != 0) {
			this.dynamicFormButton.setEnabled(enabled);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			this.dynamicFormButton.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			// TextViewBindingAdapter skips the setText call when the button already shows equal
			// text.
			TextViewBindingAdapter.setText(this.dynamicFormButton, text);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			// A null drawable removes any icon shown before, so clearing startIcon clears the
			// button's icon.
			this.dynamicFormButton.setIcon(iconDrawable);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): startIcon
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): text
        flag 3 (0x8L): enabled
        flag 4 (0x10L): null
    flag mapping end*/
}
