/*
 * Defines the app's SQLite database name, its table names and its schema, and serves as the
 * SQLiteOpenHelper through which DataBaseHandler gets its handles. onCreate builds every table;
 * onUpgrade drops them all and calls onCreate, so any version change discards all stored rows. The
 * four tejia tables share one column layout, which DataBaseHandler.setValues fills.
 */
package fm.lvxing.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * These name fields are public, static and not final, so any assignment to one changes the
	 * table that both classes use from then on.
	 */
	public static String name = "LVXINGFM_DB";
	public static String tejia_all_table="tejia_all_table";
	public static String tejia_nearly_table="tejia_nearly_table"; 
	public static String tejia_weekend_table="tejia_weekend_table";
	public static String tejia_around_table="tejia_around_table"; 
	public static String filters_loc_from="filters_loc_from_table";
	public static String filters_loc_to="filters_loc_to_table";
	public static String filters_loc_to_zone="filters_loc_to_zone";
	public static String filters_loc_to_zone_member="filters_loc_to_zone_member";
	public static String filters_category="filters_category_table";
	public static String filters_tag_time="filters_tag_time_table";
	public static String history_table="history_table";

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing database
	 * is opened, and onUpgrade wipes every table.
	 */
	private static final int version = 3;

	public DataBaseHelper(Context context, String DBName) {
		
		super(context, DBName, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// IF NOT EXISTS keeps each statement from failing when the table is already there. None of
		// the tables declares a primary key or a unique column.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tejia_all_table
				+ "( tejia_id int, tejia_from varchar(60), "
				+ " tejia_arr varchar(60), "
				+ " tejia_termsday varchar(60), tejia_up int, "
				+ " tejia_down int, "
				+ " tejia_comment int, "
				+ " tejia_title varchar(100), "
				+ " tejia_category varchar(60),"
				+ "tejia_url varchar(300))");

		// Same columns as the all table, so a row built by setValues fits any of the four tejia
		// tables.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tejia_nearly_table
				+ "( tejia_id int, tejia_from varchar(60), "
				+ " tejia_arr varchar(60), "
				+ " tejia_termsday varchar(60), tejia_up int, "
				+ " tejia_down int, "
				+ " tejia_comment int, "
				+ " tejia_title varchar(100), "
				+ " tejia_category varchar(60),"
				+ "tejia_url varchar(300))");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + tejia_weekend_table
				+ "( tejia_id int, tejia_from varchar(60), "
				+ " tejia_arr varchar(60), "
				+ " tejia_termsday varchar(60), tejia_up int, "
				+ " tejia_down int, "
				+ " tejia_comment int, "
				+ " tejia_title varchar(100), "
				+ " tejia_category varchar(60),"
				+ "tejia_url varchar(300))");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + tejia_around_table
				+ "( tejia_id int, tejia_from varchar(60), "
				+ " tejia_arr varchar(60), "
				+ " tejia_termsday varchar(60), tejia_up int, "
				+ " tejia_down int, "
				+ " tejia_comment int, "
				+ " tejia_title varchar(100), "
				+ " tejia_category varchar(60),"
				+ "tejia_url varchar(300))");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + filters_category
				+ "( category_id int, category_name varchar(60))");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + filters_loc_to
				+ "( count int, loc_to_name varchar(60))");
		
		// Holds zone names only. Their members live in the member table and are matched by the
		// zone text, with no foreign key between the two tables.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + filters_loc_to_zone
				+ "(zone varchar(60))");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + filters_loc_to_zone_member
				+ "( zone varchar(60), loc_to_name varchar(60))");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + filters_loc_from
				+ "( loc_from_name varchar(60))");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " + filters_tag_time
				+ "( tag_time varchar(60))");
		// time holds the seconds value written by insertHistory, and getHistory orders by it.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + history_table
				+ "( name varchar(60),time long)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Every table is dropped whatever oldVersion and newVersion are, and onCreate then
		// recreates them empty.
		db.execSQL("DROP TABLE IF EXISTS " + tejia_all_table);
		db.execSQL("DROP TABLE IF EXISTS " + tejia_nearly_table);
		db.execSQL("DROP TABLE IF EXISTS " + tejia_weekend_table);
		db.execSQL("DROP TABLE IF EXISTS " + tejia_around_table);
		db.execSQL("DROP TABLE IF EXISTS " + filters_category);
		db.execSQL("DROP TABLE IF EXISTS " + filters_loc_to);
		db.execSQL("DROP TABLE IF EXISTS " + filters_loc_to_zone);
		db.execSQL("DROP TABLE IF EXISTS " + filters_loc_to_zone_member);
		db.execSQL("DROP TABLE IF EXISTS " + filters_loc_from);
		db.execSQL("DROP TABLE IF EXISTS " + filters_tag_time);
		db.execSQL("DROP TABLE IF EXISTS " + history_table);
		onCreate(db);
	}

}
