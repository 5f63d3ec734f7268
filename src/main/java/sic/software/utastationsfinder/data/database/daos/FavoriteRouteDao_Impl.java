/*
 * Persists, deletes and observes saved routes in the favorite_route table of a Room database. Each
 * route carries origin and destination names and coordinates, an encoded polyline string, a
 * distance, a travel time and three filter lists. The constructor prepares an insert-or-replace
 * adapter that maps a FavoriteRoute onto thirteen placeholders and a delete keyed on identifier.
 * Inserts and deletes run synchronously in transactions. getFavorites hands back LiveData that
 * rebuilds every FavoriteRoute from the table whenever Room sees favorite_route modified. A single
 * FilterConverter turns the filter lists into JSON on the way in and back into lists on the way
 * out.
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

import sic.software.utastationsfinder.data.database.entities.FavoriteRoute;
import sic.software.utastationsfinder.data.database.entities.Filter;
import sic.software.utastationsfinder.data.database.typeconverters.FilterConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRouteDao_Impl implements FavoriteRouteDao {
  // Shared by all methods for transactions, compiled statements and change notification.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteRoute> __insertionAdapterOfFavoriteRoute;

  // Used by the binder to write brands, features and types as JSON, and by the reader to parse
  // them back.
  private final FilterConverter __filterConverter = new FilterConverter();

  // Compiled once and then borrowed and returned on each removeFavorite call, rather than being
  // rebuilt every time.
  private final SharedSQLiteStatement __preparedStmtOfRemoveFavorite;

  public FavoriteRouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteRoute = new EntityInsertionAdapter<FavoriteRoute>(__db) {
      @Override
      public String createQuery() {
        // Column six is destiantion_longitude, and the read in getFavorites uses exactly that
        // name, so both places must change together. nullif(?, 0) stores an id of 0 as NULL, so an
        // entity without an id is inserted without an explicit identifier, while a nonzero id such
        // as 12 replaces the row it conflicts with.
        return "INSERT OR REPLACE INTO `favorite_route` (`origin_name`,`destination_name`,`origin_latitude`,`origin_longitude`,`destination_latitude`,`destiantion_longitude`,`polyline`,`distance_in_meters`,`travel_time_in_seconds`,`brands`,`features`,`types`,`identifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRoute value) {
        if (value.getOriginName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOriginName());
        }
        if (value.getDestinationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationName());
        }
        // Origin coordinates fill placeholders 3 and 4, and destination coordinates fill 5 and 6.
        stmt.bindDouble(3, value.getOriginLatitude());
        stmt.bindDouble(4, value.getOriginLongitude());
        stmt.bindDouble(5, value.getDestinationLatitude());
        stmt.bindDouble(6, value.getDestinationLongitude());
        // The polyline is stored as the object's string unchanged and may be NULL.
        if (value.getPolyline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPolyline());
        }
        // Distance and travel time are bound as 64-bit integers at positions 8 and 9.
        stmt.bindLong(8, value.getDistanceInMeters());
        stmt.bindLong(9, value.getTravelTimeInSeconds());
        final String _tmp;
        // Each filter list becomes JSON text at positions 10 to 12; a null converter result is
        // stored as NULL.
        _tmp = __filterConverter.filterListToJson(value.getBrands());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __filterConverter.filterListToJson(value.getFeatures());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __filterConverter.filterListToJson(value.getTypes());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // The last placeholder receives the id and is passed through nullif.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfRemoveFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_route WHERE identifier = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFavorite(final FavoriteRoute favorite) {
    // Throws when called inside a suspending transaction, before a blocking one is started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commit is marked only after a successful insert; if insert throws, the transaction ends in
      // finally and nothing is committed.
      __insertionAdapterOfFavoriteRoute.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFavorite(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is bound to this id and released in finally, so the next caller can reuse
    // it even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Removing an id that no row has affects nothing and reports no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteRoute>> getFavorites() {
    final String _sql = "SELECT * FROM favorite_route";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-executes the Callable each time favorite_route is invalidated, so a stored or
    // removed route pushes a fresh full list to observers; false keeps the read outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_route"}, false, new Callable<List<FavoriteRoute>>() {
      @Override
      public List<FavoriteRoute> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name before iterating, and a column that cannot be
          // found raises an exception.
          final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_name");
          final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_name");
          final int _cursorIndexOfOriginLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_latitude");
          final int _cursorIndexOfOriginLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_longitude");
          final int _cursorIndexOfDestinationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_latitude");
          // Reads from destiantion_longitude, the same name the insert writes to.
          final int _cursorIndexOfDestinationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "destiantion_longitude");
          final int _cursorIndexOfPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfTravelTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_time_in_seconds");
          final int _cursorIndexOfBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "brands");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          // Sized from the cursor's row count; zero rows yield an empty list rather than null.
          final List<FavoriteRoute> _result = new ArrayList<FavoriteRoute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRoute _item;
            final String _tmpOriginName;
            if (_cursor.isNull(_cursorIndexOfOriginName)) {
              _tmpOriginName = null;
            } else {
              _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
            }
            final String _tmpDestinationName;
            if (_cursor.isNull(_cursorIndexOfDestinationName)) {
              _tmpDestinationName = null;
            } else {
              _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
            }
            // Coordinates come back as doubles in the same order as the constructor arguments
            // below expect them.
            final double _tmpOriginLatitude;
            _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
            final double _tmpOriginLongitude;
            _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
            final double _tmpDestinationLatitude;
            _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
            final double _tmpDestinationLongitude;
            _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
            final String _tmpPolyline;
            if (_cursor.isNull(_cursorIndexOfPolyline)) {
              _tmpPolyline = null;
            } else {
              _tmpPolyline = _cursor.getString(_cursorIndexOfPolyline);
            }
            // Distance and travel time are read as longs, matching bindLong in the insert.
            final long _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getLong(_cursorIndexOfDistanceInMeters);
            final long _tmpTravelTimeInSeconds;
            _tmpTravelTimeInSeconds = _cursor.getLong(_cursorIndexOfTravelTimeInSeconds);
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
            // Arguments follow the constructor's parameter order; identifier is not among them.
            _item = new FavoriteRoute(_tmpOriginName,_tmpDestinationName,_tmpOriginLatitude,_tmpOriginLongitude,_tmpDestinationLatitude,_tmpDestinationLongitude,_tmpPolyline,_tmpDistanceInMeters,_tmpTravelTimeInSeconds,_tmpBrands,_tmpFeatures,_tmpTypes);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The identifier is attached after construction, so every returned route keeps its id
            // for a later removeFavorite.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column read or JSON parse throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back only once the Callable is collected, because every re-run of
        // the LiveData query reuses it.
        _statement.release();
      }
    });
  }

  // Reports that no converters must be provided externally; FilterConverter is instantiated
  // directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
