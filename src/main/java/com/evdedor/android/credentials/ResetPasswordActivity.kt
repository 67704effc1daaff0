/*
 * Runs the password-reset screen: a token from the launching intent is sent to
 * ResetPasswordViewModel to load the user's details, then the user types a new password twice and
 * submits it with that token. Each keystroke in either field passes the two shared local strings
 * to checkPasswordRequirement, which returns a sorted list of PasswordCriteria.
 * updatePasswordRequirementLabel turns that list into helper text, icons and the reset button's
 * enabled state. Two LiveData observers drive the spinner and content visibility, and a non-empty
 * error list from the update is shown in a CircleDialogFragment.
 */
package com.evdedor.android.credentials

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.core.views.NewLoginEditText
import com.evdedor.android.core.views.NewLoginEditText.OnNewLoginEditTextChangeListener
import com.evdedor.android.core.views.NewLoginTextInput
import com.evdedor.android.credentials.model.ResetPasswordUserDetails
import com.evdedor.android.credentials.viewmodel.ResetPasswordViewModel
import com.evdedor.android.databinding.ActivityResetPasswordBinding
import com.evdedor.android.deeplink.DeepLinkActivity
import com.evdedor.android.deeplink.WMDeepLinks
import com.evdedor.android.extensionfuncations.ErrorResponse
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.adjustLayoutWhenKeyboardIsVisible
import com.evdedor.android.utils.changeNewEditTextColor
import com.evdedor.android.utils.returnToSignIn
import com.evdedor.android.utils.ValidationUtils
import javax.inject.Inject

/**
 * Acts as the dialog's button listener, so the error dialog shown after a failed update can be
 * dismissed from here.
 */
class ResetPasswordActivity : DeepLinkActivity(), CircleDialogFragment.CircleDialogButtonClickedListener {

    /**
     * Held so onPositiveClicked can dismiss the last error dialog shown; it is replaced on each
     * update error.
     */
    private var circleDialogFragment: CircleDialogFragment? = null
    /**
     * Set in onCreate from the intent extra; the reset button does nothing while it is null.
     */
    private var resetPasswordToken: String? = null
    /**
     * Filled by the first request's Data state. Until then the name check returns false and a
     * successful update does not navigate to sign-in.
     */
    private var resetPasswordUserDetails: ResetPasswordUserDetails? = null

    /**
     * Filled by the injection call in getViewModel, which runs before the factory is read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate before setUpUI and the observers use it.
     */
    lateinit var resetPasswordViewModel: ResetPasswordViewModel

    /**
     * Inflated on first access, so every method works on the same view hierarchy.
     */
    private val binding: ActivityResetPasswordBinding by lazy {
        ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    /**
    Add a keyboard attached listener to adjust the layout when keyboard is active.
     */
    private val keyBoardAttachedGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        // Created lazily so the same listener instance added in onCreate is the one removed in
        // onDestroy; a fresh instance would leave the first one attached.
        adjustLayoutWhenKeyboardIsVisible(
            binding.constraintLayoutRoot,
            binding.includeActivityCredentialsTopView.topWmFullLogo
        )
    }

    override fun getSnackBarParentId() = binding.constraintLayoutRoot.id

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Turns deep-link extras into the same string extra that onCreate reads, so deep links and
     * normal launches follow one path.
     */
    override fun configureForDeeplink(intent: Intent?) {
        intent?.apply {
            val resetPasswordToken =
                WMDeepLinks.getInstance()
                    .getParserForUri("wm://login/reset-user-password/{id}").parseBundle(extras)
            // A parser result that is not a String becomes a null extra, and onCreate then skips
            // the details request.
            putExtra("RESET_PASSWORD_TOKEN", resetPasswordToken as? String)
        }
    }

