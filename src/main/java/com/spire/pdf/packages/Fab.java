/*
 * Maps the integer codes 16385 to 16442 to strings produced by two decoder classes, and maps a
 * name back to its code. messageForCode and messageForCodeAlt each switch on the code and
 * alternate between StringDecoder and TextDecoder by the code's parity; the two methods use
 * opposite pairings. codeForName compares the name against decoded strings in a fixed order and
 * throws when nothing matches. allCodes returns the public constants as a new array, and xorDecode
 * is a separate two-key XOR transform over one string. The class keeps no mutable state: every
 * member is static and the constructor is private.
 */
package com.spire.pdf.packages;

/**
 * A final class with a private constructor, so it is used only through its static members.
 */
@Experimental
public final class Fab {
    /**
     * The constants are declared out of numeric order, and two values are declared twice: 16385
     * (CODE_16385_B and CODE_16385) and 16442 (CODE_16442 and CODE_16442_B).
     */
    public static final int CODE_16435 = 16435;
    public static final int CODE_16441 = 16441;
    public static final int CODE_16418 = 16418;
    public static final int CODE_16417 = 16417;
    public static final int CODE_16394 = 16394;
    public static final int CODE_16399 = 16399;
    /**
     * Has the same value as CODE_16385, so callers comparing ints cannot tell the two apart, and a
     * switch in this class that handles 16385 handles both.
     */
    public static final int CODE_16385_B = 16385;
    public static final int CODE_16408 = 16408;
    public static final int CODE_16393 = 16393;
    public static final int CODE_16420 = 16420;
    public static final int CODE_16409 = 16409;
    public static final int CODE_16397 = 16397;
    public static final int CODE_16401 = 16401;
    public static final int CODE_16395 = 16395;
    public static final int CODE_16407 = 16407;
    public static final int CODE_16414 = 16414;
    public static final int CODE_16411 = 16411;
    public static final int CODE_16410 = 16410;
    public static final int CODE_16412 = 16412;
    public static final int CODE_16400 = 16400;
    public static final int CODE_16413 = 16413;
    public static final int CODE_16416 = 16416;
    public static final int CODE_16403 = 16403;
    public static final int CODE_16392 = 16392;
    public static final int CODE_16405 = 16405;
    public static final int CODE_60 = 60;
    public static final int CODE_16424 = 16424;
    public static final int CODE_16390 = 16390;
    public static final int CODE_16427 = 16427;
    public static final int CODE_16433 = 16433;
    public static final int CODE_16430 = 16430;
    public static final int CODE_16421 = 16421;
    public static final int CODE_16425 = 16425;
    public static final int CODE_16389 = 16389;
    public static final int CODE_16432 = 16432;
    public static final int CODE_16426 = 16426;
    public static final int CODE_16429 = 16429;
    public static final int CODE_16415 = 16415;
    public static final int CODE_16442 = 16442;
    public static final int CODE_16434 = 16434;
    public static final int CODE_16398 = 16398;
    public static final int CODE_16431 = 16431;
    public static final int CODE_16391 = 16391;
    public static final int CODE_16406 = 16406;
    public static final int CODE_16386 = 16386;
    public static final int CODE_16438 = 16438;
    public static final int CODE_16422 = 16422;
    public static final int CODE_16439 = 16439;
    /**
     * Has the same value as CODE_16442, so it reaches the same switch branches and is returned as
     * the same int by codeForName.
     */
    public static final int CODE_16442_B = 16442;
    public static final int CODE_16388 = 16388;
    public static final int CODE_16440 = 16440;
    public static final int CODE_16437 = 16437;
    public static final int CODE_16387 = 16387;
    public static final int CODE_16436 = 16436;
    public static final int CODE_16404 = 16404;
    public static final int CODE_16428 = 16428;
    public static final int CODE_16402 = 16402;
    public static final int CODE_16385 = 16385;
    public static final int CODE_16396 = 16396;
    public static final int CODE_16423 = 16423;
    public static final int CODE_16419 = 16419;

    /**
     * Private and empty so that no instance can be created.
     */
    private Fab() {
    }

