package com.spire.pdf.packages;

/**
 * The action property of a control's formatting, as its property record gives it: the record's
 * bytes, kept as they are and written as the hexadecimal value of its attribute.
 */
public class Appearance implements AnnotationSource {
    private final byte[] content;

    public Appearance(TaggedValue record) {
        byte[] bytes = record.getContent();
        this.content = bytes == null ? new byte[0] : bytes.clone();
    }

    @Override
    public Attribute2[] getAttributes() {
        StringBuilder hex = new StringBuilder(content.length * 2);
        for (int i = 0; i < content.length; i++) {
            String digits = Integer.toHexString(content[i] & 0xFF);
            if (digits.length() < 2) {
                hex.append('0');
            }
            hex.append(digits);
        }
        return new Attribute2[] { new Attribute2("", hex.toString()) };
    }
}
