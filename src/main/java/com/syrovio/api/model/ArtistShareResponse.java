package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 描述：<p>
 *     艺术家分享请求的返回实体类
 *     </p>
 */
public class ArtistShareResponse extends BaseResponse{

    /**
     * Keys handed to fetchString. Names such as funsnum and focusnum must match the reply's fields
     * exactly.
     */
    private static final String shareUrl = "shareurl";
    private static final String shareImg = "shareimg";
    private static final String shareTitle = "sharetitle";
    private static final String shareContent = "sharecontent";
    private static final String artistName = "artistname";
    private static final String funsNum = "funsnum";
    private static final String focusNum = "focusnum";
    private static final String isFocused = "isfocused";
    private static final String artistInfo = "artistinfo";

    /**
     * Instantiates a new Artist share response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public ArtistShareResponse(String resp) throws JSONException {
        super(resp);
    }

    /**
     * These overrides only delegate to BaseResponse and change nothing.
     */
    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Gets share url.
     *
     * @return the share url
     */
    public String getShareUrl() {
        return fetchString(shareUrl);
    }

    /**
     * Gets share img.
     *
     * @return the share img
     */
    public String getShareImg() {
        return fetchString(shareImg);
    }

    /**
     * Gets share title.
     *
     * @return the share title
     */
    public String getShareTitle() {
        return fetchString(shareTitle);
    }

    /**
     * Gets share content.
     *
     * @return the share content
     */
    public String getShareContent() {
        return fetchString(shareContent);
    }

    /**
     * Gets artist name.
     *
     * @return the artist name
     */
    public String getArtistName() {
        return fetchString(artistName);
    }

    /**
     * Gets funs num.
     *
     * @return the funs num
     */
    public String getFunsNum() {
        // Counts come back as raw text, not parsed. A caller that needs a number converts the
        // value itself.
        return fetchString(funsNum);
    }

    /**
     * Gets focus num.
     *
     * @return the focus num
     */
    public String getFocusNum() {
        return fetchString(focusNum);
    }

    /**
     * Gets is focused.
     *
     * @return the is focused
     */
    public String getIsFocused() {
        // The focus flag is returned as text. This class gives its values no meaning.
        return fetchString(isFocused);
    }

    /**
     * Gets artist info.
     *
     * @return the artist info
     */
    public String getArtistInfo() {
        return fetchString(artistInfo);
    }
}
