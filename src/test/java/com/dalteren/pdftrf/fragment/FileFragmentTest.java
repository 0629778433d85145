/*
 * Tests the stored-files tab of MainActivity against the local database myfile.db. Rows are added
 * through DataOperation, the tab is opened, and the ListView, tip text, row menu, delete dialog
 * and share intents are checked. The type codes "0" to "3" mark PDF, Word, Excel and image rows,
 * and these codes drive the type tabs. reset empties the database and FileProvider's cache of
 * roots before and after each test. The click, dialog and tab helpers idle the main looper so that
 * list and dialog updates land before the assertions run.
 */
package com.dalteren.pdftrf.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dalteren.pdftrf.MainActivity;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.util.DataOperation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileFragmentTest {

    /**
     * Obtained by the same name the app uses, so rows stored here are the ones the fragment lists.
     */
    private DataOperation db;
    /**
     * Kept so that tests can drive pause, stop, restart and resume on the activity.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The FileFragment's view, set by openFileTab; it is null until then.
     */
    private View root;

    @Before
    public void openDatabase() throws Exception {
        db = DataOperation.getInstance(RuntimeEnvironment.getApplication(), "myfile.db");
        reset();
    }

    // The database object and FileProvider's cache of roots outlive a test, while each test has its
    // own storage folder: both are emptied before and after each test.
    @After
    public void reset() throws Exception {
        // sCache is private and static in the support FileProvider, so it is reached by reflection
        // and cleared through the map it holds.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        for (LocalDataBean bean : db.searchLocalDataAll()) {
            // Rows are deleted one by one by id until none are left.
            db.buyIdDelete(bean.getId());
        }
    }

    private void store(String name, String type) {
        // Only the database row is stored; no file is written at the path.
        db.addData("Localdata", name, new File(Environment.getExternalStorageDirectory(), name).getPath(), type);
    }

    private void openFileTab() {
        // setup() creates and resumes MainActivity before the file tab is checked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) controller.get().findViewById(R.id.main_radioGroup)).check(R.id.main_file);
        // Runs the fragment change that the tab switch posted, so the FileFragment exists and has
        // a view.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the view of the attached fragment that is a FileFragment; if none is found, root
        // is left as it was.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileFragment) {
                root = fragment.getView();
            }
        }
    }

    private List<String> shownNames() {
        ListView list = root.findViewById(R.id.file_lv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((LocalDataBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private void tapRow(int position) {
        ListView list = root.findViewById(R.id.file_lv);
        // Calls the list's item click listener directly with no row view; the position doubles as
        // the id, and the looper is not idled.
        list.performItemClick(null, position, position);
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> sharedFiles() {
        // Takes the next started intent; every share, even a share of one file, is expected as
        // ACTION_SEND_MULTIPLE.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        List<String> names = new ArrayList<>();
        for (Uri uri : intent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            assertEquals("content", uri.getScheme());
            // Each URI must carry the app's FileProvider authority, and its last segment is the
            // shared file's name.
            assertEquals("com.dalteren.pdftrf.fileprovider", uri.getAuthority());
            names.add(uri.getLastPathSegment());
        }
        return names;
    }

    private void selectTab(int id) {
        ((RadioGroup) root.findViewById(R.id.file_radioGroup)).check(id);
        // Lets the list refilter for the chosen tab before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedRowsShowOnResumeAndEachTypeTabShowsOnlyItsRows() {
        openFileTab();
        // Before any rows exist, the list is empty and the tip is visible.
        assertTrue(shownNames().isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.file_tips).getVisibility());

        store("a.pdf", "0");
        store("b.docx", "1");
        store("c.xlsx", "2");
        store("d.png", "3");
        store("e.pdf", "0");
        // Rows added after the tab opened show only after a pause and resume reload the list.
        controller.pause().resume();
        assertEquals(5, shownNames().size());
        assertEquals(View.GONE, root.findViewById(R.id.file_tips).getVisibility());

        // The PDF tab keeps only the type "0" rows, in stored order.
        selectTab(R.id.file_pdf);
        assertEquals(Arrays.asList("a.pdf", "e.pdf"), shownNames());
        selectTab(R.id.file_word);
        assertEquals(Arrays.asList("b.docx"), shownNames());
        selectTab(R.id.file_excel);
        assertEquals(Arrays.asList("c.xlsx"), shownNames());
        selectTab(R.id.file_image);
        assertEquals(Arrays.asList("d.png"), shownNames());
        selectTab(R.id.file_all);
        assertEquals(5, shownNames().size());
    }

    @Test
    public void aReturnReloadsAllRowsUnderTheAllTabWithNoMenuOrDeleteDialogLeftOnAnotherRow() {
        store("a.pdf", "0");
        store("b.docx", "1");
        openFileTab();
        selectTab(R.id.file_word);
        tapRow(0);
        // Opens the delete dialog for b.docx, which is row 0 under the Word tab.
        click(R.id.file_delete);

        // Back from another screen (or the screen turned off and on with the dialog open), the
        // list is reloaded whole: b.docx is no longer at position 0.
        controller.pause().stop();
        controller.restart().resume();
        // The reload also switches back to the all tab.
        assertEquals(R.id.file_all, ((RadioGroup) root.findViewById(R.id.file_radioGroup)).getCheckedRadioButtonId());
        assertEquals(Arrays.asList("a.pdf", "b.docx"), shownNames());
        assertEquals(View.GONE, root.findViewById(R.id.file_menu).getVisibility());
        // The dialog opened before the stop has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReturnAfterTheLastStoredFileWentShowsAnEmptyList() {
        store("a.pdf", "0");
        openFileTab();
        // Deletes the only row straight from the database, without the fragment knowing.
        db.buyIdDelete(db.searchLocalDataAll().get(0).getId());
        controller.pause().resume();
        // A count of 0 means the adapter no longer holds the deleted row after resume.
        assertEquals(0, ((ListView) root.findViewById(R.id.file_lv)).getCount());
    }

    @Test
    public void aReturnToAChangedListLeavesNoRowChecked() {
        store("a.pdf", "0");
        store("b.docx", "1");
        openFileTab();
        // In manage mode a tap checks a row instead of opening the row menu.
        click(R.id.file_manage);
        tapRow(0);
        // Removes the checked row a.pdf, so the list changes under the checked state.
        db.buyIdDelete(db.getDataByLocaldata("name", "a.pdf").get(0).getId());
        controller.pause().resume();
        click(R.id.file_share);
        // No row stays checked after the reload, so share shows the toast asking for a file to be
        // chosen.
        assertEquals("请选择要分享的文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheRowFromDatabaseAndListOnlyAfterConfirm() {
        store("a.pdf", "0");
        store("b.docx", "1");
        openFileTab();

        tapRow(0);
        click(R.id.file_delete);
        // Cancel keeps both rows in the list and in the database, and closes the row menu.
        confirmDialog(R.id.tv_cancel);
        assertEquals(Arrays.asList("a.pdf", "b.docx"), shownNames());
        assertEquals(2, db.searchLocalDataAll().size());
        assertEquals(View.GONE, root.findViewById(R.id.file_menu).getVisibility());

        tapRow(0);
        click(R.id.file_delete);
        // Confirm removes the row from both the list and the database.
        confirmDialog(R.id.tv_confirm);
        assertEquals(Arrays.asList("b.docx"), shownNames());
        assertTrue(db.getDataByLocaldata("name", "a.pdf").isEmpty());
        assertEquals(1, db.searchLocalDataAll().size());
    }

    @Test
    public void shareSendsTheTappedFileAsContentUri() {
        store("a.pdf", "0");
        store("b.docx", "1");
        openFileTab();

        // Outside manage mode, a tap opens the row menu for that row, and share then sends only
        // that file.
        tapRow(1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.file_menu).getVisibility());
        click(R.id.file_share);
        assertEquals(Arrays.asList("b.docx"), sharedFiles());
        // Sharing closes the row menu.
        assertEquals(View.GONE, root.findViewById(R.id.file_menu).getVisibility());
    }

    @Test
    public void manageModeSharesAndDeletesTheCheckedRows() {
        store("a.pdf", "0");
        store("b.docx", "1");
        store("c.xlsx", "2");
        openFileTab();

        // Manage mode is entered again before each round below, and checked rows are shared in
        // list order.
        click(R.id.file_manage);
        tapRow(0);
        tapRow(2);
        click(R.id.file_share);
        assertEquals(Arrays.asList("a.pdf", "c.xlsx"), sharedFiles());

        click(R.id.file_manage);
        // file_check ticks every shown row.
        click(R.id.file_check);
        click(R.id.file_share);
        assertEquals(Arrays.asList("a.pdf", "b.docx", "c.xlsx"), sharedFiles());

        click(R.id.file_manage);
        // Row 2 is tapped twice, which unchecks it, so only b.docx is deleted.
        tapRow(1);
        tapRow(2);
        tapRow(2);
        click(R.id.file_delete);
        confirmDialog(R.id.tv_confirm);
        assertEquals(Arrays.asList("a.pdf", "c.xlsx"), shownNames());
        // The database keeps the same rows, in the same order as the list.
        assertEquals(Arrays.asList("a.pdf", "c.xlsx"), namesIn(db.searchLocalDataAll()));
    }

    @Test
    public void afterDeletingTheLastRowInManageModeShareSendsOnlyTheNewlyCheckedRow() {
        store("a.pdf", "0");
        store("b.docx", "1");
        openFileTab();

        click(R.id.file_manage);
        // Checks and deletes the last row, b.docx.
        tapRow(1);
        click(R.id.file_delete);
        confirmDialog(R.id.tv_confirm);
        click(R.id.file_manage);
        // a.pdf is now the only row, and only this newly checked row may be shared.
        tapRow(0);
        click(R.id.file_share);
        assertEquals(Arrays.asList("a.pdf"), sharedFiles());
    }

    @Test
    public void selectAllStartsUntickedAndTheTipShowsExactlyWhenTheShownListIsEmpty() {
        store("a.pdf", "0");
        store("b.docx", "1");
        openFileTab();
        click(R.id.file_manage);
        // After select-all and a share, entering manage mode again must show the select-all box
        // unticked.
        click(R.id.file_check);
        click(R.id.file_share);
        sharedFiles();
        click(R.id.file_manage);
        assertFalse(((CheckBox) root.findViewById(R.id.file_check)).isChecked());

        // There are no Excel rows, so the tip shows for the empty filtered list even though the
        // database has rows.
        selectTab(R.id.file_excel);
        assertEquals(View.VISIBLE, root.findViewById(R.id.file_tips).getVisibility());
        selectTab(R.id.file_word);
        assertEquals(View.GONE, root.findViewById(R.id.file_tips).getVisibility());
        tapRow(0);
        click(R.id.file_delete);
        confirmDialog(R.id.tv_confirm);
        // Deleting the only Word row empties the shown list, so the tip returns.
        assertEquals(View.VISIBLE, root.findViewById(R.id.file_tips).getVisibility());
    }

    @Test
    public void eachDatabaseNameKeepsItsOwnRowsAndDeletingAMissingIdFails() {
        // A second database name keeps its own rows: adding one to filecompress.db leaves
        // myfile.db empty.
        DataOperation other = DataOperation.getInstance(RuntimeEnvironment.getApplication(), "filecompress.db");
        other.addData("Localdata", "x.zip", "/x.zip", "3");
        assertTrue(db.searchLocalDataAll().isEmpty());
        int id = other.getDataByLocaldata("name", "x.zip").get(0).getId();
        // buyIdDelete is expected to return 0 when it deletes a row and non-zero once the id is
        // gone.
        assertEquals(0, other.buyIdDelete(id));
        assertTrue(other.buyIdDelete(id) != 0);
    }

    private static List<String> namesIn(List<LocalDataBean> rows) {
        List<String> names = new ArrayList<>();
        for (LocalDataBean row : rows) {
            names.add(row.getName());
        }
        return names;
    }
}
