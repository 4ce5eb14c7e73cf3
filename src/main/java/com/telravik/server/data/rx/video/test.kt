/*
 * Models a response envelope: error fields, result list, status flag.
 */
package com.telravik.server.data.rx.video

data class test(
    val errorCode: Any,
    val errorMessage: Any,
    val resultData: List<ResultData>,
    val resultStatus: Boolean
)
