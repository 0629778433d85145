/*
 * Reads a ZIP archive into memory as named entries, kept both in the archive's order in a list and
 * in a table by name. Each read first releases the entries already held, so the loader holds only
 * the last package read. Entries are found by index, by exact name, or by a part name compared
 * without one leading slash and ignoring case.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a ZIP package (the bundled CMap tables, an XPS document) into named
 * {@link CMapResource} entries, kept in the package's order and by name.
 */
public class CMapTableLoader {
    private ArrayList resources = new ArrayList();
    private Hashtable<String, CMapResource> entries = new Hashtable<>();

    /** Reads the package from {@code source}, closing the source unless {@code leaveOpen}. */
    public void load(InputSource source, boolean leaveOpen) {
        try {
            // The whole source is copied into memory because ZipInputStream needs a java.io
            // stream; copying stops at the first read that returns zero or less.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = source.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, count);
            }
            read(new ByteArrayInputStream(out.toByteArray()));
        } finally {
            // The source is closed even when reading the archive throws.
            if (!leaveOpen) {
                source.close();
            }
        }
    }

    public void load(String path) {
        try (InputStream in = new FileInputStream(path)) {
            read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private void read(InputStream in) {
        // Runs before the archive is opened, so the earlier entries are gone even when the new
        // archive then fails to read.
        release();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry zipEntry;
            byte[] buffer = new byte[8192];
            while ((zipEntry = zip.getNextEntry()) != null) {
                // Directory entries have no bytes and are left out, so indexes count files only.
                if (zipEntry.isDirectory()) {
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int count;
                while ((count = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                CMapResource entry = new CMapResource(zipEntry.getName(), out.toByteArray());
                resources.add(entry);
                // Where two entries share a name, the table keeps the later one while the list
                // keeps both, so indexOfName finds the first.
                entries.put(entry.getName(), entry);
            }
        } catch (IOException e) {
            // Read errors surface as unchecked exceptions carrying the IOException as their cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public ArrayList getResources() {
        return resources;
    }

    public Hashtable<String, CMapResource> getEntries() {
        return entries;
    }

    public Hashtable<String, CMapResource> getTable() {
        return entries;
    }

    public CMapResource getResourceAt(int index) {
        return (CMapResource) resources.get_Item(index);
    }

    /** The index of the entry named exactly {@code name}, or -1. */
    public int indexOfName(String name) {
        for (int i = 0; i < resources.size(); i++) {
            if (getResourceAt(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the entry for a part name, as a package URI gives it (leading '/', any case), or -1. */
    public int findIndex(String name) {
        if (name == null) {
            return -1;
        }
        // Example: "\Documents\1\Pages\1.fpage" becomes "Documents/1/Pages/1.fpage" and matches an
        // entry named "documents/1/pages/1.FPAGE".
        String wanted = trimSlash(name.replace('\\', '/'));
        for (int i = 0; i < resources.size(); i++) {
            if (trimSlash(getResourceAt(i).getName()).equalsIgnoreCase(wanted)) {
                return i;
            }
        }
        return -1;
    }

    private static String trimSlash(String name) {
        // Only one leading slash is removed, so "//a" becomes "/a".
        return name.startsWith("/") ? name.substring(1) : name;
    }

    public void release() {
        for (int i = 0; i < resources.size(); i++) {
            getResourceAt(i).release();
        }
        // New collections replace the old ones, so a list or table obtained earlier still holds
        // the released entries.
        resources = new ArrayList();
        entries = new Hashtable<>();
    }

    public void dispose() {
        release();
    }
}
