/*
 * Keeps one lazily created registry that maps deep-link path templates to parsers, each of which
 * reads the "id" string out of a Bundle. The constructor fills the map once, getInstance hands out
 * the shared instance, and getParserForUri looks a template up by its exact text.
 */
package com.evdedor.android.deeplink;

import android.os.Bundle;

import java.util.HashMap;

/**
 * This class is used to hold a singleton map of deep link paths and their respective parsing
 * objects.
 */
public class WMDeepLinks {
    final HashMap<String, WMDeepLinkParser> PARSER_MAP = new HashMap<>();

    private static WMDeepLinks sInstance;

    private WMDeepLinks() {
        prepareDeepLinkDataHashMap();
    }

    /**
     * The first call builds the instance and its map; every later call returns that same object,
     * so the map is filled only once.
     */
    public static WMDeepLinks getInstance() {
        if (sInstance == null) {
            sInstance = new WMDeepLinks();
        }
        return sInstance;
    }

    private void prepareDeepLinkDataHashMap() {

        // All nine parsers behave alike. A null Bundle gives null; otherwise getString("id") gives
        // the stored string, or null when the Bundle has no id entry.
        PARSER_MAP.put("wm://assignments/details/{id}", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://assignments/details/{id}/notes", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://assignments/details/{id}/questions", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://assignments/reject/{id}", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://assignments/details/{id}/deliverables", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://groups/{id}", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://groups/{id}/messages", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://user/confirm_account/{id}", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });

        PARSER_MAP.put("wm://login/reset-user-password/{id}", new WMDeepLinkParser<String>() {
            @Override
            public String parseBundle(Bundle data) {
                return (data != null) ? data.getString("id") : null;
            }
        });
    }

    /**
     * Returns the {@link WMDeepLinkParser} registered to handle the given uri
     */
    public WMDeepLinkParser getParserForUri(String uri) {
        return PARSER_MAP.get(uri);
    }
}
