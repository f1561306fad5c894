// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary.MNPasswordEditText), written from the app's callers.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入验证码的输入框。长度上限取 android:maxLength，没写时为 6；
 * 每次文字变化都回调，长度到上限时 isComplete 为 true。
 */
public class MNPasswordEditText extends EditText {

    private OnTextChangeListener mListener;
    private int mMaxLength = 6;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        // The field draws as a plain EditText. The library draws its own box or underline for each
        // character.
        super(context, attrs);
        boolean hasLengthFilter = false;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                mMaxLength = ((InputFilter.LengthFilter) filter).getMax();
                hasLengthFilter = true;
            }
        }
        if (!hasLengthFilter) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onTextChange(s.toString(), s.length() == mMaxLength);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }
}
