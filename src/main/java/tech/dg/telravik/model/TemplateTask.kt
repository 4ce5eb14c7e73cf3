/*
 * Serializable task record: nullable text fields for naming, start and end times, position type,
 * type and project code, plus a required integer duration.
 */
package tech.dg.telravik.model

import java.io.Serializable

data class TemplateTask(
        var id: String? = null,
        var name: String? = null,
        var desc: String? = null,
        var startTime: String? = null,
        var endTime: String? = null,
        var position_type: String? = null,
        var type: String? = null,
        var project_code:String? = null,
        var duration: Int
): Serializable
