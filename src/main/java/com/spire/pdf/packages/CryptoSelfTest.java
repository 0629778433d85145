/*
 * Checks that public and private key structures built on a curve domain encode to four fixed byte
 * arrays, which are decoded once into fields when the test object is built. execute runs
 * checkPointArithmetic and then checkScalarMultiplication. Each check compares an encoding byte by
 * byte with its expected array, then parses that array back and compares by equals, calling fail
 * on any mismatch. main hands an instance to runSelfTest from the base class.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class CryptoSelfTest
    extends SelfTestBase
{
    private byte[] expectedDigestA = ByteTextCodec.decode(TextDecoderB2.decodeText(""));
    private byte[] expectedDigestB = ByteTextCodec.decode(NetworkInterfaces.unscramble(""));

    private byte[] expectedDigestC = ByteTextCodec.decode(TextDecoderB2.decodeText(""));
    private byte[] expectedDigestD = ByteTextCodec.decode(NetworkInterfaces.unscramble(""));

    private void checkPointArithmetic() throws Exception
    {
        // The two size checks must agree: 239 field bits round up to 30 bytes, since 239 / 8 =
        // 29.875.
        final CurveDomain domain = PdfFilterRegistry.createById(LookupTree.childGF);

        if (new BigIntegerBytes().getKeyByteLength(domain.getCurve()) != 30)
        {
            fail(TextDecoderB2.decodeText(""));
        }

        if (domain.getCurve().getFieldBits() != 239)
        {
            fail(NetworkInterfaces.unscramble(""));
        }

        final NodeHolder bpkpOid = new NodeHolder(LookupTree.childGA);

        // The generator is multiplied by 100, and the point is encoded in compressed form because
        // encodePoint gets true.
        final EcPoint3 point = domain.getGenerator().multiply(BigInteger.valueOf(100));
        final Asn1Octets bpPoint = new ByteStream2(point.encodePoint(true));

        // This algorithm identifier carries the named reference; pInfo2 below carries the whole
        // domain instead, and the two expect different arrays.
        final AlgorithmPair2 pInfo1 = new AlgorithmPair2(new AlgorithmIdentifier2(LookupTree.ALGORITHM_OID, bpkpOid), bpPoint.getOctets());

        if (!areEqual(pInfo1.getEncoded(), expectedDigestA))
        {
            fail(TextDecoderB2.decodeText(""));
        }

        // Round trip: the point rebuilt from the octets must re-encode to exactly the same bytes.
        final ScalarMultiplier math = new ScalarMultiplier(domain.getCurve(), bpPoint);

        if (!ArrayUtils.areEqual(bpPoint.getOctets(), math.getResult().getEncoded()))
        {
            fail(NetworkInterfaces.unscramble(""));
        }

        if (!pInfo1.equals(AsnObject.fromByteArray(expectedDigestA)))
        {
            fail(TextDecoderB2.decodeText(""));
        }

        final NodeHolder domainOid = new NodeHolder(domain);
        final AlgorithmPair2 pInfo2 = new AlgorithmPair2(new AlgorithmIdentifier2(LookupTree.ALGORITHM_OID, domainOid), bpPoint.getOctets());

        if (!areEqual(pInfo2.getEncoded(), expectedDigestB))
        {
            fail(NetworkInterfaces.unscramble(""));
        }

        if (!pInfo2.equals(AsnObject.fromByteArray(expectedDigestB)))
        {
            fail(TextDecoderB2.decodeText(""));
        }
    }

    private void checkScalarMultiplication() throws Exception
    {
        final CurveDomain domain = PdfFilterRegistry.createById(LookupTree.childGF);
        final NodeHolder bpkpOid = new NodeHolder(LookupTree.childGA);

        // A private key with scalar 10 under the named reference; priv2 uses scalar 20 with the
        // full domain.
        PrivateKeyInfo2 priv1 = new PrivateKeyInfo2(new AlgorithmIdentifier2(LookupTree.ALGORITHM_OID, bpkpOid),
            new KeyStructure(BigInteger.valueOf(10)));

        if (!areEqual(priv1.getEncoded(), expectedDigestC))
        {
            fail(NetworkInterfaces.unscramble(""));
        }

        if (!priv1.equals(AsnObject.fromByteArray(expectedDigestC)))
        {
            fail(TextDecoderB2.decodeText(""));
        }

        final NodeHolder domainOid = new NodeHolder(domain);
        PrivateKeyInfo2 priv2 = new PrivateKeyInfo2(new AlgorithmIdentifier2(LookupTree.ALGORITHM_OID, domainOid),
            new KeyStructure(BigInteger.valueOf(20)));

        if (!areEqual(priv2.getEncoded(), expectedDigestD))
        {
            fail(NetworkInterfaces.unscramble(""));
        }

        if (!priv2.equals(AsnObject.fromByteArray(expectedDigestD)))
        {
            fail(TextDecoderB2.decodeText(""));
        }
    }

    public static void main(
        String[] args)
    {
        runSelfTest(new CryptoSelfTest());
    }

    @Override
    public void execute() throws Exception {
        checkPointArithmetic();
        checkScalarMultiplication();
    }

    @Override
    public String getName() {
        return NetworkInterfaces.unscramble(""); 
    }

}
