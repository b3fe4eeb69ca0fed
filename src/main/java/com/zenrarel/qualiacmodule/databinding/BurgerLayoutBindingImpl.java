/*
 * Maps the inflated burger layout into the parent's view fields and pushes the header view model
 * into the header views. setHeaderInfo and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits. When either bit is
 * set, it reads the model, derives an avatar colour from the user name, and writes the background,
 * initials, app name, user name and text colour to the three header text views. No observable
 * fields are tracked, so the model is re-read only after setHeaderInfo or invalidateAll.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class BurgerLayoutBindingImpl extends BurgerLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id go to binding slots 4 to 7. Slots 0 to 3 hold the root scroll view and the
    // three header text views, and mapBindings fills all eight slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_navigation_drawer_recycler, 4);
    sViewsWithIds.put(R.id.bottom_burger_menu_header, 5);
    sViewsWithIds.put(R.id.close_imageview, 6);
    sViewsWithIds.put(R.id.view2, 7);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  // state
  private long mDirtyFlags = -1L;

  public BurgerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BurgerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters: 5 is the header container, 1 the initial, 3 the subtitle, 2 the title, 4
    // the recycler, 6 the close image and 7 the plain view. A wrong index would cast the wrong
    // view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[7]
        );
    // Clears the binding markers mapBindings read, so the views' tags are free for other code.
    this.bottomNavigationDrawerHeaderInitial.setTag(null);
    this.bottomNavigationDrawerHeaderSubtitle.setTag(null);
    this.bottomNavigationDrawerHeaderTitle.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root, so a later bind on the same view returns it.
    setRootTag(root);
    // mDirtyFlags starts at -1L, all bits set. This call sets it to 0x2 and schedules the first
    // bind, so the header reflects the initially null model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full invalidation and bit 0x1 means a new headerInfo. executeBindings
        // treats both alike through the 0x3 mask, so overwriting a pending 0x1 here changes
        // nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the headerInfo id is recognised; any other id returns false and leaves the binding
    // unchanged. A value of another type throws ClassCastException.
    if (BR.headerInfo == variableId) {
      setHeaderInfo((com.zenrarel.qualiacmodule.viewmodel.BurgerFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeaderInfo(@Nullable com.zenrarel.qualiacmodule.viewmodel.BurgerFragmentViewModel HeaderInfo) {
    // The field is written before the dirty bit is set, so a rebind that sees the bit reads the
    // new model. notifyPropertyChanged then informs listeners on this binding.
    this.mHeaderInfo = HeaderInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.headerInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setHeaderInfo during a bind sets a
      // fresh bit and causes another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String headerInfoAppName = null;
    java.lang.String headerInfoInitials = null;
    int colorStartDrawableShapeHeaderInfoUserNameAvatarManagerINSTANCEGetTextColorForBackgroundHeaderInfoUserNameColor = 0;
    java.lang.String headerInfoUserName = null;
    int androidColorWhiteInt1ColorStartDrawableShapeHeaderInfoUserNameAvatarManagerINSTANCEGetTextColorForBackgroundHeaderInfoUserNameColor = 0;
    com.zenrarel.qualiacmodule.viewmodel.BurgerFragmentViewModel headerInfo = mHeaderInfo;
    android.graphics.drawable.GradientDrawable drawableUtilsINSTANCEGetDrawableShapeGetRootGetContext1AvatarManagerINSTANCEGetColorHeaderInfoUserNameColor = null;

    // After the constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so the header is filled
    // even if setHeaderInfo was never called.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model the three strings stay null, yet the colour lookups below still
            // run, receiving a null user name.
            if (headerInfo != null) {
                // read headerInfo.appName
                headerInfoAppName = headerInfo.getAppName();
                // read headerInfo.initials
                headerInfoInitials = headerInfo.getInitials();
                // read headerInfo.userName
                headerInfoUserName = headerInfo.getUserName();
            }


                // read AvatarManager.INSTANCE.getColor(headerInfo.userName)
                int avatarManagerINSTANCEGetColorHeaderInfoUserNameColorR0 = com.zenrarel.qualiacmodule.utils.ui.AvatarManager.INSTANCE.getColor(headerInfoUserName);
                // read AvatarManager.INSTANCE.getTextColorForBackground(AvatarManager.INSTANCE.getColor(headerInfo.userName))
                androidColorWhiteInt1ColorStartDrawableShapeHeaderInfoUserNameAvatarManagerINSTANCEGetTextColorForBackgroundHeaderInfoUserNameColor = com.zenrarel.qualiacmodule.utils.ui.AvatarManager.INSTANCE.getTextColorForBackground(avatarManagerINSTANCEGetColorHeaderInfoUserNameColorR0);
                // read DrawableUtils.INSTANCE.getDrawableShape(getRoot().getContext(), 1, AvatarManager.INSTANCE.getColor(headerInfo.userName))
                drawableUtilsINSTANCEGetDrawableShapeGetRootGetContext1AvatarManagerINSTANCEGetColorHeaderInfoUserNameColor = com.zenrarel.qualiacmodule.utils.ui.DrawableUtils.INSTANCE.getDrawableShape(getRoot().getContext(), 1, avatarManagerINSTANCEGetColorHeaderInfoUserNameColorR0);

                // read ContextCompat.getColor(getRoot().getContext(), AvatarManager.INSTANCE.getTextColorForBackground(AvatarManager.INSTANCE.getColor(headerInfo.userName)))
                colorStartDrawableShapeHeaderInfoUserNameAvatarManagerINSTANCEGetTextColorForBackgroundHeaderInfoUserNameColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidColorWhiteInt1ColorStartDrawableShapeHeaderInfoUserNameAvatarManagerINSTANCEGetTextColorForBackgroundHeaderInfoUserNameColor);
        }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // One colour from the user name drives both the background drawable and, through
        // getTextColorForBackground and ContextCompat.getColor, the initial's text colour.
        // Background and text therefore change together.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomNavigationDrawerHeaderInitial, drawableUtilsINSTANCEGetDrawableShapeGetRootGetContext1AvatarManagerINSTANCEGetColorHeaderInfoUserNameColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomNavigationDrawerHeaderInitial, headerInfoInitials);
        this.bottomNavigationDrawerHeaderInitial.setTextColor(colorStartDrawableShapeHeaderInfoUserNameAvatarManagerINSTANCEGetTextColorForBackgroundHeaderInfoUserNameColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomNavigationDrawerHeaderSubtitle, headerInfoAppName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomNavigationDrawerHeaderTitle, headerInfoUserName);
    }
  }

}
