/*
 * Shows the signed-in user's profile (name, contact, job title, address, skills, insurance,
 * background checks and avatar) in a read-only layout. onPostCreate loads a profile passed in the
 * intent or saved state, or else has the RefreshableDataHandler call fetchProfile, which joins the
 * profile and background-check requests and returns to onFetchSuccess or onFetchFailure on the
 * main thread; every load path ends in setUpProfileMode. Changing the avatar runs from the chooser
 * dialog to the gallery or camera, then through onActivityResult to the crop screen and
 * uploadCroppedPhoto, which follows progress events on the RxBus that match an id taken from the
 * cropped image's URI. Editing happens in other screens, and onActivityResult refetches or
 * refreshes when they return. The updatingProfileImage flag and the three subscriptions are the
 * state shared across these steps, and onDestroy cancels all of the subscriptions.
 */
package com.evdedor.android.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.libraries.places.api.model.Place
import com.theartofdev.edmodo.cropper.CropImage
import com.evdedor.android.GlideApp
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.assignmentdetails.events.ProgressUpdateEvent
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.RxBus
import com.evdedor.android.core.dialog.DialogMetaData
import com.evdedor.android.core.handlers.refresh.FetchAction
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler
import com.evdedor.android.core.model.APIResponse
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.service.exception.UserFriendlyException
import com.evdedor.android.core.views.AddressAutoCompleteController
import com.evdedor.android.core.views.AddressAutoCompleteTextViewCallback
import com.evdedor.android.databinding.ActivityProfileLayoutBinding
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.profile.adapters.InsuranceListAdapter
import com.evdedor.android.profile.model.Country
import com.evdedor.android.profile.model.Insurance
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.profile.model.Screening
import com.evdedor.android.profile.model.Skill
import com.evdedor.android.settings.SettingsActivity
import com.evdedor.android.utils.AddressUtils
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.NetworkUtils
import java.io.File
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

@RuntimePermissions
open class ProfileActivity: BaseModalActivity(), ConfirmationDialogFragment.DialogButtonClickedListener, AddressAutoCompleteTextViewCallback {

    /**
     * Inflated on first access, so every view reference below goes through one layout instance.
     */
    val binding by lazy{ActivityProfileLayoutBinding.inflate(layoutInflater)}
    /**
     * The last profile shown, which is the parcel handed to the edit screens and saved on
     * rotation, and whose avatarUri restores the avatar after a cancelled or failed upload. It
     * stays null if the first fetch fails.
     */
    protected var cachedProfile: Profile? = null
    /**
     * Created in onPostCreate, so calls made before then go through the null-safe operator.
     */
    private var refreshableDataHandler: RefreshableDataHandler? = null
    private var allSkillsShown = false
    /**
     * True from choosing a photo source until the upload ends or a non-OK result comes back. While
     * it is set, loadProfile does not load the server avatar.
     */
    private var updatingProfileImage = false
    /**
     * Listens for upload progress on the RxBus. It ends itself on a -1 progress event and is
     * cancelled in onDestroy.
     */
    private var uploadProgressSubscription: Subscription? = null
    /**
     * Its isUnsubscribed value tells onSaveInstanceState whether an upload is still running.
     */
    private var avatarUploadSubscription: Subscription? = null
    /**
     * Keeps configureUploadProgressView from growing the view again each time setUpProfileMode
     * runs.
     */
    private var uploadProgressViewSized = false
    private var backgroundCheckCardController: BackgroundCheckCardController? = null

    /**
     * Holds only the latest fetch, since each fetchProfile call replaces it.
     */
    private var fetchSubscription: Subscription? = null

    private var addressAutoCompleteController: AddressAutoCompleteController? = null

    /**
     * Injected in onCreate before super.onCreate, like rxBus below.
     */
    @Inject
    lateinit var service: EvdeDorService

    @Inject
    lateinit var rxBus: RxBus

    /**
     * The settings item in this menu is handled in onOptionsItemSelected.
     */
    override fun getMenuResId(): Int {
        return R.menu.activity_profile_menu
    }

    override fun getSnackBarParentId(): Int {
        return binding.profileActivityParent.id
    }

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle call in this class reads them.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The listeners are attached before any data is loaded. Subclasses can override
        // setClickListener to wire the buttons differently.
        setClickListener()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setSupportActionBar(binding.profileActivityToolbar.globalToolbar)
        backgroundCheckCardController = BackgroundCheckCardController(binding.includeProfileActivityBackgroundCheckCard)

