package pl.brilevio.database.room.misc;

import R0.s_2;
import R0.u_2;

import V0.g_2;
import V0.h_2;

import dravevia.SeenPageDao;
import dravevia.SeenPageDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiscDatabase_Impl extends MiscDatabase {
    private volatile SeenPageDao _seenPageDao;

    @Override
    protected h_2 h(R0.h_2 configuration) {
        final u_2 _openCallback = new u_2(configuration, new u_2.b_2(1) {
            @Override
            public void a(g_2 db) {
                // The unique index repeats the composite primary key. Both must match the layout
                // expected in g, or validation fails.
                db.d("CREATE TABLE IF NOT EXISTS `seen_page` (`newspaper_id` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `expiration_timestamp` INTEGER, PRIMARY KEY(`newspaper_id`, `page_index`))");
                db.d("CREATE UNIQUE INDEX IF NOT EXISTS `index_seen_page_newspaper_id_page_index` ON `seen_page` (`newspaper_id`, `page_index`)");
                db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first hash string passed to u_2 below.
                db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '509f3e853931466b2ad0030dc4d19bb3')");
            }

            @Override
            public void b(g_2 db) {
                // The table is dropped before the registered callbacks run, so they see it already
                // gone.
                db.d("DROP TABLE IF EXISTS `seen_page`");
                final List<s_2.b_2> _callbacks = MiscDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).b(db);
                    }
                }
            }

            @Override
            public void c(g_2 db) {
                final List<s_2.b_2> _callbacks = MiscDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).a(db);
                    }
                }
            }

            @Override
            public void d(g_2 db) {
                // db is kept on this instance before w and the callbacks run, so both can rely on
                // it.
                MiscDatabase_Impl.this.a = db;
                MiscDatabase_Impl.this.w(db);
                final List<s_2.b_2> _callbacks = MiscDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(g_2 db) {
            }

            @Override
            public void f(g_2 db) {
                T0.b_2.b(db);
            }

            @Override
            public u_2.c_2 g(g_2 db) {
                // Expected layout of seen_page. Every entry must agree with the CREATE statements
                // above; any mismatch returns the Expected/Found message.
                final HashMap<String, T0.e_2.a_2> _columnsSeenPage = new HashMap<String, T0.e_2.a_2>(3);
                // 1 and 2 are the primary-key positions, in the same order as PRIMARY
                // KEY(newspaper_id, page_index).
                _columnsSeenPage.put("newspaper_id", new T0.e_2.a_2("newspaper_id", "INTEGER", true, 1, null, 1));
                _columnsSeenPage.put("page_index", new T0.e_2.a_2("page_index", "INTEGER", true, 2, null, 1));
                // Nullable and outside the key (position 0), matching the column declared without
                // NOT NULL.
                _columnsSeenPage.put("expiration_timestamp", new T0.e_2.a_2("expiration_timestamp", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysSeenPage = new HashSet(0);
                final HashSet<T0.e_2.e_3> _indicesSeenPage = new HashSet<T0.e_2.e_3>(1);
                _indicesSeenPage.add(new T0.e_2.e_3("index_seen_page_newspaper_id_page_index", true, Arrays.asList("newspaper_id", "page_index"), Arrays.asList("ASC", "ASC")));
                final T0.e_2 _infoSeenPage = new T0.e_2("seen_page", _columnsSeenPage, _foreignKeysSeenPage, _indicesSeenPage);
                final T0.e_2 _existingSeenPage = T0.e_2.a(db, "seen_page");
                // A differing on-disk table yields a failed result, not an exception.
                if (!_infoSeenPage.equals(_existingSeenPage)) {
                    return new u_2.c_2(false, "seen_page(pl.brilevio.database.room.misc.seenpage.SeenPageEntity).\n"
                            + " Expected:\n" + _infoSeenPage + "\n"
                            + " Found:\n" + _existingSeenPage);
                }
                return new u_2.c_2(true, null);
            }
        }, "509f3e853931466b2ad0030dc4d19bb3", "37f079832306176ee56243a7097ab5a3");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
                .c(configuration.b)
                .b(_openCallback)
                .a();
        final h_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.c_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only seen_page is tracked; there are no shadow tables or views.
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "seen_page");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SeenPageDao.class, SeenPageDaoImpl.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set p() {
        // Empty: no auto-migration specs are declared.
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List j(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public SeenPageDao seenPageDao() {
        // Double-checked locking. The volatile field lets the fast path skip the lock, and the
        // second check ensures only one SeenPageDaoImpl is created.
        if (_seenPageDao != null) {
            return _seenPageDao;
        } else {
            synchronized(this) {
                if(_seenPageDao == null) {
                    _seenPageDao = new SeenPageDaoImpl(this);
                }
                return _seenPageDao;
            }
        }
    }
}
