/*
 * Maps an integer code to a string through four static lookups that work independently of each
 * other. Each is a single switch. A matched code either calls Block.eQ or ImageStringDecoder.eQ
 * with a literal argument, or returns a literal directly. The class has no fields, so the methods
 * share no state, cache nothing and need no particular call order; every call runs the chosen
 * helper again. Three methods send an unmatched code to a fixed literal, while lookupMixedCodes
 * passes the code itself to StringUtils2.format. The tables are not interchangeable: code 53 goes
 * to ImageStringDecoder.eQ in lookupSparseCodes but to Block.eQ in lookupDenseCodes.
 */
package com.spire.pdf.packages;

@Alias
public class StringLookupTable {
    /**
     * Resolves codes from a scattered set between 0 and 3907 by exact match. Any value not listed,
     * including negatives and gaps such as 31 or 265, falls through to the default literal. Each
     * matched case evaluates its helper call at lookup time and stores the result in s. The single
     * return at the end is therefore the only exit, and every path assigns s exactly once, which
     * Java's definite-assignment rule needs before that return.
     */
    public static String lookupSparseCodes(int code) {
        String s;
        // A switch on an int matches equal values only, so there is no range handling. Each case
        // ends with break, which stops one matched case from falling into the next and overwriting
        // s.
        switch (code) {
            // Code 0 returns the literal straight away with no helper call. It is the same literal
            // the default branch yields, so a caller cannot tell code 0 from an unlisted code by
            // the result alone.
            case 0:
                s = "";
                break;
            // Codes 30, 53 and 55 also exist in lookupDenseCodes. Here all three route to
            // ImageStringDecoder.eQ, whereas the dense table sends 53 and 55 to Block.eQ, so
            // moving a case from one table to the other changes which helper runs.
            case 30:
                s = ImageStringDecoder.eQ("");
                break;
            case 53:
                s = ImageStringDecoder.eQ("");
                break;
            case 55:
                s = ImageStringDecoder.eQ("");
                break;
            case 247:
                s = ImageStringDecoder.eQ("");
                break;
            // Within runs of consecutive codes, such as 258 to 264, 298 to 302 and 521 to 527, the
            // helper alternates at each step. For example, 258 goes to ImageStringDecoder, 259 to
            // Block and 260 back to ImageStringDecoder. Across the whole table, parity does not
            // decide the helper, so when adding a code, check the neighbouring entries rather than
            // assuming an odd or even rule.
            case 258:
                s = ImageStringDecoder.eQ("");
                break;
            case 259:
                s = Block.eQ("");
                break;
            case 260:
                s = ImageStringDecoder.eQ("");
                break;
            case 261:
                s = Block.eQ("");
                break;
            case 262:
                s = ImageStringDecoder.eQ("");
                break;
            case 263:
                s = Block.eQ("");
                break;
            case 264:
                s = ImageStringDecoder.eQ("");
                break;
            case 295:
                s = Block.eQ("");
                break;
            case 298:
                s = ImageStringDecoder.eQ("");
                break;
            case 299:
                s = Block.eQ("");
                break;
            case 300:
                s = ImageStringDecoder.eQ("");
                break;
            case 301:
                s = Block.eQ("");
                break;
            case 302:
                s = ImageStringDecoder.eQ("");
                break;
            // 313 is an odd code handled by ImageStringDecoder and 322 is an even code handled by
            // Block. This is the reverse of the alternation in the runs above, which is why each
            // entry's helper has to be read on its own.
            case 313:
                s = ImageStringDecoder.eQ("");
                break;
            case 322:
                s = Block.eQ("");
                break;
            case 329:
                s = ImageStringDecoder.eQ("");
                break;
            case 496:
                s = Block.eQ("");
                break;
            case 505:
                s = Block.eQ("");
                break;
            case 513:
                s = Block.eQ("");
                break;
            case 521:
                s = Block.eQ("");
                break;
            case 522:
                s = ImageStringDecoder.eQ("");
                break;
            case 523:
                s = Block.eQ("");
                break;
            case 524:
                s = ImageStringDecoder.eQ("");
                break;
            case 525:
                s = Block.eQ("");
                break;
            case 526:
                s = ImageStringDecoder.eQ("");
                break;
            case 527:
                s = Block.eQ("");
                break;
            case 529:
                s = Block.eQ("");
                break;
            case 531:
                s = Block.eQ("");
                break;
            case 532:
                s = ImageStringDecoder.eQ("");
                break;
            case 544:
                s = ImageStringDecoder.eQ("");
                break;
            case 552:
                s = ImageStringDecoder.eQ("");
                break;
            case 561:
                s = ImageStringDecoder.eQ("");
                break;
            case 564:
                s = Block.eQ("");
                break;
            // 762 to 764 and 804 to 805 are further short runs. 762 starts with ImageStringDecoder
            // and 763 uses Block, matching the even-to-ImageStringDecoder pattern of the earlier
            // runs.
            case 762:
                s = ImageStringDecoder.eQ("");
                break;
            case 763:
                s = Block.eQ("");
                break;
            case 764:
                s = ImageStringDecoder.eQ("");
                break;
            case 804:
                s = ImageStringDecoder.eQ("");
                break;
            case 805:
                s = Block.eQ("");
                break;
            case 1040:
                s = ImageStringDecoder.eQ("");
                break;
            case 1042:
                s = ImageStringDecoder.eQ("");
                break;
            case 1045:
                s = Block.eQ("");
                break;
            case 1046:
                s = ImageStringDecoder.eQ("");
                break;
            case 1048:
                s = ImageStringDecoder.eQ("");
                break;
            case 1049:
                s = Block.eQ("");
                break;
            case 1051:
                s = Block.eQ("");
                break;
            case 1055:
                s = Block.eQ("");
                break;
            case 1065:
                s = Block.eQ("");
                break;
            case 1078:
                s = Block.eQ("");
                break;
            case 1313:
                s = Block.eQ("");
                break;
            case 1336:
                s = Block.eQ("");
                break;
            case 1352:
                s = Block.eQ("");
                break;
            case 1564:
                s = ImageStringDecoder.eQ("");
                break;
            case 1565:
                s = Block.eQ("");
                break;
            case 1574:
                s = ImageStringDecoder.eQ("");
                break;
            case 1791:
                s = Block.eQ("");
                break;
            case 2071:
                s = Block.eQ("");
                break;
            case 2074:
                s = ImageStringDecoder.eQ("");
                break;
            case 2096:
                s = Block.eQ("");
                break;
            case 2338:
                s = ImageStringDecoder.eQ("");
                break;
            case 2368:
                s = Block.eQ("");
                break;
            case 2610:
                s = Block.eQ("");
                break;
            case 2851:
                s = Block.eQ("");
                break;
            case 2881:
                s = ImageStringDecoder.eQ("");
                break;
            case 3379:
                s = ImageStringDecoder.eQ("");
                break;
            // 3907 is the largest code in this table. Any larger value, for instance a code from
            // the 16385 block of lookupHighRangeCodes, returns the default literal here.
            case 3907:
                s = ImageStringDecoder.eQ("");
                break;
            // Every int outside the listed set, from Integer.MIN_VALUE to Integer.MAX_VALUE, lands
            // here. No exception is thrown and no helper is called, so an unknown code costs only
            // the switch dispatch.
            default:
                s = "";
        }

        // Because every branch assigns s, this return never reads an unassigned variable. The
        // result is whatever the chosen branch produced, returned unchanged.
        return s;
    }

