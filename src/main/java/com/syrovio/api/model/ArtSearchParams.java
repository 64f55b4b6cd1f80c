/*
 * Search request parameters for sort type, page, row and category id, each set as a String, so
 * page two is passed as "2". The key fields are per-instance final constants.
 */
package com.syrovio.api.model;

public class ArtSearchParams extends BaseParams{

	private final String sortTypeKey = "sorttype";
	private final String pageKey = "page";
	private final String rowKey = "row";
	private final String cateIdKey = "cateid";
	
	@Override
	public void setAppToken(String appToken) {	
		super.setAppToken(appToken);
	}
	
	public void setSortType(String sortType){
		put(sortTypeKey,sortType);
	}
	
	public void setPage(String page){
		put(pageKey,page);
	}	
	
	public void setRow(String row){
		put(rowKey,row);
	}
	
	public void setCateId(String cateId){
		put(cateIdKey,cateId);
	}
}
