/*
 * Orders a part for the assignment whose id comes in the intent extra, defaulting to -1 when
 * absent. The user picks a part by tapping an autocomplete suggestion, enters a quantity, and
 * chooses priority and delivery target from two spinners. Any typing in the part field drops the
 * selection, so submitting stays disabled until a suggestion is tapped and a quantity is set. A
 * successful addPart call appends the part to the "emergencyParts" list held in this activity's
 * own intent. "Submit" then finishes with RESULT_OK, while "add another" relaunches this screen
 * carrying that list.
 */
package com.evdedor.android.assignmentdetails.modal

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import android.widget.Toast

import com.google.android.gms.vision.barcode.Barcode
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.adapters.PartsAutoCompleteAdapter
import com.evdedor.android.assignments.model.AddPartRequest
import com.evdedor.android.assignments.model.Shipment
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityOrderEmergencyPartBinding

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OrderEmergencyPartActivity : BaseModalActivity() {
    /**
     * Filled by the injection call in onCreate, which must run before any submit handler can reach
     * orderEmergencyPart.
     */
    lateinit var service: EvdeDorService

    val binding: ActivityOrderEmergencyPartBinding by lazy {
        ActivityOrderEmergencyPartBinding.inflate(
            layoutInflater
        )
    }

    override fun getSnackBarParentId(): Int {
        return binding.orderEmergencyPartContainer.id
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Set only by tapping a dropdown item and cleared by edits, so it is the single proof that the
     * field text matches a real Shipment.
     */
    var partSelection: Shipment? = null
    var prioritySelection: SimpleSpinnerItem? = null
    var deliverToSelection: SimpleSpinnerItem? = null
    /**
     * True while the quantity field is non-blank, and combined with partSelection in canSubmit.
     */
    var quantitySet = false

    override fun getMenuResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().appComponent.inject(this)
        // A missing extra yields -1, which is passed unchanged to the suggestion adapter and to
        // addPart.
        val aId = intent.getLongExtra("orderEmergencyPartAssignmentId", -1)

        // A threshold of 1 starts showing suggestions after the first typed character.
        binding.orderEmergencyPartPartName.threshold = 1
        binding.orderEmergencyPartPartName.setAdapter(PartsAutoCompleteAdapter(aId, applicationContext))
        binding.orderEmergencyPartPartName.inputType =
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        binding.orderEmergencyPartPartName.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ -> // use the tap to select from the dropdown as an affirmation to enable other fields
                val item = binding.orderEmergencyPartPartName.adapter.getItem(i) as Shipment
                partSelection = item
                // The return hint is shown only for parts whose requiresReturn is true; false and
                // null both hide it.
                if (partSelection?.requiresReturn == true) {
                    binding.orderEmergencyPartReturnPartText.visibility = View.VISIBLE
                } else {
                    binding.orderEmergencyPartReturnPartText.visibility = View.GONE
                }
                val visibility = canSubmit()
                binding.orderEmergencyPartSubmit.isEnabled = visibility
                binding.orderEmergencyPartSubmitAddAnother.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
            }

        binding.orderEmergencyPartPartName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Without saved state every edit clears the selection. After recreation the first
                // text change, such as the restored text, reloads the saved Shipment, and removing
                // the key makes later edits clear it as usual.
                if (savedInstanceState == null) {
                    partSelection = null
                } else {
                    partSelection = savedInstanceState.getParcelable("selectedItem")
                    savedInstanceState.remove("selectedItem")
                }
                // Any edit disables both buttons until a tap or a quantity change runs canSubmit
                // again.
                binding.orderEmergencyPartSubmit.isEnabled = false
                binding.orderEmergencyPartSubmitAddAnother.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.orderEmergencyPartPartName.setValidator(object : AutoCompleteTextView.Validator {
            /**
             * Protecting against any potential Junk input here
             */
            override fun isValid(text: CharSequence?): Boolean {
                // Text is accepted only while a suggestion is selected, and fixText replaces
                // rejected text with an empty string.
                return partSelection != null
            }

            override fun fixText(invalidText: CharSequence?): CharSequence {
                return ""
            }
        })

        /*
        * Simple feedback to the user on mandatory input. Don't let them order 0 parts.
        */
        binding.orderEmergencyPartNumUsed.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                // Only a lone leading "0" is removed: "0" is cleared, while "10" and "05" stay.
                // Clearing re-enters this callback with empty text, which sets quantitySet to
                // false.
                if (input.length == 1 && input.startsWith("0")) {
                    editable?.clear()
                }
                quantitySet = !editable.isNullOrBlank()
                val visibility = canSubmit()
                binding.orderEmergencyPartSubmit.isEnabled = visibility
                binding.orderEmergencyPartSubmitAddAnother.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })

        /*
        * Setup dropdowns (spinners)
        */
        var simpleSpinnerItems = arrayOf(
            SimpleSpinnerItem(
                Priority.EMERGENCY.keyName,
                getString(R.string.part_stock_priority_emergency)
            ),
            SimpleSpinnerItem(Priority.RUSH.keyName, getString(R.string.part_stock_priority_rush)),
            SimpleSpinnerItem(
                Priority.ROUTINE.keyName,
                getString(R.string.part_stock_priority_routine)
            )
        )
        // Each spinner stores its chosen item through the callback into the matching selection
        // field, whose key goes into the request.
        adaptSpinner(
            arrayListOf(*simpleSpinnerItems),
            binding.orderEmergencyPartPriority,
            { selection -> prioritySelection = selection }
        )

        simpleSpinnerItems = arrayOf(
            SimpleSpinnerItem(
                DeliverTo.CUSTOMER.keyName,
                getString(R.string.part_stock_deliver_to_customer)
            ),
            SimpleSpinnerItem(
                DeliverTo.HOME_1.keyName,
                getString(R.string.part_stock_deliver_to_home_1)
            )
        )
        adaptSpinner(
            arrayListOf(*simpleSpinnerItems),
            binding.orderEmergencyPartDeliverTo,
            { selection -> deliverToSelection = selection }
        )

        binding.orderEmergencyPartSubmit.setOnClickListener {
            // "n/a" is sent only for parts that require a return; otherwise the field is an empty
            // string.
            val mfrNotApplicable = if (partSelection?.requiresReturn == true) "n/a" else ""
            val parts = AddPartRequest(
                partSelection?.name,
                partSelection?.number,
                binding.orderEmergencyPartNumUsed.text.toString().toInt(),
                mfrNotApplicable,
                prioritySelection?.key,
                deliverToSelection?.key
            )

            // The callback runs only after the service call succeeds; on failure the screen stays
            // open.
            orderEmergencyPart(aId, parts, {
                setResult(RESULT_OK)
                finish()
            })
        }

        // Builds the same request as the submit button, but on success opens a fresh copy of this
        // screen instead of only finishing.
        binding.orderEmergencyPartSubmitAddAnother.setOnClickListener {
            val mfrNotApplicable = if (partSelection?.requiresReturn == true) "n/a" else ""
            val parts = AddPartRequest(
                partSelection?.name,
                partSelection?.number,
                binding.orderEmergencyPartNumUsed.text.toString().toInt(),
                mfrNotApplicable,
                prioritySelection?.key,
                deliverToSelection?.key
            )

            orderEmergencyPart(aId, parts, {
                val intent = Intent(this, OrderEmergencyPartActivity::class.java)
                intent.putExtra(
                    "emergencyParts",
                    this.intent.getParcelableArrayListExtra<Shipment>("emergencyParts")
                )
                intent.putExtra("orderEmergencyPartAssignmentId", aId)
                // Forwarding the result makes the new instance answer this activity's caller, so a
                // chain of "add another" screens reports to one place.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                finish()
            })
        }
    }

    /**
     * Stored so the part field's text watcher can restore the selection after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("selectedItem", partSelection)
    }

    /**
     * RESULT_OK is reported on back only when at least one part has been ordered in this chain, as
     * shown by a non-empty carried list.
     */
    override fun setResultForBackPressed() {
        val shipments = intent.getParcelableArrayListExtra<Shipment>("emergencyParts")
        if (!shipments.isNullOrEmpty()) {
            setResult(RESULT_OK)
        }
    }

    private fun canSubmit(): Boolean {
        // Both a tapped suggestion and a non-blank quantity are required.
        return quantitySet && partSelection != null
    }

    private fun adaptSpinner(
        list: ArrayList<SimpleSpinnerItem>,
        spinner: Spinner?,
        function: (SimpleSpinnerItem) -> Unit
    ) {
        // Uses a custom layout for the closed spinner and a separate one for the dropdown rows.
        val adapter = ArrayAdapter(
            this,
            R.layout.emergency_part_activity_spinner_dropdown,
            list
        )
        adapter.setDropDownViewResource(R.layout.global_dropdown_item_1line_selected_item_contrast)
        // When the spinner is null, no adapter or listener is attached and its selection field
        // stays null.
        spinner?.adapter = adapter
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                function(parent?.getItemAtPosition(position) as SimpleSpinnerItem)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    companion object {
        /**
         * Request code that onActivityResult checks before reading a scanned barcode.
         */
        const val GALLERY_FRAGMENT_RESULTS_INTENT = 1
    }

    private fun orderEmergencyPart(assignmentId: Long, addPartRequest: AddPartRequest, callback: () -> Unit) {
        // The loading view is hidden again on both the success and error paths.
        binding.globalLoading.showLoadingView()
        service.addPart(assignmentId, addPartRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { _ ->
                    binding.globalLoading.hideLoadingView()
                    // Creates the list when the extra is absent, then writes it back into this
                    // activity's intent, where setResultForBackPressed and "add another" read it.
                    val shipments = intent.getParcelableArrayListExtra<Shipment?>("emergencyParts") ?: ArrayList()
                    shipments.add(partSelection)
                    intent.putExtra("emergencyParts", shipments)
                    Toast.makeText(this, R.string.add_part_success, Toast.LENGTH_SHORT)
                        .show()
                    callback()
                },
                {
                    binding.globalLoading.hideLoadingView()
                    // Failure only shows a message and leaves the input as it is, so the user can
                    // submit again.
                    showSnackBarCustomMessage(R.string.add_part_failed)
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == GALLERY_FRAGMENT_RESULTS_INTENT && resultCode == RESULT_OK) {
            val barcode: Barcode? = intent?.getParcelableExtra("barcode")
            val rawValue: String? = barcode?.rawValue

            // Ignores a missing barcode or an empty raw value.
            if (barcode != null && rawValue != null && rawValue.isNotEmpty()) {
                // Setting the text fires the text watcher, which clears partSelection, so the user
                // must still tap a matching suggestion.
                binding.orderEmergencyPartPartName.text = SpannableStringBuilder.valueOf(rawValue)
                binding.orderEmergencyPartPartName.requestFocus()
                binding.orderEmergencyPartPartName.setSelection(rawValue.length) // place the cursor/caret at the end for any additional editing
            }
        }
    }
}
