/*
 * Parses role data from JSON into public string fields plus an int dataType, filling every absent
 * string with the text "null".
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

// The role data the game hands to submitExtendData(). A missing or JSON null value reads as "null".
public class RoleParams {
    public String serverId, serverName, roleName, roleId, vipLevel, roleLevel, roleCreateTime;
    public String partyName, partyId, gender, rolePower, professionId, profession;
    public int dataType;

    public static RoleParams parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            RoleParams p = new RoleParams();
            // An absent key and the literal string "null" come out the same, so any later check
            // for a missing value must compare against "null"; a number such as 12 reads as "12".
            p.serverId = o.optString("serverId", "null");
            p.serverName = o.optString("serverName", "null");
            p.roleName = o.optString("roleName", "null");
            p.roleId = o.optString("roleId", "null");
            p.vipLevel = o.optString("vipLevel", "null");
            p.roleLevel = o.optString("roleLevel", "null");
            p.roleCreateTime = o.optString("roleCreateTime", "null");
            p.partyName = o.optString("partyName", "null");
            p.partyId = o.optString("partyId", "null");
            p.gender = o.optString("gender", "null");
            p.rolePower = o.optString("rolePower", "null");
            p.professionId = o.optString("professionId", "null");
            p.profession = o.optString("profession", "null");
            // An absent or non-numeric dataType reads as 0.
            p.dataType = o.optInt("dataType");
            return p;
        } catch (JSONException e) {
            // Malformed JSON surfaces as an unchecked IllegalArgumentException wrapping the
            // JSONException.
            throw new IllegalArgumentException(e);
        }
    }
}
