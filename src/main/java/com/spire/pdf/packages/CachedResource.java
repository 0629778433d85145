/*
 * Records a named resource taken from a content stream. The directory and the stream's text length
 * are captured once, in the constructor.
 */
package com.spire.pdf.packages;

public class CachedResource
{
    private ContentStream5 source;
    private String name;
    private String directory;
    private int length;
    private int keyHash;
    
    public CachedResource(final ContentStream5 source, final String name) {
        this.source = source;
        this.name = name;
        this.directory = source.getPath();
        // Keeps the path up to the last '/', which is the directory part of the source's path.
        this.directory = StringUtils2.substringRange(this.directory, 0, StringUtils2.lastIndexOfChar(this.directory, '/'));
        this.length = source.getText().length();
        // Equality and hashCode rest only on this sum of the source and name hashes, so the
        // directory and length play no part in either.
        this.keyHash = source.hashCode() + name.hashCode();
    }
    
    public int getLength() {
        return this.length;
    }
    
    public ContentStream5 getSource() {
        return this.source;
    }
    
    @Override
    public boolean equals(final Object o) {
        final CachedResource other = TypeUtil.asType(o, CachedResource.class);
        return other != null && this.keyHash == other.keyHash;
    }
    
    @Override
    public int hashCode() {
        return this.keyHash;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getDirectory() {
        return this.directory;
    }
    
    @Override
    public String toString() {
        // Joins the directory, the name and the decimal length with decoded separators between
        // them.
        return StringUtils2.concatAll(this.directory, XorStringDecoder7.decodeXor(""), this.name, PdfIoException.decodeString(""), IntegerHelper.toDecimalString(this.length));
    }
}
