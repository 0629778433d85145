package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class SignatureUtils {
    public static void writeDocument(ExtensionSet extensions, ObjectIdentifier2 oid, boolean critical, Asn1Encodable value) throws ExtensionException {
        try {
            extensions.write(oid, critical, value);
        } catch (IOException e) {
            throw new ExtensionException(new StringBuilder().append(StringUtils3.decodeString("")).append(e.getMessage()).toString(), e);
        }
    }

    public static void writeTo(Asn1Encodable payload, OutputStream sink) {
        DerOutput der = new DerOutput(sink);
        try {
            der.writeObject(payload);
            der.flush();
        } catch (IOException e) {
            throw new SignatureRuntimeException(new StringBuilder().append(ErrorMessages.decodeString("")).append(e.getMessage()).toString(), e);
        }
    }
}
