package com.spire.pdf.packages;

/**
 * Field info whose name carries a prefix.
 */
public class PrefixedName extends ReflectionFieldInfo {
    private String prefix;

    /**
     * Creates a copy of the given field info with a name prefix.
     *
     * @param field The ReflectionFieldInfo to copy.
     * @param originName The prefix put in front of the field name.
     */
    public PrefixedName(ReflectionFieldInfo field, String originName) {
        super(field.getField(), field.getPosition());
        prefix = originName;
    }

    /**
     * Returns the prefix followed by the field name.
     */
    @Override
    public String getName() {
        return new StringBuilder().insert(0, prefix).append(super.getName()).toString();
    }
}
