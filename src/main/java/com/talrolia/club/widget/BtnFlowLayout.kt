/*
 * Shows a list of strings as clickable text buttons with blue text that wrap into rows.
 * setDataList stores the strings and rebuilds one inflated TextView per entry. onMeasure measures
 * each child and groups the children greedily into mLines, and onLayout then places the children
 * from those rows. onLayout reads mLines as the last onMeasure left them, so it depends on
 * measurement running first. A click passes the button's string to onItemClickListener.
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

class BtnFlowLayout : ViewGroup {

    /**
     * Gap placed before every child in a row, including the first, and the fit check counts it
     * once per child.
     */
    private val leftSpacing = SizeUtils.dp2px(10F)
    private val topSpacing = SizeUtils.dp2px(10F)
    private val mData = arrayListOf<String>()
    /**
     * Rows of children built by onMeasure and read by onLayout.
     */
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
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // With no children the height is zero and mLines keeps its previous rows.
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
            // A row's first child is always accepted, even when it is wider than the view, so no
            // row stays empty.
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
        // Every row takes the first child's height; e.g. 3 rows, height 60, topSpacing 30 and no
        // padding give 3*60 + 3*30 = 270.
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
                // cL sits leftSpacing past the previous right edge and cR adds width plus
                // leftSpacing, so each child keeps its measured width; e.g. leftSpacing 30,
                // paddingLeft 0 and widths 100 and 80 give spans 30–130 and 160–240.
                cR = cR + child.measuredWidth + leftSpacing
                // A lone child wider than the row is cut off at measuredWidth, which ignores
                // paddingRight.
                if(cR > measuredWidth){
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
        // Adds width plus one leftSpacing for the candidate and for each child already in the row,
        // plus horizontal padding; e.g. widthSize 400, no padding, leftSpacing 30, row 100 and 80,
        // candidate 150: 180 + 130 + 110 = 420 > 400, so a new row starts.
        var childTotalWidth = child.measuredWidth + leftSpacing + paddingLeft + paddingRight
        for (item in line) {
            childTotalWidth += item.measuredWidth + leftSpacing
        }
        return childTotalWidth <= widthSize
    }

    fun setDataList(data: List<String>) {
        mData.clear()
        mData.addAll(data)
        setUpChildren()
    }

    private fun setUpChildren() {
        removeAllViews()
        val size = mData.size
        for (i in 0 until size) {
            val contentStr = mData[i]
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_bt_flow, this, false) as TextView
            itemView.setTextColor(Color.parseColor("#2196F3"))
            itemView.setBackgroundResource(R.drawable.bg_item_flow_false)
            itemView.setText(contentStr)
            // A click reports the string this button was built with, and the listener is looked up
            // at click time.
            itemView.setOnClickListener { onItemClickListener?.invoke(contentStr) }
            addView(itemView)
            Log.i("TAG", "setUpChildren: 添加$i")
        }
    }

    fun setItemClickListener(itemClickListener: (String) -> Unit) {
        onItemClickListener = itemClickListener
    }
}
