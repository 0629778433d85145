/*
 * Serializes a one-byte encryption flag followed by an optional CompositeBox and reads the same
 * layout back; getPages and setPages alias the security handler accessors, so both names share one
 * field.
 */
package com.spire.pdf.packages;

public class EncryptableObject extends PdfNodeEncoder {
    private CompositeBox securityHandler;
    private boolean encrypted;

    public CompositeBox getSecurityHandler(){
        return securityHandler;
    }

    public void setSecurityHandler(CompositeBox box){
        securityHandler = box;
    }

    /** The container the record holds, as the page writer names it. */
    public CompositeBox getPages(){
        return getSecurityHandler();
    }

    public void setPages(CompositeBox box){
        setSecurityHandler(box);
    }

    public void setEncrypted(boolean encrypt){
        encrypted = encrypt;
    }

    @Override
    public void writeTo(PdfDataWriter pdfDataWriter) {
        // The flag byte must come before the box because readFrom reads it first; 1 means
        // encrypted, 0 not.
        byte flags = (byte)(isEncrypted() ? 0x1 : 0x0);
        pdfDataWriter.writeByte(flags);
        if (getSecurityHandler() != null)
            getSecurityHandler().writeTo(pdfDataWriter);
    }

    @Override
    public void readFrom(InputReader inputReader) {
        int flags = inputReader.readByte();
        // Any byte other than 1 reads as not encrypted.
        setEncrypted(flags == 0x1);
        try{
            // A handler is created only when the next bytes match the CompositeBox header;
            // otherwise the current handler is left as it was, and any exception here is printed
            // and swallowed.
            if (Box.matches(CompositeBox.createHeader(), inputReader)) {
                setSecurityHandler(new CompositeBox());
                getSecurityHandler().encode(inputReader);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
