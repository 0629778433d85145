/*
 * Abstract view of a network interface, with static helpers built on listInterfaces, which wraps
 * each interface reported by the JDK that has at least one address. hasUpInterface scans that list
 * for an interface that is up, and findActiveIndex walks it but returns -1. unscramble is a
 * standalone string routine.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public abstract class NetworkInterfaces
{
    public abstract String getName();

    public abstract String getDisplayName();

    public abstract NetworkInterface getNetworkInterface();

    public abstract int getIndex();

    public abstract int getMtu();

    public abstract DocumentElementBase getAddresses();

    public abstract LongMetrics getSubInterfaces();

    public abstract String getMacAddress();

    public abstract MacAddress getBroadcast();

    public abstract boolean isVirtual();

    public abstract boolean supportsFlag(int flag);

    public abstract long getSpeed();

    public abstract boolean isLoopback();

    /**
     * Interfaces with no addresses are left out. A SocketException is printed and then replaced by
     * NumericValue, so callers see that exception rather than SocketException.
     */
    public static NetworkInterfaces[] listInterfaces() {
        try {
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            List list = new List();
            for (NetworkInterface networkInterface : Collections.list(ifaces)) {
                if (networkInterface.getInetAddresses().hasMoreElements()) {
                    list.add(new NetworkInterfaceAdapter(networkInterface));
                }
            }
            return (NetworkInterfaces[])list.toArray(new NetworkInterfaces[0]);
        }
        catch (SocketException ex) {
            ex.printStackTrace();
            throw new NumericValue();
        }
    }

    public static boolean hasUpInterface() {
        // Stops at the first interface that reports up; an empty list gives false.
        for (NetworkInterfaces networkInterface : NetworkInterfaces.listInterfaces()) {
            try {
                if (!networkInterface.getNetworkInterface().isUp()) continue;
                return true;
            }
            catch (SocketException socketException) {
                // a failing interface ends the search
                return false;
            }
        }
        return false;
    }

    /**
     * Same alternating XOR scheme but with 0x2F for the last character and 0x47 for the one before
     * it, repeating toward the start.
     */
    public static String unscramble(Object input) {
        String string = (String)input;
        int n = string.length();
        char[] cArray = new char[n];
        while (--n >= 0) {
            cArray[n] = (char)(string.charAt(n) ^ 0x2F);
            if (--n < 0) break;
            cArray[n] = (char)(string.charAt(n) ^ 0x47);
        }
        return new String(cArray);
    }

    public static int findActiveIndex() {
        // The list is still built, so a SocketException reaches the caller as NumericValue even
        // though the result is fixed.
        NetworkInterfaces[] ifaces = NetworkInterfaces.listInterfaces();
        int n = 0;
        // walks the list without checking anything, always ends with -1
        while (n < ifaces.length) {
            ++n;
        }
        return -1;
    }
}
