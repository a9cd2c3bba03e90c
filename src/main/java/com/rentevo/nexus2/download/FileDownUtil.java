package com.rentevo.nexus2.download;

import android.os.Environment;
import android.os.StatFs;

import com.rentevo.lib.GvActivity;
import com.rentevo.lib.utils.GvUtils;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusHal;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 파일관련 유틸리티
 */
public class FileDownUtil {
	//Nexus에서 셋팅해줄 결과값
	public static int mFileDownRet;
	//에러처리상수
	public static int ERROR_FAIL=-1;//일반 에러
	public static int ERROR_DOWNLOAD_FAIL=-2;//다운로드 에러
	public static int ERROR_UNZIP_FAIL =-3;//압축 풀기 에러
	public static int ERROR_MAKEFOLDER_FAIL = -4;//폴더 생성 실패
	public static int ERROR_SPACE = -5; //용량부족
	
	public static FileDownThread mThread = null;
	
	/** 내장메모리 */
	private static String getAbsolueFilePath()
	{
		return GvActivity.myActivity.getFilesDir().getAbsolutePath();
	}

	/** 외장메모리 */
	public static String getSdCardFilePaht()
	{
		return  "/sdcard/rentevo/" ;
	}

	public static String GetAbsolutPath()
	{
		return  getAbsolueFilePath() + "/" ;
	}
	