        // Starts with an empty address string. formatAddress fills it in later, and place
        // selections come back to onAddressSelected.
        addressAutoCompleteController =
            AddressAutoCompleteController(binding.profileActivitySubsectionLocation,
                "", this)
        // The callback is registered once here and cleared in onDestroy.
        AnimatedVectorDrawableCompat.registerAnimationCallback(binding.profileActivityUploadingImageView.drawable,
            object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // Keep the uploading animation looping
                    binding.profileActivityUploadingImageView.post { (drawable as? Animatable)?.start() }
                }
            })
        // Starts the first run of the animation, and the callback above restarts it each time a
        // run ends.
        val drawable = binding.profileActivityUploadingImageView.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        }
        // This flag is restored so that a rotation while picking or cropping does not reload the
        // server avatar over the pending image, because loadProfile skips fetchProfileImage while
        // it is true.
        updatingProfileImage = savedInstanceState?.getBoolean(UPDATING_PROFILE_IMAGE_KEY) ?: false
        // The handler owns the loading view and the content container. The FetchAction reads the
        // user number from preferences each time it runs, so a retry uses the value stored at that
        // moment.
        refreshableDataHandler = RefreshableDataHandler(
            binding.globalLoading,
            binding.profileContentContainer,
            FetchAction {
                val userId = PreferenceProvider.StringPrefs.USER_NUMBER.get()
                fetchProfile(userId)
            }
        )
        val providedProfile = intent.getParcelableExtra<Profile>(PROFILE_PARCELABLE_KEY)
        val restoredProfile = savedInstanceState?.getParcelable<Profile>(PROFILE_PARCELABLE_KEY)

        // The intent extra wins over saved state. Because intent extras survive recreation, an
        // activity launched with a profile reloads that same parcel after rotation, and the saved
        // one is used only when no extra was given.
        val profile = providedProfile ?: restoredProfile
        if (profile != null) {
            loadProfile(profile)
        } else {
            // With no profile from either source, the data is fetched from the network behind the
            // loading view.
            refreshableDataHandler?.fetchData()
        }
    }

    /**
     * Open so subclasses can attach different handlers to the same buttons.
     */
    protected open fun setClickListener() {
        binding.profileActivitySkillsShowButton.setOnClickListener { showSkillsClicked() }
        binding.profileActivityEditPhoto.setOnClickListener { selectImage() }
        binding.profileActivityProfileEditButton.setOnClickListener{profileEditButtonClicked()}
        binding.profileActivitySkillsEditButton.setOnClickListener{skillsEditButtonClicked()}
        binding.includeProfileActivityInsuranceCard.profileActivityInsuranceCardEditAddButton.setOnClickListener{insuranceEditButtonClicked()}
    }

    /**
     * Each load path ends here: loadProfile, onFetchSuccess and onFetchFailure. It puts the screen
     * back into read-only display with every card visible.
     */
    protected open fun setUpProfileMode() {
        hideEditButtons(false)
        binding.profileActivityToolbar.globalToolbar.setTitle(R.string.profile_fragment_title)
        // resetUploadPhotoState reads this tag to choose between the "change photo" and "upload
        // photo" labels, and fetchProfileImage's listener sets it to HAS_IMAGE when an image
        // loads.
        binding.profileActivityEditPhoto.tag = PLACEHOLDER_IMAGE
        configureUploadProgressView()
        binding.profileActivityPhotoContainer.visibility = View.VISIBLE
        binding.profileActivityEditPhoto.visibility = View.VISIBLE
        setUpProfileCard(false)
        binding.profileActivityHeaderCard.visibility = View.VISIBLE
        binding.profileActivitySkillsCard.visibility = View.VISIBLE
        binding.includeProfileActivityInsuranceCard.root.visibility = View.VISIBLE
        // Moves focus to the dummy layout so no text field holds it in display mode.
        binding.profileActivityDummyLayout.requestFocus()
    }


    /**
     * Pass true while editing, which hides both edit buttons. Pass false to show them.
     */
    protected fun hideEditButtons(editing: Boolean) {
        binding.profileActivityProfileEditButton.visibility = if (editing) View.GONE else View.VISIBLE
        binding.profileActivitySkillsEditButton.visibility = if (editing) View.GONE else View.VISIBLE
    }

    /**
     * Switches the contact, job title and address fields between display and edit states. The
     * container is disabled while the fields are editable.
     */
    protected fun setUpProfileCard(editable: Boolean) {
        binding.profileContentContainer.isEnabled = !editable
        binding.profileActivitySubsectionContactPhone.isEnabled = editable
        val background = binding.profileActivitySubsectionContactPhone.background
        // An alpha of 255 shows the phone field's background while editing, and 0 hides it in
        // display mode.
        background.alpha = if (editable) 255 else 0
        // The country code shows only in edit mode and only when the phone or the code has text.
        // For example, editable with both fields empty gives GONE.
        if (editable && (!TextUtils.isEmpty(binding.profileActivitySubsectionContactPhone.text) || !TextUtils.isEmpty(binding.profileActivitySubsectionCountryCode.text))) {
            binding.profileActivitySubsectionCountryCode.visibility = View.VISIBLE
        } else {
            binding.profileActivitySubsectionCountryCode.visibility = View.GONE
        }
        binding.profileActivitySubsectionJobTitle.setIsEditable(editable)
        binding.profileActivitySubsectionLocation.isEnabled = editable
        // The read-only address line and the separate address input layouts are shown in turn,
        // never both.
        binding.profileActivityViewLocation.visibility = if (editable) View.GONE else View.VISIBLE
        binding.tilLocation.visibility = if (editable) View.VISIBLE else View.GONE
        binding.tilCity.visibility = if (editable) View.VISIBLE else View.GONE
        binding.tilCountry.visibility = if (editable) View.VISIBLE else View.GONE
        binding.tilZip.visibility = if (editable) View.VISIBLE else View.GONE
        binding.tilState.visibility = if (editable) View.VISIBLE else View.GONE
        binding.profileActivitySubsectionContactEmail.setTextColor(ContextCompat.getColor(this,
            if (editable) R.color.wmLightGrey else R.color.wmSlateGrey))
        // Because && short-circuits, setFocus runs only when the name is empty and the card is
        // editable, and the name becomes editable only if that focus call returns true.
        binding.profileActivityHeaderName.setIsEditable(
            TextUtils.isEmpty(
                binding.profileActivityHeaderName.text
            ) && editable && binding.profileActivityHeaderName.setFocus()
        )
        // If the name cannot be edited, the job title takes focus instead.
        if (editable && !binding.profileActivityHeaderName.isEditable) {
            binding.profileActivitySubsectionJobTitle.setFocus()
        }
    }

    private fun configureUploadProgressView() {
        // Hidden until showPhotoUploadingProgress makes it visible.
        binding.profileActivityPhotoLoadingView.visibility = View.INVISIBLE
        // Grows the loading view once by the ring thickness in both dimensions, based on its
        // inflated size: with a 96px view and 4px thickness, it becomes 100px.
        if (!uploadProgressViewSized) {
            binding.profileActivityPhotoLoadingView.layoutParams.height =
                binding.profileActivityPhotoLoadingView.layoutParams.height + Math.round(
                    resources.getDimension(R.dimen.photo_upload_progress_thickness)
                )
            binding.profileActivityPhotoLoadingView.layoutParams.width =
                binding.profileActivityPhotoLoadingView.layoutParams.width + Math.round(
                    resources.getDimension(R.dimen.photo_upload_progress_thickness)
                )
            uploadProgressViewSized = true
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile_fragment_settings) {
            launchSettings()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a profile that was handed in without any network call. Unlike onFetchSuccess, it
     * leaves the user-id text and the background-check card unset, and it skips the avatar while a
     * photo change is pending.
     */
    private fun loadProfile(profile: Profile) {
        cachedProfile = profile
        // The field styles are applied before the text is set.
        formatUserDetails()
        binding.profileActivityHeaderName.setText(profile.fullName)
        binding.profileActivitySubsectionContactEmail.setText(profile.email)
        updatePhoneField(profile)
        binding.profileActivitySubsectionJobTitle.setText(profile.jobTitle)
        formatAddress(profile)
        formatSkills(profile.skills)
        if (!updatingProfileImage) {
            fetchProfileImage(profile.avatarUri)
        }
        formatInsuranceCard(profile.insurance)
        setUpProfileMode()
    }

    /**
     * If the profile has no address, the address fields keep what they already show.
     */
    private fun formatAddress(profile: Profile) {
        profile.address?.let { address ->
            binding.profileActivityViewLocation.text = address.fullAddressString
            addressAutoCompleteController?.setAddressString(address.completeAddressLine)
            binding.profileEditCity.setText(address.city)
            binding.profileEditState.setText(address.state)
            binding.profileEditZip.setText(address.postalCode)
            binding.profileEditCountry.setText(address.country)
        }
    }

    /**
     * A null or empty list shows an "Add" label and hides the list. Otherwise the label reads
     * "Edit" and the list is filled.
     */
    private fun formatInsuranceCard(insuranceList: List<Insurance>?) {
        if (insuranceList == null || insuranceList.isEmpty()) {
            binding.includeProfileActivityInsuranceCard.profileActivityInsuranceCardEditAddButton.text = resources.getString(R.string.global_action_add)
            binding.includeProfileActivityInsuranceCard.insuranceItems.visibility = View.GONE
        } else {
            binding.includeProfileActivityInsuranceCard.profileActivityInsuranceCardEditAddButton.text = resources.getString(R.string.profile_fragment_edit_profile_edit)
            // Vertical scrolling is turned off so the list stays inside the card and the page does
            // the scrolling. A new layout manager is created on each call.
            binding.includeProfileActivityInsuranceCard.insuranceItems.layoutManager = object : LinearLayoutManager(this) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.includeProfileActivityInsuranceCard.insuranceItems.visibility = View.VISIBLE
            binding.includeProfileActivityInsuranceCard.insuranceItems.adapter = InsuranceListAdapter(insuranceList, this)
        }
    }

    private fun launchSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    /**
     * Styles the job title field. setNextView chains the name to the job title, and the job title
     * to the location field.
     */
    private fun formatJobTitle() {
        with(binding.profileActivitySubsectionJobTitle) {
            setHintText(resources.getString(R.string.profile_fragment_add_job_title))
            setHintTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.wmGrey))
            setHintTextSize(resources.getDimensionPixelSize(R.dimen.global_text_size_normal))
            setHintTextFont("fonts/OpenSans-Regular.ttf")
            setFont("fonts/OpenSans-Regular.ttf")
            setDefaultTextSize(resources.getDimensionPixelSize(R.dimen.global_text_size_18sp))
            setTextPadding(textPaddingLeft, textPaddingTop, textPaddingRight, resources.getDimensionPixelSize(R.dimen.global_text_spacing_5dp))
            setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            setTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.wmGreyishBrown))
            setNextView(binding.profileActivitySubsectionLocation)
        }
    }

    /**
     * Uses the first phone number whose type is "WORK". When the country code is not blank it goes
     * in front with a space, so "+1" and "555 0100" give "+1 555 0100"; a blank code gives the
     * number alone. A null list or no work number leaves the field untouched.
     */
    protected open fun updatePhoneField(profile: Profile) {
        profile.phoneNumbers?.let {
            it.firstOrNull { phone -> PHONE_TYPE_WORK == phone.type }?.let {phoneNumber ->
                val phoneText = if (phoneNumber.formattedCountryCode.isBlank())
                    phoneNumber.formattedNumber else "${phoneNumber.formattedCountryCode} ${phoneNumber.formattedNumber}"
                binding.profileActivitySubsectionContactPhone.setText(phoneText)
            }
        }
    }

    private fun formatName() {
        with(binding.profileActivityHeaderName) {
            setHintText(resources.getString(R.string.profile_fragment_add_name))
            setHintTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.wmGrey))
            setHintTextSize(resources.getDimensionPixelSize(R.dimen.global_text_size_normal))
            setHintTextFont("fonts/OpenSans-Regular.ttf")
            setFont("fonts/OpenSans-Light.ttf")
            setDefaultTextSize(resources.getDimensionPixelSize(R.dimen.profile_fragment_name_text_size))
            setTextPadding(binding.profileActivityHeaderName.textPaddingLeft, binding.profileActivityHeaderName.textPaddingTop, binding.profileActivityHeaderName.textPaddingRight, resources.getDimensionPixelSize(R.dimen.global_text_spacing_5dp))
            setTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.wmGreyishBrown))
            setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            setNextView(binding.profileActivitySubsectionJobTitle)
            // The name starts editable only while it is empty. setUpProfileCard changes this
            // later.
            setIsEditable(TextUtils.isEmpty(binding.profileActivityHeaderName.text))
        }
    }

    private fun formatEmail() {
        with(binding.profileActivitySubsectionContactEmail) {
            setFont("fonts/OpenSans-Regular.ttf")
            setTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.wmSlateGrey))
            setDefaultTextSize(resources.getDimensionPixelSize(R.dimen.global_text_size_normal))
            setTextPadding(textPaddingLeft, textPaddingTop, textPaddingRight, resources.getDimensionPixelSize(R.dimen.global_text_spacing_5dp))
            // The email is never made editable here. setUpProfileCard changes only its color.
            setIsEditable(false)
        }
    }

    /**
     * Runs before the text is set on every load path, so the styles are applied first.
     */
    private fun formatUserDetails() {
        formatName()
        formatEmail()
        formatJobTitle()
    }

    /**
     * Clears the pills and then adds each skill without a remove control or animation, so
     * reloading never duplicates pills.
     */
    protected open fun formatSkills(skills: List<Skill>?) {
        binding.profileActivitySkillsPills.clearSkills()
        skills!!.forEach { skill ->
            binding.profileActivitySkillsPills.addNonRemoveableNonAnimatedSkill(skill)
        }
        formatSkillPillsLayout(skills.size)
    }

    /**
     * Collapses the pills to SKILLS_SHOW_MORE_COUNT. When the count is above that limit, the "show
     * more" button appears and the bottom padding drops to 0. For example, 12 skills show the
     * button with no padding, while 10 hide it and keep the large bottom margin.
     */
    protected fun formatSkillPillsLayout(skillCount: Int) {
        binding.profileActivitySkillsPills.displaySkills(SKILLS_SHOW_MORE_COUNT)
        val skillsLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.skill_pill_layout_margin)
            rightMargin = resources.getDimensionPixelSize(R.dimen.skill_pill_layout_margin)
            topMargin = 0
            bottomMargin = 0
        }
        if (skillCount > SKILLS_SHOW_MORE_COUNT) {
            binding.profileActivitySkillsPills.setPadding(0, 0, 0, 0)
        } else {
            binding.profileActivitySkillsPills.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.global_large_margin_24dp))
        }
        binding.profileActivitySkillsShowButton.visibility = if (skillCount > SKILLS_SHOW_MORE_COUNT) View.VISIBLE else View.GONE
        binding.profileActivitySkillsShowButton.setText(R.string.profile_fragment_skills_show_more)
        // New LayoutParams carry no constraints, so the ConstraintSet below adds back the link
        // from the pills' top to the header text's bottom.
        binding.profileActivitySkillsPills.layoutParams = skillsLayoutParams
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.profileActivitySkillsHeader)
        constraintSet.connect(R.id.profile_activity_skills_pills, ConstraintSet.TOP, R.id.profile_activity_skills_header_text, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.profileActivitySkillsHeader)
        // More than 3 skills shows the general "add skills" hint; 3 or fewer shows the
        // minimum-skills hint.
        binding.profileActivitySkillsAddSkillsLayout.hint = resources.getString(if (skillCount > 3) R.string.profile_fragment_skills_add_skills else R.string.profile_skill_add_minimum_skills)
    }

    /**
     * SKILLS_SHOW_ALL (-1) asks the pill view for every skill, and SKILLS_SHOW_MORE_COUNT returns
     * to the collapsed list.
     */
    protected fun setAllSkillsVisible(allSkillsVisible: Boolean) {
        allSkillsShown = allSkillsVisible
        if (allSkillsShown) {
            binding.profileActivitySkillsShowButton.setText(R.string.profile_fragment_skills_show_less)
            binding.profileActivitySkillsPills.displaySkills(SKILLS_SHOW_ALL)
        } else {
            binding.profileActivitySkillsShowButton.setText(R.string.profile_fragment_skills_show_more)
            binding.profileActivitySkillsPills.displaySkills(SKILLS_SHOW_MORE_COUNT)
        }
    }

    private fun fetchProfile(userId: String) {
        // A background-check error becomes an empty list, so only a failed profile request fails
        // the zip.
        val backgroundCheckObservable = service.getBackgroundChecks()
            .onErrorReturn { emptyList() }
        // The zip emits only once both requests have produced a value. The work runs on the IO
        // scheduler and the result arrives on the main thread.
        fetchSubscription = Observable.zip(service.getProfile(userId), backgroundCheckObservable) { profile, backgroundChecks ->
            Pair(profile, backgroundChecks)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { onFetchSuccess(it) } , { onFetchFailure(it) })
    }

    /**
     * Runs inside the handler's success callback and shows the first profile in the response.
     */
    private fun onFetchSuccess(result: Pair<APIResponse<MutableList<Profile>>, List<Screening>>) {
        refreshableDataHandler?.onHandleSuccess {
            cachedProfile = result.first.results!![0]
            formatUserDetails()
            cachedProfile?.let {
                binding.profileActivityHeaderName.setText(it.fullName)
                binding.profileActivitySubsectionContactEmail.setText(it.email)
                updatePhoneField(it)
                // The displayed user id comes from the stored preference, not from the profile.
                binding.profileActivityUserId.text = String.format(
                    getString(R.string.profile_user_id),
                    PreferenceProvider.StringPrefs.USER_NUMBER.get()
                )
                binding.profileActivitySubsectionJobTitle.setText(it.jobTitle)
                formatAddress(it)
                formatSkills(it.skills)
                formatInsuranceCard(it.insurance)
                // Unlike loadProfile, this always reloads the avatar, whatever
                // updatingProfileImage holds.
                fetchProfileImage(it.avatarUri)
                setUpProfileMode()
            }
            // The card is bound only when the profile has a country. A US country binds the
            // fetched checks, any other country binds null, and a missing country leaves the card
            // as it was.
            cachedProfile?.address?.country?.let {
                if (Country.CountryMapHelper.isUSA(it)) {
                    backgroundCheckCardController?.bindView(
                        result.second
                    )
                } else {
                    backgroundCheckCardController?.bindView(null)
                }
            }
        }
    }

    /**
     * The handler shows the error toast. If no profile was ever loaded, the fields are blanked and
     * the skills area is laid out for zero skills; otherwise the earlier content stays on screen.
     */
    private fun onFetchFailure(it: Throwable) {
        refreshableDataHandler?.onHandleFailure {
            Toast.makeText(
                EvdeDorApplication.getInstance(),
                R.string.profile_fragment_retrieve_error,
                Toast.LENGTH_SHORT
            ).show()
        }

        if (cachedProfile == null) {
            binding.profileActivityHeaderName.setText("")
            binding.profileActivitySubsectionContactEmail.setText("")
            binding.profileActivitySubsectionCountryCode.setText("")
            binding.profileActivitySubsectionContactPhone.setText("")
            binding.profileActivitySubsectionJobTitle.setText("")
            formatSkillPillsLayout(0)
        }
        binding.profileActivityEditPhoto.setText(R.string.profile_upload_photo)
        formatUserDetails()
        setUpProfileMode()
        // The background-check card is cleared on every failure.
        backgroundCheckCardController?.bindView(null)
    }

    fun showSkillsClicked() {
        setAllSkillsVisible(!allSkillsShown)
    }

    /**
     * The dialog id 0 is what onPositiveClicked and onNegativeClicked check for. Its negative
     * button opens the camera and its positive button opens the gallery.
     */
    private fun selectImage() {
        val bundle = DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(0)
            .title(R.string.fragment_edit_profile_photo_chooser)
            .content(R.string.fragment_edit_profile_photo_chooser_desc)
            .negative(R.string.fragment_edit_profile_camera)
            .positive(R.string.fragment_edit_profile_choose_photo)
            .build()
        val dialog = ConfirmationDialogFragment.newInstance(bundle)
        dialog.show(
            supportFragmentManager,
            ConfirmationDialogFragment::class.java.name
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // The camera wrote to the fixed temp file that startCameraIntent passed it, so the
                // crop screen reads the same path.
                REQUEST_CAPTURE_PHOTO -> launchCropImage(
                    Uri.fromFile(
                        File(
                            EvdeDorApplication.getInstance().getExternalFilesDir(
                                Environment.DIRECTORY_PICTURES
                            ), TEMP_PROFILE_IMAGE_NAME
                        )
                    )
                )
                REQUEST_CHOOSE_PHOTO -> launchCropImage(data!!.data)
                // An OK result from the edit screen refetches the profile through the loading
                // view.
                REQUEST_LAUNCH_PROFILE_DETAILS -> refreshableDataHandler?.fetchData()
                // The crop screen returns under CropImage's own request code, and its result is
                // what gets uploaded.
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> uploadCroppedPhoto(data)
            }
            else -> {
                // Cancelling any step of a photo change clears the flag and reloads the current
                // server avatar.
                if (updatingProfileImage) {
                    updatingProfileImage = false
                    fetchProfileImage(cachedProfile?.avatarUri)
                }
                // The insurance screen is refreshed only when it returns a non-OK result, such as
                // leaving with back.
                if (requestCode == REQUEST_LAUNCH_INSURANCE) {
                    refreshableDataHandler?.refresh()
                }
            }
        }
    }

    private fun uploadCroppedPhoto(data: Intent?) {
        val result = CropImage.getActivityResult(data)
        val file = File(result.uri.path!!)
        // The URI's hash is used as the upload id, and subscribeForUploadProgress keeps only the
        // progress events that carry this same id.
        val id = result.uri.hashCode().toLong()
        // Subscribing to progress before the upload starts means no early event is missed.
        subscribeForUploadProgress(id)
        showPhotoUploadingProgress()
        // Uses the cached profile's user number, or the stored preference when no profile has
        // loaded.
        val userNumber = cachedProfile?.userNumber ?: PreferenceProvider.StringPrefs.USER_NUMBER.get()
        avatarUploadSubscription = service.updateAvatar(userNumber, id, file)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { profile ->
                    setResult(RESULT_OK)
                    // Shows the local cropped file at once and sets the HAS_IMAGE tag before
                    // resetUploadPhotoState reads it, so the label becomes "change photo".
                    loadAvatarIntoImageView(result)
                    fetchImageFromServerForCache(profile)
                    resetUploadPhotoState()
                    hideLoadingProfileImage(true)
                },
                { throwable -> handleUpdateAvatarError(throwable) }
            )
    }

    /**
     * Clears the upload state, hides the spinner without animation and restores the earlier avatar
     * from Glide's cache only, with no network request. If nothing is cached, the placeholder
     * shows.
     */
    private fun handleUpdateAvatarError(throwable: Throwable) {
        resetUploadPhotoState()
        hideLoadingProfileImage(false)
        GlideApp.with(this).load(cachedProfile?.avatarUri)
            .circleCrop()
            .onlyRetrieveFromCache(true)
            .error(R.drawable.profile_activity_profile_placeholder)
            .into(binding.profileActivityHeaderImageView)
        Toast.makeText(
            EvdeDorApplication.getInstance(),
            if (throwable is UserFriendlyException) throwable.message ?: EvdeDorApplication.getInstance().getString(
                R.string.error_unknown
            )
            else EvdeDorApplication.getInstance().getString(R.string.error_unknown),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun hideLoadingProfileImage(animate: Boolean) {
        if (animate) {
            val fadeOut = AnimationUtils.loadAnimation(this, R.anim.global_fade_out)
            binding.profileActivityUploadingImageView.startAnimation(fadeOut)
            // startAnimation has just set fadeOut as the view's animation, so this listener
            // attaches to it and hides the view when the fade ends.
            binding.profileActivityUploadingImageView.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.profileActivityUploadingImageView.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        } else {
            binding.profileActivityUploadingImageView.visibility = View.INVISIBLE
        }
        // The header image becomes visible at once in both branches, while the spinner is still
        // fading.
        binding.profileActivityHeaderImageView.visibility = View.VISIBLE
    }

    /**
     * Stores the server URL in preferences and preloads it into Glide's caches. Later loads of
     * that URL, including the cache-only load on a failed upload, can then be served without a
     * network request.
     */
    private fun fetchImageFromServerForCache(profile: Profile) {
        PreferenceProvider.StringPrefs.USER_AVATAR_URL.put(profile.avatarUri)
        GlideApp.with(this)
            .load(profile.avatarUri)
            .preload()
    }

    private fun loadAvatarIntoImageView(result: CropImage.ActivityResult) {
        GlideApp.with(this)
            .load(result.uri)
            .circleCrop()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.profileActivityHeaderImageView)
        binding.profileActivityEditPhoto.tag = HAS_IMAGE
    }

    /**
     * Re-enables the photo button and picks its label from the tag: HAS_IMAGE gives "change photo"
     * and anything else gives "upload photo".
     */
    private fun resetUploadPhotoState() {
        updatingProfileImage = false
        binding.profileActivityPhotoLoadingView.visibility = View.INVISIBLE
        binding.profileActivityEditPhoto.setText(if (HAS_IMAGE == binding.profileActivityEditPhoto.tag) R.string.profile_change_photo else R.string.profile_upload_photo)
        binding.profileActivityEditPhoto.isEnabled = true
    }

    /**
     * Swaps the avatar for the spinner, resets progress to 0 and disables the photo button so a
     * second upload cannot start.
     */
    private fun showPhotoUploadingProgress() {
        binding.profileActivityUploadingImageView.visibility = View.VISIBLE
        binding.profileActivityHeaderImageView.visibility = View.INVISIBLE
        binding.profileActivityPhotoLoadingView.setProgress(0f)
        binding.profileActivityPhotoLoadingView.visibility = View.VISIBLE
        binding.profileActivityEditPhoto.setText(R.string.profile_uploading)
        binding.profileActivityEditPhoto.isEnabled = false
    }

    private fun subscribeForUploadProgress(id: Long) {
        uploadProgressSubscription = rxBus.register(ProgressUpdateEvent::class.java) { event ->
            if (event.progress == -1) {
                uploadProgressSubscription?.unsubscribe()
            } else if (event.id == id) {
                binding.profileActivityPhotoLoadingView.setProgress(event.progress.toFloat())
                Timber.i("Progress is updating to; %s", Integer.valueOf(event.progress))
            }
        }
    }

    /**
     * Forces a 1:1 crop. The result returns through onActivityResult under CropImage's request
     * code.
     */
    private fun launchCropImage(imageURI: Uri?) {
        CropImage.activity(imageURI)
            .setAspectRatio(1, 1)
            .start(this)
    }

    /**
     * Shows the placeholder while loading. The listener keeps the photo button's tag and label in
     * step with the outcome, and returning false lets Glide go on to set the image or error into
     * the view.
     */
    private fun fetchProfileImage(profileUri: String?) {
        GlideApp.with(this).load(profileUri)
            .placeholder(R.drawable.profile_activity_profile_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.profileActivityEditPhoto.tag = PLACEHOLDER_IMAGE
                    binding.profileActivityEditPhoto.setText(R.string.profile_upload_photo)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.profileActivityEditPhoto.tag = HAS_IMAGE
                    binding.profileActivityEditPhoto.setText(
                        R.string.profile_change_photo)
                    return false
                }
            })
            .into(binding.profileActivityHeaderImageView)
    }

    override fun onPositiveClicked(id: Int) {
        if (id == 0) {
            // The flag is set before leaving the screen so a recreated activity does not load the
            // server avatar over the pending pick.
            updatingProfileImage = true
            // Asks for any image type and wraps the request in a chooser titled with the "choose
            // photo" text.
            val file = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
            startActivityForResult(
                Intent.createChooser(
                    file,
                    resources.getString(R.string.fragment_edit_profile_choose_photo)
                ),
                REQUEST_CHOOSE_PHOTO
            )
        }
    }

    override fun onNegativeClicked(id: Int) {
        if (id == 0) {
            updatingProfileImage = true
            // The generated wrapper asks for the camera permission when needed and calls
            // startCameraIntent only once it is granted.
            startCameraIntentWithPermissionCheck()
        }
    }

    /**
     * Left empty, so pressing back sets no result here.
     */
    override fun setResultForBackPressed() {

    }

    /**
     * Opens the edit screen with the mode extra and the given bundle. It uses
     * REQUEST_LAUNCH_PROFILE_DETAILS so that an OK return triggers a refetch.
     */
    private fun switchProfileMode(profileMode: Int, bundle: Bundle?) {
        val intent = Intent(this, EditProfileActivity::class.java).apply {
            putExtra("profileMode", profileMode)
            putExtras(bundle)
        }
        startActivityForResult(intent, REQUEST_LAUNCH_PROFILE_DETAILS)
    }

    protected fun showKeyboard() {
        val view = currentFocus
        // Does nothing when no view has focus.
        if (view != null) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    protected fun hideKeyboard() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view attached to the window gives the same token, and the email field is used for
        // it.
        imm.hideSoftInputFromWindow(binding.profileActivitySubsectionContactEmail.windowToken, 0)
    }

    private fun profileEditButtonClicked() {
        val bundle = Bundle().apply {
            // The parcel may be null if no profile has loaded yet.
            putParcelable(PROFILE_PARCELABLE_KEY, cachedProfile)
        }
        switchProfileMode(
            PROFILE_MODE_EDIT_CONTACT_DETAILS,
            bundle
        )
    }

    private fun skillsEditButtonClicked() {
        val bundle = Bundle().apply {
            putParcelable(PROFILE_PARCELABLE_KEY, cachedProfile)
        }
        switchProfileMode(PROFILE_MODE_EDIT_SKILLS, bundle)
    }

    /**
     * Builds the URL from the endpoint host and a path resource, and opens it through the
     * deep-link handler with the insurance title for the web view. The return is handled under
     * REQUEST_LAUNCH_INSURANCE.
     */
    private fun insuranceEditButtonClicked() {
        val intent = Intent(EvdeDorApplication.getInstance(), EvdeDorDeepLinkHandler::class.java).apply {
            data = Uri.parse(NetworkUtils.getEndpointHost() + resources.getString(R.string.profile_edit_path))
            putExtra(USE_WEBVIEW_WITH_TITLE_EXTRA, getString(R.string.insurance_card_title))
        }
        startActivityForResult(intent, REQUEST_LAUNCH_INSURANCE)
    }

    /**
     * Called only through the generated permission wrapper. Each capture writes to the same temp
     * file name, replacing the one before.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun startCameraIntent() {
        val intent = IntentUtils.getPhotoCaptureIntent(
            this, File(EvdeDorApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), TEMP_PROFILE_IMAGE_NAME)
        )
        startActivityForResult(intent, REQUEST_CAPTURE_PHOTO)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant results to the generated dispatcher, which runs startCameraIntent when
        // the camera permission is granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are saved so a recreated activity can rebuild without a refetch and keep any
        // image pick or crop in progress. A running upload ends with this activity.
        outState.putParcelable(PROFILE_PARCELABLE_KEY, cachedProfile)
        // The flag is saved as true only when no upload is running, where a null or finished
        // subscription counts as not running. During an upload it is saved as false, so the
        // recreated activity loads the server avatar.
        outState.putBoolean(UPDATING_PROFILE_IMAGE_KEY,
            updatingProfileImage && (avatarUploadSubscription?.isUnsubscribed ?: true))
    }

    override fun onDestroy() {
        // Clears the looping callback and stops all subscriptions, so no callbacks reach the
        // views after destruction.
        AnimatedVectorDrawableCompat.clearAnimationCallbacks(binding.profileActivityUploadingImageView.drawable)
        uploadProgressSubscription?.unsubscribe()
        avatarUploadSubscription?.unsubscribe()
        fetchSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Fills city, state, postal code and country from the place's components. A place without
     * components changes nothing.
     */
    override fun onAddressSelected(selectedPlace: Place) {
        selectedPlace.addressComponents?.let {
            val address = AddressUtils.getCompleteAddress(it)
            binding.profileEditCity.setText(address.city)
            binding.profileEditState.setText(address.state)
            binding.profileEditZip.setText(address.postalCode)
            binding.profileEditCountry.setText(address.country)
        }
    }

    companion object {
        /**
         * The same key is used for the intent extra, the saved state and the bundle sent to the
         * edit screens.
         */
        private const val PROFILE_PARCELABLE_KEY = "PROFILE_PARCELABLE_KEY"
        private const val UPDATING_PROFILE_IMAGE_KEY = "UPDATING_PROFILE_IMAGE_KEY"
        private const val USE_WEBVIEW_WITH_TITLE_EXTRA = "USE_WEBVIEW_WITH_TITLE_EXTRA"
        private const val PLACEHOLDER_IMAGE = "PLACEHOLDER_IMAGE"
        private const val HAS_IMAGE = "HAS_IMAGE"
        private const val PHONE_TYPE_WORK = "WORK"
        private const val TEMP_PROFILE_IMAGE_NAME = "photo.jpg"
        /**
         * The number of skill pills shown before the "show more" button appears.
         */
        private const val SKILLS_SHOW_MORE_COUNT = 10
        /**
         * Passed to displaySkills to show every skill.
         */
        private const val SKILLS_SHOW_ALL = -1
        /**
         * Values sent as the "profileMode" extra to EditProfileActivity.
         */
        private const val PROFILE_MODE_EDIT_CONTACT_DETAILS = 1
        private const val PROFILE_MODE_EDIT_SKILLS = 2
        /**
         * Request codes 1 to 4 are matched in onActivityResult next to CropImage's own code.
         */
        private const val REQUEST_CAPTURE_PHOTO = 1
        private const val REQUEST_CHOOSE_PHOTO = 2
        private const val REQUEST_LAUNCH_INSURANCE = 3
        private const val REQUEST_LAUNCH_PROFILE_DETAILS = 4
    }
}
