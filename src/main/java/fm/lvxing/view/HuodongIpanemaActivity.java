/*
 * Landing screen for a promotional event that requires login before the event page opens. Once the
 * first global layout completes, and again each time the underlined button is tapped,
 * WindowProvider.RequireLogin is called with the root view and a shared login listener. When a
 * login is reported, the listener builds a token and opens the event URL in InAppBrowserActivity,
 * then closes this screen. The home button goes to MainActivity. Dialogs built by buildDupAddAlert
 * are kept in a list so onDestroy can dismiss any that are still showing.
 */
package fm.lvxing.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import fm.lvxing.haowan.ui.InAppBrowserActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.utils.WindowProvider;

import java.util.ArrayList;
import java.util.List;

public class HuodongIpanemaActivity extends AppActivity
{
    protected static final String TAG = HuodongIpanemaActivity.class.getSimpleName();
    private static final String HUODONG_URL = "http://lvxing.example/huodong/ipanema-1111-checklogin";
    /**
     * Holds every dialog built by buildDupAddAlert so onDestroy can dismiss those still on screen.
     */
    private List<AlertDialog> mAlertDialogList = new ArrayList<>();
    private View mRootView;
    private TextView mGoBtn;
    private OnUserLoginListener mOnUserLoginListener;
    private Context mContext;
    private static final int ADD_TO_CALENDAR_REQUEST_CODE = 100;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
        mContext = this;
        getGaTracker().sendScreenView("HuodongIpanema");
        setContentView( R.layout.huodong_ipanema_activity_layout );
        mRootView = findViewById(R.id.huodong_ipanema_root_container);
        mGoBtn = (TextView)findViewById(R.id.huodong_ipanema_gobtn);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags while adding an
        // underline.
        mGoBtn.setPaintFlags( mGoBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayShowHomeEnabled(false);
        setTitle("【双十一】寻找另一半");

        // Shared by the automatic prompt after layout and by the button, so both paths end in the
        // same browser launch.
        mOnUserLoginListener = new OnUserLoginListener()
        {
            @Override
            public void onUserLogin()
            {
                int user_id = SpProvider.getQqUserId(mContext);
                String hashKey = "YOUR_HASH_KEY";
                // The token is the MD5 of the QQ user id, a dot, and hashKey; for user id 42 the
                // hashed input is "42." followed by hashKey.
                String htoken = CommonUtils.md5(user_id + "." + hashKey);
                Intent hdIntent = new Intent(HuodongIpanemaActivity.this,
                        InAppBrowserActivity.class);
                // The token is passed to the event page as the "token" query parameter.
                hdIntent.putExtra("Url", HUODONG_URL + "?token=" + htoken);
                hdIntent.putExtra("istejia", 2);
                hdIntent.putExtra("from_push", true);
                startActivity(hdIntent);
                // Finishing here means the browser replaces this screen, and going back from it
                // does not return to the login prompt.
                finish();
            }
        };
        // The login prompt waits until global layout is done, so mRootView has already been laid
        // out when it is passed to RequireLogin.
        setOnGlobalLayoutDoneListener(new OnLayoutDoneListener()
        {
            @Override
            public void onLayoutDone()
            {
                WindowProvider.RequireLogin( HuodongIpanemaActivity.this, mRootView, mOnUserLoginListener);
            }
        });
        mGoBtn.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                WindowProvider.RequireLogin(HuodongIpanemaActivity.this, mRootView, mOnUserLoginListener);
            }
        });
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult( requestCode, resultCode, data );
        // Logs the request and result codes, plus the returned Intent in URI form or "null" when
        // there is none.
        Log.d( TAG, new StringBuilder().append( "requestCode:" ).append( requestCode ).append( " resultCode:")
                .append( resultCode ).append( " Intent:" ).append( data == null ? "null" : data.toUri( 0 ) ).toString() );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean retval;
        switch( item.getItemId() )
        {
            case android.R.id.home:
            {
                // Up navigation explicitly starts MainActivity and finishes this activity instead
                // of relying on the parent activity.
                Intent mainIntent = new Intent( this, MainActivity.class );
                startActivity( mainIntent );
                finish();
                retval = true;
                break;
            }
            default:
            {
                retval = super.onOptionsItemSelected( item );
                break;
            }
        }
        return retval;
    }

    /**
     * Builds a confirm dialog about re-adding an existing reminder: the positive button runs the
     * caller's listener and the negative one just dismisses.
     */
    private AlertDialog buildDupAddAlert( DialogInterface.OnClickListener onOkClick )
    {
        AlertDialog dialog = new AlertDialog.Builder( mContext)
                .setTitle( "提醒"  )
                .setMessage( "您已经添加过该条提醒，要重新添加吗？" )
                .setPositiveButton( "继续"  , onOkClick )
                .setNegativeButton( "取消"  , new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick( DialogInterface dialog, int whichButton)
                    {
                        dialog.dismiss();
                    }
                }).create();
        // Recorded before returning so the dialog is covered by the cleanup in onDestroy.
        mAlertDialogList.add( dialog );
        return dialog;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dismisses any still-visible dialog so its window does not outlive the destroyed
        // activity.
        for( AlertDialog d : mAlertDialogList )
            if( d != null && d.isShowing() )
                d.dismiss();
    }
}
