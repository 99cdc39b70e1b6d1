package com.quarivik.diteplanner.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.quarivik.diteplanner.R;

import java.lang.reflect.Field;

/**
 * EditText counterpart of TypefaceTextView. It reads the same styleable and shares its typeface
 * cache, so a font file loads once for both view types.
 */
public class TypefaceEditTextView extends EditText {

    public static final String TAG = TypefaceEditTextView.class.getName();

    public TypefaceEditTextView(Context context) {
        super(context);
    }

    public TypefaceEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TypefaceEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Index 0 of the TypefaceTextView styleable is the typeface asset path, the same attribute
        // TypefaceTextView reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        try {
            String str = a.getString(0);
            // In xml preview, just display the text in normal typeface.
            // Because, there's no way to read file from asset while android studio previewing.
            if (!isInEditMode()) {
                setTypeface(str);
            }
        } catch (Exception e) {
            // A missing or unreadable font asset ends up here. The view keeps its default
            // typeface, and finally still recycles the TypedArray.
            Log.e(TAG, "Style Obtain Exception", e);
        } finally {
            a.recycle();
        }

        //This hack to set edittext cursor bar color
        try {
            // This is a private TextView field. If a platform version lacks it or blocks access,
            // the exception is swallowed and the default cursor stays.
            Field reqField = TextView.class.getDeclaredField("mCursorDrawableRes");
            reqField.setAccessible(true);
            reqField.set(this, 0);
        } catch (NoSuchFieldException|IllegalAccessException|IllegalArgumentException e) {
            //ignore
        }
    }

    /**
     * Sets the custom typeface loaded from assets if typefaceName is not empty
     *
     * @param typefaceName path of typeface file
     */
    public void setTypeface(String typefaceName) {
        if (!TextUtils.isEmpty(typefaceName)) {
            // The map returned is the live shared cache, so what is stored here is also seen by
            // TypefaceTextView.
            Typeface typeface = TypefaceTextView.getTypefaces().get(typefaceName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceName);
                TypefaceTextView.getTypefaces().put(typefaceName, typeface);
            }
            setTypeface(typeface);
        }
    }
}
