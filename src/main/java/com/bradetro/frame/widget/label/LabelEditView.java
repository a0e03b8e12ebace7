/*
 * Compound row that inflates its layout into itself and fills tip, content and hint from XML once
 * at construction; later changes go through setLabContent or the returned EditText.
 */
package com.bradetro.frame.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bradetro.common.view.R;
import com.bradetro.common.view.databinding.WidgetLabelEditBinding;

/**
 * One row: a tip on the left and an editable content on the right. XML attributes app:labTip,
 * app:labContent and app:labHint fill them.
 */
public class LabelEditView extends LinearLayout {

    private final WidgetLabelEditBinding binding;

    public LabelEditView(Context context) {
        this(context, null);
    }

    public LabelEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The two-argument inflate attaches the views straight to this row, where the orientation
        // and gravity set above lay them out.
        binding = WidgetLabelEditBinding.inflate(LayoutInflater.from(context), this);
        // An attribute missing from XML, or null attrs from the one-argument constructor, reads as
        // null and leaves that text empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelEditView);
        binding.tvLabelTip.setText(a.getString(R.styleable.LabelEditView_labTip));
        binding.tvLabelContent.setText(a.getString(R.styleable.LabelEditView_labContent));
        binding.tvLabelContent.setHint(a.getString(R.styleable.LabelEditView_labHint));
        a.recycle();
    }

    public void setLabContent(String content) {
        binding.tvLabelContent.setText(content);
    }

    /**
     * Returns the live field, for reading the user's input or adding listeners.
     */
    public EditText getContentText() {
        return binding.tvLabelContent;
    }
}