    /**
     * Covers the contiguous block 16385 through 16442, 58 codes, with a strict parity rule: odd
     * codes go to Block.eQ and even codes to ImageStringDecoder.eQ. For example, 16385 reaches
     * Block, 16386 reaches ImageStringDecoder, and 16442, the last entry, reaches
     * ImageStringDecoder. The codes just outside the block, 16384 and 16443, hit the default, as
     * does everything below it. So this method returns the default literal for all the small codes
     * that the other tables resolve.
     */
    public static String lookupHighRangeCodes(int code) {
        String s;
        switch (code) {
            // This is the first entry. Unlike lookupSparseCodes and lookupDenseCodes, there is no
            // case for 0, so code 0 goes to the default here.
            case 16385:
                s = Block.eQ("");
                break;
            case 16386:
                s = ImageStringDecoder.eQ("");
                break;
            case 16387:
                s = Block.eQ("");
                break;
            case 16388:
                s = ImageStringDecoder.eQ("");
                break;
            case 16389:
                s = Block.eQ("");
                break;
            case 16390:
                s = ImageStringDecoder.eQ("");
                break;
            case 16391:
                s = Block.eQ("");
                break;
            case 16392:
                s = ImageStringDecoder.eQ("");
                break;
            case 16393:
                s = Block.eQ("");
                break;
            case 16394:
                s = ImageStringDecoder.eQ("");
                break;
            case 16395:
                s = Block.eQ("");
                break;
            case 16396:
                s = ImageStringDecoder.eQ("");
                break;
            case 16397:
                s = Block.eQ("");
                break;
            case 16398:
                s = ImageStringDecoder.eQ("");
                break;
            case 16399:
                s = Block.eQ("");
                break;
            case 16400:
                s = ImageStringDecoder.eQ("");
                break;
            case 16401:
                s = Block.eQ("");
                break;
            case 16402:
                s = ImageStringDecoder.eQ("");
                break;
            case 16403:
                s = Block.eQ("");
                break;
            case 16404:
                s = ImageStringDecoder.eQ("");
                break;
            case 16405:
                s = Block.eQ("");
                break;
            case 16406:
                s = ImageStringDecoder.eQ("");
                break;
            case 16407:
                s = Block.eQ("");
                break;
            case 16408:
                s = ImageStringDecoder.eQ("");
                break;
            case 16409:
                s = Block.eQ("");
                break;
            case 16410:
                s = ImageStringDecoder.eQ("");
                break;
            case 16411:
                s = Block.eQ("");
                break;
            case 16412:
                s = ImageStringDecoder.eQ("");
                break;
            case 16413:
                s = Block.eQ("");
                break;
            case 16414:
                s = ImageStringDecoder.eQ("");
                break;
            case 16415:
                s = Block.eQ("");
                break;
            case 16416:
                s = ImageStringDecoder.eQ("");
                break;
            case 16417:
                s = Block.eQ("");
                break;
            case 16418:
                s = ImageStringDecoder.eQ("");
                break;
            case 16419:
                s = Block.eQ("");
                break;
            case 16420:
                s = ImageStringDecoder.eQ("");
                break;
            case 16421:
                s = Block.eQ("");
                break;
            case 16422:
                s = ImageStringDecoder.eQ("");
                break;
            case 16423:
                s = Block.eQ("");
                break;
            case 16424:
                s = ImageStringDecoder.eQ("");
                break;
            case 16425:
                s = Block.eQ("");
                break;
            case 16426:
                s = ImageStringDecoder.eQ("");
                break;
            case 16427:
                s = Block.eQ("");
                break;
            case 16428:
                s = ImageStringDecoder.eQ("");
                break;
            case 16429:
                s = Block.eQ("");
                break;
            case 16430:
                s = ImageStringDecoder.eQ("");
                break;
            case 16431:
                s = Block.eQ("");
                break;
            case 16432:
                s = ImageStringDecoder.eQ("");
                break;
            case 16433:
                s = Block.eQ("");
                break;
            case 16434:
                s = ImageStringDecoder.eQ("");
                break;
            case 16435:
                s = Block.eQ("");
                break;
            case 16436:
                s = ImageStringDecoder.eQ("");
                break;
            case 16437:
                s = Block.eQ("");
                break;
            case 16438:
                s = ImageStringDecoder.eQ("");
                break;
            case 16439:
                s = Block.eQ("");
                break;
            case 16440:
                s = ImageStringDecoder.eQ("");
                break;
            case 16441:
                s = Block.eQ("");
                break;
            case 16442:
                s = ImageStringDecoder.eQ("");
                break;
            // Unmatched codes yield a fixed literal without calling either helper, the same
            // behaviour as the sparse and dense tables.
            default:
                s = "";
        }

        return s;
    }