    /**
     * Returns whatever the chosen decoder call produces. The result depends only on the selector
     * and on the decoder classes, not on any state here.
     */
    public static String messageForCode(int selector) {
        // Odd selectors from 16385 to 16441 go through StringDecoder and even selectors from 16386
        // to 16442 go through TextDecoder. For example, 16400 is even, so it takes the TextDecoder
        // branch. Any value outside 16385–16442, such as 60 or a negative number, falls to the
        // default branch rather than throwing.
        switch (selector) {

            case 16385:
                return StringDecoder.decode("");
            case 16386:
                return TextDecoder.decode("");
            case 16387:
                return StringDecoder.decode("");
            case 16388:
                return TextDecoder.decode("");
            case 16389:
                return StringDecoder.decode("");
            case 16390:
                return TextDecoder.decode("");
            case 16391:
                return StringDecoder.decode("");
            case 16392:
                return TextDecoder.decode("");
            case 16393:
                return StringDecoder.decode("");
            case 16394:
                return TextDecoder.decode("");
            case 16395:
                return StringDecoder.decode("");
            case 16396:
                return TextDecoder.decode("");
            case 16397:
                return StringDecoder.decode("");
            case 16398:
                return TextDecoder.decode("");
            case 16399:
                return StringDecoder.decode("");
            case 16400:
                return TextDecoder.decode("");
            case 16401:
                return StringDecoder.decode("");
            case 16402:
                return TextDecoder.decode("");
            case 16403:
                return StringDecoder.decode("");
            case 16404:
                return TextDecoder.decode("");
            case 16405:
                return StringDecoder.decode("");
            case 16406:
                return TextDecoder.decode("");
            case 16407:
                return StringDecoder.decode("");
            case 16408:
                return TextDecoder.decode("");
            case 16409:
                return StringDecoder.decode("");
            case 16410:
                return TextDecoder.decode("");
            case 16411:
                return StringDecoder.decode("");
            case 16412:
                return TextDecoder.decode("");
            case 16413:
                return StringDecoder.decode("");
            case 16414:
                return TextDecoder.decode("");
            case 16415:
                return StringDecoder.decode("");
            case 16416:
                return TextDecoder.decode("");
            case 16417:
                return StringDecoder.decode("");
            case 16418:
                return TextDecoder.decode("");
            case 16419:
                return StringDecoder.decode("");
            case 16420:
                return TextDecoder.decode("");
            case 16421:
                return StringDecoder.decode("");
            case 16422:
                return TextDecoder.decode("");
            case 16423:
                return StringDecoder.decode("");
            case 16424:
                return TextDecoder.decode("");
            case 16425:
                return StringDecoder.decode("");
            case 16426:
                return TextDecoder.decode("");
            case 16427:
                return StringDecoder.decode("");
            case 16428:
                return TextDecoder.decode("");
            case 16429:
                return StringDecoder.decode("");
            case 16430:
                return TextDecoder.decode("");
            case 16431:
                return StringDecoder.decode("");
            case 16432:
                return TextDecoder.decode("");
            case 16433:
                return StringDecoder.decode("");
            case 16434:
                return TextDecoder.decode("");
            case 16435:
                return StringDecoder.decode("");
            case 16436:
                return TextDecoder.decode("");
            case 16437:
                return StringDecoder.decode("");
            case 16438:
                return TextDecoder.decode("");
            case 16439:
                return StringDecoder.decode("");
            case 16440:
                return TextDecoder.decode("");
            case 16441:
                return StringDecoder.decode("");
            case 16442:
                return TextDecoder.decode("");
            // The default branch covers every selector not listed, so the method returns a decoded
            // string for any int instead of failing on an unknown code.
            default:
                return StringDecoder.decode("");
        }
    }

