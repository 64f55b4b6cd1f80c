/*
 * Parameters for attachment id, nickname, sex, birthday, province and city codes, summary,
 * graduated, domian and apprentice. Each is stored by the inherited put under its fixed key. These
 * include the four key texts of UserBasicParams plus six more, and UserProfileResponse reads the
 * same ten key texts. All values are Strings, formatted by the caller.
 */
package com.syrovio.api.model;

public class UserProfileParams2 extends BaseParams {

	private static final String attachIdKey = "attachid";
	private static final String nicknameKey = "nickname";
	private static final String sexKey = "sex";
	private static final String birthdayKey = "birthday";
	private static final String provinceCodeKey = "provincecode";
	private static final String cityCodeKey = "citycode";
	private static final String summaryKey = "summary";
	private static final String graduatedKey = "graduated";
	/**
	 * The key text "domian" is the same text that UserProfileResponse reads in getDomian.
	 */
	private static final String domianKey = "domian";
	private static final String apprenticeKey = "apprentice";
	
	@Override
	public void setAppToken(String appToken) {	
		super.setAppToken(appToken);
	}
	
	public void setAttachId(String attachId){
		put(attachIdKey,attachId);
	}
	
	public void setNickname(String nickname){
		put(nicknameKey,nickname);
	}
	
	public void setSex(String sex){
		put(sexKey,sex);
	}
	
	public void setBirthday(String birthday){
		put(birthdayKey,birthday);
	}	
	
	public void setProvinceCode(String provinceCode){
		put(provinceCodeKey,provinceCode);
	}	
	
	public void setCityCode(String cityCode){
		put(cityCodeKey,cityCode);
	}		
	
	public void setSummary(String summary){
		put(summaryKey,summary);
	}			
	
	public void setGraduated(String graduated){
		put(graduatedKey,graduated);
	}			
	
	public void setDomian(String domian){
		put(domianKey,domian);
	}			
	
	public void setApprentice(String apprentice){
		put(apprenticeKey,apprentice);
	}			
}
