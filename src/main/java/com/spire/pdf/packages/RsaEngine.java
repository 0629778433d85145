/*
 * Implements the RSA base class by delegating raw key operations to a ManagedRsa and keeping the
 * key in a KeyContainer built from a StreamDescriptor. Signing and verifying resolve a
 * HashAlgorithm from a name, an instance or a Class and pass it to RsaPkcs1Util. Encryption and
 * decryption wrap the same cipher in OAEP or PKCS#1 padding objects, and setData and getData
 * convert key blobs through KeyBlobConverter. When a descriptor is given, a stored key is loaded
 * at construction if present. If no key is held, finalizeKey saves one from BXf once hasRandom is
 * true. Disposal deletes the stored key only when a key is held and hasRandom is false.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * Implementation of the {@code com.spire.ms.System.Security.Cryptography.RSA} class.
 */
public final class RsaEngine extends com.spire.ms.System.Security.Cryptography.RSA implements BinaryBuffer {
    /**
     * Lookup table for resolveHashName; a name's position in it selects the mapped hash name.
     */
    private static final AnnotationTypeTable encodingTable = new AnnotationTypeTable("", "", "", "", "");
    private static final int VERSION = 1;
    /**
     * Key storage, built from the caller's descriptor, or from StreamDescriptor(1) when none is
     * given.
     */
    private KeyContainer keyPair;
    private ManagedRsa cipher;
    /**
     * True when a descriptor was given or setHasRandom(true) was called; finalizeKey then saves a
     * generated key, and Iwb leaves the stored key in place.
     */
    private boolean hasRandom;
    /**
     * True once a key value has been loaded from keyPair or saved to it; it stops finalizeKey from
     * replacing the key.
     */
    private boolean hasKey;
    /**
     * Makes Iwb act only on its first call.
     */
    private boolean disposed;

    // Whether private RSA parameters may be exported with exportParameters.
    private boolean privateAllowed = true;

    /**
     * Uses a 1024-bit key size when none is given.
     */
    public RsaEngine() {
        initialize(1024, null);
    }

    public RsaEngine(int keySize) {
        initialize(keySize, null);
    }

    public RsaEngine(int keySize, StreamDescriptor descriptor) {
        initialize(keySize, descriptor);
    }

    public RsaEngine(StreamDescriptor descriptor) {
        initialize(1024, descriptor);
    }

    /*
     * Maps a known hash identifier to the name used to create the hash algorithm
     */
    private String resolveHashName(String s) {
        String result;
        String hashName = s;
        AnnotationTypeTable mapper = encodingTable;
        int index = mapper.indexOf(hashName);
        // Only indices 0 to 4 map to a name; any other index throws CryptoException, with the
        // given name at the start of its message.
        switch (index) {
            case 0:
                result = "";
                break;
            case 1:
                result = "";
                break;
            case 2:
                result = "";
                break;
            case 3:
                result = "";
                break;
            case 4:
                result = "";
                break;
            default:
                throw new CryptoException(s + EmptyMarker.decode(""));
        }
        return result;
    }

