package placement;

/**
 * The app's ad slots. The ad config may switch each one off by its name.
 */
public enum AdPlacement {
    AD_REWARD_VIDEO_DJ,
    AD_REWARD_VIDEO_UNLOCK_DRAMA,
    AD_INSERT_DRAMA_SEARCH,
    AD_NATIVE_DRAMA_SEARCH,
    AD_INSERT_COLLECT,
    AD_NATIVE_COLLECT,
    AD_INSERT_GOLD_INFO,
    AD_NATIVE_GOLD_INFO
}
