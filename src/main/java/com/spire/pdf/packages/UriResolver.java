/*
 * Loads the bytes of a named resource into an EncodedText. fetch handles names with a particular
 * prefix by base64-decoding regex group 2 of the name itself. Other names go through loadBytes and
 * loadResource, which use isUncPath and isFileUri to choose between a web request in loadFromUrl
 * and a disk read in loadFromFile. A name matching neither is first resolved against basePath.
 * Loading failures are recorded on the returned EncodedText through setDecodeError, or turned into
 * empty results, rather than thrown.
 */
package com.spire.pdf.packages;

public class UriResolver implements Loader {
    /**
     * Directory that relative names are joined to in resolveRelativePath.
     */
    public String basePath;
    /**
     * Passed to each web request when not null.
     */
    public EntryRegistry credentials;
    /**
     * Read/write timeout for web requests; it is applied only when zero or more, and a negative
     * value leaves the request's default in place.
     */
    private int timeoutMs = -1;

    public UriResolver(String str) {
        this.basePath = str;
    }

    /**
     * Leading spaces and tabs are ignored for the prefix test, and newlines are removed before
     * matching, so a name split across lines still decodes. If the pattern does not match, the
     * result holds an empty array. Any other name is loaded, and its bytes and decode charset are
     * copied into a fresh EncodedText.
     */
    @Override
    public EncodedText fetch(Object obj, NamedObject namedObject) {
        EncodedText encodedText;
        if (StringUtils2.trimStart(namedObject.getName(), ' ', '\t').startsWith(AffineMatrix4.xorDecode(""))) {
            RegexPattern match = new BarcodeValidator(TextLine.decodeString(""), 66).match(namedObject.getName().replace("\n", ""));
            byte[] data = match.isSuccess() ? DataConverter.decodeBase64(match.getGroups().get(2).getValue()) : new byte[0];
            encodedText = new EncodedText(data);
        } else {
            NamedObject namedObject2 = new NamedObject(namedObject.getName());
            EncodedText encodedText2 = null;
            try {
                encodedText2 = loadBytes(obj, namedObject2);
            } catch (Exception ignored) {
            }
            encodedText = new EncodedText(encodedText2.getBytes(), encodedText2.getDecodeCharset());
        }
        return encodedText;
    }

    /**
     * Wraps loadResource so that any exception yields an EncodedText with no bytes and no charset.
     */
    public EncodedText loadBytes(Object obj, NamedObject namedObject) {
        EncodedText encodedText = new EncodedText(null, null);
        try {
            return loadResource(namedObject.getName());
        } catch (Exception ignored) {
            return encodedText;
        }
    }

    /**
     * While the path starts with the tested prefix, three characters are cut from it and the base
     * loses its last segment after the final '\' or '/'. For example, two such prefixes on base
     * "a/b/c" leave "a". A path with neither prefix is joined to the basePath field instead of the
     * base argument. Any exception returns an empty string.
     */
    private String resolveRelativePath(String path, String base) {
        String resolved = "";
        try {
            String trimTrailingSlash = trimTrailingSlash(base);
            char[] separators = {'\\', '/'};
            if (path.indexOf("") == 0) {
                while (path.indexOf("") == 0) {
                    path = path.substring(3);
                    trimTrailingSlash = trimTrailingSlash.substring(0, 0 + StringUtils2.lastIndexOfAnyChars(trimTrailingSlash, separators));
                }
            } else if (path.indexOf(TextLine.decodeString("")) == 0) {
                while (path.indexOf(AffineMatrix4.xorDecode("")) == 0) {
                    path = path.substring(3);
                    trimTrailingSlash = trimTrailingSlash.substring(0, 0 + StringUtils2.lastIndexOfAnyChars(trimTrailingSlash, separators));
                }
            } else {
                trimTrailingSlash = this.basePath;
            }
            return normalizePath(trimTrailingSlash) + trimLeadingSlash(path);
        } catch (Exception ignored) {
            return resolved;
        }
    }

