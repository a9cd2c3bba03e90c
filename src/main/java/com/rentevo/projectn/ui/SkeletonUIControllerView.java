/*
 * Acts as the game's top-level Android UI controller. It owns a full-touch layer and two on-screen
 * edit boxes, maps integer UI status codes to which layer, banners and buttons are shown, and
 * forwards key, sound and vibration events to the native engine and sound helpers. onInitialize
 * must run before setUIState, because every status case dereferences the full-touch layer it
 * creates. Edit-box, banner and button changes are posted to a shared Handler instead of being
 * applied directly, so they run later and in posting order. The edit boxes are static fields, so
 * all instances share them.
 */
package com.rentevo.projectn.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.rentevo.lib.news.GvNews;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.NexusHal;
import com.rentevo.nexus2.cpi.RentevoGift;
import com.rentevo.nexus2.facebook.GvFacebook;
import com.rentevo.nexus2.live.RentevoLive;
import com.rentevo.nexus2.ui.NeoUIArea;
import com.rentevo.nexus2.ui.NeoUIControllerView;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIEditNumber;
import com.rentevo.nexus2.ui.UIEditText;
import com.rentevo.projectn.global.R;
import com.rentevo.projectn.global.SkeletonLauncher;

public class SkeletonUIControllerView extends NeoUIControllerView
{
	/**
	 * Edit Text Box 
	 */
	public static UIEditText textInput;
	/**
	 * Both boxes are assigned from the activity layout in onInitialize and are null until then.
	 * The hide helpers check for null, so hideAllUI can still post safely-guarded work before that
	 * point.
	 */
	public static UIEditNumber numberInput;
	
	/**
	 * Screen Status
	 */
	public static final int UI_STATUS_LOGO 				= 0;
	public static final int UI_STATUS_TITLE 			= 1;
	public static final int UI_STATUS_MAINMENU 			= 2;
	public static final int UI_STATUS_EDIT 				= 3;
	public static final int UI_STATUS_HELP 				= 4;
	public static final int UI_STATUS_ABOUT 			= 5;	
	
	public static final int UI_STATUS_GAME_LOADING 		= 6;
	public static final int UI_STATUS_EDITPLAYER 		= 7;	
	public static final int UI_STATUS_CERT_CP_VERIFY 	= 8;
	public static final int UI_STATUS_SPECIAL 			= 9;	

	public static final int UI_STATUS_RANKING   		= 10;
	
	public static final int UI_STATUS_TROPHY	   		= 11;
	public static final int UI_STATUS_CERTIFICATION     = 12;
	
	public static final int UI_STATUS_GAME_DPAD		    = 13;
	
	public static final int UI_STATUS_FULLTOUCH     	= 14;
	public static final int UI_STATUS_GAME_DPAD_MY	    = 15;
	public static final int UI_STATUS_EDIT_MY_INPUT_VISIBLE = 16;
	public static final int UI_STATUS_EDIT_TEAM_INPUT_VISIBLE = 17;
	public static final int UI_STATUS_EDIT_INPUT_INVISIBLE = 18;
	public static final int UI_STATUS_NEWS			= 19;
	
	/**
	 * The status codes are not contiguous: 20 to 25 and 27 to 103 have no constant here. Any code
	 * without a case in setUIState takes the default branch.
	 */
	public static final int UI_STATUS_EDIT_NUMBER_INPUT_VISIBLE = 26;
	
	public static final int UI_STATUS_EXIT = 104;//종료화면	
	public static final int UI_STATUS_THANKYOU = 105; //엔딩화면
	public static final int UI_STATUS_FIRST_TOWNSTATE = 106; //엔딩진입후 타운진입
	public static final int UI_STATUS_ALREADY_TOWNSTATE = 107; //일반적인 타운진입	
	
	/**
	 * Layouts
	 */
	UIFullTouch fullTouch;
	
	/**
	 * Param Setting for menu
	 */
	private FrameLayout.LayoutParams  pl;

