package com.spire.pdf.packages;

/**
 * Opens a file as a stream in a random-access mode ("r" to read a file that must exist; a mode
 * with "w" also writes, keeping what the file holds).
 */
public final class OutputFactory {
    private OutputFactory() {
    }

    public static FileStream open(LocalFile file, String mode) {
        return open(file.getFilePath(), mode);
    }

    public static FileStream open(String path, String mode) {
        return new FileStream(path, mode.indexOf('w') >= 0, false);
    }
}
