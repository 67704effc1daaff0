/*
 * Maps deep-link URIs to the Activity classes that open them. A fixed list of entries, each
 * pairing a URI template with a target class, is searched in order by parseUri, which returns the
 * first entry that matches or null. DeepLinkDelegate hands this loader to the dispatch library's
 * base delegate.
 */
package com.evdedor.android.navigation;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.credentials.ResetPasswordActivity;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.laborcloud.TalentPoolActivity;
import com.evdedor.android.laborcloud.TalentPoolMessagesActivity;
import com.evdedor.android.messages.MessagesActivity;
import com.evdedor.android.messages.QuestionsActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Parses the Activities that lead to registered deep links.
 */
public final class AppDeepLinkModuleLoader implements Parser {

	/**
	 * In each template, {id} stands for one path value, and Type.CLASS means the class itself is
	 * the target. Several templates lead to AssignmentDetailsActivity, and the payments link opens
	 * the tab screen. The list is unmodifiable, so new links must be added here rather than at
	 * runtime.
	 */
	public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
			new DeepLinkEntry("wm:///payments/invoices/receivables/upcoming-due", DeepLinkEntry.Type.CLASS, StaticTabActivity.class, null),
			new DeepLinkEntry("wm://assignments/details/{id}/deliverables", DeepLinkEntry.Type.CLASS, AssignmentDetailsActivity.class, null),
			new DeepLinkEntry("wm://assignments/details/{id}/notes", DeepLinkEntry.Type.CLASS, MessagesActivity.class, null),
			new DeepLinkEntry("wm://assignments/details/{id}/questions", DeepLinkEntry.Type.CLASS, QuestionsActivity.class, null),
			new DeepLinkEntry("wm://assignments/details/{id}", DeepLinkEntry.Type.CLASS, AssignmentDetailsActivity.class, null),
			new DeepLinkEntry("wm://assignments/reject/{id}", DeepLinkEntry.Type.CLASS, AssignmentDetailsActivity.class, null),
			new DeepLinkEntry("wm://groups/{id}/messages", DeepLinkEntry.Type.CLASS, TalentPoolMessagesActivity.class, null),
			new DeepLinkEntry("wm://login/reset-user-password/{id}", DeepLinkEntry.Type.CLASS, ResetPasswordActivity.class, null),
			new DeepLinkEntry("wm://user/confirm_account/{id}", DeepLinkEntry.Type.CLASS, SignInActivity.class, null),
			new DeepLinkEntry("wm://groups/{id}", DeepLinkEntry.Type.CLASS, TalentPoolActivity.class, null)
	));

	/**
	 * Scans the list in order and returns the first entry whose template matches. It returns null
	 * when no template matches, so callers must handle null.
	 */
	@Override public DeepLinkEntry parseUri(String uri) {
		for (DeepLinkEntry entry : REGISTRY) {
			if (entry.matches(uri)) return entry;
		}
		return null;
	}
}
