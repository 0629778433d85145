/*
 * Static helpers that turn keys and algorithm identifiers into this library's own forms.
 * Name-to-identifier, identifier-to-name and identifier-to-curve lookups each walk a chain of
 * registries and stop at the first non-null answer. The EC key converters accept the library's own
 * key types, standard JCA EC keys, or any key whose encoding re-parses into a JCA EC key. They
 * return an AsymmetricKey that carries the point or the private value together with CurveParams.
 * The class also holds an alternating-XOR string decoder, a three-value sort and an identity
 * pass-through.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

public class KeyConverter {
    /** The JCA key a generic key holds: the key itself, or its bytes as a secret key. */
    public static Key toKey(KeyParams2 params) {
        Object value = params.getValue();
        if (value instanceof Key) {
            return (Key) value;
        }
        if (value instanceof byte[]) {
            return new javax.crypto.spec.SecretKeySpec((byte[]) value, "ENC");
        }
        // Reached for any other value type, and also for null, because instanceof is false for
        // null.
        throw new IllegalArgumentException("unknown generic key type");
    }

    /**
     * Tries PdfFilterRegistry first, then the remaining registries in order. Returns null when no
     * registry knows the name.
     */
    public static ObjectIdentifier2 findAlgorithm(String name) {
        ObjectIdentifier2 oid = PdfFilterRegistry.lookupId(name);

        if (oid == null) {
            oid = AlgorithmRegistry.idOf(name);
            if (oid == null) {
                oid = FontRegistry3.lookupCode(name);
            }
            if (oid == null) {
                oid = BuiltinRegistry.lookupCode(name);
            }
            if (oid == null) {
                oid = FontRegistry3.lookupCode(name);
            }
        }

        return oid;
    }

    public static AsymmetricKey toPrivateKeyParams(PrivateKey key) throws InvalidKeyException {
        AsymmetricKey result;

        // For a library-native EC key that carries no domain parameters, the default domain from
        // CryptoProvider.configLock is used instead.
        if (key instanceof EcPrivateValueKey) {
            EcPrivateValueKey _key = (EcPrivateValueKey) key;
            DomainParameterSpec spec = _key.getDomainParams();
            if (spec == null) {
                spec = CryptoProvider.configLock.getDefaultDomain();
            }

            result = new DsaPrivateKey2(_key.getPrivateValue(),
                    new CurveParams(spec.getCurve(),
                            spec.getBasePoint(),
                            spec.getOrder(),
                            spec.getCofactor(),
                            spec.getSeed()));
        } else if (key instanceof ECPrivateKey) {
            ECPrivateKey _key = (ECPrivateKey) key;
            DomainParameterSpec spec = EcCurves.toDomainParams(_key.getParams(), false);
            result = new DsaPrivateKey2(_key.getS(),
                    new CurveParams(spec.getCurve(),
                            spec.getBasePoint(),
                            spec.getOrder(),
                            spec.getCofactor(),
                            spec.getSeed()));
        } else {
            // Any other key is re-read from its encoding; if that yields an ECPrivateKey, the
            // recursive call takes the JCA branch above. Every exception raised inside this try is
            // caught and rethrown as a new InvalidKeyException whose message ends with the caught
            // exception's toString(). That includes the null-encoding InvalidKeyException and any
            // failure in the recursive call.
            try {
                byte[] bts = key.getEncoded();
                if (bts == null) {
                    throw new InvalidKeyException(MatrixKeySpec.unscramble(""));
                }
                key = CryptoProvider.toPrivateKey(PrivateKeyInfo2.getInstance(bts));
                if (key instanceof ECPrivateKey) {
                    return toPrivateKeyParams(key);
                }
            } catch (Exception e) {
                throw new InvalidKeyException(new StringBuilder().insert(0, ByteVector.decodeText("")).append(e.toString()).toString());
            }
            // A key whose encoding re-parses into a private key that is not EC ends here.
            throw new InvalidKeyException(MatrixKeySpec.unscramble(""));
        }

        return result;
    }

    /**
     * The reverse of findAlgorithm, querying the registries in the same order and returning null
     * when none has a name for oid.
     */
    public static String getAlgorithmName(ObjectIdentifier2 oid) {
        String name = PdfFilterRegistry.getName(oid);
        if (name == null) {
            name = AlgorithmRegistry.nameOf(oid);
            if (name == null) {
                name = FontRegistry3.nameOf(oid);
            }
            if (name == null) {
                name = BuiltinRegistry.nameOf(oid);
            }
            if (name == null) {
                name = FontRegistry3.nameOf(oid);
            }
        }
        return name;
    }

    public static AsymmetricKey toPublicKeyParams(PublicKey key) throws InvalidKeyException {
        AsymmetricKey result;
        // When there are no domain params, the point is read through a cast to EcPublicKey, so
        // such a key must also be an EcPublicKey. When domain params are present, the point comes
        // from getPointValue instead.
        if (key instanceof PointFormatAware) {
            PointFormatAware _key = (PointFormatAware) key;
            DomainParameterSpec spec = _key.getDomainParams();
            if (spec == null) {
                spec = CryptoProvider.configLock.getDefaultDomain();
                result = new KeyFactoryInput(((EcPublicKey) _key).getPoint(),
                        new CurveParams(spec.getCurve(),
                                spec.getBasePoint(),
                                spec.getOrder(),
                                spec.getCofactor(),
                                spec.getSeed()));
            } else {
                result = new KeyFactoryInput(_key.getPointValue(),
                        new CurveParams(spec.getCurve(),
                                spec.getBasePoint(),
                                spec.getOrder(),
                                spec.getCofactor(),
                                spec.getSeed()));
            }
        } else if (key instanceof ECPublicKey) {
            ECPublicKey _key = (ECPublicKey) key;
            DomainParameterSpec spec = EcCurves.toDomainParams(_key.getParams(), false);
            // EcCurves.encodePoint turns W into point bytes against the key's own params.
            result = new KeyFactoryInput(EcCurves.encodePoint(_key.getParams(), _key.getW(), false),
                    new CurveParams(spec.getCurve(),
                            spec.getBasePoint(),
                            spec.getOrder(),
                            spec.getCofactor(),
                            spec.getSeed()));
        } else {
            // Follows the same re-parse-and-recurse path as the private-key converter, and rewraps
            // any exception into InvalidKeyException in the same way.
            try {
                byte[] bts = key.getEncoded();
                if (bts == null) {
                    throw new InvalidKeyException(ByteVector.decodeText(""));
                }
                key = CryptoProvider.toPublicKey(AlgorithmPair2.getInstance(bts));
                if (key instanceof ECPublicKey) {
                    return toPublicKeyParams(key);
                }
            } catch (Exception e) {
                throw new InvalidKeyException(new StringBuilder().insert(0, MatrixKeySpec.unscramble("")).append(e.toString()).toString());
            }
            throw new InvalidKeyException(ByteVector.decodeText(""));
        }

        return result;
    }

    /**
     * Starts at CurveRegistry and then falls back to PdfFilterRegistry and the rest. Returns null
     * when no registry builds a spec for oid.
     */
    public static CurveDomain findAlgorithmSpec(ObjectIdentifier2 oid) {
        CurveDomain spec = CurveRegistry.createById(oid);

        if (spec == null) {
            spec = PdfFilterRegistry.createById(oid);
            if (spec == null) {
                spec = AlgorithmRegistry.lookupById(oid);
            }
            if (spec == null) {
                spec = FontRegistry3.createFont(oid);
            }
            if (spec == null) {
                spec = BuiltinRegistry.createById(oid);
            }
        }

        return spec;
    }

    /**
     * Walks the string backwards from its last character, XOR-ing characters alternately with 0x6f
     * and 0x73, starting with 0x6f. For a 4-char input, indices 3 and 1 use 0x6f and indices 2 and
     * 0 use 0x73; for a 3-char input, indices 2 and 0 use 0x6f. The argument must be a String, and
     * null throws NullPointerException at length().
     */
    public static String decodeText(Object o) {
        String text = (String) o;
        int len = text.length();
        char[] buf = new char[len];
        int i = len - 1;

        while (i >= 0) {
            buf[i] = (char) (text.charAt(i--) ^ 0x6f);
            // Stops an odd-length input before the second step would read index -1.
            if (i < 0) {
                break;
            }

            buf[i] = (char) (text.charAt(i--) ^ 0x73);
        }

        return new String(buf);
    }

    /**
     * Returns a new 3-slot array. A single value goes to slot 0 and slots 1 and 2 stay 0. Three
     * values come back in ascending order. Any other length throws IllegalArgumentException.
     * Example: {5, 2, 9} fails the first test (5 < 2 is false), passes 2 < 9 so 2 is smallest, and
     * then 5 < 9 gives {2, 5, 9}. Ties fall through to the later branches, so {3, 3, 1} yields {1,
     * 3, 3}.
     */
    public static int[] sortThree(int[] arr) {
        int[] sarr = new int[3];

        if (arr.length == 1) {
            sarr[0] = arr[0];
        } else if (arr.length == 3) {
            if ((arr[0] < arr[1]) && (arr[0] < arr[2])) {
                sarr[0] = arr[0];

                if (arr[1] < arr[2]) {
                    sarr[1] = arr[1];
                    sarr[2] = arr[2];
                } else {
                    sarr[1] = arr[2];
                    sarr[2] = arr[1];
                }
            } else if (arr[1] < arr[2]) {
                sarr[0] = arr[1];

                if (arr[0] < arr[2]) {
                    sarr[1] = arr[0];
                    sarr[2] = arr[2];
                } else {
                    sarr[1] = arr[2];
                    sarr[2] = arr[0];
                }
            } else {
                sarr[0] = arr[2];

                if (arr[0] < arr[1]) {
                    sarr[1] = arr[0];
                    sarr[2] = arr[1];
                } else {
                    sarr[1] = arr[1];
                    sarr[2] = arr[0];
                }
            }
        } else {
            throw new IllegalArgumentException(MatrixKeySpec.unscramble(""));
        }

        return sarr;
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String decodeString(String value) {
        return value;
    }
}
