/*
 * Binds the widget_tab_bottom layout, whose root must be a LinearLayout, to twelve child views:
 * four LinearLayout containers, four text views, and four image views, three named
 * imagetvTabbottom and one named tab4. bind resolves all twelve by id before constructing
 * anything, so a binding either holds every view or is never created. The first id that cannot be
 * found is reported by resource name in a NullPointerException. inflate only builds the tree and
 * passes it to bind.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.common.view.R;

public final class WidgetTabBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagetvTabbottom1;

  @NonNull
  public final ImageView imagetvTabbottom2;

  @NonNull
  public final ImageView imagetvTabbottom3;

  /**
   * There are four containers numbered 1 to 4, spelled tabbuttom to match their ids
   * layout_tabbuttom_1 to layout_tabbuttom_4.
   */
  @NonNull
  public final LinearLayout layoutTabbuttom1;

  @NonNull
  public final LinearLayout layoutTabbuttom2;

  @NonNull
  public final LinearLayout layoutTabbuttom3;

  @NonNull
  public final LinearLayout layoutTabbuttom4;

  /**
   * This is an ImageView like imagetvTabbottom1 to 3, but it is looked up by id tab4, after all
   * four layouts.
   */
  @NonNull
  public final ImageView tab4;

  @NonNull
  public final TextView tvTabbottom1;

  @NonNull
  public final TextView tvTabbottom2;

  @NonNull
  public final TextView tvTabbottom3;

  @NonNull
  public final TextView tvTabbottom4;

  private WidgetTabBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagetvTabbottom1, @NonNull ImageView imagetvTabbottom2,
      @NonNull ImageView imagetvTabbottom3, @NonNull LinearLayout layoutTabbuttom1,
      @NonNull LinearLayout layoutTabbuttom2, @NonNull LinearLayout layoutTabbuttom3,
      @NonNull LinearLayout layoutTabbuttom4, @NonNull ImageView tab4,
      @NonNull TextView tvTabbottom1, @NonNull TextView tvTabbottom2,
      @NonNull TextView tvTabbottom3, @NonNull TextView tvTabbottom4) {
    this.rootView = rootView;
    this.imagetvTabbottom1 = imagetvTabbottom1;
    this.imagetvTabbottom2 = imagetvTabbottom2;
    this.imagetvTabbottom3 = imagetvTabbottom3;
    this.layoutTabbuttom1 = layoutTabbuttom1;
    this.layoutTabbuttom2 = layoutTabbuttom2;
    this.layoutTabbuttom3 = layoutTabbuttom3;
    this.layoutTabbuttom4 = layoutTabbuttom4;
    this.tab4 = tab4;
    this.tvTabbottom1 = tvTabbottom1;
    this.tvTabbottom2 = tvTabbottom2;
    this.tvTabbottom3 = tvTabbottom3;
    this.tvTabbottom4 = tvTabbottom4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout's root. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.widget_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Checks run through the images, then the layouts, then tab4, then the texts, and only the
      // first failure is reported. For example, if layout_tabbuttom_2 and tv_tabbottom_4 are both
      // absent, the block exits at the fifth lookup and the message names layout_tabbuttom_2.
      id = R.id.imagetv_tabbottom_1;
      ImageView imagetvTabbottom1 = ViewBindings.findChildViewById(rootView, id);
      if (imagetvTabbottom1 == null) {
        break missingId;
      }

      id = R.id.imagetv_tabbottom_2;
      ImageView imagetvTabbottom2 = ViewBindings.findChildViewById(rootView, id);
      if (imagetvTabbottom2 == null) {
        break missingId;
      }

      id = R.id.imagetv_tabbottom_3;
      ImageView imagetvTabbottom3 = ViewBindings.findChildViewById(rootView, id);
      if (imagetvTabbottom3 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_1;
      LinearLayout layoutTabbuttom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabbuttom1 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_2;
      LinearLayout layoutTabbuttom2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabbuttom2 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_3;
      LinearLayout layoutTabbuttom3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabbuttom3 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_4;
      LinearLayout layoutTabbuttom4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabbuttom4 == null) {
        break missingId;
      }

      id = R.id.tab4;
      ImageView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_1;
      TextView tvTabbottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabbottom1 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_2;
      TextView tvTabbottom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabbottom2 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_3;
      TextView tvTabbottom3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabbottom3 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_4;
      TextView tvTabbottom4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabbottom4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The root cast runs only after
      // all twelve lookups succeed, so a root that is not a LinearLayout throws ClassCastException
      // instead.
      return new WidgetTabBottomBinding((LinearLayout) rootView, imagetvTabbottom1, imagetvTabbottom2,
          imagetvTabbottom3, layoutTabbuttom1, layoutTabbuttom2, layoutTabbuttom3, layoutTabbuttom4,
          tab4, tvTabbottom1, tvTabbottom2, tvTabbottom3, tvTabbottom4);
    }
    // id still holds the failed lookup's value, because each check sets id just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
