/*
 * Saves, deletes and observes favourite radius searches in the favorite_radius table of a Room
 * database. The constructor builds two reusable statements: an insert-or-replace adapter that
 * binds a FavoriteRadius field by field, and a delete keyed on identifier. Writes run
 * synchronously inside a transaction. getFavorites returns LiveData that re-reads the whole table
 * each time Room reports the table changed. The three filter lists are stored as JSON text, and
 * one shared FilterConverter both writes that text in the binder and parses it back when rows are
 * read.
 */
package sic.software.utastationsfinder.data.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import sic.software.utastationsfinder.data.database.entities.FavoriteRadius;
import sic.software.utastationsfinder.data.database.entities.Filter;
import sic.software.utastationsfinder.data.database.typeconverters.FilterConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRadiusDao_Impl implements FavoriteRadiusDao {
  // Supplies the transactions, statement compilation and invalidation tracking that every method
  // here depends on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteRadius> __insertionAdapterOfFavoriteRadius;

  // One instance serves both directions: lists to JSON while binding inserts, JSON to lists while
  // reading rows.
  private final FilterConverter __filterConverter = new FilterConverter();

  private final SharedSQLiteStatement __preparedStmtOfRemoveFavorite;

  public FavoriteRadiusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteRadius = new EntityInsertionAdapter<FavoriteRadius>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so an entity that has no id yet is inserted
        // without an explicit identifier. A nonzero id such as 5 is written as 5, and OR REPLACE
        // swaps out whatever row it conflicts with.
        return "INSERT OR REPLACE INTO `favorite_radius` (`title`,`latitude`,`longitude`,`radius`,`brands`,`features`,`types`,`identifier`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRadius value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getRadius());
        final String _tmp;
        // A null string from the converter is bound as SQL NULL; otherwise the JSON text fills
        // column 5, and likewise 6 and 7 for features and types.
        _tmp = __filterConverter.filterListToJson(value.getBrands());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __filterConverter.filterListToJson(value.getFeatures());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __filterConverter.filterListToJson(value.getTypes());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The id fills the eighth placeholder, which is the argument of nullif.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfRemoveFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_radius WHERE identifier = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFavorite(final FavoriteRadius favorite) {
    // Throws if called inside a suspending transaction, before a blocking one is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally; on an exception,
      // endTransaction in finally closes the transaction without committing.
      __insertionAdapterOfFavoriteRadius.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFavorite(final long id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE, which is returned in finally so later calls can reuse it
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteRadius>> getFavorites() {
    final String _sql = "SELECT * FROM favorite_radius";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs whenever the tracker marks favorite_radius changed, so observers
    // receive a fresh full list after each insert or delete; false leaves the read outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_radius"}, false, new Callable<List<FavoriteRadius>>() {
      @Override
      public List<FavoriteRadius> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name once per run; a missing column throws rather than
          // reading a wrong index.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "brands");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<FavoriteRadius> _result = new ArrayList<FavoriteRadius>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRadius _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpRadius;
            _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
            final List<Filter> _tmpBrands;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBrands)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBrands);
            }
            _tmpBrands = __filterConverter.jsonToFilterList(_tmp);
            final List<Filter> _tmpFeatures;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFeatures);
            }
            _tmpFeatures = __filterConverter.jsonToFilterList(_tmp_1);
            final List<Filter> _tmpTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTypes);
            }
            _tmpTypes = __filterConverter.jsonToFilterList(_tmp_2);
            // The constructor takes no id, so identifier is applied afterwards through setId.
            _item = new FavoriteRadius(_tmpTitle,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpBrands,_tmpFeatures,_tmpTypes);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if reading or JSON parsing throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is kept for the lifetime of this Callable and is returned to the
        // pool only when the Callable is garbage collected.
        _statement.release();
      }
    });
  }

  // No converters have to be supplied from outside, because FilterConverter is created directly in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
