/*
 * Binds activity_main, a ConstraintLayout root holding a FrameLayout, a plain View and a
 * TabBottomBar. bind looks the three up in that order and throws on the first one missing.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.tabbottom.TabBottomBar;
import com.calritix.educate.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutMainFragment;

  /**
   * Typed as plain View, so the layout may use any view class for this id without bind failing on
   * a cast.
   */
  @NonNull
  public final View layoutMainLine;

  @NonNull
  public final TabBottomBar tabBottomMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutMainFragment, @NonNull View layoutMainLine,
      @NonNull TabBottomBar tabBottomMain) {
    this.rootView = rootView;
    this.layoutMainFragment = layoutMainFragment;
    this.layoutMainLine = layoutMainLine;
    this.tabBottomMain = tabBottomMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; when attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutMainFragment;
      // A view with this id that is not a FrameLayout makes this assignment throw
      // ClassCastException instead of reaching the null check.
      FrameLayout layoutMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFragment == null) {
        break missingId;
      }

      id = R.id.layoutMainLine;
      View layoutMainLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainLine == null) {
        break missingId;
      }

      id = R.id.tabBottomMain;
      TabBottomBar tabBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, layoutMainFragment, layoutMainLine,
          tabBottomMain);
    }
    // Example: if layoutMainLine and tabBottomMain are both absent, the message names
    // layoutMainLine, the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
