/*
 * Robolectric tests of the greenDAO classes on a plain Application, with no app start-up involved.
 * The first test walks every DAO getter on DaoSession by reflection, builds an entity with each
 * String field filled, then inserts it, loads it back and queries it. The second test checks that
 * a product's to-many image relation returns only the images that point at it.
 */
package com.oblenor.android.lorrevo.greenDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoMasterTest {

    /** The catalogue store: DaoMaster creates the schema, each DAO inserts, loads and queries. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void schemaVersion9AndEveryDaoInsertsLoadsAndQueries() throws Exception {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "products-db", null)
                .getWritableDatabase();
        // The helper creates the schema at version 9.
        assertEquals(9, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        int daos = 0;
        for (Method getter : DaoSession.class.getDeclaredMethods()) {
            // Only the methods whose names end in Dao are DAO getters, and each one is counted
            // below.
            if (!getter.getName().endsWith("Dao")) continue;
            AbstractDao dao = (AbstractDao) getter.invoke(session);
            // The entity class is the first type argument of the DAO's generic superclass.
            Class<?> type = (Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            // Requires each entity to have a public no-argument constructor.
            Object entity = type.getConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    // A field named pcode, for example, gets the value "pcode-1".
                    field.set(entity, field.getName() + "-1");
                }
            }
            long rowId = dao.insert(entity);
            assertNotNull(type.getSimpleName(), dao.loadByRowId(rowId));
            // The row id is used as the key only for DAOs that have a primary key property.
            if (dao.getPkProperty() != null) {
                assertNotNull(type.getSimpleName(), dao.load(rowId));
            }
            Property column = null;
            for (Property p : dao.getProperties()) {
                // The first String property in the DAO's order is the one queried.
                if (column == null && p.type == String.class) column = p;
            }
            // The value matches the one set above when the property's name equals the field's
            // name.
            List<?> found = dao.queryBuilder().where(column.eq(column.name + "-1")).list();
            assertEquals(type.getSimpleName(), 1, found.size());
            daos++;
        }
        assertEquals(29, daos);
        db.close();
    }

    /** A product's images come back through its to-many relation (the query built once per DAO). */
    @Test
    public void productImagesResolveThroughTheSession() {
        // A null name gives an in-memory database.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null, null)
                .getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        // A null id lets the database assign one, and insert returns it.
        long productId = session.getAllProductDetailDao().insert(new AllProductDetail(null));
        session.getProd_img_urlDao().insert(new Prod_img_url(null, "front", "/img/1.png", productId));
        // This image points at a different product id, so it must not appear in the product's
        // list.
        session.getProd_img_urlDao().insert(new Prod_img_url(null, "front", "/img/2.png", productId + 1));
        // Clearing the session's cached entities makes the load below read from the database.
        session.clear();

        AllProductDetail product = session.getAllProductDetailDao().load(productId);
        assertEquals("/img/1.png", product.getProd_img_url_Id().get(0).getUrl());
        assertEquals(1, product.getProd_img_url_Id().size());
        db.close();
    }
}