    /**
     * Null or empty names give an empty EncodedText. Names passing isUncPath are fetched with
     * loadFromUrl, and names passing isFileUri are read from disk after stripFileScheme. Anything
     * else is resolved against basePath and tested again with isUncPath to pick the loader.
     */
    private EncodedText loadResource(String str) {
        if (str != null && !StringUtils2.equalsNullSafe(str, "")) {
            if (isUncPath(str)) {
                return loadFromUrl(str);
            }
            if (isFileUri(str)) {
                return loadFromFile(stripFileScheme(str));
            }
            String resolveRelativePath = resolveRelativePath(str, this.basePath);
            return isUncPath(resolveRelativePath) ? loadFromUrl(resolveRelativePath) : loadFromFile(resolveRelativePath);
        }
        return new EncodedText(null, null);
    }

    /**
     * Reads the whole file. Any exception, including the size and truncation errors from
     * readFileBytes, is stored as the decode error on an empty result.
     */
    private EncodedText loadFromFile(String str) {
        EncodedText encodedText = new EncodedText(null, null);
        try {
            return new EncodedText(readFileBytes(str), null);
        } catch (Exception e) {
            encodedText.setDecodeError(e);
            return encodedText;
        }
    }

    /**
     * Sends a request with the optional credentials and timeout, reads the entire response body
     * and stores the response text alongside the bytes. When the response reports a positive
     * length that differs from the number of bytes read, an IllegalStateException is recorded but
     * the bytes are kept. A failure before the bytes are read leaves an empty result carrying the
     * error.
     */
    private EncodedText loadFromUrl(String str) {
        SerializableStub webResponse = null;
        EncodedText encodedText = new EncodedText(null, null);
        InputSource memoryStream = null;
        try {
            WebRequest webRequest = WebRequest.create(str);
            if (this.credentials != null) {
                webRequest.setCredentials(this.credentials);
            }
            if (this.timeoutMs >= 0) {
                webRequest.setReadWriteTimeout(this.timeoutMs);
            }
            webResponse = webRequest.getResponse();
            memoryStream = webResponse.getStreamHeader();
            byte[] readAllBytes = readAllBytes(memoryStream);
            encodedText = new EncodedText(readAllBytes, null);
            encodedText.setText(webResponse.toText());
            if (webResponse.getLength() > 0 && readAllBytes.length != webResponse.getLength()) {
                encodedText.setDecodeError(new IllegalStateException(AffineMatrix4.xorDecode("") + readAllBytes.length + TextLine.decodeString("") + webResponse.getLength()));
            }
        } catch (Exception e) {
            encodedText.setDecodeError(e);
        } finally {
            // Cleanup errors are swallowed so that they cannot replace the result or the recorded
            // error.
            if (memoryStream != null) {
                try {
                    memoryStream.close();
                } catch (Exception ignored) {
                }
            }
            if (webResponse != null) {
                try {
                    webResponse.dispose();
                } catch (Exception ignored) {
                }
            }
        }
        return encodedText;
    }

