/*
 * Maps a short stored code (US or AU) to the Java Locale used for voice selection; getConst
 * resolves a saved code back to its constant.
 */
package com.dortevia.mobile.objects.voice;

import java.util.Locale;

public enum VoiceLocaleConst {
    US("US", Locale.US),
    AU("AU", new Locale("en", "AU"));


    private String name;
    private Locale locale;

    VoiceLocaleConst(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    /**
     * Matches the code exactly and case-sensitively; an unknown or null code returns null.
     */
    public static VoiceLocaleConst getConst(String name) {
        for (VoiceLocaleConst voiceLocale : VoiceLocaleConst.values()) {
            if (voiceLocale.name.equals(name)) {
                return voiceLocale;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }
}
