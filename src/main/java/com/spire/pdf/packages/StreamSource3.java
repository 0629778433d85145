/*
 * Keeps one ExifSerializer as its source and attaches streams to the subclass through applyStream,
 * whether from a given stream, a file path or by reloading the source. Before it re-attaches the
 * source's own stream to a subclass that is not readable, it detaches and then sets the position
 * back to the stream's end. Disposing the object disposes the source.
 */
package com.spire.pdf.packages;

public abstract class StreamSource3 extends DisposableBase {
    /** The token kind that opens an attribute selector's brackets ('['), as the selector parser reads it. */
    public static final int OPEN = 36;
    /** The token kind that closes an attribute selector's brackets (']'), where its attribute loop ends. */
    public static final int CLOSE = 22;

    private ExifSerializer source;

    //region #region Private Methods

    private boolean isSameSource(String filePath) {
        boolean same = false;
        if (source instanceof FileBackedSerializer) {
            FileBackedSerializer fileSource = TypeCaster.cast(source, FileBackedSerializer.class);
            LocalFile fileInfo1 = new LocalFile(fileSource.getFileName());
            LocalFile fileInfo2 = new LocalFile(filePath);
            same = StringUtils2.equalsNullSafe(fileInfo1.getFilePath(),fileInfo2.getFilePath());
        }
        return same;
    }
    //endregion

    //region #region Methods
    public abstract boolean isReadable();

    @Override
    public void disposeManaged() {
        if (source != null) {
            source.dispose();
            source = null;
        }
        super.disposeManaged();
    }

    public void attachStream(InputSource inputStream) {
        throwIfDisposed();

        // The length is read before detachStream runs and then restored as the position, so the
        // subclass continues at the end of the stream.
        if (source != null && inputStream == source.getStream() && !isReadable()) {
            long lastPos = inputStream.getLength();
            detachStream();
            inputStream.setPosition(lastPos);
        }
        applyStream(inputStream);
    }

    public void attachFile(String filePath) {
        throwIfDisposed();
        // A path that names the current source reuses its stream instead of opening the file
        // again.
        if(isSameSource(filePath)) {
            attachStream(source.getStream());
        }
        else
        {
            FileStream newFs = FileUtil.openBinaryWrite(filePath);
            try {
                attachStream(newFs);
            }
            finally {
                if (newFs != null) {
                    newFs.dispose();
                }
            }
        }

    }

    public abstract void applyStream(InputSource inputStream);

    /**
     * For the current source, append resets it and false seeks with seek(0, 2). For another path,
     * false on an existing file opens it for appending, and every other case opens it for writing.
     */
    public void attachPath(String filePath, boolean append) {
        throwIfDisposed();
        if(isSameSource(filePath)) {
            if (append) {
                source.reset();
            } else {
                source.seek(0L,2);
            }
            attachStream(source.getStream());
        }else if(!append && FileUtil.isExistingFile(filePath)) {
            FileStream newFs = FileUtil.openBinaryAppend(filePath);
            try {
                attachStream(newFs);
            }
            finally {
                if (newFs != null) {
                    newFs.dispose();
                }
            }
        }else {
            FileStream newFs = FileUtil.openBinaryWrite(filePath);
            try {
                attachStream(newFs);
            }
        finally {
                if (newFs != null) {
                    newFs.dispose();
                }
            }
        }
    }

    public void reload() {
        throwIfDisposed();
        // reload needs a source; it resets it and then attaches its stream again.
        if (source == null) {
            throw new IllegalStateException(TextDecryptor.decodeText(""));
        }
        source.reset();
        attachStream(source.getStream());
    }

    public abstract void detachStream();

    public void onSourceSet(ExifSerializer exifSerializer) {
    }

    public void setSource(ExifSerializer value) {
        if (value == null) {
            throw new NullValueException("value");
        }
        // The finally block stores the value even if onSourceSet throws; the exception still
        // reaches the caller.
        try {
            onSourceSet(value);
        } finally {
            this.source = value;
        }
    }

    public ExifSerializer getSource() {
        return source;
    }
    //endregion
}
