/*
 * Copies ten playback metrics out of an IjkMediaPlayer into a separate PlayerStats holder in a
 * single pass. snapshotStats first reads every value into locals, then writes them onto a fresh
 * holder and returns it. Reading the holder afterwards never queries the player again.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerStatsReader {

    /**
     * A null player fails with a NullPointerException at the first getter call. Each call builds a
     * new PlayerStats, so two snapshots taken at different moments can be compared side by side.
     */
    public static PlayerStats snapshotStats(IjkMediaPlayer player) {
        PlayerStats stats = new PlayerStats();

        // The ten values come from separate getter calls, so nothing here ties them to a single
        // instant of playback.
        int videoDecoder = player.getVideoDecoder();
        float videoOutputFps = player.getVideoOutputFramesPerSecond();
        float videoDecodeFps = player.getVideoDecodeFramesPerSecond();
        long videoCachedDuration = player.getVideoCachedDuration();
        long audioCachedDuration = player.getAudioCachedDuration();
        long videoCachedBytes = player.getVideoCachedBytes();
        long audioCachedBytes = player.getAudioCachedBytes();
        long tcpSpeed = player.getTcpSpeed();
        long bitRate = player.getBitRate();
        long seekLoadDuration = player.getSeekLoadDuration();


        // Every read is finished before any setter runs. A field added to PlayerStats without a
        // matching read and set here stays at Java's default of zero.
        stats.setVideoDecoder(videoDecoder);
        stats.setVideoOutputFramesPerSecond(videoOutputFps);
        stats.setVideoDecodeFramesPerSecond(videoDecodeFps);
        stats.setVideoCachedDuration(videoCachedDuration);
        stats.setAudioCachedDuration(audioCachedDuration);
        stats.setVideoCachedBytes(videoCachedBytes);
        stats.setAudioCachedBytes(audioCachedBytes);
        stats.setTcpSpeed(tcpSpeed);
        stats.setBitRate(bitRate);
        stats.setSeekLoadDuration(seekLoadDuration);

        return stats;
    }

    /**
     * A static nested class, so it can be created without a PlayerStatsReader instance. It holds
     * no reference back to the player, and its setters let callers overwrite any value after the
     * snapshot.
     */
    public static class PlayerStats {
        /**
         * Stored as the raw int returned by getVideoDecoder; no mapping of its meaning happens in
         * this class.
         */
        private int videoDecoder;
        /**
         * The two frame-rate fields are float to match the player's getters; all other metrics are
         * long.
         */
        private float videoOutputFramesPerSecond;
        private float videoDecodeFramesPerSecond;
        private long videoCachedDuration;
        private long audioCachedDuration;
        private long videoCachedBytes;
        private long audioCachedBytes;
        private long tcpSpeed;
        private long bitRate;
        private long seekLoadDuration;

        public int getVideoDecoder() {
            return videoDecoder;
        }

        public void setVideoDecoder(int videoDecoder) {
            this.videoDecoder = videoDecoder;
        }

        public float getVideoOutputFramesPerSecond() {
            return videoOutputFramesPerSecond;
        }

        public void setVideoOutputFramesPerSecond(float videoOutputFramesPerSecond) {
            this.videoOutputFramesPerSecond = videoOutputFramesPerSecond;
        }

        public float getVideoDecodeFramesPerSecond() {
            return videoDecodeFramesPerSecond;
        }

        public void setVideoDecodeFramesPerSecond(float videoDecodeFramesPerSecond) {
            this.videoDecodeFramesPerSecond = videoDecodeFramesPerSecond;
        }

        public long getVideoCachedDuration() {
            return videoCachedDuration;
        }

        public void setVideoCachedDuration(long videoCachedDuration) {
            this.videoCachedDuration = videoCachedDuration;
        }

        public long getAudioCachedDuration() {
            return audioCachedDuration;
        }

        public void setAudioCachedDuration(long audioCachedDuration) {
            this.audioCachedDuration = audioCachedDuration;
        }

        public long getVideoCachedBytes() {
            return videoCachedBytes;
        }

        public void setVideoCachedBytes(long videoCachedBytes) {
            this.videoCachedBytes = videoCachedBytes;
        }

        public long getAudioCachedBytes() {
            return audioCachedBytes;
        }

        public void setAudioCachedBytes(long audioCachedBytes) {
            this.audioCachedBytes = audioCachedBytes;
        }

        public long getTcpSpeed() {
            return tcpSpeed;
        }

        public void setTcpSpeed(long tcpSpeed) {
            this.tcpSpeed = tcpSpeed;
        }

        public long getBitRate() {
            return bitRate;
        }

        public void setBitRate(long bitRate) {
            this.bitRate = bitRate;
        }

        public long getSeekLoadDuration() {
            return seekLoadDuration;
        }

        /**
         * Like every setter here, it stores the value unchecked, so negative or zero values pass
         * through unchanged.
         */
        public void setSeekLoadDuration(long seekLoadDuration) {
            this.seekLoadDuration = seekLoadDuration;
        }
    }
}
