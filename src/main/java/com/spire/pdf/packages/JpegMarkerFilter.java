/*
 * Serves as a callback during a JPEG marker scan: decryptObject gets a marker code and returns
 * whether the scan goes on. It stops at end-of-image, or at an APP1 segment whose last buffer
 * argument has a BOM prefix, which it also records in found[0].
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class JpegMarkerFilter implements SecurityHandler {
    public final StreamSource source;
    /**
     * A one-element array shared with the caller so the APP1 result outlives the scan.
     */
    public final boolean[] found;

    public JpegMarkerFilter(StreamSource source, boolean[] found) {
        this.source = source;
        this.found = found;
    }

    @Override
    public boolean decryptObject(int value, byte[] key, int offset,
                                 byte[] buffer, byte[] iv) throws CodecException, IOException {
        boolean exec = true;
        switch (value) {
            case 0xFFD9:  // EOI
                exec = false;
                break;
            case 0xFFE1:  // APP1
                if (new Utf8BomDecoder().hasBomPrefix(iv)) {
                    found[0] = true;
                    exec = false;
                }
                break;
            // Any other marker, and an APP1 segment without the prefix, lets scanning continue.
            default:
                break;
        }
        return exec;
    }

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void setKey(int keySize, byte[] key, byte[] encryptionKey) {
		
	}
}
