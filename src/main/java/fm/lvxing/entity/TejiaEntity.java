/*
 * Mutable, serializable holder for one entry's data: identity and URLs, titles, creation time
 * strings, category, location lists, term data, status flags, picture paths, counters, author data
 * and a nested list of further entries. Three constructors fill overlapping subsets of the fields
 * and leave the rest at Java defaults, which callers then complete through the setters. Nothing
 * validates or cross-checks values. The only computed value is the app-embed URL, rebuilt from the
 * id on each call, so it follows any later setTejia_Id.
 */
package fm.lvxing.entity;

import java.io.Serializable;
import java.util.List;

public class TejiaEntity implements Serializable {

	/**
	 * Fixed stream version id. Changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -1555071914178817336L;

	/**
	 * Set by every non-empty constructor. The separate author name, avatar and id fields below are
	 * filled only by their own setters and are never derived from this object, so the two can
	 * disagree. Because the field is not transient, serializing a non-null value needs
	 * AuthorEntity to be Serializable.
	 */
	private AuthorEntity author_entity;
	
	private String author_avatar_address;
	
	private String author_name;
	
	private int author_id;

	/**
	 * The id read by getTejia_AppEmbedUrl. Changing it through setTejia_Id changes that URL on its
	 * next call.
	 */
	private int tejia_Id;
	
	private String tejia_Url;
	
	private String tejia_Title;
	
	private String tejia_TitleP;
		
	private String tejia_Ctime;
	
	private String tejia_CtimeDate;

	/**
	 * Not transient, so serializing an entry with a non-null category needs CategoryEntity to be
	 * Serializable.
	 */
	private CategoryEntity tejia_CategoryEntity;
	
	/**
	 * The list is stored by reference as passed in, not copied. Later changes to the caller's list
	 * show up here, and callers changing the list returned by the getter change this entry. The
	 * same holds for every other List field.
	 */
	private List<String> tejia_LocToArr;
	
	private List<String> tejia_LocFromArr;
	
	private int tejia_TermType;
	
	/**
	 * Set only by the second and third constructors and by its setter. The first constructor
	 * leaves it null.
	 */
	private List<String> tejia_TermDaysAll;
	
	private String tejia_TermEnd;
	
	/**
	 * Stored as given. Nothing here derives this flag or tejia_IsTermEnd from tejia_TermEnd, so
	 * the flags and the end string can disagree.
	 */
	private boolean tejia_IsSoldOut;
	
	private boolean tejia_IsTermEnd;
	
	private String tejia_Pic_100;
	
	private String tejia_Pic_480;
	
	private String tejia_Pic_800;

	/**
	 * No constructor takes a thumbnail, so it stays null until setTejia_Pic_ThumbImage is called.
	 */
	private String tejia_Pic_ThumbImage;
	
	/**
	 * Filled from the constructor argument couterUp. The accessor names getCouterUp and
	 * setCouterUp follow this spelling.
	 */
	private int CouterUp;
	
	private int CounterDown;
	
	private int CommentsTotal;
	
	/**
	 * entryBody, link and source are set only by the widest constructor or by their setters, and
	 * are null otherwise.
	 */
	private String entryBody;
	
	private String link;
	
	private String source;
	
	/**
	 * These flags start false and no constructor touches them. Their getters use the get prefix
	 * rather than is.
	 */
	private boolean HasRushBuy = false;
	
	private boolean IsBookmarked = false;
	
	private boolean IsAd = false;
	
	private boolean IsUrl = false;
	
	/**
	 * Read by getIsList but written only through setIsCombination. Search for that name when
	 * tracing where the flag becomes true.
	 */
	private boolean IsList = false;
	
	private String listName;
	
	/**
	 * Child entries of the same type, so an entry can form a tree. Serializing a parent also
	 * writes every child reachable through this list.
	 */
	private List<TejiaEntity> list;

	private String summary;

	/**
	 * Reached through getSubTitle and setSubTitle, which drop the tejia_ prefix used by most other
	 * accessors.
	 */
	private String tejia_SubTitle;
	
	/**
	 * Leaves every field at its default: null references, zero ints and false booleans.
	 */
	public TejiaEntity(){
		
	}

