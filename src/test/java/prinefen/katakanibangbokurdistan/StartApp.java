package prinefen.katakanibangbokurdistan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * Starts the app the way Android does: Robolectric creates App from the manifest, and the
 * manifest's launcher activity is taken to resumed, following the first-run data step back to the
 * main screen. Prints the texts on the screen and saves target/screen.png.
 * <pre>mvn -B -q test -Dtest=StartApp [-Dplace=IQ/87707]</pre>
 * where place is a country code and a city id of the asset database (cities.gid).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String place = System.getProperty("place", "");
        if (place.contains("/")) {
            String[] parts = place.split("/");
            Pref.Places.setCurrentPlace(Launch.context(), new Place(parts[0], parts[1]));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(Launch.context().getPackageName());
        ResolveInfo launcher = Launch.context().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        Launch.idle();
        // The first run goes through its data step, which comes back to the launcher activity.
        for (int step = 0; step < 3 && activity.isFinishing(); step++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 100 && !activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                Launch.idle();
            }
            Intent back = shadowOf(activity).getNextStartedActivity();
            if (back != null) {
                activity = Robolectric.buildActivity(Class.forName(back.getComponent().getClassName())
                        .asSubclass(Activity.class), back).setup().get();
                Launch.idle();
            }
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
