// Stand-in for DKPlayer 2.x PlayerConfig: the player options the app chooses, kept for IjkVideoView.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {

    public final boolean enableMediaCodec;
    public final boolean autoRotate;
    public final boolean addToPlayerManager;
    public final boolean looping;

    private PlayerConfig(Builder builder) {
        enableMediaCodec = builder.enableMediaCodec;
        autoRotate = builder.autoRotate;
        addToPlayerManager = builder.addToPlayerManager;
        looping = builder.looping;
    }

    public static class Builder {
        private boolean enableMediaCodec;
        private boolean autoRotate;
        private boolean addToPlayerManager;
        private boolean looping;

        public Builder enableMediaCodec() {
            enableMediaCodec = true;
            return this;
        }

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        // The view registers itself with VideoViewManager when it starts, so only one such player plays.
        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public Builder setLooping() {
            looping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
