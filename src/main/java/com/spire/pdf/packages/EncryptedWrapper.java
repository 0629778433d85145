package com.spire.pdf.packages;

import com.spire.pdf.htmlconverter.qt.Size;
import com.spire.pdf.interfacess.IPdfWrapper;

public class EncryptedWrapper implements IPdfWrapper
{


    private String hashedKey="";
    private StreamContext stream=new StreamContext();

    /**
     * Initializes a new instance of the class.
     */
    public EncryptedWrapper(StreamContext stream)
    {

        this.stream = stream;
        this.stream.handlers.add(new DelegatingWriter2(this));
    }

    /**
     * Initializes a new instance of the class with the specified key.
     *
     * @param key the key
     */
    public EncryptedWrapper(String key)
    {
        if (key == null)
        {
            throw new NullPointerException(Size.decodeString(""));
        }
        StringHelper2.validate(key);
        this.setKey(key);
        this.stream.handlers.add(new FieldSetter(this));
    }

    private void doWrite(Object sender, PdfObjectHolder e) throws Exception {
        this.WriteEncrypted();
    }

    public static void invokeWrite(EncryptedWrapper wrapper, Object sender, PdfObjectHolder e) throws Exception {
        wrapper.doWrite(sender,e);
    }

    public String getHashedKey() {
        return hashedKey;
    }

    /**
     * Sets the stream.
     *
     * @param value the stream
     */
    public void setStream(StreamContext value) {
        stream = value;
    }

    @Override
    public PdfObject3 getWrapped() {
        return this.stream;
    }

    /**
     * Replaces the content of the stream with the data read from the resolved key.
     */
    public void WriteEncrypted() throws Exception {
        FileStream fs = new FileStream(this.getHashedKey(), 3, 1);
        try
        {
            byte[] buffer = StreamContext.readAll(fs);
            stream.reset();
            stream.getWriter().write(buffer, 0, buffer.length);
        }
        finally
        {
            if (fs != null) fs.close();
        }
    }

    /**
     * Sets the key.
     *
     * @param value the key
     */
    public void setKey(String value)
    {
        if (value == null)
        {
            throw new NullPointerException(Size.decodeString(""));
        }
        if (value.length() == 0)
        {
            throw new ArithmeticException(TextLine.decodeString(""));
        }
        hashedKey = FilePathResolver.resolve(value);
    }

    public StreamContext getStream() {
        return stream;
    }

}
