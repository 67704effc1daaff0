/*
 * Lets the user pick a part from an autocomplete list or a scanned barcode, enter how many were
 * used, and post it to the assignment through EvdeDorService. A picked suggestion is held in
 * selectedItem, which the name watcher clears on edits and the validator requires, so both submit
 * controls stay off until a part is picked and a count is typed. On success the part is appended
 * to the "parts" list in this activity's own intent. The screen then either finishes with
 * RESULT_OK or relaunches itself carrying that list.
 */
package com.evdedor.android.assignmentdetails.modal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import com.google.android.gms.vision.barcode.Barcode
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.adapters.PartsAutoCompleteAdapter
import com.evdedor.android.assignments.model.AddPartRequest
import com.evdedor.android.assignments.model.Shipment
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityAddPartBinding
import com.evdedor.android.scanner.ScannerActivity
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddPartActivity : BaseModalActivity() {

    val binding by lazy { ActivityAddPartBinding.inflate(layoutInflater) }

    @Inject
    lateinit var service: EvdeDorService

    /**
     * The suggestion last picked from the dropdown; null means no valid part, which keeps both
     * submit controls disabled and makes the validator reject the typed text.
     */
    var selectedItem: Shipment? = null

    override fun getMenuResId(): Int = R.menu.activity_add_parts_menu

    override fun getSnackBarParentId(): Int = binding.addPartContainer.id

    override fun getRootView(): View = binding.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.add_part_barcode_scan) {
            // The scanner's reply comes back in onActivityResult under RC_BARCODE_CAPTURE.
            startActivityForResult(Intent(this, ScannerActivity::class.java), RC_BARCODE_CAPTURE)
            true
        } else super.onOptionsItemSelected(item)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().appComponent.inject(this)

        // Is -1 when the caller passed no id; the same value feeds the adapter, every addPart call
        // and the add-another relaunch.
        val addPartId = intent.getLongExtra(EXTRA_ADD_PART_ASSIGNMENT_ID, -1)
        // Suggestions appear after a single typed character.
        binding.addPartPartName.threshold = 1
        binding.addPartPartName.setAdapter(
            PartsAutoCompleteAdapter(
                addPartId,
                applicationContext
            )
        )
        binding.addPartPartName.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Picking a suggestion stores it and shows the return notice only for parts that must be
        // sent back; the count is rechecked here because the count watcher runs only when the
        // count itself changes.
        binding.addPartPartName.setOnItemClickListener { _, _, position, _ ->
            val item = binding.addPartPartName.adapter.getItem(position)
            selectedItem = item as Shipment
            if (selectedItem?.requiresReturn == true) {
                binding.addPartReturnPartText.visibility = View.VISIBLE
            } else binding.addPartReturnPartText.visibility = View.GONE

            val numUsedText = binding.addPartNumUsed.text
            val buttonsEnabled = !(numUsedText == null || numUsedText.isBlank())
            binding.addPartSubmit.isEnabled = buttonsEnabled
            binding.addPartSubmitAddAnother.visibility =
                if (buttonsEnabled) View.VISIBLE else View.INVISIBLE
        }
        binding.addPartPartName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Intentionally blank, not needed.
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Intentionally blank, not needed.
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the first change after recreation sees the saved part, because the key is
                // removed right after reading; later edits read null from the same bundle and so
                // also clear the selection.
                if (savedInstanceState == null) {
                    // Selected item no longer valid if user edits name.
                    selectedItem = null
                } else {
                    selectedItem = savedInstanceState.getParcelable(PARCEL_SELECTED_ITEM)
                    savedInstanceState.remove(PARCEL_SELECTED_ITEM)
                }
                // Any name change turns both controls off; the item click listener or the count
                // watcher turns them back on.
                binding.addPartSubmit.isEnabled = false
                binding.addPartSubmitAddAnother.visibility = View.INVISIBLE
            }
        })

        // Text counts as valid only while a suggestion is selected; when the widget validates,
        // invalid text is replaced with an empty string.
        binding.addPartPartName.setValidator(object : AutoCompleteTextView.Validator {
            override fun isValid(text: CharSequence?): Boolean = selectedItem != null

            override fun fixText(invalidText: CharSequence?): CharSequence = ""
        })

        binding.addPartNumUsed.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                val textEntry = text?.toString()
                // Just in case a 0 gets entered, remove it.
                if (textEntry?.length == 1 &&
                    textEntry.startsWith("0") &&
                    text != null
                ) {
                    text.clear()
                }

                val numUsed = text != null && text.isNotBlank()
                val partSelected = selectedItem != null
                // Both controls need a non-blank count and a selected part; the add-another button
                // turns invisible but keeps its space when off.
                val buttonsEnabled = numUsed && partSelected
                binding.addPartSubmit.isEnabled = buttonsEnabled
                binding.addPartSubmitAddAnother.visibility =
                    if (buttonsEnabled) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Intentionally blank, not needed.
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Intentionally blank, not needed.
            }
        })

        binding.addPartSubmit.setOnClickListener {
            // Parsed from the count field, which the watchers keep non-blank while this button is
            // enabled.
            val numUsed = binding.addPartNumUsed.text.toString().toInt()
            // A part that must be returned sends trackingNumber "n/a"; any other part sends an
            // empty string.
            val requiresReturn = if (selectedItem?.requiresReturn == true) "n/a" else ""
            val addPartRequest = AddPartRequest(
                name = selectedItem?.name,
                number = selectedItem?.number,
                count = numUsed,
                trackingNumber = requiresReturn
            )
            // Finishes with RESULT_OK only after the service call succeeds; on failure the screen
            // stays open.
            addPart(addPartId, addPartRequest) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.addPartSubmitAddAnother.setOnClickListener {
            val numUsed = binding.addPartNumUsed.text.toString().toInt()
            val requiresReturn = if (selectedItem?.requiresReturn == true) "n/a" else ""
            val addPartRequest = AddPartRequest(
                name = selectedItem?.name,
                number = selectedItem?.number,
                count = numUsed,
                trackingNumber = requiresReturn
            )
            addPart(addPartId, addPartRequest) {
                // The relaunch carries the parts list that addPart just extended, and
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the new one,
                // so the original caller gets one result at the end of the chain.
                val addPartIntent = Intent(this, AddPartActivity::class.java).apply {
                    putExtra(EXTRA_PARTS, intent.getParcelableArrayListExtra<Shipment>(EXTRA_PARTS))
                    putExtra(EXTRA_ADD_PART_ASSIGNMENT_ID, addPartId)
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                }
                this@AddPartActivity.startActivity(addPartIntent)
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by the part-name watcher when the restored text is set after recreation.
        outState.putParcelable(PARCEL_SELECTED_ITEM, selectedItem)
    }

    override fun setResultForBackPressed() {
        val parts = intent.getParcelableArrayListExtra<Shipment>(EXTRA_PARTS)
        // Back reports RESULT_OK only if this chain already added a part: after one add-another
        // relaunch the new screen's list holds one entry, so back returns OK, while a first screen
        // with no additions leaves the result untouched.
        if (parts != null && parts.isNotEmpty()) {
            setResult(Activity.RESULT_OK)
        }
    }

    private fun addPart(assignmentId: Long, addPartRequest: AddPartRequest, onComplete: () -> Unit) {
        // The spinner stays up until one of the two callbacks hides it.
        binding.globalLoading.showLoadingView()
        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // they touch views.
        service.addPart(assignmentId, addPartRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    binding.globalLoading.hideLoadingView()

                    // The list lives in this activity's intent, so the add-another relaunch copies
                    // it forward and setResultForBackPressed reads it.
                    val parts: ArrayList<Shipment?> = intent.getParcelableArrayListExtra<Shipment>(EXTRA_PARTS)
                        ?: ArrayList()
                    parts.add(selectedItem)
                    intent.putExtra(EXTRA_PARTS, parts)

                    Toast.makeText(this, R.string.add_part_success, Toast.LENGTH_SHORT).show()
                    onComplete()
                },
                {
                    binding.globalLoading.hideLoadingView()
                    // On failure nothing is recorded and onComplete is not called, so the user can
                    // submit again.
                    showSnackBarCustomMessage(R.string.add_part_failed)
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_BARCODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val barcode: Barcode? = data?.getParcelableExtra("barcode")
            val barcodeValue = barcode?.rawValue
            // Only a non-empty raw value is used; a cancelled scan or missing barcode leaves the
            // field alone.
            val hasBarcode = barcode != null && barcodeValue != null && barcodeValue.isNotEmpty()
            if (hasBarcode) {
                // Setting the text fires the name watcher, which clears any selection, so the user
                // still has to pick the matching suggestion.
                binding.addPartPartName.setText(SpannableStringBuilder.valueOf(barcode?.rawValue))
                binding.addPartPartName.requestFocus()
                // Cursor to last character.
                barcode?.rawValue?.let { binding.addPartPartName.setSelection(it.length) }
            }
        }
    }

    companion object {
        private const val PARCEL_SELECTED_ITEM = "selectedItem"
        private const val EXTRA_ADD_PART_ASSIGNMENT_ID = "addPartAssignmentId"
        private const val EXTRA_PARTS = "parts"
        /**
         * Request code matched in onActivityResult to recognise the scanner's reply.
         */
        private const val RC_BARCODE_CAPTURE = 1
    }
}
