/*
 * A modal search screen for assignments. A launch intent carries the status and sort order as
 * ordinals, which onPostCreate reads back before placing a search list fragment in the container
 * and styling the SearchView. Submitting a non-blank query hides the keyboard and passes the query
 * to the list. Clearing the text to blank clears the shown results. Subclasses change the hosted
 * list, hint and menu through initSearchList, getHintText and getMenuResId.
 */
package com.evdedor.android.search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import com.evdedor.android.R
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.databinding.AssignmentSearchActivityBinding
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.LayoutUtils

fun getAssignmentSearchIntent(
    context: Context,
    status: AssignmentStatus,
    sortBy: PreferenceProvider.SortBy
): Intent {
    val intent = Intent(context, AssignmentSearchActivity::class.java)
    intent.putExtra(ASSIGNMENT_STATUS_KEY, status.ordinal)
    intent.putExtra(SORT_BY_KEY, sortBy.ordinal)
    return intent
}

/**
 * Internal, unlike the sort key, so other code in the module can read the status extra.
 */
internal const val ASSIGNMENT_STATUS_KEY = "ASSIGNMENT_STATUS_KEY"
private const val SORT_BY_KEY = "SORT_BY_KEY"

open class AssignmentSearchActivity : BaseModalActivity() {

    /**
     * Inflated on first access and reused afterwards.
     */
    val binding: AssignmentSearchActivityBinding by lazy {
        AssignmentSearchActivityBinding.inflate(layoutInflater)
    }

    /**
     * Null until initSearchList runs; until then the query callbacks do nothing.
     */
    var searchList: SearchListInterface? = null
    private var status: AssignmentStatus? = null
    private var sortBy: PreferenceProvider.SortBy? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.global_back_button_white)
        // Missing extras fall back to UNKNOWN and NONE.
        status = AssignmentStatus.values()[
            intent.getIntExtra(
        ASSIGNMENT_STATUS_KEY,
        AssignmentStatus.UNKNOWN.ordinal
            )
        ]
        sortBy = PreferenceProvider.SortBy.values()[
            intent.getIntExtra(
        SORT_BY_KEY,
        PreferenceProvider.SortBy.NONE.ordinal
            )
        ]

        // Must run after status and sortBy are read, because it builds the fragment from them.
        initSearchList()

        // The SearchView's inner text field, found by its appcompat id.
        val searchTextView: TextView = binding.assignmentSearchView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
        searchTextView.setHintTextColor(ContextCompat.getColor(this, R.color.wmLightGrey))
        searchTextView.hint = getHintText()

        // The public cursor setter exists only from API 29, so older versions write the private
        // field by reflection; both branches set the cursor drawable resource to 0.
        if (Build.VERSION.SDK_INT < 29) {
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(searchTextView, 0)
        } else {
            searchTextView.setTextCursorDrawable(0)
        }

        binding.assignmentSearchView.setOnQueryTextListener(SearchViewQueryTextListener())
        binding.assignmentSearchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                LayoutUtils.showKeyboard(this, view.findFocus())
            }
        }

        // Taking focus triggers the listener above, so the keyboard opens with the screen.
        binding.assignmentSearchView.requestFocus()
    }

    internal open fun initSearchList() {
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of a duplicate being added.
        val restoredSearchList =
            supportFragmentManager.findFragmentById(R.id.assignment_search_container)
        if (restoredSearchList is SearchListInterface) {
            searchList = restoredSearchList
            return
        }
        // A new fragment is added only when both status and sortBy are set.
        status?.let { status ->
            sortBy?.let { sortBy ->
                val newSearchListFragment =
                    AssignmentCardSearchListFragment.newInstance(status, sortBy)
                supportFragmentManager.beginTransaction()
                    .add(R.id.assignment_search_container, newSearchListFragment)
                    .commit()
                searchList = newSearchListFragment
            }
        }
    }

    /**
     * Formats the status's display string into the hint; returns null when status is null.
     */
    open fun getHintText(): String? {
        return status?.let {
            getString(R.string.my_work_search_hint, getString(it.displayStringResId))
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getSnackBarParentId(): Int {
        return R.id.assignment_search_parent
    }

    override fun getMenuResId(): Int {
        return 0
    }

    inner class SearchViewQueryTextListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(
            query: String?
        ): Boolean {
            // A null or blank submit does nothing but still returns true, so the event counts as
            // handled.
            query?.takeIf { it.isNotBlank() }?.let { nonNullQuery ->
                LayoutUtils.hideKeyboard(this@AssignmentSearchActivity, binding.assignmentSearchView)
                binding.assignmentSearchView.clearFocus()
                searchList?.onNewSearchQuery(nonNullQuery)
            }
            return true
        }

        override fun onQueryTextChange(
            newText: String?
        ): Boolean {
            return when {
                // Blank text clears the list; any other change returns false and starts no search
                // until submit.
                newText?.isBlank() == true -> {
                    searchList?.clearResults()
                    true
                }
                else -> false
            }
        }
    }
}
