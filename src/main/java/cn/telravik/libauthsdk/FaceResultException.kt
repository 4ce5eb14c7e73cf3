/*
 * Exception pairing its message with a nullable errorCode passed at construction.
 */
package cn.telravik.libauthsdk

class FaceResultException(message: String?, val errorCode: String?) : Exception(message)
