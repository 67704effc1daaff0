/*
 * Shows a talent pool (group) profile screen. The identifier comes from the intent extra set by
 * getTalentPoolIntent or from a deep link. getTalentPoolInfo fetches the group on an IO thread and
 * hands it to handleResults on the main thread, which picks the join/apply menu state, binds the
 * description and requirements views, then invalidates the menu so onCreateOptionsMenu reads the
 * new menuVisibility and menuTextResId. A scroll listener swaps the animated toolbar title between
 * the fixed profile label and the group title, and canSwitchUp records which way the next swap
 * goes; a failed fetch closes the screen.
 */
package com.evdedor.android.laborcloud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityTalentPoolBinding
import com.evdedor.android.deeplink.DeepLinkModalActivity
import com.evdedor.android.deeplink.WMDeepLinks
import com.evdedor.android.laborcloud.controllers.DescriptionViewController
import com.evdedor.android.laborcloud.controllers.RequirementsCardViewController
import com.evdedor.android.laborcloud.controllers.TalentPoolFTEController
import com.evdedor.android.laborcloud.controllers.TalentPoolJoinButtonController
import com.evdedor.android.laborcloud.model.Group
import com.evdedor.android.utils.RequirementUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * onCreate reads the identifier back from the extra under TALENT_POOL_ID_KEY.
 */
fun Context.getTalentPoolIntent(laborCloudIdentifier: String): Intent {
    val i = Intent(this, TalentPoolActivity::class.java)
    i.putExtra(TalentPoolActivity.TALENT_POOL_ID_KEY, laborCloudIdentifier)
    return i
}

class TalentPoolActivity : DeepLinkModalActivity() {

