package com.rentevo.nexus2;

import android.app.ProgressDialog;

import com.rentevo.lib.GvActivity;
import com.rentevo.nexus2.download.FileDownUtil;

/**
 * Base of the game screen: holds the touch handler, pauses and resumes a running download with
 * the activity, and shows a download's progress. The report methods are called from the
 * download thread.
 */
public class NexusGLActivity extends GvActivity {
	public static NexusTouch m_touch;

	private ProgressDialog mProgress;

	@Override
	protected void onPause() {
		super.onPause();
		if (FileDownUtil.mThread != null) {
			FileDownUtil.mThread.pauseWork();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (FileDownUtil.mThread != null) {
			FileDownUtil.mThread.resumeWork();
		}
	}

	/** Makes the dialog ready; it shows once the download starts. */
	public void reportShowProgress() {
		runOnUiThread(new Runnable() {
			public void run() {
				mProgress = new ProgressDialog(NexusGLActivity.this);
				mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				mProgress.setCancelable(false);
			}
		});
	}

	public void reportStart(final String length, final int cur, final int max) {
		runOnProgress(new Runnable() {
			public void run() {
				mProgress.setMax(Integer.parseInt(length));
				mProgress.setMessage("Downloading " + cur + " / " + max);
				mProgress.show();
			}
		});
	}

	public void reportProgress(final int bytes) {
		runOnProgress(new Runnable() {
			public void run() {
				mProgress.setProgress(bytes);
			}
		});
	}

	public void reportUnzipStart() {
		runOnProgress(new Runnable() {
			public void run() {
				mProgress.setMessage("Unzipping");
			}
		});
	}

	/** A sign that the unzip goes on; the dialog already says so. */
	public void reportUnzipping() {
	}

	public void reportSuccess() {
		dismissProgress();
	}

	public void reportFailure() {
		dismissProgress();
	}

	private void dismissProgress() {
		runOnProgress(new Runnable() {
			public void run() {
				mProgress.dismiss();
				mProgress = null;
			}
		});
	}

	/** Runs the task on the UI thread if a dialog was made for this download. */
	private void runOnProgress(final Runnable task) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mProgress != null) {
					task.run();
				}
			}
		});
	}
}
