/*
 * Slides an assignment-details bottom bar down out of view or back up, and decides whether
 * scrolling the given view should trigger that. Each global layout recomputes whether the content
 * is tall enough to scroll. For a NestedScrollView it also sets bottom padding so a fixed bar does
 * not cover the content. Callers check shouldReactToScroll before calling hideBottomActionBar or
 * showBottomActionBar. Both of those go through animateToStatus, which can reverse a running slide
 * from its current offset with a shortened duration.
 */
package com.evdedor.android.assignmentdetails.views

import android.graphics.Matrix
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.assignmentdetails.AssignmentDetailsBottomBarStatus
import kotlin.math.abs
import timber.log.Timber

class BottomBarScrollController(val bottomBarView: AssignmentDetailsBottomBarView, private val scrollableView: View) {

    /**
     * Caller switch. Scroll hiding works only while this and the computed
     * hideBottomBarWhenScrolling are both true.
     */
    var shouldHideBottomBarWhenScrolling = true
    private val BOTTOM_BAR_ANIMATION_DURATION = 300

    private var hideBottomBarWhenScrolling = false
    private var currentAnimation: TranslateAnimation? = null

    /**
     * A DISABLED bar keeps its status and gets no layout listener, so it is never animated.
     */
    init {
        if (bottomBarView.status != AssignmentDetailsBottomBarStatus.DISABLED) {
            bottomBarView.status = AssignmentDetailsBottomBarStatus.UP
            scrollableView.viewTreeObserver.addOnGlobalLayoutListener {
                updateBottomPadding()
            }
        }
    }

    /**
     * Runs on every global layout of the scrollable view. With a NestedScrollView whose child is
     * at least as tall as the view, hiding is enabled and padding removed. Otherwise the view gets
     * bottom padding equal to the bar height so the fixed bar does not cover the last content, and
     * hiding is off. A RecyclerView gets no padding change; it hides only when its scroll range
     * exceeds its height.
     */
    private fun updateBottomPadding() {
        if (scrollableView is NestedScrollView) {
            val scrollViewHeight = scrollableView.height
            val scrollViewChildHeight = scrollableView.getChildAt(0).height
            val bottomBarHeight = bottomBarView.height
            hideBottomBarWhenScrolling = if (scrollViewChildHeight >= scrollViewHeight && shouldHideBottomBarWhenScrolling) {
                scrollableView.setPadding(0, 0, 0, 0)
                true
            } else {
                scrollableView.setPadding(0, 0, 0, bottomBarHeight)
                false
            }
        } else if (scrollableView is RecyclerView) {
            hideBottomBarWhenScrolling = scrollableView.computeVerticalScrollRange() > scrollableView.height
        }
    }

    fun hideBottomActionBar() {
        if (bottomBarView.status != AssignmentDetailsBottomBarStatus.DOWN && bottomBarView.status != AssignmentDetailsBottomBarStatus.DISABLED) {
            animateToStatus(AssignmentDetailsBottomBarStatus.DOWN)
        }
    }

    fun showBottomActionBar() {
        if (bottomBarView.status != AssignmentDetailsBottomBarStatus.UP && bottomBarView.status != AssignmentDetailsBottomBarStatus.DISABLED) {
            animateToStatus(AssignmentDetailsBottomBarStatus.UP)
        }
    }

    /**
     * UP slides from the bar height to 0 and DOWN from 0 to the bar height; hide and show pass
     * only these two.
     */
    private fun animateToStatus(status: AssignmentDetailsBottomBarStatus) {
        var startPosition = 0
        var endPosition = 0

        when (status) {
            AssignmentDetailsBottomBarStatus.DOWN -> endPosition = bottomBarView.height
            AssignmentDetailsBottomBarStatus.INIT -> {
                Timber.e("Tried to animateToStatus bottom bar to INIT state.")
                return
            }
            AssignmentDetailsBottomBarStatus.UP -> startPosition = bottomBarView.height
            else -> {
            }
        }
        var durationModifier: Int
        val initialPosition = startPosition

        // When a slide is interrupted, the new one starts from the bar's current Y offset. The old
        // one is detached first so its end callback cannot reset state or visibility.
        if (currentAnimation != null) {
            // Resume from the running animation's current vertical offset
            val values = FloatArray(9)
            val transformation = Transformation()
            currentAnimation!!.getTransformation(AnimationUtils.currentAnimationTimeMillis(), transformation)
            transformation.matrix.getValues(values)

            startPosition = values[Matrix.MTRANS_Y].toInt()

            currentAnimation!!.setAnimationListener(null)
            currentAnimation!!.cancel()
            currentAnimation = null
        }

        // Duration scales with the distance still to travel. Example: height 120, a hide
        // interrupted at Y 30, then show: start 30, end 0, full 120, so round(30/120*300) = 75 ms.
        val sourceTobottom = abs(endPosition - startPosition).toFloat()
        val fullY = abs(endPosition - initialPosition)
        durationModifier = Math.round(sourceTobottom / fullY * BOTTOM_BAR_ANIMATION_DURATION)

        // Status changes as the slide starts, so a second call in the same direction is ignored by
        // the hide/show checks.
        bottomBarView.status = status

        val anim = TranslateAnimation(0F, 0F, startPosition.toFloat(), endPosition.toFloat())
        anim.duration = durationModifier.toLong()
        // fillAfter keeps the bar at its end offset until onAnimationEnd clears the animation and
        // sets the final visibility.
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                currentAnimation = animation as TranslateAnimation?
            }

            override fun onAnimationEnd(animation: Animation) {
                bottomBarView.clearAnimation()
                currentAnimation = null

                bottomBarView.visibility = when (status) {
                    AssignmentDetailsBottomBarStatus.DOWN -> View.GONE
                    else -> View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // A bar left GONE by an earlier hide must be visible for the show slide to be drawn.
        bottomBarView.visibility = View.VISIBLE
        bottomBarView.startAnimation(anim)
    }

    fun shouldReactToScroll(): Boolean = shouldHideBottomBarWhenScrolling && hideBottomBarWhenScrolling

}
