/*
 * Static helpers that copy, move, delete and replace files and read or write whole files as text,
 * lines or bytes, built on java.io.File checks and the package's FileStream, DecodingLineReader
 * and CharStreamWriter types. Each whole-file read or write opens its stream, works inside try and
 * disposes the stream in finally, so no handle outlives the call. The path-taking mutators check
 * arguments (null, empty, whitespace-only) before filesystem state, and only then touch the disk,
 * so a call rejected during validation changes nothing. copyFile and replaceFile delegate to the
 * flagged variants with the flag set to false.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static file helpers: copy, move, replace, delete, and reading or writing
 * text, lines and bytes.
 */
public class FileUtil {

    /**
     * Delegates with overwrite false, so an existing destination file makes the copy throw rather
     * than be replaced.
     */
    public static void copyFile(String sourcePath, String destPath) {
        copyFileWithOverwrite(sourcePath, destPath, false);
    }

    public static DecodingLineReader openTextReader(String path) {
        return new DecodingLineReader(path);
    }

    /**
     * Checks run in a fixed order: null, then empty, then whitespace-only for each path, then the
     * source's existence and kind, then the destination. The move itself is a single
     * File.renameTo, so it succeeds or fails as a whole.
     */
    public static void moveFile(String sourcePath, String destPath) {
        if (sourcePath == null) {
            throw new NullValueException(Vector2D.decodeText(""));
        }
        if (destPath == null) {
            throw new NullValueException(CodeRanges.xorDecode(""));
        }
        if (sourcePath.length() == 0) {
            throw new ArgumentException(
                Vector2D.decodeText(""),
                CodeRanges.xorDecode(""));
        }
        // Separate from the empty check because a path such as "   " has length 3 and would pass
        // it.
        if (StringUtils2.trimWhitespace(sourcePath).length() == 0) {
            throw new ArgumentException(Vector2D.decodeText(
                ""));
        }
        if (destPath.length() == 0) {
            throw new ArgumentException(CodeRanges.xorDecode(""),
                Vector2D.decodeText(""));
        }
        if (StringUtils2.trimWhitespace(destPath).length() == 0) {
            throw new ArgumentException(CodeRanges.xorDecode(
                ""));
        }
        File src = new File(sourcePath);
        File dest = new File(destPath);
        if (!src.exists()) {
            throw new FileNotFoundFault(Vector2D.decodeText("") + sourcePath, sourcePath);
        }
        if (!src.isFile()) {
            throw new PdfException(CodeRanges.xorDecode("") + sourcePath);
        }
        // Any existing destination is rejected, including a directory, so a move never lands
        // inside a folder or replaces a file.
        if (dest.exists()) {
            throw new PdfException(Vector2D.decodeText("") + dest.getAbsolutePath());
        }
        // renameTo reports failure only as false, so it is turned into an exception here instead
        // of being silently ignored.
        if (!src.renameTo(dest)) {
            throw new PdfException(CodeRanges.xorDecode(""));
        }
    }

    public static void writeText(String path, String content) {
        writeTextEncoded(path, content, CodePageEncoding.utf8Bom());
    }

    public static void replaceFile(String destFileName, String sourceFileName, String destinationBackupFileName) {
        replaceFileWithBackup(destFileName, sourceFileName, destinationBackupFileName, false);
    }

    /**
     * Writes each element as its own line in array order; the writer is left open, and closing it
     * is the caller's job.
     */
    public static void writeLinesTo(CharStreamWriter writer, String[] lines) {
        for (String line : lines) {
            writer.writeLine(line);
        }
    }

    public static FileStream openBinaryWrite(String path) {
        return new FileStream(path, 2, 3);
    }

    /**
     * Shares readLines with readAllLinesEncoded, differing only in how the reader is constructed.
     */
    public static String[] readAllLines(String path) {
        DecodingLineReader reader = FileUtil.openTextReader(path);
        try {
            return readLines(reader);
        } finally {
            if (reader != null) reader.dispose();
        }
    }

    public static FileStream openBinaryWithShare(String path, int mode, int access, int share) {
        return new FileStream(path, mode, access, share);
    }

