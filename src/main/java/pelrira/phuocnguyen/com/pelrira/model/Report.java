/*
 * Firebase Realtime Database record for a report about a match. The public fields are named after
 * the database keys, the empty constructor serves Firebase deserialization, and unknown database
 * properties are ignored.
 */
package pelrira.phuocnguyen.com.pelrira.model;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

@IgnoreExtraProperties
public class Report {
    public String content;
    public Object created_date;
    public String matchGroup;
    public String match_no;
    public String status;

    public Report() {
    }

    public Report(String content, String matchGroup, String matchNo, String status) {
        this.content = content;
        // ServerValue.TIMESTAMP is a placeholder that the server replaces with its own time on
        // write.
        this.created_date = ServerValue.TIMESTAMP;
        this.matchGroup = matchGroup;
        this.match_no = matchNo;
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Exclude
    public long getCreatedDate() {
        return (long)created_date;
    }

    public void setCreatedDate(Object createdDate) {
        this.created_date = createdDate;
    }

    public String getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(String matchGroup) {
        this.matchGroup = matchGroup;
    }

    public String getMatch_no() {
        return match_no;
    }

    public void setMatch_no(String match_no) {
        this.match_no = match_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
