/*
 * Splits the path on slashes, keeps its names on a stack that ".." pops, then joins them back,
 * keeping a leading slash and adding a trailing one where the path ended in "." or "..".
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Normalizes the path of a request URI before it is matched against routes: "." and ".."
 * segments are resolved (RFC 3986, 5.2.4), and an empty path becomes "/".
 */
public final class PathNormalizer {

    private PathNormalizer() {
    }

    public static String normalize(String path) {
        if (path == null || path.length() == 0) {
            return "/";
        }
        boolean absolute = path.charAt(0) == '/';
        // The -1 limit keeps trailing empty parts, so "a/" yields a final empty name that rejoins
        // as "a/".
        String[] parts = path.split("/", -1);
        List<String> kept = new ArrayList<>();
        boolean trailingSlash = false;
        for (int i = absolute ? 1 : 0; i < parts.length; i++) {
            String part = parts[i];
            boolean last = i == parts.length - 1;
            if (part.equals(".")) {
                trailingSlash = last;
            } else if (part.equals("..")) {
                // A ".." with nothing kept is dropped, so "/../a" becomes "/a".
                if (!kept.isEmpty()) {
                    kept.remove(kept.size() - 1);
                }
                trailingSlash = last;
            } else {
                kept.add(part);
                trailingSlash = false;
            }
        }
        StringBuilder result = new StringBuilder();
        if (absolute) {
            result.append('/');
        }
        for (int i = 0; i < kept.size(); i++) {
            if (i > 0) {
                result.append('/');
            }
            result.append(kept.get(i));
        }
        if (trailingSlash && result.length() > 0 && result.charAt(result.length() - 1) != '/') {
            result.append('/');
        }
        // Example: "/a/b/../c/." keeps a and c, ends on "." and gives "/a/c/"; "a/.." keeps
        // nothing and gives "/".
        return result.length() == 0 ? "/" : result.toString();
    }
}
