package com.spire.pdf.packages;

/**
 * The colour property of a run's formatting: read from the run's colour property record
 * (red, green, blue and a zero byte) and written as the "#rrggbb" value of its attribute.
 */
public class ColorProperty implements AnnotationSource {
    private String value;

    public ColorProperty() {
    }

    /** Takes the record when it is the colour property; tells whether it was. */
    public boolean tryRead(TaggedValue property) {
        if (OpcodeKind.fromCode(property.getHeader().getId()) != OpcodeKind.COLOR) {
            return false;
        }
        byte[] content = property.getContent();
        StringBuilder sb = new StringBuilder("#");
        for (int i = 0; i < 3; i++) {
            String hex = Integer.toHexString(content[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append('0');
            }
            sb.append(hex);
        }
        this.value = sb.toString();
        return true;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[] { new Attribute2("", this.value) };
    }
}
