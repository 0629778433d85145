/*
 * Carries the parameters of a key specification together with a string decoder. The first
 * constructor takes the parts already built. The second builds them from raw bytes, tying the iv
 * and every key to the single CurveSpec made from the salt bytes. The getters hand back the stored
 * objects themselves.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class EncryptionKeySpec implements KeySpec {

        private String name;
        private int keySize;
        private int iterations;
        private CurveSpec salt;
        private FieldElement2 iv;
        private Permutation hash;
        private ByteBuffer4 params;
        private FieldElement2[] keys;

        public EncryptionKeySpec(String name, int keySize, int iterations,
                              CurveSpec salt, FieldElement2 iv, Permutation hash, ByteBuffer4 params, FieldElement2[] keys){
            this.name = name;
            this.keySize = keySize;
            this.iterations = iterations;
            this.salt = salt;
            this.iv = iv;
            this.hash = hash;
            this.params = params;
            this.keys = keys;
        }

        /**
         * The CurveSpec is built from salt first because the iv and each key element are
         * constructed against that same instance. The key array matches keys.length, so three byte
         * rows give three FieldElement2 values.
         */
        public EncryptionKeySpec(String name, int keySize, int iterations,
                              byte[] salt, byte[] iv, byte[] hash, byte[] params, byte[][] keys){
            this.name = name;
            this.keySize = keySize;
            this.iterations = iterations;
            this.salt = new CurveSpec(salt);
            this.iv = new FieldElement2(this.salt, iv);
            this.hash = new Permutation(hash);
            this.params = new ByteBuffer4(params);
            this.keys = new FieldElement2[keys.length];
            for (int i = 0; i < keys.length; i ++){
                this.keys[i] = new FieldElement2(this.salt, keys[i]);
            }
        }

    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int index = text.length();
        char[] chars = new char[index];
        --index;

        // Characters are decoded from the end with alternating XOR keys.
        while (index >= 0) {
            // The key depends on distance from the end: the last character and every second one
            // before it use 13, and the others use '0'. For length 3, indices 2 and 0 use 13 and
            // index 1 uses '0'.
            chars[index] = (char) (text.charAt(index) ^ 13);
            --index;
            if (index < 0) {
                break;
            }

            chars[index] = (char) (text.charAt(index) ^ '0');
            --index;
        }

        return new String(chars);
    }

    public String getName() {
            return name;
        }

        public int getIterations() {
            return iterations;
        }

        public CurveSpec getSalt() {
            return salt;
        }

        public int getKeySize() {
            return keySize;
        }

        /**
         * Returns the held array itself, so changes to its slots are seen by this spec.
         */
        public FieldElement2[] getKeys() {
            return keys;
        }

        public ByteBuffer4 getParams() {
            return params;
        }

        public FieldElement2 getIv() {
            return iv;
        }

        public Permutation getHash() {
            return hash;
        }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String value) {
        return value;
    }
}
