/*
 * Turns OAEP settings into a NameValuePair2 that holds the algorithm OID and ASN.1 parameters.
 * createFromEncoded parses the already encoded form of an AlgorithmParameters. createFromSpec
 * builds KeyParameters from an OAEPParameterSpec. A spec equal to the default gets the default
 * hash, mask-generation and source identifiers. Any other spec must use the default MGF algorithm
 * name. Its message digest and MGF1 digest are mapped through DefaultImageFactory.fromDigestName,
 * and its PSpecified label is wrapped in a ByteStream2.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class OaepParametersFactory {
    public NameValuePair2 createFromEncoded(ObjectIdentifier2 algOid, AlgorithmParameters paramBytes) throws InvalidAlgorithmParameterException {
        try {
            // An IOException from getEncoded or from parsing is rethrown as
            // InvalidAlgorithmParameterException, with the original message appended.
            AsnObject oaepParams = AsnObject.fromByteArray(paramBytes.getEncoded());
            return new NameValuePair2(algOid, oaepParams);
        } catch (IOException ex) {
            throw new InvalidAlgorithmParameterException(TypeMember.decodeText("") + ex.getMessage());
        }
    }

    public NameValuePair2 createFromSpec(ObjectIdentifier2 algOid, AlgorithmParameterSpec algParams) throws InvalidAlgorithmParameterException {
        if (!(algParams instanceof OAEPParameterSpec)) {
            throw new InvalidAlgorithmParameterException(ParseMessages.decode(""));
        }
        AlgorithmIdentifier2 aidMDG;
        AlgorithmIdentifier2 aidP;
        // A spec equal to OAEPParameterSpec.DEFAULT skips all field mapping and falls through to
        // the final return with the default hash identifier.
        if (algParams.equals(OAEPParameterSpec.DEFAULT)) {
            aidMDG = KeyParameters.DEFAULT_MASK_GEN_ALGORITHM;
            aidP = KeyParameters.DEFAULT_PSOURCE_ALGORITHM;
        } else {
            OAEPParameterSpec oaepParams = (OAEPParameterSpec) algParams;
            PSource pSrc = oaepParams.getPSource();
            // A mask-generation function whose name differs from the default one (MGF1 in the JDK)
            // is rejected before any digest lookup.
            if (!oaepParams.getMGFAlgorithm().equals(OAEPParameterSpec.DEFAULT.getMGFAlgorithm())) {
                throw new InvalidAlgorithmParameterException(ParseMessages.decode("") +
                        OAEPParameterSpec.DEFAULT.getMGFAlgorithm() +
                        TypeMember.decodeText(""));
            }

            NameValuePair2 aidDig = new DefaultImageFactory().fromDigestName(oaepParams.getDigestAlgorithm());
            // The cast to MGF1ParameterSpec relies on the name check above having accepted only
            // the default MGF algorithm.
            NameValuePair2 aidMGFDig = new DefaultImageFactory().fromDigestName(((MGF1ParameterSpec) oaepParams.getMGFParameters()).getDigestAlgorithm());

            aidMDG = new AlgorithmIdentifier2(PdfNameTable2.MGF1, aidMGFDig);
            // The label bytes come from the spec's PSource cast to PSource.PSpecified and are
            // stored under the P_SPECIFIED identifier.
            aidP = new AlgorithmIdentifier2(PdfNameTable2.P_SPECIFIED, new ByteStream2(((PSource.PSpecified) pSrc).getValue()));
            // Non-default specs return here with their own digest identifier, rebuilt from the
            // name and value that fromDigestName produced.
            return new NameValuePair2(algOid, new KeyParameters(new AlgorithmIdentifier2(aidDig.getName(), aidDig.getValue()), aidMDG, aidP));
        }
        return new NameValuePair2(algOid, new KeyParameters(KeyParameters.DEFAULT_HASH_ALGORITHM,
                aidMDG, aidP));
    }
}
