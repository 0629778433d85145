package com.spire.pdf.packages;

/** An event of a type, as the library's reflection hands out its members: one kind of {@link MemberInfo}. */
public abstract class EventInfo extends MemberInfo {
}
