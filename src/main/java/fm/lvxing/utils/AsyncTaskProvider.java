/*
 * Wraps each server call the app makes in a small task object that has its own callback interface.
 * EntryListTask and GetTejiaDeatilTask queue a Volley StringRequest on the App's shared queue,
 * tagged by class name. The other tasks are AsyncTasks: doInBackground runs an HttpConnector call
 * and returns the raw body, or null when it throws. Most tasks then decode the body with a
 * JSONHelper method in onPostExecute or a Volley listener, and hand the result to call(), which
 * invokes the stored callback. So setCallBack must run before a task finishes, and a failed
 * request still reaches the decoder, with an empty or null body.
 */
package fm.lvxing.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import fm.lvxing.config.APIConfig;
import fm.lvxing.entity.CommentEntity;
import fm.lvxing.entity.FilterParamsEntity;
import fm.lvxing.entity.MyClueEntity;
import fm.lvxing.entity.ResultEntity;
import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.entity.AppVersionEntity;
import fm.lvxing.entity.ZtEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.util.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * Only a namespace: every member is static, and LOG_TAG is used just by the error logs of the two
 * Volley-based tasks.
 */
public class AsyncTaskProvider {
	private static final String LOG_TAG = "AsyncTaskProvider";

/**
 * Fetches a search result list with a Volley GET on the URL given to the constructor. It is not an
 * AsyncTask, so execute() returns at once and the callback runs later, from a Volley listener.
 */
public static class EntryListTask  {

	private ICallBackEntryList updataCallBack;
	/**
	 * Set by a listener just before call() reads it. A callback therefore never sees a value left
	 * over from an earlier request on this task.
	 */
	private ResultEntity resultEntity;

	public void setCallBack(ICallBackEntryList callBack){
		updataCallBack = callBack;
	}
	//	催促方法的外部引用
	public void call(){
		updataCallBack.completeTaskMethod(resultEntity);
	}
	/**
	 * This same list instance is handed to DecodeSearchResult on every completion of this task,
	 * whether it succeeded or failed.
	 */
	public List<TejiaEntity> mTejiaEntityList;

	public  Context mContext;
	public JSONHelper mJOSNHelper;
	/**
	 * The tag is the class name and is the same for every instance. Cancelling passes App a tag
	 * that matches requests queued by any EntryListTask, not only this one.
	 */
	private String ReqTag = EntryListTask.class.getName();
	private String api_url;
	public EntryListTask(Context context,String api_url){

		mTejiaEntityList = new ArrayList<TejiaEntity>();
		this.mContext = context;
		mJOSNHelper = new JSONHelper();
		this.api_url = api_url;

	}
	/**
	 * The flag is not read. The method only mirrors AsyncTask's cancel(boolean) signature and
	 * cancels by tag.
	 */
	public void cancel(boolean b) {
		App.getInstance().cancelPendingRequests(ReqTag);
	}

	public void cancel() {
		cancel(true);
	}
	/**
	 * Each listener below ends in call(), so for every response Volley delivers, success or error,
	 * the callback fires exactly once.
	 */
	public void execute() {
		StringRequest strReq = new StringRequest(Request.Method.GET,
				api_url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// The decoder receives the context, the body and the shared list, and returns the
				// ResultEntity that call() passes on.
				resultEntity = mJOSNHelper.DecodeSearchResult(mContext,response,mTejiaEntityList);
				//callOn UI Tread
				call();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (error instanceof TimeoutError) {
					
				} else if (error instanceof NoConnectionError) {
					
				}
				
				Log.d(LOG_TAG, "Error: " + error.getMessage());

				//Server Fail
				resultEntity = mJOSNHelper.DecodeSearchResult(mContext,"",mTejiaEntityList);
				// The error path mirrors the success path: the decoder has just been given an
				// empty body, so the callback still receives whatever result the decoder builds
				// for no data.
				call();
					
			}
		});

		// Adding request to request queue
		App.getInstance().addToRequestQueue(strReq, ReqTag);
	}

}


/**
 * Fetches one item's detail by id with a Volley GET. The request carries webview=1 and the screen
 * width in dips as query parameters.
 */
public static class GetTejiaDeatilTask  {

	private ICallBackTejia updataCallBack;

	public void setCallBack(ICallBackTejia callBack){
		updataCallBack = callBack;
	}
	//	催促方法的外部引用
	public void call(TejiaEntity tejiaentity){
		updataCallBack.completeTaskMethod(tejiaentity);
	}