    /**
     * Handles every code from 0 to 122 with no gaps, 123 cases in all, using the same parity rule
     * as lookupHighRangeCodes. Code 0 returns a literal directly, odd codes call Block.eQ and even
     * codes call ImageStringDecoder.eQ. Tracing 7 gives Block.eQ, 8 gives ImageStringDecoder.eQ
     * and 122 gives ImageStringDecoder.eQ. 123 and any negative value reach the default.
     */
    public static String lookupDenseCodes(int code) {
        String s;
        switch (code) {
            // As in lookupSparseCodes, code 0 and the default share the same literal result, so
            // the two cannot be told apart by the returned value.
            case 0:
                s = "";
                break;
            case 1:
                s = Block.eQ("");
                break;
            case 2:
                s = ImageStringDecoder.eQ("");
                break;
            case 3:
                s = Block.eQ("");
                break;
            case 4:
                s = ImageStringDecoder.eQ("");
                break;
            case 5:
                s = Block.eQ("");
                break;
            case 6:
                s = ImageStringDecoder.eQ("");
                break;
            case 7:
                s = Block.eQ("");
                break;
            case 8:
                s = ImageStringDecoder.eQ("");
                break;
            case 9:
                s = Block.eQ("");
                break;
            case 10:
                s = ImageStringDecoder.eQ("");
                break;
            case 11:
                s = Block.eQ("");
                break;
            case 12:
                s = ImageStringDecoder.eQ("");
                break;
            case 13:
                s = Block.eQ("");
                break;
            case 14:
                s = ImageStringDecoder.eQ("");
                break;
            case 15:
                s = Block.eQ("");
                break;
            case 16:
                s = ImageStringDecoder.eQ("");
                break;
            case 17:
                s = Block.eQ("");
                break;
            case 18:
                s = ImageStringDecoder.eQ("");
                break;
            case 19:
                s = Block.eQ("");
                break;
            case 20:
                s = ImageStringDecoder.eQ("");
                break;
            case 21:
                s = Block.eQ("");
                break;
            case 22:
                s = ImageStringDecoder.eQ("");
                break;
            case 23:
                s = Block.eQ("");
                break;
            case 24:
                s = ImageStringDecoder.eQ("");
                break;
            case 25:
                s = Block.eQ("");
                break;
            case 26:
                s = ImageStringDecoder.eQ("");
                break;
            case 27:
                s = Block.eQ("");
                break;
            case 28:
                s = ImageStringDecoder.eQ("");
                break;
            case 29:
                s = Block.eQ("");
                break;
            // 30 agrees with lookupSparseCodes, since both use ImageStringDecoder.eQ. The 53 and
            // 55 entries below differ from that table, because the parity rule here sends odd
            // codes to Block.eQ.
            case 30:
                s = ImageStringDecoder.eQ("");
                break;
            case 31:
                s = Block.eQ("");
                break;
            case 32:
                s = ImageStringDecoder.eQ("");
                break;
            case 33:
                s = Block.eQ("");
                break;
            case 34:
                s = ImageStringDecoder.eQ("");
                break;
            case 35:
                s = Block.eQ("");
                break;
            case 36:
                s = ImageStringDecoder.eQ("");
                break;
            case 37:
                s = Block.eQ("");
                break;
            case 38:
                s = ImageStringDecoder.eQ("");
                break;
            case 39:
                s = Block.eQ("");
                break;
            case 40:
                s = ImageStringDecoder.eQ("");
                break;
            case 41:
                s = Block.eQ("");
                break;
            case 42:
                s = ImageStringDecoder.eQ("");
                break;
            case 43:
                s = Block.eQ("");
                break;
            case 44:
                s = ImageStringDecoder.eQ("");
                break;
            case 45:
                s = Block.eQ("");
                break;
            case 46:
                s = ImageStringDecoder.eQ("");
                break;
            case 47:
                s = Block.eQ("");
                break;
            case 48:
                s = ImageStringDecoder.eQ("");
                break;
            case 49:
                s = Block.eQ("");
                break;
            case 50:
                s = ImageStringDecoder.eQ("");
                break;
            case 51:
                s = Block.eQ("");
                break;
            case 52:
                s = ImageStringDecoder.eQ("");
                break;
            case 53:
                s = Block.eQ("");
                break;
            case 54:
                s = ImageStringDecoder.eQ("");
                break;
            case 55:
                s = Block.eQ("");
                break;
            case 56:
                s = ImageStringDecoder.eQ("");
                break;
            case 57:
                s = Block.eQ("");
                break;
            case 58:
                s = ImageStringDecoder.eQ("");
                break;
            case 59:
                s = Block.eQ("");
                break;
            case 60:
                s = ImageStringDecoder.eQ("");
                break;
            case 61:
                s = Block.eQ("");
                break;
            case 62:
                s = ImageStringDecoder.eQ("");
                break;
            case 63:
                s = Block.eQ("");
                break;
            case 64:
                s = ImageStringDecoder.eQ("");
                break;
            case 65:
                s = Block.eQ("");
                break;
            case 66:
                s = ImageStringDecoder.eQ("");
                break;
            case 67:
                s = Block.eQ("");
                break;
            case 68:
                s = ImageStringDecoder.eQ("");
                break;
            case 69:
                s = Block.eQ("");
                break;
            case 70:
                s = ImageStringDecoder.eQ("");
                break;
            case 71:
                s = Block.eQ("");
                break;
            case 72:
                s = ImageStringDecoder.eQ("");
                break;
            case 73:
                s = Block.eQ("");
                break;
            case 74:
                s = ImageStringDecoder.eQ("");
                break;
            case 75:
                s = Block.eQ("");
                break;
            case 76:
                s = ImageStringDecoder.eQ("");
                break;
            case 77:
                s = Block.eQ("");
                break;
            case 78:
                s = ImageStringDecoder.eQ("");
                break;
            case 79:
                s = Block.eQ("");
                break;
            case 80:
                s = ImageStringDecoder.eQ("");
                break;
            case 81:
                s = Block.eQ("");
                break;
            case 82:
                s = ImageStringDecoder.eQ("");
                break;
            case 83:
                s = Block.eQ("");
                break;
            case 84:
                s = ImageStringDecoder.eQ("");
                break;
            case 85:
                s = Block.eQ("");
                break;
            case 86:
                s = ImageStringDecoder.eQ("");
                break;
            case 87:
                s = Block.eQ("");
                break;
            case 88:
                s = ImageStringDecoder.eQ("");
                break;
            case 89:
                s = Block.eQ("");
                break;
            case 90:
                s = ImageStringDecoder.eQ("");
                break;
            case 91:
                s = Block.eQ("");
                break;
            case 92:
                s = ImageStringDecoder.eQ("");
                break;
            case 93:
                s = Block.eQ("");
                break;
            case 94:
                s = ImageStringDecoder.eQ("");
                break;
            case 95:
                s = Block.eQ("");
                break;
            case 96:
                s = ImageStringDecoder.eQ("");
                break;
            case 97:
                s = Block.eQ("");
                break;
            case 98:
                s = ImageStringDecoder.eQ("");
                break;
            case 99:
                s = Block.eQ("");
                break;
            case 100:
                s = ImageStringDecoder.eQ("");
                break;
            case 101:
                s = Block.eQ("");
                break;
            case 102:
                s = ImageStringDecoder.eQ("");
                break;
            case 103:
                s = Block.eQ("");
                break;
            case 104:
                s = ImageStringDecoder.eQ("");
                break;
            case 105:
                s = Block.eQ("");
                break;
            case 106:
                s = ImageStringDecoder.eQ("");
                break;
            case 107:
                s = Block.eQ("");
                break;
            case 108:
                s = ImageStringDecoder.eQ("");
                break;
            case 109:
                s = Block.eQ("");
                break;
            case 110:
                s = ImageStringDecoder.eQ("");
                break;
            case 111:
                s = Block.eQ("");
                break;
            case 112:
                s = ImageStringDecoder.eQ("");
                break;
            case 113:
                s = Block.eQ("");
                break;
            case 114:
                s = ImageStringDecoder.eQ("");
                break;
            case 115:
                s = Block.eQ("");
                break;
            case 116:
                s = ImageStringDecoder.eQ("");
                break;
            case 117:
                s = Block.eQ("");
                break;
            case 118:
                s = ImageStringDecoder.eQ("");
                break;
            case 119:
                s = Block.eQ("");
                break;
            case 120:
                s = ImageStringDecoder.eQ("");
                break;
            case 121:
                s = Block.eQ("");
                break;
            case 122:
                s = ImageStringDecoder.eQ("");
                break;
            // Any code above 122 or below 0 ends here and returns the fixed literal without
            // calling a helper.
            default:
                s = "";
        }

        return s;
    }

