/*
 * Typed map preloaded with three entries whose values are 0, 1 and 2, the first keyed "None"; the
 * key and value classes go to TypeMapBase.
 */
package com.spire.pdf.packages;

// 定义一个名为OptionsMap的标记类型
public final class OptionsMap extends TypeMapBase{

    // 构造函数，接收两个参数，分别为键和值类型的Class对象
    public OptionsMap(Class keys, Class values) {
        // 调用父类的构造函数，传入键和值类型的Class对象
        super(keys, values);

        this.addEntry("None", 0L);
        this.addEntry(StringDecoder21.decodeString(""), 1L);
        this.addEntry(ConstantKeyOne.decodeString(""), 2L);
    }
}
