/*
 * Rolls the top of an operand stack: pops a shift and a count n, rotates the next n items by shift
 * places and pushes them back. For example, a b c with n 3 and shift 1 becomes c a b.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class RollOperator extends Operator {

    @Override
    public void apply(Stack<Object> operandStack) {
        // The shift is on top, so it is popped before n.
        Object objShift = operandStack.pop();
        Object objN = operandStack.pop();

        int shift = 0;
        if (objShift instanceof Integer) {
            shift = (Integer) objShift;
        } else {
            // Non-Integer values go through toString and a double parse, so 2.7 becomes 2.
            shift = (int) (new Double(objShift.toString()).intValue());
        }

        int n = 0;
        if (objN instanceof Integer) {
            n = (Integer) objN;
        } else {
            n = (int) (new Double(objN.toString()).intValue());
        }

        if (operandStack.size() < n) {
            throw new IllegalArgumentException(OperatorText.xorDecode(""));
        }

        Object[] shiftArr = new Object[n + 2];

        // Filling from index n − 1 down puts the deepest of the n items at index 0.
        for (int i = n - 1; i >= 0; i--) {
            Object pop = operandStack.pop();
            shiftArr[i] = pop;
        }
        // n and shift are stored after the items and read back unchanged, so n1 equals n and
        // shift1 equals shift.
        shiftArr[n] = n;
        shiftArr[n + 1] = shift;

        Object objN1 = shiftArr[shiftArr.length - 2];
        Object objShift1 = shiftArr[shiftArr.length - 1];

        int shift1 = 0;
        if (objShift1 instanceof Integer) {
            shift1 = (Integer) objShift1;
        } else {
            shift1 = (int) (new Double(objShift1.toString()).intValue());
        }

        int n1 = 0;
        if (objN1 instanceof Integer) {
            n1 = (Integer) objN1;
        } else {
            n1 = (int) (new Double(objN1.toString()).intValue());
        }
        //根据n1生成数组
        Object[] shiftArr1 = new Object[n1];
        for (int i = 0; i < n1; i++) {
            shiftArr1[i] = shiftArr[i];
        }

        // A negative shift moves each item one place deeper per step, with the deepest item going
        // to the top. The step count is not reduced modulo n.
        if (shift1 < 0) {
            int shift1Absolute = Math.abs(shift1);
            for (int i = 0; i < shift1Absolute; i++) {
                Object recentInput = shiftArr1[0];
                for (int j = 0; j < shiftArr1.length - 1; j++) {
                    shiftArr1[j] = shiftArr1[j + 1];
                }
                shiftArr1[shiftArr1.length - 1] = recentInput;
            }
        } else {
            // Each step moves the top item to the bottom of the n items.
            for (int i = 0; i < shift1; i++) {
                Object recentInput = shiftArr1[shiftArr1.length - 1];
                for (int j = shiftArr1.length - 1; j >= 1; j--) {
                    shiftArr1[j] = shiftArr1[j - 1];
                }
                shiftArr1[0] = recentInput;
            }
        }


        //把上面新产生的数组放入到stack堆栈
        for (Object objInput : shiftArr1) {
            operandStack.push(objInput);
        }


    }
}
