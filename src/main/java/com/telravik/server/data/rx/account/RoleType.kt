package com.telravik.server.data.rx.account

/**
 * 角色类型
 */
enum class RoleType(val value:String){
    /**
     * 总包
     */
    CORP("CORP"),
    /**
     * 自由承包
     */
    SUB_CORP("SUB_CORP"),
    /**
     * 项目部
     */
    PROJECT("PROJECT"),
    /**
     * 班组
     */
    TEAM("TEAM"),
    /**
     * 工人
     */
    WORKER("WORKER")
}