    /*
     * Convert Object to HashAlgorithm
     */
    private HashAlgorithm toHashAlgorithm(Object nameOrOid) {
        if (nameOrOid == null) {
            throw new NullValueException(Messages8.decode(""));
        }

        HashAlgorithm algorithm;
        if (nameOrOid instanceof String) {
            algorithm = HashAlgorithm.LK((String) nameOrOid);
        } else if (nameOrOid instanceof HashAlgorithm) {
            algorithm = (HashAlgorithm) nameOrOid;
        } else if (nameOrOid instanceof Class) {
            try {
                // A Class is instantiated through its no-argument constructor; any failure,
                // including a class that isn't a HashAlgorithm, is rethrown wrapped in
                // RuntimeException.
                algorithm = (HashAlgorithm) ((Class) nameOrOid).newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new ArgumentException(EmptyMarker.decode(""));
        }
        return algorithm;
    }

    /**
     * Sets one allowed key-size range, 384 to 16384 bits in steps of 8, before passing keySize to
     * zcB. cipher is still null when DBA() runs here, so the new ManagedRsa receives the inherited
     * Ⱶ value.
     */
    private void initialize(int keySize, StreamDescriptor descriptor) {
        ___4 = new KeySizeRange[1];
        ___4[0] = new KeySizeRange(384, 16384, 8);
        super.zcB(keySize);

        cipher = new ManagedRsa(DBA());
        // Registers a DelegatingConsumer wrapping this engine on the cipher's listeners.
        cipher.listeners.add(new DelegatingConsumer(this));

        hasRandom = (descriptor != null);
        if (descriptor == null) {
            StreamDescriptor defaultDescriptor = new StreamDescriptor(1);
            keyPair = new KeyContainer(defaultDescriptor);
        } else {
            keyPair = new KeyContainer(descriptor);
            // With a caller's descriptor a stored key is loaded; if bit 8 of the descriptor's mark
            // is set and load returns false, construction fails with CryptoException.
            boolean onlyPrivate = keyPair.load();
            boolean needPublic = (descriptor.getMark() & 8) != 0;
            if (needPublic && !onlyPrivate)
                throw new CryptoException(Messages8.decode(""));
            // A loaded key value sets hasKey and is handed to the base class through DWf.
            if (null != keyPair.getKeyValue()) {
                hasKey = true;
                super.DWf(keyPair.getKeyValue());
            }
        }
    }

    /**
     * Static entry point that runs finalizeKey on the given engine.
     */
    public static void completeSetup(RsaEngine engine, Object unk1, Callback2 unk2) {
        engine.finalizeKey(unk1, unk2);
    }

    /**
     * Acts only when hasRandom is set and no key is held: it stores and saves the value from BXf,
     * called with true unless the cipher is public-only, and hasKey then blocks repeats.
     */
    private void finalizeKey(Object unk1, Callback2 unk2) {
        if (hasRandom && !hasKey) {
            keyPair.setKeyValue(BXf(!cipher.isPublicOnly()));
            keyPair.save();
            hasKey = true;
        }
    }

    /**
     * Falls back to the inherited Ⱶ value until cipher has been created.
     */
    @Override
    public int DBA() {
        return (cipher == null) ? Ⱶ : cipher.DBA();
    }

    /*
     * Wraps the parameters of the key container
     */
    @Override
    public FieldInfo2 getStream() {
        return new FieldInfo2(keyPair.getParameters());
    }

    public boolean getHasRandom() {
        return this.hasRandom;
    }

    /**
     * Guarded by disposed, so it acts once. The stored key is removed only when a key is held and
     * hasRandom is false, so keys kept under hasRandom survive disposal.
     */
    @Override
    public void Iwb(boolean disposing) {
        if (!disposed) {
            if (hasKey && !hasRandom) {
                keyPair.remove();
            }
            if (cipher != null) {
                cipher.fB();
            }
            disposed = true;
        }
    }

    /**
     * A null name becomes the empty string for HashAlgorithm.LK; any other name must be one that
     * resolveHashName maps, or CryptoException is thrown. The data goes to verifySignature as
     * given, whereas verifyBytes hashes it first.
     */
    public boolean verifyWithAlgorithmName(byte[] data, String name, byte[] signature) {
        if (data == null) {
            throw new NullValueException(EmptyMarker.decode(""));
        }

        if (signature == null) {
            throw new NullValueException(Messages8.decode(""));
        }

        HashAlgorithm algorithm = HashAlgorithm.LK((name == null ? "" : resolveHashName(name)));

        return RsaPkcs1Util.verifySignature(this, algorithm, data, signature);
    }

    /**
     * Throws CryptoException when the cipher reports it can't decrypt; otherwise the cipher does
     * the work.
     */
    @Override
    public byte[] NYf(byte[] paramArrayOfByte) {
        if (!cipher.canDecrypt()) {
            throw new CryptoException(Messages8.decode(""));
        }

        return cipher.NYf(paramArrayOfByte);
    }

    /**
     * Private parameters are refused while privateAllowed is false; a public-only export always
     * reaches the cipher.
     */
    @Override
    public RsaKeyStruct exportParameters(boolean includePrivateParameters) {
        if (includePrivateParameters && !privateAllowed) {
            throw new CryptoException(EmptyMarker.decode(""));
        }
        return cipher.exportParameters(includePrivateParameters);
    }

    public boolean isCompleted() {
        return cipher.isPublicOnly();
    }

    /**
     * Turning hasRandom on runs finalizeKey at once, so a key is produced and saved immediately if
     * none is held; turning it off only changes what Iwb removes.
     */
    public void setHasRandom(boolean value) {
        hasRandom = value;
        if (hasRandom) {
            finalizeKey(cipher, null);
        }
    }

    /*
     * Encrypts with OAEP padding or, otherwise, PKCS#1 padding
     */
    public byte[] encryptWithMode(byte[] unk1, boolean unk2) {
        byte[] result;
        // A new padding wrapper is created on each call around the shared cipher.
        if (unk2) {
            result = new OaepPadding(cipher).encryptBlock(unk1);
        } else {
            result = new Pkcs1Padding(cipher).encryptBlock(unk1);
        }
        return result;
    }

    /*
     * Compute the signature of assigned data
     */
    public byte[] signSegment(byte[] data, int offset, int count, Object nameOrOid) {

        HashAlgorithm algorithm = toHashAlgorithm(nameOrOid);
        // Only data[offset, offset + count) is hashed, by the algorithm's mbB, and signPkcs1 signs
        // that digest.
        byte[] hash = algorithm.mbB(data, offset, count);

        return RsaPkcs1Util.signPkcs1(this, algorithm, hash);
    }

    /**
     * Parses a key blob into an RSA object and imports its parameters. For an RsaEngine, private
     * parameters are requested only when it isn't public-only. For any other RSA type, a private
     * export is tried first, and any exception falls back to public parameters.
     */
    @Override
    public void setData(byte[] data) {
        if (data == null) {
            throw new NullValueException(EmptyMarker.decode(""));
        }

        com.spire.ms.System.Security.Cryptography.RSA algorithm = KeyBlobConverter.fromKeyBlob(data);
        if (algorithm instanceof RsaEngine) {
            // For this class, isCompleted() reports whether only the public key is present.
            boolean publicOnly = ((RsaEngine) algorithm).isCompleted();
            importParameters(algorithm.exportParameters(!publicOnly).Clone().Clone());
        } else {
            try {
                importParameters(algorithm.exportParameters(true).Clone().Clone());
            } catch (Exception e) {
                importParameters(algorithm.exportParameters(false).Clone().Clone());
            }
        }
    }

    /**
     * Compute the signature of assigned data
     */
    public byte[] signStream(InputSource stream, Object nameOrOid) {
        HashAlgorithm algorithm = toHashAlgorithm(nameOrOid);
        // The whole stream is hashed by WAB before signing.
        byte[] hash = algorithm.WAB(stream);

        return RsaPkcs1Util.signPkcs1(this, algorithm, hash);
    }

    @Override
    public byte[] cXf(byte[] paramArrayOfByte) {
        return cipher.cXf(paramArrayOfByte);
    }

    /*
     * Compute the signature of assigned data
     */
    public byte[] signBytes(byte[] data, Object nameOrOid) {
        if (data == null) {
            throw new NullValueException(Messages8.decode(""));
        }
        // The null check must come first because data.length is read here to sign the whole array.
        return signSegment(data, 0, data.length, nameOrOid);
    }

    /*
     * Verify the signature of assigned data
     */
    public boolean verifyBytes(byte[] data, Object nameOrOid, byte[] signature) {
        if (data == null) {
            throw new NullValueException(EmptyMarker.decode(""));
        }

        if (signature == null) {
            throw new NullValueException(Messages8.decode(""));
        }

        HashAlgorithm algorithm = toHashAlgorithm(nameOrOid);
        // The data is hashed by oCB here, and the digest rather than the raw data goes to
        // verifySignature.
        byte[] hash = algorithm.oCB(data);

        return RsaPkcs1Util.verifySignature(this, algorithm, hash, signature);
    }

    /*
     * Decrypts with OAEP padding or, otherwise, PKCS#1 padding
     */
    public byte[] decryptWithMode(byte[] paramArrayOfByte, boolean isOAEP) {
        byte[] result;
        if (isOAEP) {
            result = new OaepUnpadding(cipher).doFinal(paramArrayOfByte);
        } else {
            result = new Pkcs1Unpadding(cipher).doFinal(paramArrayOfByte);
        }
        return result;
    }

    @Override
    public String prf() {
        return EmptyMarker.decode("");
    }

    @Override
    public void importParameters(RsaKeyStruct parameters) {
        cipher.importParameters(parameters.Clone());
    }

    @Override
    public String xSa() {
        return "";
    }

    /**
     * Picks a private or public key blob according to includePrivateParameters, then in either
     * case sets index 5 of the returned array to 0xA4.
     */
    @Override
    public byte[] getData(boolean includePrivateParameters) {
        byte[] result;
        if (includePrivateParameters) {
            result = KeyBlobConverter.toPrivateKeyBlob(this);
        } else {
            result = KeyBlobConverter.toPublicKeyBlob(this);
        }
        result[5] = (byte) 0xA4;
        return result;
    }

    /**
     * Unlike signBytes, this does not hash the data: it goes to signPkcs1 as the digest, with the
     * algorithm chosen from name as in verifyWithAlgorithmName.
     */
    public byte[] signWithName(byte[] data, String name) {
        if (data == null) {
            throw new NullValueException(Messages8.decode(""));
        } else {
            HashAlgorithm algorithm = HashAlgorithm.LK(name == null ? "" : resolveHashName(name));
            return RsaPkcs1Util.signPkcs1(this, algorithm, data);
        }
    }
}
