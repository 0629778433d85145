/*
 * Key-exchange context that keeps two byte arrays, keyData and signData, and uses the inherited
 * nestingDepth value to choose both the cipher and the key-exchange object. The values 49178 to
 * 49186 form three groups of three: the group picks the cipher argument in getCipher, and the
 * position within the group picks the type in createKeyExchange. Any other value fails with code
 * 80. getExtensions adds keyData to the extensions returned by the superclass.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;

public abstract class TlsEcdheKeyExchange
        extends AbstractFilterContext
{
    public static final Integer TLS_VERSION = ExtensionKeys.VERSION_KEY;


    public byte[] keyData;
    public byte[] signData;

    /**
     * The nestingDepth argument becomes keyData and operandCount becomes signData; the optional
     * operandStack goes to the superclass constructor.
     */
    public TlsEcdheKeyExchange(ObjectBase operandStack, byte[] nestingDepth, byte[] operandCount)
    {
        super(operandStack);
        this.keyData = ArrayUtils.copyOf(nestingDepth);
        this.signData = ArrayUtils.copyOf(operandCount);
    }

    public TlsEcdheKeyExchange(byte[] nestingDepth, byte[] operandCount)
    {
        this.keyData = ArrayUtils.copyOf(nestingDepth);
        this.signData = ArrayUtils.copyOf(operandCount);
    }

    @Override
    public int[] getCipherSuites()
    {
        // Only one suite value is advertised, although getCipher and createKeyExchange accept
        // nine.
        return new int[]{49182};
    }

    @Override
    public AeadCipherBase getCipher() throws IOException
    {
        // For example, 49182 lies in the middle group, so newCipher receives 8; 49177 falls
        // outside all groups and throws with code 80.
        switch (nestingDepth)
        {
            case 49178:
            case 49179:
            case 49180:
                return fontMatrix.newCipher(operandStack, 7, 2);
            case 49181:
            case 49182:
            case 49183:
                return fontMatrix.newCipher(operandStack, 8, 2);
            case 49184:
            case 49185:
            case 49186:
                return fontMatrix.newCipher(operandStack, 9, 2);
            default:
                throw new CodedIoException((short) 80);
        }
    }


    @Override
    public void setServerExtensions(Hashtable remoteExtensions) throws IOException
    {
        if (!CryptoFactory.checkExtension(remoteExtensions, ExtensionKeys.VERSION_KEY, (short) 47))
        {
        }

    }


    @Override
    public Hashtable getExtensions() throws IOException
    {
        Hashtable extensions = HashtableUtils.copyOf(super.getExtensions());
        ExtensionKeys.addKeyData(extensions, keyData);
        return extensions;
    }

    @Override
    public OperandType createKeyExchange() throws IOException
    {
        // For example, 49182 is second in its group and maps to 23; first positions give 21 and
        // third positions give 22.
        switch (nestingDepth)
        {
            case 49178:
            case 49181:
            case 49184:
                return createCipher(21);
            case 49179:
            case 49182:
            case 49185:
                return createCipher(23);
            case 49180:
            case 49183:
            case 49186:
                return createCipher(22);
            default:
                throw new CodedIoException((short) 80);
        }
    }

    public OperandType createCipher(int operandType)
    {
        // Hands the chosen type, the inherited operandCount and both stored arrays to a new
        // SrpHandshake2.
        return new SrpHandshake2(operandType, operandCount, keyData, signData);
    }

}
