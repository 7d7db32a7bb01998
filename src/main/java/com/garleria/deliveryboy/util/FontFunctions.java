/*
 * Sets a TextView's typeface to one of the app's bundled fonts. Each public method only names a
 * file, and apply loads it through getTypeface. Loaded typefaces are cached by name in a static
 * map shared by all callers and threads, guarded by synchronizing getTypeface, so after a
 * successful load each font file is read from assets only once.
 */
package com.garleria.deliveryboy.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the app's fonts from assets/fonts to text views. Each typeface is loaded once and kept
 * in a static cache.
 */
public class FontFunctions {
    private static FontFunctions ourInstance = new FontFunctions();
    /**
     * Keys are bare names such as "SketchBlock", not paths.
     */
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    public static FontFunctions getInstance() {
        return ourInstance;
    }

    private FontFunctions() {
    }

    public void Roboto_regular(Context context, TextView textView) {
        apply(context, textView, "Roboto-Regular");
    }

    public void Roboto_bold(Context context, TextView textView) {
        apply(context, textView, "Roboto-Bold");
    }

    public void Roboto_light(Context context, TextView textView) {
        apply(context, textView, "Roboto-Light");
    }

    public void Lato_Regular(Context context, TextView textView) {
        apply(context, textView, "Lato-Regular");
    }

    public void Lato_Black(Context context, TextView textView) {
        apply(context, textView, "Lato-Black");
    }

    public void Lato_Light(Context context, TextView textView) {
        apply(context, textView, "Lato-Light");
    }

    public void Sketch(Context context, TextView textView) {
        apply(context, textView, "Sketch");
    }

    public void Sketch_Block(Context context, TextView textView) {
        // The file name has no underscore: this loads fonts/SketchBlock.ttf.
        apply(context, textView, "SketchBlock");
    }

    public void CFMidnight(Context context, TextView textView) {
        apply(context, textView, "CFMidnight");
    }

    /**
     * A font that cannot be loaded leaves the view's current typeface unchanged.
     */
    private void apply(Context context, TextView textView, String name) {
        Typeface typeface = getTypeface(context, name);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * The context is used only on the first successful load of a name; later calls return the
     * cached typeface.
     */
    private static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = TYPEFACES.get(name);
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException when the file is missing. The failure
                // is not cached, so every later call for that name tries again.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
                TYPEFACES.put(name, typeface);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return typeface;
    }
}
