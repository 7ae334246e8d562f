package com.evnefen.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnefen.base.util.LogUtil;

/** 
 * --------------------------(数据库操作类，包括增删改查等操作)-------------------------------- 
 */
public class EdiDataBaseUtils {
	/**
	 * All methods share this one handle, and each open replaces it. Calls on one instance from
	 * several threads overwrite each other's connection.
	 */
	SQLiteDatabase db = null;
	EdiDataBaseHelper dataBase = null;
	/** <h1>数据库初始化</h1>
	 * @param context
	 */
	public EdiDataBaseUtils(Context context) {
		super();
		dataBase = new EdiDataBaseHelper(context);
	}
	/** <h1>打开数据库：r/w--读写模式</h1>
	 * @param mode
	 */
	public void openDataBase(String mode){
		// mode must not be null. Any value other than "w" opens the database read-only.
		if (mode.equals("r")) {
			db = dataBase.getReadableDatabase();
		}else if (mode.equals("w")) {
			db = dataBase.getWritableDatabase();
		}else {//默认以读模式打开数据库
			db = dataBase.getReadableDatabase();
		}
	}
	/**
	 * <h1>关闭数据库</h1>
	 */
	public void closeDataBase(){
		// This throws NullPointerException if openDataBase was never called, because db starts as
		// null.
		db.close();
		dataBase.close();
	}
	/**
	 * <h1>保存数据：自动以写模式打开数据库，完成后关闭</h1>
	 * @param tableName 表名
	 * @param values    赋完值的values实现类
	 */
	public void saveToDB(String tableName,ContentValues values){
		openDataBase("w");
		db.insert(tableName, null, values);
		closeDataBase();
		LogUtil.d("dataBase", "数据插入完毕");
	}

	/**
	 * <h1>根据sql语句和条件进行查询(以读模式打开数据库，查询后不关闭)</h1>
	 */
	public Cursor queryFromDB(String sqlString,String[] value){
		// The cursor depends on the open database. The caller must close the cursor and then call
		// closeDataBase.
		openDataBase("r");
		return db.rawQuery(sqlString, value);
	}
	
	/**
	 * <h1>删除数据</h1>
	 * @param tableName 表名
	 * @param whereClause  如"id=?"
	 * @param whereArgs 字符数组如:new String[]{"1234567890"}
	 */
	public void deleteFromDB(String tableName,String whereClause,String[] whereArgs){
		openDataBase("w");
		db.delete(tableName, whereClause, whereArgs);
		closeDataBase();
		LogUtil.d("dataBase", "数据删除完毕");
	}
	/**
	 * <h1>更新数据</h1>
	 * @param tableName 表名
	 * @param values 赋完值的values实现类
	 * @param whereClause  如"id=?"
	 * @param whereArgs 字符数组如:new String[]{"1234567890"}
	 */
	public void updateFromDB(String tableName,ContentValues values,String whereClause,String[] whereArgs){
		openDataBase("w");
		db.update(tableName, values, whereClause, whereArgs);
		closeDataBase();
		LogUtil.d("dataBase", "数据更新完毕");
	}
}