    /**
     * True when the string starts with either of two prefixes; null gives false.
     */
    public static boolean isFileUri(String str) {
        boolean result = false;
        if (str != null) {
            if (str.indexOf(TextLine.decodeString("")) == 0) {
                result = true;
            } else if (str.indexOf(AffineMatrix4.xorDecode("")) == 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Like isFileUri, this tests two prefixes at position 0, and null gives false.
     */
    public static boolean isUncPath(String str) {
        return str != null && (str.indexOf(AffineMatrix4.xorDecode("")) == 0 || str.indexOf(TextLine.decodeString("")) == 0);
    }

    public static boolean isRootedPath(String str) {
        return str != null && (str.indexOf("") == 0 || str.indexOf(AffineMatrix4.xorDecode("")) == 0);
    }

    /**
     * Null returns null, and a blank string is returned untrimmed. A trimmed string that already
     * ends in '/' or '\' is returned trimmed. Otherwise one of two suffixes is appended, chosen by
     * which marker occurs in the original string, or the trimmed string is returned as is when
     * neither test passes.
     */
    public static String normalizePath(String str) {
        String trimWhitespace;
        if (str == null) {
            return null;
        }
        String trimWhitespace2 = StringUtils2.trimWhitespace(str);
        if (trimWhitespace2.length() != 0) {
            char charAt = trimWhitespace2.charAt(trimWhitespace2.length() - 1);
            if (charAt != '/' && charAt != '\\') {
                if (str.indexOf(TextLine.decodeString("")) > -1) {
                    trimWhitespace = StringUtils2.concat2(trimWhitespace2, AffineMatrix4.xorDecode(""));
                } else if (str.indexOf("") <= -1) {
                    return trimWhitespace2;
                } else {
                    trimWhitespace = StringUtils2.concat2(trimWhitespace2, "");
                }
                return trimWhitespace;
            }
            return trimWhitespace2;
        }
        return str;
    }

    /**
     * Trims whitespace and removes at most one trailing '/' or '\'; for example " a/b/ " becomes
     * "a/b" and "a//" becomes "a/". Blank input gives an empty string.
     */
    public static String trimTrailingSlash(String str) {
        if (str == null) {
            return null;
        }
        String trimWhitespace = StringUtils2.trimWhitespace(str);
        return StringUtils2.equalsNullSafe(trimWhitespace, "") ? "" : (trimWhitespace.charAt(trimWhitespace.length() - 1) == '/' || trimWhitespace.charAt(trimWhitespace.length() - 1) == '\\') ? trimWhitespace.substring(0, trimWhitespace.length() - 1) : trimWhitespace;
    }

    /**
     * Mirrors trimTrailingSlash at the front: " //x" becomes "/x".
     */
    public static String trimLeadingSlash(String str) {
        if (str == null) {
            return null;
        }
        String trimWhitespace = StringUtils2.trimWhitespace(str);
        return StringUtils2.equalsNullSafe(trimWhitespace, "") ? "" : (trimWhitespace.charAt(0) == '/' || trimWhitespace.charAt(0) == '\\') ? trimWhitespace.substring(1) : trimWhitespace;
    }

    /**
     * When the trimmed string starts with the tested prefix, its first five characters are
     * dropped, then every leading '/' and '\' is dropped, and one substring is replaced
     * throughout. Otherwise the trimmed string is returned.
     */
    private static String stripFileScheme(String str) {
        if (str == null) {
            return null;
        }
        String trimWhitespace = StringUtils2.trimWhitespace(str);
        boolean startsWith = trimWhitespace.startsWith(TextLine.decodeString(""));
        String stripped = trimWhitespace;
        if (startsWith) {
            stripped = StringUtils2.trimStart(trimWhitespace.substring(5), '/', '\\').replace("", AffineMatrix4.xorDecode(""));
        }
        return stripped;
    }

    /**
     * Files over Integer.MAX_VALUE bytes are rejected because the result is a single array. Reads
     * repeat until the array is full, so a 10-byte file may arrive as 6 bytes and then 4. A read
     * returning 0 before that point throws instead of looping forever. The stream is closed even
     * on failure.
     */
    public static byte[] readFileBytes(String str) {
        FileStream fileStream = new FileStream(str, 3, 1, 3);
        try {
            long size = fileStream.getSize();
            if (size > 2147483647L) {
                throw new RuntimeException(TextLine.decodeString("") + Integer.toString(Integer.MAX_VALUE) + AffineMatrix4.xorDecode(""));
            }
            int remaining = (int) size;
            byte[] data = new byte[remaining];
            int offset = 0;
            while (remaining > 0) {
                int read = fileStream.read(data, offset, remaining);
                if (read != 0) {
                    remaining -= read;
                    offset += read;
                } else {
                    throw new IllegalStateException(TextLine.decodeString(""));
                }
            }
            return data;
        } finally {
            if (fileStream != null) {
                fileStream.close();
            }
        }
    }

    /**
     * Copies the stream in 801-byte chunks until a read returns 0 or less; for example 2000 bytes
     * arrive as 801, 801 and 398. The input stream is left open, and loadFromUrl closes it itself.
     */
    public static byte[] readAllBytes(InputSource inputStream) {
        byte[] buffer = new byte[801];
        ByteArrayStream memoryStream = new ByteArrayStream();
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    return memoryStream.toByteArray();
                }
                memoryStream.write(buffer, 0, read);
            }
        } finally {
            if (memoryStream != null) {
                memoryStream.close();
            }
        }
    }
}
