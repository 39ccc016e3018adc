/*
 * Callback invoked with the new language code after each successful language change.
 */
package com.elravia.telemed.core.language;

public interface LanguageListener {
	void onLanguageChanged(String newLanguage);
}
