/*
 * Shows a list of strings as NumberPicker values. setData resets the range and the selection, and
 * setSelectListener forwards each new index.
 */
package com.talrolia.club.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * Scroll wheel over a list of strings; reports the position of the item the user settles on.
 */
class WheelView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    init {
        // Picking only: the value text is not editable.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setData(list: List<String>) {
        // Cleared first so that changing the range is not checked against the previous, possibly
        // shorter, array.
        displayedValues = null
        minValue = 0
        // An empty list makes this -1, which NumberPicker rejects.
        maxValue = list.size - 1
        displayedValues = list.toTypedArray()
        value = 0
    }

    fun setSelectListener(listener: (Int) -> Unit) {
        setOnValueChangedListener { _, _, newVal -> listener(newVal) }
    }
}
