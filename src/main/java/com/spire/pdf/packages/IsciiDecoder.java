/*
 * Converts single-byte encoded text into UTF-16 chars, using one of several lookup tables chosen
 * by an ASCII script letter. getChars walks the input and sends each byte through decodeSingle. A
 * byte that might start a two-byte form is parked in pendingBytes, and the next byte is then tried
 * against it with decodePair. An 0xEF followed by a script letter replaces the table by setting
 * scriptCode; without such a switch the constructor's defaultScript applies. Parked bytes and the
 * switched script survive between calls until a flush or reset, so a pair split across two calls
 * still decodes. getCharCount measures output by running the same decoding.
 */
package com.spire.pdf.packages;

    /**
     * Stateful decoder: pendingBytes, pendingCount and scriptCode carry state from one getChars
     * call into the next. Feeding two unrelated byte streams through one instance would therefore
     * mix their parked bytes and script switches. Bytes below 0xA0 pass through unchanged. Bytes
     * from 0xA0 up are looked up in per-script tables keyed by the letters 'B' to 'K', with 'C'
     * and 'F' sharing one table. Overridden methods come from ByteCharDecoder and are shown below;
     * the class adds no public API beyond the constructor.
     */
    public class IsciiDecoder extends ByteCharDecoder {


        /**
         * Holds bytes not yet turned into output. After a script switch, slots 0 and 1 keep the
         * 0xEF marker and its letter. A byte parked by decodeSingle sits at index pendingCount -
         * 1. Tracing every transition in getChars, pendingCount never goes above 3, so the fifth
         * slot is never reached. The array is replaced with a fresh zeroed one on a switch, on
         * reset and on the bad-switch path, rather than being cleared slot by slot.
         */
        private byte[] pendingBytes = new byte[5];
        /**
         * Number of meaningful entries in pendingBytes, and the value getChars branches on. 0
         * means nothing is pending. 1 means one parked byte. 2 means an active switch with nothing
         * parked. 3 means a switch plus a parked byte. An odd value therefore always means a byte
         * is waiting to see whether the next byte pairs with it or names a script.
         */
        private int pendingCount = 0;
        /**
         * Script letter chosen by the most recent 0xEF switch, stored as an unsigned int. A value
         * of 0 means no switch is active, and both decode methods then fall back to defaultScript.
         * getChars narrows it to byte for those calls; that keeps its value, because every letter
         * it can hold is below 0x80. Only reset() sets it back to 0; the bad-switch path in
         * getChars leaves it unchanged.
         */
        private int scriptCode = 0;
        /**
         * Script letter passed to the constructor and used whenever scriptCode is 0. getChars also
         * compares it with raw input bytes. For that reason an 0xEF followed by exactly this byte
         * does not record a switch; it calls reset and returns the decoder to this script.
         */
        private byte defaultScript ;
        /**
         * Tries to turn a parked byte and the byte after it into one char. The two bytes are
         * joined into a 16-bit key and looked up in the active script's table: scriptCode when it
         * is non-zero, otherwise defaultScript. On a hit the char goes to chars[0] and true is
         * returned. On a miss in a script that has a table here, chars[0] gets '?' and false is
         * returned. For 'D' or an unknown letter, false is returned and chars[0] is left
         * untouched. getChars calls this only with the pending byte first, and reads chars[0] only
         * when the result is true.
         */
        private boolean  decodePair(byte byte1, byte byte2, byte scriptCode,char[] chars) {
            // Starts true. Only the default branch of each inner table and the outer default clear
            // it, so any listed key counts as a successful pair.
            boolean result = true;
            char c   ;
        // Packs the two bytes into one int key, high byte first. The masks stop negative Java
        // bytes from sign-extending: 0xB3 and 0xE9 give 0xB300 | 0xE9 = 0xB3E9. Shift binds
        // tighter than & and |, so the expression groups as intended without extra parentheses.
        int b1b2 = (byte1 & 0XFF) << 8 | byte2 & 0XFF;
        // Picks the table. A scriptCode of 0 means no switch is active, so the constructor's
        // letter is used. The & 0xFF turns the byte into a non-negative int so it can match the
        // char case labels.
        switch ((scriptCode == 0 ? this.getDefaultScript()
                : scriptCode) & 0XFF) {
            // Most keys in this table end in 0xE9, and decodeSingle parks each of their first
            // bytes for this script. With default 'B', input 0xA1 0xE9 comes out as a single char
            // 0x950. Without the pair it would have been 0x901 followed by whatever 0xE9 gives
            // alone.
            case 'B':
                switch (b1b2) {
                    case 0xA1E9:
                        c = 0x950;
                        break;
                    case 0xA6E9:
                        c = 0x90c;
                        break;
                    case 0xA7E9:
                        c = 0x961;
                        break;
                    case 0xAAE9:
                        c = 0x960;
                        break;
                    case 0xB3E9:
                        c = 0x958;
                        break;
                    case 0xB4E9:
                        c = 0x959;
                        break;
                    case 0xB5E9:
                        c = 0x95a;
                        break;
                    case 0xBAE9:
                        c = 0x95b;
                        break;
                    case 0xBFE9:
                        c = 0x95c;
                        break;
                    case 0xC0E9:
                        c = 0x95d;
                        break;
                    case 0xC9E9:
                        c = 0x95e;
                        break;
                    case 0xDBE9:
                        c = 0x962;
                        break;
                    case 0xDCE9:
                        c = 0x963;
                        break;
                    case 0xDFE9:
                        c = 0x944;
                        break;
                    case 0xEAE9:
                        c = 0x93d;
                        break;
                    // The only keys anywhere in this method that do not end in 0xE9. A parked 0xF0
                    // followed by 0xB8 gives 0x952, and 0xF0 followed by 0xBF gives 0x970. This is
                    // why decodeSingle parks 0xF0 for 'B'.
                    case 0xF0B8:
                        c = 0x952;
                        break;
                    case 0xF0BF:
                        c = 0x970;
                        break;
                    // Any other key gives '?' and false, including a parked byte followed by
                    // something other than 0xE9. getChars then emits the parked byte's own char
                    // and decodes the second byte on its own.
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                // chars[0] is written even on a miss; getChars does not read it in that case.
                chars[0] = c;
                break;

            // 'C' and 'F' share one table here and in decodeSingle, so switching to either letter
            // decodes identically. Only eight keys pair in this table, fewer than the bytes
            // decodeSingle parks for these scripts. A parked byte with no key here, such as 0xB3,
            // therefore just waits one byte and is then emitted on its own.
            case 'C':
            case 'F':
                switch (b1b2) {
                    case 0xA6E9:
                        c = 0x98c;
                        break;
                    case 0xA7E9:
                        c = 0x9e1;
                        break;
                    case 0xAAE9:
                        c = 0x9e0;
                        break;
                    case 0xBFE9:
                        c = 0x9dc;
                        break;
                    case 0xC0E9:
                        c = 0x9dd;
                        break;
                    case 0xDBE9:
                        c = 0x9e2;
                        break;
                    case 0xDCE9:
                        c = 0x9e3;
                        break;
                    case 0xDFE9:
                        c = 0x9c4;
                        break;
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                chars[0] = c;
                break;

            // 'E' pairs only four first bytes with 0xE9: 0xA6, 0xA7, 0xAA and 0xDF. Other bytes
            // that decodeSingle parks for this script, such as 0xB3 or 0xDB, always reach the
            // default branch here.
            case 'E':
                switch (b1b2) {
                    case 0xA6E9:
                        c = 0xc0c;
                        break;
                    case 0xA7E9:
                        c = 0xc61;
                        break;
                    case 0xAAE9:
                        c = 0xc60;
                        break;
                    case 0xDFE9:
                        c = 0xc44;
                        break;
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                chars[0] = c;
                break;

            // 'G' also accepts 0xEA followed by 0xE9, giving 0xb3d. For this reason decodeSingle
            // parks 0xEA in this script, even though 0xEA alone decodes to '.'.
            case 'G':
                switch (b1b2) {
                    case 0xA6E9:
                        c = 0xb0c;
                        break;
                    case 0xA7E9:
                        c = 0xb61;
                        break;
                    case 0xAAE9:
                        c = 0xb60;
                        break;
                    case 0xBFE9:
                        c = 0xb5c;
                        break;
                    case 0xC0E9:
                        c = 0xb5d;
                        break;
                    case 0xEAE9:
                        c = 0xb3d;
                        break;
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                chars[0] = c;
                break;

            // Besides the common vowel-range keys, 'H' has 0xC9E9, a key found otherwise only in
            // the 'B' and 'K' tables.
            case 'H':
                switch (b1b2) {
                    case 0xA6E9:
                        c = 0xc8c;
                        break;
                    case 0xA7E9:
                        c = 0xce1;
                        break;
                    case 0xAAE9:
                        c = 0xce0;
                        break;
                    case 0xC9E9:
                        c = 0xcde;
                        break;
                    case 0xDFE9:
                        c = 0xcc4;
                        break;
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                chars[0] = c;
                break;

            // 'I' has the shortest pair table, three keys. Every other byte parked for this script
            // ends up emitted unpaired after a one-byte delay.
            case 'I':
                switch (b1b2) {
                    case 0xA6E9:
                        c = 0xd0c;
                        break;
                    case 0xA7E9:
                        c = 0xd61;
                        break;
                    case 0xAAE9:
                        c = 0xd60;
                        break;
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                chars[0] = c;
                break;

            // 'J' pairs 0xA1, 0xAA, 0xDF and 0xEA with 0xE9. decodeSingle parks 0xA6 and 0xA7 for
            // 'J' too, but they find no key here.
            case 'J':
                switch (b1b2) {
                    case 0xA1E9:
                        c = 0xad0;
                        break;
                    case 0xAAE9:
                        c = 0xae0;
                        break;
                    case 0xDFE9:
                        c = 0xac4;
                        break;
                    case 0xEAE9:
                        c = 0xabd;
                        break;
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                chars[0] = c;
                break;

            // 'K' pairs 0xB4, 0xB5, 0xBA, 0xC0 and 0xC9 with 0xE9. The other bytes it parks find
            // no key here: 0xA6, 0xA7, 0xB3, 0xBF, 0xDB, 0xDC and 0xF0.
            case 'K':
                switch (b1b2) {
                    case 0xB4E9:
                        c = 0xa59;
                        break;
                    case 0xB5E9:
                        c = 0xa5a;
                        break;
                    case 0xBAE9:
                        c = 0xa5b;
                        break;
                    case 0xC0E9:
                        c = 0xa5c;
                        break;
                    case 0xC9E9:
                        c = 0xa5e;
                        break;
                    default:
                        c = '?';
                        result = false;
                        break;
                }
                chars[0] = c;
                break;

            // Script 'D' and any unknown letter land here. The result is false and chars[0] is
            // left as it was, so no two-byte form is ever built for them.
            default:
                result = false;
                break;
        }
            return result;
        }

        // Returns false when the byte may still combine with a following nukta byte.
        private boolean decodeSingle(byte singleByte, byte scriptCode,char[] chars) {
            // Decodes one byte into chars[0] for the active script. The result tells getChars
            // whether to emit that char now (true) or park the byte (false). A false result still
            // writes the byte's own char, which getChars later emits from its singleUnknown buffer
            // if no pair forms. For each script, the parked bytes are: the first bytes of that
            // script's decodePair keys, 0xEF, which may begin a switch, and in most scripts some
            // further bytes that have no key.
            boolean result = true;

            char c  ;
        // Unsigned value of the byte, so 0xA1 compares as 161 rather than -95.
        int a = singleByte & 0XFF;


            // Every byte below 0xA0 is copied through as the same code point, whatever the script,
            // and is never parked; 0x41 becomes 'A'. 0xA0 is not in this range, and since no table
            // has a case for it, it comes out as '?'.
            if (a < 0xA0) {
                c = (char) a;
                chars[0] = c;
                return result;
            }

            // Same table choice as in decodePair. For a byte at or above 0xA0, the active script
            // letter alone decides the output.
            switch ((scriptCode == 0 ? this.getDefaultScript()
                    : scriptCode) & 0XFF) {
                // 'B' table. Most bytes map onto rising values from 0x901: 0xA4 gives 0x905, and
                // 0xB3 gives 0x915. A few cases break that order.
                case 'B':
                    switch (a) {
                        // Parked because decodePair turns 0xA1 0xE9 into 0x950. If a different
                        // byte follows, 0x901 is emitted first and that byte is then decoded on
                        // its own.
                        case 0XA1:
                            c = 0x901;
                            result = false;
                            break;
                        case 0XA2:
                            c = 0x902;
                            break;
                        case 0XA3:
                            c = 0x903;
                            break;
                        case 0XA4:
                            c = 0x905;
                            break;
                        case 0XA5:
                            c = 0x906;
                            break;
                        // 0xA6, 0xA7 and 0xAA are parked for the keys 0xA6E9, 0xA7E9 and 0xAAE9.
                        // Those keys give 0x90c, 0x961 and 0x960 instead of this table's 0x907,
                        // 0x908 and 0x90b.
                        case 0XA6:
                            c = 0x907;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0x908;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0x909;
                            break;
                        case 0XA9:
                            c = 0x90a;
                            break;
                        case 0XAA:
                            c = 0x90b;
                            result = false;
                            break;
                        case 0XAB:
                            c = 0x90e;
                            break;
                        case 0XAC:
                            c = 0x90f;
                            break;
                        case 0XAD:
                            c = 0x910;
                            break;
                        // 0xAE and 0xB2 fall outside the otherwise rising order, giving 0x90d and
                        // 0x911.
                        case 0XAE:
                            c = 0x90d;
                            break;
                        case 0XAF:
                            c = 0x912;
                            break;
                        case 0XB0:
                            c = 0x913;
                            break;
                        case 0XB1:
                            c = 0x914;
                            break;
                        case 0XB2:
                            c = 0x911;
                            break;
                        // 0xB3, 0xB4, 0xB5 and 0xBA are parked so that a following 0xE9 can select
                        // 0x958, 0x959, 0x95a or 0x95b instead.
                        case 0XB3:
                            c = 0x915;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0x916;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0x917;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0x918;
                            break;
                        case 0XB7:
                            c = 0x919;
                            break;
                        case 0XB8:
                            c = 0x91a;
                            break;
                        case 0XB9:
                            c = 0x91b;
                            break;
                        case 0XBA:
                            c = 0x91c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0x91d;
                            break;
                        case 0XBC:
                            c = 0x91e;
                            break;
                        case 0XBD:
                            c = 0x91f;
                            break;
                        case 0XBE:
                            c = 0x920;
                            break;
                        // 0xBF and 0xC0 likewise wait for 0xE9, which turns them into 0x95c or
                        // 0x95d. 0xBF is also the second byte of the key 0xF0BF, but that is
                        // decided by a parked 0xF0, not here.
                        case 0XBF:
                            c = 0x921;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0x922;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0x923;
                            break;
                        case 0XC2:
                            c = 0x924;
                            break;
                        case 0XC3:
                            c = 0x925;
                            break;
                        case 0XC4:
                            c = 0x926;
                            break;
                        case 0XC5:
                            c = 0x927;
                            break;
                        case 0XC6:
                            c = 0x928;
                            break;
                        case 0XC7:
                            c = 0x929;
                            break;
                        case 0XC8:
                            c = 0x92a;
                            break;
                        // Parked for the key 0xC9E9, which gives 0x95e; otherwise 0x92b is
                        // emitted.
                        case 0XC9:
                            c = 0x92b;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0x92c;
                            break;
                        case 0XCB:
                            c = 0x92d;
                            break;
                        case 0XCC:
                            c = 0x92e;
                            break;
                        case 0XCD:
                            c = 0x92f;
                            break;
                        // 0xCE maps to 0x95f, well away from its neighbours: 0xCD gives 0x92f and
                        // 0xCF gives 0x930.
                        case 0XCE:
                            c = 0x95f;
                            break;
                        case 0XCF:
                            c = 0x930;
                            break;
                        case 0XD0:
                            c = 0x931;
                            break;
                        case 0XD1:
                            c = 0x932;
                            break;
                        case 0XD2:
                            c = 0x933;
                            break;
                        case 0XD3:
                            c = 0x934;
                            break;
                        case 0XD4:
                            c = 0x935;
                            break;
                        case 0XD5:
                            c = 0x936;
                            break;
                        case 0XD6:
                            c = 0x937;
                            break;
                        case 0XD7:
                            c = 0x938;
                            break;
                        case 0XD8:
                            c = 0x939;
                            break;
                        // 0xD9 has no case in this or any other table, so it falls to the default
                        // '?'.
                        case 0XDA:
                            c = 0x93e;
                            break;
                        // 0xDB, 0xDC and 0xDF wait for 0xE9, which turns them into 0x962, 0x963 or
                        // 0x944.
                        case 0XDB:
                            c = 0x93f;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0x940;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0x941;
                            break;
                        case 0XDE:
                            c = 0x942;
                            break;
                        case 0XDF:
                            c = 0x943;
                            result = false;
                            break;
                        case 0XE0:
                            c = 0x946;
                            break;
                        case 0XE1:
                            c = 0x947;
                            break;
                        case 0XE2:
                            c = 0x948;
                            break;
                        case 0XE3:
                            c = 0x945;
                            break;
                        case 0XE4:
                            c = 0x94a;
                            break;
                        case 0XE5:
                            c = 0x94b;
                            break;
                        case 0XE6:
                            c = 0x94c;
                            break;
                        case 0XE7:
                            c = 0x949;
                            break;
                        case 0XE8:
                            c = 0x94d;
                            break;
                        // Alone, 0xE9 gives 0x93c. It changes meaning only when it follows a
                        // parked byte that forms a key with it.
                        case 0XE9:
                            c = 0x93c;
                            break;
                        // Parked because decodePair has the key 0xEAE9, which gives 0x93d. Alone,
                        // 0xEA gives 0x964.
                        case 0XEA:
                            c = 0x964;
                            result = false;
                            break;
                        // 0xEF decodes alone to '?', but it is parked so getChars can check
                        // whether the next byte is a script letter. If it is, neither byte
                        // produces any output.
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        // 0xF0 has no char of its own; it is parked for the keys 0xF0B8 and
                        // 0xF0BF. If any other byte follows, '?' is emitted and that byte is
                        // decoded alone.
                        case 0XF0:
                            c = '?';
                            result = false;
                            break;
                        // 0xF1 to 0xFA give ten consecutive values, 0x966 to 0x96f. Every table
                        // except 'D' follows the same pattern from its own base.
                        case 0XF1:
                            c = 0x966;
                            break;
                        case 0XF2:
                            c = 0x967;
                            break;
                        case 0XF3:
                            c = 0x968;
                            break;
                        case 0XF4:
                            c = 0x969;
                            break;
                        case 0XF5:
                            c = 0x96a;
                            break;
                        case 0XF6:
                            c = 0x96b;
                            break;
                        case 0XF7:
                            c = 0x96c;
                            break;
                        case 0XF8:
                            c = 0x96d;
                            break;
                        case 0XF9:
                            c = 0x96e;
                            break;
                        case 0XFA:
                            c = 0x96f;
                            break;
                        // Unlisted bytes give '?' without being parked. These include 0xD9, 0xEB
                        // to 0xEE and 0xFB to 0xFF.
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'C'/'F' table. Several bytes collapse onto one value: 0xAB and 0xAC both give
                // 0x98f, and 0xD1 to 0xD3 all give 0x9b2. Those bytes cannot be told apart after
                // decoding.
                case 'C':
                case 'F':
                    switch (a) {
                        // Parked, although decodePair has no 0xA1 key for these scripts. The char
                        // 0x981 is therefore emitted only when the next byte arrives, or at flush.
                        case 0XA1:
                            c = 0x981;
                            result = false;
                            break;
                        case 0XA2:
                            c = 0x982;
                            break;
                        case 0XA3:
                            c = 0x983;
                            break;
                        case 0XA4:
                            c = 0x985;
                            break;
                        case 0XA5:
                            c = 0x986;
                            break;
                        case 0XA6:
                            c = 0x987;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0x988;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0x989;
                            break;
                        case 0XA9:
                            c = 0x98a;
                            break;
                        case 0XAA:
                            c = 0x98b;
                            result = false;
                            break;
                        case 0XAB:
                            c = 0x98f;
                            break;
                        case 0XAC:
                            c = 0x98f;
                            break;
                        case 0XAD:
                            c = 0x990;
                            break;
                        case 0XAE:
                            c = 0x990;
                            break;
                        case 0XAF:
                            c = 0x993;
                            break;
                        case 0XB0:
                            c = 0x993;
                            break;
                        case 0XB1:
                            c = 0x994;
                            break;
                        case 0XB2:
                            c = 0x994;
                            break;
                        // 0xB3, 0xB4, 0xB5, 0xBA and 0xC9 are parked here without a matching key.
                        // Each always comes out alone, one byte late.
                        case 0XB3:
                            c = 0x995;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0x996;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0x997;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0x998;
                            break;
                        case 0XB7:
                            c = 0x999;
                            break;
                        case 0XB8:
                            c = 0x99a;
                            break;
                        case 0XB9:
                            c = 0x99b;
                            break;
                        case 0XBA:
                            c = 0x99c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0x99d;
                            break;
                        case 0XBC:
                            c = 0x99e;
                            break;
                        case 0XBD:
                            c = 0x99f;
                            break;
                        case 0XBE:
                            c = 0x9a0;
                            break;
                        case 0XBF:
                            c = 0x9a1;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0x9a2;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0x9a3;
                            break;
                        case 0XC2:
                            c = 0x9a4;
                            break;
                        case 0XC3:
                            c = 0x9a5;
                            break;
                        case 0XC4:
                            c = 0x9a6;
                            break;
                        case 0XC5:
                            c = 0x9a7;
                            break;
                        // 0xC6 and 0xC7 both give 0x9a8.
                        case 0XC6:
                            c = 0x9a8;
                            break;
                        case 0XC7:
                            c = 0x9a8;
                            break;
                        case 0XC8:
                            c = 0x9aa;
                            break;
                        case 0XC9:
                            c = 0x9ab;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0x9ac;
                            break;
                        case 0XCB:
                            c = 0x9ad;
                            break;
                        case 0XCC:
                            c = 0x9ae;
                            break;
                        case 0XCD:
                            c = 0x9af;
                            break;
                        case 0XCE:
                            c = 0x9df;
                            break;
                        // 0xCF and 0xD0 both give 0x9b0.
                        case 0XCF:
                            c = 0x9b0;
                            break;
                        case 0XD0:
                            c = 0x9b0;
                            break;
                        case 0XD1:
                            c = 0x9b2;
                            break;
                        case 0XD2:
                            c = 0x9b2;
                            break;
                        case 0XD3:
                            c = 0x9b2;
                            break;
                        // 0xD4 gives 0x9ac, the same value as 0xCA.
                        case 0XD4:
                            c = 0x9ac;
                            break;
                        case 0XD5:
                            c = 0x9b6;
                            break;
                        case 0XD6:
                            c = 0x9b7;
                            break;
                        case 0XD7:
                            c = 0x9b8;
                            break;
                        case 0XD8:
                            c = 0x9b9;
                            break;
                        case 0XDA:
                            c = 0x9be;
                            break;
                        case 0XDB:
                            c = 0x9bf;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0x9c0;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0x9c1;
                            break;
                        case 0XDE:
                            c = 0x9c2;
                            break;
                        case 0XDF:
                            c = 0x9c3;
                            result = false;
                            break;
                        // From 0xE0 to 0xE7, bytes go in twos onto four values: 0x9c7, 0x9c8,
                        // 0x9cb and 0x9cc.
                        case 0XE0:
                            c = 0x9c7;
                            break;
                        case 0XE1:
                            c = 0x9c7;
                            break;
                        case 0XE2:
                            c = 0x9c8;
                            break;
                        case 0XE3:
                            c = 0x9c8;
                            break;
                        case 0XE4:
                            c = 0x9cb;
                            break;
                        case 0XE5:
                            c = 0x9cb;
                            break;
                        case 0XE6:
                            c = 0x9cc;
                            break;
                        case 0XE7:
                            c = 0x9cc;
                            break;
                        case 0XE8:
                            c = 0x9cd;
                            break;
                        case 0XE9:
                            c = 0x9bc;
                            break;
                        // 0xEA becomes an ASCII '.' in this table and is emitted at once, unlike
                        // in 'B', where it is parked.
                        case 0XEA:
                            c = '.';
                            break;
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        // Parked as in 'B', but this table has no 0xF0 key in decodePair, so '?'
                        // is emitted when the next byte arrives.
                        case 0XF0:
                            c = '?';
                            result = false;
                            break;
                        case 0xF1:
                            c = 0x9e6;
                            break;
                        case 0xF2:
                            c = 0x9e7;
                            break;
                        case 0xF3:
                            c = 0x9e8;
                            break;
                        case 0xF4:
                            c = 0x9e9;
                            break;
                        case 0xF5:
                            c = 0x9ea;
                            break;
                        case 0xF6:
                            c = 0x9eb;
                            break;
                        case 0xF7:
                            c = 0x9ec;
                            break;
                        case 0xF8:
                            c = 0x9ed;
                            break;
                        case 0xF9:
                            c = 0x9ee;
                            break;
                        case 0xFA:
                            c = 0x9ef;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'D' table. Since decodePair has no 'D' branch, 0xEF is the only byte parked
                // here; every other byte is emitted immediately. Many neighbouring bytes collapse:
                // 0xB3 to 0xB6 all give 0xb95, 0xBD to 0xC0 all give 0xb9f, and 0xC2 to 0xC5 all
                // give 0xba4.
                case 'D':
                    switch (a) {
                        // The table starts at 0xA2. 0xA1, 0xAA, 0xDF and 0xE9 have no case and
                        // fall to '?'.
                        case 0XA2:
                            c = 0xb82;
                            break;
                        case 0XA3:
                            c = 0xb83;
                            break;
                        case 0XA4:
                            c = 0xb85;
                            break;
                        case 0XA5:
                            c = 0xb86;
                            break;
                        case 0XA6:
                            c = 0xb87;
                            break;
                        case 0XA7:
                            c = 0xb88;
                            break;
                        case 0XA8:
                            c = 0xb89;
                            break;
                        case 0XA9:
                            c = 0xb8a;
                            break;
                        case 0XAB:
                            c = 0xb8f;
                            break;
                        case 0XAC:
                            c = 0xb8f;
                            break;
                        case 0XAD:
                            c = 0xb90;
                            break;
                        case 0XAE:
                            c = 0xb90;
                            break;
                        case 0XAF:
                            c = 0xb92;
                            break;
                        case 0XB0:
                            c = 0xb93;
                            break;
                        case 0XB1:
                            c = 0xb94;
                            break;
                        case 0XB2:
                            c = 0xb94;
                            break;
                        case 0XB3:
                            c = 0xb95;
                            break;
                        case 0XB4:
                            c = 0xb95;
                            break;
                        case 0XB5:
                            c = 0xb95;
                            break;
                        case 0XB6:
                            c = 0xb95;
                            break;
                        case 0XB7:
                            c = 0xb99;
                            break;
                        case 0XB8:
                            c = 0xb9a;
                            break;
                        case 0XB9:
                            c = 0xb9a;
                            break;
                        case 0XBA:
                            c = 0xb9c;
                            break;
                        case 0XBB:
                            c = 0xb9c;
                            break;
                        case 0XBC:
                            c = 0xb9e;
                            break;
                        case 0XBD:
                            c = 0xb9f;
                            break;
                        case 0XBE:
                            c = 0xb9f;
                            break;
                        case 0XBF:
                            c = 0xb9f;
                            break;
                        case 0XC0:
                            c = 0xb9f;
                            break;
                        case 0XC1:
                            c = 0xba3;
                            break;
                        case 0XC2:
                            c = 0xba4;
                            break;
                        case 0XC3:
                            c = 0xba4;
                            break;
                        case 0XC4:
                            c = 0xba4;
                            break;
                        case 0XC5:
                            c = 0xba4;
                            break;
                        // 0xC6 and 0xC7 give different values here, 0xba8 and 0xba9, while 'C'/'F'
                        // gives 0x9a8 for both.
                        case 0XC6:
                            c = 0xba8;
                            break;
                        case 0XC7:
                            c = 0xba9;
                            break;
                        case 0XC8:
                            c = 0xbaa;
                            break;
                        case 0XC9:
                            c = 0xbaa;
                            break;
                        case 0XCA:
                            c = 0xbaa;
                            break;
                        case 0XCB:
                            c = 0xbaa;
                            break;
                        case 0XCC:
                            c = 0xbae;
                            break;
                        case 0XCD:
                            c = 0xbaf;
                            break;
                        case 0XCE:
                            c = 0xbaf;
                            break;
                        case 0XCF:
                            c = 0xbb0;
                            break;
                        case 0XD0:
                            c = 0xbb1;
                            break;
                        case 0XD1:
                            c = 0xbb2;
                            break;
                        case 0XD2:
                            c = 0xbb3;
                            break;
                        case 0XD3:
                            c = 0xbb4;
                            break;
                        case 0XD4:
                            c = 0xbb5;
                            break;
                        case 0XD5:
                            c = 0xbb7;
                            break;
                        case 0XD6:
                            c = 0xbb7;
                            break;
                        case 0XD7:
                            c = 0xbb8;
                            break;
                        case 0XD8:
                            c = 0xbb9;
                            break;
                        case 0XDA:
                            c = 0xbbe;
                            break;
                        case 0XDB:
                            c = 0xbbf;
                            break;
                        case 0XDC:
                            c = 0xbc0;
                            break;
                        case 0XDD:
                            c = 0xbc1;
                            break;
                        case 0XDE:
                            c = 0xbc2;
                            break;
                        case 0XE0:
                            c = 0xbc6;
                            break;
                        case 0XE1:
                            c = 0xbc7;
                            break;
                        case 0XE2:
                            c = 0xbc8;
                            break;
                        case 0XE3:
                            c = 0xbc8;
                            break;
                        case 0XE4:
                            c = 0xbca;
                            break;
                        case 0XE5:
                            c = 0xbcb;
                            break;
                        case 0XE6:
                            c = 0xbcc;
                            break;
                        case 0XE7:
                            c = 0xbcc;
                            break;
                        case 0XE8:
                            c = 0xbcd;
                            break;
                        case 0XEA:
                            c = '.';
                            break;
                        // The only parked byte for 'D'. It is kept so that a following script
                        // letter can switch tables.
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        // 0xF1 yields the ASCII digit '0', while 0xF2 to 0xFA continue with 0xbe7
                        // to 0xbef.
                        case 0XF1:
                            c = '0';
                            break;
                        case 0XF2:
                            c = 0xbe7;
                            break;
                        case 0XF3:
                            c = 0xbe8;
                            break;
                        case 0XF4:
                            c = 0xbe9;
                            break;
                        case 0XF5:
                            c = 0xbea;
                            break;
                        case 0XF6:
                            c = 0xbeb;
                            break;
                        case 0XF7:
                            c = 0xbec;
                            break;
                        case 0XF8:
                            c = 0xbed;
                            break;
                        case 0XF9:
                            c = 0xbee;
                            break;
                        case 0XFA:
                            c = 0xbef;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'E' table. It parks the same bytes as 'B' apart from 0xEA and 0xF0, but
                // decodePair pairs only four of them.
                case 'E':
                    switch (a) {
                        case 0XA1:
                            c = 0xc01;
                            result = false;
                            break;
                        case 0XA2:
                            c = 0xc02;
                            break;
                        case 0XA3:
                            c = 0xc03;
                            break;
                        case 0XA4:
                            c = 0xc05;
                            break;
                        case 0XA5:
                            c = 0xc06;
                            break;
                        case 0XA6:
                            c = 0xc07;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0xc08;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0xc09;
                            break;
                        case 0XA9:
                            c = 0xc0a;
                            break;
                        case 0XAA:
                            c = 0xc0b;
                            result = false;
                            break;
                        case 0XAB:
                            c = 0xc0e;
                            break;
                        case 0XAC:
                            c = 0xc0f;
                            break;
                        // 0xAD and 0xAE both give 0xc10, just as 0xB1 and 0xB2 both give 0xc14.
                        case 0XAD:
                            c = 0xc10;
                            break;
                        case 0XAE:
                            c = 0xc10;
                            break;
                        case 0XAF:
                            c = 0xc12;
                            break;
                        case 0XB0:
                            c = 0xc13;
                            break;
                        case 0XB1:
                            c = 0xc14;
                            break;
                        case 0XB2:
                            c = 0xc14;
                            break;
                        case 0XB3:
                            c = 0xc15;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0xc16;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0xc17;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0xc18;
                            break;
                        case 0XB7:
                            c = 0xc19;
                            break;
                        case 0XB8:
                            c = 0xc1a;
                            break;
                        case 0XB9:
                            c = 0xc1b;
                            break;
                        case 0XBA:
                            c = 0xc1c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0xc1d;
                            break;
                        case 0XBC:
                            c = 0xc1e;
                            break;
                        case 0XBD:
                            c = 0xc1f;
                            break;
                        case 0XBE:
                            c = 0xc20;
                            break;
                        case 0XBF:
                            c = 0xc21;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0xc22;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0xc23;
                            break;
                        case 0XC2:
                            c = 0xc24;
                            break;
                        case 0XC3:
                            c = 0xc25;
                            break;
                        case 0XC4:
                            c = 0xc26;
                            break;
                        case 0XC5:
                            c = 0xc27;
                            break;
                        case 0XC6:
                            c = 0xc28;
                            break;
                        case 0XC7:
                            c = 0xc28;
                            break;
                        case 0XC8:
                            c = 0xc2a;
                            break;
                        case 0XC9:
                            c = 0xc2b;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0xc2c;
                            break;
                        case 0XCB:
                            c = 0xc2d;
                            break;
                        case 0XCC:
                            c = 0xc2e;
                            break;
                        case 0XCD:
                            c = 0xc2f;
                            break;
                        case 0XCE:
                            c = 0xc2f;
                            break;
                        case 0XCF:
                            c = 0xc30;
                            break;
                        case 0XD0:
                            c = 0xc31;
                            break;
                        case 0XD1:
                            c = 0xc32;
                            break;
                        case 0XD2:
                            c = 0xc33;
                            break;
                        case 0XD3:
                            c = 0xc33;
                            break;
                        case 0XD4:
                            c = 0xc35;
                            break;
                        case 0XD5:
                            c = 0xc36;
                            break;
                        case 0XD6:
                            c = 0xc37;
                            break;
                        case 0XD7:
                            c = 0xc38;
                            break;
                        case 0XD8:
                            c = 0xc39;
                            break;
                        case 0XDA:
                            c = 0xc3e;
                            break;
                        case 0XDB:
                            c = 0xc3f;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0xc40;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0xc41;
                            break;
                        case 0XDE:
                            c = 0xc42;
                            break;
                        case 0XDF:
                            c = 0xc43;
                            result = false;
                            break;
                        case 0XE0:
                            c = 0xc46;
                            break;
                        case 0XE1:
                            c = 0xc47;
                            break;
                        case 0XE2:
                            c = 0xc48;
                            break;
                        case 0XE3:
                            c = 0xc48;
                            break;
                        case 0XE4:
                            c = 0xc4a;
                            break;
                        case 0XE5:
                            c = 0xc4b;
                            break;
                        case 0XE6:
                            c = 0xc4c;
                            break;
                        case 0XE7:
                            c = 0xc4c;
                            break;
                        case 0XE8:
                            c = 0xc4d;
                            break;
                        // There is no 0xE9 case in this table. Alone, 0xE9 becomes '?', though as
                        // a second byte it still completes this script's pairs in decodePair.
                        case 0XEA:
                            c = '.';
                            break;
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        case 0XF1:
                            c = 0xc66;
                            break;
                        case 0XF2:
                            c = 0xc67;
                            break;
                        case 0XF3:
                            c = 0xc68;
                            break;
                        case 0XF4:
                            c = 0xc69;
                            break;
                        case 0XF5:
                            c = 0xc6a;
                            break;
                        case 0XF6:
                            c = 0xc6b;
                            break;
                        case 0XF7:
                            c = 0xc6c;
                            break;
                        case 0XF8:
                            c = 0xc6d;
                            break;
                        case 0XF9:
                            c = 0xc6e;
                            break;
                        case 0XFA:
                            c = 0xc6f;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'G' table. 0xAD, 0xAE and 0xAF all give 0xb10, and 0xD4 repeats 0xCA's value
                // 0xb2c.
                case 'G':
                    switch (a) {
                        case 0XA1:
                            c = 0xb01;
                            result = false;
                            break;
                        case 0XA2:
                            c = 0xb02;
                            break;
                        case 0XA3:
                            c = 0xb03;
                            break;
                        case 0XA4:
                            c = 0xb05;
                            break;
                        case 0XA5:
                            c = 0xb06;
                            break;
                        case 0XA6:
                            c = 0xb07;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0xb08;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0xb09;
                            break;
                        case 0XA9:
                            c = 0xb0a;
                            break;
                        case 0XAA:
                            c = 0xb0b;
                            result = false;
                            break;
                        case 0XAB:
                            c = 0xb0f;
                            break;
                        case 0XAC:
                            c = 0xb0f;
                            break;
                        case 0XAD:
                            c = 0xb10;
                            break;
                        case 0XAE:
                            c = 0xb10;
                            break;
                        case 0XAF:
                            c = 0xb10;
                            break;
                        case 0XB0:
                            c = 0xb13;
                            break;
                        case 0XB1:
                            c = 0xb14;
                            break;
                        case 0XB2:
                            c = 0xb14;
                            break;
                        case 0XB3:
                            c = 0xb15;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0xb16;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0xb17;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0xb18;
                            break;
                        case 0XB7:
                            c = 0xb19;
                            break;
                        case 0XB8:
                            c = 0xb1a;
                            break;
                        case 0XB9:
                            c = 0xb1b;
                            break;
                        case 0XBA:
                            c = 0xb1c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0xb1d;
                            break;
                        case 0XBC:
                            c = 0xb1e;
                            break;
                        case 0XBD:
                            c = 0xb1f;
                            break;
                        case 0XBE:
                            c = 0xb20;
                            break;
                        case 0XBF:
                            c = 0xb21;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0xb22;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0xb23;
                            break;
                        case 0XC2:
                            c = 0xb24;
                            break;
                        case 0XC3:
                            c = 0xb25;
                            break;
                        case 0XC4:
                            c = 0xb26;
                            break;
                        case 0XC5:
                            c = 0xb27;
                            break;
                        case 0XC6:
                            c = 0xb28;
                            break;
                        case 0XC7:
                            c = 0xb28;
                            break;
                        case 0XC8:
                            c = 0xb2a;
                            break;
                        case 0XC9:
                            c = 0xb2b;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0xb2c;
                            break;
                        case 0XCB:
                            c = 0xb2d;
                            break;
                        case 0XCC:
                            c = 0xb2e;
                            break;
                        case 0XCD:
                            c = 0xb2f;
                            break;
                        // 0xCE gives 0xb5f, outside the range of its neighbours.
                        case 0XCE:
                            c = 0xb5f;
                            break;
                        case 0XCF:
                            c = 0xb30;
                            break;
                        case 0XD0:
                            c = 0xb30;
                            break;
                        case 0XD1:
                            c = 0xb32;
                            break;
                        case 0XD2:
                            c = 0xb33;
                            break;
                        case 0XD3:
                            c = 0xb33;
                            break;
                        case 0XD4:
                            c = 0xb2c;
                            break;
                        case 0XD5:
                            c = 0xb36;
                            break;
                        case 0XD6:
                            c = 0xb37;
                            break;
                        case 0XD7:
                            c = 0xb38;
                            break;
                        case 0XD8:
                            c = 0xb39;
                            break;
                        case 0XDA:
                            c = 0xb3e;
                            break;
                        case 0XDB:
                            c = 0xb3f;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0xb40;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0xb41;
                            break;
                        case 0XDE:
                            c = 0xb42;
                            break;
                        case 0XDF:
                            c = 0xb43;
                            result = false;
                            break;
                        case 0XE0:
                            c = 0xb47;
                            break;
                        case 0XE1:
                            c = 0xb47;
                            break;
                        case 0XE2:
                            c = 0xb48;
                            break;
                        case 0XE3:
                            c = 0xb48;
                            break;
                        case 0XE4:
                            c = 0xb4b;
                            break;
                        case 0XE5:
                            c = 0xb4b;
                            break;
                        case 0XE6:
                            c = 0xb4c;
                            break;
                        case 0XE7:
                            c = 0xb4c;
                            break;
                        case 0XE8:
                            c = 0xb4d;
                            break;
                        // Alone, 0xE9 gives 0xb3c. As a second byte it completes keys such as
                        // 0xBFE9, which gives 0xb5c.
                        case 0XE9:
                            c = 0xb3c;
                            break;
                        // Unlike 'C', 'G' parks 0xEA. decodePair maps 0xEA 0xE9 to 0xb3d;
                        // otherwise '.' is emitted when the next byte arrives.
                        case 0XEA:
                            c = '.';
                            result = false;
                            break;
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        case 0XF1:
                            c = 0xb66;
                            break;
                        case 0XF2:
                            c = 0xb67;
                            break;
                        case 0XF3:
                            c = 0xb68;
                            break;
                        case 0XF4:
                            c = 0xb69;
                            break;
                        case 0XF5:
                            c = 0xb6a;
                            break;
                        case 0XF6:
                            c = 0xb6b;
                            break;
                        case 0XF7:
                            c = 0xb6c;
                            break;
                        case 0XF8:
                            c = 0xb6d;
                            break;
                        case 0XF9:
                            c = 0xb6e;
                            break;
                        case 0XFA:
                            c = 0xb6f;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'H' table. It starts at 0xA2, so 0xA1 gives '?'. Its parked bytes match those of
                // 'E' except that 0xA1 is not among them.
                case 'H':
                    switch (a) {
                        case 0XA2:
                            c = 0xc82;
                            break;
                        case 0XA3:
                            c = 0xc83;
                            break;
                        case 0XA4:
                            c = 0xc85;
                            break;
                        case 0XA5:
                            c = 0xc86;
                            break;
                        case 0XA6:
                            c = 0xc87;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0xc88;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0xc89;
                            break;
                        case 0XA9:
                            c = 0xc8a;
                            break;
                        case 0XAA:
                            c = 0xc8b;
                            result = false;
                            break;
                        case 0XAB:
                            c = 0xc8e;
                            break;
                        case 0XAC:
                            c = 0xc8f;
                            break;
                        case 0XAD:
                            c = 0xc90;
                            break;
                        case 0XAE:
                            c = 0xc90;
                            break;
                        case 0XAF:
                            c = 0xc92;
                            break;
                        case 0XB0:
                            c = 0xc93;
                            break;
                        case 0XB1:
                            c = 0xc94;
                            break;
                        case 0XB2:
                            c = 0xc94;
                            break;
                        case 0XB3:
                            c = 0xc95;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0xc96;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0xc97;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0xc98;
                            break;
                        case 0XB7:
                            c = 0xc99;
                            break;
                        case 0XB8:
                            c = 0xc9a;
                            break;
                        case 0XB9:
                            c = 0xc9b;
                            break;
                        case 0XBA:
                            c = 0xc9c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0xc9d;
                            break;
                        case 0XBC:
                            c = 0xc9e;
                            break;
                        case 0XBD:
                            c = 0xc9f;
                            break;
                        case 0XBE:
                            c = 0xca0;
                            break;
                        case 0XBF:
                            c = 0xca1;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0xca2;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0xca3;
                            break;
                        case 0XC2:
                            c = 0xca4;
                            break;
                        case 0XC3:
                            c = 0xca5;
                            break;
                        case 0XC4:
                            c = 0xca6;
                            break;
                        case 0XC5:
                            c = 0xca7;
                            break;
                        case 0XC6:
                            c = 0xca8;
                            break;
                        case 0XC7:
                            c = 0xca8;
                            break;
                        case 0XC8:
                            c = 0xcaa;
                            break;
                        // Parked: followed by 0xE9 it becomes 0xcde in decodePair, otherwise 0xcab
                        // is emitted.
                        case 0XC9:
                            c = 0xcab;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0xcac;
                            break;
                        case 0XCB:
                            c = 0xcad;
                            break;
                        case 0XCC:
                            c = 0xcae;
                            break;
                        case 0XCD:
                            c = 0xcaf;
                            break;
                        case 0XCE:
                            c = 0xcaf;
                            break;
                        case 0XCF:
                            c = 0xcb0;
                            break;
                        case 0XD0:
                            c = 0xcb1;
                            break;
                        case 0XD1:
                            c = 0xcb2;
                            break;
                        case 0XD2:
                            c = 0xcb3;
                            break;
                        case 0XD3:
                            c = 0xcb3;
                            break;
                        case 0XD4:
                            c = 0xcb5;
                            break;
                        case 0XD5:
                            c = 0xcb6;
                            break;
                        case 0XD6:
                            c = 0xcb7;
                            break;
                        case 0XD7:
                            c = 0xcb8;
                            break;
                        case 0XD8:
                            c = 0xcb9;
                            break;
                        case 0XDA:
                            c = 0xcbe;
                            break;
                        case 0XDB:
                            c = 0xcbf;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0xcc0;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0xcc1;
                            break;
                        case 0XDE:
                            c = 0xcc2;
                            break;
                        case 0XDF:
                            c = 0xcc3;
                            result = false;
                            break;
                        case 0XE0:
                            c = 0xcc6;
                            break;
                        case 0XE1:
                            c = 0xcc7;
                            break;
                        case 0XE2:
                            c = 0xcc8;
                            break;
                        case 0XE3:
                            c = 0xcc8;
                            break;
                        case 0XE4:
                            c = 0xcca;
                            break;
                        case 0XE5:
                            c = 0xccb;
                            break;
                        case 0XE6:
                            c = 0xccc;
                            break;
                        case 0XE7:
                            c = 0xccc;
                            break;
                        case 0XE8:
                            c = 0xccd;
                            break;
                        case 0XEA:
                            c = '.';
                            break;
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        case 0XF1:
                            c = 0xce6;
                            break;
                        case 0XF2:
                            c = 0xce7;
                            break;
                        case 0XF3:
                            c = 0xce8;
                            break;
                        case 0XF4:
                            c = 0xce9;
                            break;
                        case 0XF5:
                            c = 0xcea;
                            break;
                        case 0XF6:
                            c = 0xceb;
                            break;
                        case 0XF7:
                            c = 0xcec;
                            break;
                        case 0XF8:
                            c = 0xced;
                            break;
                        case 0XF9:
                            c = 0xcee;
                            break;
                        case 0XFA:
                            c = 0xcef;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'I' table, laid out like 'H' with values from 0xd02 upward. It parks the same
                // bytes as 'H', yet decodePair pairs only 0xA6, 0xA7 and 0xAA.
                case 'I':
                    switch (a) {
                        case 0XA2:
                            c = 0xd02;
                            break;
                        case 0XA3:
                            c = 0xd03;
                            break;
                        case 0XA4:
                            c = 0xd05;
                            break;
                        case 0XA5:
                            c = 0xd06;
                            break;
                        case 0XA6:
                            c = 0xd07;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0xd08;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0xd09;
                            break;
                        case 0XA9:
                            c = 0xd0a;
                            break;
                        // Paired through the key 0xAAE9, which gives 0xd60.
                        case 0XAA:
                            c = 0xd0b;
                            result = false;
                            break;
                        case 0XAB:
                            c = 0xd0e;
                            break;
                        case 0XAC:
                            c = 0xd0f;
                            break;
                        case 0XAD:
                            c = 0xd10;
                            break;
                        case 0XAE:
                            c = 0xd10;
                            break;
                        case 0XAF:
                            c = 0xd12;
                            break;
                        case 0XB0:
                            c = 0xd13;
                            break;
                        case 0XB1:
                            c = 0xd14;
                            break;
                        case 0XB2:
                            c = 0xd14;
                            break;
                        case 0XB3:
                            c = 0xd15;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0xd16;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0xd17;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0xd18;
                            break;
                        case 0XB7:
                            c = 0xd19;
                            break;
                        case 0XB8:
                            c = 0xd1a;
                            break;
                        case 0XB9:
                            c = 0xd1b;
                            break;
                        case 0XBA:
                            c = 0xd1c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0xd1d;
                            break;
                        case 0XBC:
                            c = 0xd1e;
                            break;
                        case 0XBD:
                            c = 0xd1f;
                            break;
                        case 0XBE:
                            c = 0xd20;
                            break;
                        case 0XBF:
                            c = 0xd21;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0xd22;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0xd23;
                            break;
                        case 0XC2:
                            c = 0xd24;
                            break;
                        case 0XC3:
                            c = 0xd25;
                            break;
                        case 0XC4:
                            c = 0xd26;
                            break;
                        case 0XC5:
                            c = 0xd27;
                            break;
                        case 0XC6:
                            c = 0xd28;
                            break;
                        case 0XC7:
                            c = 0xd28;
                            break;
                        case 0XC8:
                            c = 0xd2a;
                            break;
                        case 0XC9:
                            c = 0xd2b;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0xd2c;
                            break;
                        case 0XCB:
                            c = 0xd2d;
                            break;
                        case 0XCC:
                            c = 0xd2e;
                            break;
                        case 0XCD:
                            c = 0xd2f;
                            break;
                        case 0XCE:
                            c = 0xd2f;
                            break;
                        case 0XCF:
                            c = 0xd30;
                            break;
                        case 0XD0:
                            c = 0xd31;
                            break;
                        case 0XD1:
                            c = 0xd32;
                            break;
                        case 0XD2:
                            c = 0xd33;
                            break;
                        // 0xD3 has its own value here, 0xd34. The 'E' and 'H' tables instead give
                        // it the same value as 0xD2.
                        case 0XD3:
                            c = 0xd34;
                            break;
                        case 0XD4:
                            c = 0xd35;
                            break;
                        case 0XD5:
                            c = 0xd36;
                            break;
                        case 0XD6:
                            c = 0xd37;
                            break;
                        case 0XD7:
                            c = 0xd38;
                            break;
                        case 0XD8:
                            c = 0xd39;
                            break;
                        case 0XDA:
                            c = 0xd3e;
                            break;
                        case 0XDB:
                            c = 0xd3f;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0xd40;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0xd41;
                            break;
                        case 0XDE:
                            c = 0xd42;
                            break;
                        case 0XDF:
                            c = 0xd43;
                            result = false;
                            break;
                        case 0XE0:
                            c = 0xd46;
                            break;
                        case 0XE1:
                            c = 0xd47;
                            break;
                        case 0XE2:
                            c = 0xd48;
                            break;
                        case 0XE3:
                            c = 0xd48;
                            break;
                        case 0XE4:
                            c = 0xd4a;
                            break;
                        case 0XE5:
                            c = 0xd4b;
                            break;
                        case 0XE6:
                            c = 0xd4c;
                            break;
                        case 0XE7:
                            c = 0xd4c;
                            break;
                        case 0XE8:
                            c = 0xd4d;
                            break;
                        case 0XEA:
                            c = '.';
                            break;
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        case 0XF1:
                            c = 0xd66;
                            break;
                        case 0XF2:
                            c = 0xd67;
                            break;
                        case 0XF3:
                            c = 0xd68;
                            break;
                        case 0XF4:
                            c = 0xd69;
                            break;
                        case 0XF5:
                            c = 0xd6a;
                            break;
                        case 0XF6:
                            c = 0xd6b;
                            break;
                        case 0XF7:
                            c = 0xd6c;
                            break;
                        case 0XF8:
                            c = 0xd6d;
                            break;
                        case 0XF9:
                            c = 0xd6e;
                            break;
                        case 0XFA:
                            c = 0xd6f;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'J' table. Some bytes map out of the rising order: 0xAE and 0xAF both give
                // 0xa8d, and 0xB2 gives 0xa91.
                case 'J':
                    switch (a) {
                        // Parked for the key 0xA1E9, which yields 0xad0. Otherwise 0xa81 is
                        // emitted when the next byte arrives.
                        case 0XA1:
                            c = 0xa81;
                            result = false;
                            break;
                        case 0XA2:
                            c = 0xa82;
                            break;
                        case 0XA3:
                            c = 0xa83;
                            break;
                        case 0XA4:
                            c = 0xa85;
                            break;
                        case 0XA5:
                            c = 0xa86;
                            break;
                        // Parked, but 'J' has no 0xA6 key in decodePair, so only the emission is
                        // delayed.
                        case 0XA6:
                            c = 0xa87;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0xa88;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0xa89;
                            break;
                        case 0XA9:
                            c = 0xa8a;
                            break;
                        case 0XAA:
                            c = 0xa8b;
                            result = false;
                            break;
                        case 0XAB:
                            c = 0xa8f;
                            break;
                        case 0XAC:
                            c = 0xa8f;
                            break;
                        case 0XAD:
                            c = 0xa90;
                            break;
                        case 0XAE:
                            c = 0xa8d;
                            break;
                        case 0XAF:
                            c = 0xa8d;
                            break;
                        case 0XB0:
                            c = 0xa93;
                            break;
                        case 0XB1:
                            c = 0xa94;
                            break;
                        case 0XB2:
                            c = 0xa91;
                            break;
                        case 0XB3:
                            c = 0xa95;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0xa96;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0xa97;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0xa98;
                            break;
                        case 0XB7:
                            c = 0xa99;
                            break;
                        case 0XB8:
                            c = 0xa9a;
                            break;
                        case 0XB9:
                            c = 0xa9b;
                            break;
                        case 0XBA:
                            c = 0xa9c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0xa9d;
                            break;
                        case 0XBC:
                            c = 0xa9e;
                            break;
                        case 0XBD:
                            c = 0xa9f;
                            break;
                        case 0XBE:
                            c = 0xaa0;
                            break;
                        case 0XBF:
                            c = 0xaa1;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0xaa2;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0xaa3;
                            break;
                        case 0XC2:
                            c = 0xaa4;
                            break;
                        case 0XC3:
                            c = 0xaa5;
                            break;
                        case 0XC4:
                            c = 0xaa6;
                            break;
                        case 0XC5:
                            c = 0xaa7;
                            break;
                        case 0XC6:
                            c = 0xaa8;
                            break;
                        case 0XC7:
                            c = 0xaa8;
                            break;
                        case 0XC8:
                            c = 0xaaa;
                            break;
                        case 0XC9:
                            c = 0xaab;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0xaac;
                            break;
                        case 0XCB:
                            c = 0xaad;
                            break;
                        case 0XCC:
                            c = 0xaae;
                            break;
                        case 0XCD:
                            c = 0xaaf;
                            break;
                        case 0XCE:
                            c = 0xaaf;
                            break;
                        case 0XCF:
                            c = 0xab0;
                            break;
                        case 0XD0:
                            c = 0xab0;
                            break;
                        case 0XD1:
                            c = 0xab2;
                            break;
                        case 0XD2:
                            c = 0xab3;
                            break;
                        case 0XD3:
                            c = 0xab3;
                            break;
                        case 0XD4:
                            c = 0xab5;
                            break;
                        case 0XD5:
                            c = 0xab6;
                            break;
                        case 0XD6:
                            c = 0xab7;
                            break;
                        case 0XD7:
                            c = 0xab8;
                            break;
                        case 0XD8:
                            c = 0xab9;
                            break;
                        case 0XDA:
                            c = 0xabe;
                            break;
                        case 0XDB:
                            c = 0xabf;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0xac0;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0xac1;
                            break;
                        case 0XDE:
                            c = 0xac2;
                            break;
                        case 0XDF:
                            c = 0xac3;
                            result = false;
                            break;
                        case 0XE0:
                            c = 0xac7;
                            break;
                        case 0XE1:
                            c = 0xac7;
                            break;
                        case 0XE2:
                            c = 0xac8;
                            break;
                        // 0xE3 and 0xE7 give 0xac5 and 0xac9, out of the sequence their neighbours
                        // follow.
                        case 0XE3:
                            c = 0xac5;
                            break;
                        case 0XE4:
                            c = 0xacb;
                            break;
                        case 0XE5:
                            c = 0xacb;
                            break;
                        case 0XE6:
                            c = 0xacc;
                            break;
                        case 0XE7:
                            c = 0xac9;
                            break;
                        case 0XE8:
                            c = 0xacd;
                            break;
                        case 0XE9:
                            c = 0xabc;
                            break;
                        // Parked for the key 0xEAE9, which gives 0xabd; alone it is '.'.
                        case 0XEA:
                            c = '.';
                            result = false;
                            break;
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        case 0XF1:
                            c = 0xae6;
                            break;
                        case 0XF2:
                            c = 0xae7;
                            break;
                        case 0XF3:
                            c = 0xae8;
                            break;
                        case 0XF4:
                            c = 0xae9;
                            break;
                        case 0XF5:
                            c = 0xaea;
                            break;
                        case 0XF6:
                            c = 0xaeb;
                            break;
                        case 0XF7:
                            c = 0xaec;
                            break;
                        case 0XF8:
                            c = 0xaed;
                            break;
                        case 0XF9:
                            c = 0xaee;
                            break;
                        case 0XFA:
                            c = 0xaef;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // 'K' table. It starts at 0xA2 and skips 0xA3 and 0xAA, which come out as '?'.
                // 0xD5 and 0xD6 both give 0xa36.
                case 'K':
                    switch (a) {
                        case 0XA2:
                            c = 0xa02;
                            break;
                        case 0XA4:
                            c = 0xa05;
                            break;
                        case 0XA5:
                            c = 0xa06;
                            break;
                        case 0XA6:
                            c = 0xa07;
                            result = false;
                            break;
                        case 0XA7:
                            c = 0xa08;
                            result = false;
                            break;
                        case 0XA8:
                            c = 0xa09;
                            break;
                        case 0XA9:
                            c = 0xa0a;
                            break;
                        case 0XAB:
                            c = 0xa0f;
                            break;
                        case 0XAC:
                            c = 0xa0f;
                            break;
                        case 0XAD:
                            c = 0xa10;
                            break;
                        case 0XAE:
                            c = 0xa10;
                            break;
                        case 0XAF:
                            c = 0xa10;
                            break;
                        case 0XB0:
                            c = 0xa13;
                            break;
                        case 0XB1:
                            c = 0xa14;
                            break;
                        case 0XB2:
                            c = 0xa14;
                            break;
                        // 'K' parks 0xB3 without a matching key, whereas 0xB4 and 0xB5 below do
                        // pair with 0xE9.
                        case 0XB3:
                            c = 0xa15;
                            result = false;
                            break;
                        case 0XB4:
                            c = 0xa16;
                            result = false;
                            break;
                        case 0XB5:
                            c = 0xa17;
                            result = false;
                            break;
                        case 0XB6:
                            c = 0xa18;
                            break;
                        case 0XB7:
                            c = 0xa19;
                            break;
                        case 0XB8:
                            c = 0xa1a;
                            break;
                        case 0XB9:
                            c = 0xa1b;
                            break;
                        case 0XBA:
                            c = 0xa1c;
                            result = false;
                            break;
                        case 0XBB:
                            c = 0xa1d;
                            break;
                        case 0XBC:
                            c = 0xa1e;
                            break;
                        case 0XBD:
                            c = 0xa1f;
                            break;
                        case 0XBE:
                            c = 0xa20;
                            break;
                        case 0XBF:
                            c = 0xa21;
                            result = false;
                            break;
                        case 0XC0:
                            c = 0xa22;
                            result = false;
                            break;
                        case 0XC1:
                            c = 0xa23;
                            break;
                        case 0XC2:
                            c = 0xa24;
                            break;
                        case 0XC3:
                            c = 0xa25;
                            break;
                        case 0XC4:
                            c = 0xa26;
                            break;
                        case 0XC5:
                            c = 0xa27;
                            break;
                        case 0XC6:
                            c = 0xa28;
                            break;
                        case 0XC7:
                            c = 0xa28;
                            break;
                        case 0XC8:
                            c = 0xa2a;
                            break;
                        case 0XC9:
                            c = 0xa2b;
                            result = false;
                            break;
                        case 0XCA:
                            c = 0xa2c;
                            break;
                        case 0XCB:
                            c = 0xa2d;
                            break;
                        case 0XCC:
                            c = 0xa2e;
                            break;
                        case 0XCD:
                            c = 0xa2f;
                            break;
                        case 0XCE:
                            c = 0xa2f;
                            break;
                        case 0XCF:
                            c = 0xa30;
                            break;
                        case 0XD0:
                            c = 0xa30;
                            break;
                        case 0XD1:
                            c = 0xa32;
                            break;
                        case 0XD2:
                            c = 0xa33;
                            break;
                        case 0XD3:
                            c = 0xa33;
                            break;
                        case 0XD4:
                            c = 0xa35;
                            break;
                        case 0XD5:
                            c = 0xa36;
                            break;
                        case 0XD6:
                            c = 0xa36;
                            break;
                        case 0XD7:
                            c = 0xa38;
                            break;
                        case 0XD8:
                            c = 0xa39;
                            break;
                        case 0XDA:
                            c = 0xa3e;
                            break;
                        case 0XDB:
                            c = 0xa3f;
                            result = false;
                            break;
                        case 0XDC:
                            c = 0xa40;
                            result = false;
                            break;
                        case 0XDD:
                            c = 0xa41;
                            break;
                        case 0XDE:
                            c = 0xa42;
                            break;
                        // 0xDF has no case in this table; 0xDE is followed directly by 0xE0.
                        case 0XE0:
                            c = 0xa47;
                            break;
                        case 0XE1:
                            c = 0xa47;
                            break;
                        case 0XE2:
                            c = 0xa48;
                            break;
                        case 0XE3:
                            c = 0xa48;
                            break;
                        case 0XE4:
                            c = 0xa4b;
                            break;
                        case 0XE5:
                            c = 0xa4b;
                            break;
                        case 0XE6:
                            c = 0xa4c;
                            break;
                        case 0XE7:
                            c = 0xa4c;
                            break;
                        case 0XE8:
                            c = 0xa4d;
                            break;
                        // Alone, 0xE9 gives 0xa3c. After a parked 0xB4 it forms 0xa59 instead.
                        case 0XE9:
                            c = 0xa3c;
                            break;
                        case 0XEA:
                            c = '.';
                            break;
                        case 0XEF:
                            c = '?';
                            result = false;
                            break;
                        // Parked as in 'B', but 'K' has no 0xF0 key in decodePair, so '?' is
                        // emitted once the next byte arrives.
                        case 0XF0:
                            c = '?';
                            result = false;
                            break;
                        case 0XF1:
                            c = 0xa66;
                            break;
                        case 0XF2:
                            c = 0xa67;
                            break;
                        case 0XF3:
                            c = 0xa68;
                            break;
                        case 0XF4:
                            c = 0xa69;
                            break;
                        case 0XF5:
                            c = 0xa6a;
                            break;
                        case 0XF6:
                            c = 0xa6b;
                            break;
                        case 0XF7:
                            c = 0xa6c;
                            break;
                        case 0XF8:
                            c = 0xa6d;
                            break;
                        case 0XF9:
                            c = 0xa6e;
                            break;
                        case 0XFA:
                            c = 0xa6f;
                            break;
                        default:
                            c = '?';
                            break;
                    }
                    break;

                // An unknown script letter turns every byte at or above 0xA0 into '?'. Each one is
                // emitted at once, because result stays true.
                default:
                    c = '?';
                    break;
            }
            // Every path through the switch assigns c, as Java's definite-assignment rule requires
            // before this single shared write.
            chars[0] = c;
            return result;
        }

        /**
         * Decodes byteCount bytes starting at bytes[byteIndex] into chars from charIndex on, and
         * returns how many chars were written. Bytes parked by an earlier call are combined with
         * the first new bytes. With flush false, a trailing byte that may still pair stays
         * pending. Each consumed byte yields at most one char, counting a byte parked earlier when
         * it is finally emitted, so chars needs room for byteCount chars plus one. Only the start
         * index is checked; a write past the end throws ArrayIndexOutOfBoundsException.
         */
        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
            // All argument checks run before any state changes, so a rejected call leaves the
            // pending bytes and the script code as they were.
            if (null == bytes) {
                throw new NullValueException("bytes");
            }
            if (null == chars) {
                throw new NullValueException(StringResolverB.decode(""));
            }
            // byteIndex may equal bytes.length, but the next check then allows only byteCount 0.
            if ((byteIndex < 0) || (byteIndex > bytes.length)) {
                throw new CalendarException(StringResolverB.decode(""));
            }
            if ((byteCount < 0) || (byteIndex + byteCount > bytes.length)) {
                throw new CalendarException(StringResolverB.decode(""));
            }
            // charIndex may equal chars.length; that works only if the call writes nothing.
            if ((charIndex < 0) || (charIndex > chars.length)) {
                throw new CalendarException(StringResolverB.decode(""));
            }

            // One-slot output parameters for decodePair and decodeSingle. singleUnknown keeps
            // whatever decodeSingle last wrote during this call. When a parked byte fails to pair,
            // or is flushed, that stored char is what getChars emits for it.
            char[] pairUnknown = new char[1];
            char[] singleUnknown = new char[1];
            // Start position, saved so the return value counts only the chars this call wrote.
            int charsIndexAtStart = charIndex;



            // Post-decrement makes the body run exactly byteCount times. A byteCount of 0 writes
            // nothing beyond what flush adds.
            while (byteCount-- > 0) {

                byte currentByte = bytes[byteIndex++];
                // each byte is read as a character of its own unless it completes a pending pair
                boolean previousKeyIsTagKeyInd = true;

                // When something is pending, the new byte is first offered to the pending state.
                // The flag is cleared so the byte is not also decoded alone, unless a branch below
                // hands it back.
                if (pendingCount > 0) {
                    previousKeyIsTagKeyInd = false;

                    // An odd count means a byte sits at pendingBytes[pendingCount - 1]. It is
                    // either a switch marker or a pair candidate.
                    if ((pendingCount == 1) || (pendingCount == 3))
                    {
                        // Masked so the 0xEF test compares unsigned values.
                        int previousByte = (pendingBytes[pendingCount - 1] & 0XFF);
                        // 0xEF followed by a script code switches the active script
                        if (previousByte == 0XEF) {
                            // Compared as raw bytes. With default 'B', the input 0xEF 0x42 returns
                            // to the default table: reset drops both bytes and sets scriptCode to
                            // 0, and continue skips single decoding, so the pair yields no char.
                            if (currentByte == this.getDefaultScript())
                            {
                                this.reset();
                                continue;
                            } else if (((currentByte & 0XFF) == 'B') ||
                                    ((currentByte & 0XFF) == 'C') ||
                                    ((currentByte & 0XFF) == 'F') ||
                                    ((currentByte & 0XFF) == 'K') ||
                                    ((currentByte & 0XFF) == 'J') ||
                                    ((currentByte & 0XFF) == 'G') ||
                                    ((currentByte & 0XFF) == 'D') ||
                                    ((currentByte & 0XFF) == 'E') ||
                                    ((currentByte & 0XFF) == 'H') ||
                                    ((currentByte & 0XFF) == 'I'))
                            {
                                // The new letter stays in force for all later bytes, across calls,
                                // until another switch, a reset or a flush. With default 'B', the
                                // input 0xEF 0x43 0xA4 sets scriptCode to 'C', and 0xA4 then
                                // decodes as 0x985.
                                this.scriptCode = (currentByte & 0XFF);
                                // The marker and the letter go into slots 0 and 1, so pendingCount
                                // 2 marks an active switch and a later parked byte lands in slot
                                // 2.
                                pendingBytes = new byte[5];
                                this.pendingBytes[0] = (byte) 0XEF;
                                this.pendingBytes[1] = currentByte;
                                this.pendingCount = 2;
                                continue;
                            } else
                            {
                                // 0xEF followed by any other byte emits one '?' for the 0xEF and
                                // drops the pending bytes, leaving scriptCode untouched. The
                                // current byte is then decoded alone below.
                                chars[charIndex++] = '?';
                                pendingCount = 0;
                                pendingBytes = new byte[5];
                                previousKeyIsTagKeyInd = true;
                            }
                        } else
                        {
                            // The parked byte and this one are tried as a pair in the active
                            // script. With default 'B', suppose 0xB3 was parked with 0x915 in
                            // singleUnknown. A following 0xE9 forms the key 0xB3E9 and gives the
                            // single char 0x958, and the current byte is consumed.
                            if (decodePair((byte) (this.pendingBytes[this.pendingCount - 1]), currentByte,(byte)this.scriptCode,pairUnknown)) {
                                chars[charIndex++] = pairUnknown[0];
                                // Pops the parked byte: the count goes from 1 to 0 or from 3 to 2,
                                // which keeps a switch recorded in slots 0 and 1.
                                --this.pendingCount;
                                pendingBytes[this.pendingCount] = 0;
                            } else
                            {
                                // No pair: the parked byte comes out as its own char from
                                // singleUnknown, and the flag then hands the current byte to
                                // single decoding. With default 'B', the input 0xB3 0xA4 gives
                                // 0x915 followed by 0x905.
                                chars[charIndex++] = singleUnknown[0];
                                previousKeyIsTagKeyInd = true;
                                --this.pendingCount;
                                pendingBytes[this.pendingCount] = 0;
                            }
                        }

                    } else if ((pendingCount == 2) || (pendingCount == 0))
                    {
                        // A count of 2 means a switch with nothing parked, so the byte is decoded
                        // normally using the switched script.
                        previousKeyIsTagKeyInd = true;
                    }
                }

                // Reached with nothing pending, after a failed pair, after a bad switch, or with a
                // switch but no parked byte.
                if (previousKeyIsTagKeyInd) {
                    // A byte that decodeSingle cannot finalise is stored in the next free slot
                    // instead of being emitted. Its char stays in singleUnknown until it is
                    // released.
                    if (decodeSingle(currentByte, (byte)this.scriptCode, singleUnknown)) {
                        chars[charIndex++] = singleUnknown[0];
                    } else
                    {
                        // Parking makes the count odd: 0 becomes 1, or 2 becomes 3.
                        this.pendingBytes[this.pendingCount++] = currentByte;
                    }
                }
            }


            // Flush means no more input follows, so nothing may stay parked.
            if (flush) {
                // a byte waiting for a nukta; the two of a script switch alone are no character
                if ((this.pendingCount == 1) || (this.pendingCount == 3)) {
                    // Emits singleUnknown[0], the char decodeSingle last produced during this
                    // call, for the parked byte. A switch alone, a count of 2, produces nothing.
                    chars[charIndex++] = singleUnknown[0];
                }
                // Flushing also clears scriptCode, so the next call starts again from
                // defaultScript.
                this.reset();
            }

            // Chars written by this call, including any emitted for bytes parked before it.
            return charIndex - charsIndexAtStart;
        }

        /**
         * Returns the decoder to its starting state: nothing pending and no switch, so
         * defaultScript applies again. getChars calls this on flush and on a switch back to the
         * default letter.
         */
        @Override
        public void reset() {
            pendingBytes = new byte[5];
            pendingCount = 0;
            scriptCode = 0;
        }

        /**
         * Counts chars by decoding for real into a scratch array of count chars, so the answer
         * matches what getChars produces for the same input. Because it runs on this instance, the
         * pending bytes and the script code advance exactly as a getChars call would move them.
         * With flush true they end reset.
         */
        @Override
        public int getCharCount(byte[] bytes, int index, int count, boolean flush) {

            if (bytes == null) {
                throw new NullValueException("bytes");
            }

            // These range checks mirror those in getChars. Writing the second one as count >
            // bytes.length - index keeps the comparison free of int overflow, since index is at
            // most bytes.length at that point.
            if (index < 0 || index > bytes.length) {
                throw new CalendarException("index");
            }
            if (count < 0 || count > bytes.length - index) {
                throw new CalendarException(StringResolverB.decode(""));
            }

            // Only the returned count is kept; the decoded chars in the scratch array are
            // discarded.
            int count2 = getChars(bytes, index, count, new char[count], 0, flush);

            if (flush) {
                if (this.pendingCount > 0) {
                    ++count2;
                }

                // A flushing count leaves the decoder in its starting state.
                reset();
            }

            return count2;

        }

        /**
         * The same decoding with flush false. A trailing byte that may still pair stays pending
         * for the next call, and any script switch carries over.
         */
        @Override
        public int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex) {
           return this.getChars(bytes,index,count,chars,charIndex,false);
        }

        /**
         * Counts without flushing, so this decoder's state is left wherever that decoding put it.
         */
        @Override
        public int getCharCount(byte[] b, int index, int count) {

            return getCharCount(b,index,count,false);
        }


        /**
         * Read each time a byte is decoded with no switch active.
         */
        private byte getDefaultScript() {
            return this.defaultScript;
        }

        /**
         * Takes the script letter used until an 0xEF switch. The value is not checked. A letter
         * outside 'B' to 'K' makes decodeSingle return '?' for every byte from 0xA0 up, and
         * decodePair never forms a pair.
         */
        public IsciiDecoder(byte defaultScript) {
            this.defaultScript = defaultScript;
        }
    }
