/*
 * Stores, clears, lists and searches NewGroupMember records in the SQLite table new_group_member
 * through Room. All four methods share one RoomDatabase, and each call opens its own statement or
 * transaction on it, so no call has to come before another. Writes go through an insertion adapter
 * and a reusable delete statement that the constructor builds once. Reads run a pooled query and
 * turn each cursor row into a NewGroupMember by looking up 46 columns by name and passing them to
 * the constructor by position. Adding or reordering a column therefore means changing the insert
 * column list, the bind indices, the index lookups and the constructor call together.
 */
package cn.evmerix.base.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravik.server.data.rx.account.NewGroupMember;

import java.util.ArrayList;
import java.util.List;

public final class NewGroupMemberDao_Impl implements NewGroupMemberDao {
  /**
   * Database that every statement runs against and every transaction is opened on; all four DAO
   * methods share it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call; its bind method fills the 46
   * placeholders for one entity at a time.
   */
  private final EntityInsertionAdapter<NewGroupMember> __insertionAdapterOfNewGroupMember;

  /**
   * Reusable delete statement; each use must acquire it and release it again, as deleteAll does in
   * its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only defines the SQL text and the binding logic for the two write paths; no statement runs
   * against the database here.
   */
  public NewGroupMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewGroupMember = new EntityInsertionAdapter<NewGroupMember>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list both have 46 entries, and placeholder n takes
        // the nth column, so bind must use the same numbering: column 29 is `name` and gets
        // getVname at index 29. OR ABORT makes a conflicting row fail its statement with an
        // exception instead of being replaced or skipped.
        return "INSERT OR ABORT INTO `new_group_member` (`address`,`birth`,`bsex`,`education`,`entryDate`,`exitDate`,`faceidImage`,`icorpid`,`id`,`iprojectid`,`irootcorpid`,`isRemoved`,`isTeamLeader`,`phone`,`position`,`safeCard`,`createTime`,`removeTime`,`safeCardTrainDate`,`status`,`statusCount`,`statusSum`,`taskId`,`teamId`,`userId`,`vaddress`,`vemail`,`vidcard`,`name`,`vnation`,`vpicurl`,`vprojectCode`,`vteamCode`,`vteamName`,`has_sign`,`signTime`,`workAge`,`isSelf`,`work_type_name`,`work_type`,`pinyin_for_name`,`pinyin_for_work_type`,`passport_status_word`,`passport_status`,`color`,`qrcode_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the compiled INSERT, one index per column in the order of
      // createQuery; it is called once for each element of the list passed to insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, NewGroupMember value) {
        // Each nullable String field is checked first, because bindString does not accept null, so
        // a missing value is stored as SQL NULL; the same pattern repeats for every String column
        // below.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirth());
        }
        // Primitive fields need no null check and are bound with bindLong. They are read back with
        // getInt, so they round-trip only while the stored value fits in an int.
        stmt.bindLong(3, value.getBsex());
        if (value.getEducation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEducation());
        }
        if (value.getEntryDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEntryDate());
        }
        if (value.getExitDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExitDate());
        }
        if (value.getFaceidImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFaceidImage());
        }
        stmt.bindLong(8, value.getIcorpid());
        stmt.bindLong(9, value.getId());
        stmt.bindLong(10, value.getIprojectid());
        stmt.bindLong(11, value.getIrootcorpid());
        // Flag-like fields such as isRemoved, isTeamLeader, has_sign and isSelf are stored as
        // whatever integer the getter returns, not as SQL booleans.
        stmt.bindLong(12, value.isRemoved());
        stmt.bindLong(13, value.isTeamLeader());
        if (value.getPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhone());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPosition());
        }
        if (value.getSafeCard() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSafeCard());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateTime());
        }
        if (value.getRemoveTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemoveTime());
        }
        if (value.getSafeCardTrainDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSafeCardTrainDate());
        }
        stmt.bindLong(20, value.getStatus());
        stmt.bindLong(21, value.getStatusCount());
        stmt.bindLong(22, value.getStatusSum());
        stmt.bindLong(23, value.getTaskId());
        stmt.bindLong(24, value.getTeamId());
        stmt.bindLong(25, value.getUserId());
        if (value.getVaddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVaddress());
        }
        if (value.getVemail() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVemail());
        }
        if (value.getVidcard() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVidcard());
        }
        // The column is `name` while the getter is getVname; getAll and search read this column
        // back into the 29th constructor argument.
        if (value.getVname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVname());
        }
        if (value.getVnation() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVnation());
        }
        if (value.getVpicurl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVpicurl());
        }
        if (value.getVprojectCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVprojectCode());
        }
        if (value.getVteamCode() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVteamCode());
        }
        if (value.getVteamName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVteamName());
        }
        stmt.bindLong(35, value.getHasSign());
        if (value.getSignTime() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSignTime());
        }
        stmt.bindLong(37, value.getWorkAge());
        stmt.bindLong(38, value.isSelf());
        // Index 39 (work_type_name) and index 40 (work_type) come from differently named getters;
        // keep them paired with their columns if either is renamed.
        if (value.getWork_type_name() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWork_type_name());
        }
        if (value.getWorkType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWorkType());
        }
        if (value.getPinyinForName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPinyinForName());
        }
        if (value.getPinyinForWorkType() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPinyinForWorkType());
        }
        if (value.getPassport_status_word() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPassport_status_word());
        }
        if (value.getPassport_status() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getPassport_status());
        }
        if (value.getColor() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getColor());
        }
        // Last placeholder; if a column is added, the count of ? marks in createQuery must grow
        // with it, or the statement fails on bind or on execution.
        if (value.getQrcode_url() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getQrcode_url());
        }
      }
    };
    // Deletes every row with no WHERE clause; the statement takes no arguments, so the same
    // compiled form can be reused on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from new_group_member";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so it is all or nothing: when any element fails,
   * for example on a constraint conflict under OR ABORT, the exception leaves before
   * setTransactionSuccessful, and endTransaction rolls back the rows already inserted in this
   * call. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insert(final List<NewGroupMember> contacts) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the INSERT once per list element, in list order, all inside the transaction
      // opened above.
      __insertionAdapterOfNewGroupMember.insert(contacts);
      // Marks the transaction for commit. It is reached only when every insert succeeded, so
      // endTransaction commits here and rolls back on any earlier exception.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the inserts succeeded or threw, so the transaction is never left open on the
      // database.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction; the count of deleted rows that executeUpdateDelete
   * returns is discarded, so callers cannot tell an empty table from a full one.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and handed back only after it
    // ends, so each acquire is paired with exactly one release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Executes the unconditional delete; an empty table is not an error and simply affects zero
      // rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, and inside finally, returns the statement for reuse even
      // when the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads the whole table into a new list, one NewGroupMember per row, with no ORDER BY, so row
   * order is whatever SQLite returns. An empty table gives an empty list, not null.
   */
  @Override
  public List<NewGroupMember> getAll() {
    final String _sql = "SELECT * FROM new_group_member";
    // Takes a query object with zero bind arguments from Room's pool; it must be released once the
    // read finishes, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop instead of once per row.
      // getColumnIndexOrThrow throws if a column is missing, so a table that lacks one of these
      // columns fails before any row is read.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfBsex = CursorUtil.getColumnIndexOrThrow(_cursor, "bsex");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfExitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exitDate");
      final int _cursorIndexOfFaceidImage = CursorUtil.getColumnIndexOrThrow(_cursor, "faceidImage");
      final int _cursorIndexOfIcorpid = CursorUtil.getColumnIndexOrThrow(_cursor, "icorpid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIprojectid = CursorUtil.getColumnIndexOrThrow(_cursor, "iprojectid");
      final int _cursorIndexOfIrootcorpid = CursorUtil.getColumnIndexOrThrow(_cursor, "irootcorpid");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfIsTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamLeader");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSafeCard = CursorUtil.getColumnIndexOrThrow(_cursor, "safeCard");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRemoveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "removeTime");
      final int _cursorIndexOfSafeCardTrainDate = CursorUtil.getColumnIndexOrThrow(_cursor, "safeCardTrainDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCount");
      final int _cursorIndexOfStatusSum = CursorUtil.getColumnIndexOrThrow(_cursor, "statusSum");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "vaddress");
      final int _cursorIndexOfVemail = CursorUtil.getColumnIndexOrThrow(_cursor, "vemail");
      final int _cursorIndexOfVidcard = CursorUtil.getColumnIndexOrThrow(_cursor, "vidcard");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVnation = CursorUtil.getColumnIndexOrThrow(_cursor, "vnation");
      final int _cursorIndexOfVpicurl = CursorUtil.getColumnIndexOrThrow(_cursor, "vpicurl");
      final int _cursorIndexOfVprojectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vprojectCode");
      final int _cursorIndexOfVteamCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vteamCode");
      final int _cursorIndexOfVteamName = CursorUtil.getColumnIndexOrThrow(_cursor, "vteamName");
      final int _cursorIndexOfHasSign = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sign");
      final int _cursorIndexOfSignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signTime");
      final int _cursorIndexOfWorkAge = CursorUtil.getColumnIndexOrThrow(_cursor, "workAge");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfWorkTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_name");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfPinyinForName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin_for_name");
      final int _cursorIndexOfPinyinForWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin_for_work_type");
      final int _cursorIndexOfPassportStatusWord = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_status_word");
      final int _cursorIndexOfPassportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_status");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfQrcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_url");
      // The list is sized from the cursor's row count so it does not grow during the loop; the
      // count is zero for an empty table.
      final List<NewGroupMember> _result = new ArrayList<NewGroupMember>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final NewGroupMember _item;
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpBirth;
        _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        final int _tmpBsex;
        // Integer columns go through getInt and String columns through getString, matching the
        // bindLong and bindString calls in the insertion adapter.
        _tmpBsex = _cursor.getInt(_cursorIndexOfBsex);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        final String _tmpEntryDate;
        _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
        final String _tmpExitDate;
        _tmpExitDate = _cursor.getString(_cursorIndexOfExitDate);
        final String _tmpFaceidImage;
        _tmpFaceidImage = _cursor.getString(_cursorIndexOfFaceidImage);
        final int _tmpIcorpid;
        _tmpIcorpid = _cursor.getInt(_cursorIndexOfIcorpid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIprojectid;
        _tmpIprojectid = _cursor.getInt(_cursorIndexOfIprojectid);
        final int _tmpIrootcorpid;
        _tmpIrootcorpid = _cursor.getInt(_cursorIndexOfIrootcorpid);
        final int _tmpIsRemoved;
        _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
        final int _tmpIsTeamLeader;
        _tmpIsTeamLeader = _cursor.getInt(_cursorIndexOfIsTeamLeader);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpSafeCard;
        _tmpSafeCard = _cursor.getString(_cursorIndexOfSafeCard);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpRemoveTime;
        _tmpRemoveTime = _cursor.getString(_cursorIndexOfRemoveTime);
        final String _tmpSafeCardTrainDate;
        _tmpSafeCardTrainDate = _cursor.getString(_cursorIndexOfSafeCardTrainDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpStatusCount;
        _tmpStatusCount = _cursor.getInt(_cursorIndexOfStatusCount);
        final int _tmpStatusSum;
        _tmpStatusSum = _cursor.getInt(_cursorIndexOfStatusSum);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final int _tmpTeamId;
        _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpVaddress;
        _tmpVaddress = _cursor.getString(_cursorIndexOfVaddress);
        final String _tmpVemail;
        _tmpVemail = _cursor.getString(_cursorIndexOfVemail);
        final String _tmpVidcard;
        _tmpVidcard = _cursor.getString(_cursorIndexOfVidcard);
        final String _tmpName;
        // Read from the `name` column into _tmpName, which becomes the 29th constructor argument,
        // the same slot that getVname fills on insert.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpVnation;
        _tmpVnation = _cursor.getString(_cursorIndexOfVnation);
        final String _tmpVpicurl;
        _tmpVpicurl = _cursor.getString(_cursorIndexOfVpicurl);
        final String _tmpVprojectCode;
        _tmpVprojectCode = _cursor.getString(_cursorIndexOfVprojectCode);
        final String _tmpVteamCode;
        _tmpVteamCode = _cursor.getString(_cursorIndexOfVteamCode);
        final String _tmpVteamName;
        _tmpVteamName = _cursor.getString(_cursorIndexOfVteamName);
        final int _tmpHasSign;
        _tmpHasSign = _cursor.getInt(_cursorIndexOfHasSign);
        final String _tmpSignTime;
        _tmpSignTime = _cursor.getString(_cursorIndexOfSignTime);
        final int _tmpWorkAge;
        _tmpWorkAge = _cursor.getInt(_cursorIndexOfWorkAge);
        final int _tmpIsSelf;
        _tmpIsSelf = _cursor.getInt(_cursorIndexOfIsSelf);
        final String _tmpWork_type_name;
        _tmpWork_type_name = _cursor.getString(_cursorIndexOfWorkTypeName);
        final String _tmpWorkType;
        _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        final String _tmpPinyinForName;
        _tmpPinyinForName = _cursor.getString(_cursorIndexOfPinyinForName);
        final String _tmpPinyinForWorkType;
        _tmpPinyinForWorkType = _cursor.getString(_cursorIndexOfPinyinForWorkType);
        final String _tmpPassport_status_word;
        _tmpPassport_status_word = _cursor.getString(_cursorIndexOfPassportStatusWord);
        final String _tmpPassport_status;
        _tmpPassport_status = _cursor.getString(_cursorIndexOfPassportStatus);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpQrcode_url;
        _tmpQrcode_url = _cursor.getString(_cursorIndexOfQrcodeUrl);
        // Arguments are passed by position, so their order must match the NewGroupMember
        // constructor exactly. A swap between two values of the same type, such as two Strings,
        // still compiles but puts values into the wrong fields.
        _item = new NewGroupMember(_tmpAddress,_tmpBirth,_tmpBsex,_tmpEducation,_tmpEntryDate,_tmpExitDate,_tmpFaceidImage,_tmpIcorpid,_tmpId,_tmpIprojectid,_tmpIrootcorpid,_tmpIsRemoved,_tmpIsTeamLeader,_tmpPhone,_tmpPosition,_tmpSafeCard,_tmpCreateTime,_tmpRemoveTime,_tmpSafeCardTrainDate,_tmpStatus,_tmpStatusCount,_tmpStatusSum,_tmpTaskId,_tmpTeamId,_tmpUserId,_tmpVaddress,_tmpVemail,_tmpVidcard,_tmpName,_tmpVnation,_tmpVpicurl,_tmpVprojectCode,_tmpVteamCode,_tmpVteamName,_tmpHasSign,_tmpSignTime,_tmpWorkAge,_tmpIsSelf,_tmpWork_type_name,_tmpWorkType,_tmpPinyinForName,_tmpPinyinForWorkType,_tmpPassport_status_word,_tmpPassport_status,_tmpColor,_tmpQrcode_url);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, so the cursor is closed and the query
      // released only after every row has been copied into objects.
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query frees both even if reading a row
      // threw; the query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds members whose pinyin_for_name or pinyin_for_work_type matches the key under SQL LIKE.
   * The key is bound exactly as given, with no % added, so callers must supply their own
   * wildcards: "zh%" matches values that start with zh, while "zh" with no wildcard matches only
   * the exact value zh.
   */
  @Override
  public List<NewGroupMember> search(final String searchKey) {
    // UNION merges the two SELECTs and drops duplicate rows, so a member whose name and work type
    // both match appears once. With no ORDER BY the result order is not fixed. SQLite's default
    // LIKE ignores case for ASCII letters only.
    final String _sql = "SELECT * FROM new_group_member WHERE pinyin_for_name like ? UNION SELECT * FROM new_group_member WHERE pinyin_for_work_type like ?";
    // The second argument reserves two bind slots, one for each ? in the SQL; both receive the
    // same key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key is bound as SQL NULL. LIKE against NULL is never true, so a null key returns an
    // empty list rather than throwing.
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // The second placeholder, in the work-type SELECT, gets the same key and the same null
    // handling as the first.
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // Same blocking-call check as in the other methods; here it runs after binding and before the
    // query executes.
    __db.assertNotSuspendingTransaction();
    // Runs the UNION query with the bound key and no cancellation signal; the finally block below
    // closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order that SELECT * produces in the UNION does
      // not matter; a missing column throws before any row is read.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfBsex = CursorUtil.getColumnIndexOrThrow(_cursor, "bsex");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfExitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exitDate");
      final int _cursorIndexOfFaceidImage = CursorUtil.getColumnIndexOrThrow(_cursor, "faceidImage");
      final int _cursorIndexOfIcorpid = CursorUtil.getColumnIndexOrThrow(_cursor, "icorpid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIprojectid = CursorUtil.getColumnIndexOrThrow(_cursor, "iprojectid");
      final int _cursorIndexOfIrootcorpid = CursorUtil.getColumnIndexOrThrow(_cursor, "irootcorpid");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfIsTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamLeader");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSafeCard = CursorUtil.getColumnIndexOrThrow(_cursor, "safeCard");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRemoveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "removeTime");
      final int _cursorIndexOfSafeCardTrainDate = CursorUtil.getColumnIndexOrThrow(_cursor, "safeCardTrainDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCount");
      final int _cursorIndexOfStatusSum = CursorUtil.getColumnIndexOrThrow(_cursor, "statusSum");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "vaddress");
      final int _cursorIndexOfVemail = CursorUtil.getColumnIndexOrThrow(_cursor, "vemail");
      final int _cursorIndexOfVidcard = CursorUtil.getColumnIndexOrThrow(_cursor, "vidcard");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVnation = CursorUtil.getColumnIndexOrThrow(_cursor, "vnation");
      final int _cursorIndexOfVpicurl = CursorUtil.getColumnIndexOrThrow(_cursor, "vpicurl");
      final int _cursorIndexOfVprojectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vprojectCode");
      final int _cursorIndexOfVteamCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vteamCode");
      final int _cursorIndexOfVteamName = CursorUtil.getColumnIndexOrThrow(_cursor, "vteamName");
      final int _cursorIndexOfHasSign = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sign");
      final int _cursorIndexOfSignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signTime");
      final int _cursorIndexOfWorkAge = CursorUtil.getColumnIndexOrThrow(_cursor, "workAge");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfWorkTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type_name");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfPinyinForName = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin_for_name");
      final int _cursorIndexOfPinyinForWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin_for_work_type");
      final int _cursorIndexOfPassportStatusWord = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_status_word");
      final int _cursorIndexOfPassportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_status");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfQrcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_url");
      // Sized from the number of merged rows, which is zero when nothing matches.
      final List<NewGroupMember> _result = new ArrayList<NewGroupMember>(_cursor.getCount());
      // The row mapping is the same as in getAll; changing a column means editing both loops in
      // the same way.
      while(_cursor.moveToNext()) {
        final NewGroupMember _item;
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpBirth;
        _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        final int _tmpBsex;
        _tmpBsex = _cursor.getInt(_cursorIndexOfBsex);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        final String _tmpEntryDate;
        _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
        final String _tmpExitDate;
        _tmpExitDate = _cursor.getString(_cursorIndexOfExitDate);
        final String _tmpFaceidImage;
        _tmpFaceidImage = _cursor.getString(_cursorIndexOfFaceidImage);
        final int _tmpIcorpid;
        _tmpIcorpid = _cursor.getInt(_cursorIndexOfIcorpid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIprojectid;
        _tmpIprojectid = _cursor.getInt(_cursorIndexOfIprojectid);
        final int _tmpIrootcorpid;
        _tmpIrootcorpid = _cursor.getInt(_cursorIndexOfIrootcorpid);
        final int _tmpIsRemoved;
        _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
        final int _tmpIsTeamLeader;
        _tmpIsTeamLeader = _cursor.getInt(_cursorIndexOfIsTeamLeader);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpSafeCard;
        _tmpSafeCard = _cursor.getString(_cursorIndexOfSafeCard);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpRemoveTime;
        _tmpRemoveTime = _cursor.getString(_cursorIndexOfRemoveTime);
        final String _tmpSafeCardTrainDate;
        _tmpSafeCardTrainDate = _cursor.getString(_cursorIndexOfSafeCardTrainDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpStatusCount;
        _tmpStatusCount = _cursor.getInt(_cursorIndexOfStatusCount);
        final int _tmpStatusSum;
        _tmpStatusSum = _cursor.getInt(_cursorIndexOfStatusSum);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final int _tmpTeamId;
        _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpVaddress;
        _tmpVaddress = _cursor.getString(_cursorIndexOfVaddress);
        final String _tmpVemail;
        _tmpVemail = _cursor.getString(_cursorIndexOfVemail);
        final String _tmpVidcard;
        _tmpVidcard = _cursor.getString(_cursorIndexOfVidcard);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpVnation;
        _tmpVnation = _cursor.getString(_cursorIndexOfVnation);
        final String _tmpVpicurl;
        _tmpVpicurl = _cursor.getString(_cursorIndexOfVpicurl);
        final String _tmpVprojectCode;
        _tmpVprojectCode = _cursor.getString(_cursorIndexOfVprojectCode);
        final String _tmpVteamCode;
        _tmpVteamCode = _cursor.getString(_cursorIndexOfVteamCode);
        final String _tmpVteamName;
        _tmpVteamName = _cursor.getString(_cursorIndexOfVteamName);
        final int _tmpHasSign;
        _tmpHasSign = _cursor.getInt(_cursorIndexOfHasSign);
        final String _tmpSignTime;
        _tmpSignTime = _cursor.getString(_cursorIndexOfSignTime);
        final int _tmpWorkAge;
        _tmpWorkAge = _cursor.getInt(_cursorIndexOfWorkAge);
        final int _tmpIsSelf;
        _tmpIsSelf = _cursor.getInt(_cursorIndexOfIsSelf);
        final String _tmpWork_type_name;
        _tmpWork_type_name = _cursor.getString(_cursorIndexOfWorkTypeName);
        final String _tmpWorkType;
        _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        final String _tmpPinyinForName;
        _tmpPinyinForName = _cursor.getString(_cursorIndexOfPinyinForName);
        final String _tmpPinyinForWorkType;
        _tmpPinyinForWorkType = _cursor.getString(_cursorIndexOfPinyinForWorkType);
        final String _tmpPassport_status_word;
        _tmpPassport_status_word = _cursor.getString(_cursorIndexOfPassportStatusWord);
        final String _tmpPassport_status;
        _tmpPassport_status = _cursor.getString(_cursorIndexOfPassportStatus);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpQrcode_url;
        _tmpQrcode_url = _cursor.getString(_cursorIndexOfQrcodeUrl);
        // Same positional constructor call as in getAll; both must follow any change to the
        // NewGroupMember constructor.
        _item = new NewGroupMember(_tmpAddress,_tmpBirth,_tmpBsex,_tmpEducation,_tmpEntryDate,_tmpExitDate,_tmpFaceidImage,_tmpIcorpid,_tmpId,_tmpIprojectid,_tmpIrootcorpid,_tmpIsRemoved,_tmpIsTeamLeader,_tmpPhone,_tmpPosition,_tmpSafeCard,_tmpCreateTime,_tmpRemoveTime,_tmpSafeCardTrainDate,_tmpStatus,_tmpStatusCount,_tmpStatusSum,_tmpTaskId,_tmpTeamId,_tmpUserId,_tmpVaddress,_tmpVemail,_tmpVidcard,_tmpName,_tmpVnation,_tmpVpicurl,_tmpVprojectCode,_tmpVteamCode,_tmpVteamName,_tmpHasSign,_tmpSignTime,_tmpWorkAge,_tmpIsSelf,_tmpWork_type_name,_tmpWorkType,_tmpPinyinForName,_tmpPinyinForWorkType,_tmpPassport_status_word,_tmpPassport_status,_tmpColor,_tmpQrcode_url);
        _result.add(_item);
      }
      // Returns the matches in whatever order the UNION produced, or an empty list when no row
      // matched or the key was null.
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
