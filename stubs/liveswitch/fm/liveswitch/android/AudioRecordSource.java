/*
 * Stand-in for fm.liveswitch.android.AudioRecordSource (LiveSwitch video SDK, commercial; no
 * registry serves it). An audio source reading the microphone, and the list of device models that
 * must not use the voice communication input. No audio is recorded.
 */
package fm.liveswitch.android;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import fm.liveswitch.AudioSource;

public class AudioRecordSource extends AudioSource {
    private static final Set<String> voiceCommunicationBlackList = new CopyOnWriteArraySet<>();

    /** The microphone would be opened with context's audio service; nothing is recorded. */
    public AudioRecordSource(Context context) {
    }

    /** Device models (Build.MODEL) that record without the voice communication input. */
    public static Set<String> getVoiceCommunicationBlackList() {
        return voiceCommunicationBlackList;
    }

    public static void addDeviceToVoiceCommunicationBlackList(String model) {
        voiceCommunicationBlackList.add(model);
    }
}
