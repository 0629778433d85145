/*
 * Turns a request into an encoded document string: it looks up the request URI in a registry and
 * builds a document object from the entry it finds. The handle field persists between calls, so
 * results depend on call order. The first call that gets past the lookups builds a plain document,
 * and later calls rebuild or keep it based on its type and the password. A request of the wrong
 * type, a missing entry or an empty label yields null.
 */
package com.spire.pdf.packages;

public class FileSourceResolver2 {
    /**
     * Last document built. It is reset to null when a type-1 handle is asked for without a
     * password, which makes the next call start over.
     */
    private MessageBase handle;

    public ParameterSpec openResource(String password, WebRequest request, EntryRegistry registry) {
        AsyncOperation requestData = TypeUtil.castTo(request, AsyncOperation.class);
        if (requestData == null) {
            return null;
        } else {
            TextHolder3 resource = registry.getEntry(requestData.getRequestUri(), "");
            if (resource == null) {
                return null;
            } else {
                String name = resource.getLabel();
                String filePath = resource.getDescription();
                String userName = resource.getValue();
                if (name != null && !"".equals(name)) {
                    boolean isDocumentEncrypted = false;
                    // Without an explicit path, split it off the name at the last separator
                    if (StringUtils2.isNullOrEmpty(filePath)) {
                        // For a name like dir\file.pdf with no path, the path becomes dir and the
                        // name becomes file.pdf. Backslash is tried before slash.
                        int index = StringUtils2.indexOfChar(name, '\\');
                        if (index == -1)
                            index = StringUtils2.indexOfChar(name, '/');
                        if (index >= 0) {
                            filePath = StringUtils2.substringRange(name, 0, index);
                            name = StringUtils2.substringFrom(name, index + 1);
                        }
                    }

                    String filePathPrefix = PrefixStrings.decodeString("");

                    if (handle == null) {
                        PlainDocument plainDocument = new PlainDocument();
                        plainDocument.setUserPassword(filePath);
                        plainDocument.setFileName("");
                        // Only this first-time plain document gets flag 0x80000 added; the later
                        // plain branch leaves the flags as constructed.
                        plainDocument.setFlags(plainDocument.getFlags() | 0x80000);
                        handle = plainDocument;
                    } else if (handle.getType() == 1) {
                        if (password == null) {
                            handle = null;
                            return null;
                        }
                        // The password is Base64 text, and its decoded bytes build the
                        // CryptoHeader.
                        CryptoHeader header = new CryptoHeader(DataConverter.decodeBase64(password));
                        if (userName == null) {
                            userName = "";
                        }
                        EncryptedDocument encryptedDocument = new EncryptedDocument(header);
                        encryptedDocument.setUserName(name);
                        encryptedDocument.setOwnerPassword(userName);
                        encryptedDocument.setUserPassword(filePath);
                        handle = encryptedDocument;
                        isDocumentEncrypted = true;
                    } else if (password != null && !StringUtils2.equalsNullSafe(password, StringUtils2.EMPTY)) {
                        isDocumentEncrypted = true;
                    } else {
                        PlainDocument plainDocument = new PlainDocument();
                        plainDocument.setUserPassword(filePath);
                        plainDocument.setFileName("");
                        handle = plainDocument;
                    }

                    // Whichever handle was chosen is serialized, Base64-encoded and prefixed. The
                    // flag tells the caller whether the encrypted path was taken.
                    byte[] blob = handle.getBytes();
                    String str = DataConverter.encodeBase64Whole(blob);
                    str = filePathPrefix + str;
                    return new ParameterSpec(str, isDocumentEncrypted);
                } else {
                    return null;
                }
            }
        }
    }
}
