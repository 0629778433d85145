package com.spire.pdf.packages;

/**
 * 类型注册表常量类
 */
public final class TypeRegistry4 extends TypeRegistry {
    public static final int zero = 0;
    @Deprecated
    public static final int one = 1;
    public static final int two = 2;
    @Deprecated
    public static final int three = 3;
    public static final int four = 4;

    static {
        TypeRegistry.register(new TypeRegistration(TypeRegistry4.class, Integer.class));
    }

    private TypeRegistry4() {
    }
}
