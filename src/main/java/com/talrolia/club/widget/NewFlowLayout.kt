/*
 * Shows a list of Data entries as wrapping, single-select text chips whose look follows each
 * entry's status flag. setDataList copies the entries and rebuilds one TextView per entry, styling
 * each as selected or not through setTextStyle. onMeasure groups the children into rows in mLines,
 * and onLayout positions them from those rows. A click reports the entry to onItemClickListener,
 * then clears every entry's status and look and marks only the clicked one. The Data objects are
 * shared with the caller's list, so status changes show up there too.
 */
package com.talrolia.club.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrolia.club.R
import com.talrolia.club.utils.SizeUtils

class NewFlowLayout : ViewGroup {

    private val leftSpacing = SizeUtils.dp2px(10F)
    private val topSpacing = SizeUtils.dp2px(10F)
    private val mData = arrayListOf<Data>()
    /**
     * Filled by onMeasure and used by onLayout, which has no rows to place until a measure pass
     * runs.
     */
    private val mLines = arrayListOf<MutableList<View>>()
    var onItemClickListener: ((Data) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.i("TAG", "onMeasure: ")
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount == 0) {
            setMeasuredDimension(widthSize, 0)
            return
        }
        mLines.clear()
        var line = arrayListOf<View>()
        mLines.add(line)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            Log.i("TAG", "onMeasure:$i ")
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (line.size == 0) {
                line.add(child)
            } else {
                if (checkChildCanBeAdd(line, child, widthSize)) {
                    line.add(child)
                } else {
                    line = arrayListOf()
                    line.add(child)
                    mLines.add(line)
                }
            }
        }
        // All rows share the first child's height: rows × (height + topSpacing) + vertical
        // padding.
        val measuredHeight =
            getChildAt(0).measuredHeight * mLines.size + topSpacing * mLines.size + paddingTop + paddingBottom
        Log.i("TAG", "child.measuredHeight:${getChildAt(0).measuredHeight} ")
        Log.i("TAG", "mLines.size:${mLines.size} ")
        Log.i("TAG", "topSpacing:$topSpacing ")
        Log.i("TAG", "paddingTop:$paddingTop ")
        Log.i("TAG", "paddingBottom:$paddingBottom ")
        setMeasuredDimension(widthSize, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            return
        }
        Log.i("TAG", "onLayout: ")
        var y = paddingTop + topSpacing
        var cL = leftSpacing + paddingLeft
        var cR = paddingLeft
        var cT = y
        var cB = getChildAt(0).measuredHeight + topSpacing + paddingTop
        for (line in mLines) {
            for (child in line) {
                // Each child gets its measured width with leftSpacing before it; e.g. leftSpacing
                // 30, paddingLeft 0 and widths 100 and 80 span 30–130 and 160–240.
                cR = cR + child.measuredWidth + leftSpacing
                if (cR > measuredWidth) {
                    cR = measuredWidth
                }
                child.layout(cL, cT, cR, cB)
                cL = leftSpacing + cR
            }
            y += getChildAt(0).measuredHeight + topSpacing
            cT = y
            cL = leftSpacing + paddingLeft
            cR = paddingLeft
            cB += getChildAt(0).measuredHeight + topSpacing
        }
    }


    /**
     * 判断一行中是否可以继续添加
     */
    private fun checkChildCanBeAdd(line: List<View>, child: View, widthSize: Int): Boolean {
        // E.g. widthSize 400, no padding, leftSpacing 30, row 100 and 80, candidate 150: 180 + 130
        // + 110 = 420 exceeds 400, so the candidate starts a new row.
        var childTotalWidth = child.measuredWidth + leftSpacing + paddingLeft + paddingRight
        for (item in line) {
            childTotalWidth += item.measuredWidth + leftSpacing
        }
        return childTotalWidth <= widthSize
    }

    /**
     * addAll stores references, so the status changes made on click alter the caller's Data
     * objects.
     */
    fun setDataList(data: List<Data>) {
        mData.clear()
        mData.addAll(data)
        setUpChildren()
    }

    private fun setUpChildren() {
        removeAllViews()
        val size = mData.size
        for (i in 0 until size) {
            val data = mData[i]
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_flow, this, false) as TextView
            itemView.setText(data.content)

            setTextStyle(itemView, data.status)

            // If several entries arrive with status true, all are styled as selected and
            // selectTextView ends on the last one; the first click brings them back to one.
            if (data.status) {
                selectTextView = itemView
            }

            itemView.setOnClickListener {
                // The listener runs before any status changes, so it sees the clicked entry's
                // status and selectTextView as they were before the click.
                onItemClickListener?.invoke(data)
                // Clearing every flag and look first leaves at most one item with status true
                // after the click.
                for (index in 0 until mData.size) {
                    mData[index].status = false
                    // The child index equals the mData index because setUpChildren adds one child
                    // per entry, in order, after removeAllViews.
                    setTextStyle(getChildAt(index) as TextView, false)
                }
                selectTextView?.apply {
                    setTextStyle(this, false)
                }
                data.status = true
                setTextStyle(itemView, true)
                selectTextView = itemView
            }
            addView(itemView)
        }
    }

    /**
     * Tracks the chip styled as selected; it stays null until an entry with status true is built
     * or a chip is clicked.
     */
    var selectTextView: TextView? = null

    private fun setTextStyle(textView: TextView, status: Boolean) {
        if (status) {
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.bg_item_flow_true)
        } else {
            textView.setTextColor(Color.parseColor("#2196F3"))
            textView.setBackgroundResource(R.drawable.bg_item_flow_false)
        }
    }

    fun setItemClickListener(itemClickListener: (Data) -> Unit) {
        onItemClickListener = itemClickListener
    }
}
