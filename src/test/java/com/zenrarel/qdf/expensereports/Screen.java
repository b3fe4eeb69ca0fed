/*
 * Captures a screen for diagnosis. text walks the decor view depth-first and lists, one per line,
 * what each visible TextView shows, and png draws the same window into a bitmap file. signIn and
 * StartApp print the text, and tests search it with contains.
 */
package com.zenrarel.qdf.expensereports;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What a person sees of an activity's window: the texts and hints of its visible views, and a PNG of it. */
public final class Screen {
    private Screen() {
    }

    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so its children are skipped as
        // well.
        if (view.getVisibility() != View.VISIBLE) return;
        // An empty field with a hint is listed as "[hint]"; for example, an empty field hinted
        // Amount gives "[Amount]".
        if (view instanceof EditText && ((EditText) view).getHint() != null && ((EditText) view).getText().length() == 0) {
            out.append("[").append(((EditText) view).getHint()).append("]\n");
        }
        // Buttons and EditTexts are TextViews too, so their text is listed; a filled field shows
        // its text instead of its hint.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static File png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must have been laid out, because a width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
