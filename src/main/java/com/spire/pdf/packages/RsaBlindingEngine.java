/*
 * Encrypts by padding the message into a bit vector, applying the public key's parameters and
 * adding a random error vector. Decrypts by undoing the key's two permutations, locating errors
 * with the private key's tables, correcting and permuting back, applying the identity transform
 * and stripping the padding. init must run first, because it picks the key type by direction and
 * sets the lengths the other methods read.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RsaBlindingEngine implements MessageEncryptor
{
    /**
     * Second argument for the random error vector, taken from the public key's coefficient B. It
     * is set only on the encryption path.
     */
    private int blockSizeBits;
    private SecureRandom random;

    public OptionHolder key;
    /**
     * Bit length of the padded message block, taken from the public key parameters or the private
     * key weight. blockLength is this value divided by 8, rounded down.
     */
    private int bitLength;
    public int byteLength;
    public int blockLength;

    /**
     * Bit length of the ciphertext vector, taken from coefficient A or the private key flags.
     * byteLength is this value divided by 8.
     */
    private int bits;

    public static final String EMPTY = "";

    // Drops the trailing zero bytes and the 0x01 marker appended by addPadding
    private byte[] stripPadding( BitVector vector ) throws Exception
    {
        byte[] encoded = vector.toBytes();
        int end;
        for ( end = encoded.length - 1; end >= 0 && encoded[end] == 0; --end )
        {
        }

        if ( encoded[end] != 1 )
        {
            throw new Exception( SecondaryStringDecoder.decodeString( "" ) );
        }
        else
        {
            byte[] message = new byte[end];
            System.arraycopy( encoded, 0, message, 0, end );

            return message;
        }
    }

    private BitVector addPadding( byte[] message )
    {
        // One extra byte is added when bitLength is not a multiple of 8, to hold the partial last
        // byte. Example: bitLength 20 gives blockLength 2 and a 3-byte array. bitLength 16 gives 2
        // bytes, so the message may be at most 1 byte to leave room for the 0x01 marker.
        byte[] padded = new byte[blockLength + ( ( bitLength & 7 ) != 0 ? 1 : 0 )];
        System.arraycopy( message, 0, padded, 0, message.length );
        padded[message.length] = 1;
        return BitVector.fromBytes( bitLength, padded );
    }

    @Override
    public void init( boolean forEncryption, CipherParameters2 parameters )
    {
        if ( forEncryption )
        {
            // A CipherParams wrapper supplies its own random source, while a bare public key gets
            // a new SecureRandom.
            if ( parameters instanceof CipherParams )
            {
                CipherParams withRandom = ( CipherParams ) parameters;
                random = withRandom.getRandom();
                key = ( EcPublicKeyParameters ) withRandom.getKey();
                initEncryption( ( EcPublicKeyParameters ) key );
            }
            else
            {
                random = new SecureRandom();
                key = ( EcPublicKeyParameters ) parameters;
                initEncryption( ( EcPublicKeyParameters ) key );
            }
        }
        else
        {
            key = ( CryptoBlock ) parameters;
            initDecryption( ( CryptoBlock ) key );
        }

    }

    /**
     * Returns, for each key type, the same value that init stores in bits, and rejects any other
     * key holder.
     */
    public int getKeySize( OptionHolder keyHolder )
    {
        int size;
        if ( keyHolder instanceof EcPublicKeyParameters )
        {
            size = ( ( EcPublicKeyParameters ) keyHolder ).getCoefficientA();
        }
        else
        {
            if ( !( keyHolder instanceof CryptoBlock ) )
            {
                throw new IllegalArgumentException( PdfAnnotationWrapper.decodeString( "" ) );
            }

            size = ( ( CryptoBlock ) keyHolder ).getFlags();
        }

        return size;
    }

    public void initEncryption( EcPublicKeyParameters publicKey )
    {
        // Keeps a random source already set by init and creates one only when none is present.
        random = random != null ? random : new SecureRandom();
        bits = publicKey.getCoefficientA();
        bitLength = publicKey.getParameters().getLength();
        blockSizeBits = publicKey.getCoefficientB();
        byteLength = bits >> 3;
        blockLength = bitLength >> 3;
    }

    @Override
    public byte[] encrypt( byte[] input )
    {
        BitVector padded = addPadding( input );
        BitVector errors = new BitVector( bits, blockSizeBits, random );
        BitVector encrypted = ( BitVector ) ( ( EcPublicKeyParameters ) key ).getParameters().applyKey( padded ).add( errors );
        return encrypted.toBytes();
    }

    public void initDecryption( CryptoBlock privateKey )
    {
        bits = privateKey.getFlags();
        bitLength = privateKey.getWeight();
        blockLength = bitLength >> 3;
        byteLength = bits >> 3;
    }

    @Override
    public byte[] decrypt( byte[] input ) throws Exception
    {
        BitVector encrypted = BitVector.fromBytes( bits, input );
        CryptoBlock privateKey = ( CryptoBlock ) key;
        CurveSpec header = privateKey.getHeader();
        FieldElement2 table = privateKey.getTable();
        ByteBuffer4 identity = privateKey.getIdentity();
        Permutation cipherA = privateKey.getCipherA();
        Permutation cipherB = privateKey.getCipherB();
        ByteBuffer4 summary = privateKey.getSummary();
        FieldElement2[] subTables = privateKey.getSubTables();
        // The ciphertext is permuted by the inverse of cipherA composed with cipherB before error
        // location, and the corrected vector is permuted by cipherA afterwards.
        Permutation combined = cipherA.compose(cipherB);
        BitVector permuted = (BitVector) encrypted.permute(combined.inverse());
        BitVector errors = TransformUtil.findErrorLocations((BitVector) summary.transform(permuted), header, table, subTables);
        BitVector corrected = (BitVector) ((BitVector) permuted.add(errors)).permute(cipherA);
        BitVector permutedErrors = (BitVector) errors.permute(combined);
        return stripPadding((BitVector) identity.applyKey(corrected.suffix(bitLength)));
    }
}
