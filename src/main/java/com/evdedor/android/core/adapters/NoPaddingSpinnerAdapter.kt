/*
 * Array adapter for spinners that strips the left and right padding from each view the parent
 * adapter returns from getView, keeping its top and bottom padding. Dropdown rows built by
 * getDropDownView are left unchanged.
 */
package com.evdedor.android.core.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class NoPaddingSpinnerAdapter<T> : ArrayAdapter<T> {
    constructor(context: Context, resource: Int, objects: List<T>) : super(context, resource, objects)

    constructor(context: Context, resource: Int, objects: Array<T>) : super(context, resource, objects)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
            = super.getView(position, convertView, parent).apply {
                setPadding(0, paddingTop, 0, paddingBottom)
            }
}
