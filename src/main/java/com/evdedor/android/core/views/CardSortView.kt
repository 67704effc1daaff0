/*
 * Shows a full-width white row of toggle buttons of which at most one stays activated through the
 * buttons' own listeners. setup or setupButtons inflates one button per entry into
 * cardSortInnerContainer and puts a Space before every button after the first.
 * normalizeChildWidthToLargest then sizes and chains all children with a ConstraintSet. When a
 * button becomes activated, it disables itself and deactivates and re-enables every other button.
 * Its tag, a SortBy or the plain text, identifies the selection.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.databinding.GlobalCardSortSelectorBinding
import com.evdedor.android.preferences.PreferenceProvider

class CardSortView : FrameLayout {

  constructor(context: Context) : super(context) {
    // Inflating with attachToRoot true adds the binding's root as a child of this FrameLayout; all
    // three constructors repeat the same setup.
    binding = GlobalCardSortSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    binding = GlobalCardSortSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    binding = GlobalCardSortSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Assigned in every constructor before any other use; setup, setupButtons and the activation
   * listeners all read cardSortInnerContainer from it.
   */
  lateinit var binding: GlobalCardSortSelectorBinding

  /**
   * Children are appended, never cleared, so a second call adds to the existing row; for three
   * entries the container holds button, Space, button, Space, button.
   */
  fun setup(sortBys: List<PreferenceProvider.SortBy>) {
    sortBys.forEach {
      if (binding.cardSortInnerContainer.childCount > 0) {
        val space = Space(context)
        // The id is taken from hashCode because ConstraintSet connects views by id, and a view
        // without one cannot be chained.
        space.id = space.hashCode()
        binding.cardSortInnerContainer.addView(space)
      }

      val button = generateToggleButton(it)
      button.id = button.hashCode()
      binding.cardSortInnerContainer.addView(button)
    }
    // Runs only after every child is added, because the widest button and the last child are both
    // needed.
    normalizeChildWidthToLargest(binding.cardSortInnerContainer)
  }

  /**
   * Same flow as setup, but for plain strings; each button's tag is its text.
   */
  fun setupButtons(buttonTextList: List<String>) {
    buttonTextList.forEach {
      if (binding.cardSortInnerContainer.childCount > 0) {
        val space = Space(context)
        space.id = space.hashCode()
        binding.cardSortInnerContainer.addView(space)
      }

      val button = generateToggleButton(it)
      button.id = button.hashCode()
      binding.cardSortInnerContainer.addView(button)
    }
    normalizeChildWidthToLargest(binding.cardSortInnerContainer)
  }

  // Gives every button the width of the widest one and chains all children left to right.
  private fun normalizeChildWidthToLargest(layout: ConstraintLayout) {
    // Cloning keeps the constraints the container already has; the connections below are added on
    // top of them.
    val constraintSet = ConstraintSet()
    constraintSet.clone(layout)

    (0 until layout.childCount)
        .filter { layout.getChildAt(it) is AppCompatButton }
        .map { layout.getChildAt(it) as AppCompatButton }
        .fold(0) { acc: Int, button: AppCompatButton ->
          button.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          // Keeps the largest measured width, starting at 0; buttons 120, 200 and 150 px wide give
          // 200.
          if (button.measuredWidth > acc) button.measuredWidth else acc
        }.apply {
          // Spaces are the widest button minus the global_small_margin_8dp dimension in pixels;
          // with 200 px and a 16 px dimension, that gives 184.
          val spaceWidth = this - resources.getDimension(R.dimen.global_small_margin_8dp).toInt()
          (0 until layout.childCount).forEach {
            val child = layout.getChildAt(it)
            // Every button gets the same width, so all entries look equal whatever their text
            // length.
            child.layoutParams.width = if (child is Space) spaceWidth else this
            child.minimumWidth = if (child is Space) spaceWidth else this

            // Only the first child is pinned to the parent's left edge; each later child hangs off
            // its predecessor.
            if (it == 0) {
              constraintSet.connect(child.id, ConstraintSet.LEFT, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.LEFT)
            } else if (child is Space) {
              // A Space starts at the previous button's left edge, not its right, so the next
              // button begins spaceWidth past that button's left edge.
              constraintSet.connect(child.id, ConstraintSet.LEFT, layout.getChildAt(it - 1).id, ConstraintSet.LEFT)
              constraintSet.connect(child.id, ConstraintSet.TOP, layout.getChildAt(it - 1).id, ConstraintSet.TOP)
              constraintSet.connect(child.id, ConstraintSet.BOTTOM, layout.getChildAt(it - 1).id, ConstraintSet.BOTTOM)
            } else {
              // A button starts at the right edge of the Space before it and shares that Space's
              // vertical bounds.
              constraintSet.connect(child.id, ConstraintSet.LEFT, layout.getChildAt(it - 1).id, ConstraintSet.RIGHT)
              constraintSet.connect(child.id, ConstraintSet.TOP, layout.getChildAt(it - 1).id, ConstraintSet.TOP)
              constraintSet.connect(child.id, ConstraintSet.BOTTOM, layout.getChildAt(it - 1).id, ConstraintSet.BOTTOM)
            }

            // Pinning the last child to the parent's right edge closes the chain between both
            // edges.
            if (it == layout.childCount - 1) {
              constraintSet.connect(child.id, ConstraintSet.RIGHT, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.RIGHT)
            }
          }
        }

    // Applied once, after every connection is recorded, so the layout changes in one pass.
    constraintSet.applyTo(layout)
  }

  /**
   * The tag holds the SortBy so a caller can map the activated button back to its sort order.
   */
  private fun generateToggleButton(sortBy: PreferenceProvider.SortBy): AppCompatButton {
    val button = LayoutInflater
        .from(context)
        .inflate(R.layout.global_card_sort_toggle_button, null) as ActivatedChangeAppCompatButton
    button.text = resources.getText(sortBy.displayNameRes)
    button.tag = sortBy

    // Only activation is handled. The chosen button is disabled so it cannot be toggled again, and
    // every other button is deactivated and enabled. Deactivation events do nothing.
    button.onActivatedChangeListener = (object : OnActivatedChangeListener {
      override fun onActivatedChange(activated: Boolean) {
        if (activated) {
          button.isEnabled = false
          (0 until binding.cardSortInnerContainer.childCount)
              .filter { binding.cardSortInnerContainer.getChildAt(it) is AppCompatButton }
              .map { binding.cardSortInnerContainer.getChildAt(it) as AppCompatButton }
              .forEach {
                if (it != button) {
                  it.isActivated = false
                  it.isEnabled = true
                }
              }
        }
      }
    })
    return button
  }

  /**
   * Same as the SortBy variant, except the text is shown as given and also used as the tag.
   */
  private fun generateToggleButton(text: String): AppCompatButton {
    val button = LayoutInflater
        .from(context)
        .inflate(R.layout.global_card_sort_toggle_button, null) as ActivatedChangeAppCompatButton
    button.text = text
    button.tag = text

    button.onActivatedChangeListener = (object : OnActivatedChangeListener {
      override fun onActivatedChange(activated: Boolean) {
        if (activated) {
          button.isEnabled = false
          (0 until binding.cardSortInnerContainer.childCount)
              .filter { binding.cardSortInnerContainer.getChildAt(it) is AppCompatButton }
              .map { binding.cardSortInnerContainer.getChildAt(it) as AppCompatButton }
              .forEach {
                if (it != button) {
                  it.isActivated = false
                  it.isEnabled = true
                }
              }
        }
      }
    })
    return button
  }

}
