/*
 * Lays out its children in a row-major grid of columnCount columns, filling each row left to right
 * before starting the next. onMeasure measures each child against an equal share of the space left
 * after padding and gaps. It then stores the widest and tallest child and, in per-row mode, each
 * row's tallest height. onLayout reads those stored values, so it needs a measure pass to have run
 * first. Within each cell, itemGravity shifts the child horizontally and vertically, and
 * XbqGridLayoutData supplies the row and column groupings both passes use.
 */
package com.quavitix.aw3dwxskjj.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.quavitix.aw3dwxskjj.R
import com.quavitix.aw3dwxskjj.util.children

class XbqGridLayout : ViewGroup {

    companion object {
        val TAG = XbqGridLayout::class.java.simpleName
        /**
         * Vertical gravity flags sit in the low nibble and horizontal flags in the next one, so
         * centering sets both bits of its nibble: 0x30 horizontally, 0x03 vertically.
         */
        const val ITEM_GRAVITY_VERTICAL_MASK: Int = 0x0f
        const val ITEM_GRAVITY_HORIZONTAL_MASK = 0xf0
        const val ITEM_GRAVITY_LEFT = 0x01 shl 4
        const val ITEM_GRAVITY_RIGHT = 0x01 shl 5
        const val ITEM_GRAVITY_CENTER_HORIZONTAL = (0x01 shl 4) or (0x01 shl 5)
        const val ITEM_GRAVITY_TOP = 0x01 shl 0
        const val ITEM_GRAVITY_BOTTOM = 0x01 shl 1
        const val ITEM_GRAVITY_CENTER_VERTICAL = (0x01 shl 0) or (0x01 shl 1)
        /**
         * Mode 1 makes each row as tall as its tallest child, and mode 2 makes every row as tall
         * as the tallest child overall. Any other value, such as 3 here, stacks each column's own
         * heights.
         */
        const val ITEM_HEIGHT_MODE_ROW_SAME = 0x01 shl 0
        const val ITEM_HEIGHT_MODE_ALL_SAME = 0x01 shl 1
        const val ITEM_HEIGHT_MODE_CONTENT_HEIGHT = 0x01 shl 1 or 0x01 shl 0
    }

    var rowCount = 0//向上取整
    var columnCount = 1//默认1列
    var itemHeightMode = ITEM_HEIGHT_MODE_ROW_SAME
    var sameItemWidth = true//每列的宽度是不是相同的
    var itemGravity = ITEM_GRAVITY_CENTER_HORIZONTAL or ITEM_GRAVITY_CENTER_VERTICAL

    var rowSpace = 0
    var columnSpace = 0

