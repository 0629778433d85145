package com.spire.pdf.packages;

import java.util.Locale;

/**
 * Makes the buffered cipher a transformation name stands for, in the form algorithm[/mode[/padding]]
 * (case does not matter): the block cipher, run in ECB (no mode), CBC, CFB or OFB (with the
 * feedback size in bits after the name, else the cipher's block) or CTR (also SIC) mode, its
 * last block padded as PKCS #5/#7, ISO 7816-4, with zero bytes or trailing bit complement, or not
 * at all. Without a padding, ECB and CBC pad as PKCS #7 and the feedback and counter modes do not.
 */
public final class NameParser2 {
    private NameParser2() {
    }

    public static BufferedCipherBase parse(String name) {
        String[] parts = name.toUpperCase(Locale.ROOT).split("/");
        BlockCipher2 cipher = createEngine(parts[0].trim());
        if (cipher == null) {
            throw new PackageException4("Cipher " + name + " not recognised.");
        }
        String mode = parts.length > 1 ? parts[1].trim() : "";
        boolean streamMode = false;
        if (mode.length() == 0 || mode.equals("ECB") || mode.equals("NONE")) {
            // the cipher itself, a block at a time
        } else if (mode.equals("CBC")) {
            cipher = new BlockCipherCore(cipher);
        } else if (mode.equals("CTR") || mode.equals("SIC")) {
            cipher = new CounterMode(cipher);
            streamMode = true;
        } else if (mode.startsWith("")) {
            cipher = new CfbMode(cipher, feedbackBits(mode, 3, cipher, name));
            streamMode = true;
        } else if (mode.startsWith("")) {
            cipher = new OfbMode(cipher, feedbackBits(mode, 3, cipher, name));
            streamMode = true;
        } else {
            throw new PackageException4("Mode " + mode + " not recognised.");
        }
        String padding = parts.length > 2 ? parts[2].trim() : (streamMode ? "" : "");
        if (padding.equals("")) {
            return new BufferedCipherBase(cipher);
        }
        if (padding.equals("") || padding.equals("")) {
            return new BlockCipherMode(cipher, new DesEngine());
        }
        if (padding.equals("") || padding.equals("")) {
            return new BlockCipherMode(cipher, new TwofishEngine());
        }
        if (padding.equals("")) {
            return new BlockCipherMode(cipher, new CastEngine());
        }
        if (padding.equals("")) {
            return new BlockCipherMode(cipher, new BlowfishEngine());
        }
        throw new PackageException4("Padding " + padding + " not recognised.");
    }

    private static int feedbackBits(String mode, int prefixLength, BlockCipher2 cipher, String name) {
        if (mode.length() == prefixLength) {
            return cipher.getBlockSize() * 8;
        }
        try {
            return Integer.parseInt(mode.substring(prefixLength));
        } catch (NumberFormatException e) {
            throw new PackageException4("Mode " + mode + " of " + name + " not recognised.");
        }
    }

    private static BlockCipher2 createEngine(String algorithm) {
        if (algorithm.equals("AES")) {
            return new AesEngine();
        }
        if (algorithm.equals("DES")) {
            return new DesBlockCipher();
        }
        if (algorithm.equals("DESEDE") || algorithm.equals("DESEDE3") || algorithm.equals("TRIPLEDES")) {
            return new CipherKeySpec();
        }
        if (algorithm.equals("RC2")) {
            return new MacEngine();
        }
        if (algorithm.equals("SEED")) {
            return new BlockEngine();
        }
        if (algorithm.equals("CAMELLIA")) {
            return new CipherFactoryTwo();
        }
        if (algorithm.equals("IDEA")) {
            return new IdeaEngine();
        }
        if (algorithm.equals("SKIPJACK")) {
            return new BaseProvider();
        }
        if (algorithm.equals("NOEKEON")) {
            return new KeyedBlockEngine3();
        }
        if (algorithm.equals("RC6")) {
            return new KeyedBlockEngine4();
        }
        if (algorithm.equals("SERPENT")) {
            return new KeyedBlockEngine5();
        }
        if (algorithm.equals("TEA")) {
            return new KeyedBlockEngine6();
        }
        if (algorithm.equals("XTEA")) {
            return new XteaEngine();
        }
        if (algorithm.equals("RC5") || algorithm.equals("RC5-32")) {
            return new Rc532Engine();
        }
        if (algorithm.equals("RC5-64")) {
            return new KeyedBlockEngine7();
        }
        if (algorithm.equals("RIJNDAEL")) {
            return new CipherRijndael(128);
        }
        return null;
    }
}
