package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypeFilter2 extends NamedNodeList {

    /** 初始化TypeFilter2<br>
     * <br>
     * 初始化TypeFilter2<br>
     *  @param beginNode 起始节点
     * @param typesToRemove 类型列表
     */
    public TypeFilter2(Token3 beginNode, IGenericList<Token3> typesToRemove) {
        super(beginNode, typesToRemove);
    }

    /** 重写accept(RenderContext2 context)方法，检查上下文中的节点<br>
     * <br>
     * 重写accept(RenderContext2 context)方法，检查上下文中的节点<br>
     *  @param context 渲染上下文
     * @return bl：检查结果
     */
    @Override
    public boolean matchesImpl(RenderContext2 context) {
        boolean bl = checkNode(context.getNode(), TypeHolder.DEFAULT, TypeFlags.DEFAULT);
        return bl;
    }

    /** Whether the element's place among the siblings the kind counts is one the argument names. */
    private boolean checkNode(DocumentNode2 node, TypeHolder siblings, int flags) {
        return TypeHolder.matches(node, siblings, flags, getNames());
    }
}
