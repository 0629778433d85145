/*
 * Exposes a BlockCipherEngine through the JCE CipherSpi contract as a one-shot cipher: update
 * calls only collect input in a byte buffer, and doFinal hands the whole buffer to the engine at
 * once. Initialisation requires a KeyMaterial3 key pair and converts its public and private keys
 * to AsymmetricKey parameters. It builds IesParameters from a CipherParameterSpec and initialises
 * the engine for encryption in modes 1 and 3 or for decryption in modes 2 and 4. An init call must
 * come before engineGetOutputSize, which throws while the mode is unset.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.interfaces.DHPrivateKey;

/**
 * 密钥加密
 */
public class PdfCipherSpi extends CipherSpi {
    /**
     * 模式
     */
    private int mode = -1;

    /**
     * 输入缓冲
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * 算法参数
     */
    private AlgorithmParameters parameters = null;

    /**
     * 参数规范
     */
    private CipherParameterSpec paramSpec = null;

    /**
     * 支持类
     */
    private Class[] supportedSpecClasses = {CipherParameterSpec.class};

    /**
     * 块加密引擎
     */
    private BlockCipherEngine engine;

    /**
     * 构建
     */
    public PdfCipherSpi(BlockCipherEngine engine) {
        // The engine is kept for the life of this object and is re-initialised by each engineInit
        // call.
        this.engine = engine;
    }

    @Override
    public int engineDoFinal(byte[] input, int inEndOffset, int inputLen, byte[] output, int outEndOffset) throws IllegalBlockSizeException, BadPaddingException {
        // A zero length skips the write, so doFinal with no new input processes only what earlier
        // update calls buffered.
        if (inputLen != 0) {
            buffer.write(input, inEndOffset, inputLen);
        }

        byte[] inp = null;
        try {
            inp = buffer.toByteArray();
            // The buffer is cleared before processing, so even when the engine throws, the next
            // operation starts from empty input.
            buffer.reset();
            byte[] block = engine.process(inp, 0, inp.length);
            // The output array must have room for block.length bytes from outEndOffset, otherwise
            // System.arraycopy throws IndexOutOfBoundsException; the return value is the count of
            // bytes written.
            System.arraycopy(block, 0, output, outEndOffset, block.length);
            return block.length;
        } catch (PdfException8 e) {
            // Engine failures of type PdfException8 are rethrown as BadPaddingException with the
            // same message.
            throw new BadPaddingException(e.getMessage());
        }
    }

