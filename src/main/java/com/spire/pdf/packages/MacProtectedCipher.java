/*
 * Holds password-based MAC settings and a Mac instance. createCipher pairs the key derivation and
 * hash settings from createReader with the password, turned into bytes by PbeDigestEngine.
 * openOutputStream wraps the Mac in a MacOutputStream, and finishMac completes the Mac over the
 * input fed to it.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class MacProtectedCipher implements DocumentContext2 {
    public final PbeMacFactory cipherParams;
    public final ObjectIdentifier2 keyDerivation;
    public final KeyBlob hashFunction;
    public final javax.crypto.Mac mac;
    public final char[] password;

    public MacProtectedCipher(PbeMacFactory cipherParams, ObjectIdentifier2 keyDerivation, KeyBlob hashFunction, javax.crypto.Mac mac, char[] password) {
        this.cipherParams = cipherParams;
        this.keyDerivation = keyDerivation;
        this.hashFunction = hashFunction;
        this.mac = mac;
        this.password = password;
    }

    @Override
    public KeyParams2 createCipher() {
        KeyParams2 keyParameter = new KeyParams2(this.createReader(), PbeDigestEngine.passwordToBytes(this.password));
        return keyParameter;
    }

    @Override
    public NameValuePair2 createReader() {
        return new NameValuePair2(this.keyDerivation, this.hashFunction);
    }

    @Override
    public OutputStream openOutputStream() {
        return new MacOutputStream(this.mac);
    }

    @Override
    public byte[] finishMac() {
        // Mac.doFinal resets the Mac, so a repeated call covers only input fed after the previous
        // call.
        return this.mac.doFinal();
    }
}
