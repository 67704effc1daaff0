/*
 * A dialog that shows a progress bar and, when asked, plays a completion sequence in three stages.
 * First the progress bar fades out, then a checkmark background scales and fades in, then the
 * checkmark itself animates. Each stage starts the next from its end listener, and the last stage
 * reports to callback. The base class builds the dialog from the layout and view ids these
 * overrides return. Views are looked up on the dialog at each step, so if the dialog or a view is
 * missing, that step silently does nothing.
 */
package com.evdedor.android.core.dialog

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.evdedor.android.R
import com.evdedor.android.core.views.AnimatedVectorImageView

class AnimatedProgressDialogFragment : CustomMaterialDialogFragment() {
    /**
     * Set by the host to learn when the sequence has finished; if it is null, the sequence still
     * plays but no one is told.
     */
    var callback: AnimatedProgressDialogInterface? = null
    /**
     * Milliseconds, shared by every stage; with the fallback fade-in, the three stages take 1500
     * ms in total.
     */
    private val ANIMATION_DURATION: Long = 500

    /**
     * Zero tells the base class there is no title view to fill.
     */
    public override fun getDialogTitleId(): Int {
        return 0
    }

    public override fun getDialogContentId(): Int {
        return R.id.gif_image_dialog_description
    }

    /**
     * Overrides the base default so the custom layout is wrapped in a scroll view.
     */
    override fun getWrapInScroll(): Boolean {
        return true
    }

    public override fun getLayoutId(): Int {
        return R.layout.animated_progress_dialog_fragment
    }


    /**
     * Call only after the dialog exists. Only the progress bar's fade-out triggers the later
     * stages, so nothing runs if that view is not found.
     */
    fun startCompleteAnimation() {

        // Animations
        val fadeInAnimation: Animation = AlphaAnimation(0f, 1f)
        fadeInAnimation.duration = ANIMATION_DURATION
        val fadeOutAnimation: Animation = AlphaAnimation(1f, 0f)
        fadeOutAnimation.duration = ANIMATION_DURATION
        // Grows from 0 to full size in both axes, pivoting on the view's own centre (0.5, 0.5
        // relative to self).
        val scaleAnimation: Animation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = ANIMATION_DURATION
        val alphaAnimation: Animation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = ANIMATION_DURATION
        // Passing false lets each child keep its own interpolator; the scale and the alpha run
        // together over the same 500 ms.
        val backgroundAnimation = AnimationSet(false)
        backgroundAnimation.addAnimation(scaleAnimation)
        backgroundAnimation.addAnimation(alphaAnimation)

        // define fade out and start fade in
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {

                // after progress bar is faded out, fade in background
                dialog?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.INVISIBLE
                dialog?.findViewById<ImageView>(R.id.checkmark_background)?.startAnimation(backgroundAnimation)

            }
        })

        // once the background shows, play the VectorDrawable Animation
        backgroundAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Made visible as the animation starts, so the scale and fade are actually drawn.
                dialog?.findViewById<ImageView>(R.id.checkmark_background)?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {

                dialog?.findViewById<AnimatedVectorImageView>(R.id.checkmark)?.visibility = View.VISIBLE

                // An Animatable drawable plays its own animation; any other drawable falls back to
                // fading the whole view in.
                if (dialog?.findViewById<AnimatedVectorImageView>(R.id.checkmark)?.drawable is Animatable) {
                    // The end callback is registered before start() so that the end event is
                    // caught; onDestroyView clears it again.
                    AnimatedVectorDrawableCompat.registerAnimationCallback(dialog?.findViewById<AnimatedVectorImageView>(R.id.checkmark)?.drawable, object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            callback?.onAnimationEnd()
                        }
                    })

                    (dialog?.findViewById<AnimatedVectorImageView>(R.id.checkmark)?.drawable as Animatable).start()

                } else {

                    // if we don't support vector animated drawable, fade in that instead
                    fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            callback?.onAnimationEnd()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationStart(animation: Animation?) {}
                    })
                    // In this fallback the checkmark is already VISIBLE, so fading in from alpha 0
                    // just eases it into view over 500 ms.
                    dialog?.findViewById<AnimatedVectorImageView>(R.id.checkmark)?.startAnimation(fadeInAnimation)

                }
            }
        })
        dialog?.findViewById<ProgressBar>(R.id.progress_bar)?.startAnimation(fadeOutAnimation)
    }

    override fun onDestroyView() {
        // Removes the callbacks registered in startCompleteAnimation so that callback cannot fire
        // after the views are gone.
        val drawable = dialog?.findViewById<AnimatedVectorImageView>(R.id.checkmark)?.drawable
        AnimatedVectorDrawableCompat.clearAnimationCallbacks(drawable)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(dialogMetaData: DialogMetaData): AnimatedProgressDialogFragment {
            val gifImageDialogFragment = AnimatedProgressDialogFragment()
            val args = Bundle()
            args.putParcelable("meta_data", dialogMetaData)
            gifImageDialogFragment.arguments = args
            return gifImageDialogFragment
        }
    }
}
