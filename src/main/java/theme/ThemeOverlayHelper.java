/*
 * Wraps a Context in a ContextThemeWrapper built from the materialThemeOverlay resolved for a
 * view's attributes and default style. Any theme set on the view is then layered on top. Both
 * lookups read from the unwrapped context and recycle their TypedArray after use.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.velsazo.startcollege.R;

public class ThemeOverlayHelper {
    /**
     * Order matters here: index 0 is android:theme and index 1 is the app theme attribute, and
     * resolveThemeResId reads them by position.
     */
    private static final int[] themeAttrs;
    private static final int[] styleAttrs;

    private static int resolveThemeResId(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = ta.getResourceId(0, 0);
        int themeOverlayId = ta.getResourceId(1, 0);
        ta.recycle();
        // android:theme wins when both are set, and 0 means neither is set.
        return themeId != 0 ? themeId : themeOverlayId;
    }

    private static int resolveStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = ta.getResourceId(0, 0);
        ta.recycle();
        return styleId;
    }

    /**
     * Returns ctx unchanged when no style resolves or when ctx is already a ContextThemeWrapper whose getThemeResId() equals
     * that style, so the same wrapper is not nested twice.
     */
    public static Context wrapWithStyle(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleResId = resolveStyleResId(ctx, attrs, defStyleAttr, defStyleRes);
        boolean isSameStyle = ctx instanceof ContextThemeWrapper && ((ContextThemeWrapper) ctx).getThemeResId() == styleResId;

        if (styleResId == 0 || isSameStyle) {
            return ctx;
        } else {
            Context wrapped = new ContextThemeWrapper(ctx, styleResId);
            int themeResId = resolveThemeResId(ctx, attrs);
            if (themeResId != 0) {
                // Applied with force set to true, so the view's theme overrides matching values
                // from the overlay.
                wrapped.getTheme().applyStyle(themeResId, true);
            }
            return wrapped;
        }
    }

    static {
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        styleAttrs = new int[]{R.attr.materialThemeOverlay};
    }
}
