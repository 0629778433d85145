/*
 * Content node of kind ListKind.Background that sorts a token list into marker, payload, list
 * node, repeat and corner segment entries. newInner supplies one default of each kind. mergeWith
 * walks the tokens once, picks the entry by token type and appends it to the given registry.
 * Several types consume the token after them and mark the matching entry as attached. An
 * unrecognised token, or a registry still empty at the end, raises a ColorTokenException that is
 * caught and printed instead of propagated.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class GroupingRuleSet extends AbstractContentNode {
    private GroupingRuleSet() {
    }

    public GroupingRuleSet(Token3 reference, IGenericList<Token3> tokenList) {
        super(ListKind.Background, reference, tokenList);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry list = new ItemRegistry();
        list.addItem(MarkerSpec.createDefault());
        list.addItem(PayloadSpec.createDefault());
        list.addItem(ListNode.empty());
        list.addItem(RepeatSpec.createDefault());
        list.addItem(CornerSegments.createDefault());
        return list;
    }

    @Override
    public SegmentContainer createEmpty() {
        return new GroupingRuleSet();
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> list, ItemRegistry inner) {
        int i = 0;
        // i can advance by two in one pass when a token consumes its successor, so each token is
        // visited at most once.
        for (;i < list.size(); i++) {
            Token3 token = list.get_Item(i);

            switch (token.getType()) {
                // Types 2 and 68 make a PayloadSpec that holds only this token.
                case 2:
                case 68: {
                    List<Token3> suffix = new List<Token3>();
                    suffix.add(token);
                    inner.addItem(new PayloadSpec(getReference(), suffix));

                    // the following token is consumed as well
                    if (StringLookup.hasIndex(list, i + 1)) {
                        i += 1;
                        // The entry found under ListKind.PAYLOAD is flagged as attached; the
                        // consumed token itself is not stored in the spec.
                        inner.find(ListKind.PAYLOAD).setAttached(true);
                    }
                    break;
                }
                // Corner types pair up. A corner token followed by another corner token forms one
                // two-token CornerSegments; otherwise it stands alone. Types [51, 52, 53] yield
                // CornerSegments(51, 52), then CornerSegments(53).
                case 9:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 67:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75: {
                    // The last token has no successor, so it always forms a single-token entry.
                    if (i < list.size() - 1) {
                        Token3 next = list.get_Item(i + 1);
                        switch (next.getType()) {
                            case 9:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 67:
                            case 71:
                            case 72:
                            case 73:
                            case 74:
                            case 75: {
                                List<Token3> suffix = new List<Token3>();
                                suffix.add(token);
                                suffix.add(next);
                                i += 1;

                                inner.addItem(new CornerSegments(getReference(), suffix));
                                // This break leaves only the inner switch; the outer case ends at
                                // the break further down.
                                break;
                            }
                            default: {
                                List<Token3> suffix = new List<Token3>();
                                suffix.add(token);
                                inner.addItem(new CornerSegments(getReference(), suffix));
                            }
                        }
                    } else {
                        List<Token3> suffix = new List<Token3>();
                        suffix.add(token);
                        inner.addItem(new CornerSegments(getReference(), suffix));
                    }
                    break;
                }
                // Repeat types 77 to 80 work like the payload case but flag the
                // ListKind.BACKGROUND entry when a successor is consumed.
                case 77:
                case 78:
                case 79:
                case 80: {
                    List<Token3> suffix = new List<Token3>();
                    suffix.add(token);
                    inner.addItem(new RepeatSpec(getReference(), suffix));

                    if (StringLookup.hasIndex(list, i + 1)) {
                        i += 1;
                        inner.find(ListKind.BACKGROUND).setAttached(true);
                    }
                    break;
                }
                // Types 69 and 70 build a ListNode and flag the ListKind.ENCODING entry when a
                // successor is consumed.
                case 69:
                case 70: {
                    List<Token3> suffix = new List<Token3>();
                    suffix.add(token);
                    inner.addItem(new ListNode(getReference(), suffix));

                    if (StringLookup.hasIndex(list, i + 1)) {
                        i += 1;
                        inner.find(ListKind.ENCODING).setAttached(true);
                    }
                    break;
                }
                // Types 81 and 82 build a MarkerSpec and flag ListKind.MARKER when a successor is
                // consumed.
                case 81:
                case 82: {
                    List<Token3> suffix = new List<Token3>();
                    suffix.add(token);
                    inner.addItem(new MarkerSpec(getReference(), suffix));

                    if (StringLookup.hasIndex(list, i + 1)) {
                        i += 1;
                        inner.find(ListKind.MARKER).setAttached(true);
                    }
                    break;
                }
                default:
                    // Any other type is reported through a printed ColorTokenException and
                    // skipped, so the loop goes on with the next token.
                    try {
                        throw new ColorTokenException(token);
                    } catch (ColorTokenException e) {
                        e.printStackTrace();
                    }
            }
        }

        // After the loop, an empty registry is reported against the reference token but is still
        // returned.
        if (inner.count() ==0) {
            try {
                throw new ColorTokenException(getReference());
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }
        return inner;
    }
}
