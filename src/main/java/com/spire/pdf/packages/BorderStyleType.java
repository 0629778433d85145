/*
 * Lists 192 field border styles in a fixed order, from Default at ordinal 0 to Style191 at ordinal
 * 191.
 */
package com.spire.pdf.packages;

/**
 * The styles of a field border: Default where none is given, else one of the styles that a
 * border's style attribute names (see BorderStyleName).
 */
public enum BorderStyleType {
    /**
     * Each StyleN constant sits at ordinal N, and the named constants fill the gaps in that run:
     * None 1, Solid 4, Dotted 5, Dashed 6, Outset 25 and Inset 26. For example, Style2 and Style3
     * take 2 and 3, so Solid lands on 4. Inserting, removing or reordering any constant shifts the
     * ordinal of every constant after it.
     */
    Default, None, Style2, Style3, Solid, Dotted, Dashed, Style7, Style8, Style9, Style10, Style11,
    Style12, Style13, Style14, Style15, Style16, Style17, Style18, Style19, Style20, Style21,
    Style22, Style23, Style24, Outset, Inset, Style27, Style28, Style29, Style30, Style31, Style32,
    Style33, Style34, Style35, Style36, Style37, Style38, Style39, Style40, Style41, Style42,
    Style43, Style44, Style45, Style46, Style47, Style48, Style49, Style50, Style51, Style52,
    Style53, Style54, Style55, Style56, Style57, Style58, Style59, Style60, Style61, Style62,
    Style63, Style64, Style65, Style66, Style67, Style68, Style69, Style70, Style71, Style72,
    Style73, Style74, Style75, Style76, Style77, Style78, Style79, Style80, Style81, Style82,
    Style83, Style84, Style85, Style86, Style87, Style88, Style89, Style90, Style91, Style92,
    Style93, Style94, Style95, Style96, Style97, Style98, Style99, Style100, Style101, Style102,
    Style103, Style104, Style105, Style106, Style107, Style108, Style109, Style110, Style111,
    /**
     * Marquee fills ordinal 119, between Style118 and Style120, so the numbered run stays aligned
     * with the ordinals through to Style191.
     */
    Style112, Style113, Style114, Style115, Style116, Style117, Style118, Marquee, Style120,
    Style121, Style122, Style123, Style124, Style125, Style126, Style127, Style128, Style129,
    Style130, Style131, Style132, Style133, Style134, Style135, Style136, Style137, Style138,
    Style139, Style140, Style141, Style142, Style143, Style144, Style145, Style146, Style147,
    Style148, Style149, Style150, Style151, Style152, Style153, Style154, Style155, Style156,
    Style157, Style158, Style159, Style160, Style161, Style162, Style163, Style164, Style165,
    Style166, Style167, Style168, Style169, Style170, Style171, Style172, Style173, Style174,
    Style175, Style176, Style177, Style178, Style179, Style180, Style181, Style182, Style183,
    Style184, Style185, Style186, Style187, Style188, Style189, Style190, Style191
}
