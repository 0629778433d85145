/*
 * Drives MainActivity under Robolectric. It checks that the bottom radio tabs change which single
 * fragment is visible in the tab frame, and that the first back-key release only warns and does
 * not finish. Each test builds a fresh activity with setup(), which takes it through create, start
 * and resume, so its views and first fragment exist before any assertion.
 */
package com.dalteren.pdftrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalteren.pdftrf.fragment.FileFragment;
import com.dalteren.pdftrf.fragment.HomeFragment;
import com.dalteren.pdftrf.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.main_radioGroup);
        // Home must be the checked tab before any click, so a change to the default tab fails here
        // before any fragment check runs.
        assertEquals(R.id.main_home, tabs.getCheckedRadioButtonId());
        assertShown(activity, HomeFragment.class);

        // performClick on a radio button checks it, and the group's listener is expected to swap
        // fragments; assertShown idles the looper so the swap has committed before it counts.
        activity.findViewById(R.id.main_file).performClick();
        assertShown(activity, FileFragment.class);
        activity.findViewById(R.id.main_mine).performClick();
        assertShown(activity, MineFragment.class);
        activity.findViewById(R.id.main_home).performClick();
        assertShown(activity, HomeFragment.class);
    }

    @Test
    public void firstBackWarnsAndStays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onKeyUp must report the back key as handled (true) while leaving the activity running.
        // The toast carries its own view, so its text is read from tv_toast_text rather than from
        // the toast's plain text.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text);
        assertEquals("再按一次退出程序", text.getText().toString());
    }

    /** The one fragment visible in the tab frame is of the given type. */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        // Fragment transactions started by the click are committed on the main looper, so this
        // idle is needed before getFragments() reflects the new tab.
        shadowOf(Looper.getMainLooper()).idle();
        int visible = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments hidden by earlier tab switches stay in the manager, so only visible ones
            // are checked: each must be of the expected type and sit in main_frameLayout, and the
            // count below must be exactly one.
            if (fragment.isVisible()) {
                visible++;
                assertEquals(type, fragment.getClass());
                assertEquals(R.id.main_frameLayout, ((android.view.View) fragment.getView().getParent()).getId());
            }
        }
        assertEquals(1, visible);
    }
}
