/*
 * Sets up iFlytek cloud text-to-speech: init registers the SDK utility with the given parameter
 * string, and create returns a synthesizer configured for online speech with a fixed voice, speed,
 * pitch, volume and audio save path.
 */
package com.braneria.speechsdk;

import android.content.Context;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

public class SpeechHelper {
    private static final String TAG = "SpeechHelper";
    private static final String ENGINETYPE = "cloud";

    private SpeechHelper(){}

    public static void init(Context context, String param){
        SpeechUtility.createUtility(context, param);
    }

    /**
     * Supplies a listener that only logs the initialization code.
     */
    public static SpeechSynthesizer create(Context context){
        return create(context, new InitListener() {
            @Override
            public void onInit(int code) {
                Log.d(TAG, "onInit: " + code);
            }
        });
    }

    /**
     * The seventh entry of voicer_cloud_values is used as the voice name, so that array must hold
     * at least seven items or the indexing throws.
     */
    public static SpeechSynthesizer create(Context context,InitListener listener){
        SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(context, listener);

        // 清空参数
        synthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数
        synthesizer.setParameter("engine_type", ENGINETYPE);
        // 设置在线合成发音人
        synthesizer.setParameter("voice_name", context.getResources().getStringArray(R.array.voicer_cloud_values)[6]);

        //设置合成语速
        synthesizer.setParameter("speed", "15");
        //设置合成音调
        synthesizer.setParameter("pitch", "50");
        //设置合成音量
        synthesizer.setParameter("volume", "50");

        //设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存格式和路径
        synthesizer.setParameter("audio_format", "pcm");
        // Audio is saved as PCM to msc/tts.pcm inside the app cache directory, and every
        // synthesizer built here writes to that same file.
        synthesizer.setParameter("tts_audio_path", context.getCacheDir().getAbsolutePath()+ "/msc/tts.pcm");

        return synthesizer;
    }
}
