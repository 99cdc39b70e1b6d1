package com.quarivik.diteplanner.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.quarivik.diteplanner.R;

import java.util.HashMap;

/**
 * TextView that applies a typeface loaded from assets. The asset path comes from index 0 of the
 * TypefaceTextView styleable.
 */
public class TypefaceTextView extends TextView {

    public static final String TAG = TypefaceTextView.class.getName();
    /**
     * Process-wide cache keyed by asset path, so every view asking for the same path gets the same
     * Typeface instance. It has no locking.
     */
    static HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();

    public TypefaceTextView(Context context) {
        super(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    /**
     * Returns the map itself, not a copy, so entries TypefaceEditTextView adds land in this same
     * cache.
     */
    public static HashMap<String, Typeface> getTypefaces() {
        return typefaces;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        try {
            String str = a.getString(0);
            if (isInEditMode()) {
                // In xml preview, just display the text in normal typeface.
                // Because, there's no way to read file from asset while android studio previewing.
                return;
            }
            setTypeface(str);
        } catch (Exception e) {
            Log.e(TAG, "Style Obtain Exception", e);
        } finally {
            a.recycle();
        }
    }

    /**
     * Sets the custom typeface loaded from assets if typefaceName is not empty
     *
     * @param typefaceName path of typeface file
     */
    public void setTypeface(String typefaceName) {
        if (!TextUtils.isEmpty(typefaceName)) {
            Typeface typeface = typefaces.get(typefaceName);
            if (typeface == null) {
                // An exception here means nothing is cached. When called from initAttrs it is
                // logged; when setTypeface is called directly, it reaches the caller.
                typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceName);
                typefaces.put(typefaceName, typeface);
            }
            setTypeface(typeface);
        }
    }
}
