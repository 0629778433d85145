/*
 * Drives TestActivity from an intent that carries a file path and a conversion type, against the
 * test API server. The cases cover a logged-out user sent to login, a user with no trials left who
 * is offered membership, and a paid member with no trials who still converts. They also cover a
 * Word-to-PDF run that records the PDF in the local file database and lowers the trial count. A
 * last case converts two sources with one name and checks the results get distinct names. Trials
 * are used up by calling reduceTrial until getUserInfo reports none, and helpers build the start
 * intent, read the trial count and write a minimal .docx with Apache POI.
 */
package com.dalteren.pdftrf.activity;

import static com.dalteren.pdftrf.ApiTestSupport.click;
import static com.dalteren.pdftrf.ApiTestSupport.login;
import static com.dalteren.pdftrf.ApiTestSupport.server;
import static com.dalteren.pdftrf.ApiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.bean.UserBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.networkconfig.DailyService;
import com.dalteren.pdftrf.util.DataOperation;
import com.dalteren.pdftrf.view.OpenVipDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.HashMap;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void setUp() throws Exception {
        // Sets up the API server before any activity is built; tests that need a user log in
        // themselves, each with its own account id.
        server();
    }

    @Test
    public void loggedOutUserIsSentToLoginFromHere() {
        TestActivity activity = start(new File(Environment.getExternalStorageDirectory(), "a.pdf").getPath(), "pdf_word");
        // The created activity must be the one held in the static field testActivity.
        assertSame(activity, TestActivity.testActivity);
        click(activity.findViewById(R.id.test_confirm));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // "1" is the from value for this screen; OpenVipActivityTest expects "2" from the
        // membership screen.
        assertEquals("1", next.getStringExtra("from"));
    }

    @Test
    public void trialUserWithoutTrialsIsOfferedMembership() throws Exception {
        String token = login("13900000501");
        DailyService service = ApiManager.getInstence().getDailyService();
        // The free count is read again on each turn, so the loop stops once it is no longer
        // positive, whatever the starting count was.
        while (freeNum(token) > 0) {
            service.reduceTrial(token, new HashMap<String, String>()).execute();
        }
        TestActivity activity = start(new File(Environment.getExternalStorageDirectory(), "a.pdf").getPath(), "pdf_word");
        click(activity.findViewById(R.id.test_confirm));
        // The dialog shows only after the user info reply arrives, so the test polls for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenVipDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.open_vip_confirm));
        // Confirming in the membership dialog opens the membership screen.
        assertEquals(OpenVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberWithoutTrialsStillConverts() throws Exception {
        String token = login("13900000504");
        DailyService service = ApiManager.getInstence().getDailyService();
        while (freeNum(token) > 0) {
            service.reduceTrial(token, new HashMap<String, String>()).execute();
        }
        // Orders price entry 1 and marks that order paid directly on the server, so the account
        // becomes a member with no trials left.
        HashMap<String, String> order = new HashMap<>();
        order.put("id", "1");
        service.createOrder(token, order).execute();
        server().payOrder(server().lastOrderId());
        File docx = writeDocx(new File(Environment.getExternalStorageDirectory(), "member.docx"));
        click(start(docx.getPath(), "word_pdf").findViewById(R.id.test_confirm));
        DataOperation data = DataOperation.getInstance(RuntimeEnvironment.getApplication(), "myfile.db");
        // A row named member.pdf appears only if the conversion ran despite zero trials.
        waitFor(() -> !data.getDataByLocaldata("name", "member.pdf").isEmpty());
    }

    @Test
    public void wordToPdfRecordsThePdfAndLowersTheTrial() throws Exception {
        String token = login("13900000502");
        int before = freeNum(token);
        File docx = writeDocx(new File(Environment.getExternalStorageDirectory(), "report.docx"));
        TestActivity activity = start(docx.getPath(), "word_pdf");
        click(activity.findViewById(R.id.test_confirm));
        // The same database name the app uses for its converted files.
        DataOperation data = DataOperation.getInstance(activity, "myfile.db");
        waitFor(() -> !data.getDataByLocaldata("name", "report.pdf").isEmpty());

        LocalDataBean row = data.getDataByLocaldata("name", "report.pdf").get(0);
        // Deletes the row at once so it does not stay in the shared database for later tests; row
        // still holds the values already read.
        data.buyIdDelete(row.getId());
        // "0" is the type stored for PDF rows, as the PDF tab in FileFragmentTest shows.
        assertEquals("0", row.getType());
        byte[] pdf = Files.readAllBytes(new File(row.getPath()).toPath());
        // Every PDF starts with the bytes %PDF-; ISO-8859-1 maps each byte to one char, so the
        // five bytes compare exactly.
        assertEquals("%PDF-", new String(pdf, 0, 5, "ISO-8859-1"));
        // The trial count is lowered by a separate call that may finish after the row appears, so
        // it is polled too.
        waitFor(() -> freeNum(token) == before - 1);
    }

    @Test
    public void twoSourcesOfOneNameKeepTwoResults() throws Exception {
        login("13900000503");
        DataOperation data = DataOperation.getInstance(RuntimeEnvironment.getApplication(), "myfile.db");
        // The same file name in two folders, a/same.docx and b/same.docx, converted one after the
        // other.
        for (String folder : new String[]{"a", "b"}) {
            File source = writeDocx(new File(Environment.getExternalStorageDirectory(), folder + "/same.docx"));
            click(start(source.getPath(), "word_pdf").findViewById(R.id.test_confirm));
            // Waits for the success toast before the next run; reset clears it so the second wait
            // cannot match the first toast.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("转换成功"));
            ShadowToast.reset();
        }
        String first = data.getDataByLocaldata("name", "same.pdf").get(0).getPath();
        // The second result takes the name same(1).pdf instead of replacing same.pdf.
        String second = data.getDataByLocaldata("name", "same(1).pdf").get(0).getPath();
        // Both files must exist at different paths, so the second conversion did not overwrite the
        // first.
        assertTrue(new File(first).exists() && new File(second).exists() && !first.equals(second));
    }

    private static TestActivity start(String path, String trType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("file_path", path).putExtra("tr_type", trType);
        // setup() runs create, start and resume with the given intent and returns the live
        // activity.
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    private static int freeNum(String token) {
        try {
            // A synchronous call on the test thread; body().string() reads the user info JSON,
            // which Gson maps onto UserBean.
            String body = ApiManager.getInstence().getDailyService().getUserInfo(token, new HashMap<String, String>()).execute().body().string();
            return new Gson().fromJson(body, UserBean.class).getData().getFree_num();
        } catch (java.io.IOException e) {
            // Rethrown unchecked so that callers, lambdas included, need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /** A small .docx as Word writes it, with one line of text. */
    private static File writeDocx(File docx) throws Exception {
        // Creates the parent folder, such as a/ or b/ under storage, which FileOutputStream needs
        // to exist.
        docx.getParentFile().mkdirs();
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            // Styles and an A4 section with margins, as every file Word writes has.
            document.createStyles();
            CTSectPr section = document.getDocument().getBody().addNewSectPr();
            // The page size is given in twentieths of a point, width first, then height.
            section.addNewPgSz().setW(BigInteger.valueOf(11906));
            section.getPgSz().setH(BigInteger.valueOf(16838));
            CTPageMar margin = section.addNewPgMar();
            // 1440 twentieths of a point make one inch, so each of the four margins is one inch.
            BigInteger inch = BigInteger.valueOf(1440);
            margin.setTop(inch);
            margin.setBottom(inch);
            margin.setLeft(inch);
            margin.setRight(inch);
            // The single line of text the conversion has to render.
            document.createParagraph().createRun().setText("Hello PDF");
            // Written inside try-with-resources, so the stream is closed and the file complete
            // before the method returns.
            document.write(out);
        }
        return docx;
    }
}
