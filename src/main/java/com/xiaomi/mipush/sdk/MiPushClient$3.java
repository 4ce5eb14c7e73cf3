/*
 * Builds a client-info update message and sends it through an as an hf.Notification, but only when
 * l.d() is false and either i.f yields an id or ax reports true. The map is filled in a fixed
 * order: imei_md5 first, then ax receives the map and i.a receives a_11, then space_id is added.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ax;
import com.xiaomi.push.bm;
import com.xiaomi.push.hf;
import com.xiaomi.push.hp;
import com.xiaomi.push.i;
import com.xiaomi.push.ie;
import com.xiaomi.push.l;
import com.xiaomi.push.service.at_2;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
    public void run() {
        if (!l.d() && (i.f(MiPushClient.sContext) != null || ax.a(MiPushClient.sContext).a())) {
            ie clientInfo = new ie();
            clientInfo.b(b.a_6(MiPushClient.sContext).a_7());
            clientInfo.c(hp.ClientInfoUpdate.a_6);
            clientInfo.a(at_2.a());
            clientInfo.a(new HashMap());
            String id = i.f(MiPushClient.sContext);
            String str = "";
            if (!TextUtils.isEmpty(id)) {
                // Because str starts empty, it holds only the bm.a result of the first id at this
                // point.
                str = str + bm.a(id);
            }
            id = i.h(MiPushClient.sContext);
            // The second id is only appended when a hashed first id exists
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(id)) {
                str = str + "," + id;
            }
            if (!TextUtils.isEmpty(str)) {
                // If i.f returns nothing, str stays empty and the key is left out entirely.
                clientInfo.a_7().put("imei_md5", str);
            }
            ax.a(MiPushClient.sContext).a(clientInfo.a_7());
            i.a(MiPushClient.sContext, clientInfo.a_11);
            int spaceId = i.a();
            // Negative results leave space_id out, while zero is still included.
            if (spaceId >= 0) {
                clientInfo.a_7().put("space_id", Integer.toString(spaceId));
            }
            an.a(MiPushClient.sContext).a(clientInfo, hf.Notification, false, null);
        }
    }
}
