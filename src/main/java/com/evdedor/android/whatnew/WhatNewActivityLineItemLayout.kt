package com.evdedor.android.whatnew

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evdedor.android.databinding.ActivityWhatNewLineItemBinding

/**
 * One What's New line: icon, title and description from activity_what_new_line_item, whose views
 * are merged into this vertical LinearLayout. A null resource leaves that view empty.
 */
class WhatNewActivityLineItemLayout(
    context: Context,
    titleRes: Int?,
    descriptionRes: Int?,
    iconRes: Int?
) : LinearLayout(context) {

    val binding: ActivityWhatNewLineItemBinding

    init {
        orientation = VERTICAL
        binding = ActivityWhatNewLineItemBinding.inflate(LayoutInflater.from(context), this)
        titleRes?.let { binding.whatsNewLineTitle.setText(it) }
        descriptionRes?.let { binding.whatsNewLineDescription.setText(it) }
        iconRes?.let { binding.whatsNewLineIcon.setImageResource(it) }
    }
}
