/*
 * Checks FileShowActivity's file list against empty files placed in Robolectric's external
 * storage. The file_type extra decides which extensions are listed, and files in nested folders
 * must be found too. A tap on a row must start TestActivity with that row's path and the tr_type
 * extra passed on unchanged.
 */
package com.dalteren.pdftrf.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.LocalDataBean;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileShowActivityTest {

    @Test
    public void listsOnlyThePdfFilesAndATapOpensTheConversionScreen() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // One file is at top level and one is two folders deep with an upper-case extension. The
        // expected set therefore requires a recursive search and a case-insensitive .pdf match,
        // while the .docx and .txt files must stay out.
        String top = place(new File(root, "a.pdf"));
        String deep = place(new File(root, "docs/old/b.PDF"));
        place(new File(root, "c.docx"));
        place(new File(root, "docs/d.txt"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileShowActivity.class)
                .putExtra("file_type", "0").putExtra("tr_type", "pdf_excel");
        FileShowActivity activity = Robolectric.buildActivity(FileShowActivity.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.local_file_lv);
        Set<String> shown = new HashSet<>();
        int deepPosition = -1;
        // Collects every listed path into a set and records where the deep file sits, because the
        // list's order is not asserted; the position stays -1 if that file is missing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String path = ((LocalDataBean) list.getAdapter().getItem(i)).getPath();
            shown.add(path);
            deepPosition = path.equals(deep) ? i : deepPosition;
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(top, deep)), shown);

        // The shadow's performItemClick calls the list's item-click listener for that position,
        // and getNextStartedActivity returns the intent without launching the next screen.
        shadowOf(list).performItemClick(deepPosition);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(deep, next.getStringExtra("file_path"));
        assertEquals("pdf_excel", next.getStringExtra("tr_type"));
    }

    @Test
    public void wordToPdfListsOnlyTheDocxFilesTheConverterReads() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        String docx = place(new File(root, "a.docx"));
        // The .doc beside the .docx must not be listed for file_type 1, so the count is exactly
        // one.
        place(new File(root, "b.doc"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileShowActivity.class)
                .putExtra("file_type", "1").putExtra("tr_type", "word_pdf");
        ListView list = Robolectric.buildActivity(FileShowActivity.class, intent).setup().get().findViewById(R.id.local_file_lv);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(docx, ((LocalDataBean) list.getAdapter().getItem(0)).getPath());
    }

    /**
     * Creates any missing parent folders and an empty file, since only names and paths matter to
     * the listing. It returns getPath() so the result compares as a string with the paths the list
     * reports.
     */
    static String place(File file) throws Exception {
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file.getPath();
    }
}
