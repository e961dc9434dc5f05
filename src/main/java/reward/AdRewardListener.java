package reward;

/**
 * Host of a rewarded video: told whether the video was watched to the end.
 */
public interface AdRewardListener {
    void onAdRewarded();

    void onAdNotFinished();
}
