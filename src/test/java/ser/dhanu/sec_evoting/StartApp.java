/*
 * Runs as a JUnit test but works as a launcher. It starts ApiStub, builds SplashActivity through
 * its full lifecycle and makes it visible, then prints every visible, non-empty TextView in the
 * window tree. It then draws the decor view into an ARGB bitmap and writes it as a PNG, and the
 * finally block stops the server even when rendering or writing fails. Native graphics mode makes
 * draw produce real pixels rather than a blank bitmap.
 */
package ser.dhanu.sec_evoting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ser.dhanu.sec_evoting.activity.SplashActivity;

/**
 * The start command (README): starts the API server stand-in, points the app at it, launches
 * SplashActivity, prints the texts on screen and writes a PNG of it (-Dstart.png, default
 * target/splash.png). Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiStub stub = ApiStub.start();
        try {
            System.out.println("API server stand-in: " + stub.server.origin() + " (OTP outbox: " + stub.server.outbox() + ")");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
            View decor = splash.getWindow().getDecorView();
            System.out.println("Screen " + splash.getClass().getSimpleName() + ":");
            printTexts(decor);
            // The decor size comes from the layout pass that visible() triggered; a width or
            // height of zero would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White is filled first so that transparent parts of the window come out white in the
            // PNG rather than transparent.
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            // The path is made absolute first, so getParentFile is never null even when the
            // property gives a bare file name.
            File png = new File(System.getProperty("start.png", "target/splash.png")).getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG written: " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } finally {
            stub.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible prunes its whole subtree, because its children are not on
        // screen either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses depth first in child order, so the texts print in the order of the view
            // tree.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
