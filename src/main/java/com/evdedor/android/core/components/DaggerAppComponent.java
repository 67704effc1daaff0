/*
 * Builds and holds the app's object graph. A static factory takes the application Context, creates
 * the four modules and hands them to a private component that wires every provider in a fixed
 * order while it is being constructed. The database, HTTP client, Retrofit, API services,
 * EvdeDorService, RxBus and remote config sit behind caching providers, so each is built on its
 * first request and reused for the life of that component. The public inject overloads set fields
 * on activities, fragments, controllers, adapters and commands by pulling from those providers.
 * Six view models are reachable only through one ViewModelFactory keyed by class.
 */
package com.evdedor.android.core.components;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.evdedor.android.SplashActivity;
import com.evdedor.android.SplashActivity_MembersInjector;
import com.evdedor.android.adapters.StringAutoCompleteAdapter_MembersInjector;
import com.evdedor.android.analytics.WMDynatrace;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.AssignmentDetailsBundleListFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsBundleListFragment_MembersInjector;
import com.evdedor.android.assignmentdetails.AssignmentDetailsDeliverablesFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsDescriptionFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsFragment_MembersInjector;
import com.evdedor.android.assignmentdetails.AssignmentDetailsRequirementsFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsSummaryFragment;
import com.evdedor.android.assignmentdetails.CancelAssignmentActivity;
import com.evdedor.android.assignmentdetails.CancelAssignmentActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.RescheduleDeclineActivity;
import com.evdedor.android.assignmentdetails.RescheduleDeclineActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.adapters.PartsAutoCompleteAdapter;
import com.evdedor.android.assignmentdetails.controllers.PaymentOptionsController;
import com.evdedor.android.assignmentdetails.controllers.PaymentOptionsController_MembersInjector;
import com.evdedor.android.assignmentdetails.controllers.RescheduleNotificationController;
import com.evdedor.android.assignmentdetails.controllers.RescheduleNotificationController_MembersInjector;
import com.evdedor.android.assignmentdetails.modal.AddLabelActivity;
import com.evdedor.android.assignmentdetails.modal.AddLabelActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.modal.AddPartActivity;
import com.evdedor.android.assignmentdetails.modal.AddPartActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.modal.CheckoutActivity;
import com.evdedor.android.assignmentdetails.modal.CheckoutActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.modal.OrderEmergencyPartActivity;
import com.evdedor.android.assignmentdetails.modal.OrderEmergencyPartActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.modal.PaymentIncreaseActivity;
import com.evdedor.android.assignmentdetails.modal.PaymentIncreaseActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.modal.RescheduleActivity;
import com.evdedor.android.assignmentdetails.modal.RescheduleActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.modal.WorkSummaryActivity;
import com.evdedor.android.assignmentdetails.modal.WorkSummaryActivity_MembersInjector;
import com.evdedor.android.assignmentdetails.views.DeliverableView;
import com.evdedor.android.assignmentdetails.views.DeliverableView_MembersInjector;
import com.evdedor.android.assignments.AssignmentCardFragment;
import com.evdedor.android.assignments.AssignmentCardFragment_MembersInjector;
import com.evdedor.android.assignments.commands.AcceptCommand;
import com.evdedor.android.assignments.commands.AcceptCommand_MembersInjector;
import com.evdedor.android.assignments.commands.ApplyCommand;
import com.evdedor.android.assignments.commands.ApplyCommand_MembersInjector;
import com.evdedor.android.assignments.commands.BulkDeclineCommand;
import com.evdedor.android.assignments.commands.BulkDeclineCommand_MembersInjector;
import com.evdedor.android.assignments.commands.CounterOfferCommand;
import com.evdedor.android.assignments.commands.CounterOfferCommand_MembersInjector;
import com.evdedor.android.assignments.commands.DeclineCommand;
import com.evdedor.android.assignments.commands.DeclineCommand_MembersInjector;
import com.evdedor.android.assignments.commands.FavouriteCommand;
import com.evdedor.android.assignments.commands.FavouriteCommand_MembersInjector;
import com.evdedor.android.assignments.commands.UnFavouriteCommand;
import com.evdedor.android.assignments.commands.UnFavouriteCommand_MembersInjector;
import com.evdedor.android.assignments.commands.WithdrawCommand;
import com.evdedor.android.assignments.commands.WithdrawCommand_MembersInjector;
import com.evdedor.android.autowithdraw.AutoWithdrawActivity;
import com.evdedor.android.autowithdraw.AutoWithdrawActivity_MembersInjector;
import com.evdedor.android.backgroundcheck.BackgroundCheckActivity;
import com.evdedor.android.backgroundcheck.BackgroundCheckActivity_MembersInjector;
import com.evdedor.android.backgroundcheck.BackgroundCheckLandingActivity;
import com.evdedor.android.backgroundcheck.BackgroundCheckLandingActivity_MembersInjector;
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckPaymentFragment;
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckPaymentFragment_MembersInjector;
import com.evdedor.android.company.controllers.CompanyFollowButtonController;
import com.evdedor.android.company.controllers.CompanyFollowButtonController_MembersInjector;
import com.evdedor.android.company.controllers.CompanyViewController;
import com.evdedor.android.company.controllers.CompanyViewController_MembersInjector;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.WebViewActivity;
import com.evdedor.android.core.WebViewActivity_MembersInjector;
import com.evdedor.android.core.database.EvdeDorDatabase;
import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.firebase.FirebaseInstanceIdHelper;
import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.modules.AppModule;
import com.evdedor.android.core.modules.AppModule_ProvideDynatraceFactory;
import com.evdedor.android.core.modules.AppModule_ProvidesFirebaseConfigFactory;
import com.evdedor.android.core.modules.AppModule_ProvidesFirebaseInstanceIdHelperFactory;
import com.evdedor.android.core.modules.AppModule_ProvidesRateReviewControllerFactory;
import com.evdedor.android.core.modules.AppModule_ProvidesResourcesFactory;
import com.evdedor.android.core.modules.AppModule_ProvidesRxBusFactory;
import com.evdedor.android.core.modules.BaseNetworkModule_ProvideRetrofitFactory;
import com.evdedor.android.core.modules.BaseNetworkModule_ProvidesAuthenticatorFactory;
import com.evdedor.android.core.modules.BaseNetworkModule_ProvidesListenerFactory;
import com.evdedor.android.core.modules.BaseNetworkModule_ProvidesOkHttpClientFactory;
import com.evdedor.android.core.modules.DataModule;
import com.evdedor.android.core.modules.DataModule_ProvidesDatabaseFactory;
import com.evdedor.android.core.modules.DataModule_ProvidesDatabaseServiceFactory;
import com.evdedor.android.core.modules.NetworkModule;
import com.evdedor.android.core.modules.NetworkModule_ProvideAPIServiceFactory;
import com.evdedor.android.core.modules.NetworkModule_ProvideLocationHandlerFactory;
import com.evdedor.android.core.modules.NetworkModule_ProvideRx3APIServiceFactory;
import com.evdedor.android.core.modules.NetworkModule_ProvideV3APIServiceFactory;
import com.evdedor.android.core.modules.NetworkModule_ProvidesServiceFactory;
import com.evdedor.android.core.mvvm.RepositoryModule;
import com.evdedor.android.core.mvvm.RepositoryModule_ProvidesDeleteAccountRequirementListRepositoryFactory;
import com.evdedor.android.core.mvvm.RepositoryModule_ProvidesRecruitingCampaignRepositoryFactory;
import com.evdedor.android.core.mvvm.RepositoryModule_ProvidesResetPasswordRepositoryFactory;
import com.evdedor.android.core.mvvm.ViewModelFactory;
import com.evdedor.android.core.mvvm.ViewModelFactory_Factory;
import com.evdedor.android.core.network.FailedAuthenticationListener;
import com.evdedor.android.core.network.FileUploadRequestBody;
import com.evdedor.android.core.network.FileUploadRequestBody_MembersInjector;
import com.evdedor.android.core.network.EvdeDorAPIService;
import com.evdedor.android.core.network.EvdeDorRx3APIService;
import com.evdedor.android.core.network.EvdeDorV3APIService;
import com.evdedor.android.core.service.FirebaseServiceHelper;
import com.evdedor.android.core.service.FirebaseServiceHelper_MembersInjector;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.ABTestingModule;
import com.evdedor.android.core.views.FeatureTogglesModule;
import com.evdedor.android.core.views.OnboardingTestingModule;
import com.evdedor.android.core.views.RateReviewModule;
import com.evdedor.android.core.views.RateReviewModule_MembersInjector;
import com.evdedor.android.core.views.TaxInfoTestingModule;
import com.evdedor.android.counteroffer.CounterOfferActivity;
import com.evdedor.android.counteroffer.CounterOfferActivity_MembersInjector;
import com.evdedor.android.counteroffer.controller.CounterofferPresenter;
import com.evdedor.android.counteroffer.controller.CounterofferPresenter_MembersInjector;
import com.evdedor.android.createworkmode.CreateWorkModeActivity;
import com.evdedor.android.createworkmode.CreateWorkModeActivity_MembersInjector;
import com.evdedor.android.credentials.EmailValidationActivity;
import com.evdedor.android.credentials.EmailValidationActivity_MembersInjector;
import com.evdedor.android.credentials.ResetPasswordActivity;
import com.evdedor.android.credentials.ResetPasswordActivity_MembersInjector;
import com.evdedor.android.credentials.ResetPasswordRepository;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.credentials.SignInActivity_MembersInjector;
import com.evdedor.android.credentials.SignUpActivity;
import com.evdedor.android.credentials.SignUpActivity_MembersInjector;
import com.evdedor.android.credentials.viewmodel.ResetPasswordViewModel;
import com.evdedor.android.credentials.viewmodel.ResetPasswordViewModel_Factory;
import com.evdedor.android.customfields.CustomFieldsActivity;
import com.evdedor.android.customfields.CustomFieldsActivity_MembersInjector;
import com.evdedor.android.deleteaccount.DeleteAccountRepository;
import com.evdedor.android.deleteaccount.view.DeleteAccountConfirmationFragment;
import com.evdedor.android.deleteaccount.view.DeleteAccountConfirmationFragment_MembersInjector;
import com.evdedor.android.deleteaccount.view.DeleteAccountKickOutFragment;
import com.evdedor.android.deleteaccount.view.DeleteAccountKickOutFragment_MembersInjector;
import com.evdedor.android.deleteaccount.viewmodel.DeleteAccountCeaseViewModel;
import com.evdedor.android.deleteaccount.viewmodel.DeleteAccountCeaseViewModel_Factory;
import com.evdedor.android.deleteaccount.viewmodel.DeleteAccountRequirementViewModel;
import com.evdedor.android.deleteaccount.viewmodel.DeleteAccountRequirementViewModel_Factory;
import com.evdedor.android.featuretoggles.FeatureTogglesDebugActivity;
import com.evdedor.android.featuretoggles.FeatureTogglesDebugActivity_MembersInjector;
import com.evdedor.android.feed.FindWorkCardHolder;
import com.evdedor.android.feed.FindWorkCardHolder_MembersInjector;
import com.evdedor.android.feed.FindWorkFragment;
import com.evdedor.android.feed.FindWorkListFragment;
import com.evdedor.android.feed.FindWorkListFragment_MembersInjector;
import com.evdedor.android.feed.activity.FindWorkFilterActivity;
import com.evdedor.android.feed.activity.FindWorkFilterActivity_MembersInjector;
import com.evdedor.android.funds.FastFundsPaymentActivity;
import com.evdedor.android.funds.FastFundsPaymentActivity_MembersInjector;
import com.evdedor.android.funds.FundsFragment;
import com.evdedor.android.funds.FundsFragment_MembersInjector;
import com.evdedor.android.funds.WithdrawFundsActivity;
import com.evdedor.android.funds.WithdrawFundsActivity_MembersInjector;
import com.evdedor.android.funds.controllers.AutoWithdrawNotificationCardController;
import com.evdedor.android.funds.controllers.AutoWithdrawNotificationCardController_MembersInjector;
import com.evdedor.android.funds.receivables.ReceivablesActivity;
import com.evdedor.android.funds.receivables.ReceivablesActivity_MembersInjector;
import com.evdedor.android.funds.receivables.ReceivablesListFragment;
import com.evdedor.android.funds.receivables.ReceivablesListFragment_MembersInjector;
import com.evdedor.android.home.HomeFragment;
import com.evdedor.android.home.HomeFragment_MembersInjector;
import com.evdedor.android.laborcloud.LaborCloudPendingInvitedActivity;
import com.evdedor.android.laborcloud.LaborCloudPendingInvitedActivity_MembersInjector;
import com.evdedor.android.laborcloud.TalentPoolActivity;
import com.evdedor.android.laborcloud.TalentPoolActivity_MembersInjector;
import com.evdedor.android.laborcloud.controllers.RequirementsCardViewController;
import com.evdedor.android.laborcloud.controllers.RequirementsCardViewController_MembersInjector;
import com.evdedor.android.laborcloud.controllers.TalentPoolJoinButtonController;
import com.evdedor.android.laborcloud.controllers.TalentPoolJoinButtonController_MembersInjector;
import com.evdedor.android.laborcloud.requirements.RequirementsActivity;
import com.evdedor.android.laborcloud.requirements.RequirementsActivity_MembersInjector;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.messages.BaseMessagesActivity;
import com.evdedor.android.messages.BaseMessagesActivity_MembersInjector;
import com.evdedor.android.missingphoneindustry.MissingPhoneIndustryActivity;
import com.evdedor.android.missingphoneindustry.MissingPhoneIndustryActivity_MembersInjector;
import com.evdedor.android.missingphoneindustry.presenter.MissingPhoneIndustryPresenter;
import com.evdedor.android.missingphoneindustry.presenter.MissingPhoneIndustryPresenter_MembersInjector;
import com.evdedor.android.mobilesignature.SignatureDetailsActivity;
import com.evdedor.android.mobilesignature.SignatureDetailsActivity_MembersInjector;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.navigation.StaticTabActivity_MembersInjector;
import com.evdedor.android.onboarding.OnboardingProfileActivity;
import com.evdedor.android.onboarding.OnboardingProfileActivity_MembersInjector;
import com.evdedor.android.onboarding.OnboardingSummaryActivity;
import com.evdedor.android.onboarding.OnboardingSummaryActivity_MembersInjector;
import com.evdedor.android.onboarding.fragment.AddressOnboardingFragment;
import com.evdedor.android.onboarding.fragment.AddressOnboardingFragment_MembersInjector;
import com.evdedor.android.onboarding.fragment.FullNameOnboardingFragment;
import com.evdedor.android.onboarding.fragment.FullNameOnboardingFragment_MembersInjector;
import com.evdedor.android.onboarding.fragment.KycAddressOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycAddressOnboardingFragment_MembersInjector;
import com.evdedor.android.onboarding.fragment.KycSkillsOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycSkillsOnboardingFragment_MembersInjector;
import com.evdedor.android.onboarding.fragment.OnboardingJobTitleFragment;
import com.evdedor.android.onboarding.fragment.OnboardingJobTitleFragment_MembersInjector;
import com.evdedor.android.onboarding.fragment.SkillsOnboardingFragment;
import com.evdedor.android.onboarding.fragment.SkillsOnboardingFragment_MembersInjector;
import com.evdedor.android.onboarding.presenter.KycJobTitleOnboardingPresenter;
import com.evdedor.android.onboarding.presenter.KycJobTitleOnboardingPresenter_MembersInjector;
import com.evdedor.android.onboarding.presenter.KycNamePhoneOnboardingPresenter;
import com.evdedor.android.onboarding.presenter.KycNamePhoneOnboardingPresenter_MembersInjector;
import com.evdedor.android.profile.ProfileActivity;
import com.evdedor.android.profile.ProfileActivity_MembersInjector;
import com.evdedor.android.profile.adapters.JobTitleAutoCompleteAdapter;
import com.evdedor.android.profile.adapters.SkillsAutoCompleteAdapter;
import com.evdedor.android.ratereview.RateReviewController;
import com.evdedor.android.recruitingcampaign.LaborCloudDetailsActivity;
import com.evdedor.android.recruitingcampaign.LaborCloudDetailsActivity_MembersInjector;
import com.evdedor.android.recruitingcampaign.LaborCloudDetailsViewModel;
import com.evdedor.android.recruitingcampaign.LaborCloudDetailsViewModel_Factory;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment_MembersInjector;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignRepository;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignViewModel;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignViewModel_Factory;
import com.evdedor.android.recruitingcampaign.TaxPaymentDetailsActivity;
import com.evdedor.android.recruitingcampaign.TaxPaymentDetailsActivity_MembersInjector;
import com.evdedor.android.recruitingcampaign.TaxPaymentDetailsViewModel;
import com.evdedor.android.recruitingcampaign.TaxPaymentDetailsViewModel_Factory;
import com.evdedor.android.search.AssignmentCardSearchListFragment;
import com.evdedor.android.search.AssignmentCardSearchListFragment_MembersInjector;
import com.evdedor.android.settings.SettingsActivity;
import com.evdedor.android.settings.SettingsActivity_MembersInjector;
import com.evdedor.android.settings.enableremoteaccess.viewmodel.EnableRemoteAccessSettingViewModel;
import com.evdedor.android.settings.enableremoteaccess.viewmodel.EnableRemoteAccessSettingViewModel_MembersInjector;
import com.evdedor.android.taxpayment.TaxPaymentLandingBaseActivity;
import com.evdedor.android.taxpayment.TaxPaymentLandingBaseActivity_MembersInjector;
import com.evdedor.android.taxpayment.adapters.BankRoutingAutoCompleteAdapter;
import com.evdedor.android.taxpayment.adapters.TransitNumberAutoCompleteAdapter;
import com.evdedor.android.taxpayment.payment.AddBankActivity;
import com.evdedor.android.taxpayment.payment.AddBankActivity_MembersInjector;
import com.evdedor.android.taxpayment.payment.AddPayPalActivity;
import com.evdedor.android.taxpayment.payment.AddPayPalActivity_MembersInjector;
import com.evdedor.android.taxpayment.payment.EditAutoWithdrawalAccountActivity;
import com.evdedor.android.taxpayment.payment.EditAutoWithdrawalAccountActivity_MembersInjector;
import com.evdedor.android.taxpayment.payment.HyperwalletConsentActivity;
import com.evdedor.android.taxpayment.payment.HyperwalletConsentActivity_MembersInjector;
import com.evdedor.android.taxpayment.payment.HyperwalletFormActivity;
import com.evdedor.android.taxpayment.payment.HyperwalletFormActivity_MembersInjector;
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity;
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity_MembersInjector;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawInfoCardController;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawInfoCardController_MembersInjector;
import com.evdedor.android.taxpayment.tax.AddTaxActivity;
import com.evdedor.android.taxpayment.tax.AddTaxActivity_MembersInjector;
import com.evdedor.android.taxpayment.tax.CDNBusinessAddTaxController;
import com.evdedor.android.taxpayment.tax.CDNBusinessAddTaxController_MembersInjector;
import com.evdedor.android.taxpayment.tax.CDNIndividualAddTaxController;
import com.evdedor.android.taxpayment.tax.CDNIndividualAddTaxController_MembersInjector;
import com.evdedor.android.taxpayment.tax.OtherBusinessAddTaxController;
import com.evdedor.android.taxpayment.tax.OtherBusinessAddTaxController_MembersInjector;
import com.evdedor.android.taxpayment.tax.TaxAddSelectorActivity;
import com.evdedor.android.taxpayment.tax.TaxAddSelectorActivity_MembersInjector;
import com.evdedor.android.taxpayment.tax.TaxInfoDeliveryActivity;
import com.evdedor.android.taxpayment.tax.TaxInfoDeliveryActivity_MembersInjector;
import com.evdedor.android.taxpayment.tax.TaxInfoPreviewActivity;
import com.evdedor.android.taxpayment.tax.TaxInfoPreviewActivity_MembersInjector;
import com.evdedor.android.taxpayment.tax.TaxInfoSignatureActivity;
import com.evdedor.android.taxpayment.tax.TaxInfoSignatureActivity_MembersInjector;
import com.evdedor.android.timelog.controllers.TimeLogViewController;
import com.evdedor.android.timelog.controllers.TimeLogViewController_MembersInjector;
import com.evdedor.android.twofactorauthentication.BaseTFALandingActivity;
import com.evdedor.android.twofactorauthentication.BaseTFALandingActivity_MembersInjector;
import com.evdedor.android.twofactorauthentication.TFARecoveryActivity;
import com.evdedor.android.twofactorauthentication.TFARecoveryActivity_MembersInjector;
import com.evdedor.android.twofactorauthentication.TFASetupActivity;
import com.evdedor.android.twofactorauthentication.TFASetupActivity_MembersInjector;
import com.evdedor.android.twofactorauthentication.TFASignInActivity;
import com.evdedor.android.twofactorauthentication.TFASignInActivity_MembersInjector;
import com.evdedor.android.twofactorauthentication.fragments.TFARecoveryCodesFragment;
import com.evdedor.android.twofactorauthentication.fragments.TFARecoveryCodesFragment_MembersInjector;
import com.evdedor.android.twofactorauthentication.fragments.TFAVerifyCodeFragment;
import com.evdedor.android.twofactorauthentication.fragments.TFAVerifyCodeFragment_MembersInjector;
import com.evdedor.android.usernotifications.UserNotificationsFragment;
import com.evdedor.android.usernotifications.UserNotificationsFragment_MembersInjector;
import com.evdedor.android.whatnew.CovidActivity;
import com.evdedor.android.whatnew.CovidActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point whose only member is the static factory accessor; the class itself keeps no state.
 */