    @Override
    public byte[] engineDoFinal(byte[] input, int inEndOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {

        if (inputLen != 0) {
            buffer.write(input, inEndOffset, inputLen);
        }

        byte[] inp;

        try {
            inp = buffer.toByteArray();
            buffer.reset();
            // Same flow as the array-output variant, except that the engine's result array is
            // returned directly.
            return engine.process(inp, 0, inp.length);
        } catch (PdfException8 e) {
            throw new BadPaddingException(e.getMessage());
        }
    }

    @Override
    public int engineGetBlockSize() {
        // Zero is the CipherSpi value for an algorithm that is not a block cipher.
        return 0;
    }

    @Override
    public byte[] engineGetIV() {
        return null;
    }

    @Override
    public int engineGetKeySize(Key key) {
        // Key size is the bit length of the private value: X for a DH private key, or the value of
        // a BigIntegerKey. For example, a 2048-bit X with its top bit set gives 2048. Any other
        // private key type is rejected.
        if (!(key instanceof KeyMaterial3)) {
            throw new IllegalArgumentException(ConstantStringA.decodeString(""));
        }
        KeyMaterial3 km = (KeyMaterial3) key;
        int size = 0;
        if (km.getPrivateKey() instanceof DHPrivateKey) {
            size = ((DHPrivateKey) km.getPrivateKey()).getX().bitLength();
        } else if (km.getPrivateKey() instanceof BigIntegerKey) {
            size = ((BigIntegerKey) km.getPrivateKey()).getValue().bitLength();
        } else {
            throw new IllegalArgumentException(BlockLayout.decodeString(""));
        }
        return size;
    }

    @Override
    public int engineGetOutputSize(int inputLen) {
        int len = -1;
        // The result is the pending buffer plus the new input, adjusted by 20 bytes: plus 20 in
        // modes 1 and 3, minus 20 in modes 2 and 4. With 10 bytes buffered and 30 new, that is 60
        // when encrypting and 20 when decrypting. Before init the mode is -1, so this throws.
        if (mode == 1 || mode == 3) {
            len = buffer.size() + inputLen + 20;
        } else if (mode == 2 || mode == 4) {
            len = buffer.size() + inputLen - 20;
        } else {
            throw new IllegalStateException(ConstantStringA.decodeString(""));
        }
        return len;
    }

    @Override
    public AlgorithmParameters engineGetParameters() {
        // Parameters are built once from paramSpec and then cached; any failure becomes a
        // RuntimeException. When engineInit received AlgorithmParameters, those are returned as
        // they are.
        if (parameters == null && paramSpec != null) {
            String name = BlockLayout.decodeString("");
            try {
                parameters = AlgorithmParameters.getInstance(name, "");
                parameters.init(paramSpec);
            } catch (Exception e) {
                throw new RuntimeException(e.toString());
            }
        }
        return parameters;
    }

    @Override
    public void engineInit(int mode, Key key, AlgorithmParameters baseParameters, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        AlgorithmParameterSpec parameterSpec = null;

        if (baseParameters != null) {
            // the first supported spec class that can be read wins
            for (int i = 0; i != supportedSpecClasses.length; ++i) {
                try {
                    parameterSpec = baseParameters.getParameterSpec(supportedSpecClasses[i]);
                    break;
                } catch (Exception e) {
                    continue;
                }
            }
            // Non-null parameters that yield no supported spec are rejected. Null parameters pass
            // on as a null spec, which the spec-based init fills with random values only in modes
            // 1 and 3.
            if (parameterSpec == null) {
                throw new InvalidAlgorithmParameterException(BlockLayout.decodeString("") + baseParameters.toString());
            }
        }
        // Stored before delegating, so that engineGetParameters returns these instead of building
        // new ones from the spec.
        parameters = baseParameters;
        engineInit(mode, key, parameterSpec, random);
    }

    @Override
    public void engineInit(int mode, Key key, SecureRandom random) throws InvalidKeyException {
        try {
            // Without a spec only modes 1 and 3 are accepted, because only those let the
            // spec-based init generate values; every other mode throws IllegalArgumentException.
            if (mode == 1 || mode == 3) {
                engineInit(mode, key, (AlgorithmParameterSpec) null, random);
                return;
            }
        } catch (InvalidAlgorithmParameterException e) {
            throw new IllegalArgumentException(ConstantStringA.decodeString(""));
        }
        throw new IllegalArgumentException(ConstantStringA.decodeString(""));
    }

    @Override
    public void engineInit(int mode, Key key, AlgorithmParameterSpec spec, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (!(key instanceof KeyMaterial3)) {
            throw new InvalidKeyException(ConstantStringA.decodeString(""));
        }
        // In modes 1 and 3 a missing spec is replaced by a random 16-byte key, a random 16-byte IV
        // and 128 bits. A new SecureRandom is created when none is supplied. Other modes must pass
        // a CipherParameterSpec.
        if (spec == null && (mode == 1 || mode == 3)) {
            byte[] iv = new byte[16];
            byte[] sk = new byte[16];
            if (random == null) {
                random = new SecureRandom();
            }
            random.nextBytes(sk);
            random.nextBytes(iv);
            spec = new CipherParameterSpec(sk, iv, 128);
        } else if (!(spec instanceof CipherParameterSpec)) {
            throw new InvalidAlgorithmParameterException(BlockLayout.decodeString(""));
        }
        KeyMaterial3 km = (KeyMaterial3) key;
        AsymmetricKey pubKeyParam, priKeyParam;
        // Keys whose public half is PointFormatAware are converted through KeyConverter; all
        // others go through DhKeyConverter.
        if (km.getPublicKey() instanceof PointFormatAware) {
            pubKeyParam = KeyConverter.toPublicKeyParams(km.getPublicKey());
            priKeyParam = KeyConverter.toPrivateKeyParams(km.getPrivateKey());
        } else {
            pubKeyParam = DhKeyConverter.convertPublicKey(km.getPublicKey());
            priKeyParam = DhKeyConverter.convertPrivateKey(km.getPrivateKey());
        }
        paramSpec = (CipherParameterSpec) spec;
        IesParameters cipherKeySpec = new IesParameters(paramSpec.getKey(), paramSpec.getIv(), paramSpec.getBits(), paramSpec.getBlockBits());
        // The mode is stored and any input buffered under an earlier init is dropped before the
        // engine is re-initialised.
        this.mode = mode;
        buffer.reset();
        switch (mode) {
            case 1:
            case 3:
                // The first flag is true for encryption; both directions pass the private key, the
                // public key and the same IES parameters.
                engine.init(true, priKeyParam, pubKeyParam, cipherKeySpec);
                break;
            case 2:
            case 4:
                engine.init(false, priKeyParam, pubKeyParam, cipherKeySpec);
                break;
            default:
                System.out.println(ConstantStringA.decodeString(""));
        }
    }

    @Override
    public void engineSetMode(String s) {
        // No mode name is accepted; every call throws.
        throw new IllegalArgumentException(ConstantStringA.decodeString("") + s);
    }

    @Override
    public void engineSetPadding(String s) throws NoSuchPaddingException {
        // No padding can be selected; every call throws.
        throw new NoSuchPaddingException(s + BlockLayout.decodeString(""));
    }

    @Override
    public int engineUpdate(byte[] input, int inEndOffset, int inputLen, byte[] output, int outEndOffset) {
        // Input is only buffered and nothing is produced until doFinal, so zero output bytes are
        // reported.
        buffer.write(input, inEndOffset, inputLen);
        return 0;
    }

    @Override
    public byte[] engineUpdate(byte[] input, int inEndOffset, int inputLen) {
        // Returns null because no output exists before doFinal.
        buffer.write(input, inEndOffset, inputLen);
        return null;
    }
}
