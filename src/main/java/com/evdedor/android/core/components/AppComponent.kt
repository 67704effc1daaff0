/*
 * Declares the app-wide component contract: many inject overloads, each taking one target object,
 * two accessors for the shared database and service, and a nested Factory that builds a component
 * from a Context. Targets include modules, activities, fragments, controllers, presenters,
 * commands, adapters, a view model, a request body and a service helper. The overloads differ only
 * by parameter type, so Kotlin picks one at compile time from the argument's static type. A
 * component must first come from Factory.create before any inject or accessor call can be made on
 * it.
 */
package com.evdedor.android.core.components

import android.content.Context

import com.evdedor.android.SplashActivity
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity
import com.evdedor.android.assignmentdetails.AssignmentDetailsBundleListFragment
import com.evdedor.android.assignmentdetails.AssignmentDetailsDeliverablesFragment
import com.evdedor.android.assignmentdetails.AssignmentDetailsDescriptionFragment
import com.evdedor.android.assignmentdetails.AssignmentDetailsRequirementsFragment
import com.evdedor.android.assignmentdetails.AssignmentDetailsSummaryFragment
import com.evdedor.android.assignmentdetails.CancelAssignmentActivity
import com.evdedor.android.assignmentdetails.RescheduleDeclineActivity
import com.evdedor.android.assignmentdetails.adapters.PartsAutoCompleteAdapter
import com.evdedor.android.assignmentdetails.controllers.PaymentOptionsController
import com.evdedor.android.assignmentdetails.controllers.RescheduleNotificationController
import com.evdedor.android.assignmentdetails.modal.AddLabelActivity
import com.evdedor.android.assignmentdetails.modal.AddPartActivity
import com.evdedor.android.assignmentdetails.modal.CheckoutActivity
import com.evdedor.android.assignmentdetails.modal.OrderEmergencyPartActivity
import com.evdedor.android.assignmentdetails.modal.PaymentIncreaseActivity
import com.evdedor.android.assignmentdetails.modal.RescheduleActivity
import com.evdedor.android.assignmentdetails.modal.WorkSummaryActivity
import com.evdedor.android.assignmentdetails.views.DeliverableView
import com.evdedor.android.assignments.AssignmentCardFragment
import com.evdedor.android.assignments.commands.AcceptCommand
import com.evdedor.android.assignments.commands.ApplyCommand
import com.evdedor.android.assignments.commands.BulkDeclineCommand
import com.evdedor.android.assignments.commands.CounterOfferCommand
import com.evdedor.android.assignments.commands.DeclineCommand
import com.evdedor.android.assignments.commands.FavouriteCommand
import com.evdedor.android.assignments.commands.UnFavouriteCommand
import com.evdedor.android.assignments.commands.WithdrawCommand
import com.evdedor.android.autowithdraw.AutoWithdrawActivity
import com.evdedor.android.backgroundcheck.BackgroundCheckActivity
import com.evdedor.android.backgroundcheck.BackgroundCheckLandingActivity
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckPaymentFragment
import com.evdedor.android.company.controllers.CompanyFollowButtonController
import com.evdedor.android.company.controllers.CompanyViewController
import com.evdedor.android.core.WebViewActivity
import com.evdedor.android.core.database.EvdeDorDatabase
import com.evdedor.android.core.network.FileUploadRequestBody
import com.evdedor.android.core.service.FirebaseServiceHelper
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.views.ABTestingModule
import com.evdedor.android.core.views.FeatureTogglesModule
import com.evdedor.android.core.views.OnboardingTestingModule
import com.evdedor.android.core.views.RateReviewModule
import com.evdedor.android.core.views.TaxInfoTestingModule
import com.evdedor.android.counteroffer.CounterOfferActivity
import com.evdedor.android.counteroffer.controller.CounterofferPresenter
import com.evdedor.android.createworkmode.CreateWorkModeActivity
import com.evdedor.android.credentials.EmailValidationActivity
import com.evdedor.android.credentials.ResetPasswordActivity
import com.evdedor.android.credentials.SignInActivity
import com.evdedor.android.credentials.SignUpActivity
import com.evdedor.android.customfields.CustomFieldsActivity
import com.evdedor.android.deleteaccount.view.DeleteAccountConfirmationFragment
import com.evdedor.android.deleteaccount.view.DeleteAccountKickOutFragment
import com.evdedor.android.featuretoggles.FeatureTogglesDebugActivity
import com.evdedor.android.feed.FindWorkCardHolder
import com.evdedor.android.feed.FindWorkFragment
import com.evdedor.android.feed.FindWorkListFragment
import com.evdedor.android.feed.activity.FindWorkFilterActivity
import com.evdedor.android.funds.FastFundsPaymentActivity
import com.evdedor.android.funds.FundsFragment
import com.evdedor.android.funds.WithdrawFundsActivity
import com.evdedor.android.funds.controllers.AutoWithdrawNotificationCardController
import com.evdedor.android.funds.receivables.ReceivablesActivity
import com.evdedor.android.funds.receivables.ReceivablesListFragment
import com.evdedor.android.home.HomeFragment
import com.evdedor.android.laborcloud.LaborCloudPendingInvitedActivity
import com.evdedor.android.laborcloud.TalentPoolActivity
import com.evdedor.android.laborcloud.controllers.RequirementsCardViewController
import com.evdedor.android.laborcloud.controllers.TalentPoolJoinButtonController
import com.evdedor.android.laborcloud.requirements.RequirementsActivity
import com.evdedor.android.messages.BaseMessagesActivity
import com.evdedor.android.missingphoneindustry.MissingPhoneIndustryActivity
import com.evdedor.android.missingphoneindustry.presenter.MissingPhoneIndustryPresenter
import com.evdedor.android.mobilesignature.SignatureDetailsActivity
import com.evdedor.android.navigation.StaticTabActivity
import com.evdedor.android.onboarding.OnboardingProfileActivity
import com.evdedor.android.onboarding.OnboardingSummaryActivity
import com.evdedor.android.onboarding.fragment.AddressOnboardingFragment
import com.evdedor.android.onboarding.fragment.FullNameOnboardingFragment
import com.evdedor.android.onboarding.fragment.KycAddressOnboardingFragment
import com.evdedor.android.onboarding.fragment.KycSkillsOnboardingFragment
import com.evdedor.android.onboarding.fragment.OnboardingJobTitleFragment
import com.evdedor.android.onboarding.fragment.SkillsOnboardingFragment
import com.evdedor.android.onboarding.presenter.KycJobTitleOnboardingPresenter
import com.evdedor.android.onboarding.presenter.KycNamePhoneOnboardingPresenter
import com.evdedor.android.profile.ProfileActivity
import com.evdedor.android.profile.adapters.JobTitleAutoCompleteAdapter
import com.evdedor.android.profile.adapters.SkillsAutoCompleteAdapter
import com.evdedor.android.recruitingcampaign.LaborCloudDetailsActivity
import com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment
import com.evdedor.android.recruitingcampaign.TaxPaymentDetailsActivity
import com.evdedor.android.search.AssignmentCardSearchListFragment
import com.evdedor.android.settings.SettingsActivity
import com.evdedor.android.settings.enableremoteaccess.viewmodel.EnableRemoteAccessSettingViewModel
import com.evdedor.android.taxpayment.TaxPaymentLandingBaseActivity
import com.evdedor.android.taxpayment.adapters.BankRoutingAutoCompleteAdapter
import com.evdedor.android.taxpayment.adapters.TransitNumberAutoCompleteAdapter
import com.evdedor.android.taxpayment.payment.AddBankActivity
import com.evdedor.android.taxpayment.payment.AddPayPalActivity
import com.evdedor.android.taxpayment.payment.EditAutoWithdrawalAccountActivity
import com.evdedor.android.taxpayment.payment.HyperwalletConsentActivity
import com.evdedor.android.taxpayment.payment.HyperwalletFormActivity
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawInfoCardController
import com.evdedor.android.taxpayment.tax.AddTaxActivity
import com.evdedor.android.taxpayment.tax.CDNBusinessAddTaxController
import com.evdedor.android.taxpayment.tax.CDNIndividualAddTaxController
import com.evdedor.android.taxpayment.tax.OtherBusinessAddTaxController
import com.evdedor.android.taxpayment.tax.TaxAddSelectorActivity
import com.evdedor.android.taxpayment.tax.TaxInfoDeliveryActivity
import com.evdedor.android.taxpayment.tax.TaxInfoPreviewActivity
import com.evdedor.android.taxpayment.tax.TaxInfoSignatureActivity
import com.evdedor.android.timelog.controllers.TimeLogViewController
import com.evdedor.android.twofactorauthentication.BaseTFALandingActivity
import com.evdedor.android.twofactorauthentication.TFARecoveryActivity
import com.evdedor.android.twofactorauthentication.TFASetupActivity
import com.evdedor.android.twofactorauthentication.TFASignInActivity
import com.evdedor.android.twofactorauthentication.fragments.TFARecoveryCodesFragment
import com.evdedor.android.twofactorauthentication.fragments.TFAVerifyCodeFragment
import com.evdedor.android.usernotifications.UserNotificationsFragment
import com.evdedor.android.whatnew.CovidActivity