public final class DaggerAppComponent {
  /**
   * Returns a new Factory on each call. Calling create on it twice yields two separate components,
   * each with its own database, HTTP client and service singletons, so objects injected from
   * different components do not share them.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Takes the application Context as the only runtime input. All four modules are built here with
   * their no-argument constructors, so a caller never supplies or shares module instances.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context applicationContextParam) {
      // A null Context fails here with NullPointerException before any module or provider exists.
      // Without this check the failure would surface later, when the database or HTTP client first
      // asks for the Context.
      Preconditions.checkNotNull(applicationContextParam);
      // The modules are passed in the constructor's parameter order. The returned AppComponentImpl
      // has its providers wired but has built none of their objects yet.
      return new AppComponentImpl(new AppModule(), new DataModule(), new NetworkModule(), new RepositoryModule(), applicationContextParam);
    }
  }

  /**
   * Holds one provider field per binding. Providers wrapped in DoubleCheck cache their first
   * result for the lifetime of this component. The repository and view model providers are not
   * wrapped, so each get() on them calls the module method or the constructor again.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the Context passed to create, and every get() returns that same object. It feeds the
     * database, OkHttpClient, RateReviewController and tax payment details view model providers.
     */
    private Provider<Context> applicationContextProvider;

    /**
     * Cached database for this component, built from DataModule and the Context on first request.
     * Both database() and the database service hand out this one object.
     */
    private Provider<EvdeDorDatabase> providesDatabaseProvider;

