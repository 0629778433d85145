/*
 * Wraps an InputSource together with its ContentType metadata, a name and a priority that starts
 * at 1. Constructors either take a source that is already open or open the file at a path with
 * FileUtil.openBinaryRead, and dispose closes that source through releaseHandle(true). A null
 * source or path is rejected with NullValueException.
 */
package com.spire.pdf.packages;

public abstract class ResourceBase implements Disposable2
{
    private InputSource handle;

    /**
     * Created before any constructor body runs, so the constructors that only set a media type
     * edit this instance, while those given a ContentType replace it.
     */
    private ContentType metadata = new ContentType();

    private int priority = 1;

    private String name;

    public ResourceBase(InputSource physicalResourceReference)
    {
        if (physicalResourceReference == null)
        {
            throw new NullValueException();
        }
        this.handle = physicalResourceReference;

        // Without given metadata the type falls back to MimeDefaults.MEDIA_TYPE and the transfer
        // encoding is cleared.
        metadata.setMediaType(MimeDefaults.MEDIA_TYPE);
        this.metadata.setTransferEncoding(null);
    }

    public ResourceBase(InputSource physicalResourceReference, ContentType metadata)
    {
        if (physicalResourceReference == null || metadata == null)
        {
            throw new NullValueException();
        }
        this.handle = physicalResourceReference;
        this.metadata = metadata;
    }

    public ResourceBase(InputSource physicalResourceReference, String metadata)
    {
        if (physicalResourceReference == null)
        {
            throw new NullValueException();
        }
        this.handle = physicalResourceReference;
        this.metadata.setMediaType(metadata);
    }

    public ResourceBase(String path)
    {
        if (path == null)
        {
            throw new NullValueException();
        }
        this.handle = FileUtil.openBinaryRead(path);
        // The media type is looked up from the path with MimeTypes.getMimeType.
        this.metadata = new ContentType(MimeTypes.getMimeType(path));
    }

    public ResourceBase(String path, ContentType metadata)
    {
        if (path == null)
        {
            throw new NullValueException();
        }
        this.handle = FileUtil.openBinaryRead(path);
        this.metadata = metadata;
    }

    public ResourceBase(String path, String metadata)
    {
        if (path == null)
        {
            throw new NullValueException();
        }
        this.handle = FileUtil.openBinaryRead(path);
        this.metadata.setMediaType(metadata);
    }

    /**
     * @return The content type metadata.
     */
    public ContentType getMetadata()
    {
        return this.metadata;
    }

    public InputSource getHandle()
    {
        return this.handle;
    }

    /**
     * @param release Pass true to release any resources associated with the the handle, false otherwise.
     */
    public void releaseHandle(boolean release)
    {
        // With false this does nothing and leaves the source open for the caller.
        if (release)
        {
            this.handle.close();
        }
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public String getName()
    {
        // Returns null until setName is called.
        return name;
    }

    @Override
    public void dispose()
    {
        releaseHandle(true);
    }

    public void setName(String name)
    {
        if (name == null)
        {
            throw new NullValueException();
        }

        this.name = name;
    }

    public void setMetadata(ContentType metadata)
    {
        this.metadata = metadata;
    }

    public int getPriority()
    {
        return priority;
    }
}