/**
 * The interface holds no state and returns nothing from inject, so what each call does to its
 * argument is decided entirely by the implementation behind it.
 */
interface AppComponent {

    /**
     * Five module overloads come first. Declaration order inside an interface has no effect on
     * which overload a call resolves to, so groups can be reordered freely.
     */
    fun inject(module: ABTestingModule)
    fun inject(module: OnboardingTestingModule)
    fun inject(module: FeatureTogglesModule)
    fun inject(module: TaxInfoTestingModule)
    fun inject(module: RateReviewModule)

    /**
     * A network request body is also a target, so the component is not limited to screens. Code
     * that builds this body needs a component reference to make the call.
     */
    fun inject(work: FileUploadRequestBody)

    /**
     * Each activity needs its own overload with its exact class. Without one, inject(this) either
     * fails to compile or resolves to a supertype overload if one is declared here. That can leave
     * the activity's own fields untouched by whatever the implementation does for the exact type.
     */
    fun inject(activity: SplashActivity)
    fun inject(activity: WebViewActivity)
    fun inject(activity: CounterOfferActivity)
    fun inject(activity: AddBankActivity)
    fun inject(activity: AddPayPalActivity)
    fun inject(activity: CreateWorkModeActivity)
    fun inject(activity: PaymentLandingActivity)
    fun inject(activity: HyperwalletConsentActivity)
    fun inject(activity: HyperwalletFormActivity)
    fun inject(activity: RescheduleActivity)
    fun inject(activity: RequirementsActivity)
    fun inject(activity: AddTaxActivity)
    fun inject(activity: TaxAddSelectorActivity)
    fun inject(activity: SignatureDetailsActivity)
    fun inject(activity: RescheduleDeclineActivity)
    fun inject(activity: CancelAssignmentActivity)
    fun inject(activity: OrderEmergencyPartActivity)
    fun inject(activity: PaymentIncreaseActivity)
    fun inject(activity: FastFundsPaymentActivity)
    fun inject(activity: AddPartActivity)
    fun inject(activity: AddLabelActivity)
    fun inject(activity: CheckoutActivity)
    fun inject(activity: WorkSummaryActivity)
    fun inject(activity: AutoWithdrawActivity)
    fun inject(activity: EditAutoWithdrawalAccountActivity)
    fun inject(activity: BackgroundCheckActivity)
    /**
     * A fragment sits among the activities here. Placement does not matter, since resolution
     * depends only on the parameter type.
     */
    fun inject(fragment: BackgroundCheckPaymentFragment)
    fun inject(activity: TaxInfoPreviewActivity)
    fun inject(activity: TaxInfoDeliveryActivity)
    fun inject(activity: TaxInfoSignatureActivity)

