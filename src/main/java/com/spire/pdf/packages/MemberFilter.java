package com.spire.pdf.packages;

/**
 * Decides whether a member found on a type is kept, given the caller's filter criteria.
 */
public interface MemberFilter {
    boolean matches(MemberInfo member, Object filterCriteria);
}
