package com.spire.pdf.packages;

/**
 * Compares the ids that mark which compilation a schema item belongs to, and
 * names the directory where compiled helpers are kept.
 */
public final class CompilationIds {

    private CompilationIds() {
    }

    /** Tells whether two compilation ids are the same id. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The directory for temporary files, ending with a separator. */
    public static String getTempDirectory() {
        String dir = System.getProperty("java.io.tmpdir");
        return dir.endsWith(java.io.File.separator) ? dir : dir + java.io.File.separator;
    }
}
