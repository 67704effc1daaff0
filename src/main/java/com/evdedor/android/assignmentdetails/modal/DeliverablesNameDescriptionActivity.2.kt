package com.evdedor.android.assignmentdetails.modal

import android.content.Context
import android.content.Intent

import com.evdedor.android.assignments.model.DeliverableFile

fun Context.getDeliverablesNameDescriptionIntent(
        deliverables: List<DeliverableFile>?,
        requestCode: Int
): Intent =
        Intent(this, DeliverablesNameDescriptionActivity::class.java).apply {
            // A null list leaves the extra out entirely. The list is copied because this extra
            // requires an ArrayList.
            deliverables?.let { delegates -> putParcelableArrayListExtra("deliverableFileListKey", ArrayList(delegates)) }
            putExtra("deliverableFileDescriptionRequestCodeKey", requestCode)
        }
