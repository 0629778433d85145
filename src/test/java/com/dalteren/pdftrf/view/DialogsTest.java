/*
 * Each dialog is built on a bare Activity, shown, and checked for a text from its layout.
 * TipsDialog4 is also dismissed through its skip button.
 */
package com.dalteren.pdftrf.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dalteren.pdftrf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialogs that no screen opens yet open with their layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void eachDialogOpensWithItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TipsDialog3 tipsDialog3 = new TipsDialog3(activity);
        tipsDialog3.show();
        assertEquals("查看大图", ((TextView) tipsDialog3.findViewById(R.id.tv_confirm)).getText().toString());

        UsersKnowDialog usersKnowDialog = new UsersKnowDialog(activity, "<b>欢迎</b>");
        usersKnowDialog.show();
        // The text is given as HTML, so the shown tips keep "欢迎" but not the tags.
        assertEquals("欢迎", ((TextView) usersKnowDialog.findViewById(R.id.users_know_tips)).getText().toString());
        assertTrue(((TextView) usersKnowDialog.findViewById(R.id.users_know_tv)).getText().toString().contains("《隐私政策》"));

        TipsDialog4 tipsDialog4 = new TipsDialog4(activity, "文件已存在");
        tipsDialog4.show();
        assertEquals("文件已存在", tipsDialog4.tvTips.getText().toString());
        tipsDialog4.skipBtn.performClick();
        // Idling the main looper runs whatever the skip click posted before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tipsDialog4.isShowing());
    }
}
