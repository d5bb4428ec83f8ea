/*
 * Groups an iterable's items, in row-major order, into a grid with columnCount columns: item i
 * sits in row i / columnCount and column i % columnCount. Each query filters the whole iterable by
 * index.
 */
package com.quavitix.aw3dwxskjj.view

/**
 * arr按照行进行排布
 */
class XbqGridLayoutData<T>(val arr: Iterable<T>, val columnCount: Int) {
    var totalCount = arr.count()
    var rowCount = Math.ceil(totalCount / columnCount.toDouble()).toInt()
    fun getColumnDatas(column: Int) = arr.filterIndexed { index, t -> index % columnCount == column }

    fun getPreOrEqualColumnDatas(curIndex: Int): List<T> {
        val column = curIndex % columnCount
        return arr.filterIndexed { index, t -> index <= curIndex && index % columnCount == column }
    }

    fun getPreOrEqualRowDatas(curIndex: Int): List<T> {
        val startIndex = (curIndex / columnCount) * columnCount
        // The row end is clipped to the last item; for example, with 7 items in 3 columns, row 2
        // spans only index 6.
        val endIndex = Math.min(totalCount, startIndex + columnCount) - 1
        return arr.filterIndexed { index, t ->
            index <= curIndex && index >= startIndex && index <= endIndex
        }
    }

    fun getPreColumnDatas(curIndex: Int): List<T> {
        val column = curIndex % columnCount
        return arr.filterIndexed { index, t -> index < curIndex && index % columnCount == column }
    }

    fun getRowDatas(row: Int): List<T> {
        val startIndex = row * columnCount
        val endIndex = Math.min(totalCount, startIndex + columnCount) - 1
        return arr.filterIndexed { index, t -> index >= startIndex && index <= endIndex }
    }

    fun getPreRowDatas(curIndex: Int): List<T> {
        val startIndex = (curIndex / columnCount) * columnCount
        val endIndex = Math.min(totalCount, startIndex + columnCount) - 1
        // This excludes curIndex itself, so the first item of a row yields an empty list.
        return arr.filterIndexed { index, t -> index < curIndex && index >= startIndex && index <= endIndex }
    }
}
