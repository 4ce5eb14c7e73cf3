/*
 * Exception that carries a message plus a nullable errorCode string.
 */
package cn.telravik.libauthsdk

class FaceLoginException(message: String?, val errorCode: String?) : Exception(message)
