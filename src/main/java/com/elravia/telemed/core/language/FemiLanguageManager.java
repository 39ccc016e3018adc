/*
 * Keeps the app's current language in one process-wide instance, applies it to Android locales and
 * contexts, tells registered listeners, and stores it in SharedPreferences. The first getInstance
 * call reads the saved code, falls back to the default when none or an unsupported one is stored,
 * and applies it through setCurrentLanguage, so afterwards the current language is always a
 * supported code. Later changes also go through setCurrentLanguage, and createLocalizedContext and
 * getCurrentContextWrapper produce contexts whose resources use that language.
 */
package com.elravia.telemed.core.language;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.elravia.telemed.core.utils.FemiLogger;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.log4j.Logger;

public class FemiLanguageManager {
	private static final String LAST_USED_LOCALE_KEY = "last.locale";
	private static final Logger LOG = FemiLogger.getLogger(FemiLanguageManager.class);

	/**
	 * Created lazily in getInstance; the Context passed to later calls is ignored.
	 */
	private static volatile FemiLanguageManager instance;
	/**
	 * Starts empty so the first setCurrentLanguage with any supported code counts as a change.
	 */
	private String currentLanguage = "";
	private ArrayList<LanguageListener> languageListenerList = new ArrayList<>();

	private FemiLanguageManager() {}

	public static FemiLanguageManager getInstance(Context context) {
		if(instance==null) {
			instance = new FemiLanguageManager();
			instance.identifyLanguage(context);
			LOG.debug("Language manager initiated");
		}
		return instance;
	}

	public void addLanguageListener(LanguageListener languageListener) {
		// Duplicates by equals are skipped, so a listener is called once per change however often
		// it is added.
		if (!languageListenerList.contains(languageListener)) {
			LOG.debug("Added language listener " + languageListener.getClass().getSimpleName());
			languageListenerList.add(languageListener);
		}
	}

	public void removeLanguageListener(LanguageListener languageListener) {
		LOG.debug("Removed language listener " + languageListener.getClass().getSimpleName());
		languageListenerList.remove(languageListener);
	}

	/**
	 * @param context Application context
	 * @param language 2-letter language code
	 * @return true if the language was changed, false if it is already current or not available
	 */
	public boolean setCurrentLanguage(Context context, String language) {
		// Rejected when the code equals the current one or is not supported; for example asking
		// for fr twice changes nothing the second time.
		if(!currentLanguage.equals(language) && FemiLanguageHelper.isLanguageAvailable(language)) {
			currentLanguage = language;
			Locale.setDefault(getCurrentLocale());

			Context appContext = context.getApplicationContext();
			if(appContext!=null) {
				// Changes the application's Configuration object in place rather than creating a
				// new one.
				appContext.getResources().getConfiguration().setLocale(getCurrentLocale());
			}

			// Listeners run in the order they were added, after both locale updates and before the
			// code is saved.
			onLanguageChanged();

			saveLanguage(context);
			return true;
		} else {
			LOG.debug("Failed to set current language " + language);
			return false;
		}
	}

	public Context createLocalizedContext(Context context) {
		LOG.debug("Creating localized context " + currentLanguage);
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		// This also modifies the given context's Configuration object before a new context is
		// built from it.
		configuration.setLocale(getCurrentLocale());
		return context.createConfigurationContext(configuration);
	}

	/**
	 * Returns a wrapper with a context localized to the current language.
	 */
	public ContextWrapper getCurrentContextWrapper(Context context) {
		return getLocaleContextWrapper(context);
	}

	private ContextWrapper getLocaleContextWrapper(Context context) {
		LOG.debug("Creating context wrapper for locale " + currentLanguage);
		return new ContextWrapper(createLocalizedContext(context));
	}

	public String getCurrentLanguage() {return currentLanguage;}

	public boolean isCurrentLanguageLTR() {
		return FemiLanguageHelper.isLeftToRight(currentLanguage);
	}

	private void onLanguageChanged() {
		LOG.debug("On language changed");
		for(LanguageListener listener : languageListenerList) {
			listener.onLanguageChanged(currentLanguage);
		}
	}

	public Locale getCurrentLocale() {
		return FemiLanguageHelper.getLocale(getCurrentLanguage());
	}

	private void identifyLanguage(Context context) {
		SharedPreferences pref = context.getSharedPreferences("com.elravia.androidsdk.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);

		String languageToSet;

		// A saved value wins; without one the default language is used rather than the system one.
		if(pref.contains(LAST_USED_LOCALE_KEY)) {
			languageToSet = loadLanguage(pref);
		} else {
            languageToSet = FemiLanguageHelper.DEFAULT_LANGUAGE;
		}

		setCurrentLanguage(context, languageToSet);
	}

	private String getSystemLanguage() {
		// Since setCurrentLanguage changes the JVM default Locale, after a switch this reads the
		// app language, not the device one.
		String systemLanguage = Locale.getDefault().getLanguage();
		String result;

		if(FemiLanguageHelper.isLanguageAvailable(systemLanguage)) {
			result = systemLanguage;
			LOG.debug("Language identified " + currentLanguage);
		} else {
			LOG.warn("Current system language is not supported by SDK " + systemLanguage);
			result = FemiLanguageHelper.DEFAULT_LANGUAGE;
		}

		return result;
	}

	private String loadLanguage(SharedPreferences pref) {
		String result;

		// An unsupported saved code falls through to the default below.
		String systemLanguage = pref.getString(LAST_USED_LOCALE_KEY, FemiLanguageHelper.DEFAULT_LANGUAGE);

		if(FemiLanguageHelper.isLanguageAvailable(systemLanguage)) {
			result = systemLanguage;
			LOG.debug("Language loaded " + result);
		} else {
			LOG.error("Previously saved language is not supported by SDK " + systemLanguage);
			result = FemiLanguageHelper.DEFAULT_LANGUAGE;
		}

		return result;
	}

	private void saveLanguage(Context context) {
		LOG.debug("Saving language");
		SharedPreferences shared = context.getSharedPreferences("com.elravia.androidsdk.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = shared.edit();
		ed.putString(LAST_USED_LOCALE_KEY, currentLanguage);
		// apply writes asynchronously, so the new code is in memory at once but reaches disk
		// later.
		ed.apply();
	}

}
