/*
 * Binds widget_label by inflating it straight into a caller-supplied parent and treating that
 * parent as the root, so the binding has no root view of its own. It exposes a content text view
 * and a tip text view, found by id under the parent.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.common.view.R;

import java.util.Objects;

public final class WidgetLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelTip;

  private WidgetLabelBinding(@NonNull View rootView, @NonNull TextView tvLabelContent,
      @NonNull TextView tvLabelTip) {
    this.rootView = rootView;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelTip = tvLabelTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here, with message parent, before any inflation. There is no detached
    // inflate overload.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views land inside
    // parent and the returned view is not needed.
    inflater.inflate(R.layout.widget_label, parent);
    // Because parent is bound, getRoot returns the caller's container, not a view from the layout.
    return bind(parent);
  }

  @NonNull
  public static WidgetLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.tvLabelContent;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvLabelTip;
      TextView tvLabelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTip == null) {
        break missingId;
      }

      // There is no cast here, so the root may be any View type.
      return new WidgetLabelBinding(rootView, tvLabelContent, tvLabelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
