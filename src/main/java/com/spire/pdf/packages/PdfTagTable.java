/*
 * Constant table of tag descriptors. Five dumper objects, each built from a decoded label and an
 * int code, are gathered in tagGroupOne. Thirty-seven Segment5 entries, each with two decoded
 * strings and an int code, are gathered in tagGroupTwo. Both arrays hold the same objects as the
 * named constants, while TAG_ROOT and TAG_INFO are plain ints outside both arrays.
 */
package com.spire.pdf.packages;

public interface PdfTagTable {

    /**
     * Interface fields are implicitly public static final and are set when the interface is
     * initialized.
     */
    int TAG_ROOT = 1934772034;
    int TAG_INFO = 1229275936;

    /**
     * The label helper alternates between ValueHolder5 and LabelTable across this group.
     */
    DumperBase GROUP_ONE_0 = new DescriptionTagType(ValueHolder5.decode(""), 1684370275);
    DumperBase GROUP_ONE_1 = new DataTagType(LabelTable.decode(""), 1684108385);
    DumperBase GROUP_ONE_2 = new EncryptingStreamWriter(ValueHolder5.decode(""), 1835824483);
    /**
     * Typed as EncodedBlockDumper rather than DumperBase, so callers reach its own members through
     * this field, while the array sees it as a DumperBase.
     */
    EncodedBlockDumper GROUP_ONE_3 = new EncodedBlockDumper(LabelTable.decode(""), 1936287520);
    DumperBase GROUP_ONE_4 = new ByteDumpPrinter(ValueHolder5.decode(""), 1952807028);

    /**
     * Element order matches the suffixes, so tagGroupOne[3] is GROUP_ONE_3. A new dumper constant
     * must also be added here to belong to the group. The array must follow its elements, since
     * initializers run in textual order.
     */
    DumperBase[] tagGroupOne = new DumperBase[] {
            GROUP_ONE_0, GROUP_ONE_1, GROUP_ONE_2, GROUP_ONE_3, GROUP_ONE_4
    };

    /**
     * Each entry takes a LabelTable string, a ValueHolder5 string and an int code; entries 0 to 2
     * run from 1093812784 to 1093812786.
     */
    Segment5 GROUP_TWO_0 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1093812784);
    Segment5 GROUP_TWO_1 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1093812785);
    Segment5 GROUP_TWO_2 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1093812786);
    Segment5 GROUP_TWO_3 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1649957210);
    Segment5 GROUP_TWO_4 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1649693251);
    /**
     * Consecutive codes again, 1110589744 to 1110589746, for entries 5 to 7.
     */
    Segment5 GROUP_TWO_5 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1110589744);
    Segment5 GROUP_TWO_6 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1110589745);
    Segment5 GROUP_TWO_7 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1110589746);
    Segment5 GROUP_TWO_8 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1667329140);
    Segment5 GROUP_TWO_9 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1952543335);
    Segment5 GROUP_TWO_10 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1667785060);
    Segment5 GROUP_TWO_11 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1667789421);
    Segment5 GROUP_TWO_12 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1668051567);
    Segment5 GROUP_TWO_13 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1668051572);
    Segment5 GROUP_TWO_14 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1668313716);
    Segment5 GROUP_TWO_15 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1684893284);
    Segment5 GROUP_TWO_16 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1684890724);
    Segment5 GROUP_TWO_17 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1734438260);
    Segment5 GROUP_TWO_18 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1800688195);
    Segment5 GROUP_TWO_19 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1733843290);
    Segment5 GROUP_TWO_20 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1733579331);
    Segment5 GROUP_TWO_21 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1819635049);
    Segment5 GROUP_TWO_22 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1835360627);
    Segment5 GROUP_TWO_23 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1651208308);
    Segment5 GROUP_TWO_24 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 2004119668);
    Segment5 GROUP_TWO_25 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1852009522);
    Segment5 GROUP_TWO_26 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1919251312);
    /**
     * Entries 27 to 29 use 1886545200 to 1886545202.
     */
    Segment5 GROUP_TWO_27 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1886545200);
    Segment5 GROUP_TWO_28 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1886545201);
    Segment5 GROUP_TWO_29 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1886545202);
    /**
     * Shares code 1684370275 with GROUP_ONE_0, so a search by code across both groups finds two
     * matches.
     */
    Segment5 GROUP_TWO_30 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1684370275);
    Segment5 GROUP_TWO_31 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1886610801);
    Segment5 GROUP_TWO_32 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1918392666);
    Segment5 GROUP_TWO_33 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1918128707);
    Segment5 GROUP_TWO_34 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1952801640);
    Segment5 GROUP_TWO_35 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1987405156);
    Segment5 GROUP_TWO_36 = new Segment5(LabelTable.decode(""), ValueHolder5.decode(""), 1986618743);

    /**
     * Index n holds GROUP_TWO_n, 37 entries in all; an entry left out of this list cannot be
     * reached through the array.
     */
    Segment5[] tagGroupTwo = new Segment5[] {
            GROUP_TWO_0, GROUP_TWO_1, GROUP_TWO_2, GROUP_TWO_3, GROUP_TWO_4, GROUP_TWO_5,
            GROUP_TWO_6, GROUP_TWO_7, GROUP_TWO_8, GROUP_TWO_9, GROUP_TWO_10, GROUP_TWO_11,
            GROUP_TWO_12, GROUP_TWO_13, GROUP_TWO_14, GROUP_TWO_15, GROUP_TWO_16, GROUP_TWO_17,
            GROUP_TWO_18, GROUP_TWO_19, GROUP_TWO_20, GROUP_TWO_21, GROUP_TWO_22, GROUP_TWO_23,
            GROUP_TWO_24, GROUP_TWO_25, GROUP_TWO_26, GROUP_TWO_27, GROUP_TWO_28, GROUP_TWO_29,
            GROUP_TWO_30, GROUP_TWO_31, GROUP_TWO_32, GROUP_TWO_33, GROUP_TWO_34, GROUP_TWO_35,
            GROUP_TWO_36
    };
}
