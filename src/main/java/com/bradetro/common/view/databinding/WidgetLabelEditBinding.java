/*
 * Binds widget_label_edit the same way: the layout is inflated into a required parent, which then
 * serves as the root. It exposes an editable content field and a tip text view.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.common.view.R;

import java.util.Objects;

public final class WidgetLabelEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is typed EditText, so unlike tvLabelTip it is editable. A view with this id of another
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvLabelContent;

  @NonNull
  public final TextView tvLabelTip;

  private WidgetLabelEditBinding(@NonNull View rootView, @NonNull EditText tvLabelContent,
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
  public static WidgetLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with message parent, since both inflation and binding depend on it.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent. The inflater returns parent itself, so the return
    // value is ignored.
    inflater.inflate(R.layout.widget_label_edit, parent);
    // Both lookups search parent's subtree, and getRoot will return parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetLabelEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.tvLabelContent;
      EditText tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvLabelTip;
      TextView tvLabelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTip == null) {
        break missingId;
      }

      return new WidgetLabelEditBinding(rootView, tvLabelContent, tvLabelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