    /**
     * Matches a handful of widely spread codes, including Integer.MIN_VALUE and 1073741824, which
     * is 1 shifted left by 30. The helper choice follows no parity rule: 66 and 1114278 are both
     * even yet use different helpers. Codes with no case are not sent to a fixed literal as in the
     * other three methods. Instead the code value is passed to StringUtils2.format, so this is the
     * only method whose fallback receives the input.
     */
    public static String lookupMixedCodes(int code) {
        String s;
        switch (code) {
            // -2147483648 is Integer.MIN_VALUE, so the most negative int is a valid key here and
            // reaches Block.eQ rather than the default.
            case -2147483648:
                s = Block.eQ("");
                break;
            // 66 also appears in lookupDenseCodes, where its even parity sends it to
            // ImageStringDecoder.eQ as here, so both tables agree on this code.
            case 66:
                s = ImageStringDecoder.eQ("");
                break;
            case 1114278:
                s = Block.eQ("");
                break;
            case 3342344:
                s = ImageStringDecoder.eQ("");
                break;
            case 4457256:
                s = Block.eQ("");
                break;
            case 5570569:
                s = ImageStringDecoder.eQ("");
                break;
            case 5898313:
                s = Block.eQ("");
                break;
            case 6684742:
                s = ImageStringDecoder.eQ("");
                break;
            case 8913094:
                s = Block.eQ("");
                break;
            // 11141161 is the only listed code in this method that returns a literal directly
            // instead of calling a helper.
            case 11141161:
                s = "";
                break;
            case 12255782:
                s = ImageStringDecoder.eQ("");
                break;
            case 12583114:
                s = Block.eQ("");
                break;
            case 13369376:
                s = ImageStringDecoder.eQ("");
                break;
            case 15597702:
                s = Block.eQ("");
                break;
            case 15728673:
                s = ImageStringDecoder.eQ("");
                break;
            case 16452105:
                s = ImageStringDecoder.eQ("");
                break;
            case 16711778:
                s = ImageStringDecoder.eQ("");
                break;
            // 1073741824 equals 1 << 30 and is the largest listed value, so Integer.MAX_VALUE and
            // every other code above it goes to the default.
            case 1073741824:
                s = Block.eQ("");
                break;
            // Unlisted codes end up here, including 0 and every negative value other than
            // Integer.MIN_VALUE. StringUtils2.format receives a literal pattern together with the
            // code, and whatever it returns is returned unchanged.
            default:
                s = StringUtils2.format("", code);
        }

        return s;
    }
}
