/*
 * Holds deliverable files so their names can be edited without extensions, then hands the list
 * back with the extensions restored. setDeliverableFileArray strips the names and publishes the
 * list; getListLiveDataWithNameExtensions reads that value and returns it in a new LiveData.
 * Because postValue delivers later on the main thread, the getter may still see Loading if it runs
 * straight after a set.
 */
package com.evdedor.android.assignmentdetails.modal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evdedor.android.assignments.model.DeliverableFile
import com.evdedor.android.core.state.ViewState

class DeliverablesNameDescriptionViewModel : ViewModel() {

    /**
     * True once the current list's names carry their extensions again; each new list resets it.
     */
    private var extensionsAppended = false


    /**
     * Stays Loading until a list is set.
     */
    val deliverableFileLiveData: MutableLiveData<ViewState<List<DeliverableFile>>> by lazy {
        val data = MutableLiveData<ViewState<List<DeliverableFile>>>()
        data.postValue(ViewState.Loading)
        data
    }

    fun setDeliverableFileArray(list: List<DeliverableFile>?) {
        if (list != null) {
            // Names are edited without their extension; it is appended again on output
            list.forEach { it.name = it.fileNameWithoutExtension }
            extensionsAppended = false
            deliverableFileLiveData.postValue(ViewState.Data(list))
        } else {
            deliverableFileLiveData.postValue(ViewState.Error(IllegalArgumentException()))
        }
    }

    fun getListLiveDataWithNameExtensions(): LiveData<ViewState<List<DeliverableFile>>> {
        val data = MutableLiveData<ViewState<List<DeliverableFile>>>()
        data.postValue(ViewState.Loading)
        val state = deliverableFileLiveData.value
        if (state is ViewState.Data) {
            val list = state.data
            // Mutates the same items in place, so the extension is appended only once per list.
            if (!extensionsAppended) {
                list.forEach {
                    // Plain concatenation with no separator added, so any dot must come from
                    // fileExtension.
                    it.name = it.name + it.fileExtension
                }
                extensionsAppended = true
            }
            data.postValue(ViewState.Data(list))
        } else {
            // Reached while still Loading, or after a null list produced Error.
            data.postValue(ViewState.Error(IllegalStateException()))
        }

        return data
    }

}
