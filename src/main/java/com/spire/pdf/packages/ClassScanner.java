/*
 * Finds the classes of a package and loads them. It walks the directories that the context class
 * loader lists for the package path. scanPackageClasses turns each resource URL into a File and
 * passes each one to scanDirectoryForClasses. That method recurses into subdirectories, adding
 * each directory name to the package name, and loads each file that passes its name checks.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ClassScanner {
    /**
     * Returns an empty list when the directory does not exist; str is the package name that
     * matches the directory.
     */
    public static List<Class> scanDirectoryForClasses(File file, String str) throws ClassNotFoundException {
        ArrayList arrayList = new ArrayList();
        if (file.exists()) {
            for (File file2 : file.listFiles()) {
                Class<?> cls;
                String name = file2.getName();
                if (file2.isDirectory()) {
                    // A dot in a directory name would be read as a package separator, so the
                    // assertion guards against it.
                    assert !name.contains(".");
                    arrayList.addAll(scanDirectoryForClasses(file2, new StringBuilder().insert(0, str).append(".").append(name).toString()));
                } else if (name.endsWith(TextCodec3.unscramble("")) && !name.contains(AffineMatrix3.decodeString(""))) {
                    try {
                        // Strips the final six characters, the suffix matched above, and puts the
                        // package name in front to form the class name.
                        cls = Class.forName(new StringBuilder().insert(0, str).append('.').append(name.substring(0, name.length() - 6)).toString());
                    } catch (ExceptionInInitializerError e) {
                        // Fall back to loading without initializing the class
                        cls = Class.forName(new StringBuilder().insert(0, str).append('.').append(name.substring(0, name.length() - 6)).toString(), false, Thread.currentThread().getContextClassLoader());
                    }
                    arrayList.add(cls);
                }
            }
        }
        return arrayList;
    }

    /**
     * Combines the classes from every directory the loader returns for the package, in the
     * loader's resource order.
     */
    public static List<Class> scanPackageClasses(String str) throws ClassNotFoundException, IOException {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        assert contextClassLoader != null;
        ArrayList arrayList = new ArrayList();
        Enumeration resources = contextClassLoader.getResources(str.replace('.', '/'));
        List arrayList2 = new ArrayList();
        while (resources.hasMoreElements()) {
            // URL paths encode characters such as spaces as %20, so they are decoded before
            // building a File.
            arrayList2.add(new File(URLDecoder.decode(((URL) resources.nextElement()).getFile(), "UTF-8")));
        }
        for (File file : (List<File>) arrayList2) {
            arrayList.addAll(scanDirectoryForClasses(file, str));
        }
        return arrayList;
    }
}