    /**
     * Registered against this activity's lifecycle. Back press closes the activity and removes its
     * task instead of returning to a previous screen.
     */
    private fun onBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishAndRemoveTask()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before setUpUI and the observers, which both reference it.
        resetPasswordViewModel = getViewModel()
        setUpUI()
        observeResetPasswordRequest()
        // Without the extra, no details request is made and resetPasswordToken stays null, so the
        // reset button never submits.
        intent.getStringExtra("RESET_PASSWORD_TOKEN")?.let { token ->
            resetPasswordToken = token
            resetPasswordViewModel.resetPasswordRequest(resetPasswordToken = token)
        }
        // Reads the field's text directly and trims it, then sends it with the stored token; the
        // result arrives through updateNewPasswordMutableLiveData.
        binding.resetPasswordButton.setOnClickListener {
            resetPasswordToken?.let {
                resetPasswordViewModel.updateNewPassword(
                    it, binding.newPasswordEditText.getText().trim()
                )
            }
        }
        binding.constraintLayoutRoot.viewTreeObserver.addOnGlobalLayoutListener(
            keyBoardAttachedGlobalLayoutListener
        )
        onBackPressedHandler()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow goes to sign-in, unlike the system back press, which closes
            // the task.
            android.R.id.home -> {
                returnToSignIn()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same lazily created instance, so the listener is actually detached.
        binding.constraintLayoutRoot.viewTreeObserver.removeOnGlobalLayoutListener(
            keyBoardAttachedGlobalLayoutListener
        )
    }

    private fun setUpUI() {
        setSupportActionBar(binding.includeGlobalToolbar.globalToolbar)
        //Setup toolbar specific items.
        binding.includeGlobalToolbar.globalToolbar.apply {
            title = getString(R.string.password_reset)
            navigationIcon =
                AppCompatResources.getDrawable(this@ResetPasswordActivity, R.drawable.global_back_button_white)
        }
        binding.includeActivityCredentialsTopView.apply {
            screenTitle.setText(R.string.reset_your_password)
        }
        binding.resetPasswordButton.apply {
            setText(R.string.sign_in_activity_reset_password_title)
        }
        // Both listeners share these locals. The confirm listener compares against the current
        // new password, and editing the new password re-checks against the stored
        // confirmation.
        var password = ""
        var confirmPassword = ""
        binding.newPasswordEditText.setUpUI(NewLoginTextInput(getString(R.string.new_password),
            getString(R.string.hint_new_password),
            NewLoginEditText.InputType.PASSWORD,
            getString(R.string.reset_password_requirement_helper_message),
            object : OnNewLoginEditTextChangeListener {
                override fun updateEditText(text: String) {
                    // Non-blank input is trimmed and re-checked against the current confirmation,
                    // so editing this field can show or clear a mismatch on the second one.
                    if (text.isNotBlank()) {
                        password = text.trim()
                        updatePasswordRequirementLabel(
                            checkPasswordRequirement(password, confirmPassword))
                    } else {
                        // Blank input clears the stored password, disables the button and restores
                        // the initial helper message with no icon.
                        password = ""
                        binding.resetPasswordButton.isEnabled = false
                        binding.newPasswordEditText.setEditTextStatus(
                            NewLoginEditText.EditTextStatus.NORMAL)
                        binding.newPasswordEditText.changeNewEditTextColor()
                        binding.newPasswordEditText.binding.helperLabel.text =
                            getString(R.string.reset_password_requirement_helper_message)
                        binding.newPasswordEditText.binding.helperImage.visibility = View.INVISIBLE
                    }
                }
            }))
        binding.confirmPasswordEditText.setUpUI(NewLoginTextInput(getString(R.string.confirm_new_password),
            getString(R.string.hint_confirm_new_password),
            NewLoginEditText.InputType.PASSWORD,
            null,
            object : OnNewLoginEditTextChangeListener {
                override fun updateEditText(text: String) {
                    // The confirmation is only evaluated once a new password exists; otherwise the
                    // field's label and icon are cleared.
                    if (text.isNotBlank() && password.isNotBlank()) {
                        confirmPassword = text.trim()
                        updatePasswordRequirementLabel(
                            checkPasswordRequirement(password, confirmPassword))
                    } else {
                        // confirmPassword keeps its last non-blank value in this branch, so later
                        // edits of the new password are still compared against it.
                        binding.confirmPasswordEditText.resetNewEditText()
                        binding.confirmPasswordEditText.changeNewEditTextColor()
                    }
                }
            }))
    }

