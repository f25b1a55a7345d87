package com.norrarix.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarix.app.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The app's host for a run by hand (not a test): starts the API server replacement, opens
 * MainActivity in Robolectric as a launcher would, waits for the News feed and prints the texts
 * that the screen shows, then those of a screen that the app opened over it.
 * Run: mvn -q test -Dtest=AppHost [-Dstubs.data=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Rule
    public StubApi api = new StubApi();

    @Test
    public void start() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final SwipeRefreshLayout swipe = main.findViewById(R.id.layout_swipe);
        StubApi.waitFor(() -> !swipe.isRefreshing());
        print(main);

        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        if (next != null) {
            print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