    // Walks the string from its end, XOR-ing characters alternately with 0x2B and 0x3E.
    public static String xorDecode(Object obj) {
        // A non-String argument throws ClassCastException here. A null argument passes the cast
        // and then throws NullPointerException at s.length().
        String s = (String) obj;
        // The output has the same length as the input. Each character is XORed on its own, so
        // running the result through this method again gives back the original string.
        char[] chars = new char[s.length()];
        // The index starts at the last character and steps down by two, so the keys are anchored
        // to the end of the string. For a length of 4, indexes 3 and 1 take 0x2B and indexes 2 and
        // 0 take 0x3E. For a length of 3, indexes 2 and 0 take 0x2B and index 1 takes 0x3E.
        for (int i = chars.length - 1; i >= 0; i -= 2) {
            // Both keys are below 0x40, so only the low six bits of a character change and ASCII
            // input stays ASCII. For example, 'A' (0x41) XOR 0x2B gives 0x6A, which is 'j'.
            chars[i] = (char) (s.charAt(i) ^ 0x2B);
            // On odd-length strings the loop ends with i equal to 0, and this check stops it from
            // reading index -1.
            if (i - 1 >= 0) {
                chars[i - 1] = (char) (s.charAt(i - 1) ^ 0x3E);
            }
        }
        // Builds a new String from the filled array. Every slot has been written by then, because
        // the two writes per step cover all indexes.
        return new String(chars);
    }

    /**
     * Uses the same selectors as messageForCode with the decoder pairing reversed, so a given code
     * goes through the other decoder.
     */
    public static String messageForCodeAlt(int selector) {
        // Odd selectors from 16385 to 16441 go through TextDecoder and even selectors from 16386
        // to 16442 go through StringDecoder. For example, 16400 takes the StringDecoder branch
        // here, where messageForCode would take TextDecoder.
        switch (selector) {

            case 16385:
                return TextDecoder.decode("");
            case 16386:
                return StringDecoder.decode("");
            case 16387:
                return TextDecoder.decode("");
            case 16388:
                return StringDecoder.decode("");
            case 16389:
                return TextDecoder.decode("");
            case 16390:
                return StringDecoder.decode("");
            case 16391:
                return TextDecoder.decode("");
            case 16392:
                return StringDecoder.decode("");
            case 16393:
                return TextDecoder.decode("");
            case 16394:
                return StringDecoder.decode("");
            case 16395:
                return TextDecoder.decode("");
            case 16396:
                return StringDecoder.decode("");
            case 16397:
                return TextDecoder.decode("");
            case 16398:
                return StringDecoder.decode("");
            case 16399:
                return TextDecoder.decode("");
            case 16400:
                return StringDecoder.decode("");
            case 16401:
                return TextDecoder.decode("");
            case 16402:
                return StringDecoder.decode("");
            case 16403:
                return TextDecoder.decode("");
            case 16404:
                return StringDecoder.decode("");
            case 16405:
                return TextDecoder.decode("");
            case 16406:
                return StringDecoder.decode("");
            case 16407:
                return TextDecoder.decode("");
            case 16408:
                return StringDecoder.decode("");
            case 16409:
                return TextDecoder.decode("");
            case 16410:
                return StringDecoder.decode("");
            case 16411:
                return TextDecoder.decode("");
            case 16412:
                return StringDecoder.decode("");
            case 16413:
                return TextDecoder.decode("");
            case 16414:
                return StringDecoder.decode("");
            case 16415:
                return TextDecoder.decode("");
            case 16416:
                return StringDecoder.decode("");
            case 16417:
                return TextDecoder.decode("");
            case 16418:
                return StringDecoder.decode("");
            case 16419:
                return TextDecoder.decode("");
            case 16420:
                return StringDecoder.decode("");
            case 16421:
                return TextDecoder.decode("");
            case 16422:
                return StringDecoder.decode("");
            case 16423:
                return TextDecoder.decode("");
            case 16424:
                return StringDecoder.decode("");
            case 16425:
                return TextDecoder.decode("");
            case 16426:
                return StringDecoder.decode("");
            case 16427:
                return TextDecoder.decode("");
            case 16428:
                return StringDecoder.decode("");
            case 16429:
                return TextDecoder.decode("");
            case 16430:
                return StringDecoder.decode("");
            case 16431:
                return TextDecoder.decode("");
            case 16432:
                return StringDecoder.decode("");
            case 16433:
                return TextDecoder.decode("");
            case 16434:
                return StringDecoder.decode("");
            case 16435:
                return TextDecoder.decode("");
            case 16436:
                return StringDecoder.decode("");
            case 16437:
                return TextDecoder.decode("");
            case 16438:
                return StringDecoder.decode("");
            case 16439:
                return TextDecoder.decode("");
            case 16440:
                return StringDecoder.decode("");
            case 16441:
                return TextDecoder.decode("");
            case 16442:
                return StringDecoder.decode("");
            // Unlisted selectors fall back to TextDecoder, the opposite of the default in
            // messageForCode.
            default:
                return TextDecoder.decode("");
        }
    }

