/*
 * Read-only counterpart of the edit row: inflates its layout into itself, applies the XML texts
 * once, and afterwards offers setters for content and tip plus the content TextView.
 */
package com.bradetro.frame.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bradetro.common.view.R;
import com.bradetro.common.view.databinding.WidgetLabelBinding;

/**
 * One row: a tip on the left and a read-only content text on the right. XML attributes
 * app:labTip, app:labContent and app:labHint fill them.
 */
public class LabelView extends LinearLayout {

    private final WidgetLabelBinding binding;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Attaches the inflated views straight to this row, so the horizontal, vertically centred
        // setup above applies to them.
        binding = WidgetLabelBinding.inflate(LayoutInflater.from(context), this);
        // Null attrs from the one-argument constructor are accepted here and yield null for every
        // attribute, giving empty texts.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        binding.tvLabelTip.setText(a.getString(R.styleable.LabelView_labTip));
        binding.tvLabelContent.setText(a.getString(R.styleable.LabelView_labContent));
        binding.tvLabelContent.setHint(a.getString(R.styleable.LabelView_labHint));
        a.recycle();
    }

    public void setLabContent(String content) {
        binding.tvLabelContent.setText(content);
    }

    public void setLabTip(String tip) {
        binding.tvLabelTip.setText(tip);
    }

    /**
     * Returns the live field, so callers can style it or set its text directly.
     */
    public TextView getContentText() {
        return binding.tvLabelContent;
    }
}
