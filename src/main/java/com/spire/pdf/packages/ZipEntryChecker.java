package com.spire.pdf.packages;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipEntryChecker implements ObjectKind {
    private static final String[] sourcePaths = {StringDecoder5.decode(""),
            GlyphTableEncoder.xorDecode(""), StringDecoder5.decode(""),
            GlyphTableEncoder.xorDecode("")};
    private int checkedCount = 0;
    private int entryIndex = 0;

    /**
     * Reads entry definitions line by line from the stream.
     *
     * @param stream the stream to read the definitions from
     * @return the entries found, or null if a numeric line holds a value that is not accepted
     */
    private ObjectKind[] parseEntries(InputStream stream) {
        List<ObjectKind> entryList = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String iv = null;
        String algorithm = null;
        String key = null;
        try {
            String line = reader.readLine();
            while (line != null) {
                line = line.trim().toLowerCase();
                if (line.startsWith(StringDecoder5.decode(""))) {
                    int size = 0;
                    try {
                        size = Integer.parseInt(line.substring(10).trim());
                    } catch (Exception e) {
                        // Not a number: size stays 0 and is rejected below.
                    }
                    if (size != 128) {
                        return null;
                    }
                } else if (line.startsWith(GlyphTableEncoder.xorDecode(""))) {
                    int key_size = 0;
                    try {
                        key_size = Integer.parseInt(line.substring(10).trim());
                    } catch (Exception e) {
                        // Input did not parse as an integer, key_size set to 0
                        // and dealt with in subsequent code.
                    }
                    if (key_size != 128 && key_size != 192 && key_size != 256) {
                        return null;
                    }
                } else if (line.startsWith(StringDecoder5.decode(""))) {
                    key = line.substring(4).trim();
                } else if (line.startsWith(GlyphTableEncoder.xorDecode(""))) {
                    algorithm = line.substring(3).trim();
                } else if (line.startsWith(StringDecoder5.decode(""))) {
                    iv = line.substring(3).trim();
                } else if (line.startsWith(GlyphTableEncoder.xorDecode(""))) {
                    // A complete set of parameters becomes one CipherEntry.
                    if (algorithm != null && key != null && iv != null) {
                        entryList.add(new CipherEntry(entryIndex++, newSink(), new KeyParameter(
                                        ByteCodec4.encodeStringToBytes(key)), algorithm, iv));
                    }
                }
                line = reader.readLine();
            }
            try {
                reader.close();
            } catch (IOException e) {}
        } catch (IOException e) {
            // A read error ends parsing; the parameters read so far are still used.
        }
        // Check for parameters left after the last line
        if (algorithm != null && key != null && iv != null) {
            entryList.add(new CipherEntry(entryIndex++, newSink(), new KeyParameter(
                            ByteCodec4.encodeStringToBytes(key)), algorithm, iv));
        }
        // Finally, return array of parameters.
        return (ObjectKind[])entryList.toArray(new ObjectKind[entryList.size()]);
    }

    /**
     * Runs this checker and two others and prints each result.
     */
    public static void main(String[] arv) {

        CheckResult result = new ZipEntryChecker().getKind();
        System.out.println(result);
        result = new FilterProvider(null).getKind();
        System.out.println(result);
        result = new RijndaelVectorChecker(null).getKind();
        System.out.println(result);
    }

    private CheckResult checkZip(File zipFile) {
        try {
            ZipFile file = new ZipFile(zipFile);
            // Enumerate and check entries
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ObjectKind[] checkers;
                try {
                    checkers =
                            parseEntries(file.getInputStream(entries.nextElement()));
                } catch (Exception e) {
                    return new ResultRecord(false, getKindName()
                            + GlyphTableEncoder.xorDecode("") + e);
                }
                // Only attempt check if there is a valid set of parameter definitions
                if (checkers != null) {
                    for (int i = 0; i < checkers.length; i++) {
                        CheckResult result = checkers[i].getKind();
                        checkedCount++;
                        if (!result.isSuccessful())
                            return result;
                    }
                }
            }
            file.close();
        } catch (Exception e) {
            return new ResultRecord(false, getKindName()
                    + GlyphTableEncoder.xorDecode("") + e);
        }
        return new ResultRecord(true, getKindName()
                + StringDecoder5.decode(""));
    }

    /**
     * Creates the block cipher handed to each parsed entry.
     *
     * @return a BlockCipher2 object
     */
    public BlockCipher2 newSink() {
        return new AesEngine();
    }

    @Override
    public String getKindName() {
        return StringDecoder5.decode("");
    }

    @Override
    public CheckResult getKind() {
        checkedCount = 0;
        for (int i = 0; i < sourcePaths.length; i++) {
            File f = new File(sourcePaths[i]);
            CheckResult result = checkZip(f);
            if (!result.isSuccessful()) {
                return result;
            }
        }
        return new ResultRecord(true, getKindName() + StringDecoder5.decode(
                "") + checkedCount + GlyphTableEncoder.xorDecode(""));
    }
}