	public  Context mCtx;

	private int mTejiaId;
	private String ReqTag = GetTejiaDeatilTask.class.getName();
	/**
	 * Width in dips, fixed once in the constructor and reused by every execute().
	 */
	private int screen_width;

	/**
	 * The pixel width from the display metrics is converted to dips here. Any exception while
	 * reading resources or converting falls back to 500, so execute() always has a width to send.
	 */
	public GetTejiaDeatilTask(Context ctx,int tejiaid){
		mCtx = ctx;
		mTejiaId = tejiaid;
		try {
			DisplayMetrics mDisplayMetrics = ctx.getResources().getDisplayMetrics();
			screen_width = CommonUtils.pxToDip(ctx,mDisplayMetrics.widthPixels);
		} catch (Exception e){
			screen_width = 500;

		}
	}


    public void cancel(boolean b) {
        App.getInstance().cancelPendingRequests(ReqTag);
    }

    public void cancel() {
        cancel(true);
    }

    public void execute(String... urls) {
        // urls[0] must be a bare endpoint without a query string, since "?id=" is appended. For
        // example, id 42 and width 360 give "<endpoint>?id=42&webview=1&screen_width=360".
        String api_url = urls[0]+"?id="+mTejiaId+"&" +
				"webview=1&screen_width="+screen_width;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                api_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The parser receives the id along with the body, so the TejiaEntity it builds can
                // be tied to the requested item.
                call(JSONHelper.parseTejia(mCtx,mTejiaId,response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError) {

                } else if (error instanceof NoConnectionError) {

                }

                Log.d(LOG_TAG, "Error: " + error.getMessage());

                // Errors reach the same parser with an empty body, so the callback also fires on
                // timeouts and lost connections.
                call(JSONHelper.parseTejia(mCtx,mTejiaId,""));

            }
        });

        // Adding request to request queue
        App.getInstance().addToRequestQueue(strReq, ReqTag);
    }

}

/**
 * The HTTP call runs off the UI thread in doInBackground. onPostExecute, on the UI thread, turns
 * the body into a boolean for the callback.
 */
public static class DeleteCommentTask extends AsyncTask<String, String, String> {

	private ICallBackDelete updataCallBack;

	public void setCallBack(ICallBackDelete callBack){
		updataCallBack = callBack;
	}
	//	催促方法的外部引用
	public void call(boolean yesorno){
		updataCallBack.completeTaskMethod(yesorno);
	}
	public  Context mCtx;
	
	private int mCommentId;

	public DeleteCommentTask(Context ctx,int commentid){
		mCtx = ctx;
		mCommentId = commentid;
		
	}

	@Override
	protected String doInBackground(String... urls) {
		// Stays null when any of the caught exceptions occurs, and that null is what onPostExecute
		// receives.
		String result = null;
		try {
			HttpConnector mClient = new HttpConnector(mCtx);

			// urls[0] is the endpoint and the comment id is its only query parameter.
			result = mClient.accessFunctionAPI(urls[0]+"?id="+mCommentId);
		}catch (ClientProtocolException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;	
	}

	/**
	 * isSuccess gets the raw body, or null after a failed request, and its boolean goes straight
	 * to the callback.
	 */
	@Override
	protected void onPostExecute(String result) {
		//refresh UI 
		call(JSONHelper.isSuccess(mCtx,result));
	}

}


/**
 * urls[0] is the full URL and is used as given.
 */
public static class GetMyCommentTask extends AsyncTask<String, String, String> {
	private ICallBackComment updataCallBack;

	public void setCallBack(ICallBackComment callBack){
		updataCallBack = callBack;
	}
	//	催促方法的外部引用
	public void call(List<CommentEntity> commententity){

		updataCallBack.completeTaskMethod(commententity);
	}
	public  Context mCtx;

	public GetMyCommentTask(Context ctx){
		mCtx = ctx;

	}

	@Override
	protected String doInBackground(String... urls) {
		String result = null;
		try {
			HttpConnector mClient = new HttpConnector(mCtx);

			// The URL is used as given, unlike DeleteCommentTask, which appends an id.
			result = mClient.accessFunctionAPI(urls[0]);
		}catch (ClientProtocolException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;	
	}

	@Override
	protected void onPostExecute(String result) {
		// The decoded list goes straight to the callback. It is built from null when the request
		// threw.
		call( JSONHelper.DecodeMyCommentResult(mCtx,result));
	}

}
/**
 * urls[0] is the full URL. A failed request hands null to the decoder.
 */
public static class GetMyClueTask extends AsyncTask<String, String, String> {

