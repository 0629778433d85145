/*
 * Configures PbeKeyFactory2 with one fixed set of constructor arguments.
 */
package com.spire.pdf.packages;

public class DefaultStyle extends PbeKeyFactory2 {
    public DefaultStyle() {
        super(GroupList.decodeString(""), null, false, 2, 1, 160, 0);
    }
}
