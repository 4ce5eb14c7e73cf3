/*
 * Declares storage operations for group members: read all, bulk insert, clear all and keyword
 * search, with every list typed as MutableList.
 */
package cn.evmerix.base.db

import com.telravik.server.data.rx.account.NewGroupMember

interface NewGroupMemberDao {
    /**
     * 获取群成员列表
     */
    fun getAll(): MutableList<NewGroupMember>

    /**
     * 保存群成员
     */
    fun insert(contacts: MutableList<NewGroupMember>)

    /**
     * 删除所有群成员
     */
    fun deleteAll()

    /**
     * 根据关键字搜索群成员
     */
    fun search(searchKey: String): MutableList<NewGroupMember>

}