	/**
	 * Fills the core fields and the author. tejia_TermDaysAll, entryBody, link, source, the author
	 * name, avatar and id, thumbnail, summary, subtitle, listName and list stay null or zero.
	 * Arguments are stored without checks, so nulls and negative counts are kept as given.
	 */
	public TejiaEntity(
			int tejia_Id,
			String tejia_Url,
			String tejia_Title,
			String tejia_TitleP,
			String tejia_Ctime,
			String tejia_CtimeDate,
			CategoryEntity tejia_CategoryEntity,
			List<String> tejia_LocToArr,
			List<String> tejia_LocFromArr,
			int tejia_TermType,
			String tejia_TermEnd,
			boolean tejia_IsSoldOut,
			boolean tejia_IsTermEnd,
			String tejia_Pic_100,
			String tejia_Pic_480,
			String tejia_Pic_800,
			int couterUp,
			int counterDown,
			int commentsTotal,
			AuthorEntity author_entity){
		this.tejia_Id 			= 			tejia_Id;
		this.tejia_Url 			= 			tejia_Url;
		this.tejia_Title 		= 			tejia_Title;
		this.tejia_TitleP        = 			tejia_TitleP;
		this.tejia_Ctime = tejia_Ctime;
		this.tejia_CtimeDate	= 		            tejia_CtimeDate;
		this.tejia_CategoryEntity		= 		            tejia_CategoryEntity;
		this.tejia_LocToArr		= 		            tejia_LocToArr;
		this.tejia_LocFromArr	= 		            tejia_LocFromArr;
		this.tejia_TermType		= 		            tejia_TermType;
		this.tejia_TermEnd		= 		            tejia_TermEnd;
		this.tejia_IsSoldOut =		            tejia_IsSoldOut;
		this.tejia_IsTermEnd =		            tejia_IsTermEnd;
		this.tejia_Pic_100 	           = 		            tejia_Pic_100;
		this.tejia_Pic_480 	           = 		            tejia_Pic_480;
		this.tejia_Pic_800 	           = 		            tejia_Pic_800;
		this.author_entity   = 						author_entity;
		// The counter fields start with a capital letter and are not shadowed by the lower-case
		// parameters, so no this qualifier is needed.
		CouterUp				= 		            couterUp;
		CounterDown		= 		            counterDown;
		CommentsTotal	= 		            commentsTotal;
		
	}
	
	/**
	 * Same as the first overload, plus tejia_TermDaysAll.
	 */
	public TejiaEntity(
			int tejia_Id,
			String tejia_Url,
			String tejia_Title,
			String tejia_TitleP,
			String tejia_Ctime,
			String tejia_CtimeDate,
			CategoryEntity tejia_CategoryEntity,
			List<String> tejia_LocToArr,
			List<String> tejia_LocFromArr,
			int tejia_TermType,
			List<String> tejia_TermDaysAll,
			String tejia_TermEnd,
			boolean tejia_IsSoldOut,
			boolean tejia_IsTermEnd,
			String tejia_Pic_100,
			String tejia_Pic_480,
			String tejia_Pic_800,
			int couterUp,
			int counterDown,
			int commentsTotal,
			AuthorEntity author_entity){
		this.tejia_Id 			= 			tejia_Id;
		this.tejia_Url 			= 			tejia_Url;
		this.tejia_Title 		= 			tejia_Title;
		this.tejia_TitleP        = 			tejia_TitleP;
		this.tejia_Ctime = tejia_Ctime;
		this.tejia_CtimeDate	= 		            tejia_CtimeDate;
		this.tejia_CategoryEntity		= 		            tejia_CategoryEntity;
		this.tejia_LocToArr		= 		            tejia_LocToArr;
		this.tejia_LocFromArr	= 		            tejia_LocFromArr;
		this.tejia_TermType		= 		            tejia_TermType;
		this.tejia_TermDaysAll   = 		            tejia_TermDaysAll;
		this.tejia_TermEnd		= 		            tejia_TermEnd;
		this.tejia_IsSoldOut =		            tejia_IsSoldOut;
		this.tejia_IsTermEnd =		            tejia_IsTermEnd;
		this.tejia_Pic_100 	           = 		            tejia_Pic_100;
		this.tejia_Pic_480 	           = 		            tejia_Pic_480;
		this.tejia_Pic_800 	           = 		            tejia_Pic_800;
		this.author_entity   = 						author_entity;
		CouterUp				= 		            couterUp;
		CounterDown		= 		            counterDown;
		CommentsTotal	= 		            commentsTotal;
		
	}
	
