package com.alnotor.shoppingguide;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API server stand-in and points the app at it; waits on the main looper for the app's
 * network answers; reads the texts a screen shows.
 */
public abstract class AppTestSupport {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        // The app takes its API base URL from this property.
        System.setProperty("shoppingguide.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the next class starts from its own server.
        System.clearProperty("shoppingguide.api");
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline, because answers arrive from other threads. Idling runs only the
        // main-looper tasks already posted.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives network threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Fails instead of returning, so callers can use results right after the call.
        fail("condition not met in time");
    }

    /** Drags a finger over the view by dy pixels (down for a positive dy) in small moves, then lifts it. */
    public static void drag(View view, float dy) {
        // Starts a fifth from the edge it moves away from, so the drag stays inside the view. E.g.
        // height 1000 and dy -500 start at 800 and end at 300.
        float x = view.getWidth() / 2f, y = dy > 0 ? view.getHeight() / 5f : view.getHeight() * 4 / 5f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth of dy, at event times 1 to 10 ms, so the drag builds up step
            // by step.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out here, but texts(view, id) keeps them.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the shown views with the id under the view, in layout order. */
    public static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Only TextViews are read. Another view with the id adds nothing.
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The numbers shown by the views with the id under the view. */
    public static List<Double> numbers(View view, int id) {
        List<Double> numbers = new ArrayList<>();
        for (String text : texts(view, id)) {
            // Every matched text must parse as a number, or NumberFormatException fails the test.
            numbers.add(Double.parseDouble(text));
        }
        return numbers;
    }

    /** The view of the page at the position of a pager, once laid out: pages lie side by side, a pager's width apart. */
    public static View page(ViewPager pager, int position) {
        // An array, so the lambda can hand back the match.
        View[] page = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // A page counts once it is full width and laid out at position times width, e.g.
                // page 2 of a 1080 px pager at left 2160.
                if (child.getWidth() == pager.getWidth() && child.getLeft() == position * pager.getWidth()) {
                    page[0] = child;
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    public static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        // True when any shown text contains the given text as a substring.
        return false;
    }
}
