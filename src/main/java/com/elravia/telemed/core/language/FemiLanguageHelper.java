/*
 * Fixed table of the five supported language codes: which read left to right, which right to left,
 * and which Locale each maps to. All lookups are static and match exact strings, so a code such as
 * EN or he-IL counts as unsupported.
 */
package com.elravia.telemed.core.language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class FemiLanguageHelper {

    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_HEBREW = "he";
    /**
     * The default is the Hebrew code, the fallback FemiLanguageManager uses when a stored or
     * system language is not supported.
     */
    public static final String DEFAULT_LANGUAGE = LANGUAGE_HEBREW;
    public static final String LANGUAGE_FRENCH = "fr";
    public static final String LANGUAGE_RUSSIAN = "ru";
    public static final String LANGUAGE_ARABIC = "ar";
    private static final String [] leftToRightLanguages = {LANGUAGE_ENGLISH, LANGUAGE_FRENCH, LANGUAGE_RUSSIAN};
    private static final String [] rightToLeftLanguages = {LANGUAGE_HEBREW, LANGUAGE_ARABIC};
    private static final String [] availableLanguages = {LANGUAGE_ENGLISH, LANGUAGE_FRENCH, LANGUAGE_RUSSIAN, LANGUAGE_HEBREW, LANGUAGE_ARABIC};
    private static final ArrayList<String> leftToRightList = new ArrayList<>(Arrays.asList(leftToRightLanguages));
    private static final ArrayList<String> rightToLeftist = new ArrayList<>(Arrays.asList(rightToLeftLanguages));
    private static final ArrayList<String> availableLanguagesList = new ArrayList<>(Arrays.asList(availableLanguages));
    private static final HashMap<String, Locale> codeToLocaleMap = new HashMap<>();

    static {
        codeToLocaleMap.put(LANGUAGE_ENGLISH, Locale.ENGLISH);
        // Only Hebrew gets a region, IL; the other codes map to language-only locales.
        codeToLocaleMap.put(LANGUAGE_HEBREW, new Locale(LANGUAGE_HEBREW, "IL"));
        codeToLocaleMap.put(LANGUAGE_FRENCH, Locale.FRENCH);
        codeToLocaleMap.put(LANGUAGE_RUSSIAN, new Locale(LANGUAGE_RUSSIAN));
        codeToLocaleMap.put(LANGUAGE_ARABIC, new Locale(LANGUAGE_ARABIC));
    }

    public static boolean isLeftToRight(String language) {
        return leftToRightList.contains(language);
    }

    public static boolean isRightToLeft(String language) {
        return rightToLeftist.contains(language);
    }

    public static boolean isLanguageAvailable(String language) {
        return availableLanguagesList.contains(language);
    }

    /**
     * Returns null for a code not in the map, for example an empty string.
     */
    public static Locale getLocale(String lang) {
        return codeToLocaleMap.get(lang);
    }

}
