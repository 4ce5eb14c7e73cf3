package tech.dg.telravik

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Runs in the ":scan" process; starting it at launch brings that process up before the QR code
 * scanner needs it.
 */
class QrcodePreService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
