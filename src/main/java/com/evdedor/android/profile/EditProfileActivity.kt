/*
 * Edits either the profile's header details (name, job title, phone and address) or its skills,
 * chosen by an integer "profileMode" intent extra. setUpProfileMode shows the matching card, and
 * the save menu item routes to saveProfile in mode 1 and to saveSkills otherwise. Both save paths
 * split the header name into first and last name, build a partial Profile with ProfileBuilder and
 * send it through service.updateProfile on a new thread, with results handled on the main thread.
 * The translucent loading view is shown when a save starts, and each early return and result
 * callback shown here hides it again. On success the returned profile goes into the result intent
 * and the activity finishes.
 */
package com.evdedor.android.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast
import androidx.core.util.Pair
import com.google.android.material.textfield.TextInputLayout
import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.assignments.model.PhoneNumber
import com.evdedor.android.core.dialog.DialogMetaData
import com.evdedor.android.core.model.APIResponse
import com.evdedor.android.core.service.exception.UserFriendlyException
import com.evdedor.android.core.views.GlobalPillView
import com.evdedor.android.profile.adapters.JobTitleAutoCompleteAdapter
import com.evdedor.android.profile.adapters.SkillsAutoCompleteAdapter
import com.evdedor.android.profile.model.AddressBuilder
import com.evdedor.android.profile.model.Country
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.profile.model.ProfileBuilder
import com.evdedor.android.profile.model.Skill
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.showKeyboard
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditProfileActivity : ProfileActivity(),
        SkillsLayout.OnRemoveSkillListener,
        CountryCodePickerDialogFragment.DialogButtonClickedListener {

    /**
     * 1 selects header editing and 2 selects skills editing; any other value falls back to the
     * parent's setup. It is read from the intent in onCreate, and setUpProfileMode and saveChanges
     * branch on it.
     */
    private var profileMode: Int = 0

    // The last word becomes the last name, all words before it the first name.
    fun splitNameAndShowToastOnInvalidName(): Array<String>? {
        // Trimming drops any leading or trailing characters up to the space code. Splitting on a
        // single space turns inner double spaces into empty entries, and dropLastWhile removes
        // only trailing ones. "Ana  Cruz" gives ["Ana", "", "Cruz"]; the empty entry disappears
        // later when the first name is trimmed.
        val nameSplit = binding.profileActivityHeaderName.text.toString().trim { it <= ' ' }.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A name of fewer than two words is rejected with a toast and null. Both callers then hide
        // the loading view and abort the save.
        if (nameSplit.size < 2) {
            Toast.makeText(this, resources.getText(R.string.profile_fragment_full_name_error), Toast.LENGTH_LONG).show()
            return null
        }

        val lastName = nameSplit[nameSplit.size - 1]
        // The last slot is blanked so the loop joins only the first-name words. ["Ana", "Maria",
        // "Cruz"] becomes "Ana Maria  ", and the trim below turns it into "Ana Maria".
        nameSplit[nameSplit.size - 1] = ""

        val firstName = StringBuilder()
        for (name in nameSplit) {
            firstName.append(name).append(" ")
        }
        return arrayOf(firstName.toString().trim { it <= ' ' }, lastName)
    }

    override fun getMenuResId(): Int {
        return R.menu.activity_edit_profile_menu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, the screen behaves as header editing (mode 1).
        profileMode = intent.getIntExtra("profileMode", 1)
        // Tapping either the country code or the phone field leads through
        // countryCodeOrPhoneClicked, so both end up opening the country code picker.
        binding.profileActivitySubsectionCountryCode.setOnClickListener { countryCodeOrPhoneClicked() }
        binding.profileActivitySubsectionContactPhone.setOnClickListener { countryCodeOrPhoneClicked() }
        binding.profileActivitySkillsAddSkillsText.setOnEditorActionListener { _, actionId, _ -> skillsActionListener(actionId) }
        onFocusChangeListener()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The activity receives remove requests from the pills layout so removeSkill can enforce
        // the three-skill minimum.
        binding.profileActivitySkillsPills.onRemoveListener = this
        binding.includeProfileActivityBackgroundCheckCard.root.visibility = View.GONE
    }

    private fun onFocusChangeListener() {
        binding.profileActivitySubsectionContactPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> phoneNumberFocusChange(hasFocus) }
        binding.profileActivityHeaderName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> profileNameFocusChange(hasFocus) }
    }

    /**
     * The save item is consumed here and routed by mode through saveChanges; every other item goes
     * to the parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val success: Boolean
        if (item.itemId == R.id.edit_profile_activity_save) {
            saveChanges()
            success = true
        } else {
            success = super.onOptionsItemSelected(item)
        }

        return success
    }

    /**
     * Each time the window regains focus, including after a dialog closes, the keyboard is raised
     * for the job title field.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            binding.profileActivitySubsectionJobTitle.showKeyboard()
        }
    }

    /**
     * Returns true when any field is blank after trimming. Each field's error is cleared first and
     * set again only if it is still blank, so the loop marks every blank field in one pass instead
     * of stopping at the first.
     */
    private fun isNotEmptyAndSetError(fieldsAndErrorFields: Array<androidx.core.util.Pair<EditText, TextInputLayout>>, errorString: Int): Boolean {
        var error = false

        for (v in fieldsAndErrorFields) {
            v.second!!.error = null
            if (v.first!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                v.second!!.error = resources.getString(errorString)
                error = true
            }
        }

        return error
    }

    private fun phoneNumberFocused() {
        // The picker is seeded with the typed country and the current code, and its choice comes
        // back through onPositiveClicked.
        val dialog = CountryCodePickerDialogFragment.newInstance(binding.profileEditCountry.text.toString(), binding.profileActivitySubsectionCountryCode.text.toString())
        dialog.show(supportFragmentManager, localClassName)
        val phone = binding.profileActivitySubsectionContactPhone.text.toString().trim { it <= ' ' }
        if (phone.isNotEmpty()) {
            // While the field is being edited, the number is shown in normalized form with the
            // cursor at the end. phoneNumberFocusChange formats it again when focus leaves.
            binding.profileActivitySubsectionContactPhone.setText(FormatUtils.normalizeNumber(phone))
            binding.profileActivitySubsectionContactPhone.setSelection(binding.profileActivitySubsectionContactPhone.text.length)
        }
    }

    /**
     * Only the name, job title, phone and country code are checked here. The address fields are
     * checked separately in saveProfile so each blank one gets its own inline error.
     */
    private fun validateProfile(): Boolean {
        if (TextUtils.isEmpty(binding.profileActivityHeaderName.text.toString().trim { it <= ' ' })) {
            return false
        }

        if (TextUtils.isEmpty(binding.profileActivitySubsectionJobTitle.text.toString().trim { it <= ' ' })) {
            return false
        }

        if (TextUtils.isEmpty(binding.profileActivitySubsectionContactPhone.text.toString().trim { it <= ' ' })) {
            return false
        }

        return !TextUtils.isEmpty(binding.profileActivitySubsectionCountryCode.text.toString().trim { it <= ' ' })
    }

    fun saveProfile() {
        binding.globalTranslucentLoading.showLoadingView()
        // The name is checked before the other fields, so a one-word name shows its own toast
        // rather than the generic validation message.
        val nameSplit = splitNameAndShowToastOnInvalidName()

        if (nameSplit == null) {
            binding.globalTranslucentLoading.hideLoadingView()
            return
        }

        if (!validateProfile()) {
            Toast.makeText(this, R.string.profile_validation, Toast.LENGTH_SHORT).show()
            binding.globalTranslucentLoading.hideLoadingView()
            return
        }

        val inputFields = arrayOf<androidx.core.util.Pair<EditText, TextInputLayout>>(
                androidx.core.util.Pair(binding.profileActivitySubsectionLocation, binding.tilLocation),
                androidx.core.util.Pair(binding.profileEditCity, binding.tilCity),
                androidx.core.util.Pair(binding.profileEditState, binding.tilState),
                androidx.core.util.Pair(binding.profileEditZip, binding.tilZip),
                androidx.core.util.Pair(binding.profileEditCountry, binding.tilCountry)
        )

        // A true result here means at least one address field is blank and now carries an error.
        if (isNotEmptyAndSetError(inputFields, R.string.error_empty_address)) {
            binding.globalTranslucentLoading.hideLoadingView()
            return
        }

        val address = AddressBuilder()
        address.addressLine1(binding.profileActivitySubsectionLocation.text.toString().trim { it <= ' ' })
                .city(binding.profileEditCity.text.toString().trim { it <= ' ' })
                .state(binding.profileEditState.text.toString().trim { it <= ' ' })
                .postalCode(binding.profileEditZip.text.toString().trim { it <= ' ' })
                .country(binding.profileEditCountry.text.toString().trim { it <= ' ' })

        val phoneNumbers = ArrayList<PhoneNumber>()
        val remoteCountryCode = FormatUtils.normalizeCountryCode(binding.profileActivitySubsectionCountryCode.text.toString())
        val remotePhoneNumber = FormatUtils.normalizeNumber(binding.profileActivitySubsectionContactPhone.text.toString().trim { it <= ' ' })
        // Exactly one phone number is sent, typed "WORK". updatePhoneField reads the same type
        // back when the profile is shown.
        phoneNumbers.add(PhoneNumber(remoteCountryCode, null, null, remotePhoneNumber, "WORK"))

        // Only the address, job title, phone and names are set here; skills are sent only by the
        // skills path.
        val newProfileBuilder = ProfileBuilder()
                .address(address.build())
                .jobTitle(binding.profileActivitySubsectionJobTitle.text.toString().trim { it <= ' ' })
                .phoneNumbers(phoneNumbers)
                .firstName(nameSplit[0])
                .lastName(nameSplit[1])

        val observable = service.updateProfile(UserProvider.getInstance().user.userNumber, newProfileBuilder.build())
        // The request runs on a new thread, but its callbacks run on the main thread because both
        // of them touch views.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { response -> updateProfileSuccess(response) },
                { err -> updateProfileFailure(err) })
    }

    fun phoneNumberFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            phoneNumberFocused()
        } else {
            binding.profileActivitySubsectionContactPhone.setText(FormatUtils.formatPhoneNumber(binding.profileActivitySubsectionContactPhone.text.toString()))
        }
    }

    private fun profileNameFocusChange(hasFocus: Boolean) {
        // The keyboard is shown only when the name field is editable and has just gained focus. In
        // every other case its background, if any, is made fully transparent.
        if (binding.profileActivityHeaderName.isEditable && hasFocus) {
            showKeyboard()
        } else {
            if (binding.profileActivityHeaderName.background != null) {
                binding.profileActivityHeaderName.background?.alpha = 0
            }
        }
    }

    private fun countryCodeOrPhoneClicked() {
        // If the phone field already has focus, requesting it again would not fire the focus
        // listener, so the picker is opened directly. Otherwise requestFocus triggers
        // phoneNumberFocusChange, which opens it.
        if (binding.profileActivitySubsectionContactPhone.isFocused) {
            phoneNumberFocused()
        } else {
            binding.profileActivitySubsectionContactPhone.requestFocus()
        }
    }

    override fun setUpProfileMode() {
        when (profileMode) {
            1 -> {
                hideEditButtons(true)
                binding.profileActivityToolbar.globalToolbar.setTitle(R.string.profile_fragment_edit_profile_title)
                binding.profileActivitySubsectionJobTitle.setAutoCompleteAdapter(JobTitleAutoCompleteAdapter(this))
                binding.profileActivityPhotoContainer.visibility = View.GONE
                binding.profileActivityEditPhoto.visibility = View.GONE
                binding.profileActivityHeaderCard.visibility = View.VISIBLE
                binding.profileActivitySkillsCard.visibility = View.GONE
                binding.profileActivityViewLocation.visibility = View.GONE
                binding.tilLocation.visibility = View.VISIBLE
                binding.tilCity.visibility = View.VISIBLE
                binding.tilCountry.visibility = View.VISIBLE
                binding.tilZip.visibility = View.VISIBLE
                binding.tilState.visibility = View.VISIBLE
                setUpProfileCard(true)
            }

            2 -> {
                hideEditButtons(true)
                binding.profileActivityToolbar.globalToolbar.setTitle(R.string.profile_fragment_edit_skills_title)
                binding.profileActivitySkillsAddSkillsText.setAdapter(SkillsAutoCompleteAdapter(this))
                // With a threshold of 1, suggestions appear after the first typed character.
                binding.profileActivitySkillsAddSkillsText.threshold = 1
                configureSkillsAutoCompleteOnClickListener()
                setAllSkillsVisible(true)
                setSkillsInEditMode(true)
                binding.profileActivityHeaderCard.visibility = View.GONE
                binding.profileActivitySkillsCard.visibility = View.VISIBLE
            }

            else -> {
                // Any mode other than 1 or 2 uses the parent's setup with skills left read-only.
                super.setUpProfileMode()
                setSkillsInEditMode(false)
            }
        }
    }

    private fun saveChanges() {
        if (profileMode == 1) {
            saveProfile()
        } else {
            saveSkills()
        }

        // The keyboard is hidden as soon as either save is started, whether or not validation then
        // passes.
        hideKeyboard()
    }

    fun addSkillIfUniqueAndToast(skill: Skill) {
        // Duplicates are detected by the pills layout's lookup; an existing pill leads to a toast
        // instead of a second copy.
        if (binding.profileActivitySkillsPills.findViewBySkill(skill) == null) {
            binding.profileActivitySkillsPills.addRemoveableAnimatedSkill(skill)
        } else {
            Toast.makeText(this, R.string.profile_skill_already_exists, Toast.LENGTH_SHORT).show()
        }
    }

    fun skillsActionListener(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(binding.profileActivitySkillsAddSkillsText.text)) {
                // Free text becomes a skill typed "SPECIALTY". The input is cleared after the
                // attempt, whether or not the skill was a duplicate.
                val customSkill = Skill(binding.profileActivitySkillsAddSkillsText.text.toString(), null, "SPECIALTY")
                addSkillIfUniqueAndToast(customSkill)
                binding.profileActivitySkillsAddSkillsText.setText("")
            } else {
                // Pressing Done with empty input only dismisses the keyboard.
                hideKeyboard()
            }
        }
        // Returning true for every action id marks the editor action as handled.
        return true
    }

    private fun configureSkillsAutoCompleteOnClickListener() {
        binding.profileActivitySkillsAddSkillsText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val adapter = binding.profileActivitySkillsAddSkillsText.adapter as SkillsAutoCompleteAdapter
            // A picked suggestion goes through the same uniqueness check as typed text.
            val selectedSkill = adapter.getItem(position)
            addSkillIfUniqueAndToast(selectedSkill)
            binding.profileActivitySkillsAddSkillsText.setText("")
        }
    }

    private fun setSkillsInEditMode(profileActivitySkillsEdit: Boolean) {
        // The content container is disabled while skills are being edited and enabled again when
        // editing ends.
        binding.profileContentContainer.setEnabled(!profileActivitySkillsEdit)
        binding.profileActivitySkillsShowButton.visibility = if (profileActivitySkillsEdit) View.GONE else View.VISIBLE
        binding.profileActivitySkillsAddSkillsLayout.visibility = if (profileActivitySkillsEdit) View.VISIBLE else View.GONE

        if (profileActivitySkillsEdit) {
            binding.profileActivitySkillsAddSkillsText.requestFocus()
            showKeyboard()
        } else {
            hideKeyboard()
        }
    }

    private fun updateProfileSuccess(response: APIResponse<List<Profile>>) {
        binding.globalTranslucentLoading.hideLoadingView()
        // The first entry of the response becomes the cached profile and is handed back to the
        // caller.
        cachedProfile = response.results!![0]
        hideKeyboard()
        Toast.makeText(this, R.string.profile_fragment_updated, Toast.LENGTH_SHORT).show()
        val bundle = Bundle()
        bundle.putParcelable("PROFILE_PARCELABLE_KEY", cachedProfile)
        finishEditProfileActivity(bundle)
    }

    private fun updateProfileFailure(err: Throwable) {
        binding.globalTranslucentLoading.hideLoadingView()
        // The server's message is shown only for a UserFriendlyException with non-empty text; any
        // other failure gets the generic update error.
        if (err is UserFriendlyException && !TextUtils.isEmpty(err.message)) {
            Toast.makeText(this, err.message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, R.string.profile_fragment_update_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveSkills() {
        binding.globalTranslucentLoading.showLoadingView()
        binding.profileActivitySkillsAddSkillsText.setText("")
        // Fewer than three pills blocks the save with a dialog whose tag is its id, 2, and the
        // loading view is hidden again.
        if (binding.profileActivitySkillsPills.skillCount < 3) {
            val data = DialogMetaData.Builder(this)
                    .id(2)
                    .title(R.string.profile_skill_add_error_dialog_title)
                    .content(R.string.profile_skill_min_three_error_dialog_body)
                    .positive(R.string.global_dialog_ok)
                    .build()
            ConfirmationDialogFragment
                    .newInstance(data)
                    .show(supportFragmentManager, data.id.toString())

            binding.globalTranslucentLoading.hideLoadingView()
            return
        }

        val skills = binding.profileActivitySkillsPills.skills
        updateSkillsOnServer(skills)
    }

    private fun updateSkillsOnServer(skills: List<Skill>) {
        // Names are sent along with the skills, so the same name split must succeed here too.
        val nameSplit = splitNameAndShowToastOnInvalidName()

        if (nameSplit == null) {
            binding.globalTranslucentLoading.hideLoadingView()
            return
        }

        // Only names and skills are set in this update.
        val newProfileBuilder = ProfileBuilder()
                .firstName(nameSplit[0])
                .lastName(nameSplit[1])
                .skills(skills)

        val observable = service.updateProfile(UserProvider.getInstance().user.userNumber, newProfileBuilder.build())
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { apiResponse -> updateSkillsSuccess(apiResponse) },
                { updateSkillsFailure() })
    }

    private fun updateSkillsSuccess(response: APIResponse<List<Profile>>) {
        // The pills are rebuilt from the skills the server returned before the result is sent back
        // and the activity finishes.
        cachedProfile = response.results!![0]
        setSkillsInEditMode(false)
        hideKeyboard()
        binding.profileActivityHeaderContainer.requestFocus()
        formatSkills(response.results!![0].skills)
        Toast.makeText(this, R.string.profile_fragment_skills_updated, Toast.LENGTH_SHORT).show()
        val bundle = Bundle()
        bundle.putParcelable("PROFILE_PARCELABLE_KEY", cachedProfile)
        finishEditProfileActivity(bundle)
        binding.globalTranslucentLoading.hideLoadingView()
    }

    private fun updateSkillsFailure() {
        binding.globalTranslucentLoading.hideLoadingView()
        Toast.makeText(this, R.string.profile_fragment_skills_update_error, Toast.LENGTH_SHORT).show()
    }

    override fun formatSkills(skills: List<Skill>?) {
        binding.profileActivitySkillsPills.clearSkills()
        // The list must be non-null, because the !! throws on null. Each skill is added without
        // animation after the existing pills are cleared.
        for (skill in skills!!) {
            binding.profileActivitySkillsPills.addRemoveableNonAnimatedSkill(skill)
        }
        formatSkillPillsLayout(skills.size)
    }

    override fun updatePhoneField(profile: Profile) {
        if (profile.phoneNumbers != null) {
            // Every "WORK" entry overwrites the two fields, so when there are several, the last
            // one in the list is shown.
            for (phoneNumber in profile.phoneNumbers) {
                if ("WORK" == phoneNumber.type) {
                    binding.profileActivitySubsectionCountryCode.setText(phoneNumber.formattedCountryCode)
                    binding.profileActivitySubsectionContactPhone.setText(phoneNumber.formattedNumber)
                }
            }
        }
    }

    override fun removeSkill(count: Int, v: GlobalPillView): Boolean {
        // Removal is refused, with the minimum-three dialog, whenever the count passed in is 3 or
        // less. Returning true lets the pill be removed.
        if (count <= 3) {
            val data = DialogMetaData.Builder(this)
                    .id(2)
                    .title(R.string.profile_skill_remove_error_dialog_title)
                    .content(R.string.profile_skill_min_three_error_dialog_body)
                    .positive(R.string.global_dialog_ok)
                    .build()
            ConfirmationDialogFragment
                    .newInstance(data)
                    .show(supportFragmentManager, data.id.toString())
            return false
        }

        return true
    }

    override fun onPositiveClicked(dialog: Dialog, selectedCountry: Country?) {
        if (selectedCountry != null) {
            binding.profileActivitySubsectionCountryCode.setText(selectedCountry.countryCode)
            binding.profileActivitySubsectionCountryCode.visibility = View.VISIBLE
            dialog.dismiss()

            // The keyboard for the phone field is requested 50 ms after the dismiss call, through
            // a main-thread handler, rather than immediately.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.profileActivitySubsectionContactPhone.showKeyboard()
            }, 50)
        } else {
            // A confirm without a selected country leaves the dialog open and shows an error
            // toast.
            Toast.makeText(this@EditProfileActivity, R.string.country_code_picker_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun finishEditProfileActivity(bundle: Bundle) {
        val returnIntent = Intent()
        returnIntent.putExtras(bundle)
        // The caller receives RESULT_OK with the updated profile under "PROFILE_PARCELABLE_KEY".
        setResult(RESULT_OK, returnIntent)
        finish()
    }

}
