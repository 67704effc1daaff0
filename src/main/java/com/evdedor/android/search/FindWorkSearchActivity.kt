/*
 * A find-work variant of the search screen. It hosts a FindWorkSearchListFragment that holds a
 * filter command, adds a filter menu item, and opens the filter screen for a result. When the
 * filter screen returns OK, the current query is submitted again so the list reloads.
 */
package com.evdedor.android.search

import android.app.Activity
import android.content.Intent
import android.view.MenuItem

import com.evdedor.android.R
import com.evdedor.android.assignments.commands.FindWorkFilterCommand

class FindWorkSearchActivity : AssignmentSearchActivity() {

    private var filterCommand: FindWorkFilterCommand? = null

    override fun getMenuResId(): Int {
        return R.menu.find_work_search_activity_menu
    }

    override fun initSearchList() {
        // A new command is built on each call; the lambda ignores its second argument and launches
        // the filter screen with REQUEST_CODE_FILTER.
        val command =
            FindWorkFilterCommand(this) { intent, _ ->
                startActivityForResult(intent, REQUEST_CODE_FILTER)
            }
        filterCommand = command
        val restoredSearchList =
            supportFragmentManager.findFragmentById(R.id.assignment_search_container)
        // A restored fragment gets the new command, since the command it held was built for the
        // earlier activity instance.
        if (restoredSearchList is FindWorkSearchListFragment) {
            restoredSearchList.setFilterCommand(command)
            this.searchList = restoredSearchList
            return
        }
        val searchListFragment = FindWorkSearchListFragment.newInstance(command)
        supportFragmentManager.beginTransaction()
            .add(R.id.assignment_search_container, searchListFragment)
            .commit()
        this.searchList = searchListFragment
    }

    override fun getHintText(): String? {
        return getString(R.string.find_work_search_hint)
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            R.id.find_work_search_filter -> {
                // filterCommand is set in initSearchList; if it is still null, the click is
                // consumed and nothing happens.
                filterCommand?.doCommand()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            REQUEST_CODE_FILTER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Submitting the current text again runs onQueryTextSubmit, so a non-blank
                    // query is searched anew; a blank one is ignored there.
                    binding.assignmentSearchView.setQuery(binding.assignmentSearchView.query, true)
                }
                binding.assignmentSearchView.clearFocus()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        /**
         * Lets onActivityResult tell the filter screen's result apart from others.
         */
        private const val REQUEST_CODE_FILTER = 0
    }
}