    /**
     * Validation runs in stages: null and blank names, then that none of the three paths is a
     * directory, then that the destination and source both exist. It finishes with a comparison of
     * absolute paths.
     */
    public static void replaceFileWithBackup(String destFileName, String sourceFileName,
                                              String destinationBackupFileName, boolean ignoreMetadataErrors) {
        if (destFileName == null) {
            throw new NullValueException(Vector2D.decodeText(""));
        }
        if (sourceFileName == null) {
            throw new NullValueException(CodeRanges.xorDecode(""));
        }
        if (StringUtils2.trimWhitespace(destFileName).length() == 0) {
            throw new ArgumentException(Vector2D.decodeText(""));
        }
        if (StringUtils2.trimWhitespace(sourceFileName).length() == 0) {
            throw new ArgumentException(CodeRanges.xorDecode(""));
        }
        File dest = new File(destFileName);
        File src = new File(sourceFileName);
        File backup = new File(destinationBackupFileName);
        if (dest.isDirectory()) {
            throw new PdfException(StringUtils2.format(Vector2D.decodeText(
                ""), destFileName));
        }
        if (src.isDirectory()) {
            throw new PdfException(StringUtils2.format(CodeRanges.xorDecode(""), sourceFileName));
        }
        if (backup.isDirectory()) {
            throw new PdfException(StringUtils2.format(Vector2D.decodeText(""), destinationBackupFileName));
        }
        if (!dest.exists()) {
            throw new FileNotFoundFault(StringUtils2.format(CodeRanges.xorDecode(""), destFileName), destFileName);
        }
        if (!src.exists()) {
            throw new FileNotFoundFault(StringUtils2.format(Vector2D.decodeText(""), sourceFileName), sourceFileName);
        }
        // Comparing absolute paths catches the same file named two ways, for example a relative
        // and a full spelling of one path.
        if (StringUtils2.equalsNullSafe(dest.getAbsolutePath(), src.getAbsolutePath())) {
            throw new PdfException(StringUtils2.format(CodeRanges.xorDecode("")));
        }
        copyFile(sourceFileName, destinationBackupFileName);
        copyFile(destFileName, sourceFileName);
        deleteFile(destFileName);
    }

    /**
     * A file that does not exist is not an error: the method returns quietly. It throws only when
     * the named parent directory is missing or the delete itself fails.
     */
    public static void deleteFile(String path) {
        if (path == null) {
            throw new NullValueException("");
        }
        if (StringUtils2.trimWhitespace(path).length() == 0) {
            throw new ArgumentException("");
        }
        String path1 = FilePathResolver.getDirectoryName(path);
        // An empty directory part, as for a bare file name, skips this check, so only an
        // explicitly named parent must exist.
        if (!StringUtils2.isNullOrEmpty(path1) && !FileUtils3.isDirectory2(path1)) {
            throw new InvalidFileException(StringUtils2.format(Vector2D.decodeText(""), path));
        }
        File file = new File(path);
        // Requiring isFile means a directory path is silently left alone rather than removed.
        if (file.isFile() && file.exists()) {
            if (!file.delete()) {
                throw new PdfException(CodeRanges.xorDecode("") + path);
            }
        }
    }

    public static String readAllText(String path) {
        DecodingLineReader reader = new DecodingLineReader(path);
        try {
            return reader.readAll();
        } finally {
            if (reader != null) reader.dispose();
        }
    }

    /**
     * The fixed arguments to FileStream are the only difference between these openers;
     * openBinaryRead passes 3, 1, 1 and openBinaryWrite passes 2, 3 with no share value.
     */
    public static FileStream openBinaryAppend(String path) {
        return new FileStream(path, 4, 2, 0);
    }

    public static CharStreamWriter openWriter(String path) {
        return new CharStreamWriter(path, false);
    }

    public static void appendTextEncoded(String path, String content, CodePageEncoding encoding) {
        CharStreamWriter writer = new CharStreamWriter(path, true, encoding);
        try {
            writer.write(content);
        } finally {
            if (writer != null) writer.dispose();
        }
    }

    public static FileStream openBinaryMode(String path, int mode) {
        // Mode 6 gets access 2 and every other mode gets access 3; the share argument is always 0.
        int access = (mode == 6) ? 2 : 3;
        return new FileStream(path, mode, access, 0);
    }