	/**
	 * Widest constructor: the second overload's fields plus entryBody, link and source. The author
	 * name, avatar and id, thumbnail, summary, subtitle, display flags, listName and nested list
	 * are still left at their defaults.
	 */
	public TejiaEntity(
			int tejia_Id,
			String tejia_Url,
			String tejia_Title,
			String tejia_TitleP,
			String tejia_Ctime,
			String tejia_CtimeDate,
			CategoryEntity tejia_CategoryEntity,
			List<String> tejia_LocToArr,
			List<String> tejia_LocFromArr,
			int tejia_TermType,
			List<String> tejia_TermDaysAll,
			String tejia_TermEnd,
			boolean tejia_IsSoldOut,
			boolean tejia_IsTermEnd,
			String tejia_Pic_100,
			String tejia_Pic_480,
			String tejia_Pic_800,
			int couterUp,
			int counterDown,
			int commentsTotal,
			AuthorEntity author_entity,
			String entryBody,
			String link,
			String source){
		this.tejia_Id 			= 			tejia_Id;
		this.tejia_Url 			= 			tejia_Url;
		this.tejia_Title 		= 			tejia_Title;
		this.tejia_TitleP        = 			tejia_TitleP;
		this.tejia_Ctime = tejia_Ctime;
		this.tejia_CtimeDate	= 		            tejia_CtimeDate;
		this.tejia_CategoryEntity		= 		            tejia_CategoryEntity;
		this.tejia_LocToArr		= 		            tejia_LocToArr;
		this.tejia_LocFromArr	= 		            tejia_LocFromArr;
		this.tejia_TermType		= 		            tejia_TermType;
		this.tejia_TermDaysAll   = 		            tejia_TermDaysAll;
		this.tejia_TermEnd		= 		            tejia_TermEnd;
		this.tejia_IsSoldOut =		            tejia_IsSoldOut;
		this.tejia_IsTermEnd =		            tejia_IsTermEnd;
		this.tejia_Pic_100 	           = 		            tejia_Pic_100;
		this.tejia_Pic_480 	           = 		            tejia_Pic_480;
		this.tejia_Pic_800 	           = 		            tejia_Pic_800;
		this.author_entity   = 						author_entity;
		CouterUp				= 		            couterUp;
		CounterDown		= 		            counterDown;
		CommentsTotal	= 		            commentsTotal;	
		this.entryBody    =  entryBody;
		this.link = link;
		this.source =source;
	}

	public AuthorEntity getAuthor_entity() {
		return author_entity;
	}

	public void setAuthor_entity(AuthorEntity author_entity) {
		this.author_entity = author_entity;
	}

	public String getAuthor_avatar_address() {
		return author_avatar_address;
	}

	public void setAuthor_avatar_address(String author_avatar_address) {
		this.author_avatar_address = author_avatar_address;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}
	
	public int getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(int author_id) {
		this.author_id = author_id;
	}
	
	public int getTejia_Id() {
		return tejia_Id;
	}

	public void setTejia_Id(int tejia_Id) {
		this.tejia_Id = tejia_Id;
	}

	public String getTejia_Url() {
		return tejia_Url;
	}
	
	/**
	 * Built on each call from a fixed prefix and the decimal id, ignoring tejia_Url. For example,
	 * id 42 gives a string ending in id=42, an entry built with the no-arg constructor gives id=0,
	 * and a negative id such as -5 gives id=-5.
	 */
	public String getTejia_AppEmbedUrl(){
		return "http://app.example/app-embed/entry-detail-v1?id=" + Integer.toString(getTejia_Id());
	}

	public void setTejia_Url(String tejia_Url) {
		this.tejia_Url = tejia_Url;
	}

	public String getTejia_Title() {
		return tejia_Title;
	}

	public void setTejia_Title(String tejia_Title) {
		this.tejia_Title = tejia_Title;
	}

	public String getTejia_TitleP() {
		return tejia_TitleP;
	}
	
	public void setTejia_TitleP(String tejia_TitleP) {
		this.tejia_TitleP = tejia_TitleP;
	}
	
	public String getTejia_Ctime() {
		return tejia_Ctime;
	}

	public void setTejia_Ctime(String tejia_Ctime) {
		this.tejia_Ctime = tejia_Ctime;
	}

	public String getTejia_CtimeDate() {
		return tejia_CtimeDate;
	}

	public void setTejia_CtimeDate(String tejia_CtimeDate) {
		this.tejia_CtimeDate = tejia_CtimeDate;
	}

	public CategoryEntity getTejia_CategoryEntity() {
		return tejia_CategoryEntity;
	}

	public void setTejia_CategoryEntity(CategoryEntity tejia_CategoryEntity) {
		this.tejia_CategoryEntity = tejia_CategoryEntity;
	}

	public List<String> getTejia_LocToArr() {
		return tejia_LocToArr;
	}

	public void setTejia_LocToArr(List<String> tejia_LocToArr) {
		this.tejia_LocToArr = tejia_LocToArr;
	}

	public List<String> getTejia_LocFromArr() {
		return tejia_LocFromArr;
	}

