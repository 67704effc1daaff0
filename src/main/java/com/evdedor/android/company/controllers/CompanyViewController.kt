/*
 * Runs the company details screen. It fetches a company profile and an assignment count, then
 * fills the header, scorecard, description, follow button and a tabbed pager. A refresh or the
 * first load calls fetchCompanyProfileData, which combines both requests and delivers the pair to
 * handleResults on the main thread. handleResults must call configureViewsVisibility before any
 * fill-in step, because that call binds the lateinit view fields from whichever container is
 * shown. As an app bar listener it swaps the toolbar title while scrolling and allows
 * pull-to-refresh only when the bar is expanded and no loader is shown. The initialLoad flag,
 * shared by the loading and pager methods, tells a first load from a refresh.
 */
package com.evdedor.android.company.controllers

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.hookedonplay.decoviewlib.DecoView
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import com.evdedor.android.GlideApp
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.company.CompanyActivity
import com.evdedor.android.company.adapters.CompanyPagerAdapter
import com.evdedor.android.company.fragments.CompanyAssignmentCardFragment
import com.evdedor.android.company.fragments.TalentPoolListFragment
import com.evdedor.android.company.model.BuyerScorecard
import com.evdedor.android.company.model.CompanyProfile
import com.evdedor.android.core.listeners.AppBarStateChangeListener
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.spans.CustomLineHeightSpan
import com.evdedor.android.core.views.ExpandableTextView
import com.evdedor.android.core.views.GlobalLoadingView
import com.evdedor.android.databinding.ActivityCompanyBinding
import com.evdedor.android.utils.LayoutUtils
import com.evdedor.android.utils.NetworkUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * companyNumber keys the profile request and the follow button, while companyId keys the
 * assignment count and the pager adapter. A companyId of zero or less skips the count request.
 */
