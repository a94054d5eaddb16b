/*
 * Wraps one process-wide Android TextToSpeech engine, held in a static field, so pick screens can
 * announce parts. init creates the engine and, once it reports success, applies the voice and
 * speed saved in settings. shutdown releases the engine and clears the field, so a later init
 * builds a fresh one. speak, stop, setSpeed and getVoices do nothing while the field is null,
 * while setVoice and useDefaultVoice expect init to have run. Pick-item announcements are built
 * from settings flags and passed through the text overload of speak, which checks the voice-pick
 * enable setting.
 */
package com.dortevia.mobile.objects.voice;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.pick.PickItem;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class VoiceService {
    public static String TAG = "VoiceService";
    private static TextToSpeech textToSpeech;

    /**
     * Only the first call builds an engine; later calls keep the existing one and ignore the new
     * context until shutdown. The listener runs after construction, once the engine finishes
     * starting, so settings are applied only when that reports SUCCESS.
     */
    public static void init(final Context context) {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    String voiceName = FishbowlSettings.getString(context, FishbowlSettings.FishbowlPref.KEY_VOICE_NAME);
                    String voiceLocaleName = FishbowlSettings.getString(context, FishbowlSettings.FishbowlPref.KEY_VOICE_LOCALE);

                    // The saved voice is restored by name and stored locale code only above
                    // Lollipop and only when a name was saved; otherwise the engine keeps its
                    // default voice.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        if (!(Util.isEmpty(voiceName))) {
                            Locale locale = VoiceLocaleConst.getConst(voiceLocaleName).getLocale();
                            if (locale != null) {
                                Voice voice = new Voice(voiceName, locale, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, null);
                                setVoice(voice);
                            }
                        }
                    }

                    // Speed is applied even when no voice was restored; see setSpeed for the
                    // scaling.
                    int speed = FishbowlSettings.getInt(context, FishbowlSettings.FishbowlPref.KEY_VOICE_SPEED);
                    setSpeed(speed);
                }
            });
        }
    }

    public static void setVoice(Voice voice) {
        textToSpeech.setVoice(voice);
    }

    public static void useDefaultVoice() {
        textToSpeech.setVoice(textToSpeech.getDefaultVoice());
    }

    /**
     * bypassSettingCheck lets callers speak even when voice picking is off in settings.
     * QUEUE_FLUSH drops whatever is playing or queued, so each call replaces the previous
     * announcement.
     */
    public static void speak(Context context, String text, boolean bypassSettingCheck) {
        if (textToSpeech != null) {
            if (bypassSettingCheck || FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_VOICE_PICK_ENABLE)) {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    /**
     * The object must be a PickItem for PICK_ITEM_SELECT, since it is cast without a check; other
     * types produce no speech.
     */
    public static void speak(Context context, FishbowlObject fishbowlObject, VoiceModuleConst type) {
        if (textToSpeech != null) {
            switch (type) {
                case PICK_ITEM_SELECT:
                    PickItem pickItem = (PickItem) fishbowlObject;
                    // Without a source location only the part number is spoken, whatever the
                    // detailed and quantity settings say.
                    if (pickItem.getSourceLocation() == null) {
                        String textToConvert = getPartNum(context, pickItem.getPart());
                        speak(context, textToConvert, false);
                    } else if (FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_VOICE_DETAILED)) {
                        if (FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_VOICE_QUANTITY)) {
                            String textToConvert = "Part ... " + getPartNum(context, pickItem.getPart()) + "... located in " + pickItem.getSourceLocation().getFullName() + "..." + "Quantity " + pickItem.getQuantity() + " " + pickItem.getUom().getName();
                            speak(context, textToConvert, false);
                        } else {
                            String textToConvert = "Part ... " + getPartNum(context, pickItem.getPart()) + "... located in " + pickItem.getSourceLocation().getFullName();
                            speak(context, textToConvert, false);
                        }
                    } else {
                        // Short form: part number and location separated by ellipses, plus
                        // quantity and unit name when the quantity setting is on.
                        if (FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_VOICE_QUANTITY)) {
                            String textToConvert = getPartNum(context, pickItem.getPart()) + "... " + pickItem.getSourceLocation().getFullName() + "... " + " " + pickItem.getQuantity() + " " + pickItem.getUom().getName();
                            speak(context, textToConvert, false);
                        } else {
                            String textToConvert = getPartNum(context, pickItem.getPart()) + "... " + pickItem.getSourceLocation().getFullName();
                            speak(context, textToConvert, false);
                        }
                    }
                    break;
            }
        }
    }

    public static void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Voices are sorted by their locale's display country, then kept only if high quality, low
     * latency, usable offline and in the US or en-AU locale. Labels come from lbl_voice_title with
     * a counter that starts at 1 and rises only for kept voices, so numbering has no gaps. Returns
     * an empty list when the engine is missing or reports no voices.
     */
    public static List<FbVoice> getVoices(Context context) {
        List<FbVoice> vl = new ArrayList<>();

        if (textToSpeech != null) {
            // Listing voices also sets the engine language to US English.
            textToSpeech.setLanguage(Locale.US);

            if (textToSpeech.getVoices() != null && !textToSpeech.getVoices().isEmpty()) {
                Set<Voice> voices = textToSpeech.getVoices();
                List<Voice> deviceVoices = new ArrayList<>(voices);
                Collections.sort(deviceVoices, (Comparator) (o1, o2) -> {
                    return ((Voice) o1).getLocale().getDisplayCountry().compareTo(((Voice) o2).getLocale().getDisplayCountry());
                });
                int count = 1;
                for (Voice voice : deviceVoices) {
                    if (voice.getQuality() == Voice.QUALITY_HIGH && !voice.isNetworkConnectionRequired()
                            && voice.getLatency() == Voice.LATENCY_LOW
                            && (voice.getLocale().equals(Locale.US) || voice.getLocale().equals(VoiceLocaleConst.AU.getLocale()))) {
                        String name = context.getString(R.string.lbl_voice_title, count);
                        vl.add(new FbVoice(name, voice));
                        count++;
                    }
                }
            }
        }

        return vl;
    }

    public static void setSpeed(int speed) {
        if (textToSpeech != null) {
            // Settings hold speed as a percentage: 100 gives rate 1.0, the normal rate, and 150
            // gives 1.5. Zero is mapped to 0.01 rather than passed as a rate of 0.
            textToSpeech.setSpeechRate(speed == 0 ? 0.01f : (float) speed / 100);
        }
    }

    public static void shutdown() {
        if (textToSpeech != null) {
            // Clearing the field after shutdown lets a later init create a new engine.
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    private static String getPartNum(Context context, Part part) {
        if (FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_VOICE_SPELL_OUT_PART_NUMBERS)) {
            // The regex . matches each character other than line terminators, and $0 puts it back
            // followed by a space, so A10 becomes "A 1 0 ".
            return part.getNum().replaceAll(".", "$0 ");
        }

        return part.getNum();
    }
}
