/*
 * Adds rush-purchase reminders for one entry. It reads entry_id from the launching intent and asks
 * the user to log in. Once login succeeds, it swaps in a CalendarListFragment fed from the entry's
 * rush-buy API URL. Login is prompted automatically after the first layout pass and again whenever
 * the visible login hint is tapped. Both routes share one OnUserLoginListener, and the action
 * bar's up arrow simply closes the screen.
 */
package fm.lvxing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import fm.lvxing.config.APIConfig;
import fm.lvxing.fragments.CalendarListFragment;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.WindowProvider;

@SuppressLint("SimpleDateFormat")
public class AddToCalendarActivity extends AppActivity
{
  private static final String TAG = AddToCalendarActivity.class.getSimpleName();
  private Context mContext;
  private View mRootView;
  private View mRequireLoginText;

  private OnUserLoginListener mOnUserLoginListener;

  private int entry_id;
  private int[] rush_ids;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    mContext = this;

    getGaTracker().sendScreenView("AddToCalendar");

    setContentView(R.layout.add_to_calendar_activity_layout);

    mRootView = findViewById(R.id.add_to_calendar_root_container);
    mRequireLoginText = findViewById(R.id.add_to_calendar_require_login);

    /* Action Bar */
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(true);
    ab.setDisplayUseLogoEnabled(false);
    ab.setDisplayShowTitleEnabled(true);
    ab.setDisplayShowHomeEnabled(false);
    setTitle("添加抢购提醒");
    /* End of Action Bar */

    // 获取参数
    Intent intent = getIntent();
    // A missing extra comes back as 0, which the check below treats as invalid.
    entry_id = intent.getIntExtra("entry_id", 0);
    rush_ids = intent.getIntArrayExtra("rush_ids");

    // getIntArrayExtra returns null when the extra is absent; the empty array keeps the length log
    // below from throwing.
    if (rush_ids == null)
      rush_ids = new int[]{};

    if (entry_id <= 0)
    {
      Toast.makeText(mContext.getApplicationContext(), "数据有误！", Toast.LENGTH_SHORT).show();
      this.finish();
    }


    Log.d(TAG, "entry_id:" + entry_id);
    Log.d(TAG, "rush_ids.length:" + rush_ids.length);


    // 判断是否登录，未登录则显示登录提示
    if (!SpProvider.getIsLoginFlag(this))
    {
      // The hint only starts visible when the stored login flag is false; otherwise it keeps its
      // layout visibility.
      mRequireLoginText.setVisibility(View.VISIBLE);
    }

    // Both login routes share this listener, so either one hides the hint and reloads the list.
    // For entry_id 42 the fragment URL is API_Entry_Rush_Buy + "?entry_id=42", and 5 is passed
    // through unchanged.
    mOnUserLoginListener = new OnUserLoginListener()
    {
      @Override
      public void onUserLogin()
      {
        mRequireLoginText.setVisibility(View.GONE);

        // 重新加载 fragment
        Fragment fragment = CalendarListFragment.newInstance(
          APIConfig.API_Entry_Rush_Buy
            + "?entry_id="
            + entry_id,
          5);
        // replace() drops whatever fragment already sits in calendar_list_fragment, so a second
        // login swaps the list rather than stacking another one.
        getSupportFragmentManager().beginTransaction().replace(R.id.calendar_list_fragment, fragment, null).commit();
      }
    };

    mRequireLoginText.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        WindowProvider.RequireLogin(AddToCalendarActivity.this, mRootView, mOnUserLoginListener);
      }
    });

    // 界面布局完成后弹出登录窗口
    setOnGlobalLayoutDoneListener(new OnLayoutDoneListener()
    {
      @Override
      public void onLayoutDone()
      {
        // Fires once, after the first global layout, so the login popup is requested only after
        // mRootView has been measured and placed.
        WindowProvider.RequireLogin(AddToCalendarActivity.this, mRootView, mOnUserLoginListener);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow just finishes this activity; no parent activity is started.
        this.finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
}
