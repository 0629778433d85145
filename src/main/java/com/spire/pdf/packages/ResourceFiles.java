package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Finds the data files that ship inside the library (colour profiles and the like) on the
 * class path, by the folder they are kept in and their file name.
 */
public final class ResourceFiles {
    private ResourceFiles() {
    }

    /** Where the file is on the class path, or null where there is none. */
    public static URL resolve(String folder, String name) {
        StringBuilder path = new StringBuilder();
        if (folder != null && !folder.isEmpty()) {
            path.append(folder.replace('\\', '/'));
            if (path.charAt(path.length() - 1) != '/') {
                path.append('/');
            }
        }
        if (name != null) {
            path.append(name);
        }
        String resource = path.toString();
        while (resource.startsWith("/")) {
            resource = resource.substring(1);
        }
        ClassLoader loader = ResourceFiles.class.getClassLoader();
        URL url = loader != null ? loader.getResource(resource) : ClassLoader.getSystemResource(resource);
        return url != null ? url : ResourceFiles.class.getResource("/" + resource);
    }

    /** The file opened for reading, or null where there is none; the caller closes it. */
    public static InputStream openResource(String folder, String name) throws IOException {
        URL url = resolve(folder, name);
        return url != null ? url.openStream() : null;
    }

    /** The whole file read into a memory stream, or null where there is none or it cannot be read. */
    public static InputSource loadResource(String folder, String name) {
        try (InputStream in = openResource(folder, name)) {
            if (in == null) {
                return null;
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new ByteArrayStream(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
