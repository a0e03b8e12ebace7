/*
 * Binds a layout that holds one list. inflate builds the layout and passes its root to bind, and
 * bind looks up the list by id or throws with that id's name. The holder exposes the list field
 * and the root and keeps no other state.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

/**
 * Binds the organization list page of the home tabs, whose root must be a FrameLayout holding a
 * RecyclerView.
 */
public final class FragmentVideoRecommendBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvVideoRecommend;

  private FragmentVideoRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvVideoRecommend) {
    this.rootView = rootView;
    this.rvVideoRecommend = rvVideoRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    // A true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup runs only below rootView, so a root that is itself the list is not found.
      id = R.id.rvVideoRecommend;
      RecyclerView rvVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoRecommend == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentVideoRecommendBinding((FrameLayout) rootView, rvVideoRecommend);
    }
    // The single id is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
