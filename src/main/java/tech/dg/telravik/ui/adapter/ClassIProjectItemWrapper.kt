/*
 * Adapts a ProjectItem to IProjectItem. It passes the project name through and builds Chinese
 * display labels for role and member count from the item's fields.
 */
package tech.dg.telravik.ui.adapter

import com.telravik.server.data.rx.account.ProjectItem
import tech.dg.telravik.model.IProjectItem

class ClassIProjectItemWrapper(val projectItem: ProjectItem) : IProjectItem {
    override fun wrapper(): ProjectItem = projectItem

    override fun projectName(): CharSequence = projectItem.vprojectname

    /**
     * Type "11" and type "12" each get a fixed role label, and any other type shows role_name.
     */
    override fun roleName(): CharSequence = if (projectItem.type == "11") {
        "所在项目职位：行政人员"
    } else if (projectItem.type == "12") {
        "所在项目职位：总经理"
    } else {
        "所在项目职位：${projectItem.role_name}"
    }

    override fun memberCount(): CharSequence = "项目总人数: ${projectItem.member_count} 人"
}
