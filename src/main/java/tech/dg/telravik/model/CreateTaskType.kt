/*
 * Ways a task can be created; the enum is Serializable so that CreateTask can hold it.
 */
package tech.dg.telravik.model

import java.io.Serializable

enum class CreateTaskType: Serializable {
    /**
     * 自主创建
     */
    NORMAL,

    /**
     * 按模板创建
     */
    TEMPLATE,

    DEFAULT
}
