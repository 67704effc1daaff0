/*
 * Checks the in-app web page in three flows: a page that needs the web session, survey versus
 * plain link handling, and the forgot-password page. The cookie variant signs the web session in
 * before it loads the URL, and loaded URLs carry hideNav=true. Robolectric runs no page scripts or
 * forms, so the forgot-password form is sent over plain HTTP to the stub backend, and the result
 * is read from the returned HTML and the backend's outbox.
 */
package com.evdedor.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;

import com.evdedor.android.AppDriver;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** An in-app web page that needs the web session signs the web view in first, then loads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebViewActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void pageWithCookiesSignsInWebSessionThenLoads() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        String url = NetworkUtils.getURL("mobile/notifications");
        // The intent built by the cookie helper is what makes the activity sign the web session in
        // before loading.
        Intent intent = IntentUtils.getWebViewIntentWithEvdeDorCookies(RuntimeEnvironment.getApplication(), "Notifications", url);
        WebViewActivity page = app.launch(WebViewActivity.class, intent);
        // The web sign-in is a POST; its session cookie must be in the CookieManager for the page
        // URL before the load.
        assertTrue(app.backend.requests().contains("POST /worker/v2/signin"));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("JSESSIONID"));
        // The page URL is loaded with hideNav=true appended.
        assertEquals(url + "?hideNav=true", shadowOf(page.getBinding().webViewActivityWebview).getLastLoadedUrl());
        assertTrue(AppDriver.visibleTexts(page).contains("Notifications"));
    }

    @Test
    public void surveyPageBlocksOtherLinksAndPlainPageAllowsThem() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        String url = NetworkUtils.getURL("survey");
        WebViewActivity survey = app.launch(WebViewActivity.class,
                IntentUtils.getWebViewIntentForSurvey(RuntimeEnvironment.getApplication(), "Survey", url));
        // true means the survey page overrides the navigation and keeps the link from loading; it
        // also shows the navigation toast.
        assertTrue(survey.shouldOverrideUrlLoading(url, "https://elsewhere.example/"));
        assertEquals(survey.getString(com.evdedor.android.R.string.web_view_activity_navigation_toast_message),
                ShadowToast.getTextOfLatestToast());

        WebViewActivity plain = app.launch(WebViewActivity.class,
                IntentUtils.getWebView(RuntimeEnvironment.getApplication(), "Help", url));
        // The plain web view intent returns false, so the web view follows the same link.
        assertFalse(plain.shouldOverrideUrlLoading(url, "https://elsewhere.example/"));
    }

    /** "Forgot password" opens the reset page; the page answers a submitted address with the sentence the screen looks for. */
    @Test
    public void forgotPasswordPageAnswersASubmit() throws Exception {
        com.evdedor.android.credentials.SignInActivity signIn = com.evdedor.android.credentials.SignInScreen.open(app);
        // On sign-in, the bottom anchored button is the forgot-password action.
        app.tap(signIn.findViewById(com.evdedor.android.R.id.bottom_anchored_action_button));
        WebViewActivity page = (WebViewActivity) app.follow(signIn);
        String url = shadowOf(page.getBinding().webViewActivityWebview).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.startsWith(app.backend.baseUrl() + "user/forgot"));

        // Under Robolectric a web view runs no page, so the page's form is sent over HTTP as the page sends it.
        assertTrue(http(url, null).contains("name=\"email\""));
        // The form body is URL-encoded, with %40 standing for the at sign of the address.
        String answer = http(url, "email=worker%40example.com");
        assertTrue(answer, answer.contains("<p>" + page.getString(com.evdedor.android.R.string.password_reset_find_message) + "</p>"));
        // The newest outbox entry must be the reset mail addressed to the submitted address.
        com.google.gson.JsonArray mails = app.backend.outbox();
        assertEquals("worker@example.com", mails.get(mails.size() - 1).getAsJsonObject().get("to").getAsString());
    }

    /**
     * Sends a GET when form is null; otherwise setting doOutput turns the request into a POST
     * carrying the form as a URL-encoded UTF-8 body. The whole response body is read and returned
     * as UTF-8 text, and an error status makes getInputStream throw.
     */
    private static String http(String url, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
