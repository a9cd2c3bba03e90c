/*
 * Sends touches to gesture recognition or to fling detection and records the finger path while a
 * gesture is drawn. The static onTouchEvent forwards events to the GestureDetector of the instance
 * saved in self when gesture-builder checking is on, or to BB_CustomeGesture when custom gestures
 * are on. Initialize loads the raw gesture library and sets up the activity's overlay, whose
 * listener stores the best match in the shared gestureName, read by getGestureName and cleared by
 * initGestureName. In simple-fling mode, onFling sorts a swipe by slope and thresholds, posts a
 * native event and calls the listener. With the gesture line shown, down, scroll and fling points
 * collect in arVertex for the getFling accessors.
 */
package com.rentevo.nexus2;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import com.rentevo.projectn.global.R;

import java.util.ArrayList;

public class NexusTouch {
	/**
	 * Values for setFlingDirections: FLING_BOTH lets every swipe through onFlingPerformed, and the
	 * other two let only horizontal or only vertical swipes through.
	 */
	public static final int FLING_BOTH = 0;
	public static final int FLING_HORIZONTAL = 1;
	public static final int FLING_VERTICAL = 2;

	/**
	 * Direction codes given to the fling listener; B_TO_T and T_TO_B count as vertical, the other
	 * two as horizontal.
	 */
	private static final int R_TO_L = 0;
	private static final int L_TO_R = 1;
	private static final int B_TO_T = 2;
	private static final int T_TO_B = 3;
	private static final double DEFAULT_PREDICTION_LIMIT = 2.0;

	private static int SWIPE_THRESHOLE_VELOCITY = 200;
	private static int SWIPE_MIN_DISTANCE = 120;
	/**
	 * These limits are static, so setSimpleFling on any instance changes them for every instance.
	 */
	private static int nThresholdVelocity = SWIPE_THRESHOLE_VELOCITY;
	private static int nMinDistance = SWIPE_MIN_DISTANCE;

	private static Toast toast;
	/**
	 * When true, onTouchEvent feeds the detector and the overlay listener runs library
	 * recognition.
	 */
	private static boolean isCheckGestureBuilder = false;
	private static boolean isUseCustomeGesture = false;

	/**
	 * Shared by all instances: null means no result yet, and "GESTURE_NONE" means the best match
	 * scored below DEFAULT_PREDICTION_LIMIT.
	 */
	private static String gestureName = null;
	/**
	 * Set by Initialize; the static onTouchEvent and every GestureListener callback act on this
	 * instance, so the most recently initialized one receives all touches.
	 */
	private static NexusTouch self = null;

	private OnFlingPerformedListener onFlingPerformedListener;
	private int flingDirections = FLING_BOTH;

	private Context context = null;
	private boolean isSingleReact = true;
	private boolean isDoubleTab = false;
	private boolean isShowGestureLine = false;
	private boolean isSimpleFling = false;
	private GestureLibrary gLib;
	/**
	 * Stroke points: onDown adds a vertex with draw false, and scroll and fling add vertices with
	 * draw true. Points are recorded only while gestures are enabled and the line is shown.
	 */
	private ArrayList<Vertex> arVertex = new ArrayList<Vertex>();

	private GestureOverlayView gestures = null;
	private boolean isGesture = false;
	private final GestureDetector gestureScanner;
	
	public class Vertex {
		float x, y;
		boolean draw;

		Vertex(float x, float y, boolean draw) {
			this.x = x;
			this.y = y;
			this.draw = draw;
		}
	}

	public NexusTouch(Context context) {
		gestureScanner = new GestureDetector(new GestureListener());
		this.context = context;

		// Needs context to be set first; the activity must already contain the overlay with id
		// gestures.
		Initialize();
	}

	public static void SetCheckGestureBuilder(boolean bCheck) {
		isCheckGestureBuilder = bCheck;
	}

	public static void SetCheckUseCustomeGesture(boolean bCheck) {
		isUseCustomeGesture = bCheck;
	}
	