	 /**
     * 가용 내부 메모리 사이즈 체크
     * @return
     */
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Multiplied as long. 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes,
        // which would overflow an int.
        return availableBlocks*blockSize;
	}
	
	 /**
     * 총 내부 메모리 사이즈 체크
     * @return
     */
	public static long getTotalInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks*blockSize;
	}

	/**
     * SD카드 여부 체크
     */
	public static boolean canUseExternalMemory() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
     * 가용 외부 메모리 사이즈 체크
     * @return
     */
    public static long getExteranlMemoryAvailableSize() 
    {
        // -1 means external storage is not mounted or has no directory.
        long size = -1;
        if(canUseExternalMemory()) {
            File exmemPath = Environment.getExternalStorageDirectory();
            if(exmemPath!=null) {
                StatFs fs = new StatFs(exmemPath.getPath());
                long bkSize = fs.getBlockSize();
                long avaBlocks = fs.getAvailableBlocks();
                size = bkSize * avaBlocks;
            }
        }
        return size;
    }
    
    /**
     * 전체 외부 메모리 사이즈 체크
     * @return
     */
    public static long getExteranlMemorySize() 
    {
        long size = -1;
        if(canUseExternalMemory()) {
            File exmemPath = Environment.getExternalStorageDirectory();
            if(exmemPath!=null) {
                StatFs fs = new StatFs(exmemPath.getPath());
                long bkSize = fs.getBlockSize();
                long bkCount = fs.getBlockCount();
                size = bkSize * bkCount;
            }
        }
        return size;
    }
    
    /**
     * 폴더 생성
     * 폴더가 이미 존재하는 경우는 -1을 리턴하고
     * 그 외에는 1을 리턴한다.
     * 
     * @param issdcard sdcard 플래그
     * @param path 만들 폴더 경로
     */
	public static int makeFolder(boolean issdcard, String path) 
	{
		GvUtils.log("makeFolder > issdcard = " + issdcard);
		GvUtils.log("makeFolder > path = " + path);
	    
		String makepath = null;
		if(issdcard){
			makepath = FileDownUtil.getSdCardFilePaht();
		} else {
			makepath = FileDownUtil.GetAbsolutPath();
		}
		
		GvUtils.log("makeFolder > path = " + makepath + path);
		// path is appended straight onto a base that already ends in "/", so it should be relative
		// (no leading "/").
		File folder = new File(makepath + path);
		if (folder.exists()) {
			return -1;
		} else {
			GvUtils.log("makeFolder2 > path = " + makepath + path);
			File dir = new File(makepath , path);
			dir.mkdirs();
		}
		// 1 is returned whether or not mkdirs succeeded; only an already existing folder gives -1.
		return 1;
	}
	
	/**
	 * 압축 풀기 처리
	 * SD카드 경로에 파일이 없으면 내장메모리 경로에서 처리한다.
	 * 
	 * @param file 압축 풀 파일 이름 (zip)
	 * @param path 압축 풀 경로
	 */
	public static boolean unZip(String file, String path)
	{
		FileInputStream fp = null;
		ZipInputStream in = null;
		DataOutputStream stream = null;
		// The SD card copy is tried first. Only if the zip cannot be opened there does the catch
		// below retry under internal storage.
		String locationPath = FileDownUtil.getSdCardFilePaht() + path;
		String lastSubDirPath = null;
		try{
		// Only a FileNotFoundException from this open reaches the outer catch. The same exception
		// from writing an entry is an IOException and is handled by the inner catch instead.
		fp = new FileInputStream(locationPath+ file);
		in = new ZipInputStream(fp);
		try 
		{
			// 압축 풀기 시작~
			while(true){
				ZipEntry ze = in.getNextEntry();
				
				if( ze == null )
					break;
				String entryName = ze.getName();
				// Runs before any directory or file is made for the entry, so a rejected entry
				// aborts extraction with nothing written for it.
				checkEntryPath(locationPath, entryName);
				int lastIdx = 0;
				
				// 압축내파일위 경로생성이 필요하면 생성!
				int idx = entryName.lastIndexOf("/");
				// Only entries with a "/" after the first character get parent directories created
				// here.
				if (idx > 0)
				{
					// Parent creation is skipped when consecutive entries share a directory, which
					// is common in zip order.
					String subDirPath = locationPath +"/"+entryName.substring(0, idx);
 					
 					// 이전 디렉토리와 다를때만 처리함
					if (lastSubDirPath == null ||
							subDirPath.compareTo(lastSubDirPath) != 0)
					{
						File subDirFile = new File(subDirPath);
						if (!subDirFile.exists())
						{
							// Creates each ancestor one level at a time. For "a/b/c.png", idx is 1
							// then 3, creating locationPath/a and then locationPath/a/b.
							while ((idx = entryName.indexOf("/", lastIdx)) > 0)
							{
								subDirPath = locationPath+"/"+entryName.substring(0, idx);
								File f = new File(subDirPath);
								if (!f.exists())
								{
									f.mkdir();
									//Gallery에 인식안되게
									File dir = new File(subDirPath, ".nomedia");
									if(!dir.exists())
										dir.mkdir();
								}
								lastIdx = idx+1;
								
								((NexusGLActivity)GvActivity.myActivity).reportUnzipping();
							}
						}
						
						lastSubDirPath = subDirPath;
					}
				}
				
				// 디렉토리 폴더가 생성되었다면 다음 엔트리로 넘어간다.
				File file1 = new File(locationPath+"/"+ze.getName());
				// Entries like "a/b/" were made as directories above. Opening an output stream on
				// them would fail.
				if(file1.isDirectory())
					continue;
				
				FileOutputStream out = new FileOutputStream(locationPath+"/"+ze.getName());
				stream = new DataOutputStream(out );
				
				// 하나의 데이타를 가져다가 파일에 쓴다. 
				byte[] buf = new byte[1024]; 
				int len;
				while(true){
					len = in.read(buf, 0, 1024);
					if( len == -1 )
						break;
					stream.write(buf, 0, len);
					// 현재 실행된것을 MainActivity에 알려서 다름번 알릴때까지 나 살아있다고 알리기용
					((NexusGLActivity)GvActivity.myActivity).reportUnzipping();
					
					// 압축완료 되면 강제로 죽지 않게 해주기 위한 비법
					Natives.handleCletEvent(NexusHal.NEXUS_EMPTY_EVENT, 0, 0, 0);
					
				}
				stream.flush();
				// Forces the entry's bytes to storage before the next entry starts.
				out.getFD().sync();
				// Must precede the next getNextEntry so the stream moves past this entry's data.
				in.closeEntry();
				stream.close();
				}
		}catch(IOException e)
			{
			e.printStackTrace();
			try {
				if (stream != null)
					stream.close();
				in.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			// Removes the partly extracted output. DeleteFolder checks internal storage first,
			// then the SD card.
			DeleteFolder(path);
			return false;
			}
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
				}
		  }catch(FileNotFoundException e)
			{ 
			    try{
			    	    // Same extraction as above, rooted in internal storage.
			    	    locationPath = GetAbsolutPath() + path;
					    fp = new FileInputStream(locationPath + file);
					    in = new ZipInputStream(fp);
					try
					{
						while(true){
							ZipEntry ze = in.getNextEntry();
							
							if( ze == null )
								break;
							String entryName = ze.getName();
							checkEntryPath(locationPath, entryName);
							int lastIdx = 0;
							
							// 압축내파일위 경로생성이 필요하면 생성!
							int idx = entryName.lastIndexOf("/");
							if (idx > 0)
							{
								String subDirPath = locationPath +"/"+entryName.substring(0, idx);
			 					
			 					// 이전 디렉토리와 다를때만 처리함
								if (lastSubDirPath == null ||
										subDirPath.compareTo(lastSubDirPath) != 0)
								{
									File subDirFile = new File(subDirPath);
									if (!subDirFile.exists())
									{
										while ((idx = entryName.indexOf("/", lastIdx)) > 0)
										{
											subDirPath = locationPath+"/"+entryName.substring(0, idx);
											File f = new File(subDirPath);
											if (!f.exists())
											{
												f.mkdir();
												File dir = new File(subDirPath, ".nomedia");
												if(!dir.exists())
													dir.mkdir();
											}
											lastIdx = idx+1;
										}
									}
									
									lastSubDirPath = subDirPath;
								}
							}
							
							File file1 = new File(locationPath+"/"+ze.getName());
							if(file1.isDirectory())
								continue;
							
							FileOutputStream out = new FileOutputStream(locationPath+"/"+ze.getName());
							stream = new DataOutputStream(out );
							
							// 하나의 데이타를 가져다가 파일에 쓴다. 
							byte[] buf = new byte[1024]; 
							int len;
							while(true){
								len = in.read(buf, 0, 1024);
								if( len <= 0)
									break;
								stream.write(buf, 0, len);
								// 현재 실행된것을 액티비티에 알려서 다름번 알릴때까지 나 살아있다고 알리기용
								((NexusGLActivity)GvActivity.myActivity).reportUnzipping();
								
								// 압축완료 되면 강제로 죽지 않게 해주기 위한 비법
								Natives.handleCletEvent(NexusHal.NEXUS_EMPTY_EVENT, 0, 0, 0);
								
							}
							stream.flush();
							out.getFD().sync();
							in.closeEntry();
							stream.close();
							}
					}catch(IOException e1)
						{
						e1.printStackTrace();
						try {
							if (stream != null)
								stream.close();
							in.close();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
						DeleteFolder(path);
						return false;
						}
						try {
							in.close();
						} catch (IOException e1) {
							e1.printStackTrace();
							return false;
							}	
			    }catch(FileNotFoundException e1)
			    {
			    	 e1.printStackTrace();
			    	 return false;
			    }
			}
		
		//ZIP파일 삭제
		File zipFile = new File(getSdCardFilePaht() + path +file);
		// The zip is removed from whichever location holds it. If neither holds it, the whole call
		// reports failure even though extraction finished.
		if(zipFile.exists() == true)
		{
			File dir = new File(getSdCardFilePaht(), path +file);
			dir.delete();
			zipFile.delete();
		}
		else
		{
			zipFile = new File(GetAbsolutPath()+path +file);
			if(zipFile.exists() != true)
				return false;
			
			new File(GetAbsolutPath(), path +file).delete();
			zipFile.delete();
		}
		return true;
	}
	
	
	/** 압축 내 파일 경로가 압축 풀 경로 안에 있는지 확인한다. */
	private static void checkEntryPath(String locationPath, String entryName) throws IOException
	{
		// Canonical paths resolve "..", so an entry like "../x" lands outside base and is
		// rejected.
		String base = new File(locationPath).getCanonicalPath();
		String target = new File(locationPath + "/" + entryName).getCanonicalPath();
		// Appending the separator stops a sibling such as "base2/x" from passing the prefix test
		// for "base".
		if (!target.equals(base) && !target.startsWith(base + File.separator))
			throw new IOException("Invalid zip entry: " + entryName);
	}
	
	/**
	 * HTTP로부터 데이터를 다운로드하기 위한 함수
	 */
	public static int GetFileFromHttp(String fileUrl, String filePath, String fileName, int fileSize, boolean showProgress, int nCur, int nMax)
	{
		// Stays ERROR_FAIL unless the download thread sets another value before it ends.
		mFileDownRet = ERROR_FAIL;
		
		GvUtils.log("+-------------------------------");
		GvUtils.log("|\tGetFileFromHttp\t ");
		GvUtils.log("|\tGetFileFromHttp\tfileUrl " + fileUrl);
		GvUtils.log("|\tGetFileFromHttp\tfilePath " + filePath);
		GvUtils.log("|\tGetFileFromHttp\tfileName " + fileName);		
		GvUtils.log("+-------------------------------");
		
		// 일시정지 상태가 아닐 때만 다운로드 스레드를 실행하고 끝날 때까지 기다린다.
		if (GvActivity.mPause == false)
		{
			GvUtils.log("+-------------------------------");
			GvUtils.log("|\tFileDownThread create\t ");
			GvUtils.log("+-------------------------------");
			mThread = new FileDownThread(fileUrl, filePath, fileName, fileSize, showProgress, nCur,nMax);
			mThread.start();
			
			try {
				// Blocks the caller until the download thread finishes. If interrupted, the
				// current mFileDownRet is returned.
				mThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		// While paused no thread starts, so the result is ERROR_FAIL.
		return mFileDownRet;
	}
	
	
	/**
	 * HTTP로부터 데이터를 다운로드
	 * fileUrl 다운로드 url
	 * filePath 저장 경로
	 * fileName 저장 이름
	 */
	public static int GetFileFromHttp(String fileUrl, String filePath, String fileName, int fileSize)
	{
		// Shows progress as step 1 of 1.
		return GetFileFromHttp(fileUrl, filePath, fileName, fileSize, true, 1, 1);
	}
	
	/**
	 * 폴더 전체 지우기
	 * 
	 * szPath 제거할 폴더 경로
	 **/
	public static boolean DeleteFolder( String szPath )
	{
		GvUtils.log("+-------------------------------");
		GvUtils.log("|\tDeleteFolder: " + szPath);
		GvUtils.log("+-------------------------------");
		File targetFolder = new File(GetAbsolutPath() + szPath);
		// Internal storage is tried before the SD card. If neither folder exists, there is nothing
		// to delete and true is returned.
		if(!targetFolder.exists())
		{
			targetFolder = new File(getSdCardFilePaht() + szPath);
			if(!targetFolder.exists())
				return true;
		}

		GvUtils.log("|\tDeleteFolder: GetAbsolutPath " + targetFolder.getAbsolutePath());
		return DoDeleteFolder(targetFolder);
	}
	
	/** 실제 제거 동작을 수행한다. */
	private static boolean DoDeleteFolder(File targetFolder)
	{
		// Contents go first because a non-empty directory cannot be deleted.
		File[] childFile = targetFolder.listFiles();
		int size = childFile.length;
		if(size > 0)
		{
			for(int i = 0; i < size ; i++)
			{
				if(childFile[i].isFile())
				{
					childFile[i].delete();
				}
				else
				{
					DoDeleteFolder(childFile[i]);
				}
			}
		}
		targetFolder.delete();
		
		// Only the top folder is checked. A child that failed to delete shows up as the top folder
		// still existing.
		if(targetFolder.exists())
			return false;
		else
			return true;
	}
}
