/*
 * Downloads one URL into a file under external storage when it can be used, or under the internal
 * path, after checking free space. For zip names it reports start, progress, unzip, success or
 * failure to the activity and extracts the archive. The outcome goes into
 * FileDownUtil.mFileDownRet: bytes written, or an error code. pauseWork from another thread sets a
 * flag that the copy loop checks after each read. The loop then stops and deletes the partial
 * file, and a pause still set at the end marks the result as failed.
 */
package com.rentevo.nexus2.download;

import android.util.Log;

import com.rentevo.lib.GvActivity;
import com.rentevo.lib.utils.GvUtils;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusHal;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownThread extends Thread {

	/**
	 * Request states guarded by this object's monitor; only PAUSE is tested.
	 */
	private static final int NORMAL = 0;
	private static final int PAUSE = 1;
	private static final int RESUME = 2;
	private int request = NORMAL;

	private String mFileUrl;
	private String mFilePath;
	private String mFileName;
	/**
	 * -1 means the size is unknown, so run probes it before the space check.
	 */
	private int mFileSize;

	private int mCurCount;
	/**
	 * Position of this file in a batch; success is reported only when the two are equal. The
	 * four-argument constructor leaves both at 0, so they match.
	 */
	private int mMaxCount;
	private boolean isShowProgress;



	public FileDownThread(String fileUrl, String filePath, String fileName, int fileSize) {

		mFileUrl = fileUrl;
		mFilePath = filePath;
		mFileName = fileName;
		mFileSize = fileSize;
		isShowProgress = true;

	}
	
	public FileDownThread(String fileUrl, String filePath, String fileName, int fileSize, boolean _isShowProgress, int nCur, int nMax) {

		mFileUrl = fileUrl;
		mFilePath = filePath;
		mFileName = fileName;
		mFileSize = fileSize;
		isShowProgress = _isShowProgress;
		mCurCount = nCur;
		mMaxCount = nMax;
	}

	@Override
	public void run() {
		if (isShowProgress){
			((NexusGLActivity)GvActivity.myActivity).reportShowProgress();
		}

		GvUtils.log("FileDownThread.java > GetFileFormHttp() Begin");
		GvUtils.log("FileDownThread.java > GetFileFormHttp( " + mFileUrl + ", " + mFilePath
				+ ", " + mFileName + ", " + mFileSize + " )");

		boolean isSdCard = false;

		// mFileSize가 -1 인 경우의 파일 크기 예외 처리
		int nFileSize = mFileSize;
		if (mFileSize == -1) {
			try{
				URL url2 = new URL(mFileUrl);
				HttpURLConnection conn2 = (HttpURLConnection) url2.openConnection();
				// An extra connection made only to read Content-Length. If it fails, nFileSize
				// stays -1, and getContentLength may itself return -1.
				nFileSize = conn2.getContentLength();
				conn2.disconnect();
			} catch( Exception e ){
				e.printStackTrace();
			}
		}

		boolean bZipFile = false;
		// The pattern must match the whole name, so "data.zip" matches but "data.zip.tmp" does
		// not.
		if (mFileName.matches(".*.zip")) {
			bZipFile = true;
		}
		String path = "";
		if( FileDownUtil.canUseExternalMemory() ) {
			path = FileDownUtil.getSdCardFilePaht();
			long size = FileDownUtil.getExteranlMemoryAvailableSize();
			// Requires free space above four times the file size. A 10 MB file needs 40 MB, and an
			// unknown size (0 or -1) needs 5,120,000 bytes.
			if(size <= (nFileSize <= 0 ? (5120 * 1000) : nFileSize*4L)){
				FileDownUtil.mFileDownRet = FileDownUtil.ERROR_SPACE;
				if(bZipFile){
					((NexusGLActivity)GvActivity.myActivity).reportFailure();
				}
				return;
			}
			isSdCard = true;

		} else {
			long size = FileDownUtil.getAvailableInternalMemorySize();
			// Same rule as the external check, except free space exactly equal to the requirement
			// passes here.
			if(size < (nFileSize <= 0 ? (5120 * 1000) : nFileSize*4L)){
				FileDownUtil.mFileDownRet = FileDownUtil.ERROR_SPACE;
				if(bZipFile){
					((NexusGLActivity)GvActivity.myActivity).reportFailure();
				}
				return;
			}
			path = FileDownUtil.GetAbsolutPath();
			isSdCard = false;
		}
		
		GvUtils.log("FileDownThread.java > path = " + path);


		// 	make folder
		int nMakeFolderResult = FileDownUtil.makeFolder(isSdCard,mFilePath);
		GvUtils.log("GvUtils.makeFolder result x:" + nMakeFolderResult);
		GvUtils.log("GvUtils.makeFolder file x:" + mFilePath+mFileName);

		if( bZipFile && nMakeFolderResult < 0 )
		{
			File tempF = new File(path+mFilePath+mFileName);
			GvUtils.log("Making Temp zip file x:" + path+mFilePath+mFileName);
			if(tempF.exists() && tempF.length() > 0){
				tempF.delete();
			}
		}
		else	// no media 폴더 생성 요청이 있을 시 
		{
			FileDownUtil.makeFolder(isSdCard, mFilePath + ".nomedia");
		}

		int numWritten = 0;

		InputStream in = null;
		OutputStream out = null;

		try {

			URL url = new URL(mFileUrl);

			GvUtils.log("FileDownThread.java > Path = " + path + mFilePath
					+ mFileName);
			// The output file is opened before connecting, so a failed connection leaves an empty
			// file that the catch deletes.
			out = new BufferedOutputStream(new FileOutputStream(path
					+ mFilePath + mFileName));

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Waits up to 10 s to connect and 20 s for each read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			in = conn.getInputStream();

			// May be -1 when the server sends no length; the size check below then only logs a
			// mismatch.
			int lenghtOfFile = conn.getContentLength();
			
			byte[] buffer = new byte[2048];
			int numRead;

			
			if (bZipFile){
				//Report Download Start
				((NexusGLActivity)GvActivity.myActivity).reportStart(String.valueOf(lenghtOfFile)	,mCurCount ,mMaxCount );
			}
			while ((numRead = in.read(buffer)) != -1) {
				// The check comes after the read and before the write, so the chunk just read is
				// discarded.
				waitIfPauseRequest();  // abort when a pause was requested

				out.write(buffer, 0, numRead);
				numWritten += numRead;
				if (bZipFile){
					//Report status here.
					((NexusGLActivity)GvActivity.myActivity).reportProgress(numWritten);
				}
				// One empty native event per chunk.
				Natives.handleCletEvent(NexusHal.NEXUS_EMPTY_EVENT, 0, 0, 0);
			}
			GvUtils.log("FileDownThread.java > while end");
			// A size mismatch is only logged; the file is kept and the result stays numWritten.
			if(lenghtOfFile != numWritten){
				Log.e("#FileSize#","FileDownThread.java > lenghtOfFile != numWritten");
				Log.e("#FileSize#",">>>>> lenghtOfFile = " + String.valueOf(lenghtOfFile));
				Log.e("#FileSize#",">>>>> numWritten = " + String.valueOf(numWritten));
			}else{
				Log.d("#FileSize#","FileDownThread.java > lenghtOfFile == numWritten");
				Log.d("#FileSize#",">>>>> lenghtOfFile = " + String.valueOf(lenghtOfFile));
				Log.d("#FileSize#",">>>>> numWritten = " + String.valueOf(numWritten));
			}
			
			File file = new File(path + mFilePath + mFileName);
			
			Log.d("#FileSize#","FileDownThread.java > file.length()" + String.valueOf(file.length()));

		} catch (InterruptedException ex) {
			ex.printStackTrace();
			// Reached from a pause: the partial file is deleted and the result becomes
			// ERROR_DOWNLOAD_FAIL.
			File tempF = new File(path + mFilePath + mFileName);

			if(tempF.exists()){
				tempF.delete();
			}

			numWritten = FileDownUtil.ERROR_DOWNLOAD_FAIL;
			if(bZipFile){
				((NexusGLActivity)GvActivity.myActivity).reportFailure();
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			File tempF = new File(path + mFilePath + mFileName);

			if(tempF.exists()){
				tempF.delete();
			}

			numWritten = FileDownUtil.ERROR_DOWNLOAD_FAIL;
			if(bZipFile){
				((NexusGLActivity)GvActivity.myActivity).reportFailure();
			}

		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					// Closing the buffered stream flushes the last bytes to the file.
					out.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// Extraction runs only for a zip with a positive byte count, so an empty download is never
		// unzipped.
		if( bZipFile && numWritten > 0 )
		{			
			((NexusGLActivity)GvActivity.myActivity).reportUnzipStart();
			
			Log.d("#Native#", "FileDownThread.java > bZipFile = " + path + mFilePath + mFileName);
			if( !FileDownUtil.unZip( mFileName, mFilePath ) )
			{
				numWritten = FileDownUtil.ERROR_UNZIP_FAIL;
				((NexusGLActivity)GvActivity.myActivity).reportFailure();
			}else{
				// Success is reported once, for the last file of the batch.
				if (mCurCount == mMaxCount)
					((NexusGLActivity)GvActivity.myActivity).reportSuccess();
			}
			GvUtils.log("DownloadStatus "+mCurCount + " "+ mMaxCount);
		}

		Log.d("#Native#", "FileDownThread.java > numWritten = " + numWritten );
		
		try {
			// A pause requested after the loop still marks the result ERROR_FAIL, even after a
			// successful unzip.
			if(GetPauseRequest()){
				numWritten = FileDownUtil.ERROR_FAIL;
				if(bZipFile){
					((NexusGLActivity)GvActivity.myActivity).reportFailure();
				}
				
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 

		// The one place a completed run publishes its result; callers read it from FileDownUtil.
		FileDownUtil.mFileDownRet = numWritten;


	}



 /**
  * Throws instead of waiting, which ends the copy loop through the InterruptedException catch.
  */
 private void waitIfPauseRequest() throws InterruptedException {
		synchronized (this) {
				if(request == PAUSE) throw new InterruptedException();
		}
	}
	private boolean GetPauseRequest() throws InterruptedException {
		synchronized (this) {
			if(request == PAUSE) return true;
			else return false;
		}
	}




	public synchronized void pauseWork() {
		Log.d("#Native#", "FileDownThread.java > pauseWork()");
		request = PAUSE;
		notify();
	}

	public synchronized void resumeWork() {
		Log.d("#Native#", "FileDownThread.java > resumeWork()");
		// Only PAUSE becomes RESUME; an aborted download is not restarted.
		if(request == PAUSE){
			Log.d("#Native#", "FileDownThread.java > resumeWork() > RESUME");
			request = RESUME;
			notify();
		}
	}

}
