// Stands in for the app's server: organizations, their settings and terms, translations, version check.
package com.elravia.telemed.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Organizations are stored in the shape of the schema's Organization (orgId, name, config with
 * generalConfig / appointmentConfig / fileManagerConfig) plus what OrganizationDetails adds
 * (logo, logoLabels, isDefaultLogo, levelCode, patientLoginMethod, accessibilityStatement) and
 * "terms": user type -> locale -> text.
 */
final class OrganizationResolvers {

    private OrganizationResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        // The login screen's organization (logo, labels, login method) and the terms text.
        w.query("organizationDetails", env -> {
            Map<String, Object> org = organization(store, Views.arg(env, "orgId", "id"));
            return details(store, org, Views.arg(env, "locale", "l"), Views.argText(env, "userType", "type"));
        });

        w.query("organizationsDetails", env -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> org : store.list("organizations")) {
                all.add(details(store, org, null, Views.argText(env, "userType", "type")));
            }
            return all;
        });

        // The signed-in user's organization settings.
        w.query("organization", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> org = organization(store, session.orgId);
            Map<String, Object> user = store.user(session.userId);
            Object locale = Views.map(user == null ? null : user.get("profile")).get("locale");
            Map<String, Object> view = new LinkedHashMap<>(org);
            Map<String, Object> config = new LinkedHashMap<>(Views.map(org.get("config")));
            Map<String, Object> general = new LinkedHashMap<>(Views.map(config.get("generalConfig")));
            general.put("termsAndConditions", terms(store, org, session.userType, locale));
            config.put("generalConfig", general);
            view.put("config", config);
            return view;
        });

        w.query("getClientVersionUpdates", env -> {
            String platform = Views.argText(env, "platform");
            String clientType = Views.argText(env, "clientType");
            String version = Views.argText(env, "version");
            Map<String, Object> entry = null;
            for (Map<String, Object> v : store.list("clientVersions")) {
                if (String.valueOf(v.get("platform")).equals(platform) && String.valueOf(v.get("clientType")).equals(clientType)) {
                    entry = v;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isNewVersionAvailable", entry != null && compare(version, Views.text(entry, "latestVersion")) < 0);
            result.put("hasBreakingChanges", entry != null && compare(version, Views.text(entry, "minimumVersion")) < 0);
            return result;
        });

        w.query("getTranslations", env -> {
            List<Object> keys = Views.list(Views.arg(env, "keys"));
            Object serviceId = Views.arg(env, "serviceId");
            Object localeArg = Views.arg(env, "locale");
            String locale = localeArg == null ? null : Views.locale(store, localeArg);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> t : store.list("translations")) {
                if (!keys.isEmpty() && !keys.contains(t.get("key"))) continue;
                if (locale != null && !locale.equals(t.get("locale"))) continue;
                if (serviceId != null && t.get("serviceId") != null
                        && !String.valueOf(t.get("serviceId")).equals(String.valueOf(serviceId))) continue;
                found.add(t);
            }
            return found;
        });
    }

    static Map<String, Object> organization(Store store, Object orgId) {
        Map<String, Object> org = store.organization(orgId);
        if (org == null) throw new ApiError(ApiError.NOT_FOUND_ORGANIZATION, "Organization " + orgId + " not found");
        return org;
    }

    /** The schema's OrganizationDetails: what the login screens show. */
    static Map<String, Object> details(Store store, Map<String, Object> org, Object locale, String userType) {
        Map<String, Object> general = Views.map(Views.map(org.get("config")).get("generalConfig"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("hasTermsAndConditions", general.get("hasTermsAndConditions"));
        config.put("patientLoginMethod", org.get("patientLoginMethod"));
        config.put("termsAndConditions", terms(store, org, userType, locale));
        config.put("accessibilityStatement", org.get("accessibilityStatement"));
        Map<String, Object> view = new LinkedHashMap<>();
        for (String key : List.of("orgId", "name", "logo", "logoLabels", "isDefaultLogo", "levelCode")) {
            view.put(key, org.get(key));
        }
        view.put("config", config);
        return view;
    }

    static String terms(Store store, Map<String, Object> org, String userType, Object locale) {
        Map<String, Object> byLocale = Views.map(Views.map(org.get("terms")).get(userType == null ? "PATIENT" : userType));
        Object text = byLocale.get(Views.locale(store, locale));
        if (text == null) text = byLocale.get(Views.locale(store, null));
        return text == null ? null : text.toString();
    }

    /** Dotted versions, number by number: compare("16.1.4", "16.2") < 0. */
    static int compare(String a, String b) {
        if (a == null || b == null) return 0;
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
