/*
 * Abstract base whose serialization, stream, naming and release members throw by default, so each
 * subclass overrides only what it supports. isReadOnly returns false, and notSupportedException
 * builds an exception without throwing it.
 */
package com.spire.pdf.packages;

/**
 * 可序列化的存根。
 */
@Marker
public abstract class SerializableStub implements Disposable, Disposable2 {
    public SerializableStub() {

    }

    /**
     * 获取值以显示是否只读。
     */
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void getObjectData(SerializationInfo info, TaggedValue4 context) {
        // getObjectData and isEmpty throw the NotImplementedException made by
        // notSupportedException. The other unsupported members throw UnsupportedFeatureException.
        throw notSupportedException();
    }

    public SerializableStub(SerializationInfo info, TaggedValue4 context) {
        // Deserialization construction always fails, so a subclass that chains to this constructor
        // can never be created.
        throw new UnsupportedFeatureException();

    }

    public static com.spire.ms.System.Exception notSupportedException() {
        return new NotImplementedException();
    }

    public CodecConfig getContext() {
        throw new UnsupportedFeatureException();
    }

    public long getLength() {
        throw new UnsupportedFeatureException();
    }

    public void setLength(long value) {
        throw new UnsupportedFeatureException();
    }

    public InputSource getStreamHeader() {
        throw new UnsupportedFeatureException();
    }

    public void setName(String value) {
        throw new UnsupportedFeatureException();
    }

    public void release() {
        throw new UnsupportedFeatureException();
    }

    public boolean isEmpty() {
        throw notSupportedException();
    }

    @Override
    public void dispose() {
        // Calls release, so disposing throws UnsupportedFeatureException unless a subclass
        // overrides release.
        release();
    }

    public String toText() {
        throw new UnsupportedFeatureException();
    }

    public ContentStream5 getOutputStream() {
        throw new UnsupportedFeatureException();
    }

    public void deserialize(SerializationInfo info, TaggedValue4 context) {
        throw new UnsupportedFeatureException();
    }
}
