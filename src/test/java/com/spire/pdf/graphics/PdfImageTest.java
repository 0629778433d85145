package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The images-to-PDF job's first step, PdfImage.fromFile, on the paths the app hands it: pictures
 * kept by chat apps, whose names hold Chinese, spaces, parentheses, several dots, upper-case, no
 * or a wrong extension, emoji, and a name near the 255-byte limit. Each call reads the file named (ImageIO wrote each at its own
 * size) and leaves no descriptor open on it, so the app can delete or overwrite it afterwards.
 */
public class PdfImageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static int descriptorsOn(File dir) throws Exception {
        int count = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).startsWith(dir.toPath())) {
                    count++;
                }
            } catch (java.io.IOException gone) {
                // a descriptor closed while listing
            }
        }
        return count;
    }

    @Test
    public void readsTheFileNamedByAChatAppsPathAndClosesIt() throws Exception {
        File dir = folder.newFolder("Android", "data", "com.tencent.mm", "MicroMsg", "Download (2)");
        String[][] files = {{"png", "合同 (1).PNG"}, {"jpg", "report.v2.final.jpg"}, {"gif", "扫描件"},
                {"bmp", "照片😀 2.png"}, {"png", new String(new char[80]).replace('\0', '图') + ".png"}};
        for (int i = 0; i < files.length; i++) {
            File file = new File(dir, files[i][1]);
            assertTrue(ImageIO.write(new BufferedImage(3 + i, 9 - i, BufferedImage.TYPE_INT_RGB), files[i][0], file));
            PdfImage image = PdfImage.fromFile(file.getPath());
            assertEquals(files[i][1], 3 + i, image.getWidth());
            assertEquals(files[i][1], 9 - i, image.getHeight());
        }
        assertEquals(0, descriptorsOn(dir));
    }
}
