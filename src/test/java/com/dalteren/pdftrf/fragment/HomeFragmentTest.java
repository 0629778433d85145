/*
 * Tests the home tab of MainActivity. Each conversion button checks storage permission, explains
 * it and then requests it, and on grant opens a source menu or the image picker. The results of
 * those screens are passed on as intent extras to the next screen. answerRequest feeds permission
 * answers straight into onRequestPermissionsResult, and denyStorage makes the package report the
 * permissions as not held. The test images are real PNGs written to the cache folder, so
 * PostImagesActivity can lay them out.
 */
package com.dalteren.pdftrf.fragment;

import static com.dalteren.pdftrf.ApiTestSupport.click;
import static com.dalteren.pdftrf.ApiTestSupport.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.LinearLayout;

import com.dalteren.pdftrf.MainActivity;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.activity.FileShowActivity;
import com.dalteren.pdftrf.activity.OpenVipActivity;
import com.dalteren.pdftrf.activity.TestActivity;
import com.dalteren.pdftrf.activity.WxOrQqFileSelectActivity;
import com.dalteren.pdftrf.picture.PostImagesActivity;
import com.dalteren.pdftrf.view.TipsDialog2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The two permissions the app requests, in the order the recorded requests are compared
     * against.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Sets up the API server before MainActivity is built and resumed.
        server();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void pdfToWordWithoutStorageExplainsThenRequests() {
        // Needed for the explanation dialog to appear before any request.
        denyStorage();
        click(activity.findViewById(R.id.home_pdf_word));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof TipsDialog2);
        // No request has reached the platform while the explanation is showing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        click(tips.findViewById(R.id.tv_confirm));
        // Confirming closes the explanation and only then sends the request.
        assertFalse(tips.isShowing());
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The platform grants these only to apps targeting below 33, and lets them write the app's
        // folders at the storage root (Constants.the_file, aZip) only below 29, before scoped storage.
        assertTrue(activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q);
    }

    @Test
    public void refusalWithNeverAskAgainOffersTheSettings() {
        click(activity.findViewById(R.id.home_pdf_word));
        // The denied answer leads to a settings dialog rather than a second explanation.
        answerRequest(PackageManager.PERMISSION_DENIED);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限申请失败", shadowOf(settings).getTitle().toString());
        click(settings.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings intent points at this app's own package details.
        assertEquals("package:com.dalteren.pdftrf", intent.getDataString());
    }

    @Test
    public void sourceMenuHandsTheTypeToBothSourcesAndTheChatFileToTheConversion() {
        click(activity.findViewById(R.id.home_pdf_word));
        // On grant, the source menu opens.
        answerRequest(PackageManager.PERMISSION_GRANTED);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // select_menu1 starts the chat-folder picker for a result, passing on the conversion type.
        click(menu.findViewById(R.id.select_menu1));
        Intent chat = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WxOrQqFileSelectActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("pdf_word", chat.getStringExtra("tr_type"));
        // Feeding a picked path back as the result makes the fragment start TestActivity with that
        // path and the same type.
        shadowOf(activity).receiveResult(chat, Activity.RESULT_OK, new Intent().putExtra("file_path", "/x/a.pdf"));
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("/x/a.pdf", test.getStringExtra("file_path"));
        assertEquals("pdf_word", test.getStringExtra("tr_type"));

        click(activity.findViewById(R.id.home_pdf_word));
        // select_menu2 opens FileShowActivity with file type "0" together with the conversion
        // type.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_menu2));
        Intent local = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileShowActivity.class.getName(), local.getComponent().getClassName());
        assertEquals("0", local.getStringExtra("file_type"));
        assertEquals("pdf_word", local.getStringExtra("tr_type"));
    }

    @Test
    public void openMembershipOpensOpenVipActivity() {
        click(activity.findViewById(R.id.home_open_vip));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGrantOpensThePickerWhosePickedImagesReachPostImagesActivity() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(image("a.png"), image("b.png")));
        click(activity.findViewById(R.id.home_image_pdf));
        answerRequest(PackageManager.PERMISSION_GRANTED);
        // Images need no source menu: the grant goes straight to the system picker.
        assertNull(ShadowDialog.getLatestDialog());
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Intent picked = new Intent();
        // The two picked files arrive as ClipData items, the way a multi-select picker returns
        // them; newRawUri takes a label and the first URI.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(new File(paths.get(0)))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(new File(paths.get(1)))));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked);
        Intent post = shadowOf(activity).getNextStartedActivity();
        // The file URIs are turned back into the same paths, in the order they were picked.
        assertEquals(paths, post.getStringArrayListExtra("paths"));

        PostImagesActivity postImages = Robolectric.buildActivity(PostImagesActivity.class, post).setup().get();
        // One child view is added for each image passed in.
        assertEquals(2, ((LinearLayout) postImages.findViewById(R.id.post_images_list)).getChildCount());
    }

    /**
     * PackageManager reports the storage permissions as not held. (Robolectric reports every
     * permission the manifest asks for as granted to the app itself.)
     */
    private void denyStorage() {
        // Emptying requestedPermissions makes the permission checks report both permissions as not
        // held.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).requestedPermissions = new String[0];
    }

    /** Answers the storage request the platform got, as the user would. */
    private void answerRequest(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Gives the same answer for both permissions, then idles the looper so the resulting
        // dialog or intent is posted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String image(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 20 by 10 PNG is enough to be a decodable image file.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
