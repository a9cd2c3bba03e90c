/*
 * A button that, once bound by init to an Activity, a request code and a Facebook session object,
 * opens a page on click when the session is valid and otherwise starts authorization. The login
 * dialog listener turns dialog outcomes into SessionEvents login success or error calls, while the
 * session listener registered with SessionEvents saves the session on auth success and clears it
 * when logout finishes. init must run before any click, because the click handler reads the fields
 * it sets. The two request listeners parse JSON responses and only log what they find.
 */
package com.rentevo.nexus2.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.rentevo.lib.utils.GvUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeButton extends ImageButton 
{
	private Facebook mFb; 
	private Activity mActivity;
	private Handler mHandler;
	/**
	 * A single instance serves as both the auth and the logout listener.
	 */
	private SessionListener mSessionListener = new SessionListener();
	private int mActivityCode;
	private String[] mPermissions;
	
	public LikeButton(Context context) 
	{
		super(context);
	}

	public LikeButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	public LikeButton(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	public void init(Activity activity, int activityCode,
			Facebook fb) 
	{
		// Passes an empty permission array, so authorize is later called with no permissions
		// listed.
		init(activity, activityCode, fb, new String[] {});
	}

	public void init(Activity activity, int activityCode, Facebook fb,
			String[] permissions) 
	{
		GvUtils.log("XXXXX>>>>> Login Button init");
		GvUtils.log("XXXXX>>>>> Login Button fb.isSessionValid()=" + fb.isSessionValid());
		
		mActivity = activity;
		mActivityCode = activityCode;
		mFb = fb;
		mPermissions = permissions;
		// new Handler() binds to the calling thread's Looper, so init has to run on a thread that
		// has one, such as the UI thread.
		mHandler = new Handler();

		setBackgroundColor(Color.TRANSPARENT);
		drawableStateChanged();
		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);
		setOnClickListener(new ButtonOnClickListener());
	}

	private final class ButtonOnClickListener implements OnClickListener
	{
		public void onClick(View arg0) 
		{
			if(mFb.isSessionValid())
			{
				// 클릭 하였다는 것을 저장
				try 
				{
					// The click is saved before the intent starts, so it stays recorded even when
					// the app launch fails and the web fallback runs.
					SessionStore.saveLikeClick(mActivity);
					String uri = "fb://page/YOUR_PAGE_ID";
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
					mActivity.startActivity(intent);
				} 
				catch (Exception e) 
				{
					// startActivity throws when no installed app handles the fb scheme; the catch
					// then opens the mobile web page through GvUtils.openUrl instead.
					e.printStackTrace();
					
					// 앱이 없다면 웹으로 연결한다.
					GvUtils.openUrl(mActivity, "http://m.facebook.com/examplegames");
				}
			}
			else
			{
				// The stored request code and permissions go to authorize; the result comes back
				// through LoginDialogListener.
				mFb.authorize(mActivity, mPermissions, mActivityCode,new LoginDialogListener());
			}
		}
	}
	
	private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener 
	{
		public void onAuthSucceed() 
		{
			// The session is persisted only on success; onAuthFail just logs.
			SessionStore.save(mFb, getContext());
			GvUtils.log("XXXXX>>>>> SessionListener onAuthSucceed");
		}

		public void onAuthFail(String error) 
		{
			GvUtils.log("XXXXX>>>>> SessionListener onAuthFail error=" + error);
		}

		public void onLogoutBegin() 
		{
			GvUtils.log("XXXXX>>>>> SessionListener onLogoutBegin");
		}

		public void onLogoutFinish() 
		{
			SessionStore.clear(getContext());
			GvUtils.log("XXXXX>>>>> SessionListener onLogoutFinish");
		}
	}
	/**
	 *  Dialog Listener
	 */
	private final class LoginDialogListener implements Facebook.DialogListener
	{
		public void onComplete(Bundle values) 
		{
			SessionEvents.onLoginSuccess();
			GvUtils.log("GvFacebook >> LoginDialogListener onComplete");
		}

		public void onFacebookError(FacebookError error) 
		{
			SessionEvents.onLoginError(error.getMessage());
			GvUtils.log("GvFacebook >> LoginDialogListener onFacebookError="+error.getMessage());
		}

		public void onError(DialogError error) 
		{
			SessionEvents.onLoginError(error.getMessage());
			GvUtils.log("GvFacebook >> LoginDialogListener onError="+error.getMessage());
		}

		public void onCancel() 
		{
			// A cancelled dialog is reported as a login error with a fixed message rather than a
			// separate outcome.
			SessionEvents.onLoginError("Action Canceled");
			GvUtils.log("GvFacebook >> LoginDialogListener onCancel" );
		}
	}

	/**
	 * 페이스북 이용시 클릭(좋아요가 되었는지)
	 */
	private class CheckLikedRequestListener extends BaseRequestListener 
	{
		public void onComplete(final String response, final Object state) 
		{
			GvUtils.log("XXXXX>>>>> CheckLikedRequestListener onComplete " + response);
			JSONObject res;
			try 
			{
				res = new JSONObject(response);
				if (res != null && res.has("data")) 
				{
					// Only the first element of "data" is read; an empty array makes get(0) throw
					// JSONException, which the catch below prints.
					JSONObject object = (JSONObject) res.getJSONArray("data").get(0);
					if (object != null) 
					{
						GvUtils.log("XXXXX>>>>> CheckLikedRequestListener liked  "+ object.getString("id"));
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * 좋아요 어떻게 됬는지
	 */
	private class LikeRequestListener extends BaseRequestListener 
	{
		public void onComplete(final String response, final Object state) 
		{
			GvUtils.log("XXXXX>>>>> LikeRequestListener onComplete " + response);
			JSONObject res;
			try 
			{
				res = new JSONObject(response);
				// A response with an "id" key is treated as a completed like; any other response
				// is ignored apart from the log above.
				if (res.has("id")) 
				{
					GvUtils.log("XXXXX>>>>> LikeRequestListener onComplete " + response);
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
}
