package com.spire.pdf.packages;

public class CipherSelector {
    /**
     * The parameters to assume for a cipher whose block cipher is not given
     * them: sizes by the block cipher's algorithm, or the default sizes when
     * there is no cipher.
     */
    public static CipherParameterSpec selectCipherKey(BufferedCipherBase cipher) {
        if (cipher == null) {
            return new CipherParameterSpec(null, null, 128);
        }
        String algorithm = cipher.getCipher().getAlgorithmName();
        if (algorithm.equals("DES") || algorithm.equals("") || algorithm.equals(CipherAlgorithmNames.decryptString("")) || algorithm.equals(KeyAlgorithmNames.decryptString(""))) {
            return new CipherParameterSpec(null, null, 64, 64);
        } else if (algorithm.equals(CipherAlgorithmNames.decryptString(""))) {
            return new CipherParameterSpec(null, null, 80, 80);
        } else if (algorithm.equals(KeyAlgorithmNames.decryptString(""))) {
            return new CipherParameterSpec(null, null, 256, 256);
        } else {
            return new CipherParameterSpec(null, null, 128, 128);
        }
    }

    public static String decryptString(Object value) {
        String valueString = (String) value;
        char[] chars = new char[valueString.length()];
        for (int i = (valueString.length() - 1); i >= 0; i--) {
            chars[i] = (char) (valueString.charAt(i) ^ 61);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (valueString.charAt(i) ^ 87);
        }
        return new String(chars);
    }
}
