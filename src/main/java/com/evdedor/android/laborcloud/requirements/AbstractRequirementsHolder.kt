/*
 * Base for the list's row holders, so the adapter can bind any row model through one call.
 */
package com.evdedor.android.laborcloud.requirements

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRequirementsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(model: RequirementsRecyclerViewModel)
}
