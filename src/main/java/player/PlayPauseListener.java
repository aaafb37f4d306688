package player;

/**
 * The screen that a MyVideoView tells of its starts and pauses.
 */
public interface PlayPauseListener {
}