    /**
     * Allocates a new array on each call, so a caller can change its copy without affecting later
     * calls.
     */
    public static int[] allCodes() {
        // Holds 60 entries: 16385 to 16442 in ascending order, followed by the two _B constants.
        // The values 16385 and 16442 therefore appear twice, and the value of CODE_60 is not
        // included.
        return new int[]{CODE_16385, CODE_16386, CODE_16387, CODE_16388, CODE_16389, CODE_16390, CODE_16391, CODE_16392, CODE_16393, CODE_16394, CODE_16395, CODE_16396, CODE_16397, CODE_16398, CODE_16399, CODE_16400, CODE_16401, CODE_16402, CODE_16403, CODE_16404, CODE_16405, CODE_16406, CODE_16407, CODE_16408, CODE_16409, CODE_16410, CODE_16411, CODE_16412, CODE_16413, CODE_16414, CODE_16415, CODE_16416, CODE_16417, CODE_16418, CODE_16419, CODE_16420, CODE_16421, CODE_16422, CODE_16423, CODE_16424, CODE_16425, CODE_16426, CODE_16427, CODE_16428, CODE_16429, CODE_16430, CODE_16431, CODE_16432, CODE_16433, CODE_16434, CODE_16435, CODE_16436, CODE_16437, CODE_16438, CODE_16439, CODE_16440, CODE_16441, CODE_16442, CODE_16385_B, CODE_16442_B};
    }

    // Throws IllegalArgumentException when the name matches no code.
    public static int codeForName(String name) {
        // Each branch of the chain assigns this variable and the final else throws, so it is
        // definitely assigned before the return.
        int code;
        // Each test calls a decoder again on every call. A name that matches late, or matches
        // nothing, runs up to 60 decode-and-compare steps. The first equal branch wins, so if two
        // decoded names were equal, the later branch could never be reached. A null name fails
        // each equals test, as long as each decoder returns a non-null string, and so ends in the
        // exception.
        if (TextDecoder.decode("").equals(name)) {
            code = CODE_16385;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16386;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16387;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16388;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16389;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16390;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16391;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16392;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16393;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16394;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16395;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16396;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16397;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16398;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16399;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16400;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16401;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16402;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16403;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16404;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16405;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16406;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16407;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16408;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16409;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16410;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16411;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16412;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16413;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16414;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16415;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16416;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16417;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16418;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16419;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16420;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16421;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16422;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16423;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16424;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16425;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16426;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16427;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16428;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16429;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16430;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16431;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16432;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16433;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16434;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16435;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16436;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16437;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16438;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16439;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16440;
        } else if (TextDecoder.decode("").equals(name)) {
            code = CODE_16441;
        } else if (StringDecoder.decode("").equals(name)) {
            code = CODE_16442;
        } else if (TextDecoder.decode("").equals(name)) {
            // CODE_16385_B equals CODE_16385, so a name that matches here returns the same int as
            // a match on the first branch.
            code = CODE_16385_B;
        } else if (StringDecoder.decode("").equals(name)) {
            // CODE_16442_B equals CODE_16442, so this branch yields the same value as the one just
            // above it.
            code = CODE_16442_B;
        } else {
            // The exception message also comes from a decoder call, so building the error runs one
            // more decode after all 60 comparisons have failed.
            throw new IllegalArgumentException(TextDecoder.decode(""));
        }
        // Reached only after a branch has set code, because the no-match case has already thrown.
        return code;
    }
}
