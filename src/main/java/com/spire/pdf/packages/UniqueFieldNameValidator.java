/*
 * Matches a node whose name occurs exactly once among its parent's children. It counts matches by
 * equalsOption from the last child backwards and stops once the count passes 2. A node without a
 * parent never matches.
 */
package com.spire.pdf.packages;

public class UniqueFieldNameValidator extends NamedNodeList {

    public UniqueFieldNameValidator(Token3 parent) {
        super(parent);
    }

    @Override
    public boolean matchesImpl(RenderContext2 xpv) {
        boolean l = false;
        if (xpv.getNode().getParentNode() != null) {
            String nm = xpv.getNode().getName();
            int count = 0;
            XmlNode2 nd = xpv.getNode().getParentNode().getLastChildNode();
            while (true) {
                if (StringUtils2.equalsOption(nd.getNodeName(), nm, (short)5))
                    count++;
                if (count > 2)
                    break;
                nd = nd.getPreviousSibling();
                if (nd == null)
                    break;
            }
            if (count == 1)
                l = true;
        }
        return l;
    }

}
