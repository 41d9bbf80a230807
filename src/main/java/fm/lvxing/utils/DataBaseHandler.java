/*
 * Reads and writes the app's local SQLite data through a DataBaseHelper: four tejia tables filled
 * row by row from SimpleTejiaEntity values, several filter tables that are wiped and refilled from
 * lists, and a search history. Each public method asks the helper for its own database handle,
 * does one job and closes the handle before returning. Filter writers replace their whole table,
 * so each Select method reads back only the last list written, and most of them put a fixed "全部"
 * entry first. The synchronized methods take this handler's lock, so their delete-and-refill steps
 * cannot interleave with each other on the same instance.
 */
package fm.lvxing.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fm.lvxing.entity.CategoryEntity;
import fm.lvxing.entity.LocToEntity;
import fm.lvxing.entity.SimpleTejiaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataBaseHandler { 

	private static final String LOG_TAG = DataBaseHandler.class.getSimpleName();

	/**
	 * Source of every database handle; built once per handler, and each method asks it for a fresh
	 * handle.
	 */
	private DataBaseHelper myHelper;

	/**
	 * Opens nothing yet: SQLiteOpenHelper only creates or upgrades the database file when a handle
	 * is first requested.
	 */
	public DataBaseHandler(Context context) {

		myHelper = new DataBaseHelper(context, DataBaseHelper.name);
	}

	/**
	 * Adds one row built by setValues and returns the new row id, or -1 if SQLite rejects the
	 * insert; the table has no key, so a second row with the same tejia_id is added rather than
	 * replaced.
	 */
	public long insertAllToTable(SimpleTejiaEntity tejiaentity) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = db.insert(DataBaseHelper.tejia_all_table, null, setValues(tejiaentity));
		db.close();
		return result;
	}

	/**
	 * Same as insertAllToTable, but into the nearly table.
	 */
	public long insertNearlyToTable(SimpleTejiaEntity tejiaentity) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = db.insert(DataBaseHelper.tejia_nearly_table, null, setValues(tejiaentity));
		db.close();
		return result;
	}

	/**
	 * Same as insertAllToTable, but into the around table.
	 */
	public long insertAroundToTable(SimpleTejiaEntity tejiaentity) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = db.insert(DataBaseHelper.tejia_around_table, null, setValues(tejiaentity));
		db.close();
		return result;
	}
	
	/**
	 * Same as insertAllToTable, but into the weekend table.
	 */
	public long insertweekendToTable(SimpleTejiaEntity tejiaentity) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = db.insert(DataBaseHelper.tejia_weekend_table, null, setValues(tejiaentity));
		db.close();
		return result;
	}

	/**
	 * Replaces the whole from-location table with the list, one row per string in list order.
	 * Returns the row id of the last insert only, so an empty list clears the table and returns 0.
	 * The delete and the inserts are separate statements, not one transaction.
	 */
	public synchronized long insertFilterLocFrom(List<String> filterLocFromList) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = 0;
		// One ContentValues is reused; each put overwrites its single key, so no value from an
		// earlier pass is left behind.
		ContentValues contentValues = new ContentValues();
		db.delete(DataBaseHelper.filters_loc_from, null, null);
		for (int i = 0; i < filterLocFromList.size(); i++) {
			contentValues.put("loc_from_name", filterLocFromList.get(i));
			result = db.insert(DataBaseHelper.filters_loc_from, null, contentValues);
		}
		db.close();
		return result;
	}
	
	/**
	 * Same replace-all steps and return rule as insertFilterLocFrom, applied to the tag-time
	 * table.
	 */
	public synchronized long insertTagTimeFrom(List<String> filterTagTimeList) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = 0;
		db.delete(DataBaseHelper.filters_tag_time, null, null);
		ContentValues contentValues = new ContentValues();
		for (int i = 0; i < filterTagTimeList.size(); i++) {
			contentValues.put("tag_time", filterTagTimeList.get(i));
			result = db.insert(DataBaseHelper.filters_tag_time, null, contentValues);
		}
		db.close();
		return result;
	}

	/**
	 * Keeps each history name at most once: any earlier row with this name is deleted before the
	 * new one is stored, so saving a name again moves it to the top of getHistory. Example: saving
	 * A at second 100, B at 105, then A at 110 leaves rows B/105 and A/110, which read back as A,
	 * B.
	 */
	public long insertHistory(String history) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		// Seconds since the epoch, so two saves within the same second tie in getHistory's time
		// ordering.
		Long tsLong = System.currentTimeMillis() / 1000;
		db.delete(DataBaseHelper.history_table,"name=?",new String[]{history});
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", history);
		contentValues.put("time", tsLong);
		long result = db.insert(DataBaseHelper.history_table, null, contentValues);
		db.close();
		return result;
	}
	
	public void deleteAllHistory(){
		SQLiteDatabase db = myHelper.getWritableDatabase();
		db.delete(DataBaseHelper.history_table, null, null);
		db.close();
	}
	
	public void deleteCertainHistory(String history){
		SQLiteDatabase db = myHelper.getWritableDatabase();
		db.delete(DataBaseHelper.history_table,"name=?",new String[]{history});
		db.close();
	}
	
	/**
	 * Returns names newest first. An empty table gives an empty list because isAfterLast is
	 * already true on an empty cursor.
	 */
	public List<String> getHistory() {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		List<String> historyList = new ArrayList<String>();
		String[] columns = new String[] { "name", "time" };
		Cursor cursor = db.query(DataBaseHelper.history_table, columns, null, null, null,
				null, "time desc");
		int nameIndex = cursor.getColumnIndex("name");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String history_name = cursor.getString(nameIndex);
			historyList.add(history_name);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return historyList;
	}

	/**
	 * Replaces the to-location table; each row stores the name and its count, and SelectLocTo
	 * sorts by that count.
	 */
	public synchronized long insertFilterLocTo(List<LocToEntity> LocToEntityList) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = 0;
		db.delete(DataBaseHelper.filters_loc_to, null, null);
		ContentValues contentValues = new ContentValues();
		for (int i = 0; i < LocToEntityList.size(); i++) {
			contentValues
					.put("loc_to_name", LocToEntityList.get(i).getmLocToName());
			contentValues.put("count", LocToEntityList.get(i).getCount());
			result = db.insert(DataBaseHelper.filters_loc_to, null, contentValues);
		}
		db.close();
		return result;
	}
	
	/**
	 * Replaces the category table with id and name pairs, in list order, with the same return rule
	 * as the other filter writers.
	 */
	public synchronized long insertFilterCategory(List<CategoryEntity> CategoryEntityList) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		long result = 0;
		db.delete(DataBaseHelper.filters_category, null, null);
		ContentValues contentValues = new ContentValues();
		for (int i = 0; i < CategoryEntityList.size(); i++) {
			contentValues
					.put("category_id", CategoryEntityList.get(i).getCategory_Id());
			contentValues.put("category_name", CategoryEntityList.get(i).getCategory_Name());
			result = db.insert(DataBaseHelper.filters_category, null, contentValues);
		}
		db.close();
		return result;
	}

	/**
	 * Rebuilds both zone tables inside one transaction, so the deletes and all inserts commit
	 * together. Each zone in zoneList gets one zone row, and its members from the map are stored
	 * as zone and name pairs. A zone missing from the map gets no members, and map keys not in
	 * zoneList are ignored. The method returns true whenever it reaches the end.
	 */
	public synchronized boolean insertFilterLocToZoneMembers(List<String> zoneList,
			Map<String, List<String>> zoneMembersMap) {
		
		SQLiteDatabase db = myHelper.getWritableDatabase();
		db.beginTransaction();
		db.delete(DataBaseHelper.filters_loc_to_zone, null, null);
		db.delete(DataBaseHelper.filters_loc_to_zone_member, null, null);
		ContentValues contentValues = new ContentValues();
		ContentValues memberValues = new ContentValues();
		
		for (int i = 0; i < zoneList.size(); i++) {
			String zoneName = zoneList.get(i);
			contentValues.put("zone", zoneName);
			db.insert(DataBaseHelper.filters_loc_to_zone, null, contentValues);
			if(zoneMembersMap.containsKey(zoneName)){
				List<String> mList = zoneMembersMap.get(zoneName);
				for (int j = 0; j < mList.size(); j++) {
					// The zone is put again on each pass because memberValues is reused across
					// zones. Each put overwrites its key, so no value carries over.
					memberValues.put("zone", zoneName);
					memberValues.put("loc_to_name", mList.get(j));
					db.insert(DataBaseHelper.filters_loc_to_zone_member, null, memberValues);
				}
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		return true;
	}

	/**
	 * Returns only the stored zones that appear in the fixed allowedZones array, in that array's
	 * order and each at most once. Example: stored rows 欧洲, 海岛, 欧洲 plus one zone outside the array
	 * give [海岛, 欧洲].
	 */
	public synchronized List<String> SelectZones() {
		List<String> zoneList = new ArrayList<String>();
		SQLiteDatabase db = myHelper.getReadableDatabase();
		String[] columns = new String[] { "zone" };
		Cursor cursor = db.query(DataBaseHelper.filters_loc_to_zone, columns, null, null,
				null, null, null);
		int zoneIndex = cursor.getColumnIndex("zone");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String zoneName = cursor.getString(zoneIndex);
			zoneList.add(zoneName);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();

		// This array sets the order of the result, and a zone must be listed here to be returned
		// at all.
		String[] allowedZones = new String[] { "江浙沪周边", "京津冀周边", "珠三角周边", "成渝周边", "海岛",
				"港澳台", "国内", "东南亚", "日韩", "亚洲", "欧洲", "澳新", "北美", "南美", "中东非洲" };
		List<String> okList = new ArrayList<String>();
		for (int i = 0; i < allowedZones.length; i++) {
			String zone = allowedZones[i];
			if (zoneList.contains(zone))
				okList.add(zone);
		}
		return okList;
	}

	/**
	 * Members of one zone, in insertion order because the query sorts on ROWID; an unknown zone
	 * gives an empty list.
	 */
	public synchronized List<String> SelectZoneMembers(String zoneName) {

		List<String> memberList = new ArrayList<String>();
		SQLiteDatabase db = myHelper.getReadableDatabase();
		String selection = "zone = ?";
		String[] selectionArgs = new String[] { zoneName };
		String[] columns = new String[] { "loc_to_name" };
		Cursor cursor = db.query(DataBaseHelper.filters_loc_to_zone_member, columns,
				selection, selectionArgs, null, null,"ROWID ASC");
		int memberIndex = cursor.getColumnIndex("loc_to_name");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String memberName = cursor.getString(memberIndex);
			memberList.add(memberName);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return memberList;
	}
	 
	/**
	 * Builds the category list after a leading 全部 entry. tabindex 4 and tabindex 2 each leave out
	 * certain category names, and any other value keeps every name.
	 */
	public List<String> SelectCategory(int tabindex) {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		List<String> categoryList = new ArrayList<String>();
		categoryList.add("全部");
		
		String[] columns = new String[] { "category_id", "category_name"};
		Cursor cursor = db.query(DataBaseHelper.filters_category, columns, null, null, null, null, null);
		int nameIndex = cursor.getColumnIndex("category_name");
		int idIndex = cursor.getColumnIndex("category_id");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String category_name = cursor.getString(nameIndex);
			cursor.getInt(idIndex);
			// With tabindex 4, three names are left out; with tabindex 2, two of those same names
			// are left out.
			if(tabindex == 4 ){
				if(!category_name.equals("机票") && !category_name.equals("邮轮") && !category_name.equals("签证")){
				    categoryList.add(category_name);
				}
			}else if(tabindex == 2){
				if(!category_name.equals("签证") && !category_name.equals("邮轮")){
					categoryList.add(category_name);
				}
			}else{
				categoryList.add(category_name);
			}
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return categoryList;
	}

	/**
	 * Leading 全部, then destination names ordered by count, highest first.
	 */
	public List<String> SelectLocTo() {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		List<String> loctoList = new ArrayList<String>();
		loctoList.add("全部");
		String[] columns = new String[] { "count", "loc_to_name" };
		Cursor cursor = db.query(DataBaseHelper.filters_loc_to, columns, null, null, null,
				null, "count desc");
		int nameIndex = cursor.getColumnIndex("loc_to_name");
		int idIndex = cursor.getColumnIndex("count");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String Loc_name = cursor.getString(nameIndex);
			cursor.getInt(idIndex);
			loctoList.add(Loc_name);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return loctoList;
	}

	/**
	 * Leading 全部, then the stored origin names.
	 */
	public List<String> SelectLocFrom() {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		List<String> locfromList = new ArrayList<String>();
		locfromList.add("全部");
		String[] columns = new String[] { "loc_from_name" };
		Cursor cursor = db.query(DataBaseHelper.filters_loc_from, columns, null, null, null,
				null, null);
		int nameIndex = cursor.getColumnIndex("loc_from_name");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String Loc_name = cursor.getString(nameIndex);
			locfromList.add(Loc_name);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return locfromList;
	}
	
	/**
	 * Leading 全部, then the stored tag-time values.
	 */
	public List<String> SelectTagTime() {
		SQLiteDatabase db = myHelper.getWritableDatabase();
		List<String> tagtimeList = new ArrayList<String>();
		tagtimeList.add("全部");
		String[] columns = new String[] { "tag_time" }; 
		Cursor cursor = db.query(DataBaseHelper.filters_tag_time, columns, null, null, null,
				null, null);
		int nameIndex = cursor.getColumnIndex("tag_time");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String tag_time = cursor.getString(nameIndex);
			tagtimeList.add(tag_time);
			cursor.moveToNext();
		}
		cursor.close();
		db.close(); 
		return tagtimeList;
	}
  
	/**
	 * Maps each entity getter to the tejia column of the same name. The keys must match the
	 * columns DataBaseHelper creates; otherwise insert returns -1.
	 */
	public ContentValues setValues(SimpleTejiaEntity tejiaentity) {
		
		ContentValues contentValues = new ContentValues();	
		contentValues.put("tejia_id", tejiaentity.getmTejia_Id());
		contentValues.put("tejia_from", tejiaentity.getmTejia_From());
		contentValues.put("tejia_arr", tejiaentity.getmTejia_Arr());
		contentValues.put("tejia_termsday", tejiaentity.getmTejia_TermsDay());
		contentValues.put("tejia_up", tejiaentity.getmTejia_Up());
		contentValues.put("tejia_down", tejiaentity.getmTejia_Down());
		contentValues.put("tejia_comment", tejiaentity.getmTejia_Comment());
		contentValues.put("tejia_title", tejiaentity.getmTejia_Title());
		contentValues.put("tejia_category", tejiaentity.getmTejia_Category());
		contentValues.put("tejia_url", tejiaentity.getmTejia_Url());
		
		return contentValues;
	}

	/**
	 * Reads every row of the all table into new SimpleTejiaEntity objects, passing null as the
	 * constructor's first argument.
	 */
	public ArrayList<SimpleTejiaEntity> getAllTable() {
		String[] columns = new String[] { "tejia_id", "tejia_from", "tejia_arr",
				"tejia_termsday", "tejia_up", "tejia_down",
				"tejia_comment", "tejia_title", "tejia_category", "tejia_url" };
		
		ArrayList<SimpleTejiaEntity> allList = new ArrayList<SimpleTejiaEntity>();
		SQLiteDatabase db = myHelper.getWritableDatabase();

		Cursor cursor = db.query(DataBaseHelper.tejia_all_table, columns, null, null, null,
				null, "time desc");
		// Column indexes are looked up once, before the loop, and reused for each row.
		int idIndex = cursor.getColumnIndex("tejia_id"); 
		int fromIndex = cursor.getColumnIndex("tejia_from");
		int arrIndex = cursor.getColumnIndex("tejia_arr");
		int termsIndex = cursor.getColumnIndex("tejia_termsday"); 
		int upIndex = cursor.getColumnIndex("tejia_up");  
		int downIndex = cursor.getColumnIndex("tejia_down");
		int commentIndex = cursor.getColumnIndex("tejia_comment");
		int titleIndex = cursor.getColumnIndex("tejia_title");
		int categoryIndex = cursor.getColumnIndex("tejia_category");
		int urlIndex = cursor.getColumnIndex("tejia_url");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int tejia_id = cursor.getInt(idIndex);
			String tejia_from = cursor.getString(fromIndex); 
			String tejia_arr = cursor.getString(arrIndex);
			String tejia_termsday = cursor.getString(termsIndex);
			int tejia_up = cursor.getInt(upIndex);
			int tejia_down = cursor.getInt(downIndex);
			int tejia_comment = cursor.getInt(commentIndex);
			String tejia_title = cursor.getString(titleIndex);
			String tejia_category = cursor.getString(categoryIndex);
			String tejia_url = cursor.getString(urlIndex);
			SimpleTejiaEntity messageentity = new SimpleTejiaEntity(null, tejia_id, tejia_arr, tejia_from, tejia_termsday, tejia_url, tejia_category, tejia_title, tejia_up, tejia_down, tejia_comment);
			allList.add(messageentity);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return allList;
	}
	 
}
