/*
 * Creates the app's SQLite database file and its pushinfo table for push messages;
 * SQLiteOpenHelper calls onCreate only when the database does not yet exist.
 */
package com.evnefen.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evnefen.base.util.LogUtil;

/** 
 * --------------------------(数据库帮助类，负责建表)-------------------------------- 
 */
public class EdiDataBaseHelper extends SQLiteOpenHelper{
	private static final String DB_NAME = "ediapp.db";  //数据库名
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs instead of onCreate.
	 */
	private static final int version=1; //数据库版本号
	
	/** <h1>数据库初始化</h1>
	 * @param context
	 */
	public EdiDataBaseHelper(Context context) {
		super(context, DB_NAME, null, version);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes a repeated run harmless; SQLite does not enforce the varchar
		// lengths.
		String sqlString="create table IF NOT EXISTS pushinfo(id INTEGER PRIMARY KEY AUTOINCREMENT , title varchar(60) not null,content varchar(60) not null,flag varchar(2) not null,time varchar(14) not null);";
		db.execSQL(sqlString);  //pushinfo推送信息表
		LogUtil.i("dataBase", "数据库已建立");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.i("dataBase", "数据库已更新");
	}
}
