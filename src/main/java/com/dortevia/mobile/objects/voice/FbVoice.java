package com.dortevia.mobile.objects.voice;

import android.speech.tts.Voice;

/**
 * A text-to-speech voice with the title the app shows for it.
 */
public class FbVoice {

    private String title;
    private Voice voice;

    public FbVoice(String title, Voice voice) {
        this.title = title;
        this.voice = voice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Voice getVoice() {
        return voice;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }
}