    /**
     * Authenticator for the shared OkHttpClient, built from the network module and the
     * failed-authentication listener. Asking for the client therefore also builds the listener.
     */
    private Provider<Authenticator> providesAuthenticatorProvider;

    /**
     * Listener passed only to the authenticator. No injector in this class reads it directly, so
     * it comes into existence only as part of the HTTP client chain.
     */
    private Provider<FailedAuthenticationListener> providesListenerProvider;

    /**
     * Retrofit built on the cached OkHttpClient. The main and V3 API services and EvdeDorService
     * all receive this same Retrofit object.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * The one OkHttpClient per component. Besides feeding Retrofit, it goes to the V3 and Rx3 API
     * services and is injected directly into WebViewActivity.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Main API service, created from the shared Retrofit and consumed by EvdeDorService.
     */
    private Provider<EvdeDorAPIService> provideAPIServiceProvider;

    /**
     * V3 API service. Unlike the main service it receives both Retrofit and the raw OkHttpClient.
     */
    private Provider<EvdeDorV3APIService> provideV3APIServiceProvider;

    /**
     * Rx3 API service, built from the OkHttpClient without Retrofit from this graph. All three
     * repository bindings read it, so it is the network dependency behind every view model in the
     * map.
     */
    private Provider<EvdeDorRx3APIService> provideRx3APIServiceProvider;

    /**
     * Database service wrapping the cached database. Several screens and commands receive it next
     * to EvdeDorService, and the delete-account cease view model takes it as well.
     */
    private Provider<EvdeDorDatabaseService> providesDatabaseServiceProvider;

    /**
     * Firebase instance id helper. Within this component only EvdeDorService consumes it.
     */
    private Provider<FirebaseInstanceIdHelper> providesFirebaseInstanceIdHelperProvider;

    /**
     * WMDynatrace instance. Within this component only EvdeDorService consumes it.
     */
    private Provider<WMDynatrace> provideDynatraceProvider;

    /**
     * Cached provider for EvdeDorService. A service field set on one screen and one set on another
     * refer to the same object for as long as they came from this component.
     */
    private Provider<EvdeDorService> providesServiceProvider;

    /**
     * Location handler from the network module, taking nothing else from the graph. Home,
     * assignment details, checkout, find-work, receivables and tax screens all share it.
     */
    private Provider<LocationHandler> provideLocationHandlerProvider;

    /**
     * Single RxBus per component. Every consumer, from the onboarding summary to upload request
     * bodies, holds the same instance.
     */
    private Provider<RxBus> providesRxBusProvider;

    private Provider<Resources> providesResourcesProvider;

    /**
     * Cached remote config, shared by splash, sign-in, payment landing, work mode creation, tax
     * delivery and several other screens and commands.
     */
    private Provider<FirebaseRemoteConfig> providesFirebaseConfigProvider;

    /**
     * RateReviewController built with the application Context. The tab, settings and assignment
     * details activities and RateReviewModule all receive the same instance.
     */
    private Provider<RateReviewController> providesRateReviewControllerProvider;

    /**
     * Unscoped: each get() calls the repository module again over the cached Rx3 service. Three
     * view model bindings draw from it.
     */
    private Provider<RecruitingCampaignRepository> providesRecruitingCampaignRepositoryProvider;

    /**
     * Constructs a new RecruitingCampaignViewModel on each get(). It is reached only through the
     * view model map.
     */
    private Provider<RecruitingCampaignViewModel> recruitingCampaignViewModelProvider;

    /**
     * Constructs a new LaborCloudDetailsViewModel on each get(). It uses the same recruiting
     * campaign repository binding as RecruitingCampaignViewModel, but each construction asks that
     * binding separately.
     */
    private Provider<LaborCloudDetailsViewModel> laborCloudDetailsViewModelProvider;

    /**
     * Unscoped delete-account repository, requested again by each construction of either
     * delete-account view model.
     */
    private Provider<DeleteAccountRepository> providesDeleteAccountRequirementListRepositoryProvider;

    /**
     * New DeleteAccountRequirementViewModel per get(), built over the delete-account repository.
     */
    private Provider<DeleteAccountRequirementViewModel> deleteAccountRequirementViewModelProvider;

    /**
     * New DeleteAccountCeaseViewModel per get().
     */
    private Provider<DeleteAccountCeaseViewModel> deleteAccountCeaseViewModelProvider;

    /**
     * New TaxPaymentDetailsViewModel per get(), built over the recruiting campaign repository and
     * the Context.
     */
    private Provider<TaxPaymentDetailsViewModel> taxPaymentDetailsViewModelProvider;

    /**
     * Unscoped reset-password repository over the Rx3 service.
     */
    private Provider<ResetPasswordRepository> providesResetPasswordRepositoryProvider;