	public void setShowGestureLine(boolean b){
		isShowGestureLine = b;
		// Only turning the line on reaches the overlay now; turning it off takes effect at the
		// next setGestureEnable call.
		if(isShowGestureLine&&gestures!=null){
			gestures.setGestureVisible(isShowGestureLine);
		}
	}

	public void Initialize() {
		self = this;

		isSingleReact = true;

		// initialize gesture
		System.out.println("gesture library load start!!");
		gLib = GestureLibraries.fromRawResource(context, R.raw.gestures);
		// Loading "gestures" library.
		if (!gLib.load()) {
			// A failed load is only logged; initialization continues with the library as it is.
			Log.w("android.gesture", "could not load gesture library!!");
			System.out.println("could not load gesture library!!");
		}
		System.out.println("gesture library is loaded!!");

		gestures = (GestureOverlayView) NexusGLActivity.myActivity
		.findViewById(R.id.gestures);
		gestures.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_SINGLE);
		// Uncertain strokes are drawn in the normal gesture color, so the line does not change
		// color while it is drawn.
		gestures.setUncertainGestureColor(gestures.getGestureColor());
		gestures.setOrientation(GestureOverlayView.ORIENTATION_HORIZONTAL);
		// Recognition starts off until a caller enables it.
		setGestureEnable(false);
	}
	
	
	public void setSimpleFling(boolean b, int nVelocityMin, int nDistanceMin){
		isSimpleFling = b;
		// The thresholds are replaced only when simple fling is turned on; turning it off keeps
		// the previous values.
		if(isSimpleFling){
			nThresholdVelocity = nVelocityMin;
			nMinDistance = nDistanceMin;
		}
	}
	
	public void setGestureEnable(boolean b){
		isGesture = b;
		if(isGesture){
			gestures.setGestureVisible(isShowGestureLine);
			// With interception off, views below the overlay still get the touches while a gesture
			// is drawn.
			gestures.setEventsInterceptionEnabled(false);
			// the overlay keeps duplicates, so a second enable must not add the listener twice
			gestures.removeOnGesturePerformedListener(handleGestureListener);
			gestures.addOnGesturePerformedListener(handleGestureListener);
		}else{
			gestures.setEventsInterceptionEnabled(true);
			gestures.setGestureVisible(false);
			// Disabling drops every listener registered on the overlay; enabling registers the
			// recognition listener again.
			gestures.removeAllOnGesturePerformedListeners();
			gestures.removeAllOnGestureListeners();
		}
	}

	private GestureOverlayView.OnGesturePerformedListener handleGestureListener = new GestureOverlayView.OnGesturePerformedListener() {
		@Override
		public void onGesturePerformed(GestureOverlayView gestureView,
				Gesture gesture) {

		// Library recognition runs only in builder mode with custom gestures off; otherwise
		// gestureName is left as it is.
		if (isCheckGestureBuilder && isUseCustomeGesture == false) {
			Log.i("[NexusTouch Gestures]", "onGesturePerformed in!!!");
			final ArrayList<Prediction> predictions = gLib
					.recognize(gesture);
			Log.i("[NexusTouch Gestures]", "onGesturePerformed predictions size : "
					+ predictions.size());
			// Try the first one!!
			if (predictions.size() > 0) {
				Prediction prediction = predictions.get(0);

				Log.i("[NexusTouch Gestures]", "onGesturePerformed score : "
						+ prediction.score + ", name : " + prediction.name);
				// If the score is big enough
				if (prediction.score >= DEFAULT_PREDICTION_LIMIT) {
					gestureName = prediction.name;
					Log.i("[NexusTouch Gestures]", "onGesturePerformed name : "
							+ gestureName);
				} else {
					gestureName = "GESTURE_NONE";
					Log.i("[NexusTouch Gestures]", "onGesturePerformed name : "
							+ gestureName);
					
					}
			}
		}
		}
	};

	public String getGestureName() {
		// In custom mode the name comes from BB_CustomeGesture, not from the overlay result.
		if (isUseCustomeGesture) {
			return BB_CustomeGesture.getCustomeGestureName();
		}
		return gestureName;
	}

	/**
	 * Call between gestures: clears the double-tap flag, the shared name, the custom name and the
	 * recorded path.
	 */
	public void initGestureName() {
		isDoubleTab = false;

		if (gestureName != null) {
			gestureName = null;
		}

		if (isUseCustomeGesture) {
			BB_CustomeGesture.initCustomeGestureName();
		}
		
		if(isGesture&&isShowGestureLine){
			arVertex.clear();
		}

	}

	public static boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;

		// In builder mode self must already be set by Initialize. The other modes always return
		// false, and custom mode hands the raw event to BB_CustomeGesture.
		if (isCheckGestureBuilder) {
			ret = self.gestureScanner.onTouchEvent(event);
		} else {
			if (isUseCustomeGesture) {
				ret = false;
				BB_CustomeGesture.setTouchEvent(event);
			} else {
				ret = false;
			}
		}
		
		return ret;
	}

	/**
	 * Returning false tells the detector the tap was not consumed.
	 */
	private boolean onSingleTab() {
		return false;
	}

	private void initSettingGesture() {
		gestureName = "GESTURE_NONE";
	}

	private boolean onDoubleTap(int x, int y) {
		return false;
	}

	private void onDown(float x, float y) {
		if(isGesture){
			// A new stroke clears the previous result and starts the path with a non-drawing
			// vertex.
			if(!isDoubleTab){
				if (gestureName != null) {
					gestureName = null;
				}
				if(isShowGestureLine){
					arVertex.clear();
					arVertex.add( new Vertex(x, y, false) );
				}
			}
		}
	}

	private void onScroll(float x, float y){
		if(isGesture){
			if(isShowGestureLine){
				arVertex.add( new Vertex(x, y, true) );
			}
		}
	}
	
	private void onUp(float x, float y) {
		if(isGesture){
			if(isShowGestureLine){
				arVertex.add( new Vertex(x, y, true) );
			}
			// onUp is reached only from onFling, so only a fling adds the end point.
			isDoubleTab = false;
		}
	}

	public interface OnFlingPerformedListener {
		abstract public void onFlingPerformed(int direction);
	}

	public void setOnFlingPerformedListener(
			OnFlingPerformedListener onFlingPerformedListener) {
		this.onFlingPerformedListener = onFlingPerformedListener;
	}

	/** Tells a set listener of a swipe whose direction flingDirections allows. */
	private void onFlingPerformed(int direction) {
		// Example: T_TO_B is vertical, so it reaches the listener when flingDirections is
		// FLING_BOTH or FLING_VERTICAL and is dropped for FLING_HORIZONTAL.
		boolean vertical = direction == B_TO_T || direction == T_TO_B;
		if (onFlingPerformedListener != null && (flingDirections == FLING_BOTH
				|| flingDirections == (vertical ? FLING_VERTICAL : FLING_HORIZONTAL))) {
			onFlingPerformedListener.onFlingPerformed(direction);
		}
	}

	public void setSingleReact(boolean b) {
		isSingleReact = b;
	}

	public void setFlingDirections(int directions) {
		flingDirections = directions;
	}

	public int getFlingDirections() {
		return flingDirections;
	}

	/**
	 * Each callback forwards coordinates to self and returns false, so the detector never reports
	 * an event as consumed.
	 */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		public boolean onDown(MotionEvent event) {
			self.onDown( event.getX(), event.getY() );
			return false;
		}

		public boolean onSingleTapUp(MotionEvent event) {
			return self.onSingleTab();
		}

		public void onShowPress(MotionEvent e) {
		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			
			self.onScroll( e2.getX(), e2.getY() );
			return false;
		}

		public void onLongPress(MotionEvent e) {
		}

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			System.out
			.println("****** [NexusTouch][DEBUG] onFling  vX:" + velocityX
					+ ", vY:" + velocityY);

			if (isSimpleFling) {
				// Slope dy/dx, where |slope| > 1 means mostly vertical. Moving from (100,600) to
				// (150,400) gives -200/50 = -4, a vertical swipe. A zero dx gives an infinite
				// slope, which also counts as vertical.
				float gradient = (e2.getY() - e1.getY()) / (e2.getX() - e1.getX());
				if (Math.abs(gradient) > 1.0f) {
					// 위,아래 인식 
					if (velocityY < 0) 	{

						// Distance along the swipe, positive for upward travel: 600 to 400 gives
						// 200, which passes the default 120 when |velocityY| is also above 200.
						float len = e1.getY() - e2.getY();

						if(len > nMinDistance 
								&& Math.abs(velocityY) > nThresholdVelocity) {

							// The native engine is told first, then the Java listener.
							Natives.handleCletEvent(NexusHal.NEXUS_GESTURE_FLING_BTOT_EVENT, (int)velocityX, (int)velocityY, 0);
							self.onFlingPerformed(B_TO_T);
						}
					} else {

						float len = e2.getY() - e1.getY();

						if(len > nMinDistance 
								&& Math.abs(velocityY) > nThresholdVelocity) {

							Natives.handleCletEvent(NexusHal.NEXUS_GESTURE_FLING_TTOB_EVENT, (int)velocityX, (int)velocityY, 0);
							self.onFlingPerformed(T_TO_B);
						}
					}
				}
				else {
					//좌,우 인식		
					if (velocityX < 0) {

						float len = e1.getX() - e2.getX();

						if(len > nMinDistance 
								&& Math.abs(velocityX) > nThresholdVelocity) {

							Natives.handleCletEvent(NexusHal.NEXUS_GESTURE_FLING_RTOL_EVENT, (int)velocityX, (int)velocityY, 0);
							self.onFlingPerformed(R_TO_L);
						}
					} else {

						float len = e2.getX() - e1.getX();

						if(len > nMinDistance 
								&& Math.abs(velocityX) > nThresholdVelocity) {

							Natives.handleCletEvent(NexusHal.NEXUS_GESTURE_FLING_LTOR_EVENT, (int)velocityX, (int)velocityY, 0);
							self.onFlingPerformed(L_TO_R);
						}
					}			
				}
			}
			// Runs for every fling whether or not simple fling is on, so the path always gets its
			// end point.
			self.onUp(e2.getX(), e2.getY());
			return false;
		}

		public boolean onDoubleTap(MotionEvent e) {
			self.onDoubleTap((int) e.getX(), (int) e.getY());
			return false;
		}

		public boolean onDoubleTapEvent(MotionEvent e) {
			return false;
		}

		public boolean onSingleTapConfirmed(MotionEvent e) {
			return self.onSingleTab();
		}
	}
	
	/**
	 * The engine's screen coordinates are the view's, as the pointer events carry them.
	 */
	public int convertScreenX(int x) {
		return x;
	}

	public int convertScreenY(int y) {
		return y;
	}

	public int getFlingLength() {
		// Number of recorded points, 0 when nothing was drawn.
		return arVertex.isEmpty() ? 0 : arVertex.size();
	}

	public int getFlingLastX() {
		// -1 means no point has been recorded.
		int x = -1;
		if (!arVertex.isEmpty()) {
			Vertex vertex = arVertex.get(arVertex.size() - 1);
			x = convertScreenX((int) vertex.x);
		}

		return x;
	}

	public int getFlingLastY() {
		int y = -1;
		if (!arVertex.isEmpty()) {
			Vertex vertex = arVertex.get(arVertex.size() - 1);
			y = convertScreenY((int) vertex.y);
		}

		return y;
	}

	public int[] getFlingX() {
		// Null rather than an empty array when there are no points; the entries line up by index
		// with getFlingY.
		int[] x = null;
		if (!arVertex.isEmpty()) {
			x = new int[arVertex.size()];
			int i = 0;
			for (Vertex v : arVertex) {
				x[i++] = convertScreenX((int) v.x);
			}
		}

		return x;
	}

	public int[] getFlingY() {
		int[] y = null;
		if (!arVertex.isEmpty()) {
			y = new int[arVertex.size()];
			int i = 0;
			for (Vertex v : arVertex) {
				y[i++] = convertScreenY((int) v.y);
			}
		}

		return y;
	}

}
