/*
 * Represents a culture identified by a numeric id and a name, converting between the two through a
 * static name table and attaching per-culture code page rows, collation, formatting data and
 * calendars. Instances come from the constructors or from getCultureByName and getCultureById,
 * which share one lock and register each culture in both an id cache and a lower-cased-name cache.
 * A constructor resolves the id or name, checks it with isValidLcid, and then initFromLcid loads
 * calendar, collation and formatting data from CultureTables. Code page encoding, number info,
 * calendars and the Java Locale are built on first access and kept in fields. Static
 * initialization runs in a fixed order: the name table is filled, the known-id set is copied from
 * it, the code page rows are registered, and only then are the restricted-id list set and the
 * invariant culture built.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Holds one culture's id and name plus lazily filled views of its data; the formatting data is
 * handed out through getAdapter, and copies are made with deepClone or copyCulture.
 */
public class CultureInfo implements DeepCloneable, FormatProvider2, Cloneable {
    /**
     * Set from CultureTables.getGlyphType during initFromLcid and filled again lazily by
     * getCalendarInfo if it is still null.
     */
    private CalendarInfo calendarInfo;
    /**
     * Filled on the first getCalendars call; copyCulture clones this array, so a copy never shares
     * it with the source.
     */
    private CalendarInfo[] calendars;
    /**
     * Public and lazily created by getCodePageEncoding; a value assigned here directly is returned
     * as is, without the code page table lookup.
     */
    public CodePageEncoding2 codePageEncoding = null;
    /**
     * Public and created on demand by getNumberInfo, which passes this culture to the NumberInfo
     * constructor.
     */
    public NumberInfo numberInfo;
    /**
     * Built eagerly in initFromLcid unless the id is restricted while ignoreCustom is true,
     * otherwise lazily by getCollation; setCollation and deepClone replace it.
     */
    private PrintSettings collation;
    /**
     * The name exactly as given to a name-based constructor, or the table key found by
     * nameFromLcid for an id-based one; toJavaLocale splits it on hyphens.
     */
    private String name;
    /**
     * A Boolean rather than a boolean so that the private constructor can leave it null;
     * isUserOverride reads null as false.
     */
    private Boolean userOverride;
    /**
     * Set to true only on the instance built in the static initializer; copyCulture does not carry
     * it over, so a copy reports false.
     */
    private boolean invariant = false;
    /**
     * Defaults to true and is changed only by the (boolean, String) constructor; together with the
     * restricted check it decides whether ids are remapped and whether collation may be used.
     */
    private boolean ignoreCustom = true;
    /**
     * Cache for toJavaLocale, filled the first time that method sees this culture and never reset,
     * so later changes to the name are not reflected.
     */
    private Locale locale = null;
    /**
     * Formatting data copied field by field from CultureTables.getFont; getCultureData builds it
     * lazily when initFromLcid left it null.
     */
    private FormatSettings cultureData = null;

    /**
     * The only monitor guarding both cache maps; getCultureByName and getCultureById each hold it
     * for the whole lookup-then-register sequence so the two maps are updated together.
     */
    private final static Object cacheLock = new Object();

    /**
     * Raw map from a lower-cased culture name to its CultureInfo, so lookups through
     * getCultureByName ignore case.
     */
    private static HashMap cacheByLower = new HashMap();
    /**
     * Raw map from an Integer id to its CultureInfo; every cache hit or miss in either lookup
     * method writes the result into this map as well.
     */
    private static HashMap cacheById = new HashMap();

    /**
     * Name-to-id table filled by the static block below; the same id can appear under more than
     * one name (1132 is entered twice), so a reverse search by id returns whichever matching key
     * the map's iteration reaches first.
     */
    private static HashMap<String, Integer> nameToLcid = new HashMap<String, Integer>();

