/*
 * A Material-styled check box. The constructor wraps its context in a theme overlay, then reads an
 * optional button tint and a flag from the check box styleable, and the flag decides whether a
 * tint built from theme colors is applied. That tint is computed lazily and cached per view. An
 * explicit tint from attributes takes precedence, because onAttachedToWindow applies theme colors
 * only while no tint is set.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.example.baghstore.R;

import styling.StyledAttributes;

import resources.ColorResources;

import compat.ButtonTintCompat;

public final class ThemedCheckBox extends AppCompatCheckBox {

    /**
     * Rows pair by index with the colors built in getMaterialThemeColorsTintList, and a negative
     * attribute means that state must be absent. ColorStateList uses the first matching row, so
     * this order decides which color each state gets.
     */
    public static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(
                overlay.ThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle
        );

        Context ctx = getContext();

        TypedArray array = StyledAttributes.obtain(
                ctx,
                attrs,
                styleables.Styleables.checkBox,
                R.attr.checkboxStyle,
                R.style.Widget_MaterialComponents_CompoundButton_CheckBox
        );

        // Index 0 is the styleable's tint entry and index 1 is the flag read below. The TypedArray
        // is recycled only after both reads.
        if (array.hasValue(0)) {
            ButtonTintCompat.Impl.setButtonTintList(this, ColorResources.getColorStateList(ctx, array, 0));
        }

        useMaterialThemeColors = array.getBoolean(1, false);
        array.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (useMaterialThemeColors && ButtonTintCompat.Impl.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears the button tint to null rather than restoring any tint from attributes.
     */
    public void setUseMaterialThemeColors(boolean useMaterial) {
        useMaterialThemeColors = useMaterial;

        ColorStateList tint = useMaterial
                ? getMaterialThemeColorsTintList()
                : null;

        ButtonTintCompat.Impl.setButtonTintList(this, tint);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once per view; later calls return the cached list even if theme colors change.
        if (themeTintList == null) {
            int primary = util.Utils.getThemeColor(this, R.attr.colorControlActivated);
            int surface = util.Utils.getThemeColor(this, R.attr.colorSurface);
            int onSurface = util.Utils.getThemeColor(this, R.attr.colorOnSurface);

            int[] colors = new int[4];

            // Each entry passes surface and a fraction to layerColor. Enabled and checked uses the
            // activated color at 1.0, enabled and unchecked uses onSurface at 0.54, and both
            // disabled rows use onSurface at 0.38, so a disabled box gets the same tint whether
            // checked or not.
            colors[0] = util.Utils.layerColor(1.0f, surface, primary);
            colors[1] = util.Utils.layerColor(0.54f, surface, onSurface);
            colors[2] = util.Utils.layerColor(0.38f, surface, onSurface);
            colors[3] = util.Utils.layerColor(0.38f, surface, onSurface);

            themeTintList = new ColorStateList(STATE_COLORS, colors);
        }
        return themeTintList;
    }
}
