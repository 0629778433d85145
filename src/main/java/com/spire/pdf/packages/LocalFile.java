/*
 * Wraps one file path. The string as given is kept for toString and messages, while the full path
 * from FilePathResolver, stored in the inherited filePath, is what the operations use. Methods
 * check existence, copy, rename or move the file, and open it through openFileChannel, which the
 * open helpers reach with fixed numeric mode, access and share codes. After construction, moveTo
 * is the only method that reassigns filePath; copyTo and renameReplacing return a new LocalFile
 * for the target instead.
 */
package com.spire.pdf.packages;

import java.io.File;

@Marker
public final class LocalFile extends NamedFileSource {
    private boolean hidden;
    private String path;

    public LocalFile(final String path) {
        if (path == null)
            throw new NullValueException(ElGamalProviderNames.decryptString(""));
        validatePath(path);
        this.path = path;
        this.filePath = FilePathResolver.getFullPath(path);
    }

    /**
     * Requires both this file and the destination to exist. When backupPath is given, the
     * destination is first copied there. The destination is then overwritten by this file and this
     * file is deleted, so the call replaces the destination and leaves the source gone.
     */
    public LocalFile copyTo(final String destinationPath, final String backupPath) {
        if (!isValid())
            throw new FileNotFoundFault();
        if (destinationPath == null)
            throw new NullValueException(ElGamalProviderNames.decryptString(""));
        if (destinationPath.length() == 0)
            throw new ArgumentException(ChainedIOException.decodeString(""), ElGamalProviderNames.decryptString(""));
        String dstPath = FilePathResolver.getFullPath(destinationPath);
        if (!FileUtil.isExistingFile(dstPath))
            throw new FileNotFoundFault();
        if (backupPath != null) {
            if (backupPath.length() == 0)
                throw new ArgumentException(ChainedIOException.decodeString(""), ElGamalProviderNames.decryptString(""));
            FileUtil.copyFileWithOverwrite(dstPath, FilePathResolver.getFullPath(backupPath), true);
        }
        FileUtil.copyFileWithOverwrite(filePath, dstPath, true);
        FileUtil.deleteFile(filePath);
        return new LocalFile(dstPath);
    }

    public LocalFile copyToWithBackup(final String destinationPath, final String backupPath, boolean overwrite) {
        return copyTo(destinationPath, backupPath);
    }

    public HeaderWriter openAppender() {
        return new HeaderWriter(openFile(6, 2));
    }

    public FileStream openFileChannel(
            final int openMode, final int access, final int share) {
        java.io.File rv = new File(filePath);
        // An existing directory at the path is rejected up front; a missing path is left for
        // FileStream to handle according to openMode.
        if (rv.exists() && rv.isDirectory())
            throw new FileNotFoundFault(filePath);
        return new FileStream(filePath, openMode, access, share);
    }

    public HeaderWriter openReader() {
        HeaderWriter rv = new HeaderWriter(openFile(2, 2));
        return rv;
    }

    @Override
    public boolean isValid() {
        // Checks existence only; java.io.File.exists is also true for a directory.
        java.io.File rv = new File(filePath);
        return rv.exists();
    }

    public long getLength() {
        if (!isValid())
            throw new FileNotFoundFault(StringUtils2.concatAll(ChainedIOException.decodeString(""), path, ElGamalProviderNames.decryptString("")), path);
        java.io.File f = new File(filePath);
        long rv = f.length();
        return rv;
    }

    public LocalFile renameTo(String newPath) {
        return renameReplacing(newPath, false);
    }

    /**
     * Copies rather than moves, so the original stays in place. With overwrite true, an existing
     * target is deleted first; with false, the target goes straight to copyFile.
     */
    public LocalFile renameReplacing(final String newPath, boolean overwrite) {
        if (newPath == null)
            throw new NullValueException(ElGamalProviderNames.decryptString(""));
        if (newPath.length() == 0)
            throw new ArgumentException(ChainedIOException.decodeString(""), ElGamalProviderNames.decryptString(""));
        // Rejects a name made only of whitespace, which passes the empty check above.
        if (StringUtils2.trimWhitespace(newPath).length() == 0)
            throw new ArgumentException(ChainedIOException.decodeString(""));
        String cp = FilePathResolver.getFullPath(newPath);
        if (overwrite && FileUtil.isExistingFile(cp))
            FileUtil.deleteFile(cp);
        FileUtil.copyFile(filePath, cp);
        return new LocalFile(cp);
    }

    public void moveTo(final String newPath) {
        if (newPath == null)
            throw new NullValueException(ChainedIOException.decodeString(""));
        // A newPath equal to the current file name or to getFilePath() counts as no move and
        // returns without touching the file.
        if (StringUtils2.equalsNullSafe(newPath, getKey()) || StringUtils2.equalsNullSafe(newPath, getFilePath()))
            return;
        if (!FileUtil.isExistingFile(filePath))
            throw new FileNotFoundFault();
        FileUtil.moveFile(filePath, newPath);
        // filePath is updated only after moveFile returns, to the full form of newPath.
        filePath = FilePathResolver.getFullPath(newPath);
    }

    public DecodingLineReader openInputStream() {
        return new DecodingLineReader(openFile(3, 1));
    }

    public FileStream openFileMode(int mode) {
        return openFile(mode, 3);
    }

    public FileStream openReadStream() {
        return openFile(4, 2);
    }

    public FileStream openFile(final int openMode, final int access) {
        // Every openX helper except openWriter comes through here with share code 0.
        return openFileChannel(openMode, access, 0);
    }

    public FileStream openWriter() {
        return openFileChannel(3, 1, 1);
    }

    public DirectoryInfo getParentFolder() {
        DirectoryInfo rv = new DirectoryInfo(getParentPath());
        return rv;
    }

    @Override
    public String getKey() {
        String rv = FilePathResolver.getFileName(filePath);
        return rv;
    }

    @Override
    public void refresh() {
        FileUtil.deleteFile(filePath);
    }

    public String getParentPath() {
        return FilePathResolver.getDirectoryName(filePath);
    }

    @Override
    public String toString() {
        return path;
    }

    public FileStream getFileInfo() {
        return FileUtil.openBinaryWrite(filePath);
    }
}
