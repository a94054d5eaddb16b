/*
 * Picks what VoiceService.speak announces; only PICK_ITEM_SELECT produces speech.
 */
package com.dortevia.mobile.objects.voice;

public enum VoiceModuleConst {
    PICK_ITEM_SELECT,
    PICK_ITEM_FINISH,
}
