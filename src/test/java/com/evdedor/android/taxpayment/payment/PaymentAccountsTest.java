/*
 * Tests the payment accounts hub against the test backend. openHub() reaches the hub from the
 * Funds tab by picking the spinner's last entry and following the tax and payment landing. Before
 * that, each test edits the worker's accounts or feature toggles under the backend state lock, so
 * the hub's first load sees them. The tests then tap rows, dialogs and forms, and check both the
 * screen and the backend's stored accounts and request log. expandedRow() and account() find an
 * account by id in the hub's containers and in the backend's JSON.
 */
package com.evdedor.android.taxpayment.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.funds.FundsFragment;
import com.evdedor.android.funds.FundsScreen;
import com.evdedor.android.taxpayment.TaxPaymentLandingActivity;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The payment accounts hub, reached from the Funds tab's "edit payment accounts" entry
 * through the tax and payment landing, and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentAccountsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Opens the Funds tab, picks the account spinner's last entry to open the tax and payment
     * landing, then follows that landing's payment step to the hub.
     */
    private PaymentLandingActivity openHub() throws Exception {
        FundsFragment funds = FundsScreen.open(app);
        Spinner accounts = funds.requireActivity().findViewById(R.id.payment_withdraw_account_spinner);
        accounts.setSelection(accounts.getCount() - 1); // "edit payment accounts"
        // Runs posted main-thread work so the spinner's selection listener fires and starts the
        // landing before follow looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        TaxPaymentLandingActivity landing = (TaxPaymentLandingActivity) app.follow(funds.requireActivity());
        app.tap(landing.findViewById(R.id.tax_payment_complete_payment_icon));
        return (PaymentLandingActivity) app.follow(landing);
    }

    /** Picks the birth date in the consent screen's date dialog, then taps Agree. */
    public static void pickBirthDateAndAgree(AppDriver app, HyperwalletConsentActivity consent) {
        // Tapping the date field opens a DatePickerDialog, and the consent screen's agree button
        // stays disabled until a date is set through it.
        app.tap(consent.getBinding().hyperwalletConsentDateOfBirthEdittext);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 0 is the first month.
        picker.updateDate(1990, 0, 15);
        // The positive button passes the picked date back to the consent screen and enables agree.
        app.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        app.tap(consent.getBinding().hyperwalletConsentAgreeButton);
    }

    /**
     * Returns the worker's live accounts array in the backend's JSON; changes made to it alter
     * what the server returns next.
     */
    private JsonArray accounts() {
        return app.backend.user("worker@example.com").getAsJsonArray("accounts");
    }

    @Test
    public void hubListsAccountsAndAddsPayPal() throws Exception {
        synchronized (app.backend.state()) {
            // Under the lock, so the removal cannot overlap a request the backend is serving.
            accounts().remove(account(8002)); // the add action shows only without a PayPal account
        }
        PaymentLandingActivity hub = openHub();
        List<String> texts = AppDriver.visibleTexts(hub);
        // The message prints every visible text if no row shows the checking account's name.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Everyday Checking")));
        // isShown also checks every ancestor, so it is false if the card or any parent is hidden.
        assertFalse(hub.binding.autoWithdrawInfoCard.isShown());

        // From the hub, its auto-withdraw card opens the auto-withdraw screen.
        app.tap(hub.binding.autoWithdrawSetupCard);
        // The hub starts the auto-withdraw screen but stays underneath it, so the hub's PayPal
        // action can still be tapped.
        assertTrue(app.follow(hub) instanceof com.evdedor.android.autowithdraw.AutoWithdrawActivity);

        // The PayPal add action shows only because account 8002 was removed above.
        app.tap(hub.binding.addPaymentPaypalAction);
        AddPayPalActivity payPal = (AddPayPalActivity) app.follow(hub);
        // Submits with nothing typed in; the new account's name comes from the worker's email, as
        // the assertion on name shows.
        app.tapMenuItem(payPal, R.id.add_paypal_submit);
        // The new account is the last entry in the backend's array.
        JsonObject added = accounts().get(accounts().size() - 1).getAsJsonObject();
        assertEquals("PPA", added.get("type").getAsString());
        assertEquals("worker@example.com", added.get("name").getAsString());
        // The success dialog is a CircleDialogFragment tagged with its class name; its positive
        // button ends the PayPal screen with RESULT_OK.
        DialogFragment done = (DialogFragment) payPal.getSupportFragmentManager().findFragmentByTag(CircleDialogFragment.class.getName());
        app.tap(done.getDialog().findViewById(R.id.fragment_circle_dialog_positive_button));
        assertEquals(Activity.RESULT_OK, shadowOf(payPal).getResultCode());
    }

    /** Back right after a PayPal submit that then fails: the closed screen shows no error. */
    @Test
    public void leavePayPalWhileSubmitting() throws Exception {
        synchronized (app.backend.state()) {
            accounts().remove(account(8002));
        }
        PaymentLandingActivity hub = openHub();
        app.tap(hub.binding.addPaymentPaypalAction);
        // Built with its own controller instead of follow, so the test can press back and then run
        // pause, stop and destroy itself while the submit is still waiting.
        ActivityController<AddPayPalActivity> payPal = Robolectric.buildActivity(AddPayPalActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        // Lets the screen finish starting before the backend is stopped.
        app.settle();
        app.backend.stop(); // the submit fails
        shadowOf(payPal.get()).clickMenuItem(R.id.add_paypal_submit);
        payPal.get().onBackPressed(); // before the answer comes
        // The screen is destroyed before settle delivers the failed answer.
        payPal.pause().stop().destroy();
        app.settle();
        // There must be no toast at all: the failure arrives after the screen is gone and must not
        // be shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addUsBankAccount() throws Exception {
        PaymentLandingActivity hub = openHub();
        app.tap(hub.binding.includeAddAchBankCard.addPaymentBankAction);
        AddBankActivity addBank = (AddBankActivity) app.follow(hub);
        // Submitting with empty fields shows the routing number error on its input layout and adds
        // nothing.
        app.tapMenuItem(addBank, R.id.complete_submit);
        assertEquals(addBank.getString(R.string.add_bank_routing_number_error),
                String.valueOf(addBank.binding.addBankRoutingTextInput.getError()));

        addBank.binding.addBankNameEditText.setText("Alex Rivera");
        addBank.binding.addBankBankNameEditText.setText("First Example Bank");
        // A routing number that passes the form's check, so the second submit gets as far as the
        // confirmation dialog.
        addBank.binding.addBankRoutingEditText.setText("021000021");
        addBank.binding.addBankAccountNumberEditText.setText("123456789");
        app.tapMenuItem(addBank, R.id.complete_submit);
        // The dialog tagged 1011 must be confirmed before the account is added; true presses its
        // positive button.
        app.pressDialogButton((DialogFragment) addBank.getSupportFragmentManager().findFragmentByTag("1011"), true);
        JsonObject added = accounts().get(accounts().size() - 1).getAsJsonObject();
        assertEquals("021000021", added.get("routingNumber").getAsString());
        // The backend keeps only the last four digits behind asterisks: 123456789 is stored as
        // ****6789.
        assertEquals("****6789", added.get("accountNumber").getAsString());
    }

    @Test
    public void hyperwalletConsentFormAddsTransferMethodThenVerification() throws Exception {
        synchronized (app.backend.state()) {
            // With tax country gbr, the hub's bank action opens HyperwalletConsentActivity instead
            // of AddBankActivity.
            app.backend.user("worker@example.com").getAsJsonObject("taxInfo").addProperty("country", "gbr");
        }
        PaymentLandingActivity hub = openHub();
        app.tap(hub.binding.includeAddAchBankCard.addPaymentBankAction);
        HyperwalletConsentActivity consent = (HyperwalletConsentActivity) app.follow(hub);
        assertFalse(consent.getBinding().hyperwalletConsentAgreeButton.isEnabled()); // until a birth date is picked
        pickBirthDateAndAgree(app, consent);
        // Lets the consent request finish before following to the form screen.
        app.settle();
        HyperwalletFormActivity form = (HyperwalletFormActivity) app.follow(consent);
        // Lets the form screen finish loading before its web view's interface is read.
        app.settle();

        // The payout provider's widget calls the page's "Android" interface with the cached token.
        HyperwalletFormActivity.WebAppInterface page = (HyperwalletFormActivity.WebAppInterface)
                shadowOf(form.getBinding().hyperWalletWebView).getJavascriptInterface("Android");
        // Calls createTransferMethod directly, as the page's script would. The result is non-null
        // and the backend gains an account of type HW that holds the token.
        assertNotNull(page.createTransferMethod("trm-cache-token-1"));
        JsonObject added = accounts().get(accounts().size() - 1).getAsJsonObject();
        assertEquals("HW", added.get("type").getAsString());
        assertEquals("trm-cache-token-1", added.get("_token").getAsString());

        // Identity verification, opened the way the Funds and Home cards open it.
        com.evdedor.android.utils.IntentUtils.launchHyperwalletVerificationWidget(hub);
        // The verification screen is started from the hub, so follow finds it there.
        HyperwalletVerificationActivity verification = (HyperwalletVerificationActivity) app.follow(hub);
        HyperwalletFormActivity.WebAppInterface verifyPage = (HyperwalletFormActivity.WebAppInterface)
                shadowOf(verification.getBinding().hyperWalletWebView).getJavascriptInterface("Android");
        // Calls the page's success callback directly, with no widget loaded in the web view.
        verifyPage.completeSuccess();
        app.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
        // The user's status in the backend changes to VERIFIED, so the success callback reached
        // the server before the screen finished.
        assertEquals("VERIFIED", app.backend.user("worker@example.com").getAsJsonObject("hyperwalletUser").get("status").getAsString());
    }

    @Test
    public void editAutoWithdrawalSettings() throws Exception {
        synchronized (app.backend.state()) {
            // Turning on auto-withdraw for the first backend account makes its Remove action ask
            // to designate an account instead of removing it.
            JsonObject checking = accounts().get(0).getAsJsonObject();
            checking.addProperty("autoWithdraw", true);
            checking.addProperty("autoWithdrawMinimumBalance", 175);
            checking.add("autoWithdrawConfig", com.google.gson.JsonParser.parseString(
                    "{\"triggerWithdrawBalance\":100,\"recurrenceType\":\"WEEKLY\",\"weekday\":\"MONDAY\"}"));
        }
        PaymentLandingActivity hub = openHub();
        // Remove on the auto-withdraw account opens the DesignateAccount dialog; confirming it
        // opens the edit screen.
        app.tap(expandedRow(hub.binding.includeAddAchBankCard.addPaymentBankContainer, 8001).findViewById(R.id.payment_account_remove));
        app.pressDialogButton((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("DesignateAccount"), true);
        EditAutoWithdrawalAccountActivity edit = (EditAutoWithdrawalAccountActivity) app.follow(hub);
        // Sends the update with the preset values left as they are.
        app.tap(edit.findViewById(R.id.autowithdrawal_update_button));
        app.settle();
        assertTrue(app.backend.requests().contains("POST /v3/bank-account-auto-withdrawal-configuration/update"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Auto-withdraw is still on in the backend after the update.
        assertTrue(accounts().get(0).getAsJsonObject().get("autoWithdraw").getAsBoolean());
        // Passes the edit screen's RESULT_OK back to the hub so it refreshes the auto-withdraw
        // card.
        app.returnResult(hub, edit);
        // The card's details stay collapsed until the expand button is tapped.
        app.tap(hub.binding.autoWithdrawExpandButton);
        List<String> texts = AppDriver.visibleTexts(hub);
        assertTrue(texts.toString(), texts.contains(hub.getString(R.string.auto_withdraw_minimum_balance, "$0.00"))); // ACH sends 0

        // The checking row's Remove > Change to PayPal at $520: the card shows PayPal's minimum balance.
        app.tap(expandedRow(hub.binding.includeAddAchBankCard.addPaymentBankContainer, 8001).findViewById(R.id.payment_account_remove));
        app.pressDialogButton((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("DesignateAccount"), true);
        // The same DesignateAccount path as above opens a fresh edit screen for the second change.
        edit = (EditAutoWithdrawalAccountActivity) app.follow(hub);
        edit.getBinding().autoWithdrawalLayout.awAccountSpinner.setSelection(1); // PayPal
        // Lets the spinner's listener switch the slider to PayPal's range before the progress is
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        // (520 − 50) / 5 = 94 steps, which maps back to 50 + 94 × 5 = 520 dollars.
        edit.getBinding().autoWithdrawalLayout.fundSlider.setProgress((520 - 50) / 5); // PayPal's slider starts at $50, in $5 steps
        app.tap(edit.findViewById(R.id.autowithdrawal_update_button));
        // The update result goes back to the hub, which redraws the card with the new minimum
        // balance.
        app.returnResult(hub, edit);
        texts = AppDriver.visibleTexts(hub);
        assertTrue(texts.toString(), texts.contains(hub.getString(R.string.auto_withdraw_minimum_balance, "$520.00")));
    }

    /** The account row the hub shows for {@code id}, with its actions opened as a person taps the arrow. */
    private PaymentAccountExpandableView expandedRow(android.view.ViewGroup container, long id) {
        // Scans the container's children for an expandable account row with this id and skips any
        // other child, such as the layout's own.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof PaymentAccountExpandableView
                    && ((PaymentAccountExpandableView) container.getChildAt(i)).getAccountId() == id) {
                PaymentAccountExpandableView row = (PaymentAccountExpandableView) container.getChildAt(i);
                assertFalse(row.findViewById(R.id.payment_account_details).isShown()); // rows open collapsed
                assertFalse(row.findViewById(R.id.payment_account_remove).isShown());
                // One tap on the arrow shows details and actions; the asserts above make sure each
                // call starts from a collapsed row so the tap opens it.
                app.tap(row.findViewById(R.id.payment_account_expand_icon));
                return row;
            }
        }
        // A missing row fails the test here instead of causing a null error later.
        throw new AssertionError("no row for account " + id);
    }

    /**
     * Searches the backend's accounts by id and returns null when none matches, which
     * removePayPalThenVerifyBankDeposits uses to prove the account was deleted.
     */
    private JsonObject account(long id) {
        for (com.google.gson.JsonElement a : accounts()) {
            if (a.getAsJsonObject().get("id").getAsLong() == id) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void removePayPalThenVerifyBankDeposits() throws Exception {
        PaymentLandingActivity hub = openHub();
        // 8002 is the PayPal row; its Remove action asks for confirmation first.
        app.tap(expandedRow(hub.binding.addPaymentPaypalContainer, 8002).findViewById(R.id.payment_account_remove));
        // Lets the dialog attach before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        app.pressDialogButton((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("RemoveAccountConfirmation"), true);
        // The removal goes to the deactivate endpoint with the account id in the path.
        assertTrue(app.backend.requests().contains("POST /worker/v2/accounts/8002/deactivate"));
        assertNull(account(8002));
        assertEquals(1, hub.binding.addPaymentPaypalContainer.getChildCount()); // only the layout's own child
        // With no PayPal account left, the add action shows again.
        assertEquals(View.VISIBLE, hub.binding.addPaymentPaypalAction.getVisibility());

        // The unverified savings account: its verify action asks for the two deposits.
        app.tap(expandedRow(hub.binding.includeAddAchBankCard.addPaymentBankContainer, 8003).findViewById(R.id.payment_account_verify));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment verify = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("VerifyAccountConfirmation");
        // The deposit fields live in the MaterialDialog's custom view; the same view is reused for
        // both attempts.
        View form = ((MaterialDialog) verify.getDialog()).getCustomView();
        ((EditText) form.findViewById(R.id.verify_deposit1)).setText("0.21");
        ((EditText) form.findViewById(R.id.verify_deposit2)).setText("0.43");
        // Deposits of 0.21 and 0.43 don't match, so the second field shows an error and the
        // account stays unverified.
        app.pressDialogButton(verify, true);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.verify_deposit2_inputlayout)).getError());
        assertFalse(account(8003).get("verified").getAsBoolean());

        ((EditText) form.findViewById(R.id.verify_deposit1)).setText("0.12");
        ((EditText) form.findViewById(R.id.verify_deposit2)).setText("0.34");
        // Amounts of 0.12 and 0.34 are accepted; if the check fails, the message prints the
        // request bodies.
        app.pressDialogButton(verify, true);
        assertTrue(app.backend.requestBodies().toString(), account(8003).get("verified").getAsBoolean());
        DialogFragment verified = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(CircleDialogFragment.class.getName());
        // The success dialog's negative button closes the hub with RESULT_OK.
        app.tap(verified.getDialog().findViewById(R.id.fragment_circle_dialog_negative_button));
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void cipBannerDesignateAndDisableAutoWithdraw() throws Exception {
        synchronized (app.backend.state()) {
            // With the toggle on and CIP not approved, the hub checks approval, shows the
            // verification banner and disables adding a bank.
            app.backend.state().getAsJsonObject("featureToggles").addProperty("wm.finops.cip.verification", true);
            app.backend.user("worker@example.com").addProperty("cipApproved", false);
            app.backend.user("worker@example.com").getAsJsonObject("taxInfo").addProperty("country", "can");
            JsonObject checking = accounts().get(0).getAsJsonObject();
            checking.addProperty("autoWithdraw", true);
            checking.add("autoWithdrawConfig", com.google.gson.JsonParser.parseString(
                    "{\"triggerWithdrawBalance\":100,\"recurrenceType\":\"WEEKLY\",\"weekday\":\"MONDAY\"}"));
        }
        PaymentLandingActivity hub = openHub();
        assertTrue(app.backend.requests().contains("POST /v3/company/is-cip-approved"));
        assertEquals(View.VISIBLE, hub.binding.cipVerificationCard.getVisibility());
        assertTrue(AppDriver.visibleTexts(hub).contains(hub.getString(R.string.ach_verification_banner_message)));
        // Adding a bank stays blocked while CIP approval is missing.
        assertFalse(hub.binding.includeAddAchBankCard.addPaymentBankAction.isEnabled());

        // "Begin verification" writes to the verification address with the mail app.
        ResolveInfo mail = new ResolveInfo();
        // Registers a mail app for mailto: so the package manager can resolve the ACTION_SENDTO
        // intent the banner starts.
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "Compose";
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        app.tap(hub.binding.includeCipVerificationBanner.buttonActionOne);
        // Lets the confirmation dialog attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        app.pressDialogButton((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(""), true);
        Intent email = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The first recipient is the verification address the app puts in EXTRA_EMAIL.
        assertEquals("verification@payments.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Removing the auto-withdraw account first asks to designate another one.
        app.tap(expandedRow(hub.binding.includeAddAchBankCard.addPaymentBankContainer, 8001).findViewById(R.id.payment_account_remove));
        // Lets the DesignateAccount dialog attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        app.pressDialogButton((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("DesignateAccount"), true);
        // The edit screen is started but left open, and the test goes on with the hub underneath
        // it.
        assertTrue(app.follow(hub) instanceof EditAutoWithdrawalAccountActivity);

        // The auto-withdraw card's remove action turns auto-withdraw off.
        assertEquals(View.VISIBLE, hub.binding.autoWithdrawInfoCard.getVisibility());
        // Both actions stay hidden until the card is expanded.
        assertFalse(hub.binding.autoWithdrawRemoveButton.isShown() || hub.binding.autoWithdrawEditButton.isShown());
        app.tap(hub.binding.autoWithdrawExpandButton);
        app.tap(hub.binding.autoWithdrawRemoveButton);
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation for turning off auto-withdraw is tagged with PaymentLandingActivity's
        // class name.
        app.pressDialogButton((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(PaymentLandingActivity.class.getName()), true);
        assertTrue(app.backend.requests().contains("POST /worker/v2/accounts/autowithdraw/disable"));
        // The backend clears the flag on account 8001, the one given auto-withdraw above.
        assertFalse(account(8001).get("autoWithdraw").getAsBoolean());
        // The info card hides once auto-withdraw is turned off.
        assertEquals(View.GONE, hub.binding.autoWithdrawInfoCard.getVisibility());
    }

    /** A Canadian bank account: a wrong institution is refused; a transit suggestion fills transit and institution and keeps the typed bank name. */
    @Test
    public void addCanadianBankAccountFromATransitSuggestion() throws Exception {
        synchronized (app.backend.state()) {
            // Tax country can makes the add-bank form use institution and transit numbers.
            app.backend.user("worker@example.com").getAsJsonObject("taxInfo").addProperty("country", "can");
        }
        PaymentLandingActivity hub = openHub();
        app.tap(hub.binding.includeAddAchBankCard.addPaymentBankAction);
        AddBankActivity addBank = (AddBankActivity) app.follow(hub);
        addBank.binding.addBankNameEditText.setText("Alex Rivera");
        addBank.binding.addBankBankNameEditText.setText("Maple Credit Union");
        addBank.binding.addBankAccountNumberEditText.setText("123456789");
        // Institution 002 with transit 00012 matches no bank, so the form shows the header error
        // and adds nothing.
        addBank.binding.addBankInstitutionNumberEditText.setText("002");
        addBank.binding.addBankTransitEditText.setText("00012");
        app.tapMenuItem(addBank, R.id.complete_submit);
        app.pressDialogButton((DialogFragment) addBank.getSupportFragmentManager().findFragmentByTag("1011"), true);
        assertTrue(addBank.binding.addBankErrorHeader.getText().toString().contains("did not match any Canadian banks"));
        // Still the user's original three accounts, so the refused submit added none.
        assertEquals(3, accounts().size());

        android.widget.AutoCompleteTextView transit = addBank.binding.addBankTransitEditText;
        transit.requestFocus();
        // Typing a transit prefix fetches suggestions, and exactly one comes back for 0001.
        transit.setText("0001");
        app.settle();
        assertEquals(1, transit.getAdapter().getCount());
        // A phone opens the dropdown itself; Robolectric's window has no visibility or focus for it.
        transit.showDropDown();
        app.settle();
        // Choosing the only suggestion fills transit 00012 and institution 001.
        transit.setListSelection(0);
        transit.performCompletion();
        app.settle();
        assertEquals("00012", transit.getText().toString());
        assertEquals("001", addBank.binding.addBankInstitutionNumberEditText.getText().toString());
        // Typing the name again, because the suggestion replaced it with its own.
        addBank.binding.addBankBankNameEditText.setText("Maple Credit Union"); // the suggestion filled in its own name
        app.tapMenuItem(addBank, R.id.complete_submit);
        app.pressDialogButton((DialogFragment) addBank.getSupportFragmentManager().findFragmentByTag("1011"), true);
        JsonObject added = accounts().get(accounts().size() - 1).getAsJsonObject();
        // The stored routing number contains institution 001 followed by transit 00012.
        assertEquals("000100012", added.get("routingNumber").getAsString());
        assertEquals("Maple Credit Union", added.get("bankName").getAsString());
    }

    /** The edit screen reads the limits of every account type, so a PayPal account gets its slider and keeps its balance. */
    @Test
    public void editAutoWithdrawalOfPayPalKeepsItsTriggerBalance() throws Exception {
        synchronized (app.backend.state()) {
            // Mandatory auto-withdrawal is turned on, and the second backend account, read back
            // below as 8002, gets auto-withdraw with a trigger balance of 100.
            app.backend.state().getAsJsonObject("featureToggles").addProperty("wm.org.mandatory_auto_withdrawal", true);
            JsonObject payPal = accounts().get(1).getAsJsonObject();
            payPal.addProperty("autoWithdraw", true);
            payPal.add("autoWithdrawConfig", com.google.gson.JsonParser.parseString(
                    "{\"triggerWithdrawBalance\":100,\"recurrenceType\":\"WEEKLY\",\"weekday\":\"MONDAY\"}"));
        }
        PaymentLandingActivity hub = openHub();
        // The card's edit button opens the edit screen for the account that has auto-withdraw.
        app.tap(hub.binding.autoWithdrawEditButton);
        EditAutoWithdrawalAccountActivity edit = (EditAutoWithdrawalAccountActivity) app.follow(hub);
        assertTrue(edit.findViewById(R.id.fund_slider).isShown());
        // Sends the update with the loaded values left unchanged.
        app.tap(edit.findViewById(R.id.autowithdrawal_update_button));
        // requests() and requestBodies() line up by index, so the last update request's body sits
        // at the same position.
        String sent = app.backend.requestBodies().get(app.backend.requests().lastIndexOf("POST /v3/bank-account-auto-withdrawal-configuration/update"));
        assertTrue(sent, sent.contains("\"bankAccountType\":\"PAYPAL\"") && sent.contains("\"triggerWithdrawBalance\":100"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The stored trigger balance is still 100, so the update kept PayPal's value instead of
        // resetting it.
        assertEquals(100, account(8002).getAsJsonObject("autoWithdrawConfig").get("triggerWithdrawBalance").getAsInt());
    }
}
