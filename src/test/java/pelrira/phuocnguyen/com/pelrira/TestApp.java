package pelrira.phuocnguyen.com.pelrira;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the test data (src/test/resources/database.json) and reads what it shows.
 */
final class TestApp {

    /** Opens the launcher activity; the data arrives on the next idle(). */
    static MainActivity start() {
        return launch().get();
    }

    static ActivityController<MainActivity> launch() {
        System.setProperty("firebase.database.file", "src/test/resources/database.json");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title a card or slider page shows for a test video. */
    static String title(String key) {
        return key + " Home 2 - 1 " + key + " Away";
    }

    static List<String> titles(String... keys) {
        List<String> titles = new ArrayList<>();
        for (String key : keys) titles.add(title(key));
        return titles;
    }

    /** Texts of the views with this id below root, in child order. */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }
}