	private ICallBackClue updataCallBack;

	public void setCallBack(ICallBackClue callBack){
		updataCallBack = callBack;
	}
	//	催促方法的外部引用
	public void call(MyClueEntity myClueEntity){

		updataCallBack.completeTaskMethod(myClueEntity);
	}
	public  Context mCtx;

	public GetMyClueTask(Context ctx){
		mCtx = ctx;

	}

	@Override
	protected String doInBackground(String... urls) {
		String result = null;
		try {
			HttpConnector mClient = new HttpConnector(mCtx);

			result = mClient.accessFunctionAPI(urls[0]);
		}catch (ClientProtocolException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;	
	}

	@Override
	protected void onPostExecute(String result) {
		
		// The MyClueEntity from the decoder is passed on unchanged.
		call( JSONHelper.DecodeMyClueResult(mCtx,result));
	}

}

	/**
	 * POSTs a comment as a UTF-8 form to the fixed comment endpoint. The arguments passed to
	 * execute() are not read.
	 */
	public static class SendcommentTask extends AsyncTask<String, String, String> {

		private ICallBackString updataCallBack;

		public void setCallBack(ICallBackString callBack){
			updataCallBack = callBack;
		}
		//	催促方法的外部引用
		public void call(String token){

			updataCallBack.completeTaskMethod(token);
		}
		public  Context mCtx;
		public int mTejiaId;
		private String mToken;
        private String mContent;

		public SendcommentTask(Context ctx,String content,int tejiaid,String token){
			mCtx = ctx;
			mTejiaId = tejiaid;
            mToken = token;

            mContent = content;

		}

