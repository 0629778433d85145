/*
 * Checks the picker that lists files from the Constants.wx_file and Constants.qq_file folders,
 * filtered by the tr_type extra. Files are created with FileShowActivityTest.place, which returns
 * their paths for comparison. Tapping a row must finish with RESULT_OK and return that row's path
 * under file_path.
 */
package com.dalteren.pdftrf.activity;

import static com.dalteren.pdftrf.ApiTestSupport.server;
import static com.dalteren.pdftrf.activity.FileShowActivityTest.place;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.networkconfig.Constants;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxOrQqFileSelectActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server first: Constants, read below, takes the API's address once.
        server();
    }

    @Test
    public void wordPdfKeepsTheWordFilesAndReturnsTheTappedPath() throws Exception {
        // place creates the file and returns its path, which is compared with what the list shows.
        String wxWord = place(new File(Constants.wx_file, "w.docx"));
        place(new File(Constants.wx_file, "p.pdf"));
        String qqWord = place(new File(Constants.qq_file, "q.docx"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxOrQqFileSelectActivity.class)
                .putExtra("tr_type", "word_pdf");
        WxOrQqFileSelectActivity activity = Robolectric.buildActivity(WxOrQqFileSelectActivity.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.wx_qq_file_lv);
        // Only the wx folder's .docx shows: the wx folder is listed first, and word_pdf leaves out
        // the .pdf.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(wxWord, ((LocalDataBean) list.getAdapter().getItem(0)).getPath());

        // Switches the list to the qq folder, whose only Word file is then at position 0.
        activity.findViewById(R.id.qq_file).performClick();
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The tapped path comes back under file_path, the extra that HomeFragmentTest feeds back
        // so it reaches TestActivity.
        assertEquals(qqWord, shadowOf(activity).getResultIntent().getStringExtra("file_path"));
    }

    @Test
    public void pdfSourcesKeepThePdfFiles() throws Exception {
        place(new File(Constants.wx_file, "w.docx"));
        String pdf = place(new File(Constants.wx_file, "p.pdf"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxOrQqFileSelectActivity.class)
                .putExtra("tr_type", "pdf_word");
        WxOrQqFileSelectActivity activity = Robolectric.buildActivity(WxOrQqFileSelectActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.wx_qq_file_lv);
        // With pdf_word only the .pdf is kept and the .docx is left out.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(pdf, ((LocalDataBean) list.getAdapter().getItem(0)).getPath());
    }
}
