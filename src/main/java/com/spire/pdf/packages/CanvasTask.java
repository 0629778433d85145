package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

// 定义一个抽象类 CanvasTask，继承自 AbstractNumber 类
public abstract class CanvasTask extends AbstractNumber
{
    // 定义一个公共的、不可修改的 PdfCanvas 类型的变量 canvas
    public final PdfCanvas canvas;

    // 定义一个公共的构造函数，接收一个 PdfCanvas 类型的参数
    public CanvasTask(PdfCanvas aCanvas)
    {
        // 将传入的参数赋值给成员变量 canvas
        canvas = aCanvas;
    }

    // 定义一个抽象方法，返回一个 PdfPageResources 类型的实例
    public abstract PdfPageResources createPainter();

    // 定义一个公共的方法，用于提交任务
    public final TaskHandle submitTask(CompletionCallback listener, Object state)
    {
        // 调用 TaskRunner2 类的 schedule 方法，传入一个 ClosingTask 类型的实例
        return TaskRunner2.schedule(new ClosingTask(this, this, listener, state));
    }

    // 定义一个公共的方法，用于完成任务
    public final void completeTask(TaskHandle handle)
    {
        // 调用 TaskRunner2 类的 complete 方法，传入当前实例和传入的 handle
        TaskRunner2.complete(this, handle);
    }
}
