/*
 * Loading this class runs its static initializer, which registers a mapping between this class and
 * Integer with TypeRegistry4. The private constructor keeps it from being instantiated.
 */
package com.spire.pdf.packages;

/**
* 整数值类型转换器注册表
 */
public final class IntegerConverterRegistry2 extends TypeRegistry4 {
    public static final int OPEN_TAG = 0x0053;

    public static final int CLOSE_TAG = 0x004e;

    private IntegerConverterRegistry2() {
    }

    static{
        /**
         * 注册转化关联关系
         */
        TypeRegistry4.register(
                new TypeMapping6(
                        IntegerConverterRegistry2.class,
                        Integer.class)
        );
    }
}
