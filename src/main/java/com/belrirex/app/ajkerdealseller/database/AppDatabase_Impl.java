/*
 * Builds and opens the product database: f wires a callback object into an open-helper
 * configuration, e lists the tables it covers, and getProductDao hands out one shared data-access
 * object. The callback creates `product_table` and `room_master_table` on a fresh database, drops
 * `product_table` in its b method, and in g compares the live table schema against the expected
 * column set. On open, d stores the database handle and runs each registered entry in h.
 */
package com.belrirex.app.ajkerdealseller.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.seller.core.data.database.dao.ProductDao;
import app.seller.core.data.database.dao.ProductDao_Impl;
import q0.w.i;
import q0.w.k;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Filled lazily by getProductDao; volatile so a thread reading it outside the lock sees either
     * null or a fully built instance.
     */
    public volatile ProductDao _productDao;

    @Override
    public q0.y.a.c f(final q0.w.c configuration) {
        // The callback is built with 1, and the two hash strings are passed to k along with it.
        final k _openCallback = new k(configuration, new k.a(1) {
            @Override
            public void a(final q0.y.a.b _db) {
                ((q0.y.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `productTitle` TEXT NOT NULL, `productDescription` TEXT NOT NULL, `productDescriptionBng` TEXT NOT NULL, `productPrice` INTEGER NOT NULL, `productSize` TEXT NOT NULL, `productCode` TEXT NOT NULL, `productQuantity` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `imagePathList` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL)");
                ((q0.y.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((q0.y.a.f.a) _db).g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0365e68a776cfc1cd4d8838ea3447329')");
            }

            // Drops only `product_table`; `room_master_table` is left in place.
            @Override
            public void b(final q0.y.a.b _db) {
                ((q0.y.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `product_table`");
                if (AppDatabase_Impl.this.h != null) {
                    int _size = AppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void c(final q0.y.a.b _db) {
                if (AppDatabase_Impl.this.h != null) {
                    int _size = AppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            // The handle is stored in a_3 before i runs and before any entry in h sees it, so
            // those steps can rely on a_3 being set.
            @Override
            public void d(final q0.y.a.b _db) {
                AppDatabase_Impl.this.a_3 = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.h != null) {
                    int _size = AppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(final q0.y.a.b _db) {
            }

            @Override
            public void f(final q0.y.a.b _db) {
                q0.w.s.b.a(_db);
            }

            // Returns a failing result instead of throwing when the schema differs, so the caller
            // decides how to react.
            @Override
            public k.b g(final q0.y.a.b _db) {
                // Capacity 14 matches the fourteen columns put below.
                final HashMap<String, q0.w.s.d.a> _columnsProduct = new HashMap<String, q0.w.s.d.a>(14);
                // uid is the only column given 1 in the fourth argument, matching its PRIMARY KEY
                // in the CREATE statement; every column passes true to match its NOT NULL.
                _columnsProduct.put("uid", new q0.w.s.d.a("uid", "INTEGER", true, 1, null, 1));
                _columnsProduct.put("userId", new q0.w.s.d.a("userId", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("productTitle", new q0.w.s.d.a("productTitle", "TEXT", true, 0, null, 1));
                _columnsProduct.put("productDescription", new q0.w.s.d.a("productDescription", "TEXT", true, 0, null, 1));
                _columnsProduct.put("productDescriptionBng", new q0.w.s.d.a("productDescriptionBng", "TEXT", true, 0, null, 1));
                _columnsProduct.put("productPrice", new q0.w.s.d.a("productPrice", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("productSize", new q0.w.s.d.a("productSize", "TEXT", true, 0, null, 1));
                _columnsProduct.put("productCode", new q0.w.s.d.a("productCode", "TEXT", true, 0, null, 1));
                _columnsProduct.put("productQuantity", new q0.w.s.d.a("productQuantity", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("videoUrl", new q0.w.s.d.a("videoUrl", "TEXT", true, 0, null, 1));
                _columnsProduct.put("imagePath", new q0.w.s.d.a("imagePath", "TEXT", true, 0, null, 1));
                _columnsProduct.put("imagePathList", new q0.w.s.d.a("imagePathList", "TEXT", true, 0, null, 1));
                _columnsProduct.put("timeStamp", new q0.w.s.d.a("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("syncStatus", new q0.w.s.d.a("syncStatus", "INTEGER", true, 0, null, 1));
                // Both sets are empty because the CREATE statement declares no foreign keys or
                // indices, and an empty expected set must equal what is read back.
                final HashSet<q0.w.s.d.b> _foreignKeysProduct = new HashSet<q0.w.s.d.b>(0);
                final HashSet<q0.w.s.d.d_2> _indicesProduct = new HashSet<q0.w.s.d.d_2>(0);
                final q0.w.s.d _infoProduct = new q0.w.s.d("product_table", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final q0.w.s.d _existingProduct = q0.w.s.d.a(_db, "product_table");
                // Any difference in a column name, type, nullability, key flag, foreign key or
                // index makes equals false, and the message prints both descriptions for
                // comparison.
                if (! _infoProduct.equals(_existingProduct)) {
                    return new k.b(false, "product_table(com.belrirex.app.ajkerdealseller.database.entities.ProductEntity).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                return new k.b(true, null);
            }
        }, "0365e68a776cfc1cd4d8838ea3447329", "b9dc521743fcc8916d5aeac89980eba0");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // The check runs after the callback is built but before the helper configuration is built,
        // so a missing context fails here with a clear message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final q0.y.a.c.b _sqliteConfig = new q0.y.a.c.b(_context, _name, _openCallback, false);
        // The factory in configuration.a turns the name, context and callback into the helper that
        // f returns.
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public i e() {
        // No shadow tables or views exist, so both maps start empty and only `product_table` is
        // listed for i.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new i(this, _shadowTablesMap, _viewTables, "product_table");
    }

    @Override
    public ProductDao getProductDao() {
        if (_productDao != null) {
            return _productDao;
        } else {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from each creating a ProductDao_Impl, so every caller gets the same
            // instance.
            synchronized(this) {
                if(_productDao == null) {
                    _productDao = new ProductDao_Impl(this);
                }
                return _productDao;
            }
        }
    }
}
