/*
 * A CodecFilter built around a new CodecEngine, one per instance.
 */
package com.spire.pdf.packages;

public class DefaultLayout extends CodecFilter {

    // 默认构造函数
    public DefaultLayout() {
        super(new CodecEngine());
    }
}
