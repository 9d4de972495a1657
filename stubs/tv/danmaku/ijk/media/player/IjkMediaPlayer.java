// Stand-in for ijkplayer's IjkMediaPlayer (library not served): the statistics getters of a player
// that plays nothing, all zero.
package tv.danmaku.ijk.media.player;

/**
 * Every getter returns zero here, unlike ijkplayer's live statistics.
 */
public class IjkMediaPlayer {

    public int getVideoDecoder() {
        return 0;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0f;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0f;
    }

    public long getVideoCachedDuration() {
        return 0L;
    }

    public long getAudioCachedDuration() {
        return 0L;
    }

    public long getVideoCachedBytes() {
        return 0L;
    }

    public long getAudioCachedBytes() {
        return 0L;
    }

    public long getTcpSpeed() {
        return 0L;
    }

    public long getBitRate() {
        return 0L;
    }

    public long getSeekLoadDuration() {
        return 0L;
    }
}
