/*
 * Stores and reads the major table through the helper DatabaseManager passes in: insert writes a
 * batch in one transaction and sets each entity's new id, and getMajorsByType rebuilds one
 * department's majors as entities in id order.
 */
package com.ixrotra.tool154.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrotra.tool154.entitys.MajorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Majors in id order; a major's type is its department.
 */
public class MajorDao {
    private final SQLiteOpenHelper helper;

    MajorDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public long queryCount() {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "major");
    }

    public void insert(List<MajorEntity> majors) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The transaction makes the batch all or nothing: if any insertOrThrow throws,
        // endTransaction runs without the success mark and every row of this call is rolled back.
        db.beginTransaction();
        try {
            for (MajorEntity major : majors) {
                ContentValues values = new ContentValues();
                values.put("name", major.getName());
                values.put("type", major.getType());
                values.put("careerDevelopment", major.getCareerDevelopment());
                values.put("specializedCharacteristic", major.getSpecializedCharacteristic());
                values.put("trainingObjective", major.getTrainingObjective());
                // The new AUTOINCREMENT id, starting at 1 on an empty table, goes back into the
                // entity.
                major.setId(db.insertOrThrow("major", null, values));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<MajorEntity> getMajorsByType(String department) {
        List<MajorEntity> majors = new ArrayList<>();
        // try-with-resources closes the cursor even if a column lookup throws; a type with no rows
        // yields an empty list.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT * FROM major WHERE type = ? ORDER BY id", new String[]{department})) {
            while (cursor.moveToNext()) {
                MajorEntity major = new MajorEntity();
                // getColumnIndexOrThrow finds columns by name, so the column order of SELECT *
                // does not matter, and a missing column throws.
                major.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                major.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                major.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                major.setCareerDevelopment(cursor.getString(cursor.getColumnIndexOrThrow("careerDevelopment")));
                major.setSpecializedCharacteristic(cursor.getString(cursor.getColumnIndexOrThrow("specializedCharacteristic")));
                major.setTrainingObjective(cursor.getString(cursor.getColumnIndexOrThrow("trainingObjective")));
                majors.add(major);
            }
        }
        return majors;
    }
}
