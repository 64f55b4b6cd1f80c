/*
 * Holds a list of Files alongside the inherited parameters. setFiles keeps the list reference it
 * is given, and getFileKey supplies the field name "fileData[]", brackets included.
 */
package com.syrovio.api.model;

import java.io.File;
import java.util.List;

public class MultiFileParams extends BaseParams {
	
	private static final String fileDataKey = "fileData[]";
	private List<File> files;
	
	@Override
	public void setAppToken(String appToken) {
		super.setAppToken(appToken);
	}
	
	public void setFiles(List<File> files){
		this.files = files;
	}
		
	public List<File> getFiles(){
		return files;
	}

	public String getFileKey() {
		return fileDataKey;
	}
}
