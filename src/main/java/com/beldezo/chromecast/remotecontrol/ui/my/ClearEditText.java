/*
 * Adds a tap-to-clear icon to a text field, taken from whatever drawable sits at its end edge. The
 * icon shows only while the field is focused and holds text. Text and focus callbacks toggle it, a
 * release over the right edge clears the text, and releasing the back key drops focus.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public final Drawable clearIcon;
    public boolean focused;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // the given style attribute is ignored, editTextStyle is always used
        super(context, attrs, android.R.attr.editTextStyle);

        // Index 2 is the right slot, and the relative end slot is the fallback. With neither, no
        // listeners are attached and the field has no clear behavior.
        Drawable icon = getCompoundDrawables()[2];
        if (null == icon) {
            icon = getCompoundDrawablesRelative()[2];
        }
        clearIcon = icon;
        if (clearIcon != null) {
            // setCompoundDrawables draws with the bounds already on the drawable, so they are
            // fixed here at its intrinsic size.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
            setClearIconVisible(false);
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction() && clearIcon != null) {
            int left;
            int right;
            // Width 400, total right padding 60 and drawable padding 8 give left 332, so a release
            // at x 350 clears the text.
            left = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
            right = getWidth();
            boolean touchable = event.getX() > left && event.getX() < right;
            if (touchable) {
                this.setText("");
            }
        }

        // The event still reaches the default handling, so cursor placement and focus work as
        // usual.
        return super.onTouchEvent(event);
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while the field is unfocused leave the icon hidden.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable temp = visible ? clearIcon : null;
        // Only the right slot changes, and the other three drawables are passed back unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], temp, getCompoundDrawables()[3]);
    }

    @Override
    public final void onFocusChange(View v, boolean f) {
        focused = f;
        if (getText() == null) return;

        if (focused) {
            setClearIconVisible(getText().length() > 0);
        } else {
            // Losing focus always hides the icon, even when text remains.
            setClearIconVisible(false);
        }
    }

    public int getLocationPosition() {
        return 0;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // This sees the back key before the keyboard does. Clearing focus runs onFocusChange,
        // which hides the icon.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            this.clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