		@Override
		protected String doInBackground(String... arg0) {
			String result = null;

			UrlEncodedFormEntity paramsEntity = null;
			try {
				// Three form fields are sent: content, ent_id with the item id as decimal text,
				// and token. For example, id 42 gives ent_id=42.
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("content", mContent));
				params.add(new BasicNameValuePair("ent_id", mTejiaId+""));
                params.add(new BasicNameValuePair("token", mToken));


				try {
					// Every Java platform must support UTF-8, so the catch below is not expected
					// to run. If it did, paramsEntity would stay null.
					paramsEntity = new UrlEncodedFormEntity(params,"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				HttpConnector mClient = new HttpConnector(mCtx);

				result = mClient.PostData(APIConfig.API_Function_Comment,paramsEntity);
			}catch (ClientProtocolException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;	
		}

		@Override
		protected void onPostExecute(String result) {
			// The callback receives the string getErrorMessage derives from the response, not the
			// raw body.
			call( JSONHelper.getErrorMessage(mCtx,result));
		}

	}

	/**
	 * Fetches a token from the fixed token endpoint. The raw body goes to the callback unparsed,
	 * and is null if the request threw.
	 */
	public static class commentTask extends AsyncTask<String, String, String> {

		private ICallBackString updataCallBack;

		public void setCallBack(ICallBackString callBack){
			updataCallBack = callBack;
		}
		//	催促方法的外部引用
		public void call(String token){

			updataCallBack.completeTaskMethod(token);
		}
		public  Context mCtx;


		public commentTask(Context ctx){
			mCtx = ctx;

		}

		@Override
		protected String doInBackground(String... arg0) {
			String result = null;
			try {
				HttpConnector mClient = new HttpConnector(mCtx);

				result = mClient.accessFunctionAPI(APIConfig.API_Function_GetToken);
			}catch (ClientProtocolException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;	
		}

		@Override
		protected void onPostExecute(String result) {

			call( result);
		}

	}

//赞和踩的监听事件的回调
	public static class upDownTask extends AsyncTask<String, String, String> {

		private ICallBackUpdown updataCallBack;

		public JSONHelper mJOSNHelper;
		public long mUid;
		public int mTejiaId;
		public String mCmd;

		public void setCallBack(ICallBackUpdown callBack){
			updataCallBack = callBack;
		}
		//	催促方法的外部引用
		public void call(List<Integer> updown){
			updataCallBack.completeTaskMethod(updown);
		}
		public  Context mCtx;

		/**
		 * The uid is the CRC32 of the ANDROID_ID string's bytes in the default charset. The same
		 * device therefore sends the same number each time, and this task never puts the
		 * ANDROID_ID itself in the request.
		 */
		public upDownTask(Context ctx,int tejiaid,String cmd){
			mCtx = ctx;
			mJOSNHelper = new JSONHelper();
		 String uuid = Settings.Secure.getString(mCtx.getContentResolver(), Settings.Secure.ANDROID_ID);

			CRC32 crc32 = new CRC32();
	        crc32.update(uuid.getBytes());
	       
			// CRC32.getValue returns the 32-bit checksum in a long, so mUid lies between 0 and
			// 4294967295 and is never negative.
			mUid = crc32.getValue();
			mTejiaId = tejiaid;
			mCmd = cmd;

		}


		@Override
		protected String doInBackground(String... arg0) {
			String result = null;
			try {
				HttpConnector mClient = new HttpConnector(mCtx);

				// id, uid and cmd are appended without URL encoding, so cmd must already be
				// URL-safe. For example, id 7, uid 123 and cmd c give "?id=7&uid=123&cmd=c".
				result = mClient.GetData(APIConfig.API_Function_UpDown+"?id="+mTejiaId+"&uid="+mUid+"&cmd="+mCmd);
			}catch (ClientProtocolException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;	
		}

		/**
		 * parseUpDownCounts turns the body, or null after a failure, into the Integer list handed
		 * to the callback.
		 */
		@Override
		protected void onPostExecute(String result) {
			//call on UI Tread
			call(JSONHelper.parseUpDownCounts(mCtx,result));
		}

	}



	/**
	 * Fetches filter parameters from urls[0]. The callback carries no data, and the value
	 * DecodeFilterParamsResult returns is discarded.
	 */
	public static class FilterParamsGetDataTask extends AsyncTask<String, String, String> {

		private ICallBack updataCallBack;
		public FilterParamsEntity mFilterParamsEntity;

		public void setCallBack(ICallBack callBack){
			updataCallBack = callBack;
		}
		//	催促方法的外部引用
		public void call(){
			updataCallBack.completeTaskMethod();
		}
		public  Context mCtx;

		public JSONHelper mJOSNHelper;

		public FilterParamsGetDataTask(Context ctx){
			mCtx = ctx;

			mJOSNHelper = new JSONHelper();
		}


        //开启后台线程的请求数据 doInBackground(String)
		@Override
		protected String doInBackground(String... urls) {

			String result = null;
			try {
				HttpConnector mClient = new HttpConnector(mCtx);

				result = mClient.GetData(urls[0]);
			}catch (ClientProtocolException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;	
		}
//执行在UI线程的方法，尽量不做耗时操作
		@Override
		protected void onPostExecute(String result) {

			// Decoding runs before call(), so a callback that reads decoded state sees it already
			// updated.
			mJOSNHelper.DecodeFilterParamsResult(mCtx,result);
			call();
		}

	}
	
	/**
	 * Fetches the user for an openid and access token pair.
	 */
	public static class UserGetTask extends AsyncTask<String, String, String> {
		private ICallBack updataCallBack;


		public void setCallBack(ICallBack callBack){
			updataCallBack = callBack;
		}
		//	催促方法的外部引用
		public void call(){
			updataCallBack.completeTaskMethod();
		}
		private   Context mContext;

		public UserGetTask (Context context) {
			mContext = context;

		}
		@Override
		protected String doInBackground(String... arg0) {
		    String result = null;
		    HttpConnector mClient = new HttpConnector(mContext);
		    try {
		    	// arg0[0] is the openid and arg0[1] the access token, appended raw to the query.
		    	// This is the only request in this class sent through GetData_WithCookie.
		    	result = mClient.GetData_WithCookie(APIConfig.API_User_GetUser+"?openid="+arg0[0]+"&access_token="+arg0[1]);
		    } catch (ClientProtocolException e ) {
		    	e.printStackTrace();
		    } catch (IOException e) {
		    	e.printStackTrace();
		    } catch (JSONException e) {
		    	e.printStackTrace();
		    }
		    return result;
		}
		@Override
		protected void onPostExecute(String result) {
		}

	}


    /**
     * Each callback interface here has a single completeTaskMethod whose parameter is what the
     * matching task's call() passes. The static listener classes give empty implementations of
     * some of them.
     */
    public interface  ICallBackEntryList {
    	public void completeTaskMethod(ResultEntity resultEntity);
    }
    static public class DeleteCallBackListener implements ICallBackDelete {

    	@Override
    	public void completeTaskMethod(boolean yesorno) {
    		//OverRide and do something.
    	}
    }
    public interface ICallBackDelete {
    	public void completeTaskMethod(boolean yesorno);
    }
    public interface ICallBackComment {
    	public void completeTaskMethod(List<CommentEntity> commentlist);
    }
	public interface ICallBackTejia {
		public void completeTaskMethod(TejiaEntity tejiaentity);
	}


    static public class TejiaCallBackListener implements ICallBackTejia {

        @Override
        public void completeTaskMethod(TejiaEntity tejiaentity) {
            //OverRide and do something.
        }
    }

    static public class CommentCallBackListener implements ICallBackComment {

    	@Override
    	public void completeTaskMethod(List<CommentEntity> commentlist) {
    		//Override and do something.
    	}
    }
    //监听方式
    public interface ICallBack {
        public void completeTaskMethod();
    }

    static public class CallBackListener implements ICallBack {

    	@Override
    	public void completeTaskMethod() {
    		//OverRide and do something.
    	}
    }
    //update
    static public class UpdateCallBackListener implements ICallBackUpdate {

    	@Override
    	public void completeTaskMethod(AppVersionEntity version) {
    		//OverRide and do something.
    	}
    }

public interface ICallBackClue {
	public void completeTaskMethod(MyClueEntity myClueEntity);
}

public interface ICallBackZtEntity {
	public void completeTaskMethod(ZtEntity entity);
}
static public class ZtCallBackListener implements ICallBackZtEntity {

    @Override
    public void completeTaskMethod(ZtEntity entity) {
        //OverRide and do something.
    }
}

    public interface ICallBackString {
        public void completeTaskMethod(String token);
    }

    public interface ICallBackUpdown {
        public void completeTaskMethod(List<Integer> updown);
    }

    static public class UpdownCallBackListener implements ICallBackUpdown {

        @Override
        public void completeTaskMethod(List<Integer> updown) {
            //OverRide and do something.
        }
    }

	public interface ICallBackUpdate {
		public void completeTaskMethod(AppVersionEntity version);
	}
//update
	public static class CheckUpdateTask extends AsyncTask<String, String, String> {

		private ICallBackUpdate updataCallBack;
		private int mCommentId;

		public void setCallBack(ICallBackUpdate callBack){
			updataCallBack = callBack;
		}
		//	催促方法的外部引用
		public void call(AppVersionEntity result){
			updataCallBack.completeTaskMethod(result);
		}
		public  Context mCtx;

		public CheckUpdateTask(Context context){
			mCtx = context;

		}

		@Override
		protected String doInBackground(String... arg0) {
			String result = null;
			try {
				HttpConnector mClient = new HttpConnector(mCtx);

				// The channel is URL-encoded and joined with '&', so the endpoint constant must
				// already carry a query string; for example, channel "a b" is sent as
				// publish_channel=a+b. UnsupportedEncodingException extends IOException, so the
				// catch below handles it.
				result = mClient.GetData(APIConfig.API_Fuction_CheckUpdate
                        +"&publish_channel="+ URLEncoder.encode(App.getInstance().getChannel(), "UTF-8")
                );
			}catch (ClientProtocolException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;	
		}

		@Override
		protected void onPostExecute(String result) {
			// parseAppVersion receives the body, or null after a failure, and its AppVersionEntity
			// goes to the callback.
			call(JSONHelper.parseAppVersion(mCtx,result));
		}

	}

	public static class GetZtTask extends AsyncTask<String, String, String> {

		private ICallBackZtEntity updataCallBack;
		private int mCommentId;

		public void setCallBack(ICallBackZtEntity callBack){
			updataCallBack = callBack;
		}
		//	催促方法的外部引用
		public void call(ZtEntity result){
			updataCallBack.completeTaskMethod(result);
		}
		public  Context mCtx;

		public GetZtTask(Context context){
			mCtx = context;

		}

		@Override
		protected String doInBackground(String... arg0) {
			String result = null;
			try {
				HttpConnector mClient = new HttpConnector(mCtx);

				// The endpoint is fixed, and the execute() arguments are not read.
				result = mClient.GetData(APIConfig.API_Function_GetZt);
			}catch (ClientProtocolException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;	
		}

		@Override
		protected void onPostExecute(String result) {
			// DecodeZtResult receives the body, or null after a failure, and its ZtEntity is
			// passed to the callback.
			call(JSONHelper.DecodeZtResult(mCtx,result));
		}

	}

}
