/*
 * Robolectric tests that drive the tax-information screens through an AppDriver and check both
 * what the screens show and what its backend recorded. Each test builds a fresh AppDriver in setUp
 * and closes it in tearDown. The helpers sign in a user without tax info, walk the setup landing
 * and selector to AddTaxActivity, and fill its fields. The tests then tap menu items, follow each
 * started activity, confirm the dialog tagged "1006", and read back the user's stored taxInfo or
 * the body of the last /v3/tax/save request. The business test runs three countries in one
 * session, so its helper removes the stored taxInfo after each check.
 */
package com.evdedor.android.taxpayment.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity;
import com.evdedor.android.taxpayment.payment.HyperwalletConsentActivity;
import com.evdedor.android.taxpayment.payment.HyperwalletFormActivity;
import com.evdedor.android.taxpayment.payment.PaymentAccountsTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * With lazy loading on, Robolectric creates the application when it is first used rather than
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxTest {
    /**
     * Replaced in every setUp, so no backend state or started activity carries over between tests.
     */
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
     * Resolves the string through the running application, so assertions compare against the same
     * text the screens display.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Signs in the user without tax info and walks the setup landing and selector to the form for the country. */
    private AddTaxActivity addTaxForm(String country, boolean business) throws Exception {
        app.signIn("recruit@example.com", "Recruit123!");
        return selectTaxForm(country, business);
    }

    /** From the setup landing of a signed-in user without tax info, picks the country and type on the selector. */
    private AddTaxActivity selectTaxForm(String country, boolean business) throws Exception {
        // The landing is started with an explicit intent instead of being reached from sign-in, so
        // this helper also works between the saves in the business test.
        TaxPaymentSetupLandingActivity landing = app.launch(TaxPaymentSetupLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaxPaymentSetupLandingActivity.class));
        app.tap(landing.findViewById(R.id.tax_payment_tax_icon));
        TaxAddSelectorActivity selector = (TaxAddSelectorActivity) app.follow(landing);
        // Lets pending work finish before the country spinner is read.
        app.settle();
        Spinner countries = selector.binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner;
        // The loop never breaks, so if several items equal the name, the last one is selected; if
        // none match, the spinner keeps its current selection.
        for (int i = 0; i < countries.getCount(); i++) {
            if (country.equals(countries.getItemAtPosition(i))) {
                countries.setSelection(i);
            }
        }
        // Only businesses tap the toggle; individuals keep the selector's default type.
        if (business) {
            app.tap(selector.binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtBusiness);
        }
        app.tapMenuItem(selector, R.id.tax_add_next);
        // The cast fails with ClassCastException if the selector opened any screen other than the
        // tax form.
        AddTaxActivity form = (AddTaxActivity) app.follow(selector);
        return form;
    }

    /**
     * A ClassCastException results if the id names a view that is not an EditText.
     */
    private static void fill(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /**
     * The name is fixed as Jordan Kim; only the tax number changes, so each country can get a
     * number in its own format.
     */
    private void fillPerson(AddTaxActivity form, String number) {
        fill(form, R.id.first_name_edit_text, "Jordan");
        fill(form, R.id.last_name_edit_text, "Kim");
        fillAddress(form, number);
    }

    /**
     * Business forms use this without fillPerson, because they take a company name instead of a
     * person's names.
     */
    private void fillAddress(AddTaxActivity form, String number) {
        fill(form, R.id.tax_number_edit_text, number);
        fill(form, R.id.address_edit_text, "10 Court St");
        fill(form, R.id.city_edit_text, "Brooklyn");
        fill(form, R.id.state_edit_text, "NY");
        fill(form, R.id.zip_edit_text, "11201");
    }

    /**
     * Returns null both when the user has no taxInfo and when it is not a JSON object, so callers
     * can use assertNotNull.
     */
    private JsonObject taxInfo(String email) {
        JsonObject u = app.backend.user(email);
        return u.has("taxInfo") && u.get("taxInfo").isJsonObject() ? u.getAsJsonObject("taxInfo") : null;
    }

    /** With a delivery method required, sign-in lands on the delivery gate; choosing one saves it and goes on. */
    @Test
    public void deliveryMethodGate() throws Exception {
        // The flag is set on the backend user before sign-in, so the screen returned by signIn is
        // the delivery gate.
        app.backend.user("worker@example.com").addProperty("deliveryMethodRequired", true);
        TaxInfoDeliveryActivity gate = (TaxInfoDeliveryActivity) app.signIn("worker@example.com", "Worker123!");
        // Order matters: a method is chosen first, then consent is ticked, and only then is save
        // enabled.
        app.tap(gate.getBinding().includeTaxInfoDelivery.taxInfo1099PaperOption);
        app.tap(gate.getBinding().includeTaxInfoDelivery.taxInfo1099CheckBox);
        app.tap(gate.getBinding().includeTaxInfoDelivery.taxInfo1099SaveAndContinue);
        app.settle();
        assertTrue(app.follow(gate) instanceof StaticTabActivity);
        // PAPER comes from tapping the paper option above.
        assertEquals("PAPER", taxInfo("worker@example.com").get("deliveryMethod").getAsString());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.endsWith("/v2/tax/update")));
    }

    /** The gate's save needs a method and the consent; picking another method asks for consent again. */
    @Test
    public void deliveryGateNeedsMethodAndConsent() throws Exception {
        app.backend.user("worker@example.com").addProperty("deliveryMethodRequired", true);
        TaxInfoDeliveryActivity gate = (TaxInfoDeliveryActivity) app.signIn("worker@example.com", "Worker123!");
        var delivery = gate.getBinding().includeTaxInfoDelivery;
        // Save starts disabled, and ticking consent with no method chosen still leaves it
        // disabled.
        assertFalse(delivery.taxInfo1099SaveAndContinue.isEnabled());
        app.tap(delivery.taxInfo1099CheckBox);
        assertFalse(delivery.taxInfo1099SaveAndContinue.isEnabled());
        app.tap(delivery.taxInfo1099ElectronicOption);
        // Consent was ticked before any method was picked; picking electronic unticks it.
        assertFalse(delivery.taxInfo1099CheckBox.isChecked());
        app.tap(delivery.taxInfo1099CheckBox);
        assertTrue(delivery.taxInfo1099SaveAndContinue.isEnabled());
    }

    /** A Canadian individual's form is submitted after the confirmation and saved on the server. */
    @Test
    public void enterCanadianTaxInfo() throws Exception {
        AddTaxActivity form = addTaxForm("Canada", false);
        fillPerson(form, "130-692-544");
        app.tapMenuItem(form, R.id.tax_add_next);
        app.settle();
        // The confirmation is found by its fragment tag; true presses its positive button, and the
        // save follows that press.
        app.pressDialogButton((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("1006"), true);
        JsonObject saved = taxInfo("recruit@example.com");
        assertNotNull(saved);
        // The country is picked by its display name but stored as a two-letter code, here "Canada"
        // becoming "CA".
        assertEquals("CA", saved.get("country").getAsString());
        assertEquals("Jordan", saved.get("firstName").getAsString());
    }

    /** The form shows the code's own messages for empty fields and a wrong tax number, and sends nothing. */
    @Test
    public void taxFormValidation() throws Exception {
        AddTaxActivity form = addTaxForm("United States", false);
        // A two-digit US number fails the tax number check while the name and address fields stay
        // empty, so four separate errors are expected.
        fill(form, R.id.tax_number_edit_text, "12");
        app.tapMenuItem(form, R.id.tax_add_next);
        app.settle();
        var texts = AppDriver.visibleTexts(form);
        assertTrue(texts.contains(text(R.string.add_tax_first_name_error)));
        assertTrue(texts.contains(text(R.string.add_tax_last_name_error)));
        assertTrue(texts.contains(text(R.string.add_tax_address_error)));
        assertTrue(texts.contains(text(R.string.add_tax_social_security_number_error)));
        // No started activity shows the form stayed put after its errors.
        assertTrue(shadowOf(form).getNextStartedActivity() == null);
    }

    /** A US form opens the W-9 preview; its download asks the server for the W-9; next opens the signature. */
    @Test
    public void w9Preview() throws Exception {
        AddTaxActivity form = addTaxForm("United States", false);
        fillPerson(form, "123-45-6789");
        app.tapMenuItem(form, R.id.tax_add_next);
        TaxInfoPreviewActivity preview = (TaxInfoPreviewActivity) app.follow(form);
        // Robolectric puts Downloads outside its external storage root; on a device it lies inside.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        app.tap(preview.findViewById(R.id.tax_info_download_action));
        app.settle();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.endsWith("/v2/tax/w9_preview")));
        // Exactly one notification is expected from the single download tap.
        assertEquals(1, shadowOf((NotificationManager) preview.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        // As on the delivery gate, the preview needs a method and consent before next moves on.
        app.tap(preview.findViewById(R.id.tax_info_1099_electronic_option));
        app.tap(preview.findViewById(R.id.tax_info_1099_check_box));
        app.tapMenuItem(preview, R.id.tax_info_preview_next);
        assertTrue(app.follow(preview) instanceof TaxInfoSignatureActivity);
    }

    /** Another country's individual signs the form, which is saved with the signature. */
    @Test
    public void signAndSubmit() throws Exception {
        AddTaxActivity form = addTaxForm("Germany", false);
        fillPerson(form, "12345678901");
        app.tapMenuItem(form, R.id.tax_add_next);
        // A German individual skips the preview and goes straight from the form to the signature
        // screen.
        TaxInfoSignatureActivity signature = (TaxInfoSignatureActivity) app.follow(form);
        fill(signature, R.id.tax_info_signature_first_and_last_name, "Jordan Kim");
        app.tap(signature.findViewById(R.id.tax_info_signature_check_box));
        app.tapMenuItem(signature, R.id.tax_info_signature_submit);
        app.settle();
        // The save is confirmed through the same "1006" dialog as on the form.
        app.pressDialogButton((DialogFragment) signature.getSupportFragmentManager().findFragmentByTag("1006"), true);
        JsonObject saved = taxInfo("recruit@example.com");
        assertEquals("Jordan Kim", saved.get("signature").getAsString());
        assertEquals("DE", saved.get("country").getAsString());

        // The payment hub it opens hands its accounts on to Hyperwallet, which goes on to the form.
        DialogFragment success = (DialogFragment) signature.getSupportFragmentManager().findFragmentByTag(CircleDialogFragment.class.getName());
        // The success dialog is tagged with CircleDialogFragment's class name; its positive button
        // opens the payment landing.
        app.tap(success.getDialog().findViewById(R.id.fragment_circle_dialog_positive_button));
        PaymentLandingActivity hub = (PaymentLandingActivity) app.follow(signature);
        // Adding a bank account on the landing leads to the Hyperwallet consent screen.
        app.tap(hub.binding.includeAddAchBankCard.addPaymentBankAction);
        HyperwalletConsentActivity consent = (HyperwalletConsentActivity) app.follow(hub);
        PaymentAccountsTest.pickBirthDateAndAgree(app, consent);
        assertTrue(app.follow(consent) instanceof HyperwalletFormActivity);
    }

    /** Businesses of the US (W-9 preview, then signature), Canada and elsewhere are saved as businesses and end on the payment landing. */
    @Test
    public void enterBusinessTaxInfo() throws Exception {
        // The user signs in once, and selectTaxForm is called three times in that session.
        app.signIn("recruit@example.com", "Recruit123!");
        AddTaxActivity form = selectTaxForm("United States", true);
        // A business gives an address and a nine-digit number, but no first or last name.
        fillAddress(form, "12-3456789");
        fill(form, R.id.company_name_edit_text, "Kim Builders");
        // The C corporation choice is expected to be sent as taxEntityTypeCode "C_CORP".
        app.tap(form.findViewById(R.id.radio_c_corporation));
        app.tapMenuItem(form, R.id.tax_add_next);
        TaxInfoPreviewActivity preview = (TaxInfoPreviewActivity) app.follow(form);
        app.tap(preview.findViewById(R.id.tax_info_1099_electronic_option));
        app.tap(preview.findViewById(R.id.tax_info_1099_check_box));
        app.tapMenuItem(preview, R.id.tax_info_preview_next);
        TaxInfoSignatureActivity signature = (TaxInfoSignatureActivity) app.follow(preview);
        fill(signature, R.id.tax_info_signature_first_and_last_name, "Jordan Kim");
        app.settle();
        app.tapMenuItem(signature, R.id.tax_info_signature_submit);
        app.settle();
        app.pressDialogButton((DialogFragment) signature.getSupportFragmentManager().findFragmentByTag("1006"), true);
        // The helper also removes the saved taxInfo, so the next selectTaxForm starts from a user
        // without tax info.
        assertSavedBusiness(signature, "US", "C_CORP");

        form = selectTaxForm("Canada", true);
        fillAddress(form, "123456789-RT-0001");
        fill(form, R.id.company_name_edit_text, "Kim Builders");
        assertFalse(AppDriver.visibleTexts(form).contains(text(R.string.beneficial_owner_label))); // only other countries' businesses
        app.tapMenuItem(form, R.id.tax_add_next);
        app.settle();
        app.pressDialogButton((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("1006"), true);
        // No entity type is chosen for the Canadian business, so passing null skips the code
        // check.
        assertSavedBusiness(form, "CA", null);

        form = selectTaxForm("Germany", true);
        app.settle();
        fillAddress(form, "12345678901");
        fill(form, R.id.company_name_edit_text, "Kim Builders");
        app.tap(form.findViewById(R.id.radio_owner_corporation));
        Spinner incorporation = form.findViewById(R.id.tax_country_of_incorporation);
        // Left on its hint, the country of incorporation turns red and nothing is sent.
        int saves = app.backend.requests().size();
        // The request count taken just before this tap limits the check below to requests made by
        // it.
        app.tapMenuItem(form, R.id.tax_add_next);
        // The error shows as the text color of the spinner's selected view, compared with the
        // errorRed resource.
        assertEquals(form.getColor(R.color.errorRed), ((android.widget.TextView) incorporation.getSelectedView()).getCurrentTextColor());
        assertFalse(app.backend.requests().subList(saves, app.backend.requests().size()).stream().anyMatch(r -> r.endsWith("/v3/tax/save")));
        // Starting at 1 skips position 0, the hint, so only real countries can match.
        for (int i = 1; i < incorporation.getCount(); i++) {
            if ("Germany".equals(incorporation.getItemAtPosition(i))) {
                incorporation.setSelection(i);
            }
        }
        app.settle();
        app.tapMenuItem(form, R.id.tax_add_next);
        // No settle is needed before the dialog here; the dialog is found by its tag right after
        // the tap.
        app.pressDialogButton((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("1006"), true);
        JsonObject sent = assertSavedBusiness(form, "DE", "CORP");
        // The country of incorporation is sent as a three-letter code, "DEU", while country stays
        // "DE".
        assertEquals("DEU", sent.get("countryOfIncorporation").getAsString());
    }

    /** Checks the last tax save the server received was the business's, then confirms the success dialog on the payment landing. */
    private JsonObject assertSavedBusiness(FragmentActivity screen, String country, String entityType) throws Exception {
        // requests and requestBodies are read by the same index, so the body at position save
        // belongs to that request.
        var requests = app.backend.requests();
        int save = requests.size() - 1;
        // Walks back from the newest request to the latest /v3/tax/save; if none exists, save
        // drops below zero and get throws.
        while (!requests.get(save).endsWith("/v3/tax/save")) {
            save--;
        }
        JsonObject sent = JsonParser.parseString(app.backend.requestBodies().get(save)).getAsJsonObject();
        // The flag must be true for every business save, whatever the country.
        assertTrue(sent.get("business").getAsBoolean());
        assertEquals("Kim Builders", sent.get("companyName").getAsString());
        assertEquals(country, sent.get("country").getAsString());
        if (entityType != null) {
            assertEquals(entityType, sent.get("taxEntityTypeCode").getAsString());
        }
        DialogFragment success = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(CircleDialogFragment.class.getName());
        app.tap(success.getDialog().findViewById(R.id.fragment_circle_dialog_positive_button));
        // Confirming the success dialog must start the payment landing.
        assertTrue(app.follow(screen) instanceof PaymentLandingActivity);
        // Clearing the stored taxInfo returns the user to the no-tax-info state that selectTaxForm
        // expects.
        app.backend.user("recruit@example.com").remove("taxInfo");
        return sent;
    }

    /** The "what's this" of another country's form lists the national ID types. */
    @Test
    public void nationalIdTypes() throws Exception {
        AddTaxActivity form = addTaxForm("Germany", false);
        // The "what's this" link next to the tax number opens the national ID list.
        app.tap(form.findViewById(R.id.add_tax_whats_this));
        NationalIdListActivity list = (NationalIdListActivity) app.follow(form);
        // More than three visible texts indicates the list holds entries beyond the screen's fixed
        // labels.
        assertTrue(AppDriver.visibleTexts(list).size() > 3);
    }
}
