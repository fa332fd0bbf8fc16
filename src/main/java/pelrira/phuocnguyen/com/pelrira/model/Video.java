/*
 * Holds one match-video entry: the teams, scores, time, image, link, round, group and a public
 * flag. The map constructor casts each value and converts createdDate and the public flag
 * specially. The key is passed in separately and is not read from the map. Serializable, with an
 * empty constructor and setters for building an entry by hand.
 */
package pelrira.phuocnguyen.com.pelrira.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Built from a raw Firebase map plus its node key.
 */
public class Video implements Serializable {
    String homeScore;
    String awayScore;
    String home;
    String away;
    String time;
    String image;
    String imageColor;
    String link;
    Long createdDate;
    String round;
    String matchGroup;
    boolean publicStatus;
    /**
     * Node key passed to the constructor, not read from the data map.
     */
    String key;

    public Video(Map<String, Object> data, String key) {
        // Score keys are snake_case and most others are camelCase; any key that is missing yields
        // null.
        homeScore = (String)(data.get("home_score"));
        awayScore = (String)(data.get("away_score"));
        home = (String)(data.get("home"));
        away = (String)(data.get("away"));
        time = (String)(data.get("time"));
        image = (String)(data.get("image"));
        imageColor = (String)(data.get("imageColor"));
        link = (String)(data.get("link"));
        // createdDate can arrive as the string "0", which becomes 0L; any other value must already
        // be a Long, or be null when absent.
        if(data.get("createdDate") != null && data.get("createdDate").equals("0"))
            createdDate = new Long(0);
        else
            createdDate = (Long)(data.get("createdDate"));
        round = (String)(data.get("round"));
        matchGroup = (String)(data.get("matchGroup"));
        // The flag is stored as text, so only "true" in any letter case gives true, while null,
        // "false" or "1" give false.
        publicStatus = Boolean.valueOf((String)(data.get("public")));
        this.key = key;
    }

    public Video() {

    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageColor() {
        return imageColor;
    }

    public void setImageColor(String imageColor) {
        this.imageColor = imageColor;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setPublicStatus(boolean publicStatus) {
        this.publicStatus = publicStatus;
    }

    public String getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(String matchGroup) {
        this.matchGroup = matchGroup;
    }

    public boolean isPublicStatus() {
        return publicStatus;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    // codes used as matchGroup values
    public enum matchGroupType {
        bdl,
        cl,
        el,
        l1,
        ot,
        pl,
        ll,
        /**
         * name() gives the exact stored code, so WC matches only in upper case, unlike the
         * lower-case codes.
         */
        WC,
        sa
    }
}
