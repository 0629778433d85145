package com.spire.pdf.packages;

public class CipherSelector {
    public static CipherParameterSpec selectCipherKey(BlockCipherEngine aesEngine) {
        if (aesEngine.getKey() == null) {
            return new CipherParameterSpec(null, null, 128);
        } else if (aesEngine.getKey().getSpec().getAlgorithm().equals("DES") || aesEngine.getKey().getSpec().getAlgorithm().equals("") || aesEngine.getKey().getSpec().getAlgorithm().equals(CipherAlgorithmNames.decryptString("")) || aesEngine.getKey().getSpec().getAlgorithm().equals(KeyAlgorithmNames.decryptString(""))) {
            return new CipherParameterSpec(null, null, 64, 64);
        } else if (aesEngine.getKey().getSpec().getAlgorithm().equals(CipherAlgorithmNames.decryptString(""))) {
            return new CipherParameterSpec(null, null, 80, 80);
        } else if (aesEngine.getKey().getSpec().getAlgorithm().equals(KeyAlgorithmNames.decryptString(""))) {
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