    /**
     * Without attributes init is not called, so the properties keep their initial values.
     */
    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        // The defaults mirror the property initializers, and itemGravity falls back to its current
        // value. The typed array is recycled once it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.XbqGridLayout)
        columnCount = typedArray.getInt(R.styleable.XbqGridLayout_xbq_columnCount, 1)
        itemHeightMode = typedArray.getInt(R.styleable.XbqGridLayout_xbq_itemHeightMode, ITEM_HEIGHT_MODE_ROW_SAME)
        sameItemWidth = typedArray.getBoolean(R.styleable.XbqGridLayout_xbq_sameItemWidth, true)
        itemGravity = typedArray.getInt(R.styleable.XbqGridLayout_xbq_item_gravity, itemGravity)
        rowSpace = typedArray.getDimensionPixelSize(R.styleable.XbqGridLayout_xbq_row_space, 0)
        columnSpace = typedArray.getDimensionPixelSize(R.styleable.XbqGridLayout_xbq_column_space, 0)

        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val data = XbqGridLayoutData(children.asIterable(), columnCount)
        val count = childCount
        var curLeft: Int
        var curTop: Int
        var curWidth: Int
        var curHeight: Int
        for (i in 0 until count) {
            val child = getChildAt(i)
            // The column is col = i % columnCount. With shared widths the offset is col cells of
            // maxCellWidth; otherwise it is the summed widths of earlier items in the same row.
            // For example, 3 columns, i=4, maxCellWidth 100 and columnSpace 8 give
            // paddingLeft+8+100.
            curLeft = paddingLeft + i % columnCount * columnSpace + if (sameItemWidth) maxCellWidth * (i % columnCount) else data.getPreRowDatas(i).map { it.measuredWidth }.sum()
            // The ceil expression equals the row index i / columnCount. The offset adds that many
            // rowSpace gaps plus the heights of earlier rows for the current mode. The
            // content-height mode sums only earlier items in the same column, so each column
            // stacks on its own.
            curTop = paddingTop + (Math.ceil((i + 1) / columnCount.toDouble()).toInt() - 1) * rowSpace + when (itemHeightMode) {
                ITEM_HEIGHT_MODE_ROW_SAME -> (0 until (i / columnCount)).map { rowHeightMap[it] ?: 0 }.sum()
                ITEM_HEIGHT_MODE_ALL_SAME -> (i / columnCount) * maxCellHeight
                else -> data.getPreColumnDatas(i).map { it.measuredHeight }.sum()
            }

            // The cell size is the slot the child is aligned within; the child itself is laid out
            // at its measured size.
            curWidth = if (sameItemWidth) maxCellWidth else child.measuredWidth
            curHeight = when (itemHeightMode) {
                ITEM_HEIGHT_MODE_ROW_SAME -> rowHeightMap[i / columnCount] ?: 0
                ITEM_HEIGHT_MODE_ALL_SAME -> maxCellHeight
                else -> child.measuredHeight
            }

            // Only center and right move the child, and left or no horizontal flag leaves it at
            // the cell start. For example, a cell 100 wide holding a centered child 60 wide adds
            // 20.
            when (itemGravity and ITEM_GRAVITY_HORIZONTAL_MASK) {
                ITEM_GRAVITY_CENTER_HORIZONTAL -> curLeft += (curWidth - child.measuredWidth) / 2
                ITEM_GRAVITY_RIGHT -> curLeft += curWidth - child.measuredWidth
            }

            when (itemGravity and ITEM_GRAVITY_VERTICAL_MASK) {
                ITEM_GRAVITY_CENTER_VERTICAL -> curTop += (curHeight - child.measuredHeight) / 2
                ITEM_GRAVITY_BOTTOM -> curTop += curHeight - child.measuredHeight
            }

            child.layout(curLeft, curTop, curLeft + child.measuredWidth, curTop + child.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val selfWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val selfHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Rounds up, so 7 children in 3 columns give 3 rows. With at least one child, rowCount ≥ 1
        // before measureChild divides by it. It is set first, because the height below uses it.
        rowCount = Math.ceil(childCount.toDouble() / columnCount).toInt()
        // This is the space left for children after gaps and padding, which measureChild splits
        // evenly by column and row count.
        val realWidthSize=selfWidthSize-(columnCount-1)*columnSpace-paddingLeft-paddingRight
        val realHeighSize=selfHeightSize-(rowCount-1)*rowSpace-paddingTop-paddingBottom

        Log.d(TAG, "self spec: width mode=$selfWidthMode, width size=$selfWidthSize,  height mode=$selfHeightMode, height size=$selfHeightSize")

        val data = XbqGridLayoutData(children.asIterable(), columnCount)
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // The tag holds the index only for the log line in measureChild.
            child.tag = i
            measureChild(child, selfWidthMode, realWidthSize, selfHeightMode, realHeighSize)
        }


        //确保每一个item的高度和宽度能够装下内容
        maxCellWidth = children.maxOfOrNull { it.measuredWidth } ?: 0

        maxCellHeight = children.maxOfOrNull { it.measuredHeight } ?: 0

        var selfWidth = 0
        when (sameItemWidth) {
            true -> {
                selfWidth = maxCellWidth * columnCount
            }
            else -> {
                // Without shared widths, the widest row's summed child widths set the content
                // width.
                for (i in 0 until rowCount) {
                    val length = data.getRowDatas(i).map { it.measuredWidth }.sum()
                    if (length > selfWidth) selfWidth = length
                }
            }
        }
        var selfHeight = 0
        when (itemHeightMode) {
            ITEM_HEIGHT_MODE_ROW_SAME -> {
                for (i in 0 until rowCount) {
                    // Every row below rowCount holds at least one child, so maxOf always has
                    // items. onLayout reads these stored heights back.
                    val mvh = data.getRowDatas(i).maxOf { it.measuredHeight }
                    rowHeightMap[i] = mvh
                    selfHeight += mvh
                }
            }
            ITEM_HEIGHT_MODE_ALL_SAME -> {
                selfHeight = maxCellHeight * rowCount
            }
            else -> {
                // In content-height mode, the tallest column by summed child heights sets the
                // content height.
                for (i in 0 until columnCount) {
                    val length = data.getColumnDatas(i).map { it.measuredHeight }.sum()
                    if (length > selfHeight) selfHeight = length
                }
            }
        }

        // Gaps and padding are added back on top of the content; the incoming spec sizes are not
        // applied to the result.
        setMeasuredDimension(selfWidth+(columnCount-1)*columnSpace+paddingLeft+paddingRight, selfHeight+(rowCount-1)*rowSpace+paddingTop+paddingBottom)
    }

