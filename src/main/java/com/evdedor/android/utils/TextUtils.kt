package com.evdedor.android.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.spans.CustomTypefaceSpan
import com.evdedor.android.core.spans.SignUpAgreementClickableSpan
import com.evdedor.android.core.views.NewLoginEditText

/**
 * Functions that provide useful TextView and EditText related helpers.
 */

/**
 * Provides a trimmed version of the text of the EditText.
 *
 * @receiver The EditText that we will be trimming.
 *
 * @return An trimmed version of the text of the EditText.
 */
fun EditText.trimmedText() : String {
    // Leading and trailing whitespace is dropped, so a field holding only spaces yields an empty
    // string.
    return text.toString().trim()
}

/**
 * Creates a new custom typeface span set to "Open Sans Semibold".
 *
 * @receiver The context to obtain the font from.
 * @return A new custom typeface span set to "Open Sans Semibold".
 */
fun Context.semiBoldSpan() : CustomTypefaceSpan {
    // Each call loads the font from assets and returns a new span. One span object set twice on a
    // Spannable moves to the new range, so callers need a fresh span per range.
    return CustomTypefaceSpan(
        "",
        Typeface.createFromAsset(assets, "fonts/OpenSans-Semibold.ttf")
    )
}

/**
 * Helper function which places a TextView bullet point next to a certain text.
 */
fun TextView.bulletSpanText(message: String, colorResId: Int = R.color.arsenic_grey) {

    // The bullet sits at index 0 and the message starts at index 1. For message "Hi" the text is
    // "• Hi" and the colour span covers 1..4, so the bullet keeps the view's default colour.
    val bulletText = SpannableStringBuilder()
        // Append Bullet to text
        .append("\u2022")

    // Color for the message text
    val color = ForegroundColorSpan(ContextCompat.getColor(context, colorResId))

    // Add a space and the message after the bullet
    bulletText.append(" $message")

    // Apply span to the message text
    bulletText.setSpan(color, 1, bulletText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Set the bullet form view
    text = bulletText
}

/**
 * The message must be a format string whose placeholder takes termsOfService. Only its first
 * occurrence gets the clickable span. If it is absent, indexOf gives -1 and setSpan throws.
 */
fun setTermsOfServiceSpannableString(activity: Activity, message: String, termsOfService: String): SpannableString {
    val formattedString = String.format(message, termsOfService)
    val spannableString = SpannableString(formattedString)

    // Span for terms of service text
    val signUpAgreementClickableSpan = SignUpAgreementClickableSpan(activity, 0)

    // With EXCLUSIVE_INCLUSIVE, text inserted right after the link extends the clickable range.
    spannableString.setSpan(signUpAgreementClickableSpan,
            formattedString.indexOf(termsOfService),
            formattedString.indexOf(termsOfService) + termsOfService.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableString
}

/**
 * Provides an [android.text.Spannable] string that allows for an [ImageSpan] and a [ClickableSpan]
 *
 * @param clickableSpan an implementation of a [ClickableSpan]
 */

fun String.imageSpanString(activity: Activity, clickableSpan: ClickableSpan): SpannableString {
    // Image Span
    val imageDrawable = ContextCompat.getDrawable(EvdeDorApplication.getInstance(), R.drawable.global_question)
    // ImageSpan draws the drawable at its bounds, so it is sized to a square of the icon dimension
    // before being wrapped.
    val imageSize = activity.resources.getDimensionPixelSize(R.dimen.fastfunds_assignment_indicator_icon_size)
    // Throws if the drawable cannot be loaded.
    imageDrawable!!.setBounds(0, 0, imageSize, imageSize)

    val imageSpan = ImageSpan(imageDrawable, ImageSpan.ALIGN_BOTTOM)

    val imageSpanString = SpannableString(this)

    // The first '_' marks where the icon goes, and only that one character is replaced. Without a
    // '_', the start is -1 and setSpan throws.
    val imageStartIndex = indexOf('_')
    val imageEndIndex = imageStartIndex + 1

    // The image and click spans share the same character, so tapping the icon fires clickableSpan.
    imageSpanString.setSpan(imageSpan, imageStartIndex, imageEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    imageSpanString.setSpan(clickableSpan, imageStartIndex, imageEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return imageSpanString
}

/**
 * Appends an image as a span next to a string.
 */

fun String.createImageSpannedString(context: Context, @DrawableRes image: Int, onClickListener: View.OnClickListener?): SpannableString {
    val spannedString = SpannableString(this)
    // The last character is drawn as the image instead of its glyph. An empty string gives a start
    // of -1, and setSpan throws.
    spannedString.setSpan(VerticalImageSpan(context, image), spannedString.length - 1, spannedString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // A null listener leaves the icon tappable but doing nothing.
    spannedString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener?.onClick(widget)
        }
    }, spannedString.length - 1, spannedString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannedString
}


fun TextView.applyStrikeTextView() {
    // This adds strike-through to the existing flag set, so other paint flags such as
    // anti-alias are kept.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.removeStrikeTextView() {
    // This clears only strike-through, so the other paint flags are kept.
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun EditText.setEditTextInputType(inputType: Int) {
    this.inputType = inputType
    // This runs after the input type change, because a password input type switches a TextView to
    // a monospace face.
    typeface = Typeface.DEFAULT
}

fun NewLoginEditText.changeNewEditTextColor() {
    // Underline and main label are red on error, squash when normal and focused, and grey in every
    // other case.
    val editTextColor = when(getEditTextStatus()) {
        NewLoginEditText.EditTextStatus.ERROR -> {
            R.color.semanticRed
        }
        NewLoginEditText.EditTextStatus.NORMAL -> {
            when {
                hasFocus() -> {
                    R.color.wmSquash
                }
                else -> {
                    R.color.labelGrey
                }
            }
        }
        else -> {
            R.color.labelGrey
        }
    }

    // The helper label is red only on error, otherwise black.
    val helperColor = when(getEditTextStatus()) {
        NewLoginEditText.EditTextStatus.ERROR -> {
            R.color.semanticRed
        }
        else -> {
            R.color.black
        }
    }

    binding.editText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, editTextColor))
    binding.mainLabel.setTextColor(ContextCompat.getColor(context, editTextColor))
    binding.helperLabel.setTextColor(ContextCompat.getColor(context, helperColor))
}