    static {
        nameToLcid.put("", 0x007f);
        nameToLcid.put(StringDecoderC5.decodeString(""), 54);
        nameToLcid.put(CipherEngine.decodeString(""), 1078);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1118);
        nameToLcid.put(CipherEngine.decodeString(""), 1);
        nameToLcid.put(StringDecoderC5.decodeString(""), 14337);
        nameToLcid.put(CipherEngine.decodeString(""), 15361);
        nameToLcid.put(StringDecoderC5.decodeString(""), 5121);
        nameToLcid.put(CipherEngine.decodeString(""), 3073);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2049);
        nameToLcid.put(CipherEngine.decodeString(""), 11265);
        nameToLcid.put(StringDecoderC5.decodeString(""), 13313);
        nameToLcid.put(CipherEngine.decodeString(""), 12289);
        nameToLcid.put(StringDecoderC5.decodeString(""), 4097);
        nameToLcid.put(CipherEngine.decodeString(""), 6145);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1146);
        nameToLcid.put(CipherEngine.decodeString(""), 8193);
        nameToLcid.put(StringDecoderC5.decodeString(""), 16385);
        nameToLcid.put(CipherEngine.decodeString(""), 1025);
        nameToLcid.put(StringDecoderC5.decodeString(""), 10241);
        nameToLcid.put(CipherEngine.decodeString(""), 7169);
        nameToLcid.put(StringDecoderC5.decodeString(""), 9217);
        nameToLcid.put(CipherEngine.decodeString(""), 1101);
        nameToLcid.put(StringDecoderC5.decodeString(""), 44);
        nameToLcid.put(CipherEngine.decodeString(""), 2092);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1068);
        nameToLcid.put(CipherEngine.decodeString(""), 1133);
        nameToLcid.put(StringDecoderC5.decodeString(""), 35);
        nameToLcid.put(CipherEngine.decodeString(""), 1059);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2);
        nameToLcid.put(CipherEngine.decodeString(""), 1026);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2117);
        nameToLcid.put(CipherEngine.decodeString(""), 1093);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1105);
        nameToLcid.put(CipherEngine.decodeString(""), 1150);
        nameToLcid.put(StringDecoderC5.decodeString(""), 8218);
        nameToLcid.put(CipherEngine.decodeString(""), 5146);
        nameToLcid.put("", 3);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1027);
        nameToLcid.put(CipherEngine.decodeString(""), 1155);
        nameToLcid.put("", 5);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1029);
        nameToLcid.put(CipherEngine.decodeString(""), 1106);
        nameToLcid.put(StringDecoderC5.decodeString(""), 6);
        nameToLcid.put(CipherEngine.decodeString(""), 1030);
        nameToLcid.put(StringDecoderC5.decodeString(""), 7);
        nameToLcid.put(CipherEngine.decodeString(""), 3079);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2055);
        nameToLcid.put(CipherEngine.decodeString(""), 1031);
        nameToLcid.put(StringDecoderC5.decodeString(""), 5127);
        nameToLcid.put(CipherEngine.decodeString(""), 4103);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2094);
        nameToLcid.put(CipherEngine.decodeString(""), 101);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1125);
        nameToLcid.put(CipherEngine.decodeString(""), 8);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1032);
        nameToLcid.put(CipherEngine.decodeString(""), 9);
        nameToLcid.put(StringDecoderC5.decodeString(""), 9225);
        nameToLcid.put(CipherEngine.decodeString(""), 3081);
        nameToLcid.put(StringDecoderC5.decodeString(""), 10249);
        nameToLcid.put(CipherEngine.decodeString(""), 4105);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2057);
        nameToLcid.put(CipherEngine.decodeString(""), 6153);
        nameToLcid.put(StringDecoderC5.decodeString(""), 16393);
        nameToLcid.put(CipherEngine.decodeString(""), 8201);
        nameToLcid.put(StringDecoderC5.decodeString(""), 17417);
        nameToLcid.put(CipherEngine.decodeString(""), 5129);
        nameToLcid.put(StringDecoderC5.decodeString(""), 13321);
        nameToLcid.put(CipherEngine.decodeString(""), 18441);
        nameToLcid.put(StringDecoderC5.decodeString(""), 11273);
        nameToLcid.put(CipherEngine.decodeString(""), 1033);
        nameToLcid.put(StringDecoderC5.decodeString(""), 7177);
        nameToLcid.put(CipherEngine.decodeString(""), 12297);
        nameToLcid.put(StringDecoderC5.decodeString(""), 10);
        nameToLcid.put(CipherEngine.decodeString(""), 11274);
        nameToLcid.put(StringDecoderC5.decodeString(""), 16394);
        nameToLcid.put(CipherEngine.decodeString(""), 13322);
        nameToLcid.put(StringDecoderC5.decodeString(""), 9226);
        nameToLcid.put(CipherEngine.decodeString(""), 5130);
        nameToLcid.put(StringDecoderC5.decodeString(""), 7178);
        nameToLcid.put(CipherEngine.decodeString(""), 12298);
        nameToLcid.put(StringDecoderC5.decodeString(""), 3082);
        nameToLcid.put(CipherEngine.decodeString(""), 4106);
        nameToLcid.put(StringDecoderC5.decodeString(""), 18442);
        nameToLcid.put(CipherEngine.decodeString(""), 2058);
        nameToLcid.put(StringDecoderC5.decodeString(""), 19466);
        nameToLcid.put(CipherEngine.decodeString(""), 6154);
        nameToLcid.put(StringDecoderC5.decodeString(""), 10250);
        nameToLcid.put(CipherEngine.decodeString(""), 20490);
        nameToLcid.put(StringDecoderC5.decodeString(""), 15370);
        nameToLcid.put(CipherEngine.decodeString(""), 17418);
        nameToLcid.put(StringDecoderC5.decodeString(""), 21514);
        nameToLcid.put(CipherEngine.decodeString(""), 14346);
        nameToLcid.put(StringDecoderC5.decodeString(""), 8202);
        nameToLcid.put(CipherEngine.decodeString(""), 37);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1061);
        nameToLcid.put(CipherEngine.decodeString(""), 45);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1069);
        nameToLcid.put(CipherEngine.decodeString(""), 41);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1065);
        nameToLcid.put(CipherEngine.decodeString(""), 11);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1035);
        nameToLcid.put(CipherEngine.decodeString(""), 1124);
        nameToLcid.put(StringDecoderC5.decodeString(""), 56);
        nameToLcid.put(CipherEngine.decodeString(""), 1080);
        nameToLcid.put(StringDecoderC5.decodeString(""), 12);
        nameToLcid.put(CipherEngine.decodeString(""), 2060);
        nameToLcid.put(StringDecoderC5.decodeString(""), 3084);
        nameToLcid.put("", 4108);
        nameToLcid.put(CipherEngine.decodeString(""), 1036);
        nameToLcid.put(StringDecoderC5.decodeString(""), 5132);
        nameToLcid.put(CipherEngine.decodeString(""), 6156);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1122);
        nameToLcid.put(CipherEngine.decodeString(""), 2108);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1169);
        nameToLcid.put(CipherEngine.decodeString(""), 86);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1110);
        nameToLcid.put(CipherEngine.decodeString(""), 1156);
        nameToLcid.put(StringDecoderC5.decodeString(""), 71);
        nameToLcid.put(CipherEngine.decodeString(""), 1095);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1128);
        nameToLcid.put(CipherEngine.decodeString(""), 13);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1037);
        nameToLcid.put(CipherEngine.decodeString(""), 57);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1081);
        nameToLcid.put(CipherEngine.decodeString(""), 26);
        nameToLcid.put(StringDecoderC5.decodeString(""), 4122);
        nameToLcid.put(CipherEngine.decodeString(""), 1050);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1070);
        nameToLcid.put(CipherEngine.decodeString(""), 14);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1038);
        nameToLcid.put(CipherEngine.decodeString(""), 43);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1067);
        nameToLcid.put("", 33);
        nameToLcid.put(CipherEngine.decodeString(""), 1057);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1136);
        nameToLcid.put(CipherEngine.decodeString(""), 1144);
        nameToLcid.put(StringDecoderC5.decodeString(""), 15);
        nameToLcid.put(CipherEngine.decodeString(""), 1039);
        nameToLcid.put(StringDecoderC5.decodeString(""), 16);
        nameToLcid.put(CipherEngine.decodeString(""), 2064);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1040);
        nameToLcid.put(CipherEngine.decodeString(""), 1117);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2141);
        nameToLcid.put(CipherEngine.decodeString(""), 17);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1041);
        nameToLcid.put(CipherEngine.decodeString(""), 55);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1079);
        nameToLcid.put(CipherEngine.decodeString(""), 63);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1087);
        nameToLcid.put(CipherEngine.decodeString(""), 1135);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1107);
        nameToLcid.put(CipherEngine.decodeString(""), 75);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1099);
        nameToLcid.put(CipherEngine.decodeString(""), 18);
        nameToLcid.put(StringDecoderC5.decodeString(""), 87);
        nameToLcid.put(CipherEngine.decodeString(""), 1111);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1042);
        nameToLcid.put(CipherEngine.decodeString(""), 64);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1088);
        nameToLcid.put(CipherEngine.decodeString(""), 1134);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1108);
        nameToLcid.put(CipherEngine.decodeString(""), 39);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1063);
        nameToLcid.put(CipherEngine.decodeString(""), 38);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1062);
        nameToLcid.put(CipherEngine.decodeString(""), 1153);
        nameToLcid.put(StringDecoderC5.decodeString(""), 47);
        nameToLcid.put(CipherEngine.decodeString(""), 1071);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1100);
        nameToLcid.put(CipherEngine.decodeString(""), 80);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1104);
        nameToLcid.put(CipherEngine.decodeString(""), 2128);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1148);
        nameToLcid.put(CipherEngine.decodeString(""), 78);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1102);
        nameToLcid.put(CipherEngine.decodeString(""), 62);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2110);
        nameToLcid.put(CipherEngine.decodeString(""), 1086);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1082);
        nameToLcid.put(CipherEngine.decodeString(""), 1044);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1121);
        nameToLcid.put(CipherEngine.decodeString(""), 19);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2067);
        nameToLcid.put(CipherEngine.decodeString(""), 1043);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2068);
        nameToLcid.put("", 20);
        nameToLcid.put(CipherEngine.decodeString(""), 1132);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1132);
        nameToLcid.put(CipherEngine.decodeString(""), 1154);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1096);
        nameToLcid.put(CipherEngine.decodeString(""), 70);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1094);
        nameToLcid.put(CipherEngine.decodeString(""), 21);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1045);
        nameToLcid.put(CipherEngine.decodeString(""), 1164);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1123);
        nameToLcid.put(CipherEngine.decodeString(""), 22);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1046);
        nameToLcid.put(CipherEngine.decodeString(""), 2070);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1158);
        nameToLcid.put(CipherEngine.decodeString(""), 1131);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2155);
        nameToLcid.put(CipherEngine.decodeString(""), 3179);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1047);
        nameToLcid.put(CipherEngine.decodeString(""), 24);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1048);
        nameToLcid.put(CipherEngine.decodeString(""), 25);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1049);
        nameToLcid.put(CipherEngine.decodeString(""), 1159);
        nameToLcid.put(StringDecoderC5.decodeString(""), 79);
        nameToLcid.put(CipherEngine.decodeString(""), 1157);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1103);
        nameToLcid.put(CipherEngine.decodeString(""), 3131);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1083);
        nameToLcid.put(CipherEngine.decodeString(""), 2107);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1115);
        nameToLcid.put(CipherEngine.decodeString(""), 27);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1051);
        nameToLcid.put(CipherEngine.decodeString(""), 36);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1060);
        nameToLcid.put(CipherEngine.decodeString(""), 6203);
        nameToLcid.put(StringDecoderC5.decodeString(""), 7227);
        nameToLcid.put(CipherEngine.decodeString(""), 4155);
        nameToLcid.put(StringDecoderC5.decodeString(""), 5179);
        nameToLcid.put(CipherEngine.decodeString(""), 9275);
        nameToLcid.put(StringDecoderC5.decodeString(""), 8251);
        nameToLcid.put(CipherEngine.decodeString(""), 28);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1052);
        nameToLcid.put(CipherEngine.decodeString(""), 31770);
        nameToLcid.put(StringDecoderC5.decodeString(""), 7194);
        nameToLcid.put(CipherEngine.decodeString(""), 3098);
        nameToLcid.put(StringDecoderC5.decodeString(""), 12314);
        nameToLcid.put(CipherEngine.decodeString(""), 10266);
        nameToLcid.put(StringDecoderC5.decodeString(""), 6170);
        nameToLcid.put(CipherEngine.decodeString(""), 2074);
        nameToLcid.put(StringDecoderC5.decodeString(""), 11290);
        nameToLcid.put(CipherEngine.decodeString(""), 9242);
        nameToLcid.put(StringDecoderC5.decodeString(""), 29);
        nameToLcid.put(CipherEngine.decodeString(""), 2077);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1053);
        nameToLcid.put(CipherEngine.decodeString(""), 65);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1089);
        nameToLcid.put(CipherEngine.decodeString(""), 90);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1114);
        nameToLcid.put(CipherEngine.decodeString(""), 73);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1097);
        nameToLcid.put(CipherEngine.decodeString(""), 74);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1098);
        nameToLcid.put(CipherEngine.decodeString(""), 1064);
        nameToLcid.put(StringDecoderC5.decodeString(""), 30);
        nameToLcid.put(CipherEngine.decodeString(""), 1054);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1090);
        nameToLcid.put(CipherEngine.decodeString(""), 1074);
        nameToLcid.put(StringDecoderC5.decodeString(""), 31);
        nameToLcid.put(CipherEngine.decodeString(""), 1055);
        nameToLcid.put(StringDecoderC5.decodeString(""), 68);
        nameToLcid.put(CipherEngine.decodeString(""), 1092);
        nameToLcid.put(StringDecoderC5.decodeString(""), 2143);
        nameToLcid.put(CipherEngine.decodeString(""), 1152);
        nameToLcid.put(StringDecoderC5.decodeString(""), 34);
        nameToLcid.put(CipherEngine.decodeString(""), 1058);
        nameToLcid.put(StringDecoderC5.decodeString(""), 32);
        nameToLcid.put(CipherEngine.decodeString(""), 1056);
        nameToLcid.put(StringDecoderC5.decodeString(""), 67);
        nameToLcid.put(CipherEngine.decodeString(""), 2115);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1091);
        nameToLcid.put(CipherEngine.decodeString(""), 42);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1066);
        nameToLcid.put(CipherEngine.decodeString(""), 1160);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1076);
        nameToLcid.put(CipherEngine.decodeString(""), 30724);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1130);
        nameToLcid.put(CipherEngine.decodeString(""), 4);
        nameToLcid.put(StringDecoderC5.decodeString(""), 31748);
        nameToLcid.put(CipherEngine.decodeString(""), 2052);
        nameToLcid.put(StringDecoderC5.decodeString(""), 3076);
        nameToLcid.put(CipherEngine.decodeString(""), 5124);
        nameToLcid.put(StringDecoderC5.decodeString(""), 4100);
        nameToLcid.put(CipherEngine.decodeString(""), 1028);
        nameToLcid.put(StringDecoderC5.decodeString(""), 1077);
    }

    /**
     * Must be declared after the block that fills nameToLcid, because the set copies the map's
     * values at that point; nameFromLcid uses it to reject an unknown id without scanning every
     * entry.
     */
    private final static HashSet<Integer> knownLcids = new HashSet<>(nameToLcid.values());

    /**
     * Per-id code page rows, keyed by the same ids as nameToLcid and read only by
     * getCodePageEncoding.
     */
    private static HashMap<Integer, CodePointTable> codePageInfos = new HashMap<Integer, CodePointTable>();
    /**
     * Stores a CodePointTable built from ansi, ebcdic, mac, oem and decSep under the given id;
     * registering the same id twice keeps the later row.
     */
    private static void registerCodePage(int lcid, int ansi, int ebcdic, int mac, int oem, char decSep, boolean mirror) {
        CodePointTable tuple = new CodePointTable(ansi, ebcdic, mac, oem, decSep);
        codePageInfos.put(lcid, tuple);
    }

    static {

        // One row per id; an id with no row here still resolves to a name, but getCodePageEncoding
        // throws for it, and so does copyCulture, which calls that getter.
        registerCodePage(0x007f, 1252, 37, 10000, 437, ',', false);
        registerCodePage(54, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1078, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1118, 0, 500, 2, 1, '\u1363', false);
        registerCodePage(1, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(14337, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(15361, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(5121, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(3073, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(2049, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(11265, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(13313, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(12289, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(4097, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(6145, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1146, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(8193, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(16385, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1025, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(10241, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(7169, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(9217, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1101, 0, 500, 2, 1, ',', false);
        registerCodePage(44, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(2092, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1068, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(1133, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(35, 1251, 500, 10007, 866, ';', false);
        registerCodePage(1059, 1251, 500, 10007, 866, ';', false);
        registerCodePage(2, 1251, 20420, 10007, 866, ';', false);
        registerCodePage(1026, 1251, 20420, 10007, 866, ';', false);
        registerCodePage(2117, 0, 500, 2, 1, ',', false);
        registerCodePage(1093, 0, 500, 2, 1, ',', false);
        registerCodePage(1105, 0, 500, 2, 1, ',', false);
        registerCodePage(1150, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(8218, 1251, 870, 10082, 855, ';', false);
        registerCodePage(5146, 1250, 870, 10082, 852, ';', false);
        registerCodePage(3, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1027, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1155, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(5, 1250, 500, 10029, 852, ';', false);
        registerCodePage(1029, 1250, 500, 10029, 852, ';', false);
        registerCodePage(1106, 1252, 20285, 10000, 850, ',', false);
        registerCodePage(6, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1030, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(7, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(3079, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(2055, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(1031, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(5127, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(4103, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(2094, 1252, 870, 10000, 850, ';', false);
        registerCodePage(101, 0, 500, 2, 1, '\u060c', true);
        registerCodePage(1125, 0, 500, 2, 1, '\u060c', true);
        registerCodePage(8, 1253, 20273, 10006, 737, ';', false);
        registerCodePage(1032, 1253, 20273, 10006, 737, ';', false);
        registerCodePage(9, 1252, 37, 10000, 437, ',', false);
        registerCodePage(9225, 1252, 500, 10000, 850, ',', false);
        registerCodePage(3081, 1252, 500, 10000, 850, ',', false);
        registerCodePage(10249, 1252, 500, 10000, 850, ';', false);
        registerCodePage(4105, 1252, 37, 10000, 850, ',', false);
        registerCodePage(2057, 1252, 20285, 10000, 850, ',', false);
        registerCodePage(6153, 1252, 500, 10000, 850, ',', false);
        registerCodePage(16393, 1252, 37, 10000, 437, ',', false);
        registerCodePage(8201, 1252, 500, 10000, 850, ',', false);
        registerCodePage(17417, 1252, 37, 10000, 437, ',', false);
        registerCodePage(5129, 1252, 500, 10000, 850, ',', false);
        registerCodePage(13321, 1252, 500, 10000, 437, ',', false);
        registerCodePage(18441, 1252, 37, 10000, 437, ',', false);
        registerCodePage(11273, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1033, 1252, 37, 10000, 437, ',', false);
        registerCodePage(7177, 1252, 500, 10000, 437, ',', false);
        registerCodePage(12297, 1252, 500, 10000, 437, ',', false);
        registerCodePage(10, 1252, 20284, 10000, 850, ';', false);
        registerCodePage(11274, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(16394, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(13322, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(9226, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(5130, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(7178, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(12298, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(3082, 1252, 20284, 10000, 850, ';', false);
        registerCodePage(4106, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(18442, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(2058, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(19466, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(6154, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(10250, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(20490, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(15370, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(17418, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(21514, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(14346, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(8202, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(37, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1061, 1257, 500, 10029, 775, ';', false);
        registerCodePage(45, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1069, 1252, 500, 10000, 850, ';', false);
        registerCodePage(41, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1065, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(11, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1035, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1124, 1252, 500, 10000, 437, ',', false);
        registerCodePage(56, 1252, 20277, 10079, 850, ';', false);
        registerCodePage(1080, 1252, 20277, 10079, 850, ';', false);
        registerCodePage(12, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(2060, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(3084, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(4108, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1036, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(5132, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(6156, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1122, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2108, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1169, 1252, 20285, 10000, 850, ',', false);
        registerCodePage(86, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1110, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1156, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(71, 0, 500, 2, 1, ',', false);
        registerCodePage(1095, 0, 500, 2, 1, ',', false);
        registerCodePage(1128, 1252, 37, 10000, 437, ',', false);
        registerCodePage(13, 1255, 500, 10005, 862, ',', true);
        registerCodePage(1037, 1255, 500, 10005, 862, ',', true);
        registerCodePage(57, 0, 500, 2, 1, ',', false);
        registerCodePage(1081, 0, 500, 2, 1, ',', false);
        registerCodePage(26, 1250, 500, 10082, 852, ';', false);
        registerCodePage(4122, 1250, 870, 10082, 852, ';', false);
        registerCodePage(1050, 1250, 500, 10082, 852, ';', false);
        registerCodePage(1070, 1252, 870, 10000, 850, ';', false);
        registerCodePage(14, 1250, 500, 10029, 852, ';', false);
        registerCodePage(1038, 1250, 500, 10029, 852, ';', false);
        registerCodePage(43, 0, 500, 2, 1, ',', false);
        registerCodePage(1067, 0, 500, 2, 1, ',', false);
        registerCodePage(33, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1057, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1136, 1252, 37, 10000, 437, ',', false);
        registerCodePage(1144, 0, 500, 2, 1, ',', false);
        registerCodePage(15, 1252, 20871, 10079, 850, ';', false);
        registerCodePage(1039, 1252, 20871, 10079, 850, ';', false);
        registerCodePage(16, 1252, 20280, 10000, 850, ';', false);
        registerCodePage(2064, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1040, 1252, 20280, 10000, 850, ';', false);
        registerCodePage(1117, 0, 500, 2, 1, ',', false);
        registerCodePage(2141, 1252, 37, 10000, 437, ',', false);
        registerCodePage(17, 932, 20290, 10001, 932, ',', false);
        registerCodePage(1041, 932, 20290, 10001, 932, ',', false);
        registerCodePage(55, 0, 500, 2, 1, ';', false);
        registerCodePage(1079, 0, 500, 2, 1, ';', false);
        registerCodePage(63, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1087, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1135, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1107, 0, 500, 2, 1, ',', false);
        registerCodePage(75, 0, 500, 2, 1, ',', false);
        registerCodePage(1099, 0, 500, 2, 1, ',', false);
        registerCodePage(18, 949, 20833, 10003, 949, ',', false);
        registerCodePage(87, 0, 500, 2, 1, ',', false);
        registerCodePage(1111, 0, 500, 2, 1, ',', false);
        registerCodePage(1042, 949, 20833, 10003, 949, ',', false);
        registerCodePage(64, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1088, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1134, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1108, 0, 500, 2, 1, ',', false);
        registerCodePage(39, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1063, 1257, 500, 10029, 775, ';', false);
        registerCodePage(38, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1062, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1153, 0, 500, 2, 1, ',', false);
        registerCodePage(47, 1251, 500, 10007, 866, ';', false);
        registerCodePage(1071, 1251, 500, 10007, 866, ';', false);
        registerCodePage(1100, 0, 500, 2, 1, ',', false);
        registerCodePage(80, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1104, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(2128, 0, 500, 2, 1, ',', false);
        registerCodePage(1148, 1252, 37, 10000, 850, ',', false);
        registerCodePage(78, 0, 500, 2, 1, ',', false);
        registerCodePage(1102, 0, 500, 2, 1, ',', false);
        registerCodePage(62, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2110, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1086, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1082, 0, 500, 2, 1, ',', false);
        registerCodePage(1044, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1121, 0, 500, 2, 1, ',', false);
        registerCodePage(19, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2067, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1043, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2068, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(20, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1132, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1154, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1096, 0, 500, 2, 1, ',', false);
        registerCodePage(70, 0, 500, 2, 1, ',', false);
        registerCodePage(1094, 0, 500, 2, 1, ',', false);
        registerCodePage(21, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1045, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1164, 1256, 20420, 10004, 720, ';', false);
        registerCodePage(1123, 0, 500, 2, 1, ';', false);
        registerCodePage(22, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1046, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2070, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1158, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(1131, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(2155, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(3179, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(1047, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(24, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1048, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(25, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1049, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1159, 1252, 37, 10000, 437, ';', false);
        registerCodePage(79, 0, 500, 2, 1, ',', false);
        registerCodePage(1157, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1103, 0, 500, 2, 1, ',', false);
        registerCodePage(3131, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1083, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(2107, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1115, 0, 500, 2, 1, ',', false);
        registerCodePage(27, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1051, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(36, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1060, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(6203, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(7227, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(4155, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(5179, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(9275, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(8251, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(28, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1052, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(31770, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(7194, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(3098, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(12314, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(10266, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(6170, 1250, 870, 10082, 852, ';', false);
        registerCodePage(2074, 1250, 500, 10029, 852, ';', false);
        registerCodePage(11290, 1250, 500, 10029, 852, ';', false);
        registerCodePage(9242, 1250, 500, 10029, 852, ';', false);
        registerCodePage(29, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(2077, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1053, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(65, 1252, 500, 10000, 437, ',', false);
        registerCodePage(1089, 1252, 500, 10000, 437, ',', false);
        registerCodePage(90, 0, 500, 2, 1, ',', true);
        registerCodePage(1114, 0, 500, 2, 1, ',', true);
        registerCodePage(73, 0, 500, 2, 1, ',', false);
        registerCodePage(1097, 0, 500, 2, 1, ',', false);
        registerCodePage(74, 0, 500, 2, 1, ',', false);
        registerCodePage(1098, 0, 500, 2, 1, ',', false);
        registerCodePage(1064, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(30, 874, 20838, 10021, 874, ',', false);
        registerCodePage(1054, 874, 20838, 10021, 874, ',', false);
        registerCodePage(1090, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1074, 1252, 500, 10000, 850, ',', false);
        registerCodePage(31, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(1055, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(68, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1092, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(2143, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1152, 1256, 20420, 10004, 720, ',', false);
        registerCodePage(34, 1251, 500, 10017, 866, ';', false);
        registerCodePage(1058, 1251, 500, 10017, 866, ';', false);
        registerCodePage(32, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1056, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(67, 1254, 500, 10029, 857, ';', false);
        registerCodePage(2115, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1091, 1254, 500, 10029, 857, ';', false);
        registerCodePage(42, 1258, 500, 10000, 1258, ',', false);
        registerCodePage(1066, 1258, 500, 10000, 1258, ',', false);
        registerCodePage(1160, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1076, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1130, 1252, 37, 10000, 437, ',', false);
        registerCodePage(4, 936, 500, 10008, 936, ',', false);
        registerCodePage(31748, 950, 500, 10002, 950, ',', false);
        registerCodePage(2052, 936, 500, 10008, 936, ',', false);
        registerCodePage(3076, 950, 500, 10002, 950, ',', false);
        registerCodePage(5124, 950, 500, 10002, 950, ',', false);
        registerCodePage(4100, 936, 500, 10008, 936, ',', false);
        registerCodePage(1028, 950, 500, 10002, 950, ',', false);
        registerCodePage(1077, 1252, 500, 10000, 850, ',', false);

        // Has to be assigned before the invariant culture is constructed, because initFromLcid
        // calls isRestrictedId, which iterates this array and would fail on null; with an empty
        // array no id counts as restricted.
        restrictedLcids = new int[]{};
        // The invariant instance is built directly here rather than through getCultureByName, so
        // it is not placed in either cache and is reachable only through getCachedInvariant.
        CultureInfo invariantCulture = new CultureInfo(127, false);
        invariantCulture.invariant = true;
        sInvariantCulture = invariantCulture;
    }

    /**
     * Starts as true but initFromLcid overwrites it with the result of isRestrictedId, so after
     * construction it means "the id is restricted".
     */
    private boolean useParent = true;
    /**
     * The instance initializer runs before every constructor body, so the -1 is replaced by the
     * resolved id in each public constructor; only the private constructor keeps it until
     * copyCulture assigns it.
     */
    private Integer lcid = -1;

    /**
     * Resolves a name to its id: null throws NullValueException, an empty name gives 0x007f
     * without touching the table, and otherwise an exact lookup is tried before a case-insensitive
     * scan.
     */
    private static int lcidFromName(String name) {
        if (name == null) {
            throw new NullValueException("");
        }
        int lcid = -1;
        if (name.length() == 0) {
            lcid = 0x007f;
        } else {
            Integer val = nameToLcid.get(name);
            // The case-insensitive scan does not stop at the first hit, so if several keys differ
            // only in case the last one the iteration visits decides the id.
            if (val == null) {
                for (String key : nameToLcid.keySet()) {
                    if (key.equalsIgnoreCase(name)) {
                        val = nameToLcid.get(key);
                    }
                }
            }
            // A name found by neither lookup ends in an ArgumentException formatted with the name,
            // so callers never see the -1 starting value.
            if (val == null) {
                throw new ArgumentException(StringUtils2.format(CipherEngine.decodeString(""), name));
            }
            lcid = val;
        }
        return lcid;
    }


    private static CultureInfo sInvariantCulture;

    /**
     * Goes through getCultureByName, so the result is cached and shared; it need not be the same
     * object that getCachedInvariant returns.
     */
    public static CultureInfo getInvariantCulture() {
        return CultureInfo.getCultureByName(StringDecoderC5.decodeString(""));
    }

    /**
     * On a miss the culture is built with userOverride false; hit or miss, it is written back
     * under its id and under its own lower-cased name, so a later getCultureByName with any casing
     * of that name returns the same object.
     */
    public static CultureInfo getCultureById(int lcid) {
        synchronized (cacheLock) {
            CultureInfo culture = (CultureInfo) cacheById.get(lcid);
            if (culture == null) {
                culture = new CultureInfo(lcid, false);
            }
            // Re-inserting on a hit is harmless, and on a miss it makes the new instance visible
            // to both lookup paths before the lock is released.
            cacheById.put(lcid, culture);
            cacheByLower.put(culture.getName().toLowerCase(), culture);
            return culture;
        }
    }

    /**
     * Always constructs a new instance with userOverride true and bypasses both caches, unlike
     * getCultureByName.
     */
    public static CultureInfo ofName(String name) {
        return new CultureInfo(name);
    }

    public static int parseLcid(String name) {
        int lcid = 0;
        return lcid;
    }

    public static CultureInfo[] getAllCulturesFor(int lcid) {
        CultureInfo[] result = null;
        return result;
    }

    /**
     * Maps a requested type to a view of this culture: PrintSettings gives getCollation,
     * FormatSettings gives getCultureData, and any other type gives null; the collation branch
     * throws when getCollation refuses a restricted id.
     */
    @Override
    public Object getAdapter(TypeInfo type) {
        Object o = null;
        if (type.equals(TypeUtil.typeOf(PrintSettings.class))) {
            o = getCollation();
        } else if (type.equals(TypeUtil.typeOf(FormatSettings.class))) {
            o = getCultureData();
        }
        return o;
    }

    /**
     * Leaves every field at its declared default so that copyCulture can fill them without running
     * the table lookups and validation of the public constructors.
     */
    private CultureInfo() {
        // Empty
    }

    public void ensureLoaded() {
    }

    /**
     * Same as the two-argument form with createUserCollation true.
     */
    public CultureInfo(int lcid) {
        this(lcid, true);
    }

    /**
     * The name is looked up first, so a negative or unknown id fails inside nameFromLcid before
     * the validity check; the flag is stored as userOverride and does not affect which data is
     * loaded.
     */
    public CultureInfo(int lcid, boolean createUserCollation) {
        this.name = CultureInfo.nameFromLcid(lcid);
        this.lcid = lcid;
        this.userOverride = createUserCollation;
        // An id that resolves to a name must still pass isValidLcid, or an ArgumentException
        // carrying the id is thrown before any data is loaded.
        if (!isValidLcid(this.lcid)) {
            throw new ArgumentException(StringUtils2.format(CipherEngine.decodeString(""), this.lcid));
        }
        // Runs only after name, id and flag are set, because initFromLcid reads ignoreCustom and
        // the field lcid while filling the data.
        initFromLcid(this.lcid);
    }

    /**
     * Same as the two-argument form with userOverride true.
     */
    public CultureInfo(String cultureName) {
        this(cultureName, true);
    }

    /**
     * The name is kept exactly as given, so a case-insensitive match keeps the caller's casing in
     * getName and toString even though the id comes from a differently cased key.
     */
    public CultureInfo(String cultureName, boolean userOverride) {
        this.name = cultureName;
        this.userOverride = userOverride;
        // Throws NullValueException for null and ArgumentException for an unknown name before any
        // field other than name and userOverride is set.
        this.lcid = CultureInfo.lcidFromName(cultureName);
        if (!isValidLcid(this.lcid)) {
            throw new ArgumentException(StringUtils2.format(StringDecoderC5.decodeString(""), this.lcid));
        }
        initFromLcid(this.lcid);
    }

    /**
     * The boolean argument goes into ignoreCustom, not userOverride, which is always set to true
     * here; passing false makes restricted ids get remapped in initFromLcid and keeps collation
     * available.
     */
    public CultureInfo(boolean useUserOverride, String cultureName) {
        ignoreCustom = useUserOverride;
        this.name = cultureName;
        userOverride = true;
        this.lcid = CultureInfo.lcidFromName(cultureName);
        if (!isValidLcid(this.lcid)) {
            throw new ArgumentException(new StringBuilder().insert(0, CipherEngine.decodeString("")).append(this.lcid)
                    .append(StringDecoderC5.decodeString("")).toString());
        }
        initFromLcid(this.lcid);
    }

    /**
     * Loads data for the given id: the calendar first, then the restricted flag, then an optional
     * remapping, and finally collation and formatting data unless the id is restricted while
     * ignoreCustom is true.
     */
    private void initFromLcid(int localeId) {
        calendarInfo = CultureTables.getGlyphType(localeId);
        // Stored in useParent so that the later branch and its remapping decision use the same
        // result.
        useParent = isRestrictedId(localeId);
        if (useParent && !ignoreCustom) {
            // restricted ids are mapped to another id before the data is loaded
            localeId = CultureTables.getMappedCode(localeId);
        }
        // The eager branch runs when the id is not restricted or when custom handling is off; a
        // restricted id with ignoreCustom true skips it, leaving collation and cultureData null
        // for the lazy getters.
        if (!useParent || !ignoreCustom) {
            this.collation = new PrintSettings(localeId, false);
            cultureData = new FormatSettings(false);
            SettingsEntry entry = CultureTables.getFont(localeId);
            // This copy sequence repeats the one in getCultureData; a field added to one must be
            // added to the other, or cultures built eagerly and lazily will differ.
            cultureData.setStartIndex(entry.options.startIndex);
            cultureData.setWeekStart(entry.options.weekStart);
            cultureData.setUpperAliases(entry.options.upperAliases);
            cultureData.setLowerAliases(entry.options.lowerAliases);
            cultureData.setShortNamesAlias(entry.options.shortNames);
            cultureData.setAltDayNames(entry.options.altDayNames);
            cultureData.setDayNamesCopy(entry.options.dayNamesCopy);
            cultureData.setLongNames(entry.options.longNames);
            cultureData.setAltMonthNames(entry.options.altMonthNames);
            cultureData.setMonthNamesCopy(entry.options.monthNames);
            cultureData.setDayNames(entry.options.dayNames);
            cultureData.setSeparator(entry.options.separator);
            cultureData.setPrefix(entry.options.prefix);
            cultureData.setSuffix(entry.options.suffix);
            cultureData.setLabel(entry.options.label);
            cultureData.setNegativePrefix(entry.options.negativePrefix);
            cultureData.setPrefixSuffix(entry.options.prefixSuffix);
            cultureData.setNegativePrefixSuffix(entry.options.negativePrefixSuffix);
            cultureData.setNegativeText(entry.options.negativeText);
            cultureData.setNegativeSuffix(entry.options.negativeSuffix);
            cultureData.setGroupSeparator(entry.options.groupSeparator);
            cultureData.setTitle(entry.options.title);
            cultureData.setTitleText(entry.options.titleText);
            cultureData.setDecimalSeparator(entry.options.decimalSeparator);
            cultureData.setLabelText(entry.options.labelText);
            cultureData.setEraNames(entry.options.eraNames);
            cultureData.setCharTokens(entry.options.charTokens);
            // Stamps the data with the field lcid rather than the local localeId, so after a
            // remapping the type still records the id the culture was created with.
            cultureData.setType(lcid);
        }
    }

    /**
     * Assigned in the static initializer before the invariant culture is built; isRestrictedId and
     * isRestricted both read it.
     */
    private static int[] restrictedLcids;

    /**
     * Linear search of restrictedLcids that stops at the first equal entry.
     */
    private boolean isRestrictedId(int localeId) {
        boolean found = false;
        for (int restrictedLcid : restrictedLcids) {
            if (localeId == restrictedLcid) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Linear search of the local validLcids array that stops at the first match; every constructor
     * and getAllCultures gate on its result.
     */
    private static boolean isValidLcid(int localeId) {
        boolean isValid = false;
        int[] validLcids = {};
        for (int lcid : validLcids) {
            if (localeId == lcid) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * Delegates to the current context from ContextManager, so the result depends on what that
     * context was given and not on any cache here.
     */
    public static CultureInfo getSystemCulture() {
        return ContextManager.getCurrent().getCurrentCulture();
    }

    /**
     * Same delegation as getSystemCulture but for the UI culture held by the current context.
     */
    public static CultureInfo getSystemUICulture() {
        return ContextManager.getCurrent().getCurrentUICulture();
    }

    public int getLcid() {
        return lcid;
    }

    /**
     * Derived from the Locale built by toJavaLocale, so it is the text of the name before the
     * first hyphen.
     */
    public String getIsoLanguage() {
        return toJavaLocale(this).getLanguage();
    }

    /**
     * A null locale gives null; otherwise the tag from toTagName is passed to the (boolean,
     * String) constructor with false, so ignoreCustom is false, and an unmatched tag throws from
     * lcidFromName.
     */
    public static CultureInfo fromJavaLocale(Locale locale) {
        return (locale == null) ? null : new CultureInfo(false, toTagName(locale));
    }

    /**
     * The argument is ignored and replaced by a new array; every table entry whose id passes
     * isValidLcid becomes a fresh, uncached culture, and the array order follows HashMap
     * iteration.
     */
    public static CultureInfo[] getAllCultures(CultureInfo[] culture) {
        ArrayList<CultureInfo> cultures = new ArrayList<CultureInfo>();
        for (Map.Entry<String, Integer> entry : nameToLcid.entrySet()) {
            if (isValidLcid(entry.getValue())) {
                // Only the entry keyed by the empty name gets userOverride false; every other
                // entry is built with true.
                cultures.add(new CultureInfo(entry.getKey(), !entry.getKey().equals("")));
            }
        }
        culture = cultures.toArray(new CultureInfo[cultures.size()]);
        return culture;
    }

    /**
     * Splits the culture's name on hyphens into language, country and variant, builds a Locale
     * once, and caches it on the culture, so later calls return the same Locale.
     */
    public static Locale toJavaLocale(CultureInfo lcCulture) {
        if (lcCulture == null) {
            return null;
        }
        if (lcCulture.locale == null) {
            String language = "";
            String country = "";
            String variant = "";
            // With no hyphen the whole name becomes the language and country and variant stay
            // empty; for example "ab" gives Locale("ab", "", "").
            int index = lcCulture.name.indexOf('-');
            if (index >= 0) {
                language = lcCulture.name.substring(0, index);
                country = lcCulture.name.substring(index + 1);
                // For a three-part name the middle part becomes the variant and the last part the
                // country; for example "aa-bb-cc" first gives country "bb-cc", then variant "bb"
                // and country "cc".
                index = country.indexOf('-');
                if (index >= 0) {
                    variant = country.substring(0, index);
                    country = country.substring(index + 1);
                }
            } else {
                language = lcCulture.name;
            }
            // Everything after a second hyphen stays in country, so "aa-bb-cc-dd" gives variant
            // "bb" and country "cc-dd".
            lcCulture.locale = new Locale(language, country, variant);
        }
        return lcCulture.locale;
    }

    /**
     * Turns a Java Locale into a culture tag: the lower-cased Locale text is checked against a
     * fixed list of special cases, and anything unmatched falls back to the Locale text with
     * underscores replaced by hyphens.
     */
    private static String toTagName(Locale locale) {
        // Only the comparisons use the lower-cased form; the fallback below starts again from the
        // original Locale text, keeping its case.
        String result = locale.toString().toLowerCase();
        if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals("")) {
            result = "";
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString("")) || result.equals(CipherEngine.decodeString(""))) {
            result = "";
        } else if (result.equals(StringDecoderC5.decodeString("")) || result.equals(CipherEngine.decodeString(""))
                || result.equals(StringDecoderC5.decodeString("")) || result.equals(CipherEngine.decodeString(""))) {
            result = StringDecoderC5.decodeString("");
        } else if (result.equals(CipherEngine.decodeString(""))) {
            result = StringDecoderC5.decodeString("");
        } else if (result.equals(CipherEngine.decodeString(""))) {
            result = StringDecoderC5.decodeString("");
        } else if (result.equals(CipherEngine.decodeString(""))) {
            result = StringDecoderC5.decodeString("");
        } else if (result.equals(CipherEngine.decodeString("")) || result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else if (result.equals(StringDecoderC5.decodeString(""))) {
            result = CipherEngine.decodeString("");
        } else {
            // For example a Locale whose toString is "de_CH" comes out as "de-CH" when none of the
            // special cases match.
            result = locale.toString().replace('_', '-');
        }
        return result;
    }

    /**
     * Null throws NullValueException before the lock is taken; on a miss the culture is built with
     * userOverride false, and the lookup, construction and registration all happen under cacheLock
     * so two threads asking for one name get one instance.
     */
    public static CultureInfo getCultureByName(String name) {
        if (name == null) {
            throw new NullValueException("");
        }
        synchronized (cacheLock) {
            // Lower-casing the key makes "ab-CD" and "AB-cd" share an entry; a construction
            // failure propagates and nothing is cached for that name.
            CultureInfo culture = (CultureInfo) cacheByLower.get(name.toLowerCase());
            if (culture == null) {
                culture = new CultureInfo(name, false);
            }
            // Writing the id entry even on a hit lets a later getCultureById return this object,
            // replacing any earlier instance registered under the same id.
            cacheById.put(culture.getLcid(), culture);
            cacheByLower.put(name.toLowerCase(), culture);
            return culture;
        }
    }

    /**
     * Reverse lookup from id to name: negative ids throw CalendarException, ids absent from
     * knownLcids skip the scan, and any id without a name ends in ArgumentException.
     */
    static String nameFromLcid(int lcid) {
        String name = null;
        if (lcid < 0) {
            throw new CalendarException(CipherEngine.decodeString(""));
        }
        // The set check answers in constant time for unknown ids, so only ids known to be present
        // pay for the linear scan of the name table.
        if (knownLcids.contains(lcid)) {
            for (Map.Entry<String, Integer> entry : nameToLcid.entrySet()) {
                // The Integer value is unboxed for the comparison, so this compares numbers rather
                // than object identity.
                if (entry.getValue() == lcid) {
                    name = entry.getKey();
                    break;
                }
            }
        }

        if (name != null) {
            return name;
        }

        // Reached both for ids outside knownLcids and, in principle, when the scan finds no entry;
        // the message is formatted with the id.
        throw new ArgumentException(StringUtils2.format(StringDecoderC5.decodeString(""), lcid));
    }

    /**
     * Same result as getSystemCulture; getCurrent is a further alias.
     */
    public static CultureInfo getCurrentCulture() {
        return CultureInfo.getSystemCulture();
    }

    /** The culture of the current thread; the same as {@link #getCurrentCulture()}. */
    public static CultureInfo getCurrent() {
        return getCurrentCulture();
    }

    /**
     * Goes through getCultureByName, so the result is cached and shared like any other named
     * culture.
     */
    public static CultureInfo getNeutralCulture() {
        return CultureInfo.getCultureByName(CipherEngine.decodeString(""));
    }

    /**
     * Returns the instance built by the static initializer, which is the one with isInvariant
     * true; it never passes through the caches.
     */
    public static CultureInfo getCachedInvariant() {
        return sInvariantCulture;
    }

    /**
     * Built once from CultureTables.getGlyphTypes for this id and returned as the same array
     * afterwards, so callers share it.
     */
    public CalendarInfo[] getCalendars() {
        if (calendars == null) {
            calendars = CultureTables.getGlyphTypes(getLcid());
        }
        return calendars;
    }

    /**
     * True only when the id is listed in restrictedLcids.
     */
    public boolean isRestricted() {
        return isRestrictedId(getLcid());
    }

    /** The culture's formatting data; the same as {@link #getCultureData()}. */
    public FormatSettings getFormatSettings() {
        return getCultureData();
    }

    /**
     * Returns the stored data if initFromLcid or setCultureData supplied it; otherwise builds a
     * FormatSettings once, copies table values only for a non-restricted valid id, stamps it with
     * the id and keeps it.
     */
    public FormatSettings getCultureData() {
        FormatSettings cultureData;
        if (this.cultureData != null) {
            cultureData = this.cultureData;
        } else {
            int localeId = this.getLcid();
            cultureData = new FormatSettings();
            // A restricted or invalid id still gets a FormatSettings, just without the table
            // values, so this getter does not throw for the cases where getCollation does.
            if (!isRestricted() && isValidLcid(getLcid())) {
                SettingsEntry entry = CultureTables.getFont(localeId);
                cultureData.setStartIndex(entry.options.startIndex);
                cultureData.setWeekStart(entry.options.weekStart);
                cultureData.setUpperAliases(entry.options.upperAliases);
                cultureData.setLowerAliases(entry.options.lowerAliases);
                cultureData.setShortNamesAlias(entry.options.shortNames);
                cultureData.setAltDayNames(entry.options.altDayNames);
                cultureData.setDayNamesCopy(entry.options.dayNamesCopy);
                cultureData.setLongNames(entry.options.longNames);
                cultureData.setAltMonthNames(entry.options.altMonthNames);
                cultureData.setMonthNamesCopy(entry.options.monthNames);
                cultureData.setDayNames(entry.options.dayNames);
                cultureData.setSeparator(entry.options.separator);
                cultureData.setPrefix(entry.options.prefix);
                cultureData.setSuffix(entry.options.suffix);
                cultureData.setLabel(entry.options.label);
                cultureData.setNegativePrefix(entry.options.negativePrefix);
                cultureData.setPrefixSuffix(entry.options.prefixSuffix);
                cultureData.setNegativePrefixSuffix(entry.options.negativePrefixSuffix);
                cultureData.setNegativeText(entry.options.negativeText);
                cultureData.setNegativeSuffix(entry.options.negativeSuffix);
                cultureData.setGroupSeparator(entry.options.groupSeparator);
                cultureData.setTitle(entry.options.title);
                cultureData.setTitleText(entry.options.titleText);
                cultureData.setDecimalSeparator(entry.options.decimalSeparator);
                cultureData.setLabelText(entry.options.labelText);
                cultureData.setEraNames(entry.options.eraNames);
                cultureData.setCharTokens(entry.options.charTokens);
            }
            // The id is recorded in both cases, so even an empty FormatSettings can be tied back
            // to its culture.
            cultureData.setType(localeId);
            this.cultureData = cultureData;
        }
        return cultureData;
    }

    /**
     * Language and country names rendered in English via Locale and joined with fixed decoded
     * strings; a name with no country part leaves that piece empty.
     */
    public String getDisplayNameEnglish() {
        Locale locale = CultureInfo.toJavaLocale(this);
        return new StringBuilder().insert(0, locale.getDisplayLanguage(Locale.ENGLISH)).append(StringDecoderC5.decodeString("")).append(locale.getDisplayCountry(Locale.ENGLISH)).append(CipherEngine.decodeString("")).toString();
    }

    /**
     * Built once from the code page row registered under this id and cached; an id with no row
     * throws NullPointerException naming the culture instead of returning null.
     */
    public CodePageEncoding2 getCodePageEncoding() {
        if (codePageEncoding == null) {
            int codePageId = getLcid();
            CodePointTable tuple = codePageInfos.get(codePageId);
            // The explicit throw puts the culture name in the message, rather than leaving a bare
            // failure inside the CodePageEncoding2 constructor.
            if (tuple == null) {
                throw new NullPointerException(new StringBuilder().insert(0, StringDecoderC5.decodeString("")).append(this.getName()).toString());
            }
            codePageEncoding = new CodePageEncoding2(this, codePageId, tuple);
        }
        return codePageEncoding;
    }


    /**
     * Replaces the formatting data outright; getCultureData then returns this object without
     * rebuilding, and a null value makes it rebuild on the next call.
     */
    public void setCultureData(FormatSettings dataItem) {
        cultureData = dataItem;
    }

    /**
     * Like getDisplayNameEnglish, but language and country are rendered in the culture's own
     * locale.
     */
    public String getDisplayName() {
        Locale locale = CultureInfo.toJavaLocale(this);
        return new StringBuilder().insert(0, locale.getDisplayLanguage(locale)).append(StringDecoderC5.decodeString("")).append(locale.getDisplayCountry(locale)).append(CipherEngine.decodeString("")).toString();
    }

    /**
     * Builds a new culture with userOverride true from the id CultureTables.getWidthCode returns
     * for this one; it is a fresh object on each call and is not taken from or added to the
     * caches.
     */
    public CultureInfo getParentCulture() {
        int localeId = CultureTables.getWidthCode(this.getLcid());
        return new CultureInfo(localeId);
    }

    /**
     * Uses Locale.getISO3Language on the locale from toJavaLocale, which throws
     * MissingResourceException when the language has no three-letter code.
     */
    public String getIso3Language() {
        Locale locale = CultureInfo.toJavaLocale(this);
        return locale.getISO3Language();
    }

    public boolean isInvariant() {
        return invariant;
    }

    /**
     * Starts from copyCulture and then gives the copy its own deep-cloned collation and formatting
     * data, so changes to the copy's data do not reach the source.
     */
    @Override
    public Object deepClone() {
        CultureInfo ci = (CultureInfo) copyCulture();
        // The same condition that lets getCollation return a value; a restricted culture with
        // ignoreCustom true keeps no collation or data in the copy, so the copy rebuilds
        // formatting data lazily.
        if (!isRestricted() || !ignoreCustom) {
            ci.setCollation((PrintSettings) this.getCollation().deepClone());
            ci.setCultureData((FormatSettings) this.getCultureData().deepClone());
        }
        return ci;
    }

    /**
     * Shallow copy through the private constructor: id, flags, calendar info and name are copied,
     * calendars and code page encoding are cloned, while invariant, locale, numberInfo, collation
     * and cultureData stay at their defaults.
     */
    public Object copyCulture() {
        CultureInfo ci = new CultureInfo();
        ci.lcid = this.lcid;
        ci.useParent = this.useParent;
        ci.calendarInfo = this.calendarInfo;
        // Calling the getter forces the calendars to be built on the source before cloning, so the
        // copy never starts with a null array.
        ci.calendars = (CalendarInfo[]) this.getCalendars().clone();
        // Also goes through the getter, so copying a culture whose id has no code page row throws
        // the same NullPointerException.
        ci.codePageEncoding = (CodePageEncoding2) this.getCodePageEncoding().clone();
        ci.name = this.getName();
        ci.userOverride = this.isUserOverride();
        ci.ignoreCustom = this.ignoreCustom;
        return ci;
    }

    /**
     * Two cultures are equal when class, id, ignoreCustom and name match; when the data is
     * available, collation and formatting data must match too.
     */
    @Override
    public boolean equals(Object other) {
        boolean ret;
        if (this == other) {
            ret = true;
        } else if (other == null || getClass() != other.getClass()) {
            ret = false;
        } else {
            CultureInfo that = (CultureInfo) other;
            // Names are compared with StringUtils2.equalsNullSafe, so a culture with a null name,
            // such as a fresh private-constructor instance, can still be compared.
            boolean extra = that.getLcid() == this.getLcid() && that.ignoreCustom == this.ignoreCustom && StringUtils2.equalsNullSafe(that.name, this.name);
            // Going through the getters here may build collation or formatting data on either side
            // as a side effect of the comparison.
            if (extra && ( !isRestricted() || !ignoreCustom) ) {
                ret = this.getCollation().equals(that.getCollation()) && this.getCultureData().equals(that.getCultureData());
            } else {
                ret = extra;
            }
        }
        return ret;
    }

    /**
     * Folds each field into the result with the usual multiply-by-31 step, using 0 for null
     * references and 1 or 0 for booleans.
     */
    @Override
    public int hashCode() {
        int result = calendarInfo != null ? calendarInfo.hashCode() : 0;
        result = 31 * result + (calendars != null ? Arrays.hashCode(calendars) : 0);
        result = 31 * result + (codePageEncoding != null ? codePageEncoding.hashCode() : 0);
        result = 31 * result + (numberInfo != null ? numberInfo.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (userOverride != null ? userOverride.hashCode() : 0);
        result = 31 * result + (invariant ? 1 : 0);
        result = 31 * result + (ignoreCustom ? 1 : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (cultureData != null ? cultureData.hashCode() : 0);
        result = 31 * result + (lcid != null ? lcid.hashCode() : 0);
        result = 31 * result + (collation != null ? collation.hashCode() : 0);
        result = 31 * result + (useParent ? 1 : 0);
        return result;
    }


    /**
     * Refuses restricted ids while ignoreCustom is true by throwing UnsupportedFeatureException
     * with a message containing the name; otherwise returns the stored collation or builds one the
     * first time.
     */
    public PrintSettings getCollation() {
        // initFromLcid skips building collation in exactly this case, so without the check the
        // lazy branch below would build one for a culture meant to have none.
        if (isRestricted() && ignoreCustom) {
            throw new UnsupportedFeatureException(
                    StringUtils2.concatAll(CipherEngine.decodeString(""),
                            getName(), StringDecoderC5.decodeString(""),
                            CipherEngine.decodeString(""),
                            StringDecoderC5.decodeString(""),
                            CipherEngine.decodeString("")));
        }
        // Reached when collation was never built or was cleared by setCollation(null); the result
        // is kept for later calls.
        if (collation == null) {
            collation = createCollation(this);
        }
        return collation;
    }

    public String getName() {
        return name;
    }

    /**
     * Created once per instance and reused; copies made by copyCulture start without one and
     * create their own.
     */
    public NumberInfo getNumberInfo() {
        if (numberInfo == null) {
            numberInfo = new NumberInfo(this);
        }
        return numberInfo;
    }

    /**
     * Usually already set by initFromLcid; the lazy branch covers instances from the private
     * constructor whose calendar info was never assigned.
     */
    public CalendarInfo getCalendarInfo() {
        if (calendarInfo == null) {
            calendarInfo = CultureTables.getGlyphType(getLcid());
        }
        return calendarInfo;
    }

    /**
     * Reads a null Boolean as false instead of failing on unboxing.
     */
    public boolean isUserOverride() {
        return (userOverride != null) ? userOverride : false;
    }

    /**
     * Replaces the collation, with no restricted check; getCollation still throws for a restricted
     * culture with ignoreCustom true even after a value is set here.
     */
    public void setCollation(PrintSettings collation) {
        this.collation = collation;
    }

    /**
     * Builds collation from the culture's stored id with the second argument false, the same pair
     * initFromLcid uses when no remapping applies.
     */
    private static PrintSettings createCollation(CultureInfo culture) {
        return new PrintSettings(culture.getLcid(), false);
    }

    /**
     * Unlike the other display names, the language part is the raw code from getLanguage, and only
     * the country is rendered, in the JVM default locale.
     */
    public String getDisplayNameDefault() {
        Locale locale = CultureInfo.toJavaLocale(this);
        return new StringBuilder().insert(0, locale.getLanguage()).append(StringDecoderC5.decodeString("")).append(locale.getDisplayCountry()).append(CipherEngine.decodeString("")).toString();
    }

    /**
     * Returns the name from getName, so a culture built from a case-insensitive match prints with
     * the casing that was passed in.
     */
    @Override
    public String toString() {
        return getName();
    }
}
