/*
 * Holds shared constants used across the app: keys for passing values between screens, short code
 * values such as "0" to "3", image size strings, file names for generated images, and a crop image
 * directory. Every member is static. Only cachedValue can change, and CROP_IMAGE_DIR is computed
 * once, when the class is first loaded.
 */
package com.syrovio.account;

import android.os.Environment;

import java.io.File;

public class Constants {

    public static final String TITLE_KEY = "title";

    public static final String POSITION_KEY = "position";

    public static final String DEFAULT_VALUE_KEY = "defaultValue";

    public static final String ARTIST_ID_KEY = "artistId";

    public static final String ART_PRICE_KEY = "artPrice";

    public static final String APPLY_TYPE_KEY = "applytype";

    public static final String ADDRESSES_ENTITY_KEY = "addressesEntity";

    public static final String ARTICLE_ID_KEY = "articleId";

    public static final String IMAGE_HTTP_URL_KEY = "imagehttpurl";

    public static final String TITLE_RES_ID_KEY = "titleResId";

    public static final String NEW_ADDRESS_PAGE_CODE_KEY = "newAddressPageCode";

    /**
     * Built once at class load from the external storage root, so it ends in /file/CROPIMG under
     * that root; being final, it does not follow any later change of that root.
     */
    public static final String CROP_IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "file" + File.separator + "CROPIMG";

    public static final String ORDER_ID_KEY = "orderId";

    public static final String ORDER_LOCATION_ID_KEY = "orderLocationid";

    public static final String ORDER_PRICE_KEY = "orderPrice";

    public static final String ORDER_TYPE_KEY = "orderType";

    public static final String ART_ID_KEY = "artId";

    public static final String LOCATION_ID_KEY = "locationid";

    public static final String FOCUS_KEY = "focus";

    public static final String FUNS_KEY = "funs";

    public static final String IMG_ORI_URL_KEY = "imgOriUrl";

    /**
     * Holds the same string as ORDER_TYPE_KEY, so a value stored under either name is read back
     * under the other.
     */
    public static final String ORDER_TYPE_ALT_KEY = "orderType";

    public static final String TYPE_ONE_CODE = "1";

    public static final String TYPE_TWO_CODE = "2";

    /**
     * TYPE_ONE_ALT_CODE and TYPE_TWO_ALT_CODE equal TYPE_ONE_CODE and TYPE_TWO_CODE, so an
     * equals() comparison matches either name.
     */
    public static final String TYPE_ONE_ALT_CODE = "1";

    public static final String TYPE_TWO_ALT_CODE = "2";

    public static final String TYPE_THREE_CODE = "3";

    public static final String TYPE_ZERO_CODE = "0";

    /**
     * The STATE codes are strings and compare with equals(), while the LEVEL and STATUS values
     * below are ints.
     */
    public static final String STATE_ONE_CODE = "1";

    public static final String STATE_TWO_CODE = "2";

    public static final String FUNS_FOCUS_TYPE_KEY = "funsFocusType";

    public static final String IMAGE_SIZE_200 = "200x200";

    public static final String IMAGE_SIZE_160 = "160x160";

    public static final String IMAGE_SIZE_140 = "140x140";

    public static final String IMAGE_SIZE_30 = "30x30";

    public static final String IMAGE_SIZE_106 = "106X106";

    public static final String IMAGE_SIZE_80 = "80x80";

    public static final String IMAGE_SIZE_70 = "70x70";

    public static final String IMAGE_SIZE_100 = "100x100";

    public static final String IMAGE_SIZE_50 = "50x50";

    public static final String IMAGE_SIZE_150 = "150x150";

    /**
     * These widths carry a single number, unlike the width-by-height size strings above.
     */
    public static final String IMAGE_WIDTH_LARGE = "200";

    public static final String IMAGE_WIDTH_XLARGE = "408";

    /**
     * The only non-final field: it is shared by all callers, starts as null and keeps whatever was
     * last assigned for the life of the process.
     */
    public static String cachedValue;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;

    public static final int STATUS_NONE = 0;

    public static final int STATUS_ONE = 1;

    public static final int STATUS_TWO = 2;

    /**
     * Bare file names with no directory part, so callers must supply the folder themselves.
     */
    public static final String ORIGINAL_IMAGE_FILE_NAME = "ori.png";

    public static final String STATIC_IMAGE_FILE_NAME = "sta.png";

    public static final String PART_1_IMAGE_FILE_NAME = "part1.png";

    public static final String PART_2_IMAGE_FILE_NAME = "part2.png";

    public static final String PART_3_IMAGE_FILE_NAME = "part3.png";

    public static final String PART_4_IMAGE_FILE_NAME = "part4.png";

    public static final String PART_5_IMAGE_FILE_NAME = "part5.png";

    public static final String POSTER_1_FILE_NAME = "poster1.png";

    public static final String POSTER_2_FILE_NAME = "poster2.png";

    public static final String POSTER_3_FILE_NAME = "poster3.png";

    public static final String POSTER_4_FILE_NAME = "poster4.png";

    public static final String POSTER_5_FILE_NAME = "poster5.png";
}
