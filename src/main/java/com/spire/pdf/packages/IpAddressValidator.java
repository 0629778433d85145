/*
 * Validates IPv4 and IPv6 addresses and CIDR blocks by scanning separator-delimited groups and
 * parsing each one; the CIDR checks split at the first slash and reuse the address checks for both
 * halves, also accepting a decimal prefix length in place of a mask.
 */
package com.spire.pdf.packages;

public class IpAddressValidator {

    public static boolean isIpCidr(String address) {
        return isIpv4Cidr(address) || isIpv6Cidr(address);
    }

    /**
     * Without a slash pos is -1, so substring(0) does not throw and pos > 0 fails; a leading slash
     * also fails. The prefix may be a full IPv6 mask or a length from 0 to 128.
     */
    public static boolean isIpv6Cidr(String address) {
        int pos = address.indexOf("/");
        String prefix = address.substring(pos+1);
        return  pos > 0 &&
                isIpv6Address(address.substring(0, pos)) &&
               (isIpv6Address(prefix) || isNumberInRange(prefix, 128));
    }

    public static boolean isIpAddress(String address) {
        return isIpv4Address(address) || isIpv6Address(address);
    }

    public static boolean isIpv6Address(String input) {
        if (input.length() == 0) {
            return false;
        }
        // A trailing colon acts as a sentinel so the last group is closed like every other; e.g.
        // "::1" becomes "::1:", giving two empty groups, then "1", then indexOf returns -1 and the
        // loop ends with compactFormat true.
        input += ":";

        boolean compactFormat = false;
        int nextindex = 0;
        int startIndex = 0;
        int count = 0;
        while (nextindex < input.length()) {
            nextindex = input.indexOf(':', startIndex);
            if (nextindex < startIndex)
                break;
            if (count == 8)
                return false;
            if (startIndex == nextindex) {
                // only one "::" is allowed away from the start and the end
                if (nextindex != 1 && nextindex != input.length() - 1 && compactFormat) {
                    return false;
                }
                compactFormat = true;
            }
            else if (nextindex == input.length()-1 && (input.substring(startIndex, nextindex).indexOf('.')>0)) {
                String substring = input.substring(startIndex, nextindex);
                if (!isIpv4Address(substring)) {
                    return false;
                } else {
                    count++;
                }
            }
            else {
                try {
                    int n = Integer.parseInt(input.substring(startIndex, nextindex), 16);
                    if (n < 0 || n > 0xFFFF)
                        return false;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            count++;
            startIndex = nextindex + 1;
        }

        // Without "::" exactly eight groups are needed; with it fewer are allowed.
        return count == 8 || compactFormat;
    }

    public static boolean isIpv4Address(String input) {
        if (input.length() == 0) {
            return false;
        }
        // The trailing dot closes the last octet; an empty octet, as in "1..2", makes nextindex
        // equal startIndex and stops the scan, so count stays below four and the result is false.
        input += ".";

        int nextindex = 0;
        int startIndex = 0;
        int count = 0;
        while (nextindex < input.length()) {
            nextindex = input.indexOf('.', startIndex);
            if (nextindex <= startIndex)
                break;
            if (count == 4)
                return false;
            try {
                int n = Integer.parseInt(input.substring(startIndex, nextindex));
                if (n < 0 || n > 255)
                    return false;
            } catch (NumberFormatException e) {
                return false;
            }
            count++;
            startIndex = nextindex + 1;
        }
        return count == 4;
    }

    public static String decodeString(Object obj){

        String cipherText = (String)obj;
        int length = cipherText.length();
        char[] cipherChar = new char[length];
        for(int i = length - 1; i >= 0; i--) {
            cipherChar[i] = (char)(cipherText.charAt(i) ^ 85);
            if(--i < 0)
                break;
            cipherChar[i] = (char)(cipherText.charAt(i) ^ 76);
        }

        String plaintext = new String(cipherChar);
        return plaintext;
    }

    private static boolean isNumberInRange(String input, int maxvalue) {
        try {
            int intAddress = Integer.parseInt(input);
            return intAddress >= 0 && intAddress <= maxvalue;
        } catch (NumberFormatException ignored) {
        }
        return false;
    }

    public static boolean isIpv4Cidr(String address) {
        int pos = address.indexOf("/");
        String prefix = address.substring(pos+1);
        return  pos > 0 &&
                isIpv4Address(address.substring(0, pos)) &&
               (isIpv4Address(prefix) || isNumberInRange(prefix, 32));
    }
};
