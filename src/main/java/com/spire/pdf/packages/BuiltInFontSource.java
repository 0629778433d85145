/*
 * Finds the font files on this machine and reads their family names. getFontFiles checks a fixed
 * list of system, user and Java runtime font folders. toItemArray searches those folders and their
 * subfolders for .ttf, .otf and .ttc files and wraps each path in a TextOrBytes. getFontNames
 * opens each of those files and reads the sfnt table directory and naming table to collect family
 * names. Nothing is cached, so every call scans the disk again.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The fonts installed on the machine: the font files (TrueType, OpenType and collections) in
 * the font folders of the system and of the user.
 */
public class BuiltInFontSource extends FontSet {

    /** The font folders that exist on this machine. */
    public static String[] getFontFiles() {
        List<String> folders = new ArrayList<String>();
        String home = System.getProperty("user.home");
        String javaHome = System.getProperty("java.home");
        String windows = System.getenv("WINDIR");
        // An entry whose property or environment variable is unset stays null and is skipped
        // below. The list covers Unix-like, macOS, Windows and Java runtime locations.
        String[] candidates = {
                "/system/fonts",
                "/usr/share/fonts",
                "/usr/local/share/fonts",
                home == null ? null : home + File.separator + ".fonts",
                home == null ? null : home + File.separator + ".local" + File.separator + "share" + File.separator + "fonts",
                "/Library/Fonts",
                "/System/Library/Fonts",
                windows == null ? null : windows + File.separator + "Fonts",
                javaHome == null ? null : javaHome + File.separator + "lib" + File.separator + "fonts" };
        for (String candidate : candidates) {
            // Only folders that exist are kept, each once, in candidate order. The check compares
            // strings, so two spellings of the same folder would both pass.
            if (candidate != null && new File(candidate).isDirectory() && !folders.contains(candidate)) {
                folders.add(candidate);
            }
        }
        return folders.toArray(new String[0]);
    }

    /** The family names of the installed fonts, each once, read from the fonts' naming tables. */
    public static String[] getFontNames() {
        // A LinkedHashSet drops repeated names, such as the Regular and Bold files of one family,
        // and keeps them in the order first seen.
        Set<String> names = new LinkedHashSet<String>();
        for (PdfValueBase item : new BuiltInFontSource().toItemArray()) {
            // This class's toItemArray builds only TextOrBytes items that hold a path, so the cast
            // holds here.
            String path = ((TextOrBytes) item).getText();
            // A file that fails to open or ends early is skipped. Names already added from it,
            // such as earlier fonts of a collection, stay in the set.
            try {
                RandomAccessFile file = new RandomAccessFile(path, "r");
                try {
                    readFamilyNames(file, names);
                } finally {
                    file.close();
                }
            } catch (IOException e) {
                // a file that is no font adds no name
            }
        }
        return names.toArray(new String[0]);
    }

    /** Reads the family name of each font of a font file or collection (OpenType 'ttcf' header). */
    private static void readFamilyNames(RandomAccessFile file, Set<String> names) throws IOException {
        file.seek(0);
        if (file.readInt() == 0x74746366) {
            file.readInt(); // version
            int count = file.readInt();
            long[] offsets = new long[count];
            for (int i = 0; i < count; i++) {
                // The offsets are unsigned 32-bit values, so the mask keeps values of 2^31 or more
                // positive.
                offsets[i] = file.readInt() & 0xFFFFFFFFL;
            }
            for (long offset : offsets) {
                addFamilyName(file, offset, names);
            }
        } else {
            addFamilyName(file, 0, names);
        }
    }

    /** Reads name 1 (font family) of the font at the offset: Windows Unicode first, else Macintosh Roman. */
    private static void addFamilyName(RandomAccessFile file, long fontOffset, Set<String> names) throws IOException {
        // Skips the 4-byte sfnt version to read numTables. skipBytes(6) then passes searchRange,
        // entrySelector and rangeShift, which puts the pointer on the 16-byte table records.
        file.seek(fontOffset + 4);
        int tableCount = file.readUnsignedShort();
        file.skipBytes(6);
        long nameTable = -1;
        for (int i = 0; i < tableCount; i++) {
            int tag = file.readInt();
            file.readInt(); // checksum
            long offset = file.readInt() & 0xFFFFFFFFL;
            file.readInt(); // length
            // If the tag appears more than once, the offset of the last matching record is used.
            if (tag == 0x6E616D65) {
                nameTable = offset;
            }
        }
        // A font without a matching table record adds no name.
        if (nameTable < 0) {
            return;
        }
        // Skips the format field. The next two fields are the record count and the offset of
        // string storage from the table start.
        file.seek(nameTable + 2);
        int recordCount = file.readUnsignedShort();
        long storage = nameTable + file.readUnsignedShort();
        String windows = null;
        String mac = null;
        for (int i = 0; i < recordCount; i++) {
            int platform = file.readUnsignedShort();
            file.readUnsignedShort(); // encoding
            file.readUnsignedShort(); // language
            int nameId = file.readUnsignedShort();
            int length = file.readUnsignedShort();
            int offset = file.readUnsignedShort();
            // Only name ID 1 on platform 3 or platform 1 is used, and only the first such record
            // of each platform, so later languages are ignored.
            if (nameId != 1 || (platform != 3 && platform != 1) || (platform == 3 ? windows : mac) != null) {
                continue;
            }
            // Reading the string jumps to string storage, so the record position is saved and
            // restored for the next loop pass.
            long next = file.getFilePointer();
            byte[] bytes = new byte[length];
            file.seek(storage + offset);
            file.readFully(bytes);
            file.seek(next);
            if (platform == 3) {
                // Platform 3 strings are big-endian UTF-16, and platform 1 bytes are read as
                // ISO-8859-1.
                windows = new String(bytes, StandardCharsets.UTF_16BE);
            } else {
                mac = new String(bytes, StandardCharsets.ISO_8859_1);
            }
        }
        // The Windows name wins over the Macintosh one, and an empty name is not added.
        String name = windows != null ? windows : mac;
        if (name != null && !name.isEmpty()) {
            names.add(name);
        }
    }

    /** Each font file of the font folders, and of their subfolders, by its path. */
    @Override
    public PdfValueBase[] toItemArray() {
        List<PdfValueBase> items = new ArrayList<PdfValueBase>();
        for (String folder : getFontFiles()) {
            collect(new File(folder), items);
        }
        return items.toArray(new PdfValueBase[0]);
    }

    private static void collect(File folder, List<PdfValueBase> items) {
        File[] files = folder.listFiles();
        // listFiles gives null for a folder it cannot read, and that folder is treated as empty.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are searched to any depth.
                collect(file, items);
            } else {
                // Extensions are matched case-insensitively under the root locale, so FONT.TTF
                // counts. Other font formats are left out.
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".ttc")) {
                    items.add(new TextOrBytes(file.getPath()));
                }
            }
        }
    }
}