    private fun observeResetPasswordRequest() {
        resetPasswordViewModel.resetPasswordMutableLiveData.observe(this) { viewState ->
            when (viewState) {
                is ViewState.Loading -> {
                    showCircularProgress(true)
                }
                is ViewState.Error -> {
                    // A failed details request shows a toast and sends the user back to sign-in.
                    showError()
                    binding.mainViewGroup.visibility = View.VISIBLE
                    returnToSignIn()
                }
                is ViewState.Data<ResetPasswordUserDetails> -> {
                    // Kept for the name check in checkPasswordRequirement and for the email used
                    // after a successful update.
                    this.resetPasswordUserDetails = viewState.data
                    showCircularProgress(false)
                    binding.mainViewGroup.visibility = View.VISIBLE
                }
            }
        }
        resetPasswordViewModel.updateNewPasswordMutableLiveData.observe(this) { viewState ->
            when (viewState) {
                is ViewState.Loading -> {
                    showCircularProgress(true)
                    // Content is hidden while the update runs and shown again on both Error and
                    // Data.
                    binding.mainViewGroup.visibility = View.GONE
                }
                is ViewState.Error -> {
                    showCircularProgress(false)
                    binding.mainViewGroup.visibility = View.VISIBLE
                    showError()
                }

                is ViewState.Data<List<ErrorResponse>> -> {
                    // An empty error list means success: the user returns to sign-in with the
                    // account email, or stays here if no details were loaded.
                    if (viewState.data.isEmpty()) {
                        resetPasswordUserDetails?.email?.let {
                            returnToSignIn(it)
                        }
                    } else {
                        // Only the first error's message is shown, passed to DialogUtils together
                        // with ERROR_HEADER.
                        circleDialogFragment = DialogUtils.getGlobalCircleAlertDialog(
                            1039,
                            ERROR_HEADER,
                            viewState.data[0].message,
                            R.string.global_dismiss,
                            R.drawable.global_cancel_circle_red)
                        circleDialogFragment?.show(
                            supportFragmentManager, CircleDialogFragment::class.java.name)
                    }
                    showCircularProgress(false)
                    binding.mainViewGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Animation and visibility are switched together.
     */
    private fun showCircularProgress(show: Boolean) = with(binding.circularProgressView) {
        if (show) {
            this.startAnimation()
        } else {
            this.stopAnimation()
        }
        this.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun getViewModel(): ResetPasswordViewModel {
        // Injection fills viewModelFactory, so it has to come before the provider call.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        return ViewModelProviders.of(this, viewModelFactory).get(ResetPasswordViewModel::class.java)
    }

    /**
     * Returns the rules the password fails, plus marker entries: MATCH when the length and class
     * rules pass, NOT_MATCH or ALL depending on the confirmation, and MINIMUM_CRITERIA when too
     * many character classes are missing. The list is sorted by enum order, which gives
     * passwordHintBuilder a fixed text order.
     */
    fun checkPasswordRequirement(
        password: String,
        confirmPassword: String
    ): MutableList<PasswordCriteria> {
        val passwordCriteria: MutableList<PasswordCriteria> = mutableListOf()
        // Below 8 characters fails the minimum and 256 or more fails the maximum, so accepted
        // lengths run from 8 through 255.
        if (password.length < 8) {
            passwordCriteria.add(PasswordCriteria.MINIMUM_LENGTH)
        }
        if (password.length >= 256) {
            passwordCriteria.add(PasswordCriteria.MAXIMUM_LENGTH)
        }
        if (password.none { it.isLowerCase() }) {
            passwordCriteria.add(PasswordCriteria.LOWERCASE)
        }
        if (password.none { it.isUpperCase() }) {
            passwordCriteria.add(PasswordCriteria.UPPERCASE)
        }
        if (password.none { it.isDigit() }) {
            passwordCriteria.add(PasswordCriteria.NUMBER)
        }
        // SPECIAL_CHAR is added when ValidationUtils.isContainSpecialChars returns true for the
        // password.
        if (ValidationUtils.isContainSpecialChars(password)) {
            passwordCriteria.add(PasswordCriteria.SPECIAL_CHAR)
        }
        // Uses the details loaded by the first request; before they arrive this never adds
        // CONTAINS_NAME.
        if (checkPasswordContainsName(password, resetPasswordUserDetails)) {
            passwordCriteria.add(PasswordCriteria.CONTAINS_NAME)
        }
        // Only the last four characters are tested for a digit run.
        if (checkCharacterSequence(password)) {
            passwordCriteria.add(PasswordCriteria.SEQUENCE)
        }
        if (ValidationUtils.checkRepeatedChars(password)) {
            passwordCriteria.add(PasswordCriteria.REPEAT)
        }
        //The following are for confirm password.
        val criteriaMet = numbersOfMinimumCriteriaMet(passwordCriteria)
        // criteriaMet is 0 when at most one of the four class entries is present. With length 8 or
        // more that counts as passing; for example, a 10-character password whose only class entry
        // is NUMBER gets MATCH. MATCH ignores REPEAT, SEQUENCE, CONTAINS_NAME and MAXIMUM_LENGTH,
        // which updatePasswordRequirementLabel checks first.
        if (criteriaMet == 0 && PasswordCriteria.MINIMUM_LENGTH !in passwordCriteria) {
            //Need to insert an element to let it know that the minimum criteria is met.
            passwordCriteria.add(PasswordCriteria.MATCH)
        }
        // A mismatch is only reported once the password itself passes and something has been typed
        // in the confirmation.
        if (confirmPassword.isNotEmpty() && password != confirmPassword && PasswordCriteria.MATCH in passwordCriteria) {
            passwordCriteria.add(PasswordCriteria.NOT_MATCH)
        }
        // ALL is the only entry that enables the reset button; the length test repeats what MATCH
        // already implies.
        if (password.length >= 8 && confirmPassword.isNotEmpty() && password == confirmPassword && PasswordCriteria.MATCH in passwordCriteria) {
            passwordCriteria.add(PasswordCriteria.ALL)
        }
        // numbersOfMinimumCriteriaMet never returns more than 2, so this fires when two or more
        // class entries are present.
        if (criteriaMet in 1..3) {
            passwordCriteria.add(PasswordCriteria.MINIMUM_CRITERIA)
        }
        if (passwordCriteria.size > 1) {
            // Sorting puts MINIMUM_LENGTH and MINIMUM_CRITERIA ahead of the class entries, so the
            // hint text begins with them.
            passwordCriteria.sortBy {
                it.ordinal
            }
        }
        return passwordCriteria
    }

    /**
     * Applies the list to the UI in priority order: repeated characters, then a digit sequence,
     * then the user's name, then maximum length. Each of these replaces any other message and
     * returns early. Because those errors go through updateNewEditTextStatus with a false flag,
     * the button is disabled again even when ALL is present.
     */
    fun updatePasswordRequirementLabel(passwordCriteria: List<PasswordCriteria>) {
        // Enabled only when the confirmation matches a passing password; the error paths below may
        // turn it off again.
        binding.resetPasswordButton.apply { isEnabled = PasswordCriteria.ALL in passwordCriteria }
        if (passwordCriteria.any { it == PasswordCriteria.REPEAT }) {
            showErrorForNewPasswordEditText(R.string.reset_password_repeating_characters)
            return
        }
        if (passwordCriteria.any { it == PasswordCriteria.SEQUENCE }) {
            showErrorForNewPasswordEditText(R.string.reset_password_sequential_numbers)
            return
        }
        if (passwordCriteria.any { it == PasswordCriteria.CONTAINS_NAME }) {
            showErrorForNewPasswordEditText(R.string.reset_password_contain_name)
            return
        }
        if (passwordCriteria.any { it == PasswordCriteria.MAXIMUM_LENGTH }) {
            showErrorForNewPasswordEditText(R.string.reset_password_max_length)
            return
        }
        // A length or class shortfall keeps the field in normal style and lists what is missing
        // instead of showing an error.
        if (PasswordCriteria.MINIMUM_CRITERIA in passwordCriteria || PasswordCriteria.MINIMUM_LENGTH in passwordCriteria) {
            with(binding.newPasswordEditText) {
                setEditTextStatus(NewLoginEditText.EditTextStatus.NORMAL)
                this.binding.helperLabel.text = passwordHintBuilder(passwordCriteria)
                this.binding.helperImage.visibility = View.INVISIBLE
                this.changeNewEditTextColor()
            }
        } else {
            when {
                // ALL marks both fields green; MATCH alone marks only the new password and leaves
                // the confirmation as it was.
                passwordCriteria.any { it == PasswordCriteria.ALL } -> {
                    updateNewEditTextStatus(
                        binding.newPasswordEditText,
                        R.string.reset_password_criteria_met,
                        true)
                    updateNewEditTextStatus(
                        binding.confirmPasswordEditText, R.string.reset_password_match, true)
                }
                passwordCriteria.any { it == PasswordCriteria.MATCH } -> {
                    updateNewEditTextStatus(
                        binding.newPasswordEditText,
                        R.string.reset_password_criteria_met,
                        true)
                }
            }
        }
        // When classes are missing, any confirmation feedback is cleared. Otherwise a mismatch
        // turns the confirmation red and disables the button.
        if (PasswordCriteria.MINIMUM_CRITERIA in passwordCriteria) {
            with(binding.confirmPasswordEditText) {
                resetNewEditText()
                this.changeNewEditTextColor()
            }
        } else {
            if (passwordCriteria.any { it == PasswordCriteria.NOT_MATCH }) {
                binding.confirmPasswordEditText.binding.helperLabel.visibility = View.VISIBLE
                updateNewEditTextStatus(
                    binding.confirmPasswordEditText, R.string.reset_password_not_match, false)
            }
        }
    }

    /**
     * Always hides the helper image first, and setHelperImageView then shows it with the chosen
     * icon. The invalid branch also disables the reset button, which keeps submission off on every
     * error path.
     */
    private fun updateNewEditTextStatus(
        newLoginEditText: NewLoginEditText,
        @StringRes helperLabelId: Int,
        isValidContent: Boolean
    ) {
        newLoginEditText.binding.helperImage.visibility = View.INVISIBLE
        newLoginEditText.binding.helperLabel.text = getString(helperLabelId)
        if (isValidContent) {
            newLoginEditText.setEditTextStatus(NewLoginEditText.EditTextStatus.NORMAL)
            newLoginEditText.binding.helperImage.setHelperImageView(R.drawable.global_green_done_check)
            newLoginEditText.changeNewEditTextColor()
        } else {
            binding.resetPasswordButton.isEnabled = false
            newLoginEditText.setEditTextStatus(NewLoginEditText.EditTextStatus.ERROR)
            newLoginEditText.binding.helperImage.setHelperImageView(R.drawable.global_warning_icon)
            newLoginEditText.changeNewEditTextColor()
        }
    }

    /**
     * Also clears the confirmation feedback, so only the new-password error is visible.
     */
    private fun showErrorForNewPasswordEditText(@StringRes messageToBeShow: Int) {
        updateNewEditTextStatus(binding.newPasswordEditText, messageToBeShow, false)
        binding.confirmPasswordEditText.resetNewEditText()
        binding.confirmPasswordEditText.changeNewEditTextColor()
    }

    /**
     * Every entry except MINIMUM_CRITERIA appends ", " even when it adds no text, and the
     * formatted criteria text runs straight into the next entry. Example: [MINIMUM_LENGTH,
     * MINIMUM_CRITERIA, UPPERCASE, NUMBER] gives a count of 1 and builds "Min. 8 characters, " +
     * formatted text + "upper, number, " before trimming.
     */
    private fun passwordHintBuilder(passwordCriteria: List<PasswordCriteria>): String {
        val hintBuilder = StringBuilder()
        for (criteria in passwordCriteria) {
            // Yields the same value on every pass, since the whole list is counted each time.
            val additionalRequirementsNeeded = numbersOfMinimumCriteriaMet(passwordCriteria)
            when (criteria) {
                PasswordCriteria.MINIMUM_CRITERIA -> {
                    hintBuilder.append(
                        String.format(
                            getString(R.string.reset_password_criteria),
                            additionalRequirementsNeeded))
                }
                PasswordCriteria.MINIMUM_LENGTH -> {
                    hintBuilder.append(criteria.userMessage)
                }
                PasswordCriteria.LOWERCASE -> {
                    // With a count of 0 the missing class is not listed, because one missing class
                    // is allowed.
                    if (additionalRequirementsNeeded != 0) {
                        hintBuilder.append(criteria.userMessage)
                    }
                }
                PasswordCriteria.UPPERCASE -> {
                    if (additionalRequirementsNeeded != 0) {
                        hintBuilder.append(criteria.userMessage)
                    }
                }
                PasswordCriteria.SPECIAL_CHAR -> {
                    if (additionalRequirementsNeeded != 0) {
                        hintBuilder.append(criteria.userMessage)
                    }
                }
                PasswordCriteria.NUMBER -> {
                    if (additionalRequirementsNeeded != 0) {
                        hintBuilder.append(criteria.userMessage)
                    }
                }
                else -> {
                    //Pass
                }
            }
            if (criteria != PasswordCriteria.MINIMUM_CRITERIA) {
                hintBuilder.append(", ")
            }
        }
        // Trim trailing separators up to the last letter.
        var end = hintBuilder.length - 1
        // Any trailing character that is not a letter is dropped, not only separators. Letter-free
        // text leaves end at -1, and the method returns an empty string.
        while (end > -1 && !hintBuilder[end].isLetter()) {
            end -= 1
        }
        return if (end > -1) hintBuilder.subSequence(0, end + 1).toString() else ""
    }

    /**
     * Returns a field to normal style with no icon and an empty helper label; it is used wherever
     * confirmation feedback must be cleared.
     */
    fun NewLoginEditText.resetNewEditText() {
        this.apply {
            setEditTextStatus(NewLoginEditText.EditTextStatus.NORMAL)
            binding.helperImage.visibility = View.INVISIBLE
            binding.helperLabel.text = ""
        }
    }

    /**
     * True when the last four characters are all digits forming an ascending or descending run,
     * including runs that wrap past 9 or 0. For example, "pass1234" and "abc9012" match through
     * the first string and "x3210" through the second. "1234ab" does not match, because only the
     * tail is checked.
     */
    private fun checkCharacterSequence(password: String): Boolean {
        val validSequence = "0123456789012"
        val reverseSequence = "098765432109"
        // The length check stops short inputs such as "12", which takeLast returns whole and which
        // the run strings contain.
        return password.length >= NUM_CHECK_SEQUENCES &&
                TextUtils.isDigitsOnly(password.takeLast(NUM_CHECK_SEQUENCES)) &&
                (validSequence.contains(password.takeLast(NUM_CHECK_SEQUENCES)) ||
                        reverseSequence.contains(
                            password.takeLast(NUM_CHECK_SEQUENCES)))
    }

    /**
     * Counts the class entries present in the list, capping the count at 3, and subtracts one. So
     * 0 or 1 entries give 0, 2 give 1, and 3 or 4 give 2.
     */
    private fun numbersOfMinimumCriteriaMet(passwordCriteria: List<PasswordCriteria>): Int {
        var numberOfCriteria = 0
        for (criteria in passwordCriteria) {
            when (criteria) {
                PasswordCriteria.LOWERCASE -> {
                    if (numberOfCriteria < 3) {
                        numberOfCriteria += 1
                    }
                }
                PasswordCriteria.UPPERCASE -> {
                    if (numberOfCriteria < 3) {
                        numberOfCriteria += 1
                    }
                }
                PasswordCriteria.SPECIAL_CHAR -> {
                    if (numberOfCriteria < 3) {
                        numberOfCriteria += 1
                    }
                }
                PasswordCriteria.NUMBER -> {
                    if (numberOfCriteria < 3) {
                        numberOfCriteria += 1
                    }
                }
                else -> {
                    //Pass
                }
            }
        }
        // Keeps the result at 0 for an empty count instead of -1.
        return if (numberOfCriteria - 1 >= 0) numberOfCriteria - 1 else numberOfCriteria
    }

    /**
     * Makes the image visible again, since updateNewEditTextStatus hides it beforehand.
     */
    private fun ImageView.setHelperImageView(@DrawableRes drawable: Int) {
        this.visibility = View.VISIBLE
        setImageDrawable(
            AppCompatResources.getDrawable(
                this@ResetPasswordActivity, drawable))
    }

    /**
     * Matches either name, ignoring case, and needs both names present; missing details or a null
     * name means no match.
     */
    fun checkPasswordContainsName(
        password: String,
        resetPasswordUserDetails: ResetPasswordUserDetails?
    ): Boolean {
        val firstName = resetPasswordUserDetails?.firstName
        val lastName = resetPasswordUserDetails?.lastName
        return if (firstName == null || lastName == null) {
            false
        } else {
            password.contains(firstName, true) || password.contains(
                lastName, true)
        }
    }

    /**
     * Hides the spinner before the toast, so a failed request does not leave it running.
     */
    private fun showError() {
        showCircularProgress(false)
        Toast.makeText(
            this, getString(R.string.global_something_went_wrong_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Declaration order is the sort order used by checkPasswordRequirement, so moving an entry
     * changes the order of the hint text. passwordHintBuilder prints userMessage only for
     * MINIMUM_LENGTH and the four class entries.
     */
    enum class PasswordCriteria(
        val userMessage: String,
    ) {
        MINIMUM_LENGTH("Min. 8 characters"),
        MAXIMUM_LENGTH("max length"),
        MINIMUM_CRITERIA("minimum criteria"),
        LOWERCASE("lower"),
        UPPERCASE("upper"),
        NUMBER("number"),
        SPECIAL_CHAR("symbol"),
        MATCH("match"),
        NOT_MATCH("not match"),
        REPEAT("repeat"),
        ALL("all"),
        SEQUENCE("sequence"),
        CONTAINS_NAME("contains name");

        /**
         * Printing an entry yields its userMessage rather than its name.
         */
        override fun toString() = userMessage
    }

    /**
     * Dismisses the stored dialog whatever taskId is passed.
     */
    override fun onPositiveClicked(taskId: Int) {
        circleDialogFragment?.dismiss()
    }

    override fun onNegativeClicked(taskId: Int) {
        //Pass
    }

    companion object {
        /**
         * Number of trailing characters that checkCharacterSequence examines.
         */
        private const val NUM_CHECK_SEQUENCES = 4
        /**
         * String resource passed with each update error dialog.
         */
        private const val ERROR_HEADER = R.string.tax_payment_requirement_failed
    }
}
