/*
 * Exception holding a message and a nullable errorCode set by the caller.
 */
package cn.telravik.libauthsdk

class IDCardScanResultException(message: String?, val errorCode: String?) : Exception(message)
