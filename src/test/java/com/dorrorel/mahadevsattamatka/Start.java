package com.dorrorel.mahadevsattamatka;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the manifest's launcher activity under Robolectric against the backend
 * replacement, prints the texts on its screen and saves a picture of it to target/start.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Uses the manifest's launcher intent, so the first screen is whichever activity the
        // manifest marks, whatever its class.
        Intent launch = Harness.app().getPackageManager().getLaunchIntentForPackage(Harness.app().getPackageName());
        Activity screen = Harness.open(launch);
        long end = System.currentTimeMillis() + 3000;
        // The supplier depends only on time, so await simply idles the looper every 20 ms for
        // three seconds. It cannot time out, since three seconds is under its twenty-second limit.
        Harness.await(() -> System.currentTimeMillis() > end);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(root);
        // The size comes from the decor view as setup laid it out. A zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    static void print(View view) {
        // Walks the views depth-first in child order and prints only TextViews that are shown. An
        // empty text prints its hint in brackets, or null when there is no hint.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
