package pelrira.phuocnguyen.com.pelrira.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import pelrira.phuocnguyen.com.pelrira.model.TopMatch;
import pelrira.phuocnguyen.com.pelrira.model.Video;

/**
 * Text and list helpers shared by the fragments and adapters.
 */
public class FunctionUtilities {
    /**
     * Stored match times are UTC in this pattern.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * The middle of a match title, e.g. " 2 - 1 " between the team names.
     */
    public static String convertScore(String homeScore, String awayScore) {
        return " " + homeScore + " - " + awayScore + " ";
    }

    /**
     * A UTC match time in the device's time zone; a time that does not parse is returned as it was.
     */
    public static String convertTimeByTimezone(String time) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(time);
            format.setTimeZone(TimeZone.getDefault());
            return format.format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Adds the source videos to target, newest createdDate first; videos without a date go last.
     */
    public static void sortVideo(List<Video> target, List<Video> source) {
        List<Video> sorted = new ArrayList<>(source);
        Collections.sort(sorted, (a, b) -> {
            if (a.getCreatedDate() == null) return b.getCreatedDate() == null ? 0 : 1;
            if (b.getCreatedDate() == null) return -1;
            return b.getCreatedDate().compareTo(a.getCreatedDate());
        });
        target.addAll(sorted);
    }

    /**
     * The video of each top match, in the top matches' order; a top match without its video is
     * passed over.
     */
    public static List<Video> getTopVideo(List<TopMatch> topMatches, List<Video> videos) {
        List<Video> topVideos = new LinkedList<>();
        for (TopMatch topMatch : topMatches) {
            for (Video video : videos) {
                if (video.getMatchGroup().equals(topMatch.getLeague()) && video.getKey().equals(topMatch.getMatchNo())) {
                    topVideos.add(video);
                    break;
                }
            }
        }
        return topVideos;
    }

    public static List<Video> removeTopVideo(List<Video> top, List<Video> videos) {
        List<Video> rest = new LinkedList<>(videos);
        rest.removeAll(top);
        return rest;
    }

    /**
     * The distinct match groups of the videos, first seen first.
     */
    public static LinkedList<String> listGroup(List<Video> videos) {
        LinkedList<String> groups = new LinkedList<>();
        for (Video video : videos) {
            if (!groups.contains(video.getMatchGroup())) groups.add(video.getMatchGroup());
        }
        return groups;
    }

    public static String[] getListGroupName(Map<String, String> masterLeague, LinkedList<String> codes) {
        String[] names = new String[codes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = masterLeague.get(codes.get(i));
        }
        return names;
    }

    public static List<Video> listGroupByCode(List<Video> videos, String code) {
        List<Video> groupVideos = new LinkedList<>();
        for (Video video : videos) {
            if (video.getMatchGroup().equals(code)) groupVideos.add(video);
        }
        return groupVideos;
    }
}
