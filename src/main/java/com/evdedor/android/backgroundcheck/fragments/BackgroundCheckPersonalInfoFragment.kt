/*
 * Collects a person's name, maiden name, date of birth, email and government ID for a
 * background-check request, and passes the result to the hosting activity's callback. A text
 * watcher on the mandatory fields keeps the Next button enabled only while they are filled and the
 * ID checks out. Next validates the email before building the request. The `requestScreening`
 * field holds the chosen country, which decides whether the SSN is accepted. It is restored across
 * recreation and reapplied to the views once they exist.
 */
package com.evdedor.android.backgroundcheck.fragments

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.evdedor.android.R
import com.evdedor.android.backgroundcheck.BackgroundCheckActivityCallback
import com.evdedor.android.backgroundcheck.model.BackgroundCheckCountry
import com.evdedor.android.backgroundcheck.model.RequestScreening
import com.evdedor.android.databinding.BackgroundCheckPersonalInfoFragmentBinding
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.ValidationUtils
import java.util.Calendar

class BackgroundCheckPersonalInfoFragment : Fragment(), TextWatcher {

  private var _binding: BackgroundCheckPersonalInfoFragmentBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  val binding get() = _binding!!

  private var callback: BackgroundCheckActivityCallback? = null

  private var requestScreening: RequestScreening? = null
  private var profile: Profile? = null

