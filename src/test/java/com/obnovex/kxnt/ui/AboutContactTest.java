/*
 * Drives the About and Contact screens through Robolectric, starting MainActivity with the Screens
 * helper and reading each started intent with Screens.nextStarted. The tests check that the About
 * card color follows the stored theme mode and that each About and Contact link starts a view of
 * the expected page. They also check that the Contact button builds a mail chooser from the typed
 * text, and that a link nothing can open is logged rather than crashing.
 */
package com.obnovex.kxnt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.CardView;
import android.widget.EditText;

import com.obnovex.kxnt.ui.util.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AboutContactTest {
	/**
	 * Reads the first About card's default background color for comparison with a color resource.
	 */
	static int cardColor(final MainActivity activity) {
		return ((CardView) activity.findViewById(R.id.cardview1)).getCardBackgroundColor().getDefaultColor();
	}

	@Test
	public void aboutCardsFollowTheThemeAndEachLinkOpensItsPage() {
		MainActivity activity = Screens.start();
		Screens.open(activity, R.id.drawer_about);
		// With no theme mode stored the mode reads as 0, and the card uses the light background.
		assertEquals(activity.getResources().getColor(R.color.cardview_light_background), cardColor(activity));
		int[] links = {R.id.visitbigdxblog, R.id.visitbigdxthemes, R.id.followbigdx, R.id.gplusbigdx};
		String[] pages = {"http://www.themeauthor.example/", "market://search?q=pub:ThemeAuthor",
				"http://www.twitter.com/themeauthor", "https://plus.google.com/+ThemeAuthor/posts"};
		// Links and pages are paired by index, and each click's started intent is read in turn.
		for (int i = 0; i < links.length; i++) {
			activity.findViewById(links[i]).performClick();
			assertEquals(pages[i], Screens.nextStarted().getDataString());
		}
		// The follow link's event is expected in the Tracker log with the label
		// follow_themeauthor.
		assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("&el=follow_themeauthor"));
	}

	@Test
	public void aboutCardsAreDarkInOtherThemeModes() {
		// Mode 2 expects the light background and mode 1 the dark one; commit writes synchronously
		// before each new start.
		int[] modes = {2, 1};
		int[] colors = {R.color.cardview_light_background, R.color.cardview_dark_background};
		for (int i = 0; i < modes.length; i++) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(ThemeUtils.KEY, modes[i]).commit();
			MainActivity activity = Screens.start();
			Screens.open(activity, R.id.drawer_about);
			assertEquals(activity.getResources().getColor(colors[i]), cardColor(activity));
		}
	}

	@Test
	public void contactMailsTheTypedTextAndOpensTheLinks() {
		MainActivity activity = Screens.start();
		Screens.open(activity, R.id.drawer_contact);
		String[] texts = {"Love the icons", ""};
		// The empty string checks that an empty message is still sent as an empty body.
		for (String text : texts) {
			((EditText) activity.findViewById(R.id.editText)).setText(text);
			activity.findViewById(R.id.fab_contact).performClick();
			Intent chooser = Screens.nextStarted();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(activity.getString(R.string.app_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
			assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(activity.getString(R.string.app_name)));
			assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
		}
		int[] views = {R.id.web_chrome, R.id.social_gplus, R.id.social_twitter, R.id.web_blog};
		int[] pages = {R.string.app_website, R.string.app_gplus, R.string.app_twitter, R.string.app_blog};
		for (int i = 0; i < views.length; i++) {
			activity.findViewById(views[i]).performClick();
			assertEquals(activity.getString(pages[i]), Screens.nextStarted().getDataString());
		}
	}

	@Test
	public void aContactLinkThatNothingOpensIsReportedWithoutACrash() {
		// checkActivities makes startActivity throw when no activity resolves the intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity activity = Screens.start();
		Screens.open(activity, R.id.drawer_contact);
		activity.findViewById(R.id.web_blog).performClick();
		// The ActivityNotFoundException must reach the CrashReporter log tag, which shows the
		// click handler caught it.
		assertTrue(ShadowLog.getLogsForTag("CrashReporter").stream().anyMatch(log -> log.throwable instanceof ActivityNotFoundException));
	}
}
