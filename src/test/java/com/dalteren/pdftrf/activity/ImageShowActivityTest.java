/*
 * Exercises ImageShowActivity's image grid and its bottom menu against files placed in external
 * storage: share, delete, copy, move, compress into the aZip folder, and decompress. Tests that
 * need an account log in a different phone number through the test API server, so trial counts the
 * server keeps for one test don't affect another. select() picks an image, dialogWith() finds a
 * showing dialog by a view it contains, and waitFor() idles the main looper until a condition
 * holds, such as the activity finishing after background work.
 */
package com.dalteren.pdftrf.activity;

import static com.dalteren.pdftrf.ApiTestSupport.click;
import static com.dalteren.pdftrf.ApiTestSupport.login;
import static com.dalteren.pdftrf.ApiTestSupport.server;
import static com.dalteren.pdftrf.ApiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.apiserver.ApiServer;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.bean.UserBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.util.DataOperation;
import com.dalteren.pdftrf.view.OpenVipDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {

    private File pictures;
    private File outFolder;

    /**
     * Runs before every test. It starts the server so Constants points at it, then places two
     * images and one text file in DCIM; the text file must never appear in the grid.
     */
    @Before
    public void placeImages() throws IOException {
        server();
        File storage = Environment.getExternalStorageDirectory();
        pictures = new File(storage, "DCIM");
        pictures.mkdirs();
        write(new File(pictures, "a.jpg"), "first image");
        write(new File(pictures, "b.png"), "second image");
        write(new File(pictures, "notes.txt"), "not an image");
        // Compress, copy and move are expected to write under aZip at the storage root; the tests
        // only read this folder and never create it.
        outFolder = new File(storage, "aZip");
    }

    @Test
    public void gridListsThePlacedImages() {
        ListAdapter adapter = grid(start()).getAdapter();
        // The count is two because the .txt is left out. The order a.jpg then b.png is asserted
        // because other tests select images by position 0 and 1.
        assertEquals(2, adapter.getCount());
        assertEquals(new File(pictures, "a.jpg").getPath(), ((LocalDataBean) adapter.getItem(0)).getPath());
        assertEquals(new File(pictures, "b.png").getPath(), ((LocalDataBean) adapter.getItem(1)).getPath());
    }

    @Test
    public void shareSendsTheContentUri() {
        ImageShowActivity activity = start();
        select(activity, 0);
        click(activity.findViewById(R.id.bottom_menu_share));
        // Share must send content URIs under the app's file-provider authority, not plain file
        // paths, in an ACTION_SEND_MULTIPLE intent.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        Uri uri = sent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("com.dalteren.pdftrf.fileprovider", uri.getAuthority());
    }

    @Test
    public void deleteRemovesTheFile() {
        ImageShowActivity activity = start();
        select(activity, 0);
        click(activity.findViewById(R.id.bottom_menu_del));
        // Delete removes the file from storage and also drops it from the grid's adapter right
        // away, leaving one image.
        assertFalse(new File(pictures, "a.jpg").exists());
        assertEquals(1, grid(activity).getAdapter().getCount());
    }

    @Test
    public void compressNeedsLoginThenTrials() throws Exception {
        ImageShowActivity activity = start();
        select(activity, 0);
        // With no token stored, compress must open LoginActivity instead of the compress choice.
        click(activity.findViewById(R.id.bottom_menu_com));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Spends every free trial the server grants this number. The next compress therefore finds
        // none left and shows OpenVipDialog, which comes only after a network answer, so waitFor
        // is used.
        String token = login("13900006001");
        for (int i = 0; i < ApiServer.FREE_TRIALS; i++) {
            ApiManager.getInstence().getDailyService().reduceTrial(token, new HashMap<String, String>()).execute();
        }
        click(activity.findViewById(R.id.bottom_menu_com));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenVipDialog);
    }

    @Test
    public void compressOfTwoImagesForATrialUserWritesOneZip() throws Exception {
        String token = login("13900006002");
        ImageShowActivity activity = start();
        // Manage turns on edit mode and check selects every image, so both a.jpg and b.png go into
        // the one archive.
        click(activity.findViewById(R.id.file_show_manage));
        click(activity.findViewById(R.id.file_show_check));
        click(activity.findViewById(R.id.bottom_menu_com));
        waitFor(() -> dialogWith(R.id.zip_select_common) != null);
        click(dialogWith(R.id.zip_select_common).findViewById(R.id.zip_select_common));
        // The activity finishes when compression ends, so once it is finishing the zip file and
        // its database row are expected to exist.
        waitFor(activity::isFinishing);

        File[] zips = outFolder.listFiles();
        assertEquals(1, zips.length);
        // The single zip must hold two entries, and a type 3 row must record its path. The
        // server's free count is polled because it need not have dropped by the time the screen
        // finishes.
        assertEquals(2, new ZipFile(zips[0]).getFileHeaders().size());
        List<LocalDataBean> rows = DataOperation.getInstance(activity, "filecompress.db").getDataByLocaldata("type", "3");
        assertTrue(rows.stream().anyMatch(row -> row.getPath().equals(zips[0].getPath())));
        waitFor(() -> freeNum(token) == ApiServer.FREE_TRIALS - 1);
    }

    @Test
    public void passwordZipIsEncryptedAndDecompressAsksForThePassword() throws Exception {
        login("13900006003");
        ImageShowActivity activity = start();
        select(activity, 0);
        click(activity.findViewById(R.id.bottom_menu_com));
        waitFor(() -> dialogWith(R.id.zip_select_pwd) != null);
        click(dialogWith(R.id.zip_select_pwd).findViewById(R.id.zip_select_pwd));
        // enter() types the password into the dialog's field and confirms it; zip4j's isEncrypted
        // then reads the archive's headers to check it.
        enter(R.id.set_zip_pdw_ev, "secret", R.id.set_zip_pdw_conform);
        waitFor(activity::isFinishing);
        File zip = outFolder.listFiles()[0];
        assertTrue(new ZipFile(zip).isEncrypted());

        ImageShowActivity second = startWithArchive(zip);
        // The archive is appended after the two images, so it is at position 2.
        select(second, 2);
        click(second.findViewById(R.id.bottom_menu_decom));
        waitFor(() -> dialogWith(R.id.set_unzip_pdw_ev) != null);
        enter(R.id.set_unzip_pdw_ev, "secret", R.id.set_unzip_pdw_conform);
        waitFor(second::isFinishing);

        List<LocalDataBean> rows = DataOperation.getInstance(second, "filecompress.db").getDataByLocaldata("type", "1");
        // A type 1 row for a.jpg whose path exists shows that the entry was extracted with the
        // same password.
        assertTrue(rows.stream().anyMatch(row -> row.getName().equals("a.jpg") && new File(row.getPath()).exists()));
    }

    @Test
    public void decompressOfTheAppsZipKeepsANonLatinName() throws Exception {
        login("13900006004");
        // This third image has non-Latin characters, a space, two dots and an upper-case extension
        // in its name; the archive must carry all of it through compression and extraction.
        write(new File(pictures, "图片 a.b.JPG"), "third image");
        // The name as the file system holds it (and sorts it): a host whose locale can't spell it writes '?'.
        String name = pictures.list((folder, listed) -> listed.endsWith(" a.b.JPG"))[0];
        ImageShowActivity activity = start();
        ListAdapter images = grid(activity).getAdapter();
        int position = 0;
        // Finds the new image's grid position by its name, because where it falls among a.jpg and
        // b.png depends on how the host lists it.
        while (!((LocalDataBean) images.getItem(position)).getName().equals(name)) {
            position++;
        }
        select(activity, position);
        click(activity.findViewById(R.id.bottom_menu_com));
        waitFor(() -> dialogWith(R.id.zip_select_common) != null);
        click(dialogWith(R.id.zip_select_common).findViewById(R.id.zip_select_common));
        waitFor(activity::isFinishing);
        File zip = outFolder.listFiles()[0];

        ImageShowActivity second = startWithArchive(zip);
        // Three images come first and the archive is appended after them, so it is at position 3.
        select(second, 3);
        click(second.findViewById(R.id.bottom_menu_decom));
        waitFor(second::isFinishing);
        List<LocalDataBean> rows = DataOperation.getInstance(second, "filecompress.db").getDataByLocaldata("type", "1");
        // The extracted row must have exactly the name the file system reported, so any change to
        // the name between compression and extraction fails here.
        assertTrue(rows.stream().anyMatch(row -> row.getName().equals(name) && new File(row.getPath()).exists()));
    }

    @Test
    public void compressOfAnImageDeletedWhileTheDialogIsOpenClosesItsProgress() throws Exception {
        login("13900006005");
        ImageShowActivity activity = start();
        select(activity, 0);
        click(activity.findViewById(R.id.bottom_menu_com));
        waitFor(() -> dialogWith(R.id.zip_select_common) != null);
        // The image is deleted after the choice dialog opens but before the choice is made, so
        // compression runs on a path that no longer exists. The test expects a failure toast and
        // then that no showing dialog still holds progress_view.
        new File(pictures, "a.jpg").delete();
        click(dialogWith(R.id.zip_select_common).findViewById(R.id.zip_select_common));
        waitFor(() -> "压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        // One more idle lets any work posted along with the toast run before the progress dialog
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogWith(R.id.progress_view));
    }

    @Test
    public void copyAndMovePutTheFilesInTheNamedFolder() {
        ImageShowActivity activity = start();
        select(activity, 0);
        click(activity.findViewById(R.id.bottom_menu_copy));
        Dialog dialog = dialogWith(R.id.set_name);
        // Confirming with an empty name must show a toast and keep the dialog open.
        click(dialog.findViewById(R.id.set_name_confirm));
        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        enter(R.id.set_name, "kept", R.id.set_name_confirm);
        // Copy keeps the original and adds the copy to the grid, making three items; the following
        // move then takes b.png out of DCIM.
        assertTrue(new File(outFolder, "kept/a.jpg").exists());
        assertTrue(new File(pictures, "a.jpg").exists());
        assertEquals(3, grid(activity).getAdapter().getCount());

        select(activity, 1);
        click(activity.findViewById(R.id.bottom_menu_move));
        enter(R.id.set_name, "moved", R.id.set_name_confirm);
        assertTrue(new File(outFolder, "moved/b.png").exists());
        assertFalse(new File(pictures, "b.png").exists());
    }

    @Test
    public void moveOfTwoImagesOfOneNameLosesNeither() throws IOException {
        File other = new File(Environment.getExternalStorageDirectory(), "Pictures");
        other.mkdirs();
        // Two images share the name a.jpg, one in DCIM and one in Pictures. Moving everything into
        // one folder must leave a.jpg in moved and must not lose the Pictures file either.
        write(new File(other, "a.jpg"), "other image");
        ImageShowActivity activity = start();
        click(activity.findViewById(R.id.file_show_manage));
        click(activity.findViewById(R.id.file_show_check));
        click(activity.findViewById(R.id.bottom_menu_move));
        enter(R.id.set_name, "moved", R.id.set_name_confirm);
        assertTrue(new File(outFolder, "moved/a.jpg").exists());
        assertTrue(new File(other, "a.jpg").exists());
    }

    /**
     * setup() takes the activity through create, start and resume, so the grid is filled before a
     * test reads it.
     */
    private static ImageShowActivity start() {
        return Robolectric.buildActivity(ImageShowActivity.class).setup().get();
    }

    /** No screen lists an archive in the image grid, so the test places it there. */
    private static ImageShowActivity startWithArchive(File zip) throws Exception {
        ImageShowActivity activity = start();
        // allDataList is private, so reflection appends a type 3 row for the archive after the
        // images; select() can then reach it by position.
        Field field = ImageShowActivity.class.getDeclaredField("allDataList");
        field.setAccessible(true);
        ((List<LocalDataBean>) field.get(activity)).add(new LocalDataBean(0, zip.getName(), zip.getPath(), "3"));
        return activity;
    }
    /** Records the thread that extracts, and extracts as the screen does. */
    public static class ExtractionThreadActivity extends ImageShowActivity {
        /**
         * The field is volatile because the extracting thread writes it and the test thread reads
         * it.
         */
        volatile Thread extractor;

        @Override
        public int uncompressZip4j(String zipFilePath, String filePath, String password) {
            // The thread is recorded before delegating, so it is known even if the extraction then
            // fails.
            extractor = Thread.currentThread();
            return super.uncompressZip4j(zipFilePath, filePath, password);
        }
    }

    @Test
    public void decompressExtractsOffTheMainThread() throws Exception {
        login("13900006006");
        File zip = new File(pictures, "c.zip");
        // A plain archive written with java.util.zip and no password, so decompressing it needs no
        // password dialog.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("c.jpg"));
            out.write("third image".getBytes("UTF-8"));
        }
        // Builds the subclass so its override sees the same call the screen makes when it
        // decompresses.
        ExtractionThreadActivity activity = Robolectric.buildActivity(ExtractionThreadActivity.class).setup().get();
        Field field = ImageShowActivity.class.getDeclaredField("allDataList");
        field.setAccessible(true);
        ((List<LocalDataBean>) field.get(activity)).add(new LocalDataBean(0, zip.getName(), zip.getPath(), "3"));
        select(activity, 2);
        click(activity.findViewById(R.id.bottom_menu_decom));
        waitFor(activity::isFinishing);
        assertNotNull(activity.extractor);
        // The extracting thread must not be the main looper's thread, which shows the work was
        // handed off.
        assertNotSame(Looper.getMainLooper().getThread(), activity.extractor);
        List<LocalDataBean> rows = DataOperation.getInstance(activity, "filecompress.db").getDataByLocaldata("type", "1");
        assertTrue(rows.stream().anyMatch(row -> row.getName().equals("c.jpg") && new File(row.getPath()).exists()));
    }

    private static GridView grid(ImageShowActivity activity) {
        return (GridView) activity.findViewById(R.id.file_show_gv);
    }

    /** A tap outside edit mode, as a user picks one image for the bottom menu. */
    private static void select(ImageShowActivity activity, int position) {
        GridView grid = grid(activity);
        ((android.widget.BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        // Passes a null view and uses the position as the id; this relies on the grid's item-click
        // listener using only the position.
        grid.performItemClick(null, position, position);
    }

    /** The showing dialog that holds the view, if any. */
    private static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that have since been dismissed, so isShowing
            // filters them out, and the first match in that order is returned.
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void enter(int editId, String text, int confirmId) {
        // Throws a NullPointerException if no showing dialog holds editId, which makes the test
        // fail at this point.
        Dialog dialog = dialogWith(editId);
        ((EditText) dialog.findViewById(editId)).setText(text);
        click(dialog.findViewById(confirmId));
    }

    private static int freeNum(String token) {
        try {
            // Reads the user's info straight from the server, bypassing the UI. An IOException
            // becomes an AssertionError so the method can be called inside a waitFor lambda.
            String body = ApiManager.getInstence().getDailyService().getUserInfo(token, new HashMap<String, String>())
                    .execute().body().string();
            return new Gson().fromJson(body, UserBean.class).getData().getFree_num();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void write(File file, String text) throws IOException {
        // Writes the text as UTF-8 bytes; the content only has to be non-empty and different for
        // each file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
