package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public final class FileMetadata {
    public int flags;
    public long size;
    public long createdTime;
    public long offset;
    public long modifiedTime;
    public long accessedTime;

    public boolean readOnly;
    public String path;
    public String name;
    public long lastModified;
    public DateTime lastModifiedDate;

    @Override
    public String toString() {
        return name;
    }
}
