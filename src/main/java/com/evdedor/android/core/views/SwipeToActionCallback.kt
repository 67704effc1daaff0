/*
 * Allows only left swipes, and only on items of one view type, painting a colored strip and an
 * icon in the space the moving item uncovers. getMovementFlags blocks every other view type,
 * onMove refuses drags, and a quarter of the item's width counts as a swipe. The class is
 * abstract, so subclasses supply onSwiped to act on the swiped item.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-left callback that draws a colored background and an icon behind the swiped item.
 * Only items of [enabledItemViewType] can be swiped.
 */
abstract class SwipeToActionCallback(
    context: Context,
    @DrawableRes iconRes: Int,
    @ColorInt private val backgroundColor: Int,
    private val enabledItemViewType: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Throws at construction if the drawable resource cannot be loaded.
     */
    private val icon = ContextCompat.getDrawable(context, iconRes)!!

    /**
     * Cached once; the icon is always drawn at its intrinsic size, never scaled.
     */
    private val intrinsicWidth = icon.intrinsicWidth
    private val intrinsicHeight = icon.intrinsicHeight
    private val background = ColorDrawable()
    /**
     * CLEAR mode erases the covered pixels to transparent rather than painting a color.
     */
    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Zero means no drag or swipe directions, so items of other view types cannot move at all.
        if (viewHolder.itemViewType != enabledItemViewType) {
            return 0
        }
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    /**
     * @see ItemTouchHelper.SimpleCallback.onChildDraw
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // Clear the area and skip drawing when the item is at rest and not being swiped.
        if (dX == 0f && !isCurrentlyActive) {
            clearCanvas(
                c,
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // Draw the background
        background.color = backgroundColor
        // dX is negative while swiping left, so the strip spans from the item's shifted right edge
        // to its original one: right 1080 and dX -300 give 780 to 1080.
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)

        // Draw the icon
        val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        // The right margin equals the vertical gap, so the icon sits as far from the right edge as
        // from the top and bottom. With item height 200 and icon height 48, the margin is 76 and
        // the icon's left edge is right - 124.
        val deleteIconMargin = (itemHeight - intrinsicHeight) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - intrinsicWidth
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + intrinsicHeight

        icon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        icon.draw(c)

        // The base class then translates the item view by dX, uncovering the strip and icon drawn
        // beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun clearCanvas(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        c?.drawRect(left, top, right, bottom, clearPaint)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means no item is ever reordered.
        return false
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // The item must be moved past a quarter of its width to count as swiped, for example 270
        // px on a 1080 px row.
        return 0.25f
    }
}
