/*
 * Finds a directory and loads native libraries from it with System.load. loadNativeLibrary falls
 * back to getDefaultPath when no path is given, turns the path into an absolute one with
 * normalizePath, then uses a fresh instance's tryLoad. tryLoad builds an OS-specific file name and
 * may preload a companion library first. When tryLoad reports failure, its recorded error text is
 * reported and thrown as an exception.
 */
package com.spire.pdf.packages;

import com.spire.pdf.htmlconverter.qt.HtmlConverter;

public class NativeLibraryLoader2 {
    /**
     * Set only when tryLoad catches a failure. Each loadNativeLibrary call uses a new instance, so
     * errors from earlier calls do not carry over.
     */
    private String loadError = "";

    public static String getPluginLibraryPath(String libraryName) throws com.spire.ms.System.Exception {
        String pluginPath = FilePathResolver.getCustomPluginPath();
        // A custom plugin path takes priority; the HTML converter's plugin path is used only when
        // it is null or empty.
        if (StringUtils2.isNullOrEmpty(pluginPath)) {
            pluginPath = HtmlConverter.getPluginPath();
        }

        return FilePathResolver.getFullPath(FilePathResolver.combine(pluginPath, libraryName));
    }

    public static LongWrapper loadNativeLibrary(String path) throws com.spire.ms.System.Exception {
        path = StringUtils2.isNullOrEmpty(path) ? getDefaultPath() : path;
        String libraryName = ViewerLabels.decode("");
        path = normalizePath(path);
        NativeLibraryLoader2 nativeLibraryLoader = createInstance();
        LongWrapper isLoadSuccessfully = nativeLibraryLoader.tryLoad(path, libraryName);
        if (isLoadSuccessfully == LongWrapper.EMPTY) {
            String errorMessage = StringUtils2.format(RawCollectionHolder.decode(""), libraryName, nativeLibraryLoader.getLoadError());
            ErrorReporter.report(errorMessage);
            throw new com.spire.ms.System.Exception(errorMessage);
        } else {
            return LongWrapper.EMPTY;
        }
    }

    public static String getDefaultPath() throws com.spire.ms.System.Exception {
        // The default location is a fixed name placed beside the file that ClassPathResources'
        // namespace name points to.
        LocalFile file = new LocalFile(ClassPathResources.getInstance().getNamespaceName());
        String directory = file.getParentPath();
        String path = FilePathResolver.combine(directory, ViewerLabels.decode(""));
        return path;
    }

    private static NativeLibraryLoader2 createInstance() {
        return new NativeLibraryLoader2();
    }

    public static String normalizePath(String path) throws com.spire.ms.System.Exception {
        // Paths that pass the prefix checks are returned unchanged. Other paths that are not
        // rooted are resolved against the directory of the namespace name, and every such path is
        // then made full.
        if (path.toLowerCase().startsWith("") || path.toLowerCase().startsWith("ftp")) {
            return path;
        } else {
            if (!FilePathResolver.isPathRooted(path)) {
                String startupPath = FilePathResolver.getDirectoryName(ClassPathResources.getInstance().getNamespaceName());
                path = FilePathResolver.combine(startupPath, path);
            }

            path = FilePathResolver.getFullPath(path);
            return path;
        }
    }

    public static void ignoreStatus(LongWrapper status) {
    }

    public String getLoadError() {
        return loadError;
    }

    public LongWrapper tryLoad(String path, String libraryName) {
        String fileFullPath;
        // The branch is chosen by matching a system property against fixed names. The first and
        // third branches load an extra file before the main library, outside the try, so a failure
        // there is not recorded in loadError.
        if (System.getProperty(RawCollectionHolder.decode("")).toLowerCase().contains(ViewerLabels.decode(""))) {
            fileFullPath = FilePathResolver.combine(path, new StringBuilder().insert(0, libraryName).append(RawCollectionHolder.decode("")).toString());
            String ps = FilePathResolver.combine(path, ViewerLabels.decode(""));
            System.load(ps);
        } else if (System.getProperty(RawCollectionHolder.decode("")).toLowerCase().contains(ViewerLabels.decode(""))) {
            fileFullPath = FilePathResolver.combine(path, new StringBuilder().insert(0, RawCollectionHolder.decode("")).append(libraryName).append(ViewerLabels.decode("")).toString());
        } else {
            fileFullPath = FilePathResolver.combine(path, new StringBuilder().insert(0, RawCollectionHolder.decode("")).append(libraryName).append(ViewerLabels.decode("")).toString());
            System.load(new StringBuilder().insert(0, path).append(RawCollectionHolder.decode("")).toString());
        }

        // Success returns a wrapper holding 1; a caught exception is recorded in loadError and
        // EMPTY is returned, which is what loadNativeLibrary checks for.
        try {
            System.load(fileFullPath);
            return new LongWrapper(1L);
        } catch (com.spire.ms.System.Exception ex) {
            this.loadError = ex.toString();
            return LongWrapper.EMPTY;
        }
    }
}
