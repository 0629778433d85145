/*
 * Fills a fixed table of names paired with numeric values from EncodingNames, entirely within the
 * constructor. The table and any lookup on it belong to TypeMapBase, which receives the two Class
 * arguments unchanged. Seventy entries are added in order, entry1 through entry70, each through
 * the private helper. A few names are written as literals; the rest come from the decodeString
 * helpers of RandomUtil and ValueStore.
 */
package com.spire.pdf.packages;

public final class EncodingMap3 extends TypeMapBase {

    public EncodingMap3(Class firstClass, Class secondClass) {
        // The base is built before any entry is added, so every addition goes to an initialised
        // table.
        super(firstClass, secondClass);
        // entry1, entry9, entry21, entry43 and entry68 take their names as plain literals instead
        // of through a decode helper.
        hexToPdf417("", EncodingNames.entry1);
        // From here the two decode helpers alternate from one decoded entry to the next, and the
        // literal entries do not count in that alternation. For example, entry8 uses RandomUtil,
        // entry9 is a literal, and entry10 uses ValueStore.
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry2);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry3);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry4);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry5);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry6);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry7);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry8);
        hexToPdf417("", EncodingNames.entry9);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry10);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry11);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry12);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry13);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry14);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry15);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry16);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry17);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry18);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry19);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry20);
        hexToPdf417("", EncodingNames.entry21);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry22);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry23);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry24);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry25);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry26);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry27);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry28);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry29);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry30);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry31);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry32);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry33);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry34);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry35);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry36);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry37);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry38);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry39);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry40);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry41);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry42);
        hexToPdf417("", EncodingNames.entry43);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry44);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry45);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry46);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry47);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry48);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry49);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry50);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry51);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry52);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry53);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry54);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry55);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry56);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry57);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry58);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry59);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry60);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry61);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry62);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry63);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry64);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry65);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry66);
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry67);
        // The only entry whose name is readable text; its value is EncodingNames.entry68.
        hexToPdf417("URI", EncodingNames.entry68);
        hexToPdf417(ValueStore.decodeString(""), EncodingNames.entry69);
        // The last entry. Once the constructor returns, the table holds all seventy additions in
        // this order.
        hexToPdf417(RandomUtil.decodeString(""), EncodingNames.entry70);
    }

    /** Adds one named encoding value to the table. */
    private void hexToPdf417(String name, long value) {
        addValue(name, value);
    }
}