    public static String[] readAllLinesEncoded(String path, CodePageEncoding encoding) {
        DecodingLineReader reader = new DecodingLineReader(path, encoding);
        try {
            return readLines(reader);
        } finally {
            if (reader != null) reader.dispose();
        }
    }

    public static CharStreamWriter openAppendWriter(String path) {
        if (path == null) {
            throw new NullValueException("");
        }
        return new CharStreamWriter(path, true);
    }

    /**
     * After the shared null, empty and whitespace checks, the source must exist, be a regular file
     * and be readable. When the destination is absent, its parent directory must exist, be a
     * directory and be writable; only then is any byte copied.
     */
    public static void copyFileWithOverwrite(String sourcePath, String destPath, boolean overwrite) {
        if (sourcePath == null) {
            throw new NullValueException(Vector2D.decodeText(""));
        }
        if (destPath == null) {
            throw new NullValueException(CodeRanges.xorDecode(""));
        }
        if (sourcePath.length() == 0) {
            throw new ArgumentException(
                Vector2D.decodeText(""),
                CodeRanges.xorDecode(""));
        }
        if (StringUtils2.trimWhitespace(sourcePath).length() == 0) {
            throw new ArgumentException(Vector2D.decodeText(
                ""));
        }
        if (destPath.length() == 0) {
            throw new ArgumentException(CodeRanges.xorDecode(""),
                Vector2D.decodeText(""));
        }
        if (StringUtils2.trimWhitespace(destPath).length() == 0) {
            throw new ArgumentException(CodeRanges.xorDecode(
                ""));
        }
        File source = new File(sourcePath);
        File dest = new File(destPath);
        if (!source.exists()) {
            throw new FileNotFoundFault(Vector2D.decodeText("") + sourcePath, sourcePath);
        }
        if (!source.isFile()) {
            throw new PdfException(CodeRanges.xorDecode("") + sourcePath);
        }
        if (!source.canRead()) {
            throw new PdfException(Vector2D.decodeText("") + sourcePath);
        }
        // Compares the path strings exactly as given, so "a.txt" and "./a.txt" count as different
        // here.
        if (sourcePath.equals(destPath)) {
            throw new PdfException(CodeRanges.xorDecode("") + sourcePath);
        }
        // A directory destination means copy into it: copying "/tmp/x.pdf" to "/out" writes
        // "/out/x.pdf", and the later existence checks apply to that combined path.
        if (dest.isDirectory()) {
            dest = new File(dest, source.getName());
        }
        if (dest.exists()) {
            if (!overwrite) {
                throw new PdfException(Vector2D.decodeText("") + dest.getAbsolutePath());
            }
        } else {
            String parentDir = dest.getParent();
            // getParent is null for a bare name such as "out.pdf", so a directory from a system
            // property is checked in its place.
            if (parentDir == null) {
                parentDir = System.getProperty("");
            }
            File parentFile = new File(parentDir);
            if (!parentFile.exists()) {
                throw new PdfException(CodeRanges.xorDecode("") + parentDir);
            }
            if (parentFile.isFile()) {
                throw new PdfException(Vector2D.decodeText("") + parentDir);
            }
            if (!parentFile.canWrite()) {
                throw new PdfException(CodeRanges.xorDecode("") + parentDir);
            }
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);
            // Copies in 4096-byte chunks and writes only len bytes of each, so a 10000-byte file
            // goes out as 4096, 4096 and 1808 bytes without stale tail bytes.
            byte[] buf = new byte[4096];
            int len;
            while ((len = fis.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (FileNotFoundException e) {
            throw new FileNotFoundFault(e.getMessage());
        } catch (IOException e) {
            throw new PdfException(e.getMessage());
        } finally {
            // Each stream is closed in its own try so that a failure closing the input still lets
            // the output be closed and flushed.
            if (fis != null) {
                try { fis.close(); } catch (IOException ignored) {}
            }
            if (fos != null) {
                try { fos.close(); } catch (IOException ignored) {}
            }
        }
    }

    public static void writeLines(String path, String[] lines) {
        CharStreamWriter writer = new CharStreamWriter(path);
        try {
            writeLinesTo(writer, lines);
        } finally {
            if (writer != null) writer.dispose();
        }
    }

    // Decodes text whose characters are XOR-masked alternately with 0x78 and 0x32, from the end.
    public static String decodeString(Object packed) {
        String s = (String) packed;
        char[] buf = new char[s.length()];
        // Works from the last index down two at a time: for a 3-character string, index 2 uses
        // 120, index 1 uses 50 and index 0 uses 120 again; the break handles an odd length ending
        // at index 0.
        for (int i = buf.length - 1; i >= 0; --i) {
            buf[i] = (char) (s.charAt(i) ^ 120);
            --i;
            if (i < 0) break;
            buf[i] = (char) (s.charAt(i) ^ 50);
        }
        return new String(buf);
    }

    /**
     * Reads until the reader reports its end, so a reader already at its end yields an empty
     * array; the reader is not disposed here.
     */
    public static String[] readLines(DecodingLineReader reader) {
        List<String> lines = new List<String>();
        while (!reader.atEnd()) {
            lines.addItem(reader.readLine());
        }
        return (String[]) lines.toArray(new String[0]);
    }

    public static byte[] readAllBytes(String path) {
        FileStream stream = FileUtil.openBinaryRead(path);
        try {
            long fileSize = stream.getSize();
            // The buffer is indexed by int, so a file over Integer.MAX_VALUE bytes is rejected
            // before the cast, which would otherwise wrap to a wrong or negative length.
            if (fileSize > Integer.MAX_VALUE) {
                throw new PdfException(Vector2D.decodeText(""));
            }
            byte[] buffer = new byte[(int) fileSize];
            int offset = 0;
            int remaining = (int) fileSize;
            // Short reads are allowed: each pass advances offset and shrinks remaining by the
            // count read until the buffer is full.
            while (remaining > 0) {
                int read = stream.read(buffer, offset, remaining);
                // A zero-byte read means the stream ended before its reported size, and throwing
                // prevents the loop from spinning forever.
                if (read == 0) {
                    throw new PdfException(CodeRanges.xorDecode(""));
                }
                offset += read;
                remaining -= read;
            }
            return buffer;
        } finally {
            if (stream != null) stream.dispose();
        }
    }

    public static void writeTextEncoded(String path, String content, CodePageEncoding encoding) {
        CharStreamWriter writer = new CharStreamWriter(path, true, encoding);
        try {
            writer.write(content);
        } finally {
            if (writer != null) writer.dispose();
        }
    }

    public static FileStream openBinaryRead(String path) {
        return new FileStream(path, 3, 1, 1);
    }

    public static FileStream openBinaryWithAccess(String path, int mode, int access) {
        return new FileStream(path, mode, access, 0);
    }

    public static void writeAllBytes(String path, byte[] data) {
        FileStream stream = FileUtil.openBinaryWrite(path);
        try {
            stream.write(data, 0, data.length);
        } finally {
            if (stream != null) stream.dispose();
        }
    }

    public static String readAllTextEncoded(String path, CodePageEncoding encoding) {
        DecodingLineReader reader = new DecodingLineReader(path, encoding);
        try {
            return reader.readAll();
        } finally {
            if (reader != null) reader.dispose();
        }
    }

    public static void appendText(String path, String content) {
        CharStreamWriter writer = new CharStreamWriter(path, true);
        try {
            writer.write(content);
        } finally {
            if (writer != null) writer.dispose();
        }
    }

    public static void writeLinesEncoded(String path, String[] lines, CodePageEncoding encoding) {
        CharStreamWriter writer = new CharStreamWriter(path, false, encoding);
        try {
            writeLinesTo(writer, lines);
        } finally {
            if (writer != null) writer.dispose();
        }
    }

    /**
     * Null or empty input returns false without touching the filesystem, and a directory path also
     * returns false.
     */
    public static boolean isExistingFile(String value) {
        boolean exists = false;
        if (value != null && value.length() != 0) {
            File file = new File(value);
            if (file.isFile() && file.exists()) {
                exists = true;
            }
        }
        return exists;
    }
}
