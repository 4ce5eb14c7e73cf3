/*
 * Declares storage for NewRank records by user; getRanks takes the user id as a String, while the
 * count and existence queries take an Int.
 */
package cn.evmerix.base.db

import com.telravik.server.data.rx.account.NewRank

interface RankDao {
    fun getRanks(userId: String): List<NewRank>

    fun getRankUnreadCount(userId: Int): Int

    fun insertOrReplace(rank: NewRank)

    fun update(rank: NewRank)

    fun insertAll(rank: List<NewRank>)

    fun isExist(date: Long, userId: Int): Int
}
