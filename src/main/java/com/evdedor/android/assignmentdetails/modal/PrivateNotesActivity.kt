/*
 * Lets the user edit a private note for one assignment, given by the long "id" intent extra, and
 * save it in a string map in preferences under that id as text. onCreate loads any saved note into
 * the field, then attaches a watcher that caps the text at 500 characters and keeps the
 * remaining-characters label up to date. Saving happens only from the menu's save item, which
 * writes the field's text, sends an analytics event and closes the screen.
 */
package com.evdedor.android.assignmentdetails.modal

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.databinding.ActivityPrivateNotesBinding
import com.evdedor.android.preferences.PreferenceProvider

class PrivateNotesActivity : BaseModalActivity() {

    /**
     * Length of the current text. It feeds the "remaining characters" label, so it must be updated
     * before that label is refreshed.
     */
    private var numCharTyped = 0
    private val maxCharacters = 500
    /**
     * Stays -1 when the intent has no "id" extra; saving is refused in that case.
     */
    private var assignmentId: Long = -1
    val binding by lazy { ActivityPrivateNotesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assignmentId = intent.getLongExtra("id", -1)

        val privateNotes =
            PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES.get(assignmentId.toString())
        // The note is appended before the watcher is attached, so loading it fires no callback and
        // the count is set by hand here.
        if (!TextUtils.isEmpty(privateNotes)) {
            this.numCharTyped = privateNotes!!.length
            binding.privateNotesEdit.append(privateNotes)
        }

        binding.privateNotesEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Text of 500 characters or fewer just refreshes the counter. A longer paste
                    // is replaced with its first 500 characters, and that setText re-enters this
                    // callback with length 500, which then updates the counter.
                    if (editable.length <= maxCharacters) {
                        summaryTextChanged(editable)
                    } else {
                        // Cut the text back to the limit and keep the cursor at the end
                        val trimmedChars = editable.toString().substring(0, maxCharacters)
                        binding.privateNotesEdit.setText(trimmedChars)
                        binding.privateNotesEdit.setSelection(maxCharacters)
                    }
                }
            }
        })
        // Needed because the watcher has not fired yet. With 120 saved characters the label shows
        // 380.
        updateNumCharTyped()
    }

    /**
     * Called only from the watcher for accepted lengths.
     */
    private fun summaryTextChanged(editable: Editable) {
        numCharTyped = editable.length
        updateNumCharTyped()
    }

    /**
     * Fills the app-wide format string with the characters still allowed (500 - numCharTyped) and
     * shows it under the field.
     */
    private fun updateNumCharTyped() {
        val formatString = EvdeDorApplication.getInstance()
            .getString(R.string.global_characters_typed)
        val charactersTyped = String.format(
            formatString,
            (maxCharacters - numCharTyped).toString()
        )
        binding.privateNotesCharactersTyped.text = charactersTyped
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.private_notes_save -> {
                // Without a valid id nothing is stored and false is returned, so the screen stays
                // open.
                if (assignmentId != -1L) {
                    PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES
                        .put(
                            assignmentId.toString(),
                            binding.privateNotesEdit.text.toString()
                        )
                    analyticsHandler.sendPrivateNotesSaveAnalytic(assignmentId)
                    finish()
                    return true
                }
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getRootView() = binding.root

    override fun getSnackBarParentId() = binding.privateNotesContainer.id

    override fun getMenuResId() = R.menu.activity_private_notes_menu
}
