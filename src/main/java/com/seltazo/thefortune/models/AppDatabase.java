package com.seltazo.thefortune.models;

import q0.f_2;

import app.data.UserDao;

public abstract class AppDatabase extends f_2 {

    public abstract UserDao userDao();
}
