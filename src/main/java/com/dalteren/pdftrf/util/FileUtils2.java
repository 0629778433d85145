package com.dalteren.pdftrf.util;

import java.io.File;

public class FileUtils2 {

    /**
     * The app's type code of a file by its extension: "0" PDF, "1" Word (.docx, the only Word
     * format the converter reads), "" anything else.
     */
    public static String getFileTypeByPath(String path) {
        String name = path.toLowerCase();
        if (name.endsWith(".pdf")) {
            return "0";
        } else if (name.endsWith(".docx")) {
            return "1";
        }
        return "";
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
