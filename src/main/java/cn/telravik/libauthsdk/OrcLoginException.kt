/*
 * An exception carrying a message plus an optional string error code.
 */
package cn.telravik.libauthsdk

class OrcLoginException ( msg: String?,  val errorCode: String?):Exception(msg)
