package cn.evmerix.base.db

import com.telravik.server.data.rx.account.EnterpriseContact

/**
 * 企业联系人数据操作封装类
 */
interface EnterpriseContactDao {

    /**
     * 获取联系人数据
     */
    fun getAll(): MutableList<EnterpriseContact>

    /**
     * 保存联系人数据
     */
    fun insert(contacts: MutableList<EnterpriseContact>)

    /**
     * 删除所有联系人数据
     */
    fun deleteAll()

    /**
     * 搜索包含关键字的联系人
     */
    fun search(searchKey: String): MutableList<EnterpriseContact>

}
