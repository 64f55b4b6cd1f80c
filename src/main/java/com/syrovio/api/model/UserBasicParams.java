/*
 * Parameters for four user fields, namely attachment id, nickname, sex and birthday, each stored
 * under its key by the inherited put. UserProfileParams2 uses the same four key texts.
 */
package com.syrovio.api.model;

public class UserBasicParams extends BaseParams {
	
	private static final String attachIdKey="attachid";		
	private static final String nicknameKey = "nickname";
	private static final String sexKey = "sex";
	private static final String birthdayKey = "birthday";

	@Override
	public void setAppToken(String appToken) {	
		super.setAppToken(appToken);
	}
	
	public void setAttachId(String attachId){
		put(attachIdKey, attachId);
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
}
