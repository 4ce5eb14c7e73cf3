/*
 * A RoomDatabase assembled by hand: the open helper creates three tables at schema version 1, and
 * the private DAO objects run raw SQL through the read and write helpers. getInstance builds the
 * single instance with double-checked locking and calls init with a configuration; only after that
 * do openHelper and query work. The invalidation tracker is given the same table list that
 * clearAllTables empties, and onOpen connects it to each opened database. Writes that span several
 * statements go through inTransaction, so an exception midway rolls back the earlier ones.
 */
package cn.evmerix.base.db

import android.content.Context
import android.database.Cursor
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.telravik.server.data.rx.account.EnterpriseContact
import com.telravik.server.data.rx.account.NewRank

/**
 * The app's SQLite database: group members (through the checked-in NewGroupMemberDao_Impl),
 * enterprise contacts and rank notices. Opened with Room's runtime directly, as no Room code is
 * generated. Queries must run off the main thread.
 */
class AppDatabase private constructor() : RoomDatabase() {

    /**
     * lazy builds the group member DAO on the first call to groupMemberDao.
     */
    private val groupMembers by lazy { NewGroupMemberDao_Impl(this) }

    fun groupMemberDao(): NewGroupMemberDao = groupMembers

    fun contactDao(): EnterpriseContactDao = contacts

    fun rankDao(): RankDao = ranks

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // The column names must match the ones NewGroupMemberDao_Impl writes and
                        // reads.
                        db.execSQL("CREATE TABLE new_group_member ($GROUP_MEMBER_COLUMNS)")
                        // Column order matters: insert binds by position and contact() reads
                        // columns 0 to 5 by index.
                        db.execSQL("CREATE TABLE enterprise_contact (dg_key TEXT, phone TEXT, name TEXT, pinyin_for_name TEXT, avatar_url TEXT, id INTEGER)")
                        // The columns are read by index in this order: date, user_id, content,
                        // status.
                        db.execSQL("CREATE TABLE new_rank (date INTEGER, user_id INTEGER, content TEXT, status INTEGER)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // Connects Room's invalidation tracker to this connection so observers
                        // learn of table changes.
                        internalInitInvalidationTracker(db)
                    }
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        // Each table is emptied by its own statement, not inside one transaction.
        TABLES.forEach { write("DELETE FROM $it") }
    }

    /**
     * runInTransaction begins a transaction, runs the block, then commits; if the block throws,
     * nothing is committed.
     */
    private fun inTransaction(block: () -> Unit) = runInTransaction(Runnable(block))

    /**
     * The varargs go in as one array that binds to the ? placeholders in order.
     */
    private fun write(sql: String, vararg args: Any?) = openHelper.writableDatabase.execSQL(sql, args)

    /**
     * The sequence ends when moveToNext returns false, and use closes the cursor even if row
     * throws.
     */
    private fun <T> read(sql: String, vararg args: Any?, row: (Cursor) -> T): MutableList<T> =
        query(sql, args).use { c -> generateSequence { if (c.moveToNext()) row(c) else null }.toMutableList() }

    private val contacts = object : EnterpriseContactDao {
        override fun getAll() = read("SELECT * FROM enterprise_contact", row = ::contact)

        // All contacts are inserted in one transaction, so a failure on one rolls back the rows
        // before it.
        override fun insert(contacts: MutableList<EnterpriseContact>) = inTransaction {
            contacts.forEach {
                write("INSERT INTO enterprise_contact VALUES (?, ?, ?, ?, ?, ?)", it.dgKey, it.phone, it.vname, it.pinyin, it.avatarUrl, it.id)
            }
        }

        override fun deleteAll() = write("DELETE FROM enterprise_contact")

        // No wildcards are added here: the caller supplies % or _ and escapes literal ones with
        // '/'; for example, "zh%" matches names whose pinyin starts with zh.
        override fun search(searchKey: String) =
            read("SELECT * FROM enterprise_contact WHERE pinyin_for_name LIKE ? ESCAPE '/'", searchKey, row = ::contact)

        private fun contact(c: Cursor) =
            EnterpriseContact(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5))
    }

    private val ranks = object : RankDao {
        override fun getRanks(userId: String) =
            read("SELECT * FROM new_rank WHERE user_id = ? ORDER BY date DESC", userId) {
                NewRank(it.getLong(0), it.getInt(1), it.getString(2), it.getInt(3))
            }

        override fun getRankUnreadCount(userId: Int) =
            read("SELECT COUNT(*) FROM new_rank WHERE user_id = ? AND IFNULL(status, 0) != 1", userId) { it.getInt(0) }[0]

        override fun insertOrReplace(rank: NewRank) = inTransaction {
            // The table has no unique key, so deleting the matching (date, user_id) row first
            // keeps one row per pair.
            write("DELETE FROM new_rank WHERE date = ? AND user_id = ?", rank.date, rank.userId)
            write("INSERT INTO new_rank VALUES (?, ?, ?, ?)", rank.date, rank.userId, rank.content, rank.status)
        }

        // Matches on (date, user_id); when no row matches, nothing changes.
        override fun update(rank: NewRank) = write(
            "UPDATE new_rank SET content = ?, status = ? WHERE date = ? AND user_id = ?",
            rank.content, rank.status, rank.date, rank.userId
        )

        // Each insertOrReplace transaction joins this outer one, so the whole list commits or none
        // of it does.
        override fun insertAll(rank: List<NewRank>) = inTransaction { rank.forEach { insertOrReplace(it) } }

        // Returns a count, not a flag: 0 means no such row.
        override fun isExist(date: Long, userId: Int) =
            read("SELECT COUNT(*) FROM new_rank WHERE date = ? AND user_id = ?", date, userId) { it.getInt(0) }[0]
    }

    companion object {
        /**
         * The same list feeds the invalidation tracker and clearAllTables.
         */
        private val TABLES = arrayOf("new_group_member", "enterprise_contact", "new_rank")

        // The columns NewGroupMemberDao_Impl writes and reads, by name.
        private const val GROUP_MEMBER_COLUMNS = "address, birth, bsex, education, entryDate, exitDate, faceidImage, " +
                "icorpid, id, iprojectid, irootcorpid, isRemoved, isTeamLeader, phone, position, safeCard, createTime, " +
                "removeTime, safeCardTrainDate, status, statusCount, statusSum, taskId, teamId, userId, vaddress, vemail, " +
                "vidcard, name, vnation, vpicurl, vprojectCode, vteamCode, vteamName, has_sign, signTime, workAge, isSelf, " +
                "work_type_name, work_type, pinyin_for_name, pinyin_for_work_type, passport_status_word, passport_status, " +
                "color, qrcode_url"

        /**
         * Volatile lets the unlocked first read see an instance only after its assignment inside
         * the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            // The second check inside the lock stops two racing threads from each building an
            // instance.
            instance ?: AppDatabase().apply {
                // Uses the application context, the file app_database.db, the framework SQLite
                // helper, TRUNCATE journal mode and Arch's IO thread executor.
                init(
                    DatabaseConfiguration(
                        context.applicationContext, "app_database.db", FrameworkSQLiteOpenHelperFactory(),
                        MigrationContainer(), null, false, JournalMode.TRUNCATE,
                        ArchTaskExecutor.getIOThreadExecutor(), false, null
                    )
                )
                // The instance is published only after init has returned.
                instance = this
            }
        }
    }
}
