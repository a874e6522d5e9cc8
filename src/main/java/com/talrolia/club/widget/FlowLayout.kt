/*
 * Lays out text items in wrapping rows, with one TextView inflated from item_history for each
 * string passed to setDataList and no styling applied in code. The onMeasure pass adds children
 * left to right into mLines and opens a new row whenever checkChildCanBeAdd rejects one. onLayout
 * then walks mLines row by row to position them. All rows share the first child's height, so items
 * of other heights do not get their own row height. Clicks hand the item's string to
 * onItemClickListener.
 */
package com.talrolia.club.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrolia.club.R
import com.talrolia.club.utils.SizeUtils

class FlowLayout : ViewGroup {

    private val leftSpacing = SizeUtils.dp2px(10F)
    /**
     * Vertical gap above each row, including the first, so content starts at paddingTop +
     * topSpacing.
     */
    private val topSpacing = SizeUtils.dp2px(10F)
    private val mData = arrayListOf<String>()
    private val mLines = arrayListOf<MutableList<View>>()
    var onItemClickListener: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.i("TAG", "onMeasure: ")
        // The width comes from the spec whatever its mode, so the layout takes all the width its
        // parent offers.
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
            // Opening a row never checks width, so an item wider than the view sits alone on its
            // own row.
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
        // Positions come from mLines as built by the latest onMeasure, and the rows are not
        // recomputed here.
        var y = paddingTop + topSpacing
        var cL = leftSpacing + paddingLeft
        var cR = paddingLeft
        var cT = y
        var cB = getChildAt(0).measuredHeight + topSpacing + paddingTop
        for (line in mLines) {
            for (child in line) {
                cR = cR + child.measuredWidth + leftSpacing
                if (cR > measuredWidth) {
                    cR = measuredWidth
                }
                child.layout(cL, cT, cR, cB)
                cL = leftSpacing + cR
            }
            // Rows advance by one first-child height plus topSpacing, which matches the height
            // measured above.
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
        // The total equals the right edge onLayout would give the candidate, plus paddingRight,
        // and the candidate fits when that sum is at most widthSize.
        var childTotalWidth = child.measuredWidth + leftSpacing + paddingLeft + paddingRight
        for (item in line) {
            childTotalWidth += item.measuredWidth + leftSpacing
        }
        return childTotalWidth <= widthSize
    }

    /**
     * Replaces the held strings and rebuilds the children; with an empty list no children remain
     * and the view measures to zero height.
     */
    fun setDataList(data: List<String>) {
        mData.clear()
        mData.addAll(data)
        setUpChildren()
    }

    private fun setUpChildren() {
        // Clearing first keeps the child order identical to the mData order.
        removeAllViews()
        val size = mData.size
        for (i in 0 until size) {
            val contentStr = mData[i]
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_history, this, false) as TextView
            itemView.setText(contentStr)
            itemView.setOnClickListener { onItemClickListener?.invoke(contentStr) }
            addView(itemView)
            Log.i("TAG", "setUpChildren: 添加$i")
        }
    }

    fun setItemClickListener(itemClickListener: (String) -> Unit) {
        onItemClickListener = itemClickListener
    }
}
