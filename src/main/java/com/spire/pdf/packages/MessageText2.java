package com.spire.pdf.packages;

// An error of the library's own (a ResourceException is one), carrying its message and cause;
// a remote signer also hands back what it signed as one, holding the signed block. It also holds
// hidden strings of the library, which stay hidden, so each one is handed back as it is.
public class MessageText2 extends RuntimeException {

    private CertBlock block;

    public MessageText2() {
    }

    public MessageText2(String message) {
        super(message);
    }

    public MessageText2(String message, Exception innerException) {
        super(message, innerException);
    }

    // the form a serialized error is read back in: the library keeps no serialized state
    public MessageText2(SerializationInfo info, TaggedValue4 context) {
    }

    public MessageText2(CertBlock block) {
        this.block = block;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
