package com.telravik.server.data.rx.account

/**
 * @param categoryId 种类id
 * @param categoryName 种类名称
 *
 *  "categoryId": 0,
 *    "categoryName": "string"
 * */
data class Category(
    val categoryId:Int,
    val categoryName:String
)
