package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Абстрактный базовый класс для представления индексных карт (маппингов).
 *
 * <p>Класс хранит отображение вида: <i>индекс</i> → <i>значение</i>.</p>
 *
 * @param <T> Тип источника индексов, расширяющий {@link IndexSource}.
 */
public abstract class IndexMap<T extends IndexSource> extends NodeVisitor<T> {

    // Внутренняя карта индексов
    private Map<Integer, Integer> indexMap = new HashMap<Integer, Integer>();

    /**
     * Флаг, задаваемый конструктором.
     */
    public boolean sorted = false;

    /**
     * Конструктор по умолчанию.
     * Инициализирует внутреннюю структуру.
     */
    public IndexMap() {
        init();
    }

    /**
     * Конструктор, заполняющий карту значениями из источника индексов.
     *
     * @param innerIndexSource Источник индексов.
     */
    public IndexMap(T innerIndexSource) {
        init();
        int virtualIndex = 0;

        while (virtualIndex < innerIndexSource.getKind()) {
            indexMap.put(virtualIndex, innerIndexSource.resolveIndex(virtualIndex));
            virtualIndex++;
        }
    }

    /**
     * Конструктор с привязкой к настройкам аннотаций.
     *
     * @param pdfAnnotationSettings Настройки аннотаций PDF.
     */
    public IndexMap(AnnotationSettings pdfAnnotationSettings) {
        super(pdfAnnotationSettings);
        init();
    }

    /**
     * Конструктор с привязкой к настройкам аннотаций и флагом.
     *
     * @param pdfAnnotationSettings Настройки аннотаций PDF.
     * @param sorted Значение флага.
     */
    public IndexMap(AnnotationSettings pdfAnnotationSettings, boolean sorted) {
        super(pdfAnnotationSettings);
        this.sorted = sorted;
        init();
    }

    /**
     * Метод инициализации. Должен реализовываться в подклассах.
     */
    public abstract void init();

    /**
     * Возвращает значение по индексу.
     *
     * @param realIndex Индекс.
     * @return Соответствующее значение.
     */
    public int get(int realIndex) {
        return indexMap.get(realIndex);
    }

    /**
     * Устанавливает значение по ключу и возвращает замененное старое значение.
     *
     * @param key    Ключ.
     * @param value  Значение.
     * @return Предыдущее значение, ранее связанное с ключом.
     */
    public int put(int key, int value) {
        return this.indexMap.put(key, value);
    }

    /**
     * Возвращает удвоенное количество элементов.
     *
     * @return Удвоенное значение количества.
     */
    public int doubledCount() {
        return count() * 2;
    }

    /**
     * Возвращает удвоенное количество элементов.
     *
     * @return Удвоенное значение количества.
     */
    @Override
    public int getCount() {
        return doubledCount();
    }

    /**
     * Абстрактный метод подсчета фактического количества элементов.
     *
     * @return Реальное количество элементов.
     */
    public abstract int count();

    /**
     * Сбрасывает карту.
     */
    @Override
    public void notifyChanged() {
        indexMap = new HashMap<Integer, Integer>();
    }

    /**
     * Записывает значения из карты индексов в буфер по смещению, равному удвоенному ключу.
     *
     * @param buffer Буфер.
     * @return Удвоенное количество элементов.
     */
    @Override
    public int fillBuffer(ByteBuffer3 buffer) {
        for (Map.Entry<Integer, Integer> entry : indexMap.entrySet()) {
            buffer.putShort(entry.getKey()*2, entry.getValue());
        }
        return doubledCount();
    }

    /**
     * @return Всегда <code>true</code>.
     */
    @Override
    public boolean hasCapacity() {
        return true;
    }
}