	boolean togle;

	private final String helpUrl  = "http://www.google.com";
	private final String aboutUrl = "http://www.naver.com";		
	
	private Context mContext;
	/**
	 * A Handler created with no arguments binds to the looper of the thread that constructs this
	 * view. Every runnable posted below runs on that thread, one after another in posting order.
	 */
	Handler mHandler = new Handler();
	Handler mHandler2 = new Handler();
	
	/**
	 * Constructor
	 * @param context
	 */
	public SkeletonUIControllerView(Context context) 
	{
		super(context);
		mContext = context;
	}

	public SkeletonUIControllerView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		mContext = context;
	}
	
	@Override
	public void onInitialize() 
	{
		// initialize full touch layout
		fullTouch = new UIFullTouch();
		fullTouch.initialize();
		// Adding the layer as a subview lets hideAllUI hide it along with the other subviews.
		addSubView(fullTouch);

		// initialize edit box
		textInput = (UIEditText) NexusGLActivity.myActivity.findViewById(R.id.text_edit);
		// The casts require the layout's text_edit and number_edit views to be these exact types;
		// any other view type there fails with ClassCastException.
		numberInput = (UIEditNumber) NexusGLActivity.myActivity.findViewById(R.id.number_edit);

		// tell the native side whether this device model takes the Nexus One path
		if(Build.MODEL.equals("Nexus One")
			|| Build.MODEL.equals("PC36100")
			|| Build.MODEL.equals("ADR6300")
			|| Build.MODEL.equals("HTC Desire")
			|| Build.MODEL.equals("LG-SU370")
		   ) 
		{
			System.out.println("+--------------------------");
			System.out.println("| Start Block");
			System.out.println("+--------------------------");
			// Only exact, case-sensitive matches take this branch. Any other model string,
			// including a variant spelling, passes false below.
			Natives.NativeIsNexusOne(true);
		} else {
			Natives.NativeIsNexusOne(false);
		}
	}

	// keeps re-posting itself to the handler while the activity exists
	public void startBlock() {
		mHandler.post(new Runnable() {
			public void run() {
				try {
					// Each cycle blocks the handler's thread for about 10 ms before posting itself
					// again.
					Thread.sleep(10L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (NexusGLActivity.myActivity != null) {
					startBlock();
				}
			}
		});
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Only the logo status draws anything here, and then only the first subview if it is not
		// hidden. In every other status this view paints nothing itself.
		if(uiStatus == UI_STATUS_LOGO) {
			if(subViews != null ) {
				NeoUIArea tAtArea = subViews.getElement(0);
				if(tAtArea != null && !tAtArea.mIsHidden) {
					tAtArea.onDraw(canvas);
				}
			}
		}
	}
	
	@Override
	public void hideAllUI()
	{
		int subViewSize = subViews.getElemetsSize();
		for(int i = 0 ; i < subViewSize; i++) {
			NeoUIArea tArea = subViews.getElement(i);
			// Only visible areas are changed: each is hidden and its mStatus reset to 0. Areas
			// that are already hidden keep their mStatus.
			if(!tArea.mIsHidden)
			{
				tArea.setIsHidden(true);
				tArea.mStatus = 0;
			}
		}
		// The edit boxes are not subviews, so they are hidden separately. Both calls only post
		// work, so they take effect after this method returns.
		setTextInputInvisible();
		setNumberInputInvisible();
	}

	@Override
	public void OnEvent(int flag) {}

	@Override
	public void setUIState()
	{
		// Most cases unhide the full-touch layer. Banner and button calls are posted to mHandler,
		// so they run after this switch finishes.
		switch( uiStatus )
		{
			case UI_STATUS_LOGO:
			{
				fullTouch.setIsHidden(false); 
			} break;
			case UI_STATUS_TITLE:
			{
				System.out.println(">>>>>>> UI_STATUS_TITLE");
				fullTouch.setIsHidden(false);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						GvNews.showNewsBanner(SkeletonLauncher.nNw1);
					}
				});
			}	break;	
			case UI_STATUS_HELP:
			{
				fullTouch.setIsHidden(false);
				System.out.println(">>>>>>> UI_STATUS_HELP");
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						RentevoGift.hideOfferButton();
						RentevoLive.shared().hideLiveButton();
						GvFacebook.shared().hideLikeButton();
					}
				});

			} 
			break;	
			case UI_STATUS_FULLTOUCH:
			{
				System.out.println(">>>>>>> UI_STATUS_FULLTOUCH");
				fullTouch.setIsHidden(false);
				
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						GvNews.hideNewsBanner(SkeletonLauncher.nNw3);
						RentevoLive.shared().hideLiveButton();
						GvFacebook.shared().hideLikeButton();
					}
				});
			}
			break;
			case UI_STATUS_EDIT:
			{
				System.out.println(">>>>>>> UI_STATUS_EDIT");
				fullTouch.setIsHidden(false);
				// Control passes straight on to the full-touch status. The live-app request below
				// is made directly, not posted, after that change.
				changeUIStatus(UI_STATUS_FULLTOUCH);
				RentevoLive.shared().reqeustRentevoLiveApp();
			}
			break;
			case UI_STATUS_EDIT_MY_INPUT_VISIBLE:
			{
				System.out.println(">>>>>>> UI_STATUS_EDIT_MY_INPUT_VISIBLE");
				// The show-and-focus runnable is posted before the enabling one, so the box is
				// visible and focused before it is enabled. The loading dialog is hidden at once,
				// ahead of both.
				setTextInputVisible();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						GvNews.hideNewsBanner(SkeletonLauncher.nNw3);					
						RentevoLive.shared().hideLiveButton();
						GvFacebook.shared().hideLikeButton();
						textInput.setEnabled(true);
					}
				});
				fullTouch.setIsHidden(false);
				Natives.HideLoadingDialog();
			}
			break;
			case UI_STATUS_NEWS:
			{
				fullTouch.setIsHidden(false);
				System.out.println(">>>>>>> UI_STATUS_NEWS");
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						GvNews.showNewsBanner(SkeletonLauncher.nNw3);
						RentevoLive.shared().showLiveButton();
						GvFacebook.shared().showLikeButton();
					}
				});
			}
			break;
			
			case UI_STATUS_EDIT_NUMBER_INPUT_VISIBLE:
			{
				System.out.println("[DEBUG BB UIController] Call UI_STATUS_EDIT_NUMBER_INPUT_VISIBLE :::: ");
				setNumberInputVisible();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						numberInput.setEnabled(true);
					}
				});
				fullTouch.setIsHidden(false);
				Natives.HideLoadingDialog();
			}
			break;
			
			case UI_STATUS_EXIT:
			{
				System.out.println("===== Native : exit =====");
				// Exit finishes the activity without unhiding the full-touch layer.
				NexusGLActivity.myActivity.finish();
			}
			break;
			
			case UI_STATUS_FIRST_TOWNSTATE:
			{
				System.out.println(">>>>>>> UI_STATUS_FIRST_TOWNSTATE");
				// A later setUIState call with the already-in-town status has no case of its own,
				// so it only unhides the full-touch layer.
				changeUIStatus(UI_STATUS_ALREADY_TOWNSTATE);
				fullTouch.setIsHidden(false);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						GvNews.showNewsBanner(SkeletonLauncher.nNw2);
					}
				});
			}
			break;
			
			default:
				// Statuses without a case, such as the main menu, about screen, ranking or
				// already-in-town, only unhide the full-touch layer.
				fullTouch.setIsHidden(false);
				
				break;
		}
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);
		// Returning true consumes every gesture, so Android keeps delivering the move and up
		// events of a touch to this view, whatever the superclass returns.
		return true;
	}

	/**
	 * 이벤트 전달
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		System.out.println("ZenoniaUIController onKeyDown....keyCode = " + keyCode);		
		if(NexusGLRenderer.m_renderer != null) {

			if(keyCode == KeyEvent.KEYCODE_BACK) {
				// Holding Back produces repeats with a count above 0, and only the first press is
				// forwarded; for example, a held Back with counts 0, 1 and 2 sends one press.
				// Other keys are forwarded on every repeat.
				if(event.getRepeatCount() == 0) {
					System.out.println("ZenoniaUIController onKeyDown....1 = " + keyCode);					
					NexusGLRenderer.m_renderer.setTouchEvent(NexusHal.MH_KEY_PRESSEVENT, getHalKeyCode(keyCode), 0, 0);					
				}
			} else NexusGLRenderer.m_renderer.setTouchEvent(NexusHal.MH_KEY_PRESSEVENT, getHalKeyCode(keyCode), 0, 0);
		}

		// The superclass still sees every key, whether forwarded or not, and its result is what
		// Android receives.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Key-up is always forwarded, Back included.
		if(NexusGLRenderer.m_renderer != null)
			NexusGLRenderer.m_renderer.setTouchEvent(NexusHal.MH_KEY_RELEASEEVENT, getHalKeyCode(keyCode), 0, 0);

		// Release events are dropped while no renderer exists, just as presses are.
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void OnUIStatusChange(int status)
	{
		System.out.println("ZenoniaUIController OnUIStatusChange");
		changeUIStatus(status);
	}
	
	@Override
	public void OnSoundPlay(int sndID, int vol,boolean isLoop)
	{
		System.out.println("|    sound id" + sndID);
		// A zero volume with looping set stops the background music; every other combination only
		// sets a volume. Integer division drops the remainder, so 75 becomes 7 and any value from
		// 1 to 9 becomes 0.
		if (vol == 0 && isLoop) {
			NexusSound.stopBGMSound();
		}
		else
		{
			NexusSound.setVolume(vol / 10);
		}
	}
	
	@Override
	public void OnStopSound()
	{
		NexusSound.stopAllSound();
	}
	
	@Override
	public void OnVibrate(int time)
	{
		NexusSound.Vibrator(time);
	}
	
	private void setTextInputVisible()
	{
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The box is focused before the input method is asked to show the keyboard, so the
				// keyboard has a focused target. Flag 0 requests the keyboard without forcing it.
				textInput.setVisibility(View.VISIBLE);
				textInput.requestFocus();
		        InputMethodManager mgr = (InputMethodManager) NexusGLActivity.myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		        mgr.showSoftInput(textInput, 0);	
			}
		});
			
	}
	
	private void setTextInputInvisible()
	{
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The null check covers a hide that is posted before onInitialize has assigned the
				// box.
				if(textInput != null) {
					textInput.setVisibility(View.INVISIBLE);
					// Clearing the text means the box starts empty the next time it is shown.
					textInput.clearText();
					InputMethodManager mgr = (InputMethodManager) NexusGLActivity.myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					// The box's window token identifies which window's keyboard to close.
					mgr.hideSoftInputFromWindow( textInput.getWindowToken(), 0);
				}
			}
		});
	}
	
	private void setNumberInputVisible()
	{
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// This follows the text-box path for the number box, so the same ordering with the
				// later enabling runnable applies.
				numberInput.setVisibility(View.VISIBLE);
				numberInput.requestFocus();
				InputMethodManager mgr = (InputMethodManager) NexusGLActivity.myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.showSoftInput(numberInput, 0 );
			}
		});
	}
	
	private void setNumberInputInvisible()
	{
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(numberInput != null) {
					// As with the text box, the box is hidden, emptied and its keyboard closed,
					// and all of this is skipped while the box is still null.
					numberInput.setVisibility(View.INVISIBLE);
					numberInput.clearText();
					InputMethodManager mgr = (InputMethodManager) NexusGLActivity.myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					mgr.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
				}
			}
		});
	}
	
}
