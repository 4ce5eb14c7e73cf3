/*
 * Lists projects in the manager-and-leader mode of the inherited MyProjectActivity screen. When a
 * project is tapped, it copies the project item into a TrainProject and opens ArchiveListActivity
 * for it. The companion start method launches the screen with no extras.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TrainProject
import tech.dg.telravik.model.IProjectItem
import tech.dg.telravik.ui.project_info.MyProjectActivity

/**
 * 档案-项目列表-项目
 */
class ArchiveProjectActivity : MyProjectActivity() {

    /**
     * Tells the parent project list to run in manager-and-leader mode; the constant is inherited
     * from MyProjectActivity.
     */
    override fun getActivityType(): Int {
        return ACTIVITY_TYPE_MANAGER_AND_LEADER
    }

    override fun onItemClick(t: IProjectItem) {
        // Unwraps the tapped list entry to its underlying ProjectItem, which is the source of
        // every field copied below.
        val wrapper: ProjectItem = t.wrapper()
        // Field-by-field copy. icorpid is converted with toInt, which throws if it is not numeric,
        // and the snake-case vproject_code and member_count feed vprojectcode and memberCount.
        val trainProject = TrainProject(
            createBy = wrapper.createBy,
            createId = wrapper.createId,
            createTime = wrapper.createTime,
            frameType = wrapper.frameType,
            icorpid = wrapper.icorpid.toInt(),
            id = wrapper.id,
            irootcorpid = wrapper.irootcorpid,
            phone = wrapper.phone,
            updateBy = wrapper.updateBy,
            updateId = wrapper.updateId,
            updateTime = wrapper.updateTime,
            vcategory = wrapper.vcategory,
            vfunctionNum = wrapper.vfunctionNum,
            vprojectcode = wrapper.vproject_code,
            vprojectname = wrapper.vprojectname,
            vprojectstatus = wrapper.vprojectstatus,
            vresponsiblePersonName = wrapper.vresponsiblePersonName,
            vresponsiblePersonPhone = wrapper.vresponsiblePersonPhone,
            memberCount = wrapper.member_count
        )
        ArchiveListActivity.start(this, trainProject)
    }

    companion object {
        /**
         * 从 [activity] 启动
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ArchiveProjectActivity::class.java))
        }
    }
}