open class CompanyViewController(
        val activity: CompanyActivity,
        private val binding: ActivityCompanyBinding,
        private val companyNumber: String,
        private val companyId: Long
) : AppBarStateChangeListener() {

    /**
     * Either detailsContainer or emptyTalentPoolAssignmentContainer, picked in handleResults.
     * Reading it before the first successful result throws, because it is lateinit.
     */
    lateinit var mainContentView: View
    /**
     * Filled by the inject call in init, so fetchCompanyProfileData only works after construction
     * has finished.
     */
    @Inject
    lateinit var service: EvdeDorService
    /**
     * This field and the other view fields up to companyNoRating are bound by
     * configureViewsVisibility. They point into whichever container is currently the main content.
     */
    lateinit var companyName: TextView
    lateinit var companyAvatarImageView: ImageView
    lateinit var companyApprovalTimeLabel: TextView
    lateinit var companyApprovalTimeDays: TextView
    lateinit var companySatisfactionLabel: TextView
    lateinit var companySatisfactionPercent: TextView
    lateinit var companyPaymentTimelinessLabel: TextView
    lateinit var companyPaymentTimelinessStatus: TextView
    lateinit var companyRatingsGraph: DecoView
    lateinit var companyDescription: ExpandableTextView
    lateinit var companyNoRating: TextView
    /**
     * Rebuilt on every result so that it works on the views of the current main container.
     */
    lateinit var followButtonController: CompanyFollowButtonController
    /**
     * Set from the second value of each result. When this is zero and there are no talent pools,
     * the empty container is shown instead of the details.
     */
    private var numAssignments: Int = 0
    var companyProfile: CompanyProfile? = null
        private set
    var pagerAdapter: CompanyPagerAdapter? = null
        private set
    /**
     * Applied to both the enter and the exit animation of the toolbar title.
     */
    private val TOOL_BAR_TITLE_ANIMATION_DURATION_IN_MILLIS = 250
    private val TOOL_BAR_TITLE_MAX_LINE = 1
    /**
     * Used as the delay before the satisfaction arc starts to grow.
     */
    private val SCORECARD_ANIMATION_DURATION_MS = 250L

    private val swipeRefresh: SwipeRefreshLayout
    private val coordinatorLayout: CoordinatorLayout
    private val appBarLayout: AppBarLayout
    private val collapsingToolbar: CollapsingToolbarLayout
    private val toolbar: Toolbar
    private val detailsContainer: LinearLayout
    private val emptyTalentPoolAssignmentContainer: ScrollView
    private val tabLayout: TabLayout
    private val titleSwitcher: TextSwitcher
    private val globalLoadingView: GlobalLoadingView
    private val pagerContainer: ViewGroup
    private val pager: ViewPager

    private val fteController: CompanyFTEController

    /**
     * True while the full-screen loader is up for a first load. A swipe refresh never sets it, so
     * hideLoading and setupPagerAdapterAndTab can treat a refresh differently.
     */
    private var initialLoad: Boolean = false

    /**
     * Kept so the previous listener can be removed before a new one is added. Without this, each
     * refresh would send one more analytics event per page change.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        swipeRefresh = binding.companySwipeRefresh
        coordinatorLayout = binding.companyRoot
        appBarLayout = binding.companyAppBar
        collapsingToolbar = binding.companyCollapsingToolBar
        toolbar = binding.globalToolbar
        detailsContainer = binding.companyDetailsContainer
        emptyTalentPoolAssignmentContainer = binding.emptyTalentPoolAssignmentScrollView
        tabLayout = binding.companyTab
        titleSwitcher = binding.toolbarTitleSwitcher
        globalLoadingView = binding.globalLoading
        pagerContainer = binding.companyPagerContainer
        pager = binding.companyListContainer

        fteController = CompanyFTEController(activity)

        initialLoad = true
        // Hides the details and pager and disables refresh until the first result or failure
        // arrives.
        showLoading()

        // Must run before any fetch, since the fetch methods use the injected service.
        EvdeDorApplication.getInstance().getAppComponent().inject(this)
        // Registers this object, so onOffsetChanged and, through the base class, onStateChanged
        // receive app bar events.
        appBarLayout.addOnOffsetChangedListener(this)

        // Creates the child TextViews that the switcher alternates between. They are single-line
        // and end-ellipsized, so a long company name stays on one line.
        titleSwitcher.setFactory {
            val companyTitle = AppCompatTextView(activity)
            companyTitle.setTextAppearance(
                    activity,
                    R.style.CompanyActivityToolBarTextSwitcher)
            companyTitle.maxLines = TOOL_BAR_TITLE_MAX_LINE
            companyTitle.ellipsize = TextUtils.TruncateAt.END
            companyTitle
        }
        titleSwitcher.setText(activity.getString(R.string.company_title))

        // Moves the refresh spinner down by the action bar height so it appears below the toolbar.
        // For example, a start offset of 0 with a 56px bar becomes 56.
        swipeRefresh.setProgressViewOffset(true,
                swipeRefresh.progressViewStartOffset + LayoutUtils.getActionBarSize(activity),
                swipeRefresh.progressViewEndOffset + LayoutUtils.getActionBarSize(activity))
        // A refresh fetches again without calling showLoading. initialLoad therefore stays false,
        // and hideLoading only stops the spinner.
        swipeRefresh.setOnRefreshListener { fetchCompanyProfileData() }
    }

    /**
     * Requests the profile and the assignment count together and routes the result to
     * handleResults or handleFailure.
     */
    fun fetchCompanyProfileData() {
        val assignmentsObservable: Observable<Int?>
        // With no usable companyId, an assignment count of 0 is emitted locally and no network
        // call is made.
        if (companyId <= 0) {
            assignmentsObservable = Observable.just(0)
        } else {
            assignmentsObservable = service.getNumAssignmentsFromFeedFromNetwork(
                    NetworkUtils.getFilterSortParamsForCompanyPage(companyId),
                    false
            )
        }
        val companyProfileObservable = service.getCompanyProfile(companyNumber)
        // combineLatest emits a pair once both sources have produced a value. The work subscribes
        // on the io scheduler and is observed on the main thread, so the handlers can touch views.
        val combinedObservable = Observable.combineLatest(
                companyProfileObservable, assignmentsObservable) { data, assignments -> Pair(data, assignments) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        combinedObservable.subscribe(
                { pair -> handleResults(pair) },
                { throwable -> handleFailure(throwable) })
    }

    /**
     * Uses the first profile in the list and the count, which is forced non-null.
     */
    private fun handleResults(results: Pair<List<CompanyProfile>, Int?>) {
        companyProfile = results.first[0]
        numAssignments = results.second!!

        // A null talent pool list counts as zero pools.
        var talentPoolCount = 0
        if (companyProfile?.talentPools != null) {
            talentPoolCount = companyProfile!!.talentPools!!.size
        }
        if (companyProfile != null) {
            // Prepares the options menu again now that profile data exists, if the menu has been
            // created.
            this.activity.optionsMenu?.let { this.activity.onPrepareOptionsMenu(it) }

            // Example: 0 pools and 0 assignments show the empty container, while 2 pools and 0
            // assignments show the details container.
            mainContentView =
                    if (talentPoolCount == 0 && numAssignments == 0) emptyTalentPoolAssignmentContainer
                    else detailsContainer
            // Must come before the lines below, which use the view fields this call binds.
            configureViewsVisibility(mainContentView)

            followButtonController = CompanyFollowButtonController(
                    activity, companyNumber, mainContentView)

            fetchCompanyAvatar(companyProfile!!.avatar)
            companyName.text = companyProfile!!.name
            setupCompanyScorecard(companyProfile!!.buyerScorecard)
            setupCompanyDescription(companyProfile!!.overview)
            setupPagerAdapterAndTab()
            // The follow state is forced non-null, so the profile must carry it.
            followButtonController.setFollowState(companyProfile!!.followedByUser!!)

            fteController.checkAndShowCoachMarks()
        }
        // Runs even when the profile is null, so the loader never stays on screen after a reply.
        hideLoading()
    }

    /**
     * Looks up each view ID inside the given container, so the fields refer to whichever layout is
     * shown. It then makes exactly one of the two containers visible.
     */
    fun configureViewsVisibility(mainContentView: View) {
        companyName = mainContentView.findViewById(R.id.company_details_name)
        companyAvatarImageView = mainContentView.findViewById(R.id.company_details_logo)
        companyApprovalTimeDays = mainContentView.findViewById(R.id.company_approval_time_days)
        companyApprovalTimeLabel = mainContentView.findViewById(R.id.company_approval_time_label)
        companySatisfactionPercent = mainContentView.findViewById(R.id.company_satisfaction_percent)
        companySatisfactionLabel = mainContentView.findViewById(R.id.company_satisfaction_label)
        companyPaymentTimelinessLabel = mainContentView.findViewById(
                R.id.company_payment_timeliness_label)
        companyPaymentTimelinessStatus = mainContentView.findViewById(
                R.id.company_payment_timeliness_status)
        companyRatingsGraph = mainContentView.findViewById(R.id.company_ratings_graph)
        companyDescription = mainContentView.findViewById(R.id.company_description)
        companyNoRating = mainContentView.findViewById(R.id.company_no_rating)

        detailsContainer.visibility = if (mainContentView == detailsContainer) View.VISIBLE else View.GONE
        binding.emptyTalentPoolAssignmentScrollView.visibility = if (mainContentView == binding.emptyTalentPoolAssignmentScrollView) View.VISIBLE else View.GONE
    }

    /**
     * Logs the error, clears the loader and closes the screen. This also happens when a swipe
     * refresh fails.
     */
    private fun handleFailure(throwable: Throwable) {
        Timber.e("CompanyActivity handleFailure: " + throwable.message)
        hideLoading()
        activity.finish()
    }

    fun fetchCompanyAvatar(avatarUrl: String?) {
        // A null or empty URL hides the logo, and Glide is not called.
        if (TextUtils.isEmpty(avatarUrl)) {
            companyAvatarImageView.visibility = View.GONE
            return
        }

        GlideApp.with(activity)
                .load(avatarUrl)
                .listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        companyAvatarImageView.visibility = View.GONE
                        // Returning false lets Glide continue its normal failure handling after
                        // the view has been hidden.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        companyAvatarImageView.visibility = View.VISIBLE
                        // Returning false lets Glide still set the drawable into the view.
                        return false
                    }
                })
                .into(companyAvatarImageView)
    }

    /**
     * && binds tighter than ||. The no-rating branch is taken for a null scorecard, or for a paid
     * work count of 0 together with a satisfaction rate of 0.0. For example, 0 paid works with an
     * 80.0 rate still shows the scorecard.
     */
    fun setupCompanyScorecard(scorecard: BuyerScorecard?) {
        if (scorecard == null || scorecard.paidWorkCount != null
                && scorecard.paidWorkCount == 0 && scorecard.satisfactionRate == 0.0) {
            companyRatingsGraph.visibility = View.GONE
            companySatisfactionPercent.visibility = View.GONE
            companySatisfactionLabel.visibility = View.GONE
            companyPaymentTimelinessLabel.visibility = View.GONE
            companyPaymentTimelinessStatus.visibility = View.GONE
            companyApprovalTimeDays.visibility = View.GONE
            companyApprovalTimeLabel.visibility = View.GONE
            companyNoRating.visibility = View.VISIBLE
            return
        }

        // toInt truncates, so an average of 0.6 days becomes 0 and takes the under-one-day text.
        setupApprovalTime(scorecard.avgTimeToApproveWorkInDays!!.toInt())

        val satisfactionRate = scorecard.satisfactionRate
        // Truncated as well, so 49.9 becomes 49 and gets the low-satisfaction color.
        val percentRating = satisfactionRate!!.toInt()
        val satisfactionValueFormatted = String.format(
                activity.getString(R.string.company_details_satisfaction_rating_value),
                percentRating)
        companySatisfactionPercent.text = satisfactionValueFormatted
        companySatisfactionPercent.setTextColor(getSatisfactionColorFromSatisfactionPercent(percentRating))
        setupCompanyRatingsGraph(satisfactionRate)

        companyPaymentTimelinessStatus.text = getPaymentTimelinessStringFromPaymentAverage(
                scorecard.avgTimeToPayWorkInDays!!.toInt())
        companyPaymentTimelinessStatus.setTextColor(getPaymentTimelinessStringColorFromPaymentAverage(
                scorecard.avgTimeToPayWorkInDays!!.toInt()))

        companyNoRating.visibility = View.GONE
    }

    /**
     * Enlarges as many leading characters as the day count has digits, for example 2 characters
     * for 12 days. For under one day, a fixed 2 characters of the other string are enlarged.
     */
    private fun setupApprovalTime(approveTime: Int) {
        val stringToDisplay: String
        var indexForFontSizeChange = approveTime.toString().length
        if (approveTime < 1) {
            stringToDisplay = activity.getString(R.string.company_average_time_to_approve_work_24_hours)
            indexForFontSizeChange = 2
        } else {
            stringToDisplay = String.format(
                    activity.getString(R.string.company_average_time_to_approve_work),
                    approveTime.toString())
        }
        val formattedString = SpannableString(stringToDisplay)
        formattedString.setSpan(
                AbsoluteSizeSpan(activity.resources.getDimensionPixelSize(R.dimen.global_text_size_xl)),
                0,
                indexForFontSizeChange,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Sets the line height across the whole text, so the enlarged part does not change the
        // spacing.
        formattedString.setSpan(
                CustomLineHeightSpan(activity.resources.getDimension(R.dimen.global_text_size_xl).toInt()),
                0,
                formattedString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        companyApprovalTimeDays.text = formattedString
    }

    /**
     * Draws a 180-degree gauge. deleteAll clears earlier series, so a refresh does not stack arcs.
     */
    private fun setupCompanyRatingsGraph(percentRating: Double) {
        companyRatingsGraph.configureAngles(180, 0)
        companyRatingsGraph.deleteAll()

        // A grey track that is already full, from 0 to 100.
        val backCircleEffect = SeriesItem.Builder(
                ContextCompat.getColor(activity, R.color.wmGrey))
                .setRange(0f, 100f, 100f).build()
        companyRatingsGraph.addSeries(backCircleEffect)

        val color = getSatisfactionColorFromSatisfactionPercent(percentRating.toInt())
        // The colored arc starts at 0 and hidden. The event below grows it to the rating,
        // targeting the index that addSeries returned.
        val outerGraphCircle = SeriesItem.Builder(color)
                .setRange(0f, 100f, 0f)
                .setInitialVisibility(false)
                .build()
        val index1 = companyRatingsGraph.addSeries(outerGraphCircle)

        val growCircle = DecoEvent.Builder(percentRating.toFloat())
                .setIndex(index1)
        growCircle.setDelay(SCORECARD_ANIMATION_DURATION_MS)
        companyRatingsGraph.addEvent(growCircle.build())
    }

    /**
     * Negative means early, exactly 0 means on time, and above 0 means late. For example, -2 is
     * early and 3 is late.
     */
    fun getPaymentTimelinessStringFromPaymentAverage(averageTimeToPayDays: Int): String {
        val paymentTimeliness: String
        if (averageTimeToPayDays < 0) {
            paymentTimeliness = activity.getString(R.string.company_payment_timeliness_early)
        } else if (averageTimeToPayDays in 0..0) {
            paymentTimeliness = activity.getString(R.string.company_payment_timeliness_on_time)
        } else {
            paymentTimeliness = activity.getString(R.string.company_payment_timeliness_late)
        }
        return paymentTimeliness
    }

    fun getPaymentTimelinessStringColorFromPaymentAverage(
            averageTimeToPayDays: Int
    ): Int {
        // Any value under 1 gets the green color, so early and on-time pay share it, and late pay
        // gets brown.
        return if (averageTimeToPayDays < 1) ContextCompat.getColor(activity, R.color.wmLightGreen)
        else ContextCompat.getColor(activity, R.color.wmGreyishBrown)
    }

    fun getSatisfactionColorFromSatisfactionPercent(percentRating: Int): Int {
        // The threshold is 50: a rating of 49 is brown and 50 is green.
        return if (percentRating < 50) ContextCompat.getColor(activity, R.color.wmGreyishBrown)
        else
            ContextCompat.getColor(activity, R.color.wmLightGreen)
    }


    /** Displays the Description for the company
     */
    protected fun setupCompanyDescription(description: String?) {
        // A null description keeps whatever text the view already shows.
        if (description == null) {
            return
        }
        companyDescription.setText(description)
    }

    open fun setupPagerAdapterAndTab() {
        // With a null pool list, the pager and tabs are hidden even when assignments exist.
        val talentPoolList = companyProfile?.talentPools ?: run {
            this.pagerContainer.visibility = View.GONE
            this.tabLayout.visibility = View.GONE
            return
        }
        // Shown when there are any pools or any assignments. Otherwise both are hidden.
        if (talentPoolList.size > 0 || numAssignments > 0) {
            this.pagerContainer.visibility = View.VISIBLE
            this.tabLayout.visibility = View.VISIBLE
            // Called on the previous adapter, if one exists, before a new one replaces it on
            // refresh.
            this.pagerAdapter?.clearFragments()
            this.pagerAdapter = CompanyPagerAdapter(
                    activity.supportFragmentManager,
                    talentPoolList,
                    numAssignments,
                    companyId)
            this.pager.adapter = this.pagerAdapter

            // Keep every page alive offscreen
            this.pager.offscreenPageLimit = this.pagerAdapter!!.count

            // Rebuilds the tabs from the adapter. The custom tab views are set after this call,
            // because it recreates the tabs.
            tabLayout.setupWithViewPager(this.pager)
            for (i in 0 until this.tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab!!.customView = (this.pager.adapter as CompanyPagerAdapter).getTabView(i, R.color.company_activity_tabs_text_color)
            }
            pageChangeListener?.let { this.pager.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* no implementation */ }

                override fun onPageSelected(position: Int) {
                    // Sends analytics by the page's fragment type. Other fragment types send
                    // nothing.
                    val fragment = pagerAdapter?.getItem(position)
                    if (fragment is TalentPoolListFragment) {
                        activity.analyticsHandler.sendTalentPoolToggleAnalytics()
                    } else if (fragment is CompanyAssignmentCardFragment) {
                        activity.analyticsHandler.sendAssignmentToggleAnalytics()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) { /* no implementation */ }
            }
            this.pager.addOnPageChangeListener(pageChangeListener!!)

            // Only true on a refresh. On a first load, this method runs before hideLoading clears
            // initialLoad.
            if (!initialLoad) {
                // Reset the app bar scrolling behavior after a refresh
                val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                // Installs a new behavior in place of the one that held the earlier scroll state.
                params.behavior = AppBarLayout.Behavior()
                appBarLayout.layoutParams = params
            }

        } else {
            this.pagerContainer.visibility = View.GONE
            this.tabLayout.visibility = View.GONE
        }
    }

    /**
     * Keeps the base class handling for each offset, then updates the title.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        super.onOffsetChanged(appBarLayout, offset)
        updateToolbarTitle(offset)
    }

    /** Switches the Toolbar title between the company name and the default title,
     * depending on how far the app bar has been scrolled
     */
    private fun updateToolbarTitle(offset: Int) {
        // only animate the title while the details are shown
        if (detailsContainer.visibility == View.VISIBLE) {
            // The current title is compared against the target so that the frequent offset
            // callbacks do not animate again to the same text.
            val allTextConstant = (titleSwitcher.currentView as TextView).text.toString()
            var enterAnimation: Animation? = null
            var exitAnimation: Animation? = null
            var titleToSet: String? = null
            // Offsets are negative while collapsing. Example: with the name's bottom at 300, an
            // offset of -320 slides the name in upward, and -100 slides the default title back
            // down.
            if (Math.abs(offset) >= companyName.bottom && !companyName.text.isEmpty() && companyName.text != allTextConstant) {
                titleToSet = companyName.text.toString()
                enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.global_slide_up_from_bottom)
                exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.global_slide_out_to_top)
            } else if (Math.abs(offset) < companyName.bottom && activity.getString(R.string.company_title) != allTextConstant) {
                titleToSet = activity.getString(R.string.company_title)
                enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.global_slide_down_from_top)
                exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.global_slide_out_to_bottom)
            }

            // Both animations stay null when the title already matches, so the text is left
            // unchanged.
            if (enterAnimation != null && exitAnimation != null) {
                enterAnimation.duration = TOOL_BAR_TITLE_ANIMATION_DURATION_IN_MILLIS.toLong()
                exitAnimation.duration = TOOL_BAR_TITLE_ANIMATION_DURATION_IN_MILLIS.toLong()
                titleSwitcher.inAnimation = enterAnimation
                titleSwitcher.outAnimation = exitAnimation
                titleSwitcher.setText(titleToSet)
            }
        }
    }

    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
        // Pull-to-refresh works only with the bar fully expanded and the loader gone, so the pull
        // gesture does not clash with app bar scrolling.
        swipeRefresh.isEnabled = state === AppBarStateChangeListener.State.EXPANDED && globalLoadingView.visibility == View.GONE
    }

    /** onClick handler for user to visit the company's website
     */
    fun companyWebsiteOnClickHandler() {
        // Does nothing unless the profile, its name and its website are all present.
        if (companyProfile == null || companyProfile!!.name == null || companyProfile!!.website == null) {
            return
        }
        val uri = Uri.parse(companyProfile!!.website)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    /**
     * Hides the details and pager and shows the full-screen loader. This marks the next
     * hideLoading as the end of a first load.
     */
    fun showLoading() {
        this.initialLoad = true

        this.swipeRefresh.isEnabled = false
        this.globalLoadingView.showLoadingView()
        this.detailsContainer.visibility = View.GONE
        this.pagerContainer.visibility = View.GONE
    }

    /**
     * After a first load, this re-enables refresh and removes the loader. After a refresh, it only
     * stops the spinner.
     */
    fun hideLoading() {
        if (initialLoad) {
            initialLoad = false
            this.swipeRefresh.isEnabled = true
            this.globalLoadingView.hideLoadingView()
        } else {
            this.swipeRefresh.isRefreshing = false
        }
    }
}