  /**
   * Fills the views straight away, so it may be called only while the view exists, otherwise
   * `binding` throws.
   */
  fun setRequestScreening(requestScreening: RequestScreening?) {
    this.requestScreening = requestScreening
    requestScreening?.let { setFieldsByRequestScreening(it) }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Stays null if the host does not implement the callback, in which case Next has no effect
    // beyond validation.
    if (context is BackgroundCheckActivityCallback) callback = context
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A null profile leaves the fields empty, because newInstance stores nothing for it.
    profile = arguments?.getParcelable("PROFILE_KEY")
    // The view does not exist yet; the fields are filled in onViewCreated
    requestScreening = savedInstanceState?.getParcelable("REQUEST_SCREENING_KEY")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable("REQUEST_SCREENING_KEY", requestScreening)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = BackgroundCheckPersonalInfoFragmentBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The email format is checked only here, not while typing, so Next can be enabled with an
    // invalid address.
    binding.next.setOnClickListener { if (validateEmail()) onContinue() }

    val mask = "[000]-[00]-[0000]"
    val prefixRecognition = true
    // `this` is passed as the listener, so SSN edits also reach afterTextChanged. A complete
    // number such as "123-45-6789" is 11 characters.
    val maskedFormatter = MaskedTextChangedListener(mask, prefixRecognition, binding.ssn, this, null)

    binding.ssn.addTextChangedListener(maskedFormatter)
    binding.ssn.onFocusChangeListener = maskedFormatter
    // Only digits and the dash typed by the mask are accepted.
    binding.ssn.keyListener = DigitsKeyListener.getInstance("0123456789-")

    // Add listeners for the fields that are mandatory
    binding.firstName.addTextChangedListener(this)
    binding.lastName.addTextChangedListener(this)
    binding.dateOfBirth.addTextChangedListener(this)
    binding.email.addTextChangedListener(this)

    // Show dialog when dateOfBirth field is touched
    binding.dateOfBirth.setOnClickListener { openCalendarPicker() }
    binding.dateOfBirth.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) openCalendarPicker()
    }

    // Runs after the watchers are attached, so setText also re-evaluates the Next button.
    profile?.let {
      binding.firstName.setText(it.firstName)
      binding.lastName.setText(it.lastName)
      binding.email.setText(it.email)
    }

    // Reapplies the state restored in onCreate now that the binding exists.
    savedInstanceState?.getParcelable<RequestScreening>("REQUEST_SCREENING_KEY")?.let { setRequestScreening(it) }
  }

  private fun openCalendarPicker() {
    val calendar = Calendar.getInstance()
    val dialog = DatePickerDialog(
      requireContext(),
      R.style.DatePickerDialogTheme,
      DateSetListener(),
      calendar[Calendar.YEAR],
      calendar[Calendar.MONTH],
      calendar[Calendar.DAY_OF_MONTH]
    )
    // The picker opens on today and cannot select a future date.
    dialog.datePicker.maxDate = calendar.timeInMillis
    dialog.show()
  }

  /**
   * Expects `requestScreening` to hold the country. When it is missing or not USA, this throws
   * instead of continuing.
   */
  fun onContinue() {
    val requestScreening = RequestScreening().apply {
      firstName = binding.firstName.text.toString()
      middleName = binding.middleName.text.toString()
      lastName = binding.lastName.text.toString()
      maidenName = binding.maidenName.text.toString()
      // The picker writes a readable date into the field, which is converted back to the request's
      // format here.
      dateOfBirth = FormatUtils.formatDateOfBirthReadableToRequestScreening(binding.dateOfBirth.text.toString())
      email = binding.email.text.toString()

      // The qualified `this` reads the fragment's field, not the new object being built in
      // `apply`.
      when (this@BackgroundCheckPersonalInfoFragment.requestScreening?.country) {
        BackgroundCheckCountry.USA -> govtIdNumber = binding.ssn.text.toString()
        else -> throw IllegalArgumentException("Invalid country selection")
      }
    }

    callback?.onContinue(requestScreening)
  }

  private fun setFieldsByRequestScreening(requestScreening: RequestScreening) {
    with(requestScreening) {
      // Blank or null values leave the field unchanged, so profile-prefilled names are not wiped.
      firstName?.takeIf { it.isNotBlank() }?.let { binding.firstName.setText(it) }
      middleName?.takeIf { it.isNotBlank() }?.let { binding.middleName.setText(it) }
      lastName?.takeIf { it.isNotBlank() }?.let { binding.lastName.setText(it) }
      maidenName?.takeIf { it.isNotBlank() }?.let { binding.maidenName.setText(it) }
      dateOfBirth?.takeIf { it.isNotBlank() }?.let { binding.dateOfBirth.setText(it) }
      email?.takeIf { it.isNotBlank() }?.let { binding.email.setText(it) }

      // The SSN field is shown only for USA and is never hidden again here.
      if (country == BackgroundCheckCountry.USA) {
        binding.ssnLayout.visibility = View.VISIBLE
      }

      govtIdNumber?.takeIf { it.isNotBlank() }?.let {
        when (country) {
          BackgroundCheckCountry.USA -> binding.ssn.setText(it)
          else -> Unit
        }
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
  /**
   * Runs for every watched field. Each keystroke recomputes the whole enabled state.
   */
  override fun afterTextChanged(s: Editable?) {
    // Enable the next button only when the government id is valid
    // and all mandatory fields are filled in
    binding.next.isEnabled = validateGovId()
            && binding.firstName.text?.isBlank() == false
            && binding.lastName.text?.isBlank() == false
            && binding.dateOfBirth.text?.isBlank() == false
            && binding.email.text?.isBlank() == false
  }

  private fun validateGovId(): Boolean {
    // With no country, or any country other than USA, this returns false, so Next stays disabled.
    return when (requestScreening?.country) {
      BackgroundCheckCountry.USA -> {
        val ssnLayout = binding.ssnLayout
        // Incomplete SSN: not valid yet, but no error shown
        if (binding.ssn.text.toString().length < 11) return false

        val error = if (!ValidationUtils.isSSNValid(binding.ssn.text.toString())) {
          getString(R.string.background_check_ssn_error)
        } else {
          null
        }

        var hasError = false
        if (error != null) {
          val notBlank = error.isNotBlank()
          // The error is reassigned only when its text changes, and it is cleared first.
          if (ssnLayout.error != error) {
            ssnLayout.error = null
            ssnLayout.error = error
          }
          if (notBlank) hasError = true
        }
        // When there is no error, this clears the message shown by an earlier attempt.
        ssnLayout.isErrorEnabled = hasError

        // Returns true exactly when no error was set above.
        ssnLayout.isErrorEnabled.not()
      }
      else -> false
    }
  }

  private fun validateEmail(): Boolean {
    val emailValid = ValidationUtils.isEmailValid(binding.email.text.toString())
    // A valid address hides the error. An invalid one shows it again.
    binding.emailLayout.isErrorEnabled = !emailValid

    if (!emailValid) {
      binding.emailLayout.error = null
      binding.emailLayout.error = getString(R.string.background_check_email_error)
    }

    return emailValid
  }

  inner class DateSetListener : DatePickerDialog.OnDateSetListener {
    /**
     * `month` is zero-based, as in Calendar, and is passed to the formatter unchanged.
     */
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
      binding.dateOfBirth.setText(FormatUtils.formatDateOfBirthString(year, month, day))
    }
  }

  companion object {

    /**
     * A null profile produces an empty arguments bundle rather than no bundle.
     */
    fun newInstance(profile: Profile?): BackgroundCheckPersonalInfoFragment {
      return BackgroundCheckPersonalInfoFragment().apply {
        arguments = Bundle().apply {
          profile?.let { putParcelable("PROFILE_KEY", it) }
        }
      }
    }
  }
}
