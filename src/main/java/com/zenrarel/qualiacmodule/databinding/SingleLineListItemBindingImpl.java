/*
 * Concrete binding for the single-line list item. It finds the eight views of the inflated
 * hierarchy, then turns the click listener and view model into listener, visibility, icon and text
 * settings. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 stands for the click listener, 0x2 for the view model and 0x4 for
 * a full invalidation. The constructor triggers that full invalidation so the first pass fills
 * every view.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.SingleLineListItemHolderBinding;

public class SingleLineListItemBindingImpl extends SingleLineListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The content layout has no binding expression, so it is found by its id and placed at index
    // 7; the other seven views, indices 0 to 6, are found through their layout tags.
    sViewsWithIds.put(R.id.single_line_list_item_content_layout, 7);
  }
  @NonNull
  private final CardView contentCardView;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  public SingleLineListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the number of slots mapBindings fills, matching indices 0 to 7 read by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SingleLineListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (View) bindings[2]
        , (View) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        );
    this.contentCardView = (CardView) bindings[0];
    // Clears the tags mapBindings used to find each view, now that the references are held in
    // fields.
    this.contentCardView.setTag(null);
    this.singleLineListItemDividerBottom.setTag(null);
    this.singleLineListItemDividerTop.setTag(null);
    this.singleLineListItemRightIcon.setTag(null);
    this.singleLineListItemRoundIcon.setTag(null);
    this.singleLineListItemSmallIcon.setTag(null);
    this.singleLineListItemText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass sets every view even if no setter
    // is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x4 alone already passes both the 0x5 and 0x6 tests
        // in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any unprocessed bit counts as pending, including the 0x4 left by construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a value by its BR id. A wrong object type throws ClassCastException from the cast.
    // Any other id returns false, so the caller knows it was not accepted.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses, so a change made during a pass
      // survives for the next pass instead of being lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setViewModel(
      @Nullable SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Unlike invalidateAll this ORs, so a pending click-listener bit is kept alongside the
      // view-model bit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the shared flags under the lock; the rest of the method works on the
      // local copy without holding the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelRightIcon = null;
    java.lang.Boolean viewModelShowDividerBottom = null;
    java.lang.Integer viewModelRoundIconId = null;
    java.lang.Boolean viewModelShowDividerTop = null;
    int roundIconIdViewVISIBLEViewGONE = 0;
    java.lang.Integer viewModelSmallIconId = null;
    int roundIconIdViewIconGET = 0;
    boolean dataBindingShowRoundIcon = false;
    int RightIconViewIconGET = 0;
    int dividerTopJavaLangObjectNullDividerTopViewGONEDividerTopViewVISIBLE = 0;
    View.OnClickListener clickListener = mClickListener;
    int dividerBottomViewVISIBLEViewGONE = 0;
    boolean dataBindingShowSmallIcon = false;
    boolean dataBindingShowRightIcon = false;
    SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel viewModel = mViewModel;
    boolean dataBindingShowDividerBottom = false;
    boolean dataBindingShowDividerTop = false;
    java.lang.String viewModelText = null;
    int SmallIconViewIconGET = 0;
    int smallIconViewVISIBLEViewGONE = 0;
    int RightIconViewVISIBLEViewGONE = 0;

    // 0x6 means the view model changed or everything was invalidated; only then are its getters
    // read.
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null view model every value stays null. All icons and dividers then end up GONE,
      // each image gets resource 0 and the text is set to null.
      if (viewModel != null) {
        // read viewModel.rightIcon
        viewModelRightIcon = viewModel.getRightIcon();
        // read viewModel.dividerBottomVisible
        viewModelShowDividerBottom = viewModel.getDividerBottomVisible();
        // read viewModel.roundIconId
        viewModelRoundIconId = viewModel.getRoundIconId();
        // read viewModel.dividerTopVisible
        viewModelShowDividerTop = viewModel.getDividerTopVisible();
        // read viewModel.smallIconId
        viewModelSmallIconId = viewModel.getSmallIconId();
        // read viewModel.text
        viewModelText = viewModel.getText();
      }


      // read viewModel.rightIcon != null
      dataBindingShowRightIcon = (viewModelRightIcon) != null;
      // read viewModel.dividerBottomVisible
      dataBindingShowDividerBottom = ViewDataBinding.safeUnbox(viewModelShowDividerBottom);
      // read viewModel.smallIconId != null
      dataBindingShowSmallIcon = (viewModelSmallIconId) != null;
      // read viewModel.roundIconId != null
      dataBindingShowRoundIcon = (viewModelRoundIconId) != null;
      // read viewModel.dividerTopVisible
      dataBindingShowDividerTop = ViewDataBinding.safeUnbox(viewModelShowDividerTop);

      // At this point a non-null icon id means that icon is shown. safeUnbox turns a null Boolean
      // into false, so a divider whose flag is null stays hidden.
      if((dirtyFlags & 0x6L) != 0) {
        if(dataBindingShowRightIcon) {
            dirtyFlags |= 0x440L;
        }
        else {
            dirtyFlags |= 0x220L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(dataBindingShowSmallIcon) {
            dirtyFlags |= 0x11000L;
        }
        else {
            dirtyFlags |= 0x8800L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(dataBindingShowRoundIcon) {
            dirtyFlags |= 0x4010L;
        }
        else {
            dirtyFlags |= 0x2008L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(dataBindingShowDividerBottom) {
            dirtyFlags |= 0x40000L;
        }
        else {
            dirtyFlags |= 0x20000L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(dataBindingShowDividerTop) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }


      // read viewModel.rightIcon != null ? View.VISIBLE : View.GONE
      RightIconViewVISIBLEViewGONE = ((dataBindingShowRightIcon) ? (View.VISIBLE) : (View.GONE));
      // read viewModel.rightIcon != null ? viewModel.rightIcon : @null
      RightIconViewIconGET = ViewDataBinding.safeUnbox((dataBindingShowRightIcon) ? (viewModelRightIcon) : ((java.lang.Integer) null));
      // read viewModel.smallIconId != null ? View.VISIBLE : View.GONE
      smallIconViewVISIBLEViewGONE = ((dataBindingShowSmallIcon) ? (View.VISIBLE) : (View.GONE));
      // read viewModel.smallIconId != null ? viewModel.smallIconId : @null
      SmallIconViewIconGET = ViewDataBinding.safeUnbox((dataBindingShowSmallIcon) ? (viewModelSmallIconId) : ((java.lang.Integer) null));
      // read viewModel.roundIconId != null ? View.VISIBLE : View.GONE
      roundIconIdViewVISIBLEViewGONE = ((dataBindingShowRoundIcon) ? (View.VISIBLE) : (View.GONE));
      // read viewModel.dividerBottomVisible ? View.VISIBLE : View.GONE
      dividerBottomViewVISIBLEViewGONE = ((dataBindingShowDividerBottom) ? (View.VISIBLE) : (View.GONE));
      // read !(viewModel.dividerTopVisible) ? View.GONE : View.VISIBLE
      dividerTopJavaLangObjectNullDividerTopViewGONEDividerTopViewVISIBLE = ((!(dataBindingShowDividerTop)) ? (View.GONE) : (View.VISIBLE));
      // read viewModel.roundIconId != null ? viewModel.roundIconId : @null
      roundIconIdViewIconGET = ViewDataBinding.safeUnbox((dataBindingShowRoundIcon) ? (viewModelRoundIconId) : ((java.lang.Integer) null));
    }
    // Only a click-listener change or a full invalidation rebinds the listener; it goes on the
    // root card, and passing null clears it.
    if ((dirtyFlags & 0x5L) != 0) {
        this.contentCardView.setOnClickListener(clickListener);
    }
    // Example: rightIcon 5 gives VISIBLE and setImageResource(5). A null rightIcon gives GONE and
    // setImageResource(0), because safeUnbox turns the null Integer into 0.
    if ((dirtyFlags & 0x6L) != 0) {
        this.singleLineListItemDividerBottom.setVisibility(dividerBottomViewVISIBLEViewGONE);
        this.singleLineListItemDividerTop.setVisibility(dividerTopJavaLangObjectNullDividerTopViewGONEDividerTopViewVISIBLE);
        this.singleLineListItemRightIcon.setVisibility(RightIconViewVISIBLEViewGONE);
        this.singleLineListItemRightIcon.setImageResource(RightIconViewIconGET);
        this.singleLineListItemRoundIcon.setVisibility(roundIconIdViewVISIBLEViewGONE);
        this.singleLineListItemRoundIcon.setImageResource(roundIconIdViewIconGET);
        this.singleLineListItemSmallIcon.setVisibility(smallIconViewVISIBLEViewGONE);
        this.singleLineListItemSmallIcon.setImageResource(SmallIconViewIconGET);
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one.
        TextViewBindingAdapter.setText(this.singleLineListItemText, viewModelText);
    }
  }
}
