package com.spire.pdf.general.paper.drawing.ps;

import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.OsPlatform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Facts about the system the library runs on, and the resources packed beside its classes.
 */
public final class PsSystem {

    private PsSystem() {
    }

    private static String osName() {
        return System.getProperty("os.name", "").toLowerCase();
    }

    public static boolean isLinux() {
        return osName().contains("linux");
    }

    /** The kind of system the library runs on, from its name: Windows, macOS, else Unix. */
    public static OsPlatform getPlatform() {
        String name = osName();
        if (name.startsWith("windows")) {
            return OsPlatform.Windows;
        }
        if (name.startsWith("mac")) {
            return OsPlatform.MacOS;
        }
        return OsPlatform.Unix;
    }

    /** Windows 7 is version 6.1; false on any other system. */
    public static boolean isOsEqualOrGreaterThenWindows7() {
        if (!osName().startsWith("windows")) {
            return false;
        }
        String[] parts = System.getProperty("os.version", "0").split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 6 || (major == 6 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The named resource packed with the library, read whole into a stream; null if there is none. */
    public static InputSource fetchResourceStream(String name) {
        InputStream in = PsSystem.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new ByteArrayStream(out.toByteArray());
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
