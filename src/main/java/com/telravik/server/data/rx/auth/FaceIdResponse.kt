/*
 * Mutable data holder for one response's order number, nonce, signature, success flag, identifiers
 * and version.
 */
package com.telravik.server.data.rx.auth

data class FaceIdResponse(
    var bizSeqNo: String,
    var faceId: String,
    var nonce: String,
    var orderNo: String,
    var sign: String,
    var success: Boolean,
    var transactionTime: String,
    var userId: String,
    var appId: String,
    var version: String
)
