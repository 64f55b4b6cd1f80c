/*
 * Request parameters naming artworks, a location and an activity flag. Each setter stores its
 * String argument under a fixed lowercase key through the inherited put.
 */
package com.syrovio.api.model;

public class ArtActivityParams2 extends BaseParams {
    private static final String artIdsKey = "artids";
	private static final String locationIdKey = "locationid";
    private static final String isActivityKey = "isactivity";

    /**
     * Overridden only to call the parent unchanged; it adds no behavior.
     */
    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }


    public void setIsActivity(String isActivity) {
        put(isActivityKey, isActivity);
    }

    public void setArtIds(String artIds) {
        put(artIdsKey, artIds);
    }

	public void setLocationId(String locationId) {
		put(locationIdKey, locationId);
	}
}