	public void setTejia_LocFromArr(List<String> tejia_LocFromArr) {
		this.tejia_LocFromArr = tejia_LocFromArr;
	}

	public int getTejia_TermType() {
		return tejia_TermType;
	}

	public void setTejia_TermType(int tejia_TermType) {
		this.tejia_TermType = tejia_TermType;
	}

	public List<String> getTejia_TermDaysAll() {
		return tejia_TermDaysAll;
	}

	public void setTejia_TermDaysAll(List<String> tejia_TermDaysAll) {
		this.tejia_TermDaysAll = tejia_TermDaysAll;
	}

	public String getTejia_TermEnd() {
		return tejia_TermEnd;
	}

	public void setTejia_TermEnd(String tejia_TermEnd) {
		this.tejia_TermEnd = tejia_TermEnd;
	}

	/**
	 * Boolean getters here keep the is prefix, unlike the display-flag getters further down.
	 */
	public boolean isTejia_IsSoldOut() {
		return tejia_IsSoldOut;
	}

	public void setTejia_IsSoldOut(boolean tejia_IsSoldOut) {
		this.tejia_IsSoldOut = tejia_IsSoldOut;
	}

	public boolean isTejia_IsTermEnd() {
		return tejia_IsTermEnd;
	}

	public void setTejia_IsTermEnd(boolean tejia_IsTermEnd) {
		this.tejia_IsTermEnd = tejia_IsTermEnd;
	}

	public String getTejia_Pic_100() {
		return tejia_Pic_100;
	}

	public void setTejia_Pic_100(String tejia_Pic_100) {
		this.tejia_Pic_100 = tejia_Pic_100;
	}

	public String getTejia_Pic_480() {
		return tejia_Pic_480;
	}

	public void setTejia_Pic_480(String tejia_Pic_480) {
		this.tejia_Pic_480 = tejia_Pic_480;
	}

	public String getTejia_Pic_800() {
		return tejia_Pic_800;
	}

	public void setTejia_Pic_800(String tejia_Pic_800) {
		this.tejia_Pic_800 = tejia_Pic_800;
	}

	public int getCouterUp() {
		return CouterUp;
	}

	public void setCouterUp(int couterUp) {
		CouterUp = couterUp;
	}

	public int getCounterDown() {
		return CounterDown;
	}

	public void setCounterDown(int counterDown) {
		CounterDown = counterDown;
	}

	public int getCommentsTotal() {
		return CommentsTotal;
	}

	public void setCommentsTotal(int commentsTotal) {
		CommentsTotal = commentsTotal;
	}

	public String getTejia_Pic_ThumbImage() {
		return tejia_Pic_ThumbImage;
	}

	public void setTejia_Pic_ThumbImage(String tejia_Pic_ThumbImage) {
		this.tejia_Pic_ThumbImage = tejia_Pic_ThumbImage;
	}

	public String getEntryBody() {
		return entryBody;
	}

	public void setEntryBody(String entryBody) {
		this.entryBody = entryBody;
	}
	
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	public void setHasRushBuy(boolean hasRushBuy){
	    this.HasRushBuy = hasRushBuy;
	}
	
	public boolean getHasRushBuy() {
		return this.HasRushBuy;
	}

	public void setIsBookmarked(boolean isBookmarked) {
		this.IsBookmarked = isBookmarked;
	}

	public boolean getIsBookmarked() {
		return this.IsBookmarked;
	}
	
	public void setSubTitle(String subtitle){
	    this.tejia_SubTitle = subtitle;
	}
	
	public String getSubTitle(){
	    return this.tejia_SubTitle;
	}
	
	public void setIsAd(boolean isAd){
	    this.IsAd = isAd;
	}
	
	public boolean getIsAd(){
	    return this.IsAd;
	}
	
	public void setIsUrl(boolean isUrl){
	    this.IsUrl = isUrl;
	}
	
	public boolean getIsUrl(){
	    return this.IsUrl;
	}
	
	public boolean getIsList(){
	    return this.IsList;
	}
	
	/**
	 * The only writer of IsList. getIsList returns whatever this stores.
	 */
	public void setIsCombination(boolean isList){
	    this.IsList = isList;
	}
	
	public String getListName(){
	    return this.listName;
	}
	
	public void setListName(String listName){
	    this.listName = listName;
	}
	
	/**
	 * Keeps the caller's list itself, so later additions by the caller are visible through getList
	 * and are serialized with this entry.
	 */
	public void setList(List<TejiaEntity> list){
	    this.list = list;
	}
	
	public List<TejiaEntity> getList(){
	    return this.list;
	}
}
