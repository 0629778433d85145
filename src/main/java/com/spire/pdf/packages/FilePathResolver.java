package com.spire.pdf.packages;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Path helpers: joining, splitting and completing file paths of this machine. */
public final class FilePathResolver {
    private static String customPluginPath;

    private FilePathResolver() {
    }

    /** Joins a directory and a name; a rooted name, or one with no directory (null, as java.io.File), stands as it is. */
    public static String combine(String first, String second) {
        if (second == null) {
            throw new NullValueException("path2");
        }
        if (first == null || first.length() == 0 || isPathRooted(second)) {
            return second;
        }
        if (second.length() == 0) {
            return first;
        }
        char last = first.charAt(first.length() - 1);
        if (last == '/' || last == '\\') {
            return first + second;
        }
        return first + File.separator + second;
    }

    public static String combinePath(String first, String second) {
        return combine(first, second);
    }

    public static boolean isPathRooted(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        char c = path.charAt(0);
        return c == '/' || c == '\\' || (path.length() > 1 && path.charAt(1) == ':');
    }

    public static String getFullPath(String path) {
        return new File(path).getAbsolutePath();
    }

    public static String resolve(String path) {
        return path == null ? null : getFullPath(path);
    }

    public static String resolvePath(String path) {
        return resolve(path);
    }

    public static String resolvePath(String directory, String name) {
        return getFullPath(combine(directory, name));
    }

    /** The path with each separator written as this machine's. */
    public static String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        return path.replace('\\', '/').replace('/', File.separatorChar);
    }

    public static String normalize(String path) {
        return normalizePath(path);
    }

    /** The directory part of a path, or null when it has none. */
    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return i < 0 ? "" : (i == 0 ? path.substring(0, 1) : path.substring(0, i));
    }

    public static String getParentDirectory(String path) {
        return getDirectoryName(path);
    }

    public static String getDirectory(String path) {
        return getDirectoryName(path);
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(i + 1);
    }

    /** The extension with its dot, or "" when the name has none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getTempPath() {
        String dir = System.getProperty("java.io.tmpdir");
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    /** The plug-in folder set for this process, or null to use the default one. */
    public static String getCustomPluginPath() {
        return customPluginPath;
    }

    /** A name made from a key: the hex digits of its MD5 digest. */
    public static String computeHash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
