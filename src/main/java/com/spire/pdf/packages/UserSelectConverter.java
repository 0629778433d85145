/*
 * Passes the five user-select keywords to ValueKeywordConverter in UserSelectKind's constant
 * order.
 */
package com.spire.pdf.packages;

/** Converts the CSS user-select keywords. */
public class UserSelectConverter extends ValueKeywordConverter<UserSelectKind> {
    public UserSelectConverter() {
        super(UserSelectKind.class, "auto", "text", "none", "contain", "all");
    }
}
