/*
 * Colors an EditText in two ways: its background gets a ColorStateList, and its cursor drawable is
 * replaced, through reflection on TextView's private fields, with tinted copies. Reflection
 * failures are caught and printed, so the background tint still applies when the cursor fields are
 * missing.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.theme.ThemeColors;

import com.connectsdk.R;

import java.lang.reflect.Field;

/**
 * Helper for coloring an {@link EditText}'s cursor and underline.
 */
@SuppressLint("PrivateResource")
public final class EditTextTintHelper {

    /**
     * Apply color
     *
     * @param editText EditText
     * @param color    Color.
     */
    public static void applyTint(@NonNull EditText editText, @ColorInt int color) {
        Context context = editText.getContext();

        // State lists are matched first to last. A disabled field, and one neither pressed nor
        // focused, get the theme's colorControlNormal. The empty state set matches everything
        // else, such as a focused field, which gets the given color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused},
                new int[]{}
        };
        int[] colors = new int[]{
                ThemeColors.resolveColor(context, R.attr.colorControlNormal, 0),
                ThemeColors.resolveColor(context, R.attr.colorControlNormal, 0),
                color
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        // AppCompatEditText is tinted through its support API; any other EditText uses the
        // framework setter.
        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(colorStateList);
        } else {
            editText.setBackgroundTintList(colorStateList);
        }

        //Cursor color
        try {
            Field mCursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableResField.setAccessible(true);
            // The cursor resource id is read from the TextView itself, while the drawable array
            // lives on its Editor object, so both fields must be reached.
            int mCursorDrawableRes = mCursorDrawableResField.getInt(editText);

            Field mEditorField = TextView.class.getDeclaredField("mEditor");
            mEditorField.setAccessible(true);
            Object mEditor = mEditorField.get(editText);

            Field mCursorDrawableField = mEditor.getClass().getDeclaredField("mCursorDrawable");
            mCursorDrawableField.setAccessible(true);
            // Two drawables are loaded from the cursor resource, and each is tinted with SRC_IN,
            // which keeps the cursor's shape and paints it in the given color.
            Drawable[] drawables = {ContextCompat.getDrawable(editText.getContext(), mCursorDrawableRes), ContextCompat.getDrawable(editText.getContext(), mCursorDrawableRes)};
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);

            mCursorDrawableField.set(mEditor, drawables);
        } catch (NoSuchFieldException ex) {
            ex.getMessage();
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
