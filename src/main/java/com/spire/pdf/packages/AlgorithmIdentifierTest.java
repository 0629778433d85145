/*
 * Checks that an algorithm-parameters sequence keeps its algorithm identifier and optional
 * parameters at three stages: as built, after fromObject on the same object, and after its
 * encoding is parsed back through ParserStream. runTest covers a sequence without parameters and
 * one whose parameters are another identifier. It also checks that fromObject(null) gives null and
 * that a plain Object is rejected with IllegalArgumentException. main hands an instance to the
 * inherited run.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class AlgorithmIdentifierTest extends CipherConfig {
    private void verifyRoundTrip(AlgorithmParamsSequence algId, ObjectIdentifier2 algorithm, Asn1Encodable parameters) throws IOException {
        verifyAlgorithm(algId, algorithm, parameters);

        AlgorithmParamsSequence parsedAlgId = AlgorithmParamsSequence.fromObject(algId);

        verifyAlgorithm(parsedAlgId, algorithm, parameters);

        ParserStream bIn = new ParserStream(parsedAlgId.getEncoded());

        AlgorithmParamsSequence recoveredAlgId = AlgorithmParamsSequence.fromObject((SequenceReader) bIn.readObject());

        verifyAlgorithm(recoveredAlgId, algorithm, parameters);
    }

    /**
     * When parameters is null, the sequence must report no parameters at all; otherwise its
     * parameters must compare equal to the expected ones.
     */
    private void verifyAlgorithm(AlgorithmParamsSequence algId, ObjectIdentifier2 algorithm, Asn1Encodable parameters) {
        if (!algId.getAlgorithm().equals(algorithm)) {
            fail(ErrorMessages9.decodeString(""));
        }

        if (parameters != null) {
            if (!algId.getParameters().equals(parameters)) {
                fail(BitReader.decodeString(""));
            }
        } else if (algId.getParameters() != null) {
            fail(ErrorMessages9.decodeString(""));
        }
    }

    public static void main(
            String[] args) {
        run(new AlgorithmIdentifierTest());
    }

    @Override
    public void runTest() throws Exception {
        verifyRoundTrip(new AlgorithmParamsSequence(OidConstants.algorithmOid), OidConstants.algorithmOid, null);

        ObjectIdentifier2 parameters = new ObjectIdentifier2("");

        verifyRoundTrip(new AlgorithmParamsSequence(OidConstants.algorithmOid, parameters), OidConstants.algorithmOid, parameters);

        // check null AlgorithmIdentifier resolves to null.
        if (AlgorithmParamsSequence.fromObject(null) != null) {
            fail(ErrorMessages9.decodeString(""));
        }

        try {

            AlgorithmParamsSequence.fromObject(new Object());

            // Reached only if fromObject accepted a plain Object; the catch below counts
            // IllegalArgumentException as the pass case.
            fail(BitReader.decodeString(""));
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    @Override
    public String getName() {
        return BitReader.decodeString("");
    }
}
