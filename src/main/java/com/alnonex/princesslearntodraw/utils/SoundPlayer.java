package com.alnonex.princesslearntodraw.utils;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short raw sounds through one SoundPool, only while the app's sound is on.
 */
public class SoundPlayer {

    private static SoundPool soundPool;
    /** raw resource id to loaded sample id */
    private static final SparseIntArray samples = new SparseIntArray();
    /** sample whose play came before its loading finished; it plays once loaded */
    private static int waitingSample;

    public static void playSound(Context context, int resId) {
        if (!StoreUserData.getBooleanValue(context, Constants.APP_SOUND, true)) {
            return;
        }
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(2).build();
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    if (status == 0 && sampleId == waitingSample) {
                        waitingSample = 0;
                        pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                    }
                }
            });
        }
        int sampleId = samples.get(resId);
        if (sampleId == 0) {
            sampleId = soundPool.load(context.getApplicationContext(), resId, 1);
            samples.put(resId, sampleId);
        }
        // play returns 0 while the sample is still loading
        if (soundPool.play(sampleId, 1f, 1f, 1, 0, 1f) == 0) {
            waitingSample = sampleId;
        }
    }
}
