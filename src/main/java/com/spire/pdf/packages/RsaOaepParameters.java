/*
 * Holds RSA-OAEP parameters as an OAEPParameterSpec and converts them to and from an encoded
 * KeyParameters structure made of three algorithm identifiers: the hash, MGF1 with its own hash,
 * and the pSpecified label source. Encoding and getParameterSpec read the stored spec, so an
 * engineInit call must come first.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * RSA-OAEP parameters backed by {@link OAEPParameterSpec}, encoded through
 * {@link KeyParameters}.
 */
public class RsaOaepParameters extends AlgorithmParametersBase {

    /**
     * Null until an engineInit call succeeds.
     */
    public OAEPParameterSpec oaepSpec;

    @Override
    public byte[] engineGetEncoded() {
        // The PSource in OAEPParameterSpec can be only PSpecified, which
        // has its PType ID as id-pSpecified and label OCTET STRING.
        NameValuePair2 hashAlgid = new NameValuePair2(
                DigestAlgorithmIds.fromName(oaepSpec.getDigestAlgorithm()),
                Asn1Null.INSTANCE);
        // These casts assume MGF1 parameters and a PSpecified source; any other kind fails here
        // with ClassCastException.
        MGF1ParameterSpec mgf1ParamSpec = (MGF1ParameterSpec)oaepSpec.getMGFParameters();
        NameValuePair2 mgfAlgid = new NameValuePair2(
                PdfNameTable2.mgf1,
                new NameValuePair2(DigestAlgorithmIds.fromName(mgf1ParamSpec.getDigestAlgorithm()), Asn1Null.INSTANCE));
        PSource.PSpecified pSource = (PSource.PSpecified)oaepSpec.getPSource();
        NameValuePair2 pSourceAlgid = new NameValuePair2(
                PdfNameTable2.pSpecified,
                new ByteStream2(pSource.getValue()));

        KeyParameters result = new KeyParameters(hashAlgid, mgfAlgid, pSourceAlgid);
        try {
            // An IOException from encoding is rethrown as an unchecked exception, because this
            // override declares no checked exceptions.
            return result.getEncoded("");
        } catch (IOException ex) {
            throw new RuntimeException(TextContext.decodeString(""));
        }
    }

    /** Whether an encoding format names the default one, ASN.1, or none. */
    private static boolean isDefaultFormat(String format) {
        return format == null || format.equals("ASN.1");
    }

    @Override
    public byte[] engineGetEncoded(String string) {
        // A null format or "ASN.1" counts as the default; otherwise the name is compared without
        // case against one other accepted name, and any other name yields null.
        if (isDefaultFormat(string) || string.equalsIgnoreCase(CodecNameB.decodeString(""))) {
            return engineGetEncoded();
        }
        return null;
    }

    @Override
    public void engineInit(AlgorithmParameterSpec aps) throws InvalidParameterSpecException {
        if (!(aps instanceof OAEPParameterSpec)) {
            throw new InvalidParameterSpecException(CodecNameB.decodeString(""));
        }
        oaepSpec = (OAEPParameterSpec)aps;
    }

    @Override
    public void engineInit(byte[] bytes) throws IOException {
        // The parsed hash and mask-generation names go into the spec, the MGF1 spec takes the hash
        // named inside the mask algorithm's parameters, and the label is read from the pSource
        // value as octets. A ClassCastException or ArrayIndexOutOfBoundsException from malformed
        // input comes out as an IOException.
        try {
            KeyParameters result = KeyParameters.getInstance(bytes);
            // The PSource algorithm has to be pSpecified for PKCS#1 v2.0
            oaepSpec = new OAEPParameterSpec(
                    result.getHashAlgorithm().copyName().getDisplayName(),
                    result.getMaskGenAlgorithm().copyName().getDisplayName(),
                    new MGF1ParameterSpec(NameValuePair2
                    .fromObject(result.getMaskGenAlgorithm().getValue())
                    .copyName().getDisplayName()),
                    new PSource.PSpecified(Asn1Octets.getInstance(
                    result.getPSourceAlgorithm().getValue()).getOctets()));
        } catch (ClassCastException ex) {
            throw new IOException(TextContext.decodeString(""));
        } catch (ArrayIndexOutOfBoundsException ex) {
            throw new IOException(CodecNameB.decodeString(""));
        }
    }

    @Override
    public void engineInit(byte[] bytes, String format) throws IOException {
        // Only two format names are accepted, compared without case; any other name throws before
        // any parsing.
        if (!format.equalsIgnoreCase(TextContext.decodeString(""))
                && !format.equalsIgnoreCase(CodecNameB.decodeString(""))) {
            throw new IOException(new StringBuilder().insert(0, TextContext.decodeString("")).append(format).toString());
        }
        engineInit(bytes);
    }

    @Override
    public String engineToString() {
        return CodecNameB.decodeString("");
    }

    @Override
    public AlgorithmParameterSpec getParameterSpec(Class paramSpec)
            throws InvalidParameterSpecException {
        // Only the exact OAEPParameterSpec class is served, not a subclass or a wider type, and
        // only after a spec has been set.
        if (paramSpec == OAEPParameterSpec.class && oaepSpec != null) {
            return oaepSpec;
        }

        throw new InvalidParameterSpecException(TextContext.decodeString(""));
    }
}
