/*
 * Lists what lies directly inside a folder as paths, either only the entries that are not folders
 * or only the subfolders, with an empty array when the folder cannot be listed.
 */
package com.spire.pdf.packages;

import java.io.File;

// Lists a folder's contents as full paths: its files, and apart from them its subfolders.
public class DirectoryUtil {

    /**
     * Keeps only the entries that are not folders.
     */
    public static String[] listEntriesIn(String path) {
        return list(path, false);
    }

    /**
     * Keeps only the subfolders.
     */
    public static String[] listFilesAll(String path) {
        return list(path, true);
    }

    private static String[] list(String path, boolean folders) {
        File[] entries = new File(path).listFiles();
        // listFiles gives null when the path names no folder or cannot be read.
        if (entries == null) {
            return new String[0];
        }
        java.util.List<String> result = new java.util.ArrayList<String>();
        for (File entry : entries) {
            if (entry.isDirectory() == folders) {
                // Each path is the given path joined with the entry's name.
                result.add(entry.getPath());
            }
        }
        return result.toArray(new String[0]);
    }
}
