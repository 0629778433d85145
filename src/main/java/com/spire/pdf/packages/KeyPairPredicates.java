/*
 * Static checks on whether a key pair holder carries key data, treating null keys as absent, and
 * whether a draw item has a destination.
 */
package com.spire.pdf.packages;

public class KeyPairPredicates {
    public KeyPairPredicates() {
    }

    /**
     * True when the public key is non-empty, the private key has elements, or draw items are
     * included and the holder is a DrawItem; hasAnyContent passes false so the type alone never
     * counts.
     */
    public static boolean hasContent(KeyPairHolder keyPair, boolean includeDrawItems) {
        return hasPrimaryValue(keyPair) || hasSecondaryValue(keyPair) || includeDrawItems && keyPair instanceof DrawItem;
    }

    public static boolean hasAnyContent(KeyPairHolder keyPair) {
        return hasContent(keyPair, false);
    }

    public static boolean hasDestination(DrawItem item) {
        return item.getTarget() != null || item.getLink() != null;
    }

    public static boolean hasPrimaryValue(KeyPairHolder keyPair) {
        return keyPair.getPublicKey() != null && !keyPair.getPublicKey().isEmpty();
    }

    public static boolean hasSecondaryValue(KeyPairHolder keyPair) {
        return keyPair.getPrivateKey() != null && keyPair.getPrivateKey().getCount() != 0;
    }
}
