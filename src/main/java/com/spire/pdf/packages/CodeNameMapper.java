/*
 * Maps a fixed set of integer codes to names, each looked up through one of two string decoders.
 * Any code outside the table is rejected.
 */
package com.spire.pdf.packages;

public class CodeNameMapper {
    public static String codeToName(int code) {
        // Accepted codes are 0 to 4, 65535 to 65540, 131072 to 131076, and 16711680; every other
        // value reaches the default branch.
        switch(code){
            // Code 0 is the only case answered with a literal instead of a decoder call.
            case 0: return "";
            case 1: return AttributeNames.decodeString("");
            case 2: return OpcRelationshipTypes.decodeText("");
            case 3: return AttributeNames.decodeString("");
            case 4: return OpcRelationshipTypes.decodeText("");
            case 65535: return OpcRelationshipTypes.decodeText("");
            case 65536: return OpcRelationshipTypes.decodeText("");
            case 65537: return AttributeNames.decodeString("");
            case 65538: return OpcRelationshipTypes.decodeText("");
            case 65539: return AttributeNames.decodeString("");
            case 65540: return OpcRelationshipTypes.decodeText("");
            case 131072: return AttributeNames.decodeString("");
            case 131073: return AttributeNames.decodeString("");
            case 131074: return OpcRelationshipTypes.decodeText("");
            case 131075: return AttributeNames.decodeString("");
            case 131076: return OpcRelationshipTypes.decodeText("");
            case 16711680: return AttributeNames.decodeString("");
            // Unlisted codes, such as 5, 65541 or any negative number, throw
            // IllegalArgumentException rather than returning null.
            default: throw new IllegalArgumentException(AttributeNames.decodeString(""));
        }
    }
}
