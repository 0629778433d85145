/*
 * Fixes PbeKeyFactory2's arguments: a decoded name, Config2.SETTING_76, true, two zeros and two
 * 64s.
 */
package com.spire.pdf.packages;

public class DefaultSquareStyle extends PbeKeyFactory2 {

    public DefaultSquareStyle() {
        super(MessageText2.decodeString(""),
                Config2.SETTING_76, true,
                0, 0,
                64, 64);
    }
}