    /**
     * New ResetPasswordViewModel per get().
     */
    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    /**
     * Provider of a map from view model class to that class's provider. The map holds exactly the
     * six entries put in initialize.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached ViewModelFactory wrapping the map. Every screen that takes a ViewModelFactory gets
     * this one object.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Every provider is wired eagerly in initialize, but no object is built until some provider's
     * get() is first called. A component therefore costs little to create. The first injection
     * that asks for EvdeDorService pays for building the database, HTTP client, Retrofit and
     * API services it depends on.
     */
    private AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam,
        NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam,
        Context applicationContextParam) {
      initialize(appModuleParam, dataModuleParam, networkModuleParam, repositoryModuleParam, applicationContextParam);
    }

    /**
     * Unchecked warnings come from the raw Provider casts used to fill the view model map. Each
     * create call captures the provider field values passed to it at that moment. If the
     * assignments were reordered so that a field is read before it is assigned, the consumer would
     * capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
        final NetworkModule networkModuleParam, final RepositoryModule repositoryModuleParam,
        final Context applicationContextParam) {
      // The Context is wrapped first because the database, HTTP client, RateReviewController and
      // tax view model providers all read it.
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // DoubleCheck turns the module factory into a caching provider. The first get() calls the
      // module and stores the result, and later calls return the stored object. Concurrent first
      // calls are serialised, so only one database is built.
      this.providesDatabaseProvider = DoubleCheck.provider(DataModule_ProvidesDatabaseFactory.create(dataModuleParam, applicationContextProvider));
      // The listener must be assigned before the authenticator provider, which captures it on the
      // next line.
      this.providesListenerProvider = DoubleCheck.provider(BaseNetworkModule_ProvidesListenerFactory.create(networkModuleParam));
      // The authenticator depends on the listener. Both are lazy, so neither is built until the
      // OkHttpClient is requested.
      this.providesAuthenticatorProvider = DoubleCheck.provider(BaseNetworkModule_ProvidesAuthenticatorFactory.create(networkModuleParam, providesListenerProvider));
      // Example: the first get() on the client calls get() on the authenticator, which calls get()
      // on the listener. That builds listener, authenticator and client in that order. A second
      // get() returns the cached client without touching either dependency.
      this.providesOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, applicationContextProvider, providesAuthenticatorProvider));
      // Retrofit is built on the shared OkHttpClient and must be assigned before the API services
      // and EvdeDorService, which all capture this provider.
      this.provideRetrofitProvider = DoubleCheck.provider(BaseNetworkModule_ProvideRetrofitFactory.create(networkModuleParam, providesOkHttpClientProvider));
      // Reads the cached Retrofit, so requests through this service go over the same OkHttpClient
      // and authenticator as the others.
      this.provideAPIServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAPIServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      // Takes Retrofit and the raw client, so it has to come after both assignments.
      this.provideV3APIServiceProvider = DoubleCheck.provider(NetworkModule_ProvideV3APIServiceFactory.create(networkModuleParam, provideRetrofitProvider, providesOkHttpClientProvider));
      // Needs only the client. It is assigned before the three repository providers that capture
      // it.
      this.provideRx3APIServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRx3APIServiceFactory.create(networkModuleParam, providesOkHttpClientProvider));
      // Captures the cached database provider, so the database service and database() hand out the
      // same database object.
      this.providesDatabaseServiceProvider = DoubleCheck.provider(DataModule_ProvidesDatabaseServiceFactory.create(dataModuleParam, providesDatabaseProvider));
      // Has no dependencies. It must be assigned before EvdeDorService, which captures it.
      this.providesFirebaseInstanceIdHelperProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseInstanceIdHelperFactory.create(appModuleParam));
      // Has no dependencies. It must be assigned before EvdeDorService, which captures it.
      this.provideDynatraceProvider = DoubleCheck.provider(AppModule_ProvideDynatraceFactory.create(appModuleParam));
      // EvdeDorService gathers six singletons: the main and V3 API services, the database
      // service, Retrofit, the Firebase instance id helper and WMDynatrace. All six must already
      // be assigned at this point. It is the dependency most injectors below ask for, so its first
      // get() triggers construction of that whole chain.
      this.providesServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesServiceFactory.create(networkModuleParam, provideAPIServiceProvider, provideV3APIServiceProvider, providesDatabaseServiceProvider, provideRetrofitProvider, providesFirebaseInstanceIdHelperProvider, provideDynatraceProvider));
      // The location handler, RxBus, Resources and remote config providers take nothing from the
      // graph, so their order among themselves has no effect.
      this.provideLocationHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideLocationHandlerFactory.create(networkModuleParam));
      this.providesRxBusProvider = DoubleCheck.provider(AppModule_ProvidesRxBusFactory.create(appModuleParam));
      this.providesResourcesProvider = DoubleCheck.provider(AppModule_ProvidesResourcesFactory.create(appModuleParam));
      this.providesFirebaseConfigProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseConfigFactory.create(appModuleParam));
      // Reads the Context provider assigned at the start.
      this.providesRateReviewControllerProvider = DoubleCheck.provider(AppModule_ProvidesRateReviewControllerFactory.create(appModuleParam, applicationContextProvider));
      // Not wrapped in DoubleCheck, so each get() invokes the repository module again with the
      // cached Rx3 service.
      this.providesRecruitingCampaignRepositoryProvider = RepositoryModule_ProvidesRecruitingCampaignRepositoryFactory.create(repositoryModuleParam, provideRx3APIServiceProvider);
      // View model factories build a new instance per get(). Recruiting campaign and labor cloud
      // details take the same repository provider, so building one of each calls the repository
      // module twice.
      this.recruitingCampaignViewModelProvider = RecruitingCampaignViewModel_Factory.create(providesRecruitingCampaignRepositoryProvider);
      this.laborCloudDetailsViewModelProvider = LaborCloudDetailsViewModel_Factory.create(providesRecruitingCampaignRepositoryProvider);
      // Same pattern for delete-account: an unscoped repository over the shared Rx3 service.
      this.providesDeleteAccountRequirementListRepositoryProvider = RepositoryModule_ProvidesDeleteAccountRequirementListRepositoryFactory.create(repositoryModuleParam, provideRx3APIServiceProvider);
      // The requirement view model takes only the delete-account repository.
      this.deleteAccountRequirementViewModelProvider = DeleteAccountRequirementViewModel_Factory.create(providesDeleteAccountRequirementListRepositoryProvider);
      // Mixes one fresh repository with the shared database service and shared EvdeDorService
      // singletons.
      this.deleteAccountCeaseViewModelProvider = DeleteAccountCeaseViewModel_Factory.create(providesDatabaseServiceProvider, providesServiceProvider, providesDeleteAccountRequirementListRepositoryProvider);
      // Pairs a repository from the recruiting campaign binding with the application Context.
      this.taxPaymentDetailsViewModelProvider = TaxPaymentDetailsViewModel_Factory.create(providesRecruitingCampaignRepositoryProvider, applicationContextProvider);
      // Reset-password repository, also unscoped and also over the shared Rx3 service.
      this.providesResetPasswordRepositoryProvider = RepositoryModule_ProvidesResetPasswordRepositoryFactory.create(repositoryModuleParam, provideRx3APIServiceProvider);
      // Combines the shared EvdeDorService with a fresh reset-password repository.
      this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(providesServiceProvider, providesResetPasswordRepositoryProvider);
      // The builder is sized for the six entries below. Each provider is cast to raw Provider
      // because a Provider of a concrete view model is not a Provider<ViewModel> under Java's
      // invariant generics. The values only hand out view model objects, so the cast holds at
      // runtime. Keys are exact classes: ResetPasswordViewModel.class finds the reset-password
      // provider, while a class not listed has no entry.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
          .put(RecruitingCampaignViewModel.class, (Provider) recruitingCampaignViewModelProvider)
          .put(LaborCloudDetailsViewModel.class, (Provider) laborCloudDetailsViewModelProvider)
          .put(DeleteAccountRequirementViewModel.class, (Provider) deleteAccountRequirementViewModelProvider)
          .put(DeleteAccountCeaseViewModel.class, (Provider) deleteAccountCeaseViewModelProvider)
          .put(TaxPaymentDetailsViewModel.class, (Provider) taxPaymentDetailsViewModelProvider)
          .put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider)
          .build();
      // Wrapped in DoubleCheck so that all screens share one factory. The factory receives the map
      // provider, whose values are the unscoped view model providers assigned above.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Returns the cached database. The first call builds it from the application Context, and
     * every later call, as well as the database service, reuses that object.
     */
    @Override
    public EvdeDorDatabase database() {
      return providesDatabaseProvider.get();
    }

    /**
     * Returns the shared EvdeDorService singleton. The first call builds the whole network and
     * database chain it depends on.
     */
    @Override
    public EvdeDorService service() {
      return providesServiceProvider.get();
    }

    /**
     * Sets no members and touches no provider, so this call builds nothing. The same holds for the
     * next four overloads.
     */
    @Override
    public void inject(ABTestingModule module) {
    }

    @Override
    public void inject(FeatureTogglesModule module) {
    }

    @Override
    public void inject(OnboardingTestingModule module) {
    }

    @Override
    public void inject(TaxInfoTestingModule module) {
    }

    @Override
    public void inject(FindWorkFragment fragment) {
    }

    /**
     * Java picks an inject overload by the argument's declared type, so a caller must pass each
     * object typed as its own class. These public overloads only delegate to private helpers and
     * drop the instance those helpers return.
     */
    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    @Override
    public void inject(AssignmentCardFragment fragment) {
      injectAssignmentCardFragment(fragment);
    }

    @Override
    public void inject(StaticTabActivity activity) {
      injectStaticTabActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(EnableRemoteAccessSettingViewModel viewModel) {
      injectEnableRemoteAccessSettingViewModel(viewModel);
    }

    @Override
    public void inject(AssignmentDetailsActivity activity) {
      injectAssignmentDetailsActivity(activity);
    }

    @Override
    public void inject(AssignmentDetailsSummaryFragment fragment) {
      injectAssignmentDetailsSummaryFragment(fragment);
    }

    @Override
    public void inject(AssignmentDetailsRequirementsFragment fragment) {
      injectAssignmentDetailsRequirementsFragment(fragment);
    }

    @Override
    public void inject(AssignmentDetailsDeliverablesFragment fragment) {
      injectAssignmentDetailsDeliverablesFragment(fragment);
    }

    @Override
    public void inject(SignatureDetailsActivity activity) {
      injectSignatureDetailsActivity(activity);
    }

    @Override
    public void inject(CustomFieldsActivity activity) {
      injectCustomFieldsActivity(activity);
    }

    @Override
    public void inject(RescheduleActivity activity) {
      injectRescheduleActivity(activity);
    }

    @Override
    public void inject(PaymentIncreaseActivity activity) {
      injectPaymentIncreaseActivity(activity);
    }

    @Override
    public void inject(CheckoutActivity activity) {
      injectCheckoutActivity(activity);
    }

    @Override
    public void inject(BaseMessagesActivity activity) {
      injectBaseMessagesActivity(activity);
    }

    @Override
    public void inject(WorkSummaryActivity activity) {
      injectWorkSummaryActivity(activity);
    }

    @Override
    public void inject(RateReviewModule module) {
      injectRateReviewModule(module);
    }

    @Override
    public void inject(WithdrawFundsActivity activity) {
      injectWithdrawFundsActivity(activity);
    }

    @Override
    public void inject(FindWorkListFragment fragment) {
      injectFindWorkListFragment(fragment);
    }

    @Override
    public void inject(FindWorkFilterActivity activity) {
      injectFindWorkFilterActivity(activity);
    }

    @Override
    public void inject(FindWorkCardHolder holder) {
      injectFindWorkCardHolder(holder);
    }

    @Override
    public void inject(CounterOfferActivity activity) {
      injectCounterOfferActivity(activity);
    }

    @Override
    public void inject(FirebaseServiceHelper helper) {
      injectFirebaseServiceHelper(helper);
    }

    @Override
    public void inject(DeclineCommand command) {
      injectDeclineCommand(command);
    }

    @Override
    public void inject(AcceptCommand command) {
      injectAcceptCommand(command);
    }

    @Override
    public void inject(ApplyCommand command) {
      injectApplyCommand(command);
    }

    @Override
    public void inject(UnFavouriteCommand command) {
      injectUnFavouriteCommand(command);
    }

    @Override
    public void inject(FavouriteCommand command) {
      injectFavouriteCommand(command);
    }

    @Override
    public void inject(WithdrawCommand command) {
      injectWithdrawCommand(command);
    }

    @Override
    public void inject(AddLabelActivity activity) {
      injectAddLabelActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(FastFundsPaymentActivity activity) {
      injectFastFundsPaymentActivity(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @Override
    public void inject(EmailValidationActivity activity) {
      injectEmailValidationActivity(activity);
    }

    @Override
    public void inject(SkillsAutoCompleteAdapter adapter) {
      injectSkillsAutoCompleteAdapter(adapter);
    }

    @Override
    public void inject(JobTitleAutoCompleteAdapter adapter) {
      injectJobTitleAutoCompleteAdapter(adapter);
    }

    @Override
    public void inject(KycSkillsOnboardingFragment fragment) {
      injectKycSkillsOnboardingFragment(fragment);
    }

    @Override
    public void inject(OnboardingSummaryActivity activity) {
      injectOnboardingSummaryActivity(activity);
    }

    @Override
    public void inject(OnboardingProfileActivity activity) {
      injectOnboardingProfileActivity(activity);
    }

    @Override
    public void inject(TaxPaymentLandingBaseActivity activity) {
      injectTaxPaymentLandingBaseActivity(activity);
    }

    @Override
    public void inject(TaxInfoSignatureActivity activity) {
      injectTaxInfoSignatureActivity(activity);
    }

    @Override
    public void inject(TaxInfoPreviewActivity activity) {
      injectTaxInfoPreviewActivity(activity);
    }

    @Override
    public void inject(CDNIndividualAddTaxController controller) {
      injectCDNIndividualAddTaxController(controller);
    }

    @Override
    public void inject(CDNBusinessAddTaxController controller) {
      injectCDNBusinessAddTaxController(controller);
    }

    @Override
    public void inject(OtherBusinessAddTaxController controller) {
      injectOtherBusinessAddTaxController(controller);
    }

    @Override
    public void inject(PaymentLandingActivity activity) {
      injectPaymentLandingActivity(activity);
    }

    @Override
    public void inject(AddBankActivity activity) {
      injectAddBankActivity(activity);
    }

    @Override
    public void inject(BankRoutingAutoCompleteAdapter adapter) {
      injectBankRoutingAutoCompleteAdapter(adapter);
    }

    @Override
    public void inject(TransitNumberAutoCompleteAdapter adapter) {
      injectTransitNumberAutoCompleteAdapter(adapter);
    }

    @Override
    public void inject(AddPayPalActivity activity) {
      injectAddPayPalActivity(activity);
    }

    @Override
    public void inject(DeliverableView view) {
      injectDeliverableView(view);
    }

    @Override
    public void inject(CancelAssignmentActivity activity) {
      injectCancelAssignmentActivity(activity);
    }

    @Override
    public void inject(FileUploadRequestBody fileUploadRequestBody) {
      injectFileUploadRequestBody(fileUploadRequestBody);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(AssignmentDetailsDescriptionFragment fragment) {
      injectAssignmentDetailsDescriptionFragment(fragment);
    }

    @Override
    public void inject(CompanyFollowButtonController controller) {
      injectCompanyFollowButtonController(controller);
    }

    @Override
    public void inject(CompanyViewController controller) {
      injectCompanyViewController(controller);
    }

    @Override
    public void inject(TimeLogViewController controller) {
      injectTimeLogViewController(controller);
    }

    @Override
    public void inject(TalentPoolActivity activity) {
      injectTalentPoolActivity(activity);
    }

    @Override
    public void inject(RequirementsCardViewController controller) {
      injectRequirementsCardViewController(controller);
    }

    @Override
    public void inject(TalentPoolJoinButtonController controller) {
      injectTalentPoolJoinButtonController(controller);
    }

    @Override
    public void inject(CreateWorkModeActivity activity) {
      injectCreateWorkModeActivity(activity);
    }

    @Override
    public void inject(LaborCloudPendingInvitedActivity activity) {
      injectLaborCloudPendingInvitedActivity(activity);
    }

    @Override
    public void inject(FundsFragment fragment) {
      injectFundsFragment(fragment);
    }

    @Override
    public void inject(ReceivablesListFragment fragment) {
      injectReceivablesListFragment(fragment);
    }

    @Override
    public void inject(RescheduleNotificationController controller) {
      injectRescheduleNotificationController(controller);
    }

    @Override
    public void inject(RescheduleDeclineActivity activity) {
      injectRescheduleDeclineActivity(activity);
    }

    @Override
    public void inject(BulkDeclineCommand command) {
      injectBulkDeclineCommand(command);
    }

    @Override
    public void inject(ReceivablesActivity activity) {
      injectReceivablesActivity(activity);
    }

    @Override
    public void inject(AssignmentDetailsBundleListFragment fragment) {
      injectAssignmentDetailsBundleListFragment(fragment);
    }

    @Override
    public void inject(TaxInfoDeliveryActivity activity) {
      injectTaxInfoDeliveryActivity(activity);
    }

    @Override
    public void inject(TFARecoveryCodesFragment fragment) {
      injectTFARecoveryCodesFragment(fragment);
    }

    @Override
    public void inject(BaseTFALandingActivity activity) {
      injectBaseTFALandingActivity(activity);
    }

    @Override
    public void inject(TFAVerifyCodeFragment fragment) {
      injectTFAVerifyCodeFragment(fragment);
    }

    @Override
    public void inject(TFASignInActivity activity) {
      injectTFASignInActivity(activity);
    }

    @Override
    public void inject(TFASetupActivity activity) {
      injectTFASetupActivity(activity);
    }

    @Override
    public void inject(TFARecoveryActivity activity) {
      injectTFARecoveryActivity(activity);
    }

    @Override
    public void inject(HyperwalletConsentActivity activity) {
      injectHyperwalletConsentActivity(activity);
    }

    @Override
    public void inject(HyperwalletFormActivity activity) {
      injectHyperwalletFormActivity(activity);
    }

    @Override
    public void inject(UserNotificationsFragment fragment) {
      injectUserNotificationsFragment(fragment);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    @Override
    public void inject(RequirementsActivity activity) {
      injectRequirementsActivity(activity);
    }

    @Override
    public void inject(AssignmentCardSearchListFragment fragment) {
      injectAssignmentCardSearchListFragment(fragment);
    }

    @Override
    public void inject(FeatureTogglesDebugActivity activity) {
      injectFeatureTogglesDebugActivity(activity);
    }

    @Override
    public void inject(PartsAutoCompleteAdapter adapter) {
      injectPartsAutoCompleteAdapter(adapter);
    }

    @Override
    public void inject(BackgroundCheckLandingActivity activity) {
      injectBackgroundCheckLandingActivity(activity);
    }

    @Override
    public void inject(AddPartActivity activity) {
      injectAddPartActivity(activity);
    }

    @Override
    public void inject(OrderEmergencyPartActivity activity) {
      injectOrderEmergencyPartActivity(activity);
    }

    @Override
    public void inject(BackgroundCheckActivity activity) {
      injectBackgroundCheckActivity(activity);
    }

    @Override
    public void inject(BackgroundCheckPaymentFragment fragment) {
      injectBackgroundCheckPaymentFragment(fragment);
    }

    @Override
    public void inject(AutoWithdrawInfoCardController controller) {
      injectAutoWithdrawInfoCardController(controller);
    }

    @Override
    public void inject(AutoWithdrawActivity activity) {
      injectAutoWithdrawActivity(activity);
    }

    @Override
    public void inject(AutoWithdrawNotificationCardController controller) {
      injectAutoWithdrawNotificationCardController(controller);
    }

    @Override
    public void inject(PaymentOptionsController controller) {
      injectPaymentOptionsController(controller);
    }

    @Override
    public void inject(CounterofferPresenter presenter) {
      injectCounterofferPresenter(presenter);
    }

    @Override
    public void inject(CounterOfferCommand command) {
      injectCounterOfferCommand(command);
    }

    @Override
    public void inject(CovidActivity activity) {
      injectCovidActivity(activity);
    }

    @Override
    public void inject(KycAddressOnboardingFragment fragment) {
      injectKycAddressOnboardingFragment(fragment);
    }

    /**
     * Injected inline rather than through a private helper. The effect is the same single service
     * assignment.
     */
    @Override
    public void inject(FullNameOnboardingFragment fragment) {
      FullNameOnboardingFragment_MembersInjector.injectService(fragment, providesServiceProvider.get());
    }

    @Override
    public void inject(OnboardingJobTitleFragment fragment) {
      OnboardingJobTitleFragment_MembersInjector.injectService(fragment, providesServiceProvider.get());
    }

    /**
     * Sets the service first and then the location handler. Both are independent cached
     * singletons.
     */
    @Override
    public void inject(AddressOnboardingFragment fragment) {
      AddressOnboardingFragment_MembersInjector.injectService(fragment, providesServiceProvider.get());
      AddressOnboardingFragment_MembersInjector.injectLocationHandler(fragment, provideLocationHandlerProvider.get());
    }

    @Override
    public void inject(SkillsOnboardingFragment fragment) {
      SkillsOnboardingFragment_MembersInjector.injectService(fragment, providesServiceProvider.get());
    }

    /**
     * Onboarding presenters are injected like screens: the shared service goes into a member
     * field.
     */
    @Override
    public void inject(KycNamePhoneOnboardingPresenter presenter) {
      injectKycNamePhoneOnboardingPresenter(presenter);
    }

    @Override
    public void inject(KycJobTitleOnboardingPresenter presenter) {
      injectKycJobTitleOnboardingPresenter(presenter);
    }

    @Override
    public void inject(MissingPhoneIndustryPresenter presenter) {
      injectMissingPhoneIndustryPresenter(presenter);
    }

    @Override
    public void inject(MissingPhoneIndustryActivity activity) {
      injectMissingPhoneIndustryActivity(activity);
    }

    /**
     * The screens from here that take a ViewModelFactory all get the one cached factory. None of
     * them receives a view model object directly.
     */
    @Override
    public void inject(RecruitingCampaignFragment fragment) {
      injectRecruitingCampaignFragment(fragment);
    }

    @Override
    public void inject(LaborCloudDetailsActivity activity) {
      injectLaborCloudDetailsActivity(activity);
    }

    @Override
    public void inject(TaxPaymentDetailsActivity activity) {
      injectTaxPaymentDetailsActivity(activity);
    }

    /**
     * Tax addition needs only the location handler.
     */
    @Override
    public void inject(AddTaxActivity activity) {
      injectAddTaxActivity(activity);
    }

    @Override
    public void inject(TaxAddSelectorActivity activity) {
      injectTaxAddSelectorActivity(activity);
    }

    @Override
    public void inject(EditAutoWithdrawalAccountActivity activity) {
      injectEditAutoWithdrawalAccountActivity(activity);
    }

    /**
     * The confirmation fragment gets the database service directly and also the factory. The cease
     * view model reached through that factory is built over the same cached database service.
     */
    @Override
    public void inject(DeleteAccountConfirmationFragment fragment) {
      injectDeleteAccountConfirmationFragment(fragment);
    }

    @Override
    public void inject(DeleteAccountKickOutFragment fragment) {
      injectDeleteAccountKickOutFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    /**
     * Takes only EvdeDorService. If this is the component's first service request, that single
     * get() builds the database, HTTP client, Retrofit and API services before it returns.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The service is fetched before remote config. The two are independent cached providers, so
     * either order yields the same objects.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      SignInActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      SignInActivity_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * Base-class injector, also applied by the find-work and search list helpers. It sets the
     * service and the database service from the shared singletons.
     */
    private AssignmentCardFragment injectAssignmentCardFragment(AssignmentCardFragment instance) {
      AssignmentCardFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      AssignmentCardFragment_MembersInjector.injectDbService(instance, providesDatabaseServiceProvider.get());
      return instance;
    }

    /**
     * The tab activity gets the service plus RateReviewController, the same controller the
     * settings and assignment details screens receive.
     */
    private StaticTabActivity injectStaticTabActivity(StaticTabActivity instance) {
      StaticTabActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      StaticTabActivity_MembersInjector.injectRateReviewController(instance, providesRateReviewControllerProvider.get());
      return instance;
    }

    /**
     * Settings receives the same pair as the tab activity: the service first, then the cached
     * RateReviewController.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      SettingsActivity_MembersInjector.injectRateReviewController(instance, providesRateReviewControllerProvider.get());
      return instance;
    }

    /**
     * This view model is filled by member injection rather than through the view model map. It
     * gets the shared service, not a new one.
     */
    private EnableRemoteAccessSettingViewModel injectEnableRemoteAccessSettingViewModel(
        EnableRemoteAccessSettingViewModel instance) {
      EnableRemoteAccessSettingViewModel_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Sets three independent singletons. RateReviewController is stored under the member named
     * controller.
     */
    private AssignmentDetailsActivity injectAssignmentDetailsActivity(
        AssignmentDetailsActivity instance) {
      AssignmentDetailsActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      AssignmentDetailsActivity_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      AssignmentDetailsActivity_MembersInjector.injectController(instance, providesRateReviewControllerProvider.get());
      return instance;
    }

    /**
     * Summary, requirements, deliverables, description and bundle list fragments are all handed to
     * AssignmentDetailsFragment_MembersInjector, so for each of them the service lands in that
     * injector's base member.
     */
    private AssignmentDetailsSummaryFragment injectAssignmentDetailsSummaryFragment(
        AssignmentDetailsSummaryFragment instance) {
      AssignmentDetailsFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Same base-member service injection as the summary fragment. The requirements fragment gets
     * no fields of its own here.
     */
    private AssignmentDetailsRequirementsFragment injectAssignmentDetailsRequirementsFragment(
        AssignmentDetailsRequirementsFragment instance) {
      AssignmentDetailsFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The deliverables fragment likewise receives only the base-member service.
     */
    private AssignmentDetailsDeliverablesFragment injectAssignmentDetailsDeliverablesFragment(
        AssignmentDetailsDeliverablesFragment instance) {
      AssignmentDetailsFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Signature details takes only the service.
     */
    private SignatureDetailsActivity injectSignatureDetailsActivity(SignatureDetailsActivity instance) {
      SignatureDetailsActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Custom fields takes only the service.
     */
    private CustomFieldsActivity injectCustomFieldsActivity(CustomFieldsActivity instance) {
      CustomFieldsActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Reschedule takes only the service. The decline variant of rescheduling has its own helper
     * further down.
     */
    private RescheduleActivity injectRescheduleActivity(RescheduleActivity instance) {
      RescheduleActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Payment increase takes only the service.
     */
    private PaymentIncreaseActivity injectPaymentIncreaseActivity(PaymentIncreaseActivity instance) {
      PaymentIncreaseActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Checkout gets the location handler in addition to the service. The handler has no graph
     * inputs, so its first get() costs only its own construction.
     */
    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      CheckoutActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      CheckoutActivity_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      return instance;
    }

    /**
     * Any object passed through this overload typed as BaseMessagesActivity gets only this one
     * service field.
     */
    private BaseMessagesActivity injectBaseMessagesActivity(BaseMessagesActivity instance) {
      BaseMessagesActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Work summary takes only the service.
     */
    private WorkSummaryActivity injectWorkSummaryActivity(WorkSummaryActivity instance) {
      WorkSummaryActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * RateReviewModule receives only RateReviewController, which depends on the Context alone.
     * Injecting it therefore never builds EvdeDorService or the network chain.
     */
    private RateReviewModule injectRateReviewModule(RateReviewModule instance) {
      RateReviewModule_MembersInjector.injectController(instance, providesRateReviewControllerProvider.get());
      return instance;
    }

    /**
     * Withdraw funds takes only the service.
     */
    private WithdrawFundsActivity injectWithdrawFundsActivity(WithdrawFundsActivity instance) {
      WithdrawFundsActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Sets five fields: the base-class service and database service, then the subclass's own
     * copies and the location handler. Both service fields refer to one EvdeDorService and both
     * database fields to one database service, because every get() on a cached provider returns
     * the same object. Passing this fragment typed as AssignmentCardFragment would select the
     * other overload and skip the subclass fields.
     */
    private FindWorkListFragment injectFindWorkListFragment(FindWorkListFragment instance) {
      AssignmentCardFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      AssignmentCardFragment_MembersInjector.injectDbService(instance, providesDatabaseServiceProvider.get());
      FindWorkListFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      FindWorkListFragment_MembersInjector.injectDbService(instance, providesDatabaseServiceProvider.get());
      FindWorkListFragment_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      return instance;
    }

    /**
     * The filter activity needs only the location handler, so injecting it does not build
     * EvdeDorService.
     */
    private FindWorkFilterActivity injectFindWorkFilterActivity(FindWorkFilterActivity instance) {
      FindWorkFilterActivity_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      return instance;
    }

    /**
     * The card holder takes the service under the member name evdeDorService rather than
     * service.
     */
    private FindWorkCardHolder injectFindWorkCardHolder(FindWorkCardHolder instance) {
      FindWorkCardHolder_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      FindWorkCardHolder_MembersInjector.injectDbService(instance, providesDatabaseServiceProvider.get());
      return instance;
    }

    /**
     * The counter offer activity takes only the service. The counter offer presenter and command
     * are injected through their own overloads.
     */
    private CounterOfferActivity injectCounterOfferActivity(CounterOfferActivity instance) {
      CounterOfferActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The Firebase service helper gets the shared service. EvdeDorService itself captures the
     * Firebase instance id helper, so that helper is built on the first service request too.
     */
    private FirebaseServiceHelper injectFirebaseServiceHelper(FirebaseServiceHelper instance) {
      FirebaseServiceHelper_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Decline, accept, apply and withdraw commands each take only the service, through their own
     * member injectors.
     */
    private DeclineCommand injectDeclineCommand(DeclineCommand instance) {
      DeclineCommand_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Accept takes only the service.
     */
    private AcceptCommand injectAcceptCommand(AcceptCommand instance) {
      AcceptCommand_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Apply takes only the service.
     */
    private ApplyCommand injectApplyCommand(ApplyCommand instance) {
      ApplyCommand_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Unfavouriting is given only the database service. Favouriting, below, also receives
     * EvdeDorService.
     */
    private UnFavouriteCommand injectUnFavouriteCommand(UnFavouriteCommand instance) {
      UnFavouriteCommand_MembersInjector.injectDbService(instance, providesDatabaseServiceProvider.get());
      return instance;
    }

    /**
     * The database service is set before the EvdeDorService here. Both are independent
     * singletons, so the order has no effect.
     */
    private FavouriteCommand injectFavouriteCommand(FavouriteCommand instance) {
      FavouriteCommand_MembersInjector.injectDbService(instance, providesDatabaseServiceProvider.get());
      FavouriteCommand_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Withdraw takes only the service.
     */
    private WithdrawCommand injectWithdrawCommand(WithdrawCommand instance) {
      WithdrawCommand_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Add label takes only the service.
     */
    private AddLabelActivity injectAddLabelActivity(AddLabelActivity instance) {
      AddLabelActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Same pair as sign-in: the service, then the cached remote config.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      SplashActivity_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * Fast funds payment takes only the service.
     */
    private FastFundsPaymentActivity injectFastFundsPaymentActivity(
        FastFundsPaymentActivity instance) {
      FastFundsPaymentActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The client is requested before the service. On a first injection the client is built here,
     * and the service chain that follows finds it already cached, so the activity and Retrofit
     * hold the same OkHttpClient object.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());
      WebViewActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Email validation takes only the service.
     */
    private EmailValidationActivity injectEmailValidationActivity(
        EmailValidationActivity instance) {
      EmailValidationActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The skills, job title, bank routing, transit number and parts adapters all use
     * StringAutoCompleteAdapter_MembersInjector, so the service goes into its member named
     * evdeDorService.
     */
    private SkillsAutoCompleteAdapter injectSkillsAutoCompleteAdapter(
        SkillsAutoCompleteAdapter instance) {
      StringAutoCompleteAdapter_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Job title suggestions use the same base adapter injection as skills.
     */
    private JobTitleAutoCompleteAdapter injectJobTitleAutoCompleteAdapter(
        JobTitleAutoCompleteAdapter instance) {
      StringAutoCompleteAdapter_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The KYC skills fragment takes only the service.
     */
    private KycSkillsOnboardingFragment injectKycSkillsOnboardingFragment(
        KycSkillsOnboardingFragment instance) {
      KycSkillsOnboardingFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The onboarding summary adds RxBus, the same instance held by the tax, payment, profile,
     * funds and home screens.
     */
    private OnboardingSummaryActivity injectOnboardingSummaryActivity(
        OnboardingSummaryActivity instance) {
      OnboardingSummaryActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      OnboardingSummaryActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * The onboarding profile takes only the service.
     */
    private OnboardingProfileActivity injectOnboardingProfileActivity(
        OnboardingProfileActivity instance) {
      OnboardingProfileActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The tax and payment landing base receives the service and RxBus.
     */
    private TaxPaymentLandingBaseActivity injectTaxPaymentLandingBaseActivity(
        TaxPaymentLandingBaseActivity instance) {
      TaxPaymentLandingBaseActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      TaxPaymentLandingBaseActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Tax signature gets the same service and RxBus pair as the landing base.
     */
    private TaxInfoSignatureActivity injectTaxInfoSignatureActivity(
        TaxInfoSignatureActivity instance) {
      TaxInfoSignatureActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      TaxInfoSignatureActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Tax preview takes only the service.
     */
    private TaxInfoPreviewActivity injectTaxInfoPreviewActivity(TaxInfoPreviewActivity instance) {
      TaxInfoPreviewActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The three tax controllers take the same pair. The business controller's injector sets RxBus
     * before the service, an order with no effect since both are cached and independent.
     */
    private CDNIndividualAddTaxController injectCDNIndividualAddTaxController(
        CDNIndividualAddTaxController instance) {
      CDNIndividualAddTaxController_MembersInjector.injectService(instance, providesServiceProvider.get());
      CDNIndividualAddTaxController_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    private CDNBusinessAddTaxController injectCDNBusinessAddTaxController(
        CDNBusinessAddTaxController instance) {
      CDNBusinessAddTaxController_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      CDNBusinessAddTaxController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    private OtherBusinessAddTaxController injectOtherBusinessAddTaxController(
        OtherBusinessAddTaxController instance) {
      // Other-business tax controller: service first, then RxBus.
      OtherBusinessAddTaxController_MembersInjector.injectService(instance, providesServiceProvider.get());
      OtherBusinessAddTaxController_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Payment landing is the only injector here that takes service, RxBus and remote config
     * together.
     */
    private PaymentLandingActivity injectPaymentLandingActivity(PaymentLandingActivity instance) {
      PaymentLandingActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      PaymentLandingActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      PaymentLandingActivity_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * Add bank: service and RxBus.
     */
    private AddBankActivity injectAddBankActivity(AddBankActivity instance) {
      AddBankActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      AddBankActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Bank routing suggestions use the shared base adapter injection.
     */
    private BankRoutingAutoCompleteAdapter injectBankRoutingAutoCompleteAdapter(
        BankRoutingAutoCompleteAdapter instance) {
      StringAutoCompleteAdapter_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Transit number suggestions use the shared base adapter injection.
     */
    private TransitNumberAutoCompleteAdapter injectTransitNumberAutoCompleteAdapter(
        TransitNumberAutoCompleteAdapter instance) {
      StringAutoCompleteAdapter_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Add PayPal: service and RxBus, like add bank.
     */
    private AddPayPalActivity injectAddPayPalActivity(AddPayPalActivity instance) {
      AddPayPalActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      AddPayPalActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * The deliverable view takes only RxBus, so injecting it never builds the service, database or
     * HTTP client.
     */
    private DeliverableView injectDeliverableView(DeliverableView instance) {
      DeliverableView_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Cancel assignment takes only the service.
     */
    private CancelAssignmentActivity injectCancelAssignmentActivity(
        CancelAssignmentActivity instance) {
      CancelAssignmentActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * An upload request body receives only RxBus, so injecting one does not touch the HTTP client,
     * Retrofit or API services.
     */
    private FileUploadRequestBody injectFileUploadRequestBody(FileUploadRequestBody instance) {
      FileUploadRequestBody_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Home gets three independent singletons: the service, the location handler and RxBus.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      HomeFragment_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      HomeFragment_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * The description fragment uses the shared details-fragment injection.
     */
    private AssignmentDetailsDescriptionFragment injectAssignmentDetailsDescriptionFragment(
        AssignmentDetailsDescriptionFragment instance) {
      AssignmentDetailsFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The company follow button and company view controllers each take only the service.
     */
    private CompanyFollowButtonController injectCompanyFollowButtonController(
        CompanyFollowButtonController instance) {
      CompanyFollowButtonController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    private CompanyViewController injectCompanyViewController(CompanyViewController instance) {
      CompanyViewController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * This controller names its field evdeDorService. The value is still the shared
     * EvdeDorService.
     */
    private TimeLogViewController injectTimeLogViewController(TimeLogViewController instance) {
      TimeLogViewController_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The talent pool activity takes only the service.
     */
    private TalentPoolActivity injectTalentPoolActivity(TalentPoolActivity instance) {
      TalentPoolActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The requirements card controller takes only the service.
     */
    private RequirementsCardViewController injectRequirementsCardViewController(
        RequirementsCardViewController instance) {
      RequirementsCardViewController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The join button controller takes only the service.
     */
    private TalentPoolJoinButtonController injectTalentPoolJoinButtonController(
        TalentPoolJoinButtonController instance) {
      TalentPoolJoinButtonController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Work mode creation pairs the service with remote config.
     */
    private CreateWorkModeActivity injectCreateWorkModeActivity(CreateWorkModeActivity instance) {
      CreateWorkModeActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      CreateWorkModeActivity_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * Pending invitations take only the service.
     */
    private LaborCloudPendingInvitedActivity injectLaborCloudPendingInvitedActivity(
        LaborCloudPendingInvitedActivity instance) {
      LaborCloudPendingInvitedActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The funds fragment takes the service and RxBus.
     */
    private FundsFragment injectFundsFragment(FundsFragment instance) {
      FundsFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      FundsFragment_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * The receivables list takes only the service.
     */
    private ReceivablesListFragment injectReceivablesListFragment(ReceivablesListFragment instance) {
      ReceivablesListFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The reschedule notification controller takes only the service.
     */
    private RescheduleNotificationController injectRescheduleNotificationController(
        RescheduleNotificationController instance) {
      RescheduleNotificationController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Reschedule decline takes only the service.
     */
    private RescheduleDeclineActivity injectRescheduleDeclineActivity(
        RescheduleDeclineActivity instance) {
      RescheduleDeclineActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Bulk decline, like single decline, takes only the service.
     */
    private BulkDeclineCommand injectBulkDeclineCommand(BulkDeclineCommand instance) {
      BulkDeclineCommand_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The receivables activity takes only the location handler, while its list fragment, injected
     * through its own overload, takes the service.
     */
    private ReceivablesActivity injectReceivablesActivity(ReceivablesActivity instance) {
      ReceivablesActivity_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      return instance;
    }

    /**
     * The bundle list sets the base-member service through the shared details-fragment injector,
     * then its own location handler.
     */
    private AssignmentDetailsBundleListFragment injectAssignmentDetailsBundleListFragment(
        AssignmentDetailsBundleListFragment instance) {
      AssignmentDetailsFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      AssignmentDetailsBundleListFragment_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      return instance;
    }

    /**
     * Tax delivery: the service and remote config.
     */
    private TaxInfoDeliveryActivity injectTaxInfoDeliveryActivity(TaxInfoDeliveryActivity instance) {
      TaxInfoDeliveryActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      TaxInfoDeliveryActivity_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * Each two-factor screen and fragment from here receives only the service, the same object
     * sign-in holds.
     */
    private TFARecoveryCodesFragment injectTFARecoveryCodesFragment(TFARecoveryCodesFragment instance) {
      TFARecoveryCodesFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The two-factor landing base takes only the service.
     */
    private BaseTFALandingActivity injectBaseTFALandingActivity(BaseTFALandingActivity instance) {
      BaseTFALandingActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    private TFAVerifyCodeFragment injectTFAVerifyCodeFragment(TFAVerifyCodeFragment instance) {
      TFAVerifyCodeFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    private TFASignInActivity injectTFASignInActivity(TFASignInActivity instance) {
      TFASignInActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    private TFASetupActivity injectTFASetupActivity(TFASetupActivity instance) {
      TFASetupActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    private TFARecoveryActivity injectTFARecoveryActivity(TFARecoveryActivity instance) {
      TFARecoveryActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Hyperwallet consent takes only the service.
     */
    private HyperwalletConsentActivity injectHyperwalletConsentActivity(
        HyperwalletConsentActivity instance) {
      HyperwalletConsentActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The Hyperwallet form adds RxBus to the service.
     */
    private HyperwalletFormActivity injectHyperwalletFormActivity(HyperwalletFormActivity instance) {
      HyperwalletFormActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      HyperwalletFormActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * User notifications take only the service.
     */
    private UserNotificationsFragment injectUserNotificationsFragment(
        UserNotificationsFragment instance) {
      UserNotificationsFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The profile takes the service and RxBus.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      ProfileActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Requirements take only the service.
     */
    private RequirementsActivity injectRequirementsActivity(RequirementsActivity instance) {
      RequirementsActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Base-class fields are set first. The subclass's searchService receives the same
     * EvdeDorService instance already stored in the base service field.
     */
    private AssignmentCardSearchListFragment injectAssignmentCardSearchListFragment(
        AssignmentCardSearchListFragment instance) {
      AssignmentCardFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      AssignmentCardFragment_MembersInjector.injectDbService(instance, providesDatabaseServiceProvider.get());
      AssignmentCardSearchListFragment_MembersInjector.injectSearchService(instance, providesServiceProvider.get());
      AssignmentCardSearchListFragment_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      return instance;
    }

    /**
     * The toggles debug screen takes only the service.
     */
    private FeatureTogglesDebugActivity injectFeatureTogglesDebugActivity(
        FeatureTogglesDebugActivity instance) {
      FeatureTogglesDebugActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Part suggestions use the shared base adapter injection.
     */
    private PartsAutoCompleteAdapter injectPartsAutoCompleteAdapter(PartsAutoCompleteAdapter instance) {
      StringAutoCompleteAdapter_MembersInjector.injectEvdeDorService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The background check landing takes only the service.
     */
    private BackgroundCheckLandingActivity injectBackgroundCheckLandingActivity(
        BackgroundCheckLandingActivity instance) {
      BackgroundCheckLandingActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Add part takes only the service.
     */
    private AddPartActivity injectAddPartActivity(AddPartActivity instance) {
      AddPartActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Emergency part ordering takes only the service.
     */
    private OrderEmergencyPartActivity injectOrderEmergencyPartActivity(
        OrderEmergencyPartActivity instance) {
      OrderEmergencyPartActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Background check takes only the service.
     */
    private BackgroundCheckActivity injectBackgroundCheckActivity(BackgroundCheckActivity instance) {
      BackgroundCheckActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The background check payment fragment takes only the service.
     */
    private BackgroundCheckPaymentFragment injectBackgroundCheckPaymentFragment(
        BackgroundCheckPaymentFragment instance) {
      BackgroundCheckPaymentFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The auto-withdraw info card controller takes only the service.
     */
    private AutoWithdrawInfoCardController injectAutoWithdrawInfoCardController(
        AutoWithdrawInfoCardController instance) {
      AutoWithdrawInfoCardController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Auto withdraw takes the service and RxBus.
     */
    private AutoWithdrawActivity injectAutoWithdrawActivity(AutoWithdrawActivity instance) {
      AutoWithdrawActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      AutoWithdrawActivity_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * The notification card controller takes only remote config, so it never triggers the service
     * chain.
     */
    private AutoWithdrawNotificationCardController injectAutoWithdrawNotificationCardController(
        AutoWithdrawNotificationCardController instance) {
      AutoWithdrawNotificationCardController_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * The payment options controller takes only the service.
     */
    private PaymentOptionsController injectPaymentOptionsController(
        PaymentOptionsController instance) {
      PaymentOptionsController_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The counter offer presenter takes only the service.
     */
    private CounterofferPresenter injectCounterofferPresenter(CounterofferPresenter instance) {
      CounterofferPresenter_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * This command takes remote config alone, unlike the other commands, which take the service.
     */
    private CounterOfferCommand injectCounterOfferCommand(CounterOfferCommand instance) {
      CounterOfferCommand_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * This screen takes only remote config.
     */
    private CovidActivity injectCovidActivity(CovidActivity instance) {
      CovidActivity_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * The KYC address fragment takes only the service.
     */
    private KycAddressOnboardingFragment injectKycAddressOnboardingFragment(
        KycAddressOnboardingFragment instance) {
      KycAddressOnboardingFragment_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The name and phone presenter takes only the service.
     */
    private KycNamePhoneOnboardingPresenter injectKycNamePhoneOnboardingPresenter(
        KycNamePhoneOnboardingPresenter instance) {
      KycNamePhoneOnboardingPresenter_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The job title presenter takes only the service.
     */
    private KycJobTitleOnboardingPresenter injectKycJobTitleOnboardingPresenter(
        KycJobTitleOnboardingPresenter instance) {
      KycJobTitleOnboardingPresenter_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * The missing phone and industry presenter holds the service, while its activity below gets
     * only remote config.
     */
    private MissingPhoneIndustryPresenter injectMissingPhoneIndustryPresenter(
        MissingPhoneIndustryPresenter instance) {
      MissingPhoneIndustryPresenter_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Remote config is the only field set, so the service chain is not built here.
     */
    private MissingPhoneIndustryActivity injectMissingPhoneIndustryActivity(
        MissingPhoneIndustryActivity instance) {
      MissingPhoneIndustryActivity_MembersInjector.injectRemoteConfig(instance, providesFirebaseConfigProvider.get());
      return instance;
    }

    /**
     * The recruiting campaign fragment takes only the cached factory.
     */
    private RecruitingCampaignFragment injectRecruitingCampaignFragment(
        RecruitingCampaignFragment instance) {
      RecruitingCampaignFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Labor cloud details takes only the cached factory.
     */
    private LaborCloudDetailsActivity injectLaborCloudDetailsActivity(
        LaborCloudDetailsActivity instance) {
      LaborCloudDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Tax payment details takes only the cached factory.
     */
    private TaxPaymentDetailsActivity injectTaxPaymentDetailsActivity(
        TaxPaymentDetailsActivity instance) {
      TaxPaymentDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Tax addition takes only the location handler.
     */
    private AddTaxActivity injectAddTaxActivity(AddTaxActivity instance) {
      AddTaxActivity_MembersInjector.injectLocationHandler(instance, provideLocationHandlerProvider.get());
      return instance;
    }

    /**
     * The tax type selector takes only the service.
     */
    private TaxAddSelectorActivity injectTaxAddSelectorActivity(TaxAddSelectorActivity instance) {
      TaxAddSelectorActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    /**
     * Editing the auto-withdrawal account takes only the service.
     */
    private EditAutoWithdrawalAccountActivity injectEditAutoWithdrawalAccountActivity(
        EditAutoWithdrawalAccountActivity instance) {
      EditAutoWithdrawalAccountActivity_MembersInjector.injectService(instance, providesServiceProvider.get());
      return instance;
    }

    private DeleteAccountConfirmationFragment injectDeleteAccountConfirmationFragment(
        DeleteAccountConfirmationFragment instance) {
      // The database service is set before the factory. Both are cached and independent, so the
      // order has no effect.
      DeleteAccountConfirmationFragment_MembersInjector.injectEvdeDorDatabaseService(instance, providesDatabaseServiceProvider.get());
      DeleteAccountConfirmationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The kick-out fragment takes only the cached factory.
     */
    private DeleteAccountKickOutFragment injectDeleteAccountKickOutFragment(
        DeleteAccountKickOutFragment instance) {
      DeleteAccountKickOutFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The reset-password view model reached through this factory shares EvdeDorService with the
     * rest of the app, but gets its own repository.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
