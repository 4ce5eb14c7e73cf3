/*
 * Declares a bare Service whose onBind returns null, so it cannot be bound.
 */
package com.braneria.face

import android.app.Service
import android.content.Intent
import android.os.IBinder

class FaceInitService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
