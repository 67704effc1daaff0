/*
 * Shows the deliverable files passed in the launch intent in a list and, on submit, returns them
 * to the caller together with the request code it was given. The view model is fed the intent's
 * file list on each start and publishes loading, data or error states that drive the spinner and
 * the list. On submit a second LiveData from the view model supplies the final list, and only its
 * data state sets RESULT_OK and finishes.
 */
package com.evdedor.android.assignmentdetails.modal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.adapters.DeliverablesNameDescriptionAdapter
import com.evdedor.android.assignments.model.DeliverableFile
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.databinding.ActivityDeliverablesNameDescriptionBinding

/**
 * The same values appear as literals in getDeliverablesNameDescriptionIntent, so both places must
 * change together.
 */
private const val DELIVERABLE_FILE_DESCRIPTION_REQUEST_CODE_KEY = "deliverableFileDescriptionRequestCodeKey"
private const val DELIVERABLE_FILE_LIST_KEY = "deliverableFileListKey"
private const val DELIVERABLE_FILE_DESCRIPTION_LIST_KEY = "deliverableFileDescriptionListKey"

class DeliverablesNameDescriptionActivity : BaseModalActivity() {

    val binding by lazy { ActivityDeliverablesNameDescriptionBinding.inflate(layoutInflater) }
    lateinit var viewModel: DeliverablesNameDescriptionViewModel
    private val adapter by lazy { DeliverablesNameDescriptionAdapter() }
    /**
     * Is -1 when the launch intent has none; it is only echoed back in the result so the caller
     * can tell which request produced it.
     */
    var requestCode = -1
        private set

    override fun getMenuResId(): Int = R.menu.global_modal_submit_menu

    override fun getSnackBarParentId(): Int = binding.deliverableDescriptionParent.id

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DeliverablesNameDescriptionViewModel::class.java)
        requestCode = intent.getIntExtra(DELIVERABLE_FILE_DESCRIPTION_REQUEST_CODE_KEY, -1)
        binding.deliverableDescriptionList.apply {
            adapter = this@DeliverablesNameDescriptionActivity.adapter
            layoutManager = LinearLayoutManager(this@DeliverablesNameDescriptionActivity)
            addItemDecoration(DividerItemDecoration(this@DeliverablesNameDescriptionActivity, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart can run many times per instance; clearing first keeps observers from stacking up
        // and delivering each state more than once.
        viewModel.deliverableFileLiveData.removeObservers(this)
        viewModel.deliverableFileLiveData.observe(this) { viewState ->
            when (viewState) {
                is ViewState.Loading -> binding.loading.showLoadingView()
                is ViewState.Data<List<DeliverableFile>> -> {
                    binding.loading.hideLoadingView()
                    adapter.submitList(viewState.data)
                }
                is ViewState.Error -> {
                    // A load error closes the screen without setting a result.
                    Toast.makeText(this, R.string.global_generic_error, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }

        // Re-sent on every start; when the intent had no list, null is passed on.
        viewModel.setDeliverableFileArray(intent.getParcelableArrayListExtra(DELIVERABLE_FILE_LIST_KEY))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.global_submit_item -> {
            // The result is set later by the observer; the menu click itself returns whatever the
            // base class reports.
            returnFileListWithDescriptionsAndFinish()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun returnFileListWithDescriptionsAndFinish() {
        // Each submit registers another observer with this activity as owner; only the data state
        // finishes the screen.
        viewModel.getListLiveDataWithNameExtensions().observe(this) { viewState ->
            when (viewState) {
                is ViewState.Loading -> binding.loading.showLoadingView()
                is ViewState.Data<List<DeliverableFile>?> -> {
                    val resultIntent = Intent()
                    resultIntent.putParcelableArrayListExtra(
                        DELIVERABLE_FILE_DESCRIPTION_LIST_KEY,
                        ArrayList(viewState.data)
                    )
                    resultIntent.putExtra(
                        DELIVERABLE_FILE_DESCRIPTION_REQUEST_CODE_KEY,
                        requestCode
                    )
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
                is ViewState.Error -> {
                    binding.loading.hideLoadingView()
                    // An error keeps the screen open so the user can submit again.
                    showSnackBarCustomMessage(R.string.global_generic_error)
                }
            }
        }
    }
}

fun Context.getDeliverablesNameDescriptionIntent(
        deliverables: List<DeliverableFile>?,
        requestCode: Int
): Intent =
        Intent(this, DeliverablesNameDescriptionActivity::class.java).apply {
            // When deliverables is null the list extra is left out and the activity reads null for
            // it.
            deliverables?.let { delegates -> putParcelableArrayListExtra("deliverableFileListKey", ArrayList(delegates)) }
            putExtra("deliverableFileDescriptionRequestCodeKey", requestCode)
        }
