package tech.dg.telravik.ui.team_info

/**
 * ALL is a choice next to the three code colours, not a colour.
 */
enum class Status {
    ALL,        // 全部
    RED_CODE,   // 红码
    GREEN_CODE, // 绿码
    YELLOW_CODE // 黄码
}
