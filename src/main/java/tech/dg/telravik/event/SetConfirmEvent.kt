/*
 * Event payload pairing a nullable EXIDCardResult with an int flag.
 */
package tech.dg.telravik.event

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult

class SetConfirmEvent(val data: EXIDCardResult?, val flag: Int)