    /**
     * Controller targets are typed one by one. A call through a shared parent type of these
     * controllers compiles only if that parent has an overload of its own.
     */
    fun inject(controller: RequirementsCardViewController)
    fun inject(controller: CompanyFollowButtonController)
    fun inject(controller: CompanyViewController)
    fun inject(controller: TimeLogViewController)
    fun inject(controller: AutoWithdrawInfoCardController)
    fun inject(controller: AutoWithdrawNotificationCardController)
    fun inject(controller: TalentPoolJoinButtonController)
    fun inject(controller: PaymentOptionsController)
    fun inject(controller: RescheduleNotificationController)

    /**
     * These three tax controllers each get a separate overload. Code holding one of them through a
     * common supertype must cast to the concrete class before calling inject.
     */
    fun inject(controller: CDNIndividualAddTaxController)
    fun inject(controller: CDNBusinessAddTaxController)
    fun inject(controller: OtherBusinessAddTaxController)

    fun inject(activity: TalentPoolActivity)

    /**
     * Presenters, view holders, fragments and adapters follow in one flat list. Each entry works
     * the same way: the caller passes itself, and the static type selects the overload.
     */
    fun inject(service: FirebaseServiceHelper)
    fun inject(presenter: CounterofferPresenter)
    fun inject(holder: FindWorkCardHolder)
    fun inject(activity: AssignmentDetailsActivity)
    fun inject(fragment: AssignmentDetailsBundleListFragment)
    fun inject(fragment: AssignmentDetailsRequirementsFragment)
    fun inject(fragment: AssignmentDetailsDeliverablesFragment)
    fun inject(fragment: AssignmentDetailsDescriptionFragment)
    fun inject(fragment: AssignmentDetailsSummaryFragment)
    fun inject(fragment: FindWorkFragment)
    fun inject(fragment: FindWorkListFragment)
    fun inject(fragment: RecruitingCampaignFragment)
    fun inject(fragment: KycSkillsOnboardingFragment)
    fun inject(fragment: KycAddressOnboardingFragment)
    fun inject(fragment: FullNameOnboardingFragment)
    fun inject(fragment: OnboardingJobTitleFragment)
    fun inject(fragment: AddressOnboardingFragment)
    fun inject(fragment: SkillsOnboardingFragment)
    fun inject(fragment: TFARecoveryCodesFragment)
    fun inject(fragment: TFAVerifyCodeFragment)
    fun inject(fragment: AssignmentCardFragment)
    fun inject(fragment: FundsFragment)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: UserNotificationsFragment)
    /**
     * Parameter names matter only when a caller uses named arguments. inject(fragment = x) matches
     * only overloads whose parameter is named fragment, so renaming a parameter here can break
     * such calls while positional calls keep working.
     */
    fun inject(fragment: SkillsAutoCompleteAdapter)
    fun inject(fragment: PartsAutoCompleteAdapter)
    fun inject(fragment: JobTitleAutoCompleteAdapter)
    fun inject(fragment: BankRoutingAutoCompleteAdapter)
    fun inject(fragment: TransitNumberAutoCompleteAdapter)
    fun inject(fragment: FindWorkFilterActivity)
    fun inject(fragment: ReceivablesActivity)
    fun inject(fragment: DeleteAccountKickOutFragment)
    fun inject(fragment: DeleteAccountConfirmationFragment)
    fun inject(fragment: AssignmentCardSearchListFragment)
    /**
     * A subclass of this base type that passes itself and has no overload of its own resolves here
     * at compile time. If it does have its own overload, that more specific one wins.
     */
    fun inject(omnibox: BaseMessagesActivity)
    fun inject(activity: WithdrawFundsActivity)
    fun inject(dialog: ReceivablesListFragment)
    /**
     * Command objects are targets too, so each command class has to be passed to its matching
     * overload before relying on anything the component provides to it.
     */
    fun inject(command: WithdrawCommand)
    fun inject(command: AcceptCommand)
    fun inject(command: DeclineCommand)
    fun inject(command: UnFavouriteCommand)
    fun inject(command: FavouriteCommand)
    fun inject(command: BulkDeclineCommand)
    fun inject(command: CounterOfferCommand)
    fun inject(command: ApplyCommand)
    fun inject(presenter: OnboardingProfileActivity)
    fun inject(presenter: DeliverableView)
    fun inject(presenter: KycJobTitleOnboardingPresenter)
    fun inject(presenter: KycNamePhoneOnboardingPresenter)
    fun inject(presenter: MissingPhoneIndustryPresenter)
    fun inject(activity: LaborCloudPendingInvitedActivity)
    fun inject(activity: LaborCloudDetailsActivity)
    fun inject(activity: MissingPhoneIndustryActivity)
    fun inject(activity: CovidActivity)
    fun inject(activity: CustomFieldsActivity)
    fun inject(activity: EmailValidationActivity)
    fun inject(activity: SettingsActivity)
    /**
     * A view model target is also accepted. Its call is resolved the same way as the others, by
     * its declared class.
     */
    fun inject(viewModel: EnableRemoteAccessSettingViewModel)
    fun inject(activity: TFARecoveryActivity)
    fun inject(activity: TFASetupActivity)
    fun inject(activity: TFASignInActivity)
    /**
     * Kotlin chooses the most specific applicable overload. For any TFA activity that extends this
     * base class and is passed by its own type, its exact overload above wins over this one.
     */
    fun inject(activity: BaseTFALandingActivity)
    fun inject(activity: StaticTabActivity)
    fun inject(activity: ResetPasswordActivity)
    fun inject(activity: SignInActivity)
    fun inject(activity: SignUpActivity)
    fun inject(activity: OnboardingSummaryActivity)
    fun inject(activity: ProfileActivity)
    fun inject(activity: BackgroundCheckLandingActivity)
    fun inject(activity: TaxPaymentDetailsActivity)
    /**
     * The same rule applies here: a subclass passed by its own type uses its exact overload if one
     * exists, and falls back to this base overload only when none does.
     */
    fun inject(activity: TaxPaymentLandingBaseActivity)
    fun inject(activity: FeatureTogglesDebugActivity)

    /**
     * Gives the shared database to code that is not an inject target. The interface does not say
     * whether repeated calls return the same instance.
     */
    fun database(): EvdeDorDatabase
    /**
     * Gives the shared service in the same way as database(), for callers that hold the component
     * directly rather than receiving the service through inject.
     */
    fun service(): EvdeDorService

    /**
     * create is the only construction path declared here, and it needs a Context to build from.
     * The contract does not promise that repeated create calls share one component, so callers
     * needing shared state should keep the returned instance.
     */
    interface Factory {
        fun create(context: Context): AppComponent
    }
}
