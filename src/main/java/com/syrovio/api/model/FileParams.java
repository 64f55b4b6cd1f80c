/*
 * Holds one File alongside the inherited parameters. The file stays in a field instead of being
 * put into the map, and getFileKey supplies its field name, "fileData".
 */
package com.syrovio.api.model;

import java.io.File;

public class FileParams extends BaseParams {

	private static final String fileKey = "fileData";	
	private File file;
	
	@Override
	public void setAppToken(String appToken) {
		super.setAppToken(appToken);
	}
	
	public void setFile(File file){
		this.file = file;
	}
	
	public File getFile(){
		return file;
	}

	public String getFileKey() {
		return fileKey;
	}
}
