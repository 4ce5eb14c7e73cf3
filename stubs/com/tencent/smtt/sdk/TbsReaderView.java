// Stand-in for the X5 file reader: without the X5 core no file type can be opened, so preOpen refuses.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean downloadPlugin) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }
}
