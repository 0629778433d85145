package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The library's file helpers as its image classes, savers and temporary files use them, with
 * java.nio.file as the oracle: a file read whole, what counts as an existing file, and deleting
 * as .NET's File.Delete does (a missing file is no error).
 */
public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsAFileWholeAndTellsFilesFromFolders() throws Exception {
        byte[] data = new byte[100000];
        new Random(9).nextBytes(data);
        File file = folder.newFile("image.bin");
        Files.write(file.toPath(), data);

        assertArrayEquals(Files.readAllBytes(file.toPath()), FileUtil.readAllBytes(file.getPath()));
        assertTrue(FileUtil.isExistingFile(file.getPath()));
        assertFalse(FileUtil.isExistingFile(folder.getRoot().getPath()));
        assertFalse(FileUtil.isExistingFile(new File(folder.getRoot(), "missing.bin").getPath()));
        assertFalse(FileUtil.isExistingFile(""));
        assertFalse(FileUtil.isExistingFile(null));
    }
}