    /**
     * Builds specs from the child's layout params against one cell's share; for example, 300px of
     * width over 3 columns gives 100px. That share is exact for MATCH_PARENT under an exact parent
     * and a cap for WRAP_CONTENT. Explicit pixel sizes are used exactly, and an unspecified parent
     * passes size 0, unspecified.
     */
    private fun measureChild(child: View, widthMode: Int, widthSize: Int, heightMode: Int, heightSize: Int) {
        val layoutParams = child.layoutParams
        var wSpec: Int = -1
        when (layoutParams.width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                when (widthMode) {
                    MeasureSpec.EXACTLY -> {
                        wSpec = MeasureSpec.makeMeasureSpec(widthSize / columnCount, MeasureSpec.EXACTLY)
                    }
                    MeasureSpec.AT_MOST -> {
                        wSpec = MeasureSpec.makeMeasureSpec(widthSize / columnCount, MeasureSpec.AT_MOST)
                    }
                    MeasureSpec.UNSPECIFIED -> {
                        wSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                wSpec = when (widthMode) {
                    MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> {
                        MeasureSpec.makeMeasureSpec(widthSize / columnCount, MeasureSpec.AT_MOST)
                    }
                    else -> {
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            else -> {
                wSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY)
            }
        }

        var hSpec: Int = -1
        when (layoutParams.height) {
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                when (heightMode) {
                    MeasureSpec.EXACTLY -> {
                        hSpec = MeasureSpec.makeMeasureSpec(heightSize / rowCount, MeasureSpec.EXACTLY)
                    }
                    MeasureSpec.AT_MOST -> {
                        // Under an AT_MOST parent, a MATCH_PARENT child height gets the exact row
                        // share, whereas the width branch keeps AT_MOST.
                        hSpec = MeasureSpec.makeMeasureSpec(heightSize / rowCount, MeasureSpec.EXACTLY)
                    }
                    MeasureSpec.UNSPECIFIED -> {
                        hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                hSpec = when (heightMode) {
                    MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> {
                        MeasureSpec.makeMeasureSpec(heightSize / rowCount, MeasureSpec.AT_MOST)
                    }
                    else -> {
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            else -> {
                hSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY)
            }
        }
        child.measure(wSpec, hSpec)

        Log.d(TAG, "child_${child.tag}: selfWidthMode=$widthMode, selfWidthSize=$widthSize,layoutParam.width=${layoutParams.width}, wSpec=$wSpec, width=${child.measuredWidth}")
    }

    /**
     * onMeasure writes these and onLayout reads them. rowHeightMap is keyed by row index and is
     * filled only in per-row height mode.
     */
    var maxCellWidth = 0
    var maxCellHeight = 0
    var rowHeightMap: MutableMap<Int, Int> = mutableMapOf()
}
