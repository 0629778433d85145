package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Decoding of the parts of a url's query: %XX escapes as UTF-8 bytes, '+' as a space. */
public final class UrlCodec {

    private UrlCodec() {
    }

    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
