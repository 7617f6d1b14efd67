/*
 * Provides a TextView that sets its font from an asset path given in the customTypeface XML
 * attribute. The two constructors that take attributes read that value. The context-only
 * constructor keeps the default font unless setTypeFace is called.
 */
package com.alnonex.princesslearntodraw.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.alnonex.princesslearntodraw.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }

    /*Custom attributes*/
    private void style(Context context, AttributeSet attributeSet) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextView);
        // Null when the attribute is not set in XML.
        String typefaceValue = styledAttributes.getString(R.styleable.CustomTextView_customTypeface);
        // TypedArray instances are pooled, so this one is recycled right after its value is read.
        styledAttributes.recycle();
        setTypeFace(typefaceValue);
    }

    /**
     * A null path leaves the current typeface unchanged; any other value is loaded from the app's
     * assets.
     */
    public void setTypeFace(String typefacePath) {

        if (typefacePath != null) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), typefacePath));
            invalidate();
        }
    }
}
