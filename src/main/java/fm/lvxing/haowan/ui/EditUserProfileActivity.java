/*
 * Shows and edits the logged-in user's profile: nickname, gender, location, introduction and
 * avatar. onCreate fills the views from UserPrefs and attaches a click listener to each row. A
 * change is sent through submitProfile to an injected presenter, and onSuccess then updates the
 * view and UserPrefs for whichever change modifyType names. Results from other screens come back
 * through onActivityResult. When started with the must_complete extra, the user cannot leave until
 * validateProfile passes.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserProfileEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.listener.ActionResultCallback;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

public class EditUserProfileActivity extends BaseActivity implements ActionResultCallback {

	/**
	 * Which change is in flight; onSuccess switches on it, so it must be set before submitProfile
	 * is called.
	 */
	UiAction modifyType;

	/**
	 * Values for the change in flight; onSuccess copies them into the views and UserPrefs only
	 * after the server accepts them.
	 */
	User.Sex pendingSex;
	String pendingName;
	String pendingProvince;
	String pendingCity;

	LinearLayout genderLayout;
	private TextView genderLabel;
	private LinearLayout locationLayout;
	private LinearLayout introductionLayout;
	private TextView genderView;
	private Context context;
	private CircleImageView userThumb;
	private Toolbar toolbar;
	private LinearLayout changePhotoLayout;
	TextView introductionView;
	/**
	 * True when the intent asks for a mandatory profile; then back navigation is blocked until
	 * nickname and sex are set.
	 */
	boolean mustComplete = false;

	/**
	 * Joins province and city with a comma only when both are non-empty. For example {"广东","广州"}
	 * gives "广东,广州", {"","北京"} gives "北京", and an array shorter than two gives "".
	 */
	private String formatLocation(String[] loc) {
		String s = "";
		if (loc.length >= 2) {
			s += loc[0];
			if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(loc[1]))
				s += ",";
			s += loc[1];
		}
		return s;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.edit_user_layout);
		context = this;

		Intent intent = getIntent();
		mustComplete = intent.getBooleanExtra("must_complete", false);

		// Checked before any view lookup, so a logged-out user leaves at once and no listener is
		// ever attached.
		if (!App.getInstance().isLoggedIn()) {
			showToast("你还没有登录");
			finish();
			return;
		}
		toolbar = (Toolbar) findViewById(R.id.app_awesome_toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setElevation(0);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(false);

		View backBtn = findViewById(R.id.custom_action_back);
		ImageView forwardView = (ImageView) findViewById(R.id.custom_action_forward)
				.findViewById(R.id.custom_action_forward_icon);
		TextView titlView = (TextView) findViewById(R.id.custom_action_title);
		introductionView = (TextView) findViewById(R.id.introducton);
		locationView = (TextView) findViewById(R.id.location_view);
		genderView = (TextView) findViewById(R.id.gender_view);
		changePhotoLayout = (LinearLayout) findViewById(R.id.change_photo);

		View confirm_wrap = findViewById(R.id.confirm_button_wrap);
		View confirm_button = findViewById(R.id.confirm_button);
		// In mandatory mode the back button is hidden and a confirm button is shown in its place.
		if (mustComplete) {
			backBtn.setVisibility(View.INVISIBLE);
			confirm_wrap.setVisibility(View.VISIBLE);
			confirm_button.setOnClickListener(
					new EditUserProfileFinishListener(this));
		}

		String theTitle = intent.getStringExtra("title");
		// Falls back to the default title when the caller passes no title or an empty one.
		titlView.setText(TextUtils.isEmpty(theTitle) ? "编辑资料" : theTitle);
		titlView.setTextColor(Color.BLACK);

		String userNickName = UserPrefs.getNickname(this);
		String[] userLocation = UserPrefs.getUserLocation(this);
		User.Sex userSex = UserPrefs.getSex(this);
		String introduction = UserPrefs.getSignature(this);

		EditUserProfileBackListener background = new EditUserProfileBackListener(this);
		backBtn.setOnClickListener(background);

		introductionView.setText(introduction);
		// For any other sex value neither branch runs, so the gender view keeps its layout text.
		if (userSex == User.Sex.FEMALE) {
			genderView.setText("女");
		} else if (userSex == User.Sex.MALE) {
			genderView.setText("男");
		}
		locationView.setText(formatLocation(userLocation));

		userThumb = (CircleImageView) findViewById(R.id.user_thumb);
		usernameView = (TextView) findViewById(R.id.username);
		// A default nickname shows as blank, so the user sees it still needs setting.
		usernameView.setText(UserPrefs.isNicknameDefault(this) ? "" : userNickName);
		genderLayout = (LinearLayout) findViewById(R.id.gender);
		// Same view id as genderView, so genderLabel and genderView point at one TextView.
		genderLabel = (TextView) findViewById(R.id.gender_view);
		genderLayout.setOnClickListener(new GenderPickerClickListener(this));

		usernameView.setOnClickListener(new NicknameEditClickListener(this));
		locationLayout = (LinearLayout) findViewById(R.id.location);
		locationLayout.setOnClickListener(new CityPickerClickListener(this));
		introductionLayout = (LinearLayout) findViewById(R.id.introduction);
		introductionLayout.setOnClickListener(new IntroductionClickListener(this));
		introductionView = (TextView) findViewById(R.id.introducton);

		changePhotoLayout.setOnClickListener(new AvatarClickListener(this));
	}

	// Replaces the picker's selection divider drawable and height via reflection.
	void setPickerDivider(NumberPicker pk) {
		// Scans NumberPicker's declared fields by name; if neither field exists nothing changes
		// and the picker keeps its stock divider.
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		int count = 0;
		try {
			for (Field pf : pickerFields) {
				if (pf.getName().equals("mSelectionDivider")) {
					pf.setAccessible(true);
					Drawable colorDrawable = getResources().getDrawable(R.drawable.np_numberpicker_selection_divider);
					pf.set(pk, colorDrawable);
					count++;
					// Counts the two fields found so the scan stops once both the drawable and the
					// height are set.
					if (count > 1)
						return;
				} else if (pf.getName().equals("mSelectionDividerHeight")) {
					pf.setAccessible(true);
					// Writes the raw int 3 into the divider height field.
					pf.set(pk, 3);
					count++;
					if (count > 1)
						return;
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	ResponseViewSubscriber presenter;

	/**
	 * Only nickname and sex decide the result. Nickname is checked first, so a user missing both
	 * sees just the nickname toast and returns false.
	 */
	final boolean validateProfile() {
		UserProfileEntity.HeadimgType avata = UserPrefs.getHeadimgType(this);
		String[] loc = UserPrefs.getUserLocation(this);
		User.Sex sex = UserPrefs.getSex(this);
		String sign = UserPrefs.getSignature(this);

		if (UserPrefs.isNicknameDefault(this)) {
			showToast("请设置昵称");
			return false;
		} else if (sex == User.Sex.UNKNOW) {
			showToast("请选择性别");
			return false;
		} else {
			return true;
		}
	}

	TextView usernameView;
	TextView locationView;

	@Override
	public void onBackPressed() {
		// Outside mandatory mode back always works; inside it, validateProfile must return true
		// first, and it shows the reason when it does not.
		if (!mustComplete || validateProfile()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only in onCreate, so an avatar changed on another screen shows
		// on return.
		Glide.with(this).load(UserPrefs.getAvatarAddress(this)).into(userThumb);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Branches on resultCode rather than requestCode.
		switch (resultCode) {
		case 1024:
			// Code 1024 relaunches the returned intent with request code 200; data must be
			// non-null here.
			startActivityForResult(data, 200);
			break;

		case 9:
			// Code 9 carries the edited introduction, which is saved locally straight away with no
			// presenter call.
			if (data.hasExtra("introduction")) {
				String introduction = data.getStringExtra("introduction");
				introductionView.setText(introduction);
				UserPrefs.setSignature(context, introduction);
			}
			break;
		default:
			break;
		}
	}

	AlertDialog dialog;

	NumberPicker firstPicker;
	NumberPicker secondPicker;

	/**
	 * Lookup tables for the two location pickers.
	 */
	RegionData regionData = new RegionData();
	AlertDialog otherDialog;

	/**
	 * Parallel tables: provinces[i] names row i of citiesByProvince, 35 entries each. Regions
	 * whose only row entry is their own name, such as 北京, are why onSuccess shows just the
	 * province when province equals city.
	 */
	class RegionData {
		public String[] provinces = { "海南", "江西", "新疆", "宁夏", "青海", "甘肃", "陕西",
				"西藏", "云南", "贵州", "四川", "广西", "广东", "湖南", "湖北", "河南", "山东",
				"福建", "安徽", "浙江", "江苏", "黑龙江", "吉林", "辽宁", "内蒙古", "山西", "河北",
				"重庆", "上海", "天津", "北京", "香港", "澳门", "台湾", "海外" };
		public String[][] citiesByProvince = {
				{ "海口", "三亚", "三沙", "琼海", "儋州", "文昌", "万宁", "东方", "陵水", "临高",
						"乐东" },
				{ "南昌", "赣州", "宜春", "吉安", "上饶", "抚州", "九江", "景德镇", "萍乡", "新余", "鹰潭" },
				{ "乌鲁木齐", "克拉玛依", "吐鲁番", "哈密", "阿克苏", "塔城", "阿勒泰", "喀什", "和田",
						"巴音郭楞蒙古自治州", "昌吉回族自治州", "博尔塔拉蒙古自治州", "伊犁",
						"克孜勒苏柯尔克孜自治州", "伊犁哈萨克自治州" },
				{ "银川", "石嘴山", "吴忠", "固原", "中卫" },
				{ "西宁", "海东", "海北藏族自治州", "黄南藏族自治州", "海南藏族自治州", "海西蒙古族藏族自治州",
						"果洛", "玉树", "果洛藏族自治州", "玉树藏族自治州" },
				{ "兰州", "嘉峪关", "金昌", "白银", "天水", "酒泉", "张掖", "武威", "定西", "陇南",
						"平凉", "庆阳", "甘南", "临夏", "甘南藏族自治州", "临夏回族自治州" },
				{ "西安", "宝鸡", "咸阳", "铜川", "渭南", "汉中", "安康", "商洛", "延安", "榆林" },
				{ "拉萨", "林芝", "阿里", "山南", "日喀则", "那曲", "昌都" },
				{ "昆明", "昭通", "曲靖", "玉溪", "普洱", "保山", "丽江", "临沧", "迪庆", "楚雄",
						"红河", "西双版纳", "大理", "德宏", "怒江", "文山", "迪庆藏族自治州",
						"楚雄彝族自治州", "红河哈尼族彝族自治州", "西双版纳傣族自治州", "大理白族自治州", "德宏傣族景颇族自治州", "怒江傈僳族自治州", "文山壮族苗族自治州" },
				{ "贵阳", "六盘水", "遵义", "安顺", "毕节", "铜仁", "黔西南", "黔南", "黔东南",
						"黔西南布衣族苗族自治州", "黔南布依族苗族自治州", "黔东南苗族侗族自治州" },
				{ "成都", "绵阳", "自贡", "攀枝花", "泸州", "德阳", "广元", "遂宁", "内江", "乐山",
						"资阳", "宜宾", "南充", "达州", "雅安", "广安", "巴中", "眉山", "凉山", "阿坝",
						"甘孜", "凉山彝族自治州", "阿坝藏族羌族自治州", "甘孜藏族自治州" },
				{ "南宁", "柳州", "桂林", "梧州", "北海", "崇左", "来宾", "贵港", "贺州", "玉林",
						"百色", "河池", "钦州", "防城港" },
				{ "广州", "深圳", "珠海", "汕头", "佛山", "韶关", "湛江", "肇庆", "江门", "茂名",
						"惠州", "梅州", "汕尾", "河源", "阳江", "清远", "东莞", "中山", "潮州",
						"揭阳", "云浮" },
				{ "长沙", "株洲", "湘潭", "衡阳", "邵阳", "岳阳", "张家界", "益阳", "常德", "娄底",
						"郴州", "永州", "怀化", "湘西", "湘西土家族苗族自治州" },
				{ "武汉", "黄石", "十堰", "荆州", "宜昌", "襄阳", "鄂州", "荆门", "黄冈", "孝感",
						"咸宁", "随州", "潜江", "恩施", "恩施土家族苗族自治州" },
				{ "郑州", "开封", "洛阳", "商丘", "安阳", "平顶山", "新乡", "焦作", "濮阳", "许昌",
						"漯河", "三门峡", "鹤壁", "周口", "驻马店", "南阳", "信阳" },
				{ "济南", "青岛", "淄博", "枣庄", "东营", "烟台", "潍坊", "济宁", "泰安", "威海",
						"日照", "滨州", "德州", "聊城", "临沂", "菏泽", "莱芜" },
				{ "福州", "厦门", "莆田", "三明", "泉州", "漳州", "南平", "龙岩", "宁德" },
				{ "合肥", "芜湖", "蚌埠", "淮南", "马鞍山", "淮北", "铜陵", "安庆", "黄山", "滁州",
						"阜阳", "宿州", "六安", "亳州", "池州", "宣城" },
				{ "杭州", "宁波", "温州", "嘉兴", "湖州", "绍兴", "金华", "衢州", "舟山", "台州",
						"丽水" },
				{ "南京", "无锡", "徐州", "常州", "苏州", "南通", "连云港", "淮安", "盐城", "扬州",
						"镇江", "泰州", "宿迁" },
				{ "哈尔滨", "齐齐哈尔", "牡丹江", "佳木斯", "大庆", "伊春", "鸡西", "鹤岗",
						"双鸭山", "七台河", "绥化", "黑河", "大兴安岭" },
				{ "长春", "吉林市", "四平", "辽源", "通化", "白山", "松原", "白城", "延边",
						"延边朝鲜自治州" },
				{ "沈阳", "大连", "鞍山", "抚顺", "本溪", "丹东", "锦州", "营口", "阜新", "辽阳",
						"盘锦", "铁岭", "朝阳", "葫芦岛" },
				{ "呼和浩特", "包头", "乌海", "赤峰", "通辽", "鄂尔多斯", "呼伦贝尔",
						"巴彦淖尔", "乌兰察布", "阿拉善盟", "锡林郭勒盟", "兴安盟" },
				{ "太原", "大同", "阳泉", "长治", "晋城", "朔州", "晋中", "运城", "忻州", "临汾",
						"吕梁" },
				{ "石家庄", "唐山", "秦皇岛", "邯郸", "邢台", "保定", "张家口", "承德", "沧州",
						"廊坊", "衡水" },
				{ "重庆" },
				{ "上海" },
				{ "天津" },
				{ "北京" },
				{ "香港" },
				{ "澳门" },
				{ "台湾" },
				{ "海外" } };

		/**
		 * Returns 0 for an unknown or null name, so an unmatched saved province selects the first
		 * entry instead of failing.
		 */
		public int indexOfProvince(String prov) {
			for (int i = 0; i < provinces.length; i++) {
				if (provinces[i].equals(prov)) {
					return i;
				}
			}
			return 0;
		}

		/**
		 * x must be a valid province index (0 to 34) or the row lookup throws; an unknown city
		 * falls back to index 0 of that row.
		 */
		public int indexOfCity(int x, String city) {
			for (int i = 0; i < citiesByProvince[x].length; i++) {
				if (citiesByProvince[x][i].equals(city)) {
					return i;
				}
			}
			return 0;
		}
	}

	void submitProfile(Map<String, String> params) {
		// presenter is read right after the injection, so injection must set it first; setView
		// makes this activity receive the presenter's results.
		createAppComponent(params).inject(this);
		presenter.setView(this);
		presenter.execute();
	}

	@Override
	public void onSuccess() {
		// UiAction values other than the three handled ones do nothing here.
		switch (modifyType) {
		case MODIFY_GENDER:
			showToast("性别已保存！");
			// Any pending sex other than MALE is shown as female.
			genderLabel.setText( pendingSex == User.Sex.MALE ? "男" :  "女"); 
			UserPrefs.setSex(context, pendingSex);
			break;
		case MODIFY_NAME:
			showToast("昵称已保存！");
			usernameView.setText(pendingName);
			// Rewrites the stored basic info with the same id and avatar and only the new
			// nickname, then broadcasts so other screens can refresh.
			UserPrefs.saveUserBasicInfo(this, 
					UserPrefs.getUserId(this), 
					UserPrefs.getAvatarAddress(this) , pendingName);
            sendBroadcast(new Intent("USER_MODIFY_PHOTO"));
			break;
		case MODIFY_ADDR:
			showToast("居住地已保存！");
			// Shows just the province when city equals province, as for single-city regions;
			// otherwise "province,city", for example "广东,广州".
			locationView.setText(pendingProvince.equals(pendingCity) ? pendingProvince : 
				String.format(Locale.getDefault(),
				"%s,%s", pendingProvince, pendingCity));

			UserPrefs.setUserLocation(context, pendingProvince, pendingCity);
			// Location is saved before the broadcast so anything reading UserPrefs on receipt sees
			// the new value.
			sendBroadcast(new Intent("USER_MODIFY_CITY"));
			break;
		}
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void showMessage(String msg) {
		// Messages from the presenter are shown as toasts.
		showToast(msg);
	}
}
