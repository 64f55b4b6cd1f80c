/*
 * Reads JSON files from the app's assets and turns them into either typed bean lists or shared
 * static lookup tables. readAssetText is the common reader. The fastjson methods hand its text to
 * JSON.parseArray and fall back to an empty list on a parse error. loadAddresses,
 * loadWorkProperties and loadSignatures instead walk a three-level array with org.json and append
 * to parallel static lists, where index i picks a top-level entry, j a child and k a grandchild.
 * Nothing clears those static lists, so calling a loader again appends a second full copy.
 */
package com.syrovio.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.syrovio.bean.ArtThemeBean;
import com.syrovio.bean.ArtTypeBean;
import com.syrovio.entity.CitiesEntity;
import com.syrovio.entity.ProvincesEntity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArtDataLoader {

	public static List<ProvincesEntity> provinces = new ArrayList<ProvincesEntity>();
	public static List<CitiesEntity> cities = new ArrayList<CitiesEntity>();
	
	/**
	 * Filled by loadAddresses with one entry per province, in file order. cityNames.get(i) holds
	 * the cities of province i, and districtNames.get(i).get(j) holds the districts of its city j.
	 */
	public static  ArrayList<String> provinceNames = new ArrayList<String>();
	public static  ArrayList<String> provinceCodes = new ArrayList<String>();
	
	public static  ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
	public static  ArrayList<ArrayList<String>> cityCodes = new ArrayList<ArrayList<String>>();
	
	public static  ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<ArrayList<ArrayList<String>>>();
	public static  ArrayList<ArrayList<ArrayList<String>>> districtCodes = new ArrayList<ArrayList<ArrayList<String>>>();
	
	
	/**
	 * Filled by loadWorkProperties with the same shape as the address tables: class i, subclass j
	 * of class i, material k of that subclass.
	 */
	public static  ArrayList<String> workClassNames = new ArrayList<String>();
	public static  ArrayList<String> workClassCodes = new ArrayList<String>();
	
	public static  ArrayList<ArrayList<String>> subclassNames = new ArrayList<ArrayList<String>>();
	public static  ArrayList<ArrayList<String>> subclassCodes = new ArrayList<ArrayList<String>>();
	
	public static  ArrayList<ArrayList<ArrayList<String>>> materialNames = new ArrayList<ArrayList<ArrayList<String>>>();
	public static  ArrayList<ArrayList<ArrayList<String>>> materialCodes = new ArrayList<ArrayList<ArrayList<String>>>();
	
	
	/**
	 * Filled by loadSignatures: autograph i, seal j under it, fingerprint k under that seal.
	 */
	public static  ArrayList<String> autographNames = new ArrayList<String>();
	public static  ArrayList<String> autographCodes = new ArrayList<String>();
	
	public static  ArrayList<ArrayList<String>> sealNames = new ArrayList<ArrayList<String>>();
	public static  ArrayList<ArrayList<String>> sealCodes = new ArrayList<ArrayList<String>>();
	
	public static  ArrayList<ArrayList<ArrayList<String>>> fingerprintNames = new ArrayList<ArrayList<ArrayList<String>>>();
	public static  ArrayList<ArrayList<ArrayList<String>>> fingerprintCodes = new ArrayList<ArrayList<ArrayList<String>>>();
	
	
	//有无签名 两个组
	private String[] signatureLabels = new String[] {
			"有签名", "无签名"
		};
	//有无印章  两个组
	private String[] sealLabels = new String[] {
			"有印章", "无印章"
		};
	//有无指纹 两个组
	private String[] fingerprintLabels = new String[] {
			"有指纹", "无指纹"
		};
	
	/**
	 * Reads the asset line by line as UTF-8 and concatenates the lines with no separator, so
	 * "a\nb" comes back as "ab". On any IOException it returns null rather than a partial string.
	 */
	public static String readAssetLines(Context context, String fileName) {
		String Result="";
	    try {
	        InputStream is=context.getAssets().open(fileName);
	        InputStreamReader isr=new InputStreamReader(is, "UTF-8");    
	        BufferedReader br = new BufferedReader(isr);
	        while(br!=null) {
	            String line = br.readLine();
	            if(line==null)
	                break;
	            Result+=line;
	        }
	        
	    } catch (IOException e) {
	        e.printStackTrace();
	        Result=null;
	    }
	    return Result;
  }

	/**
	 * Unlike the other typed loaders, a fastjson parse error is not caught here, so it reaches the
	 * caller.
	 */
	public static List<ProvincesEntity> loadProvinces(Context context) {
		
		String json = readAssetText(context, "json/cities_provinces.json");

		List<ProvincesEntity> listProvinces = JSONArray.parseArray(json,
				ProvincesEntity.class);
		return listProvinces;
	}
	/**
	 * A fastjson JSONException yields an empty list, so malformed content gives the caller no
	 * exception.
	 */
	public static List<ArtTypeBean> loadArtTypes(Context context) {
		
		String json = readAssetText(context, "json/art_type.json");
		List<ArtTypeBean> artTypes = null;
		try {
			artTypes = JSON.parseArray(json,ArtTypeBean.class);
		} catch (JSONException e) {
			artTypes = new ArrayList<ArtTypeBean>();
		}
		return artTypes;
	}
	public static List<ArtThemeBean> loadArtThemes(Context context) {
		
		String json = readAssetText(context, "json/art_theme.json");
		List<ArtThemeBean> artThemes = null;
		try {
			artThemes = JSON.parseArray(json,ArtThemeBean.class);
		} catch (JSONException e) {
			artThemes = new ArrayList<ArtThemeBean>();
		}
		return artThemes;
	}
	/**
	 * Generic form of loadArtTypes and loadArtThemes. filename is resolved under the json/ asset
	 * folder, so "art_type.json" reads the same file loadArtTypes does, and a parse error again
	 * yields an empty list.
	 */
	public static <T> List<T> parseJsonList(Context context,Class<T> clazz,String filename){
		String json = readAssetText(context, "json/"+filename);
		List<T> artTypes = null;
		try {
			artTypes = JSON.parseArray(json,clazz);
		} catch (JSONException e) {
			artTypes = new ArrayList<T>();
		}
		return artTypes;
	}
	
	/**
	 * Reads the whole asset by decoding each chunk read into the buffer as UTF-8 and appending it.
	 * Returns null if opening or reading throws.
	 */
	public static String readAssetText(Context context, String fileName) {
		String Result = null;
		try {
			StringBuffer sb = new StringBuffer();
			InputStream is = context.getAssets().open(fileName);
			InputStream bufferedInputStream = new BufferedInputStream(is);
			byte buffer[] = new byte[is.available()];
			int size = 0;
			while ((size = bufferedInputStream.read(buffer)) != -1) {
				String content = new String(buffer, 0, size, "UTF-8");
				sb.append(content);
			}
			bufferedInputStream.close();
			is.close();
			Result = sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
			Result = null;
		}
		return Result;
	}
	// 读取城市列表
	public static void loadAddresses(Context context) {
		// Expects an array of provinces, each with provincename, provincecode and a cities array.
		// Each city carries cityname, citycode and a districts array of districtname/districtcode
		// objects. getString and getJSONArray throw on a missing key, which ends the whole load
		// there, while provinces already appended stay.
		try {
			String json = readAssetText(context,"json/address.json");
			org.json.JSONArray jsonArray = new org.json.JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject provincejson=jsonArray.getJSONObject(i);
				
				
				String ProvinceNameString=provincejson.getString("provincename");//省名稱
				String ProvinceCodeString=provincejson.getString("provincecode");//省代码
				
				// These per-province buffers reach the static tables only after every city and
				// district of this province has parsed. So a failure inside the province still
				// leaves the six static lists equal in length.
				ArrayList<String> tmpcitynames = new ArrayList<String>();//城市名称
				ArrayList<String> tmpcitycodes = new ArrayList<String>();//城市代码
				
				ArrayList<ArrayList<String>> tmpdistrictnames = new ArrayList<ArrayList<String>>();//区县名称组
				ArrayList<ArrayList<String>> tmpdistrictcodes = new ArrayList<ArrayList<String>>();//区县代码组
				
				
				org.json.JSONArray citiesjsonarray = provincejson.getJSONArray("cities");//当前省下面的城市数组
				for(int j=0;j<citiesjsonarray.length();j++){
					JSONObject cityljsonobj = citiesjsonarray.getJSONObject(j);//代表一个城市的json对象
					String CityName  = cityljsonobj.getString("cityname");
					String CityCode  = cityljsonobj.getString("citycode");
					
					tmpcitynames.add(CityName);
					tmpcitycodes.add(CityCode);
					
					// A fresh pair for each city, added to the province's group after the district
					// loop even when it stays empty, so districtNames.get(i).get(j) exists for
					// every city j. Example: cities with 3 and 0 districts give [[d1,d2,d3],[]].
					ArrayList<String> tmpdistrictnameone = new ArrayList<String>();//区县名称组
					ArrayList<String> tmpdistrictcodeone = new ArrayList<String>();//区县代码组
					
					org.json.JSONArray  districattArray = cityljsonobj.getJSONArray("districts");
					//CITY对象存在区县
					for(int k=0;k<districattArray.length();k++){
						JSONObject districttousObject = districattArray.getJSONObject(k);
						String  districtName    = districttousObject.getString("districtname");
						String  districtCode    = districttousObject.getString("districtcode");
						
						tmpdistrictnameone.add(districtName);
						tmpdistrictcodeone.add(districtCode);
						
					}
					
					//提交不同城市  一个城市下面所存在的区县组信息
					tmpdistrictnames.add(tmpdistrictnameone);
					tmpdistrictcodes.add(tmpdistrictcodeone);
					
				}
				
				// The six adds run together at the same index i, keeping a province, its cities
				// and their districts aligned across the name and code tables.
				provinceNames.add(ProvinceNameString);
				provinceCodes.add(ProvinceCodeString);
				
				cityNames.add(tmpcitynames);
				cityCodes.add(tmpcitycodes);
				
				districtNames.add(tmpdistrictnames);
				districtCodes.add(tmpdistrictcodes);
			}
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
	}
	
	// 加载作品属性
	public static void loadWorkProperties(Context context) {
		// Same three-level walk as loadAddresses. Each class has classidname, classidcode and a
		// subclass array, and each subclass has subclassname, subclasscode and a materials array.
		// A missing key or bad JSON is printed and stops the load, keeping the classes appended so
		// far.
		try {
			String json = readAssetText(context, "json/workproper.json");
			org.json.JSONArray jsonArray = new org.json.JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject classJsonObject = jsonArray.getJSONObject(i);
				String classidName = classJsonObject.getString("classidname");
				String classidCode = classJsonObject.getString("classidcode");
				
				// Held locally until the class parses fully, so the class-level static lists grow
				// together or not at all.
				ArrayList<String> tmpSubclassNames = new ArrayList<String>();
				ArrayList<String> tmpSubclassCodes = new ArrayList<String>();
				ArrayList<ArrayList<String>> tmpMaterialNames = new ArrayList<ArrayList<String>>();
				ArrayList<ArrayList<String>> tmpMaterialCodes = new ArrayList<ArrayList<String>>();
				
				org.json.JSONArray subClassJsonArray = classJsonObject
						.getJSONArray("subclass");
				for (int j = 0; j < subClassJsonArray.length(); j++) {
					JSONObject subclassJsonObject = subClassJsonArray
							.getJSONObject(j);
					String subClassName = subclassJsonObject
							.getString("subclassname");
					String subClassCode = subclassJsonObject
							.getString("subclasscode");
					
					tmpSubclassNames.add(subClassName);
					tmpSubclassCodes.add(subClassCode);
					
					// Added to the class's group even when empty, so materialNames.get(i).get(j)
					// exists for every subclass j of class i.
					ArrayList<String> tmpMaterialNameArr = new ArrayList<String>();
					ArrayList<String> tmpMaterialCodeArr = new ArrayList<String>();
					
					org.json.JSONArray materialJsonArray = subclassJsonObject
							.getJSONArray("materials");
					for (int k = 0; k < materialJsonArray.length(); k++) {
						JSONObject materialJsonObject = materialJsonArray
								.getJSONObject(k);
						String materialName = materialJsonObject
								.getString("materialname");
						String materialCode = materialJsonObject
								.getString("materialcode");
						
						tmpMaterialNameArr.add(materialName);
						tmpMaterialCodeArr.add(materialCode);
					}
					
					tmpMaterialNames.add(tmpMaterialNameArr);
					tmpMaterialCodes.add(tmpMaterialCodeArr);
				}
				workClassNames.add(classidName);
				workClassCodes.add(classidCode);
				
				subclassNames.add(tmpSubclassNames);
				subclassCodes.add(tmpSubclassCodes);
				
				materialNames.add(tmpMaterialNames);
				materialCodes.add(tmpMaterialCodes);
			}
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
	}
	
	// 加载签名、印鉴、指纹
	public static void loadSignatures(Context context) {
		// Same pattern for the signature asset. Each entry has autographname, autographcode and a
		// seals array, and each seal has sealname, sealcode and a fingerprints array.
		try {
			String json = readAssetText(context, "json/signature.json");
			org.json.JSONArray jsonArray = new org.json.JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				String autographName = jsonObject.getString("autographname");//签名
				String autographCode = jsonObject.getString("autographcode");
				
				ArrayList<String> tmpSealNamesArr = new ArrayList<String>();//印鉴
				ArrayList<String> tmpSealCodesArr = new ArrayList<String>();
				ArrayList<ArrayList<String>> tmpFingerprintNamesArr = new ArrayList<ArrayList<String>>();//指纹
				ArrayList<ArrayList<String>> tmpFingerprintCodesArr = new ArrayList<ArrayList<String>>();
				
				org.json.JSONArray sealsJsonArray = jsonObject.getJSONArray("seals");
				
				for (int j = 0; j < sealsJsonArray.length(); j++) {
					
					// The empty defaults are always replaced, since getString throws rather than
					// returning when the key is absent.
					String sealName = "";
					String sealCode = "";
					
					JSONObject sealsJsonObject = sealsJsonArray.getJSONObject(j);
					sealName = sealsJsonObject.getString("sealname");
					sealCode = sealsJsonObject.getString("sealcode");
					
					tmpSealNamesArr.add(sealName);
					tmpSealCodesArr.add(sealCode);
					
					// One fingerprint list per seal, kept even when empty, so
					// fingerprintNames.get(i).get(j) lines up with sealNames.get(i).get(j).
					ArrayList<String> tmpFingerprintNameArr = new ArrayList<String>();
					ArrayList<String> tmpFingerprintCodeArr = new ArrayList<String>();
					
					org.json.JSONArray fingerprintJsonArray = sealsJsonObject.getJSONArray("fingerprints");
					
					for(int k = 0; k < fingerprintJsonArray.length(); k++) {
						JSONObject fingerprintJsonObject = fingerprintJsonArray.getJSONObject(k);
						
						String fingerprintName = fingerprintJsonObject.getString("fingerprintname");
						String fingerprintCode = fingerprintJsonObject.getString("fingerprintcode");
						
						tmpFingerprintNameArr.add(fingerprintName);
						tmpFingerprintCodeArr.add(fingerprintCode);
					}
					
					tmpFingerprintNamesArr.add(tmpFingerprintNameArr);
					tmpFingerprintCodesArr.add(tmpFingerprintCodeArr);
				}
				
				
				// Added only after all seals have parsed, so an autograph, its seals and their
				// fingerprints share index i.
				autographNames.add(autographName);
				autographCodes.add(autographCode);
				
				sealNames.add(tmpSealNamesArr);
				sealCodes.add(tmpSealCodesArr);
				
				fingerprintNames.add(tmpFingerprintNamesArr);
				fingerprintCodes.add(tmpFingerprintCodesArr);
			}
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
	}
}
