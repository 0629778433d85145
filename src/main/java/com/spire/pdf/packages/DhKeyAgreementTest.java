/*
 * Exercises ElGamalEngine through performTest in four kinds of check: a fixed key pair whose round
 * trip must fail, generated key pairs over fixed groups that must round-trip and enforce input
 * limits, freshly generated parameters, and an engine used before init. Each check builds
 * DhParameters2, gets a key pair from KeyPairFactory fed by DhKeyPairGenerator, and runs
 * processBlock with init(true) and then init(false) on one engine. Any unmet expectation is
 * reported through fail.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DhKeyAgreementTest extends CipherConfig {

    /**
     * Each g and p pair is parsed as hexadecimal, and performTest hands the 512, 768 and 1024
     * pairs to checkKeyPairRoundTrip.
     */
    private  BigInteger g512 = new BigInteger(ErrorLiteral.decode(""), 16);
    private  BigInteger p512 = new BigInteger(BlockGroup.decode(""), 16);
    private  BigInteger g768 = new BigInteger(ErrorLiteral.decode(""), 16);
    private  BigInteger p768 = new BigInteger(BlockGroup.decode(""), 16);
    private  BigInteger g1024 = new BigInteger(ErrorLiteral.decode(""), 16);
    private  BigInteger p1024 = new BigInteger(BlockGroup.decode(""), 16);

    /**
     * These four values and keyL are used only by checkMismatchedKeys; keyL becomes the third
     * DhParameters2 argument.
     */
    private  BigInteger privateKey = new BigInteger(ErrorLiteral.decode(""), 16);
    private  BigInteger publicKey = new BigInteger(BlockGroup.decode(""), 16);
    private  BigInteger g = new BigInteger(ErrorLiteral.decode(""), 16);
    private  BigInteger p = new BigInteger(BlockGroup.decode(""), 16);
    private  int keyL = 0;

    /**
     * Round-trips one fixed text through the engine, then probes the input-length limits in
     * forward mode; an l of 0 turns off the bit-length check in checkKeySize.
     */
    private void checkKeyPairRoundTrip(
        int    size,
        int               l,
        final BigInteger g,
        final BigInteger p)
    {
        DhParameters2       params = new DhParameters2(p, g, l);
        DhKeyPairGenerator        eGen = new DhKeyPairGenerator(
                new SecureRandom(),
                params
        );
        KeyPairFactory factory = new KeyPairFactory();
        factory.setKey( eGen );
        NodePair2       eKp = factory.generateKeyPair();
        PrivateKeyParams privKey = (PrivateKeyParams) eKp.getFirst();
        PublicKeyParams pubKey = (PublicKeyParams) eKp.getSecond();
        checkKeySize( l, pubKey );
        ElGamalEngine eng = new ElGamalEngine();

        eng.init(true, privKey);
        // Forward mode must report a block size of size/4 and reverse mode one of size/8 - 1, so
        // for 512 that is 128 and 63.
        if(eng.getBlockSize() != size/4)
        {
            fail(size + BlockGroup.decode(""));
        }

        byte[]                   in = ByteCodec4.encodeStringToBytes( ErrorLiteral.decode("") );
        byte[] out = eng.processBlock(in, 0, in.length);

        eng.init(false, pubKey);

        if(eng.getBlockSize() != size/8 - 1)
        {
            fail(size + BlockGroup.decode(""));
        }

        byte[]                   out2 = eng.processBlock(out, 0, out.length);

        // Feeding the forward output back through reverse mode must reproduce the input bytes
        // exactly.
        if(!ArrayUtils.areEqual(in, out2))
        {
            fail(size + ErrorLiteral.decode(""));
        }

        eng.init( true, privKey );
        // An input of getOutputSize()+2 bytes must be rejected with DataLengthException.
        byte[] tmp = new byte[eng.getOutputSize()+2];
        try {
            eng.processBlock( tmp, 0, tmp.length );
            fail( BlockGroup.decode("") );
        }
        catch( DataLengthException e ) {}

        try {
            // With a leading 0xff byte, an input of getOutputSize()+1 bytes must also be rejected.
            tmp[0] = (byte) 0xff;
            eng.processBlock( tmp, 0, tmp.length-1 );
            fail( ErrorLiteral.decode("") );
        }
        catch( DataLengthException e ) {}

        try {
            // At that same length a leading byte of 127 must be accepted, so the limit depends on
            // the value as well as on the length.
            tmp[0] = (byte) 127;
            eng.processBlock( tmp, 0, tmp.length-1 );
        }
        catch( DataLengthException e ) {
            fail( BlockGroup.decode("") );
        }

        try {
            // An input whose value equals p must be rejected, while p - 1 in the next probe must
            // be accepted.
            tmp = BigIntegers2.bigIntegerToBytesUnsigned( p );
            eng.processBlock( tmp, 0, tmp.length );
            fail( ErrorLiteral.decode("") );
        }
        catch( DataLengthException e ) {}

        try {
            tmp = BigIntegers2.bigIntegerToBytesUnsigned( p.subtract( BigInteger.valueOf( 1 ) ) );
            eng.processBlock( tmp, 0, tmp.length );
        }
        catch( DataLengthException e ) {
            fail( BlockGroup.decode("") );
        }
    }

    /**
     * Generates fresh parameters of the given bit size and requires getJ() to be 0. It then
     * round-trips the text, wrapping the private key in CipherParams with its own SecureRandom.
     */
    private void checkGeneratedParameters( int size )
    {
        DhParamsGenerator pGen = new DhParamsGenerator();

        pGen.init(size, 10, new SecureRandom());

        DhParameters2            params = pGen.generateParameters();

        if( params.getJ() != 0 )
        {
            fail(BlockGroup.decode(""));
        }

        DhKeyPairGenerator        eGen = new DhKeyPairGenerator(
                                                            new SecureRandom(),
                                                            params
        );
        KeyPairFactory factory = new KeyPairFactory();
        factory.setKey( eGen );
        NodePair2       eKp = factory.generateKeyPair();
        PrivateKeyParams privParams = ( PrivateKeyParams ) eKp.getFirst();
        PublicKeyParams pubParams = ( PublicKeyParams ) eKp.getSecond();
        ElGamalEngine eng = new ElGamalEngine();

        eng.init( true, new CipherParams( privParams, new SecureRandom() ) );

        byte[]         in = ByteCodec4.encodeStringToBytes( ErrorLiteral.decode("") );
        byte[] out = eng.processBlock(in, 0, in.length);

        eng.init(false, pubParams);

        byte[]                   out2 = eng.processBlock(out, 0, out.length);

        if(!ArrayUtils.areEqual(in, out2))
        {
            fail(BlockGroup.decode(""));
        }
    }

    /**
     * Passes only if processBlock before any init throws IllegalStateException; any other
     * exception escapes the test.
     */
    private void checkUninitializedCipher() {
        try {
            ElGamalEngine eng = new ElGamalEngine();
            byte[] b = new byte[]{ 1 };
            eng.processBlock( b, 0, b.length );
            fail( ErrorLiteral.decode("") );
        }
        catch( IllegalStateException e ) {
        }
    }

    public static void main(
        String[]    args)
    {
        runTest(new DhKeyAgreementTest());
    }

    /**
     * Compares against the bit length of getModulus() on the public parameters; an expected size
     * of 0 skips the comparison.
     */
    private void checkKeySize(
        int  expectedSize,
        PublicKeyParams pubParams)
    {
        if( ( expectedSize != 0 ) && ( pubParams.getModulus().bitLength() != expectedSize ) )
        {
            fail( ErrorLiteral.decode("") + expectedSize );
        }
    }

    /**
     * The fixed keys are expected not to correspond, so a round trip that gives back the input
     * fails the test.
     */
    private void checkMismatchedKeys()
    {
        DhParameters2     def = new DhParameters2(p, g, keyL);

        PrivateKeyParams aPriv = new PrivateKeyParams( privateKey, def );
        PublicKeyParams aPub = new PublicKeyParams( publicKey, def );
        ElGamalEngine eng = new ElGamalEngine();
        eng.init( true, aPriv );

        byte[] in = ByteCodec4.encodeStringToBytes( BlockGroup.decode("") );

        byte[] out = eng.processBlock(in, 0, in.length);

        eng.init( false, aPub );

        byte[] out2 = eng.processBlock( out, 0, out.length);

        if( ArrayUtils.areEqual( in, out2 ) )
        {
            fail( ErrorLiteral.decode("") );
        }
    }

    @Override
    public void performTest() {
        // Runs the fixed-key check first, then round trips at 512, 768 and 1024 bits with l of 0,
        // two more with l of 64 and 128, a 258-bit generated group, and finally the uninitialized
        // engine.
        checkMismatchedKeys();

        checkKeyPairRoundTrip( 512, 0, g512, p512 );
        checkKeyPairRoundTrip( 768, 0, g768, p768 );
        checkKeyPairRoundTrip( 1024, 0, g1024, p1024 );
        checkKeyPairRoundTrip( 512, 64, g512, p512 );
        checkKeyPairRoundTrip( 768, 128, g768, p768 );
        checkGeneratedParameters( 258 );

        checkUninitializedCipher();
    }

    @Override
    public String getName() {
        return ErrorLiteral.decode("");
    }

}