    public val binding: ActivityTalentPoolBinding by lazy { ActivityTalentPoolBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId(): Int = binding.talentPoolScrollView.id

    override fun getMenuResId(): Int = R.menu.activity_talent_pool_join_apply

    /**
     * The item stays hidden until handleResults sets menuVisibility; the title is only replaced
     * once a resource id has been chosen, since 0 means none yet.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val joinMenu = menu.findItem(R.id.talent_pool_join_apply_menu)
        joinMenu.isVisible = menuVisibility
        if (menuTextResId != 0 && menuVisibility) {
            joinMenu.setTitle(menuTextResId)
        }
        return true
    }

    private var laborCloudIdentifier: String? = null
    private var menuTextResId: Int = 0
    private var menuVisibility: Boolean = false

    private var descriptionViewController: DescriptionViewController? = null
    private var requirementsCardViewController: RequirementsCardViewController? = null
    private lateinit var talentPoolJoinbuttonController: TalentPoolJoinButtonController
    /**
     * True while the toolbar shows the profile label, so the next swap slides the group title up;
     * switchText flips it after every swap.
     */
    private var canSwitchUp = true
    /**
     * Held so a refresh or onDestroy can cancel a request still in flight.
     */
    private var groupSubscription: Subscription? = null

    @Inject lateinit var service: EvdeDorService

    lateinit var fteController: TalentPoolFTEController

    /**
     * Takes effect only when the menu is rebuilt, because onCreateOptionsMenu reads the field.
     */
    fun setMenuTextResId(menuTextResId: Int) {
        this.menuTextResId = menuTextResId
    }

    fun setMenuVisibility(menuVisibility: Boolean) {
        this.menuVisibility = menuVisibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before getTalentPoolInfo, which uses service.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        binding.globalLoading.showLoadingView()

        setSupportActionBar(binding.talentPoolToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null

        laborCloudIdentifier = intent.getStringExtra(TALENT_POOL_ID_KEY)
        fteController = TalentPoolFTEController(this)
        talentPoolJoinbuttonController = TalentPoolJoinButtonController(this, laborCloudIdentifier)

        getTalentPoolInfo()

        binding.talentPoolSwipeRefresh.setOnRefreshListener { getTalentPoolInfo() }

        // The factory builds the text views the switcher alternates between, so it must be set
        // before the first setText.
        binding.talentPoolToolbarTitleSwitcher.setFactory {
            val textView = AppCompatTextView(this@TalentPoolActivity)
            textView.setTextAppearance(this@TalentPoolActivity, R.style.CompanyActivityToolBarTextSwitcher)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView
        }
        binding.talentPoolToolbarTitleSwitcher.setText(getString(R.string.talent_pool_profile))
        // Swap the toolbar title once the description title scrolls under the toolbar, and back again
        binding.talentPoolScrollView.viewTreeObserver.addOnScrollChangedListener {
            // Example: with a 150 px toolbar, the title reaching y=120 while canSwitchUp is true
            // swaps to the group title; scrolling back to y=200 while it is false restores the
            // label. The canSwitchUp checks keep the animation from replaying on every scroll
            // event on the same side.
            if (getTitleViewYCoordinate() < binding.talentPoolToolbar.height && canSwitchUp
                    || getTitleViewYCoordinate() >= binding.talentPoolToolbar.height && !canSwitchUp) {
                switchText(canSwitchUp)
            }
        }
    }

    private fun getTalentPoolInfo() {
        // Cancelling the earlier request keeps an older response from landing after a newer
        // refresh.
        groupSubscription?.unsubscribe()
        // Requires laborCloudIdentifier to be set by the extra or the deep link; the !! throws
        // otherwise.
        groupSubscription = service.getGroup(laborCloudIdentifier!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleResults(it) }, { handleFailure(it) })
    }

    /**
     * The parsed identifier is written back into the intent under TALENT_POOL_ID_KEY, so any later
     * read of that extra sees the deep-linked value.
     */
    override fun configureForDeeplink(intent: Intent) {
        // can throw a runtime error if the wm://groups/{id} parser is not available (that's it's job)
        laborCloudIdentifier = WMDeepLinks.getInstance().getParserForUri("wm://groups/{id}")!!.parseBundle(intent.extras) as String
        getIntent().putExtra(TalentPoolActivity.TALENT_POOL_ID_KEY, laborCloudIdentifier ?: "")
    }

    /**
     * Only the first group is used, so an empty list throws. A member gets no menu item; otherwise
     * the item reads join when eligible and apply when not, and a null membership counts as
     * neither member nor eligible.
     */
    private fun handleResults(groups: List<Group>) {
        val group = groups[0]
        if (group.membership?.isMember == true) {
            menuVisibility = false
        } else {
            menuVisibility = true
            menuTextResId = if (group.membership?.isEligible == true) {
                R.string.talent_pool_requirements_join
            } else {
                R.string.talent_pool_requirements_apply
            }
        }
        // A new controller is built and bound on every load, including refreshes, and replaces the
        // stored one.
        val descriptionViewController = DescriptionViewController(this)
        descriptionViewController.bindToUi(binding.talentPoolDescription.root)
        descriptionViewController.bindData(group.name, group.description)
        // Requires membership and its requirements to be non-null. With zero requirements the card
        // is hidden and the description view handles joining; otherwise the description's join
        // button is hidden and the card handles it. A null requiresApproval is treated as false.
        if (RequirementUtils.getNumTotalRequirements(group.membership?.requirements!!) == 0) {
            binding.talentPoolRequirementsCard.root.visibility = View.GONE
            descriptionViewController.configureDescriptionUI(group.membership, laborCloudIdentifier,
                    group.requiresApproval ?: false, group.membership?.approvalStatusValue)
        } else {
            binding.talentPoolRequirementsCard.root.visibility = View.VISIBLE
            descriptionViewController.hideNoRequirementsJoinButton()
            val requirementsCardViewController = RequirementsCardViewController(this)
            requirementsCardViewController.bindToUi(binding.talentPoolRequirementsCard.root)
            requirementsCardViewController.configureRequirementsUI(group.membership, laborCloudIdentifier,
                    group.requiresApproval ?: false)
            this@TalentPoolActivity.requirementsCardViewController = requirementsCardViewController
        }
        this@TalentPoolActivity.descriptionViewController = descriptionViewController
        binding.globalLoading.hideLoadingView()
        binding.talentPoolSwipeRefresh.isRefreshing = false
        // Triggers onCreateOptionsMenu again so the menu shows the values chosen above.
        invalidateOptionsMenu()
        fteController.checkAndShowFTE()
    }

    /**
     * A failure on the first load or on a refresh closes the activity once the loading indicators
     * are cleared.
     */
    private fun handleFailure(throwable: Throwable) {
        Timber.e("TalentPoolActivity handleFailure: ${throwable.message}")
        binding.globalLoading.hideLoadingView()
        binding.talentPoolSwipeRefresh.isRefreshing = false
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> super.onBackPressed()
            // The join/apply item does the same work as the join button, through its controller.
            R.id.talent_pool_join_apply_menu -> talentPoolJoinbuttonController.onJoinClick()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * With up=true the description title slides in from below; with up=false the profile label
     * slides in from above. Both animations last 250 ms, and canSwitchUp is flipped so the next
     * swap goes the other way.
     */
    private fun switchText(up: Boolean) {
        val title: String
        val animIn: Int
        val animOut: Int
        if (up) {
            title = binding.talentPoolDescription.talentPoolDescriptionTitle.text.toString()
            animIn = R.anim.global_slide_up_from_bottom
            animOut = R.anim.global_slide_out_to_top
        } else {
            title = getString(R.string.talent_pool_profile)
            animIn = R.anim.global_slide_down_from_top
            animOut = R.anim.global_slide_out_to_bottom
        }

        val `in` = AnimationUtils.loadAnimation(this, animIn)
        val out = AnimationUtils.loadAnimation(this, animOut)
        `in`.duration = 250
        out.duration = 250

        binding.talentPoolToolbarTitleSwitcher.inAnimation = `in`
        binding.talentPoolToolbarTitleSwitcher.outAnimation = out
        binding.talentPoolToolbarTitleSwitcher.setText(title)
        canSwitchUp = !up
    }

    private fun getTitleViewYCoordinate(): Int {
        val location = IntArray(2)
        // Index 1 of the array is the on-screen y, which the scroll listener compares with the
        // toolbar height.
        binding.talentPoolDescription.talentPoolDescriptionTitle.getLocationOnScreen(location)
        return location[1]
    }

    override fun onDestroy() {
        // Unsubscribing before super keeps a late response from reaching handleResults on a
        // destroyed activity.
        groupSubscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        const val TALENT_POOL_ID_KEY = "TalentPoolIdKey"
    }

    override fun getAnalyticsHandler(): AnalyticsHandler = super.getAnalyticsHandler()


}
