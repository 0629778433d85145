/*
 * A byte-wise XOR stream cipher that keeps its state in a 256-entry byte permutation, a step
 * counter and an accumulator. init checks the parameters and stores the key and IV, then keySetup
 * builds the permutation. processBytes and returnByte each advance the same state by one step per
 * byte, so calls continue one keystream. Encryption and decryption are the same operation, which
 * is why the forEncryption flag is not read. reset rebuilds the state from the stored key and IV,
 * so it requires a prior init.
 */
package com.spire.pdf.packages;

public class Rc4Cipher2 implements StreamCipher {
    public byte counter = 0;
    public byte[] permutation = null;
    public byte accumulator = 0;
    public byte[] iv;
    public byte[] key;

    public Rc4Cipher2() {
    }

    @Override
    public void reset() {
        // Rewinds the keystream to its start by repeating the whole key schedule with the stored
        // key and IV.
        this.keySetup(this.key, this.iv);
    }

    @Override
    public int processBytes(byte[] input, int inOff, int length, byte[] output, int outOff) {
        // Only the upper bounds of both buffers are checked. The return value is always the
        // requested length.
        if (inOff + length > input.length) {
            throw new DataLengthException(CipherMessages.decode(""));
        } else if (outOff + length > output.length) {
            throw new OutputLengthException(KeyPairCodec.decryptString(""));
        } else {
            int i = 0;

            while (i < length) {
                // Bytes are signed, but each index is masked with 255 after the addition, which
                // gives arithmetic modulo 256. For example, an accumulator of -56 (unsigned 200)
                // plus an entry of 100 gives 44, the same as (200 + 100) mod 256. After the
                // counter wraps from 127 to -128, the mask makes it read index 128.
                this.accumulator = this.permutation[this.accumulator + this.permutation[this.counter & 255] & 255];
                byte keyByte = this.permutation[this.permutation[this.permutation[this.accumulator & 255] & 255] + 1 & 255];
                byte swap = this.permutation[this.counter & 255];
                this.permutation[this.counter & 255] = this.permutation[this.accumulator & 255];
                this.permutation[this.accumulator & 255] = swap;
                ++this.counter;
                this.counter = (byte) (this.counter & 255);
                output[i + outOff] = (byte) (keyByte ^ input[i + inOff]);
                ++i;
            }

            return length;
        }
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 parameters) {
        if (!(parameters instanceof ParametersWithIV)) {
            throw new IllegalArgumentException(KeyPairCodec.decryptString(""));
        } else {
            ParametersWithIV withIV = (ParametersWithIV) parameters;
            if (!(withIV.getParameters() instanceof KeyParameter)) {
                throw new IllegalArgumentException(CipherMessages.decode(""));
            } else {
                KeyParameter keyParameter = (KeyParameter) withIV.getParameters();
                this.iv = withIV.getIV();
                // The IV must contain 1 to 768 bytes. The key itself is not length-checked here,
                // but keySetup divides by its length, so an empty key makes keySetup fail with an
                // ArithmeticException.
                if (this.iv != null && this.iv.length >= 1 && this.iv.length <= 768) {
                    this.key = keyParameter.getKey();
                    this.keySetup(this.key, this.iv);
                } else {
                    throw new IllegalArgumentException(KeyPairCodec.decryptString(""));
                }
            }
        }
    }

    @Override
    public byte returnByte(byte input) {
        this.accumulator = this.permutation[this.accumulator + this.permutation[this.counter & 255] & 255];
        byte keyByte = this.permutation[this.permutation[this.permutation[this.accumulator & 255] & 255] + 1 & 255];
        byte swap = this.permutation[this.counter & 255];
        this.permutation[this.counter & 255] = this.permutation[this.accumulator & 255];
        this.permutation[this.accumulator & 255] = swap;
        ++this.counter;
        this.counter = (byte) (this.counter & 255);
        return (byte) (keyByte ^ input);
    }

    @Override
    public String getAlgorithmName() {
        return CipherMessages.decode("");
    }

    public void keySetup(byte[] keyBytes, byte[] ivBytes) {
        this.accumulator = 0;
        this.permutation = new byte[256];

        for (int i = 0; i < 256; ++i) {
            this.permutation[i] = (byte) i;
        }

        int position = 0;

        int round;
        byte swap;
        for (round = 0; round < 768; ++round) {
            // The first pass runs 768 rounds starting from the identity permutation and mixes in
            // the key bytes cyclically. The accumulator is not reset between the two passes.
            this.accumulator = this.permutation[this.accumulator + this.permutation[position & 255] + keyBytes[position % keyBytes.length] & 255];
            swap = this.permutation[position & 255];
            this.permutation[position & 255] = this.permutation[this.accumulator & 255];
            this.permutation[this.accumulator & 255] = swap;
            ++position;
        }

        position = 0;

        // The second pass restarts the position at 0 and mixes in the IV bytes the same way,
        // carrying over the accumulator from the key pass. The counter is reset only after both
        // passes.
        for (round = 0; round < 768; ++round) {
            this.accumulator = this.permutation[this.accumulator + this.permutation[position & 255] + ivBytes[position % ivBytes.length] & 255];
            swap = this.permutation[position & 255];
            this.permutation[position & 255] = this.permutation[this.accumulator & 255];
            this.permutation[this.accumulator & 255] = swap;
            ++position;
        }

        this.counter = 0;
    }
}
