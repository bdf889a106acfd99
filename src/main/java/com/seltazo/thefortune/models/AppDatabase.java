/*
 * Declares the Room database, exposing stored users through one UserDao accessor.
 */
package com.seltazo.thefortune.models;

import androidx.room.RoomDatabase;

import app.data.UserDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();
}
