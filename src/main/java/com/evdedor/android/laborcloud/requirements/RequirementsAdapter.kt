/*
 * Feeds the requirements list. Incoming requirements are grouped by translated type name on a
 * computation thread, then swapped in on the main thread. Groups with any unmet requirement come
 * first and fully met groups follow, each set ordered by type name, and within a group unmet rows
 * precede met ones. View types come from each row model's type ordinal: titles map to TitleHolder
 * and every other type to RequirementHolder.
 */
package com.evdedor.android.laborcloud.requirements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.R
import com.evdedor.android.databinding.ActivityRequirementRowBinding
import com.evdedor.android.databinding.ActivityRequirementTitleBinding
import com.evdedor.android.laborcloud.model.Requirement
import com.evdedor.android.laborcloud.model.TalentPool
import java.util.TreeMap
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RequirementsAdapter(
    private val type: TalentPool.RequirementsType,
    private val callback: RequirementHolderCallback?
) : RecyclerView.Adapter<AbstractRequirementsHolder>() {

    internal var adapterList = arrayListOf<RequirementsRecyclerViewModel>()
    /**
     * Read when a list is processed, so set it before calling setRequirementsList.
     */
    var showTitles = false

    /**
     * Runs processRequirementsList off the main thread, then replaces the whole list and redraws
     * it.
     */
    fun setRequirementsList(requirementsList: List<Requirement>) {
        Observable.just(requirementsList)
            .map(::processRequirementsList)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { newList ->
                adapterList = newList
                notifyDataSetChanged()
            }
    }

    override fun getItemCount() = adapterList.size

    override fun getItemViewType(position: Int) = adapterList[position].type.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractRequirementsHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            RequirementsViewModelType.TITLE.ordinal -> {
                val binding = ActivityRequirementTitleBinding.bind(
                    layoutInflater.inflate(R.layout.activity_requirement_title, parent, false)
                )

                TitleHolder(binding)
            }
            else -> {
                val binding = ActivityRequirementRowBinding.bind(
                    layoutInflater.inflate(R.layout.activity_requirement_row, parent, false)
                )

                RequirementHolder(binding, callback)
            }
        }
    }

    override fun onBindViewHolder(holder: AbstractRequirementsHolder, position: Int) =
        holder.bind(adapterList[position])

    internal fun processRequirementsList(
        requirementsList: List<Requirement>
    ): ArrayList<RequirementsRecyclerViewModel> {
        val processedList = arrayListOf<RequirementsRecyclerViewModel>()
        // Maps each type name to a count of its unmet requirements and to that type's requirements
        // in input order.
        val requirementsMap = hashMapOf<String, Pair<Int, ArrayList<Requirement>>>()

        requirementsList.forEach { requirement ->
            requirement.translatedTypeName?.let {
                val value = requirementsMap[it] ?: Pair(0, arrayListOf())
                // Only an explicit false counts as unmet, so null is treated as met for ordering.
                val size = value.first + when (requirement.requirementIsMet == false) {
                    true -> 1
                    else -> 0
                }
                val valueArray = ArrayList(value.second)
                valueArray.add(requirement)

                requirementsMap[it] = Pair(size, valueArray)
            }
        }

        val sortedIncompleteRequirementsMap =
            TreeMap<String, ArrayList<Requirement>>()
        val sortedCompleteRequirementsMap =
            TreeMap<String, ArrayList<Requirement>>()

        requirementsMap.forEach {
            when {
                // TreeMap keys sort in natural String order, e.g. "Documents" before "Training",
                // separately for the unmet and the met group sets.
                it.value.first > 0 -> sortedIncompleteRequirementsMap[it.key] = it.value.second
                else -> sortedCompleteRequirementsMap[it.key] = it.value.second
            }
        }

        // The two indexes mark the last unmet row and the last met row of the current group. Both
        // start at the title's index, or at the last existing row when titles are off.
        sortedIncompleteRequirementsMap.forEach { (type, list) ->
            var incompleteRequirementsIndex = processedList.size - 1
            var completeRequirementsIndex = processedList.size - 1

            if (showTitles) {
                val title = TitleViewModel(type)
                processedList.add(title)
                incompleteRequirementsIndex = processedList.indexOf(title)
                completeRequirementsIndex = processedList.indexOf(title)
            }

            list.forEach { requirement ->
                when (requirement.requirementIsMet == false) {
                    true -> {
                        incompleteRequirementsIndex++
                        completeRequirementsIndex++
                        processedList.add(incompleteRequirementsIndex, RequirementModel(requirement))
                    }
                    else -> {
                        completeRequirementsIndex++
                        processedList.add(completeRequirementsIndex, RequirementModel(requirement))
                    }
                }
            }
        }

        // Fully met groups are appended in order after all groups that still have unmet
        // requirements.
        sortedCompleteRequirementsMap.forEach { (type, list) ->
            if (showTitles) {
                val title = TitleViewModel(type)
                processedList.add(title)
            }

            list.forEach { requirement ->
                processedList.add(RequirementModel(requirement))
            }
        }

        return processedList
    }
}
