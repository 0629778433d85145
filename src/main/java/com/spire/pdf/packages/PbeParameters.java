/*
 * Holds PBE algorithm parameters, a salt and an iteration count, and converts them between a
 * PBEParameterSpec and ASN.1-encoded bytes in both directions. One of the engineInit methods must
 * run first and fill params, because the encoding and spec methods read it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.PBEParameterSpec;

public class PbeParameters extends AltDecoder {
    /**
     * Null until one of the engineInit methods runs.
     */
    public Asn1Integer2 params;

    /** Whether the parameters can be given in the named encoding format; none named means the default. */
    private static boolean isSupported(String format) {
        // For example, null and "ASN.1" give true, and "X.509" gives false.
        return format == null || format.equals("ASN.1");
    }

    @Override
    public byte[] engineGetEncoded() {
        try {
            // An IOException from encoding is rethrown unchecked, with its text added to the
            // message.
            return this.params.getEncoded("");
        } catch (IOException e) {
            throw new RuntimeException(new StringBuilder().insert(0, ArrayUtils.decodeString("")).append(e.toString()).toString());
        }
    }

    @Override
    public byte[] engineGetEncoded(String str) {
        // An unsupported format returns null rather than throwing.
        return isSupported(str) ? engineGetEncoded() : null;
    }

    @Override
    public void engineInit(AlgorithmParameterSpec algorithmParameterSpec) throws InvalidParameterSpecException {
        if (algorithmParameterSpec instanceof PBEParameterSpec) {
            PBEParameterSpec pBEParameterSpec = (PBEParameterSpec) algorithmParameterSpec;
            // Takes the salt and iteration count from the spec; any other spec type is rejected
            // below.
            this.params = new Asn1Integer2(pBEParameterSpec.getSalt(), pBEParameterSpec.getIterationCount());
            return;
        }
        throw new InvalidParameterSpecException(ArrayUtils.decodeString(""));
    }

    @Override
    public void engineInit(byte[] bArr) throws IOException {
        // Parses the bytes as an ASN.1 object and reads the salt and count from it.
        this.params = Asn1Integer2.getInstance(AsnObject.fromByteArray(bArr));
    }

    @Override
    public void engineInit(byte[] bArr, String str) throws IOException {
        // An unsupported format throws IOException here, unlike engineGetEncoded, which returns
        // null.
        if (isSupported(str)) {
            engineInit(bArr);
            return;
        }
        throw new IOException(ContentSection.decodeString(""));
    }

    @Override
    public String engineToString() {
        return ArrayUtils.decodeString("");
    }

    @Override
    public AlgorithmParameterSpec createParameterSpec(Class cls) throws InvalidParameterSpecException {
        // Only the exact class PBEParameterSpec passes, because the check compares classes with !=
        // and so rejects subclasses.
        if (cls != PBEParameterSpec.class) {
            throw new InvalidParameterSpecException(ContentSection.decodeString(""));
        }
        // The stored iteration count is narrowed with intValue().
        return new PBEParameterSpec(this.params.getSalt(), this.params.getIterationCount().intValue());
    }
}
