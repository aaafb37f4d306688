package models;

/**
 * A row of the tools list: the tool's id, name, description and icon; a row titled with the ad
 * marker stands for an ad.
 */
public class MediaItem {
    public int id;
    public String title;
    public String description;
    public int iconResId;
}
