/*
 * Controls a fallback home card that is shown only when no other home card is visible. Its button
 * opens the work filter screen. bindData must be called after the other controllers have set their
 * showCard flags, because it reads those flags.
 */
package com.evdedor.android.home.controllers

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evdedor.android.databinding.HomeFragmentEmptyCardBinding
import com.evdedor.android.feed.activity.FindWorkFilterActivity

class EmptyCardController(fragment: Fragment) : HomeCardController(fragment) {
    fun bindToUi(binding: HomeFragmentEmptyCardBinding) {
        super.bindToUi(binding.root)

        with(binding) {
            updateFilterButton.setOnClickListener { navigateToFilters() }
        }
    }

    fun bindData(homeCardControllerList: List<HomeCardController>) {
        val filteredList = homeCardControllerList.filterNot{ card ->
            getExcludedCards(card)
        }
        // For example, a list holding [this empty card, A with showCard false, B with showCard
        // false] filters down to A and B, counts 0 visible cards, and shows this card.
        showCard = filteredList.count { it.showCard } == 0
    }

    internal fun navigateToFilters() {
        val intent: Intent = Intent(fragment.context, FindWorkFilterActivity::class.java)
        // The fragment gets this activity's result back under request code 1001.
        fragment.startActivityForResult(intent, 1001)
    }

    // The empty card itself doesn't count towards the visible cards
    private fun getExcludedCards(controller: HomeCardController): Boolean {
        return controller is EmptyCardController
    }
}
