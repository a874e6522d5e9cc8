/*
 * A LinearLayoutManager whose onLayoutChildren catches IndexOutOfBoundsException and only prints
 * it; other exceptions still propagate, and the skipped pass leaves views wherever the partial
 * layout put them.
 */
package com.talrolia.club.chat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The chat list is notified in whole ranges after edits; a layout pass that sees a stale range
 * is dropped instead of crashing.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
